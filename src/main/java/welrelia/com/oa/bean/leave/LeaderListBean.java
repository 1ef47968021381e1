package welrelia.com.oa.bean.leave;

import java.io.Serializable;
import java.util.List;

// The user's leaders (possible approvers)
public class LeaderListBean {

    private int status;
    private List<LeadersBean> leaders;

    public int getStatus() {
        return status;
    }

    public List<LeadersBean> getLeaders() {
        return leaders;
    }

    public static class LeadersBean implements Serializable {

        private String id;
        private String name;
        private String phone;
        private String head_url;
        private String job;
        private String flag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getFlag() {
            return flag;
        }
    }
}
