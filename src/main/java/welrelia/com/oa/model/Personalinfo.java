package welrelia.com.oa.model;

// A person's profile (App/Index/getUserInfo); ismail 1 = in my contacts, 2 = not.
public class Personalinfo {
    private UserinfoBean userinfo;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public static class UserinfoBean {
        private String id;
        private String name;
        private String sex;
        private String phone;
        private String landline;
        private String organizeinfo;
        private String head_url;
        private int ismail;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getPhone() {
            return phone;
        }

        public String getLandline() {
            return landline;
        }

        public String getOrganizeinfo() {
            return organizeinfo;
        }

        public String getHead_url() {
            return head_url;
        }

        public int getIsmail() {
            return ismail;
        }
    }
}
