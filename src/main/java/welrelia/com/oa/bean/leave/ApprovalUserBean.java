package welrelia.com.oa.bean.leave;

import java.util.List;

// Approvers of a leave request, one candidate list per approval step; also the plain reply of sign/leave posts
public class ApprovalUserBean {

    private int code;
    private String message;
    private ReturnDataBean returnData;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        private int maxIndex;
        private List<ApprovalUsersResponsesBean> approvalUsersResponses;

        public int getMaxIndex() {
            return maxIndex;
        }

        public List<ApprovalUsersResponsesBean> getApprovalUsersResponses() {
            return approvalUsersResponses;
        }

        public static class ApprovalUsersResponsesBean {

            private List<ApprovalUsersListBean> approvalUsersList;

            public List<ApprovalUsersListBean> getApprovalUsersList() {
                return approvalUsersList;
            }

            public static class ApprovalUsersListBean {

                private int userId;
                private String name;
                private String userLogo;
                private String jobName;
                private String phone;

                public int getUserId() {
                    return userId;
                }

                public String getName() {
                    return name;
                }

                public String getUserLogo() {
                    return userLogo;
                }

                public String getJobName() {
                    return jobName;
                }

                public String getPhone() {
                    return phone;
                }
            }
        }
    }
}
