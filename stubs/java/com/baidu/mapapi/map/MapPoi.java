// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapPoi): a point of interest tapped on the map (no map data here).
package com.baidu.mapapi.map;

public class MapPoi {
}
