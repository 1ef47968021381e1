package welrelia.com.oa.Constant;

// Rong IM ids are the user id prefixed with the unit's team
public class ConstantRongIM {
    public static String getPreId() {
        return MyApplication.getTeam();
    }
}
