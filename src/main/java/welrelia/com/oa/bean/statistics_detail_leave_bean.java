package welrelia.com.oa.bean;

import java.math.BigDecimal;
import java.util.List;

// Users on leave on a day: api/Sign/UserLeaveList
public class statistics_detail_leave_bean {

    private int code;
    private String message;
    private List<ReturnDataBean> returnData;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        private String userName;
        private String deptName;
        private int leaveType;
        private BigDecimal days;

        public String getUserName() {
            return userName;
        }

        public String getDeptName() {
            return deptName;
        }

        public int getLeaveType() {
            return leaveType;
        }

        public BigDecimal getDays() {
            return days;
        }
    }
}
