// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapStatusUpdate): a change of the map's centre/zoom; unset parts stay.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdate {
    private final MapStatus status;
    private final LatLngBounds bounds;
    private final int width;
    private final int height;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds, int width, int height) {
        this.status = status;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
    }

    MapStatus applyTo(MapStatus current) {
        if (bounds != null) {
            // Baidu zoom z shows 2^(18-z) Mercator metres per pixel; fit the bounds into width x height pixels.
            double dx = Math.toRadians(bounds.northeast.longitude - bounds.southwest.longitude) * 6378137;
            double dy = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) * 6378137;
            double metresPerPixel = Math.max(dx / Math.max(1, width), dy / Math.max(1, height));
            float zoom = (float) Math.max(3, Math.min(21, 18 - Math.log(metresPerPixel) / Math.log(2)));
            return new MapStatus(new LatLng((bounds.northeast.latitude + bounds.southwest.latitude) / 2,
                    (bounds.northeast.longitude + bounds.southwest.longitude) / 2), zoom);
        }
        return new MapStatus(status.target != null ? status.target : current.target,
                Float.isNaN(status.zoom) ? current.zoom : Math.max(3, Math.min(21, status.zoom)));
    }

    static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }
}
