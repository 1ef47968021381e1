// Stand-in for the Baidu Trace SDK (com.baidu.trace.api.entity.LatestLocation): an entity's last reported position.
package com.baidu.trace.api.entity;

import com.baidu.trace.model.LatLng;

public class LatestLocation {
    private LatLng location;
    private long locTime;

    public LatestLocation(LatLng location, long locTime) {
        this.location = location;
        this.locTime = locTime;
    }

    public LatLng getLocation() {
        return location;
    }

    public long getLocTime() {
        return locTime;
    }
}
