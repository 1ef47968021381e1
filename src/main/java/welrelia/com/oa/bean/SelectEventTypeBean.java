package welrelia.com.oa.bean;

// Reply of App/Event/punishCode: resule 1 = code found, 2 = not found
public class SelectEventTypeBean {

    private int resule;
    private String desc;
    private String id;
    private String score;

    public int getResule() {
        return resule;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getScore() {
        return score;
    }
}
