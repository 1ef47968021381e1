package welrelia.com.oa.bean;

import java.util.List;

// Users who missed a clock-in on a day
public class statistics_detail_misssign_bean {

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

        public String getUserName() {
            return userName;
        }

        public String getDeptName() {
            return deptName;
        }
    }
}
