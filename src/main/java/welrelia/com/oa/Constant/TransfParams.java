package welrelia.com.oa.Constant;

// Intent extra / Bundle keys passed between screens
public class TransfParams {
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String POSITION = "position";
    public static final String GSON = "gson";
    public static final String USERID = "UserId";
    public static final String USERNAME = "UserName";
    public static final String COMPANYID = "CompanyId";
    public static final String DEPTID = "DeptId";
    public static final String DEPTNAME = "DeptName";
    public static final String ORGANIZELIST = "OrganizeList";
    public static final String SELECTFLAG = "SelectFlag";
    public static final String SELECTUSERLIST = "SelectUserList";
    public static final String SELECTUSERNAMELIST = "SelectUserNameList";
    public static final String SHOWSELECT = "showSelect";
    public static final String SHOWCHECKBOX = "showCheckBox";
    public static final String SHOWDEPTCHECKBOX = "showDeptCheckBox";
    public static final String SHOWSUBCOMPANY = "showSubCompany";
}
