// Stand-in for the Baidu track SDK (com.baidu.trace.api.entity.LatestLocation): an entity's last reported position.
package com.baidu.trace.api.entity;

import com.baidu.trace.model.LatLng;

public class LatestLocation {
    private LatLng location;

    public LatLng getLocation() {
        return location;
    }
}
