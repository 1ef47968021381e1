package welrelia.com.oa.bean;

import java.util.List;

public class TrackHistoryBean {

    private int code;
    private int count;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MonthDaysListBean> MonthDaysList;

        public List<MonthDaysListBean> getMonthDaysList() {
            return MonthDaysList;
        }

        public static class MonthDaysListBean {

            private String DayTime;
            private String WeekText;

            public String getDayTime() {
                return DayTime;
            }

            public String getWeekText() {
                return WeekText;
            }
        }
    }
}
