package welrelia.com.oa.bean;

import java.util.List;

// Reply of api/Login/Login: the user with company and menu privileges.
public class LoginBean {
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
        private int jobLevel;
        private String logoUrl;
        private int onLine;
        private int companyId;
        private String companyName;
        private int departmentId;
        private String departmentName;
        private int userId;
        private String account;
        private String userName;
        private String mobile;
        private String phone;
        private String jobName;
        private String gender;
        private String imToken;
        private String entityName;
        private String patrolTeamList;
        private int allowMailList;
        private int allowNotice;
        private CompanyInfoBean companyInfo;
        private List<UserMenuListBean> userMenuList;

        public int getJobLevel() {
            return jobLevel;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public int getOnLine() {
            return onLine;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public int getUserId() {
            return userId;
        }

        public String getAccount() {
            return account;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPhone() {
            return phone;
        }

        public String getJobName() {
            return jobName;
        }

        public String getGender() {
            return gender;
        }

        public String getImToken() {
            return imToken;
        }

        public String getEntityName() {
            return entityName;
        }

        public String getPatrolTeamList() {
            return patrolTeamList;
        }

        public int getAllowMailList() {
            return allowMailList;
        }

        public int getAllowNotice() {
            return allowNotice;
        }

        public CompanyInfoBean getCompanyInfo() {
            return companyInfo;
        }

        public List<UserMenuListBean> getUserMenuList() {
            return userMenuList;
        }

        public static class CompanyInfoBean {
            private String authEndDate;
            private int level;
            private int fatherId;

            public String getAuthEndDate() {
                return authEndDate;
            }

            public int getLevel() {
                return level;
            }

            public int getFatherId() {
                return fatherId;
            }
        }

        public static class UserMenuListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
