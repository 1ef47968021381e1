// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Overlay): a shape kept on the in-memory map.
package com.baidu.mapapi.map;

public class Overlay {
    private final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
