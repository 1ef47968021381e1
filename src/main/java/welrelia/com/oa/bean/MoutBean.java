/*
 * Holds the uid, shift_id and shift_name strings behind plain setters and getters, and each is
 * null until set.
 */
package welrelia.com.oa.bean;

public class MoutBean {
    private String uid;
    /**
     * shift_id is a String, so it is kept exactly as given, with no numeric parsing or validation.
     */
    private String shift_id;
    private String shift_name;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setShift_id(String shift_id) {
        this.shift_id = shift_id;
    }

    public void setShift_name(String shift_name) {
        this.shift_name = shift_name;
    }

    public String getUid() {
        return uid;
    }

    public String getShift_id() {
        return shift_id;
    }

    public String getShift_name() {
        return shift_name;
    }
}
