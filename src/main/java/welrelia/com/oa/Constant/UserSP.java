package welrelia.com.oa.Constant;

// SharedPreferences keys (read through utils.PreferenceUtils)
public class UserSP {
    public static final String USERID = "UserId";
    public static final String TOKEN = "Token";
    public static final String USERNAME = "UserName";
    public static final String REALNAME = "RealName";
    public static final String PASSWORD = "Password";
    public static final String DEPTID = "DeptId";
    public static final String JOB = "Job";
    public static final String JOBLEVEL = "JobLevel";
    public static final String ORGANIZEINFO = "OrganizeInfo";
    public static final String Max_organize = "Max_organize";
    public static final String BASE_URL = "BaseUrl";
    public static final String Imuid = "Imuid";
    public static final String isFistRun = "isFistRun";
    public static final String Inspection = "Inspection";
    public static final String Location = "Location";
    public static final String Workcheck = "Workcheck";
    public static final String Work_report = "Work_report";
    public static final String Event_report = "Event_report";
    public static final String Inventory_report = "Inventory_report";
    public static final String Mileage_report = "Mileage_report";
    public static final String Notice = "Notice";
    public static final String Workgroup = "Workgroup";
    public static final String Watchshift = "Watchshift";
    public static final String selectId = "selectId";
    public static final String selectName = "selectName";
    public static final String selectUserId = "selectUserId";
    public static final String selectUserName = "selectUserName";
    public static final String selectEventId = "selectEventId";
    public static final String selectEventName = "selectEventName";
    public static final String selectTaskId = "selectTaskId";
    public static final String selectTaskName = "selectTaskName";
}
