package welrelia.com.oa.bean;

// One roll-call result, sent as JSON in "userarr"
public class User {

    private String uid;
    private String status;

    public User(String uid, String status) {
        this.uid = uid;
        this.status = status;
    }
}
