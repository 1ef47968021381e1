package welrelia.com.oa.Constant;

// Baidu map / trace settings and the extra keys of the map screens
public class BaiDuMap {
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";
    public static final String ADDRESS = "address";
    public static final String ENTITYNAME = "entityName";
    private static final long TRACE_SERVICE_ID = 206425L;

    public static long getTraceServiceId() {
        return TRACE_SERVICE_ID;
    }
}
