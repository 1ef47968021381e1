package welrelia.com.oa.model;

// One attendance record: clock-in and clock-out (App/Work/workRecordInfo).
public class AttendancDateinfo {
    private ClockinfoBean clockinfo;

    public ClockinfoBean getClockinfo() {
        return clockinfo;
    }

    public static class ClockinfoBean {
        private String work_begin;
        private String begin_status;
        private String begin_address;
        private String begin_remarks;
        private String work_end;
        private String end_status;
        private String end_address;
        private String end_remarks;

        public String getWork_begin() {
            return work_begin;
        }

        public String getBegin_status() {
            return begin_status;
        }

        public String getBegin_address() {
            return begin_address;
        }

        public String getBegin_remarks() {
            return begin_remarks;
        }

        public String getWork_end() {
            return work_end;
        }

        public String getEnd_status() {
            return end_status;
        }

        public String getEnd_address() {
            return end_address;
        }

        public String getEnd_remarks() {
            return end_remarks;
        }
    }
}
