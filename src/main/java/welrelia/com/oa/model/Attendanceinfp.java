package welrelia.com.oa.model;

import java.util.List;

// A person's month of attendance (App/Work/workRecord).
public class Attendanceinfp {
    private String result;
    private List<DataBean> data;
    private WorkCountBean work_count;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public WorkCountBean getWork_count() {
        return work_count;
    }

    public static class WorkCountBean {
        private int allcount;
        private int leave;
        private String late;
        private int noclock;
        private int time_error;
        private int address_error;
        private String early;

        public int getAllcount() {
            return allcount;
        }

        public int getLeave() {
            return leave;
        }

        public String getLate() {
            return late;
        }

        public int getNoclock() {
            return noclock;
        }

        public int getTime_error() {
            return time_error;
        }

        public int getAddress_error() {
            return address_error;
        }

        public String getEarly() {
            return early;
        }
    }

    public static class DataBean {
        private String id;
        private String begin;
        private String end;
        private String begin_status;
        private String end_status;
        private String month;
        private String day;
        private String status;
        private String name;

        public String getId() {
            return id;
        }

        public String getBegin() {
            return begin;
        }

        public String getEnd() {
            return end;
        }

        public String getBegin_status() {
            return begin_status;
        }

        public String getEnd_status() {
            return end_status;
        }

        public String getMonth() {
            return month;
        }

        public String getDay() {
            return day;
        }

        public String getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }
    }
}
