package welrelia.com.oa.model;

import java.io.Serializable;
import java.util.List;

// A person's track nodes for a day (App/Orbit/shigtList) and who it belongs to.
public class Trajectorydateinfo {
    private int status;
    private String suid;
    private String imuid;
    private String name;
    private String phone;
    private String entity_name;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getSuid() {
        return suid;
    }

    public String getImuid() {
        return imuid;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEntity_name() {
        return entity_name;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String event_id;
        private String type;
        private String ctime;
        private String address;
        private String latitude;
        private String longitude;
        private String difference;

        public String getEvent_id() {
            return event_id;
        }

        public void setEvent_id(String event_id) {
            this.event_id = event_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setDifference(String difference) {
            this.difference = difference;
        }
    }
}
