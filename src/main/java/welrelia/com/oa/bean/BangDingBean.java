package welrelia.com.oa.bean;

// A clock-in place bound to a shift (EventBus event from BinDingActivity, rows of RuleSettingActivity)
public class BangDingBean {

    private String id;
    private String longitude;
    private String latitude;
    private String address;
    private String shift_name;
    private String shift_id;
    private String addree_name;

    public BangDingBean(String longitude, String latitude, String address, String shift_name, String shift_id, String addree_name) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
        this.shift_name = shift_name;
        this.shift_id = shift_id;
        this.addree_name = addree_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getAddress() {
        return address;
    }

    public String getShift_name() {
        return shift_name;
    }

    public String getShift_id() {
        return shift_id;
    }

    public String getAddree_name() {
        return addree_name;
    }
}
