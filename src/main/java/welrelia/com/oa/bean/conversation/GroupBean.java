package welrelia.com.oa.bean.conversation;

// A chosen person or group, posted on the EventBus as ArrayList<GroupBean> by the screening pickers
public class GroupBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
