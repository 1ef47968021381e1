package welrelia.com.oa.bean.calendar;

import java.util.List;

// One unit's attendance on one day, per shift: App/Workclock/ogeDayReport
public class OrgDayMesBean {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String shift_name;
        private List<SonBean> son;

        public String getShift_name() {
            return shift_name;
        }

        public List<SonBean> getSon() {
            return son;
        }

        public static class SonBean {

            private List<ReportBean> report;

            public List<ReportBean> getReport() {
                return report;
            }

            public static class ReportBean {

                private String name;
                private int begin_status;
                private int end_status;

                public String getName() {
                    return name;
                }

                public int getBegin_status() {
                    return begin_status;
                }

                public int getEnd_status() {
                    return end_status;
                }
            }
        }
    }
}
