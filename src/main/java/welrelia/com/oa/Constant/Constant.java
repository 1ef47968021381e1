package welrelia.com.oa.Constant;

import android.os.Environment;

// Server addresses and app-wide constant values
public class Constant {
    private static final String SERVER_URL = "http://oa.example/";
    private static final String GROUP_URL = "http://oa.example";
    public static final String NEWSHIFT = "s=/App/Workclock/shiftList";
    public static final String NEWADDSHIFT = "s=/App/Workclock/addShift";
    public static final String ADDCLOCK = "s=/App/Workclock/addClock";
    public static final String loc = "s=/App/Orbit/getLocation";
    public static final String LOCAL_PHOTO_URL = Environment.getExternalStorageDirectory().getPath() + "/hrst";
    public static final String FileProviderAuthority = "welrelia.com.oa.fileprovider";
    public static final int CompressPercent = 80;
    public static final double DEFAULT_LATITUDE = 38.0428;
    public static final double DEFAULT_LONGITUDE = 114.5149;
    public static final int JOB_STATUS_ZHENGCHANG = 1;
    public static final int JOB_STATUS_CHIDAO = 2;
    public static final int JOB_STATUS_QINGJIA = 3;
    public static final int JOB_STATUS_KUANGGONG = 4;
    public static final int JOB_STATUS_ZAOTUI = 5;
    public static final String LEAVE_TYPE_YEAR = "5";

    public static String getServerUrl() {
        return SERVER_URL;
    }

    public static String getGroupUrl() {
        return GROUP_URL;
    }
}
