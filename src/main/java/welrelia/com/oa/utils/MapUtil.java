package welrelia.com.oa.utils;

import android.text.TextUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;

public class MapUtil {
    private static final MapUtil INSTANCE = new MapUtil();
    private BaiduMap baiduMap;

    public static MapUtil getInstance() {
        return INSTANCE;
    }

    public void init(MapView view) {
        baiduMap = view.getMap();
    }

    // Centres the map on the last known position of the device
    public void setCenter(MyApplication app) {
        LatLng center = TextUtils.isEmpty(MyApplication.weidu) || TextUtils.isEmpty(MyApplication.jingdu)
                ? new LatLng(Constant.DEFAULT_LATITUDE, Constant.DEFAULT_LONGITUDE)
                : new LatLng(Double.parseDouble(MyApplication.weidu), Double.parseDouble(MyApplication.jingdu));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(center).zoom(16).build()));
    }

    public static LatLng convertTrace2Map(com.baidu.trace.model.LatLng point) {
        return new LatLng(point.latitude, point.longitude);
    }
}
