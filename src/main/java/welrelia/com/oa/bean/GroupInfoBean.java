package welrelia.com.oa.bean;

import java.util.List;

public class GroupInfoBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private List<LeaderNameBean> leader_name;
        private List<JoinUserBean> join_user;
        private List<NoClocknameBean> no_clockname;
        private List<OrganizeNameBean> organize_name;

        public String getName() {
            return name;
        }

        public List<LeaderNameBean> getLeader_name() {
            return leader_name;
        }

        public List<JoinUserBean> getJoin_user() {
            return join_user;
        }

        public List<NoClocknameBean> getNo_clockname() {
            return no_clockname;
        }

        public List<OrganizeNameBean> getOrganize_name() {
            return organize_name;
        }

        public static class UserBean {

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

        public static class LeaderNameBean extends UserBean {
        }

        public static class JoinUserBean extends UserBean {
        }

        public static class NoClocknameBean extends UserBean {
        }

        public static class OrganizeNameBean {

            private String id;
            private String name;
            private String level;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLevel() {
                return level;
            }
        }
    }
}
