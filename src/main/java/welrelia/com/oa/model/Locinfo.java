package welrelia.com.oa.model;

import java.util.List;

// Latest positions of a unit's members.
public class Locinfo {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<LocationBean> location;

        public List<LocationBean> getLocation() {
            return location;
        }

        public void setLocation(List<LocationBean> location) {
            this.location = location;
        }

        public static class LocationBean {
            private String id;
            private String uid;
            private String name;
            private String phone;
            private String adder;
            private String loc_time;
            private double latitude;
            private double longitude;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAdder() {
                return adder;
            }

            public void setAdder(String adder) {
                this.adder = adder;
            }

            public String getLoc_time() {
                return loc_time;
            }

            public void setLoc_time(String loc_time) {
                this.loc_time = loc_time;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }
        }
    }
}
