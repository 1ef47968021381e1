/*
 * Pairs a description and a name with an int value for one option; the only constructor requires
 * all three, and the setters let each be replaced later.
 */
package welrelia.com.oa.bean.leave;

public class LeaveTypeExBean {

    /**
     * Desction
     * EnumName
     * EnumValue
     */

    private String Desction;
    private String EnumName;
    /**
     * An int, so it can be compared directly with int fields such as Approval's LeaveType without
     * parsing.
     */
    private int EnumValue;

    public LeaveTypeExBean(String desction, String enumName, int enumValue) {
        Desction = desction;
        EnumName = enumName;
        EnumValue = enumValue;
    }

    public String getDesction() {
        return Desction;
    }

    public void setDesction(String desction) {
        Desction = desction;
    }

    public String getEnumName() {
        return EnumName;
    }

    public void setEnumName(String enumName) {
        EnumName = enumName;
    }

    public int getEnumValue() {
        return EnumValue;
    }

    public void setEnumValue(int enumValue) {
        EnumValue = enumValue;
    }
}
