// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.OverlayOptions): what an overlay added to the map is made from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    Overlay newOverlay(BaiduMap map) {
        return new Overlay(map);
    }
}
