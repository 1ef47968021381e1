package welrelia.com.oa.bean;

public class ResponseBean {

    private int Code;
    private String Message;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
