package welrelia.com.oa.model;

// SMS code check (App/Index/checkYzCode).
public class CodeInfo {
    private int result;
    private int code;

    public int getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }
}
