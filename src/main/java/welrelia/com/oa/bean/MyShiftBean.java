package welrelia.com.oa.bean;

import java.util.List;

public class MyShiftBean {

    private int status;
    private int result;
    private String today;
    private String week;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public int getResult() {
        return result;
    }

    public String getToday() {
        return today;
    }

    public String getWeek() {
        return week;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String shift_pname;
        private String shift_name;
        private String call_flag;
        private String call_status;
        private String begin_status;
        private String end_status;
        private String status;
        private List<CallPersonBean> call_person;

        public String getShift_pname() {
            return shift_pname;
        }

        public String getShift_name() {
            return shift_name;
        }

        public String getCall_flag() {
            return call_flag;
        }

        public String getCall_status() {
            return call_status;
        }

        public String getBegin_status() {
            return begin_status;
        }

        public String getEnd_status() {
            return end_status;
        }

        public String getStatus() {
            return status;
        }

        public List<CallPersonBean> getCall_person() {
            return call_person;
        }

        public static class CallPersonBean {

            private String id;
            private String name;
            private String phone;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
