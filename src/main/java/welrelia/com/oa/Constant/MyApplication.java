package welrelia.com.oa.Constant;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;

import org.litepal.LitePal;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welrelia.com.oa.bean.AllGroupBean;
import welrelia.com.oa.bean.CompanyBean;
import welrelia.com.oa.bean.EventTypeBean;
import welrelia.com.oa.bean.RongIMGroupBean;
import welrelia.com.oa.bean.ShiftBean;
import welrelia.com.oa.bean.UserListBean;
import welrelia.com.oa.bean.calendar.BridgeBean;
import welrelia.com.oa.bean.draft.AllFriendBean;
import welrelia.com.oa.bean.draft.DraftBean;
import welrelia.com.oa.bean.inventory.InventoryBean;
import welrelia.com.oa.bean.inventory.ResultBean;
import welrelia.com.oa.bean.leave.LeaderListBean;
import welrelia.com.oa.bean.leave.LeaveTypeBean;
import welrelia.com.oa.ui.Fragment.activity.newTongxunlu.TongxunluBean;
import welrelia.com.oa.ui.Fragment.activity.tongxunlu.TongXunLuUserInfoBean;
import welrelia.com.oa.utils.PreferenceUtils;

// The app: the signed-in user and company (kept in SharedPreferences), the screens' shared selections and activity stacks
public class MyApplication extends Application {
    private static MyApplication instance;
    private static final Gson gson = new Gson();
    private static final String TEAM = "Team";

    public static String city = "", district = "", street = "", address = "", jingdu = "", weidu = "";
    public static int abnormal, position;

    public static String selecttaskUid = "", selectLeacveId = "", selectChargePersonId = "";
    public static String selectOtherPersonId = "", selectOthernonePersonId = "", selectNoPersonId = "", selectNoNonoPersonId = "";
    public static String selectRenwuCanyuId = "", selectRenwuCanyuName = "", selectRenwuZhipaiId = "", selectRenwuZhipaiName = "";
    public static String selectKaoqinShaixuanId = "", selectKaoqinShaixuanName = "", slectecBigId = "", slectecSmallId = "";

    public static Map<String, TongxunluBean.OrganizeListBean> SelectMap = new HashMap<>(), SelectInventoryMap = new HashMap<>(),
            SelectaddUserMap = new HashMap<>(), SelectLeaveMap = new HashMap<>(), creatGroupMap = new HashMap<>(),
            JoinGroupMap = new HashMap<>(), JUserCreaateGroupMap = new HashMap<>(), kaochaMap = new HashMap<>(),
            renwuzhipaiMap = new HashMap<>(), renwuzhixingMap = new HashMap<>(), selectOtherPersonMap = new HashMap<>(),
            selectNOPersonMap = new HashMap<>(), selectChargePersonMap = new HashMap<>();
    public static Map<String, Map<String, TongxunluBean.OrganizeListBean>> SecondMap = new HashMap<>();
    public static Map<String, List<TongxunluBean.OrganizeListBean>> organizeListBeenHaveSeconeMap = new HashMap<>(),
            organizeListBeenHaveThreeMap = new HashMap<>();
    public static List<TongxunluBean.OrganizeListBean> organizeListoneList = new ArrayList<>(),
            organizeListTwoList = new ArrayList<>(), organizeListThreeList = new ArrayList<>();
    public static Map<String, String> smidMap = new HashMap<>(), LeaveappvoalMap = new HashMap<>(),
            LeaveNewAppovalMap = new HashMap<>(), mpLeaveType = new HashMap<>(), mpFilingType = new HashMap<>();
    public static Map<Integer, Boolean> CheckedMap = new HashMap<>(), oneChecked = new HashMap<>(),
            twoChecked = new HashMap<>(), threeChecked = new HashMap<>();

    public static List<CompanyBean.DataBean> mSelectedOrgUserList = new ArrayList<>(), mSelectedOrgDeptList = new ArrayList<>();
    public static Map<String, BridgeBean.OrganizeBean> orgSelectMap = new HashMap<>(), orgEventSelectMap = new HashMap<>();
    public static Map<String, LeaveTypeBean.TypesBean> LeaveTypeMap = new HashMap<>();
    public static List<LeaderListBean.LeadersBean> learderList = new ArrayList<>();
    public static Map<String, ResultBean.DataBean> resultDataMap = new HashMap<>();
    public static List<InventoryBean> addUserList = new ArrayList<>();
    public static List<DraftBean> draftBeanList = new ArrayList<>();
    public static List<ShiftBean.DataBean> sedataList = new ArrayList<>();
    public static Map<String, ShiftBean.DataBean> beginChangeMap = new HashMap<>(), endChangeMap = new HashMap<>();
    public static List<AllGroupBean.GrouplistBean> grouplist = new ArrayList<>();
    public static List<UserListBean.AlluserBean> alluser = new ArrayList<>();
    public static List<RongIMGroupBean.DataBean> RongIMGroupList = new ArrayList<>();
    public static List<AllFriendBean.MaillistBean> maillistRes = new ArrayList<>();

    public static List<String> selected = new ArrayList<>(), Namelist = new ArrayList<>();
    public static Map<String, Boolean> selecPhototMap = new HashMap<>(), selectMap = new HashMap<>();
    public static Map<String, Map<String, String>> myPhototMap = new HashMap<>();
    public static List<EventTypeBean.TypelistBean> newBigtypelist = new ArrayList<>(), newSmalltypelist = new ArrayList<>();
    public static Map<String, EventTypeBean.TypelistBean> newBigIdSeclectBeanMap = new HashMap<>(),
            newSmallIdSeclecttypeMap = new HashMap<>();
    public static Map<String, List<EventTypeBean.TypelistBean>> newBigIdSmallListtypelist = new HashMap<>(),
            typeBeanSamllAllMap = new HashMap<>(), smallAllSelectMap = new HashMap<>();
    public static Map<String, Map<String, EventTypeBean.TypelistBean>> newSmallIdSeclectAndBigMap = new HashMap<>();

    private static List<TongXunLuUserInfoBean.DataBean> userList = new ArrayList<>();
    private static final List<TongXunLuUserInfoBean.DataBean> mOrganizeUserList = new ArrayList<>();
    private static final List<Activity> activities = new ArrayList<>(), chatActivities = new ArrayList<>(),
            guizeActivities = new ArrayList<>(), shiftActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Gson getGson() {
        return gson;
    }

    public static String getTimeMillis() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getMD5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes())));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String get(String key) {
        return PreferenceUtils.getString(instance, key, "");
    }

    private static void put(String key, Object value) {
        PreferenceUtils.setString(instance, key, value == null ? "" : String.valueOf(value));
    }

    private static int number(String key) {
        String s = get(key);
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    public static void setUserId(String userId) {
        put(UserSP.USERID, userId);
    }

    public static int getUserIdNumber() {
        return number(UserSP.USERID);
    }

    public static int getCurrentUserId() {
        return getUserIdNumber();
    }

    public static String getUserIdString() {
        return get(UserSP.USERID);
    }

    public static String getUserId_2() {
        return get(UserSP.USERID);
    }

    public static void setAccount(String account) {
        put("Account", account);
    }

    public static String getAccount() {
        return get("Account");
    }

    public static void setUserName(String userName) {
        put(UserSP.USERNAME, userName);
        put(UserSP.REALNAME, userName);
    }

    public static String getUserName() {
        return get(UserSP.USERNAME);
    }

    public static void setPassword(String password) {
        put(UserSP.PASSWORD, password);
    }

    public static void setMobile(String mobile) {
        put("Mobile", mobile);
    }

    public static void setPhone(String phone) {
        put("Phone", phone);
    }

    public static void setJob(String job) {
        put(UserSP.JOB, job);
    }

    public static void setJobLevel(int jobLevel) {
        PreferenceUtils.setInt(instance, UserSP.JOBLEVEL, jobLevel);
    }

    public static int getJobLevel() {
        return PreferenceUtils.getInt(instance, UserSP.JOBLEVEL, 0);
    }

    public static void setSex(String sex) {
        put("Sex", sex);
    }

    public static String getSex() {
        return get("Sex");
    }

    public static void setHeaderUrl(String headerUrl) {
        put("HeaderUrl", headerUrl);
    }

    public static String getHeaderUrl() {
        return get("HeaderUrl");
    }

    public static void setIMToken(String token) {
        put(UserSP.TOKEN, token);
    }

    public static String getIMToken() {
        return get(UserSP.TOKEN);
    }

    public static String getUMengToken() {
        return "";
    }

    public static void setBaiDuEntityName(String entityName) {
        put("EntityName", entityName);
    }

    public static void setIsLocation(boolean isLocation) {
        put("islocation", isLocation ? "1" : "0");
    }

    public static void setTeam(String team) {
        put(UserSP.Max_organize, TEAM);
        put(TEAM, team);
    }

    public static String getTeam() {
        return get(TEAM);
    }

    public static void setAuthEndDate(String authEndDate) {
        put("AuthEndDate", authEndDate);
    }

    public static void setPatrolTeamList(String patrolTeamList) {
        put("PatrolTeamList", patrolTeamList);
    }

    public static void setCompanyId(int companyId) {
        put("CompanyId", companyId);
    }

    public static int getCompanyId() {
        return number("CompanyId");
    }

    public static void setCompanyName(String companyName) {
        put("CompanyName", companyName);
    }

    public static String getCompanyName() {
        return get("CompanyName");
    }

    public static void setCompanyLevel(int level) {
        put("CompanyLevel", level);
    }

    public static int getCompanyLevel() {
        return number("CompanyLevel");
    }

    public static void setFatherCompanyId(int fatherCompanyId) {
        put("FatherCompanyId", fatherCompanyId);
    }

    public static int getFatherCompanyId() {
        return number("FatherCompanyId");
    }

    public static void setDeptId(int deptId) {
        put(UserSP.DEPTID, deptId);
    }

    public static int getDeptId() {
        return number(UserSP.DEPTID);
    }

    public static void setDeptName(String deptName) {
        put(UserSP.ORGANIZEINFO, deptName);
    }

    public static String getDeptName() {
        return get(UserSP.ORGANIZEINFO);
    }

    public static void setAllowMailList(int allowMailList) {
        put("AllowMailList", allowMailList);
    }

    public static int isAllowMailList() {
        return number("AllowMailList");
    }

    public static void setAllowNotice(int allowNotice) {
        put("AllowNotice", allowNotice);
    }

    public static int isAllowNotice() {
        return number("AllowNotice");
    }

    public static void setSupportAV(boolean supportAV) {
        put("SupportAV", supportAV);
    }

    public static boolean IsSupportAV() {
        return Boolean.parseBoolean(get("SupportAV"));
    }

    public static void setRongIMGroupId(String groupId) {
        put("RongIMGroupId", groupId);
    }

    public static List<TongXunLuUserInfoBean.DataBean> getUserList() {
        return userList;
    }

    public static void setUserList(List<TongXunLuUserInfoBean.DataBean> list) {
        userList = list;
    }

    public static List<TongXunLuUserInfoBean.DataBean> getmOrganizeUserList() {
        return mOrganizeUserList;
    }

    /** The user of the own company, else of the sub-companies that the organisation tree loaded. */
    public static TongXunLuUserInfoBean.DataBean getUserInfo(int userId) {
        for (TongXunLuUserInfoBean.DataBean user : userList) {
            if (user.getId() == userId) {
                return user;
            }
        }
        for (TongXunLuUserInfoBean.DataBean user : mOrganizeUserList) {
            if (user.getId() == userId) {
                return user;
            }
        }
        return null;
    }

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void finish() {
        finishAll(activities);
    }

    public static void addActivity(Activity activity) {
        chatActivities.add(activity);
    }

    public static void finishActivity() {
        finishAll(chatActivities);
    }

    public static void addGuizeActivity(Activity activity) {
        guizeActivities.add(activity);
    }

    public static void finishGuizeActivity() {
        finishAll(guizeActivities);
    }

    public static void addshit(Activity activity) {
        shiftActivities.add(activity);
    }

    public static void finshactivity() {
        finishAll(shiftActivities);
    }

    private static void finishAll(List<Activity> list) {
        for (Activity activity : list) {
            activity.finish();
        }
        list.clear();
    }
}
