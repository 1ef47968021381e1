package welrelia.com.oa.bean.conversation;

import java.io.Serializable;
import java.util.List;

// Members of an IM group
public class ShowUserInfoBean {

    private int status;
    private int result;
    private List<GroupuserBean> groupuser;

    public int getStatus() {
        return status;
    }

    public int getResult() {
        return result;
    }

    public List<GroupuserBean> getGroupuser() {
        return groupuser;
    }

    public static class GroupuserBean implements Serializable {

        private String id;
        private String name;
        private String job;
        private String head_url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getJob() {
            return job;
        }

        public String getHead_url() {
            return head_url;
        }
    }
}
