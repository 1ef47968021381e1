package welrelia.com.oa.bean.leave;

import java.io.Serializable;
import java.util.List;

// One leave request with its approvers: App/Leave/leaveInfo
public class LeaveDetailBean {

    private int status;
    private LeaveBean leave;

    public int getStatus() {
        return status;
    }

    public LeaveBean getLeave() {
        return leave;
    }

    public static class LeaveBean implements Serializable {

        private String uid;
        private String name;
        private String type;
        private String begin_time;
        private String end_time;
        private String leave_days;
        private String explain;
        private String status;
        private String isflag;
        private String ctime;
        private String auditor;
        private List<String> img;
        private List<SubjectBean> subject;

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getLeave_days() {
            return leave_days;
        }

        public String getExplain() {
            return explain;
        }

        public String getStatus() {
            return status;
        }

        public String getIsflag() {
            return isflag;
        }

        public String getCtime() {
            return ctime;
        }

        public String getAuditor() {
            return auditor;
        }

        public List<String> getImg() {
            return img;
        }

        public List<SubjectBean> getSubject() {
            return subject;
        }

        public static class SubjectBean implements Serializable {

            private String name;
            private String status;
            private String auditor;
            private String explain;
            private String action_time;
            private String phone;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getAuditor() {
                return auditor;
            }

            public void setAuditor(String auditor) {
                this.auditor = auditor;
            }

            public String getExplain() {
                return explain;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }

            public String getAction_time() {
                return action_time;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
