package welrelia.com.oa.bean.leave;

// Annual leave days left: api/AnnualLeave/GetUserAnnualLeave
public class YearDaysExBean {

    private int code;
    private ReturnDataBean returnData;

    public int getCode() {
        return code;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        private int surplusDays;

        public int getSurplusDays() {
            return surplusDays;
        }
    }
}
