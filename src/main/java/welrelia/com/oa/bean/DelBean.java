package welrelia.com.oa.bean;

public class DelBean {

    private int status;
    private int result;
    private String usercount;
    private int workcount;

    public int getStatus() {
        return status;
    }

    public int getResult() {
        return result;
    }

    public String getUsercount() {
        return usercount;
    }

    public int getWorkcount() {
        return workcount;
    }
}
