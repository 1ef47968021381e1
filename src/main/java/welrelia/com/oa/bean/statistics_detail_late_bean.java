package welrelia.com.oa.bean;

import java.util.List;

// Users late (or with abnormal clock-ins) on a day, with the time
public class statistics_detail_late_bean {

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
        private String time;

        public String getUserName() {
            return userName;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getTime() {
            return time;
        }
    }
}
