// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient): the location device. Its position is the settable
// static latitude/longitude/address/city/district/street (tests set where the device is); start() reports it to the
// listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static double latitude = 39.915119;
    public static double longitude = 116.403963;
    public static String address = "中国北京市东城区东长安街";
    public static String city = "北京市";
    public static String district = "东城区";
    public static String street = "东长安街";
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started) {
                BDLocation location = option.isNeedAddress
                        ? new BDLocation(latitude, longitude, address, city, district, street)
                        : new BDLocation(latitude, longitude, null, null, null, null);
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
