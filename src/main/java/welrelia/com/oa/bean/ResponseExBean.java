package welrelia.com.oa.bean;

public class ResponseExBean {

    private int Code;

    public int getCode() {
        return Code;
    }
}
