package welrelia.com.oa.bean;

import java.util.List;

// Company tree of api/Company/GetDeptUsersForDtree: ids "C.." company, "D.." department, "U.." user.
public class CompanyBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String parentId;
        private String title;
        private int basicData;
        private boolean selected;
        private String userLogo;
        private String jobName;
        private int gender;
        private int companyId;
        private String companyName;
        private String departmentName;
        private String mobile;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getBasicData() {
            return basicData;
        }

        public void setBasicData(int basicData) {
            this.basicData = basicData;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public void setUserLogo(String userLogo) {
            this.userLogo = userLogo;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
