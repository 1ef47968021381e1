package welrelia.com.oa.bean.calendar;

import java.util.List;

// Attendance state of each day of a month (CalendarActivity)
public class CalendarBean {

    private int status;
    private List<MonthlistBean> monthlist;

    public int getStatus() {
        return status;
    }

    public List<MonthlistBean> getMonthlist() {
        return monthlist;
    }

    public static class MonthlistBean {

        private int call_flag;
        private String status;
        private String day;

        public int getCall_flag() {
            return call_flag;
        }

        public String getStatus() {
            return status;
        }

        public String getDay() {
            return day;
        }
    }
}
