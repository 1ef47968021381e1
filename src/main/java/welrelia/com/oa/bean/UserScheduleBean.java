package welrelia.com.oa.bean;

import java.util.List;

public class UserScheduleBean {

    private int Count;
    private List<DataBean> Data;

    public int getCount() {
        return Count;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private int OnDutyYear;
        private int OnDutyMonth;
        private int OnDutyDay;

        public int getOnDutyYear() {
            return OnDutyYear;
        }

        public int getOnDutyMonth() {
            return OnDutyMonth;
        }

        public int getOnDutyDay() {
            return OnDutyDay;
        }
    }
}
