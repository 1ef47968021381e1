package welrelia.com.oa.bean;

// One day's shift for the whole group, sent as JSON in "datework"
public class DayTimeBean {

    private String shift_id;
    private String shift_name;
    private String dayTime;

    public String getShift_id() {
        return shift_id;
    }

    public void setShift_id(String shift_id) {
        this.shift_id = shift_id;
    }

    public void setShift_name(String shift_name) {
        this.shift_name = shift_name;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }
}
