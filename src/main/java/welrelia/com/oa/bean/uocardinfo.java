package welrelia.com.oa.bean;

// Reply of the old clock-in request: result 1 done, 2 server error, 3 too early, 4 too late
public class uocardinfo {

    private int status;
    private int result;

    public int getStatus() {
        return status;
    }

    public int getResult() {
        return result;
    }
}
