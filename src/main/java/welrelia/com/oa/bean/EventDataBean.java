package welrelia.com.oa.bean;

// EventBus event posted when an attendance group is saved
public class EventDataBean {

    private String position;
    private String message;

    public EventDataBean(String position, String message) {
        this.position = position;
        this.message = message;
    }
}
