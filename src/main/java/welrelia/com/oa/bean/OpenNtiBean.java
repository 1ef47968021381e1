package welrelia.com.oa.bean;

public class OpenNtiBean {

    private int status;
    private String is_receive;

    public int getStatus() {
        return status;
    }

    public String getIs_receive() {
        return is_receive;
    }
}
