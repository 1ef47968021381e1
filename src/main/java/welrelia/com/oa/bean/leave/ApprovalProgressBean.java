package welrelia.com.oa.bean.leave;

import java.util.List;

// Progress of a leave request, one item per approver: api/Leave/GetApprovalProgresList
public class ApprovalProgressBean {

    private int code;
    private List<ReturnDataBean> returnData;

    public int getCode() {
        return code;
    }

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        private int userId;
        private String userName;
        private String approvalResult;
        private String explain;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getApprovalResult() {
            return approvalResult;
        }

        public String getExplain() {
            return explain;
        }
    }
}
