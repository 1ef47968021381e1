package welrelia.com.oa.model;

// Second organisation level: departments (showtype "1") and people (showtype "2").
public class Secondinfo {

    public static class OrganizeListBean {
        private String showtype;
        private String name;
        private String head_url;

        public String getShowtype() {
            return showtype;
        }

        public String getName() {
            return name;
        }

        public String getHead_url() {
            return head_url;
        }
    }
}
