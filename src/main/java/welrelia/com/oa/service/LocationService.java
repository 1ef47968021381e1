package welrelia.com.oa.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.IBinder;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.LinkedHashMap;
import java.util.Map;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// Resident location (the "常驻" switch of the More tab and the settings): on each position it fills MyApplication's
// location fields and the prefs city/jingdu/weidu/dianliang, and reports position and battery to
// api/BatteryAndMileage/AddOrUpdate
public class LocationService extends Service {
    private static final String TAG = "LocationService";
    private LocationClient mLocationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(60 * 1000);//每分钟定位一次
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null) {
                    onLocation(location);
                }
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mLocationClient.start();
        return START_STICKY;
    }

    private void onLocation(BDLocation location) {
        MyApplication.jingdu = String.valueOf(location.getLongitude());
        MyApplication.weidu = String.valueOf(location.getLatitude());
        if (!TextUtils.isEmpty(location.getAddrStr())) {
            //city 存详细地址, address 存城市 (与事件上报的取法一致)
            MyApplication.city = location.getAddrStr();
            MyApplication.address = location.getCity();
            MyApplication.district = location.getDistrict();
            MyApplication.street = location.getStreet();
        }
        String battery = getBattery();
        PreferenceUtils.setString(this, "city", MyApplication.city);
        PreferenceUtils.setString(this, "jingdu", MyApplication.jingdu);
        PreferenceUtils.setString(this, "weidu", MyApplication.weidu);
        PreferenceUtils.setString(this, "dianliang", battery);
        if (MyApplication.getUserIdNumber() != 0) {
            updateUserStatus(battery);
        }
    }

    //电量百分比, 取不到时为空
    private String getBattery() {
        Intent status = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (status == null) {
            return "";
        }
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return String.valueOf(status.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / (scale > 0 ? scale : 100));
    }

    //上报电量和位置
    private void updateUserStatus(String battery) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("UserId", MyApplication.getUserIdNumber());
        if (!TextUtils.isEmpty(battery)) {
            json.put("Battery", battery);
        }
        json.put("Longitude", MyApplication.jingdu);
        json.put("Latitude", MyApplication.weidu);
        json.put("Address", MyApplication.city);
        new RetrofitService(Constant.getServerUrl()).getService().updateUserStatus(MyApplication.getGson().toJson(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(String response) {
                        LogUtils.d(TAG, "上报位置" + response);
                    }
                });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        mLocationClient.stop();
        super.onDestroy();
    }
}
