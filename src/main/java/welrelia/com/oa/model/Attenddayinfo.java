package welrelia.com.oa.model;

import java.util.List;

public class Attenddayinfo {
    private int status;
    private List<UserWorkBean> user_work;

    public int getStatus() {
        return status;
    }

    public List<UserWorkBean> getUser_work() {
        return user_work;
    }

    public static class UserWorkBean {
        private String name;
        private List<UserinfoBean> userinfo;

        public String getName() {
            return name;
        }

        public List<UserinfoBean> getUserinfo() {
            return userinfo;
        }

        public static class UserinfoBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
