package welrelia.com.oa.bean;

// One clock-in place of an attendance group, sent as JSON in "placeids"
public class AddressBean {

    private String address;
    private String name;
    private String latitude;
    private String longitude;
    private String shiftids;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setShiftids(String shiftids) {
        this.shiftids = shiftids;
    }
}
