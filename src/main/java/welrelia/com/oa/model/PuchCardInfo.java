package welrelia.com.oa.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// Today's punch-card slots of the user (clock in = type 1, clock out = type 2).
public class PuchCardInfo {
    private int status;
    private int result;
    private UserinfoBean userinfo;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public int getResult() {
        return result;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class UserinfoBean {
        private String name;
        private String group_name;
        private String head_url;

        public String getName() {
            return name;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getHead_url() {
            return head_url;
        }
    }

    public static class ListBean {
        private String id;
        private int type;
        private String name;
        private String work_time;
        private String son_shift;
        private String range;
        private String beyond_range;
        private ArrayList<ListLoc> place_list;
        private int status;
        private int clock_status;
        private String clock_time;
        private String clock_place;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWork_time() {
            return work_time;
        }

        public void setWork_time(String work_time) {
            this.work_time = work_time;
        }

        public void setSon_shift(String son_shift) {
            this.son_shift = son_shift;
        }

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public void setBeyond_range(String beyond_range) {
            this.beyond_range = beyond_range;
        }

        public ArrayList<ListLoc> getPlace_list() {
            return place_list;
        }

        public void setPlace_list(ArrayList<ListLoc> place_list) {
            this.place_list = place_list;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getClock_status() {
            return clock_status;
        }

        public void setClock_status(int clock_status) {
            this.clock_status = clock_status;
        }

        public String getClock_time() {
            return clock_time;
        }

        public void setClock_time(String clock_time) {
            this.clock_time = clock_time;
        }

        public String getClock_place() {
            return clock_place;
        }

        public void setClock_place(String clock_place) {
            this.clock_place = clock_place;
        }

        public static class ListLoc implements Serializable {
            private String place;
            private String longitude;
            private String latitude;

            public String getPlace() {
                return place;
            }

            public void setPlace(String place) {
                this.place = place;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }
        }
    }
}
