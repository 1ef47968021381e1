// Stand-in for the Baidu location SDK (com.baidu.location.BDLocation): one position report of the device.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 1;
    public static final int TypeNetWorkLocation = 2;
    public static final int TypeOffLineLocation = 3;
    private final double latitude;
    private final double longitude;
    private final String addrStr;
    private final String city;
    private final String district;
    private final String street;

    BDLocation(double latitude, double longitude, String addrStr, String city, String district, String street) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
        this.city = city;
        this.district = district;
        this.street = street;
    }

    // the stand-in device always has a satellite fix
    public int getLocType() {
        return TypeGpsLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }
}
