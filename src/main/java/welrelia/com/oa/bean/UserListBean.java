package welrelia.com.oa.bean;

public class UserListBean {

    public static class AlluserBean {

        private String id;
        private String name;
        private String head_url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHead_url() {
            return head_url;
        }
    }
}
