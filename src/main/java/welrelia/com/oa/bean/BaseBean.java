package welrelia.com.oa.bean;

public class BaseBean {

    private int status;
    private int result;

    public int getStatus() {
        return status;
    }

    public int getResult() {
        return result;
    }
}
