// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BaiduMap): no native map renderer here; the map keeps its status,
// overlays and listeners in memory, and a shown InfoWindow's view is added to the MapView so it can be seen and tapped.
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private static final double R = 6378137;
    private final MapView mapView;
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12);
    private InfoWindow infoWindow;
    private boolean loaded;
    private OnMapLoadedCallback mapLoadedCallback;
    private OnMapStatusChangeListener mapStatusChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    void onLoaded() {
        loaded = true;
        if (mapLoadedCallback != null) {
            mapLoadedCallback.onMapLoaded();
        }
    }

    // A tap at view pixel (x, y): the marker drawn within 30 px of it is clicked (whatever its listener returns, as on the
    // SDK a marker tap is no map tap), else the map at that point.
    void onTap(float x, float y) {
        double metresPerPixel = Math.pow(2, 18 - mapStatus.zoom);
        double cx = Math.toRadians(mapStatus.target.longitude) * R;
        double cy = MapStatusUpdate.mercatorY(mapStatus.target.latitude) * R;
        for (int i = overlays.size() - 1; i >= 0 && markerClickListener != null; i--) {
            if (overlays.get(i) instanceof Marker) {
                LatLng p = ((Marker) overlays.get(i)).getPosition();
                double px = mapView.getWidth() / 2 + (Math.toRadians(p.longitude) * R - cx) / metresPerPixel;
                double py = mapView.getHeight() / 2 - (MapStatusUpdate.mercatorY(p.latitude) * R - cy) / metresPerPixel;
                if (Math.hypot(px - x, py - y) <= 30) {
                    markerClickListener.onMarkerClick((Marker) overlays.get(i));
                    return;
                }
            }
        }
        if (mapClickListener != null) {
            double mx = cx + (x - mapView.getWidth() / 2) * metresPerPixel;
            double my = cy - (y - mapView.getHeight() / 2) * metresPerPixel;
            mapClickListener.onMapClick(new LatLng(Math.toDegrees(2 * Math.atan(Math.exp(my / R)) - Math.PI / 2), Math.toDegrees(mx / R)));
        }
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (loaded) {
            callback.onMapLoaded();
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mapStatusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
        if (mapStatusChangeListener != null) {
            mapStatusChangeListener.onMapStatusChangeStart(mapStatus);
            mapStatusChangeListener.onMapStatusChange(mapStatus);
            mapStatusChangeListener.onMapStatusChangeFinish(mapStatus);
        }
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay(this);
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        mapView.addView(window.view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    public void clear() {
        overlays.clear();
        hideInfoWindow();
    }
}
