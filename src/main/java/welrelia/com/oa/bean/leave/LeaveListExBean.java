package welrelia.com.oa.bean.leave;

import java.math.BigDecimal;
import java.util.List;

// Leave requests: api/Approval/GetList; leaveType and finalApprovalResult come as display text
public class LeaveListExBean {

    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int createrId;
        private String createrName;
        private String createTime;
        private String leaveType;
        private String startTime;
        private String endTime;
        private BigDecimal days;
        private String remark;
        private String leaveImages;
        private String apprevalUsersId;
        private String finalApprovalResult;

        public int getId() {
            return id;
        }

        public int getCreaterId() {
            return createrId;
        }

        public String getCreaterName() {
            return createrName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLeaveType() {
            return leaveType;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public BigDecimal getDays() {
            return days;
        }

        public String getRemark() {
            return remark;
        }

        public String getLeaveImages() {
            return leaveImages;
        }

        public String getApprevalUsersId() {
            return apprevalUsersId;
        }

        public String getFinalApprovalResult() {
            return finalApprovalResult;
        }
    }
}
