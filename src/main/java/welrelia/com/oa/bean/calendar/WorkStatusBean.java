package welrelia.com.oa.bean.calendar;

// A day's work state of a user (WorkStatusAdapter)
public class WorkStatusBean {

    public static class DataBean {

        private String month;
        private String day;
        private String name;
        private String p_name;

        public String getMonth() {
            return month;
        }

        public String getDay() {
            return day;
        }

        public String getName() {
            return name;
        }

        public String getP_name() {
            return p_name;
        }
    }
}
