// Stand-in for the Baidu map SDK (com.baidu.mapapi.utils.SpatialRelationUtil): spherical (haversine) geometry.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class SpatialRelationUtil {
    private static final double EARTH_RADIUS = 6371000;

    public static boolean isCircleContainsPoint(LatLng center, int radius, LatLng point) {
        double dLat = Math.toRadians(point.latitude - center.latitude);
        double dLng = Math.toRadians(point.longitude - center.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(center.latitude))
                * Math.cos(Math.toRadians(point.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h)) <= radius;
    }
}
