package welrelia.com.oa.bean;

// The three parts of a comma-separated EventBus string received by AddLeaveActivity
public class Leavebean {

    private String s;
    private String s1;
    private String s2;

    public Leavebean(String s, String s1, String s2) {
        this.s = s;
        this.s1 = s1;
        this.s2 = s2;
    }
}
