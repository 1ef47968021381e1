package welrelia.com.oa.bean.inspection;

import java.util.List;

// Clock-in state of each user on a day: App/Workclock/getAttendance
public class JobStatusBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private int begin_isclock;
        private String clock_begin;
        private int end_isclock;
        private String clock_end;

        public String getName() {
            return name;
        }

        public int getBegin_isclock() {
            return begin_isclock;
        }

        public String getClock_begin() {
            return clock_begin;
        }

        public int getEnd_isclock() {
            return end_isclock;
        }

        public String getClock_end() {
            return clock_end;
        }
    }
}
