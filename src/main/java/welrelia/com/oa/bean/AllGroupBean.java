package welrelia.com.oa.bean;

import java.util.List;

public class AllGroupBean {

    private int status;
    private int result;
    private List<GrouplistBean> grouplist;

    public int getStatus() {
        return status;
    }

    public int getResult() {
        return result;
    }

    public List<GrouplistBean> getGrouplist() {
        return grouplist;
    }

    public static class GrouplistBean {

        private String groupid;
        private String groupname;
        private String head_url;

        public String getGroupid() {
            return groupid;
        }

        public String getGroupname() {
            return groupname;
        }

        public String getHead_url() {
            return head_url;
        }
    }
}
