package welrelia.com.oa.bean;

import java.util.List;

public class SchedulingBean {

    private int status;
    private String month_last;
    private List<TitletimeBean> titletime;
    private List<ListBean> list;
    private List<GroupShiftBean> group_shift;

    public int getStatus() {
        return status;
    }

    public String getMonth_last() {
        return month_last;
    }

    public List<TitletimeBean> getTitletime() {
        return titletime;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<GroupShiftBean> getGroup_shift() {
        return group_shift;
    }

    public static class TitletimeBean {

        private String week;
        private String month;
        private String day_time;

        public String getWeek() {
            return week;
        }

        public String getMonth() {
            return month;
        }

        public String getDay_time() {
            return day_time;
        }
    }

    public static class ListBean {

        private String id;
        private String name;
        private List<DataBean> data;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String uid;
            private String day_time;
            private String shift_id;
            private String shift_name;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getDay_time() {
                return day_time;
            }

            public void setDay_time(String day_time) {
                this.day_time = day_time;
            }

            public String getShift_id() {
                return shift_id;
            }

            public void setShift_id(String shift_id) {
                this.shift_id = shift_id;
            }

            public String getShift_name() {
                return shift_name;
            }

            public void setShift_name(String shift_name) {
                this.shift_name = shift_name;
            }
        }
    }

    public static class GroupShiftBean {

        private String shift_id;
        private String name;
        private String work_time;

        public String getShift_id() {
            return shift_id;
        }

        public String getName() {
            return name;
        }

        public String getWork_time() {
            return work_time;
        }
    }
}
