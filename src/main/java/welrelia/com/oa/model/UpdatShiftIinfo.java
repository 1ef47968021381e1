package welrelia.com.oa.model;

import java.util.List;

public class UpdatShiftIinfo {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String shift_num;
        private String last_leave;
        private String last_kg;
        private List<SonshiftBean> sonshift;

        public String getName() {
            return name;
        }

        public String getShift_num() {
            return shift_num;
        }

        public String getLast_leave() {
            return last_leave;
        }

        public String getLast_kg() {
            return last_kg;
        }

        public List<SonshiftBean> getSonshift() {
            return sonshift;
        }

        public static class SonshiftBean {
            private String id;
            private String begin;
            private String end;
            private String begin_clock;
            private String end_clock;
            private String end_over;

            public String getId() {
                return id;
            }

            public String getBegin() {
                return begin;
            }

            public String getEnd() {
                return end;
            }

            public String getBegin_clock() {
                return begin_clock;
            }

            public String getEnd_clock() {
                return end_clock;
            }

            public String getEnd_over() {
                return end_over;
            }
        }
    }
}
