package welrelia.com.oa.bean;

// An event report, sent as JSON in "jsonReport" to api/EventReport/Add
public class EventReport {

    private int EventId;
    private int EventSubId;
    private int CreaterId;
    private int CompanyId;
    private int DeptId;
    private String Describe;
    private int EventState;
    private String Address;
    private String City;
    private String District;
    private String Street;
    private String Lat;
    private String Lng;
    private String EventVoice;
    private String EventVoiceLen;
    private String EventImages;

    public void setEventId(int eventId) {
        EventId = eventId;
    }

    public void setEventSubId(int eventSubId) {
        EventSubId = eventSubId;
    }

    public void setCreaterId(int createrId) {
        CreaterId = createrId;
    }

    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }

    public void setDeptId(int deptId) {
        DeptId = deptId;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public void setEventState(int eventState) {
        EventState = eventState;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public void setStreet(String street) {
        Street = street;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public void setLng(String lng) {
        Lng = lng;
    }

    public void setEventVoice(String eventVoice) {
        EventVoice = eventVoice;
    }

    public void setEventVoiceLen(String eventVoiceLen) {
        EventVoiceLen = eventVoiceLen;
    }

    public void setEventImages(String eventImages) {
        EventImages = eventImages;
    }
}
