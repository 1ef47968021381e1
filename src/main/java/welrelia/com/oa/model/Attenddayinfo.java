package welrelia.com.oa.model;

// One day's attendance: the same user_work list as AttMouthinfo, plus status.
public class Attenddayinfo extends AttMouthinfo {
    private int status;

    public int getStatus() {
        return status;
    }
}
