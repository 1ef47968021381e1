package welrelia.com.oa.clusterutil.clustering;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Groups the items that lie within about 100 screen pixels of each other (a grid at the current zoom) into one numbered marker
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {
    private static final int GRID_PIXELS = 100;
    private final Context mContext;
    private final BaiduMap mMap;
    private final List<T> mItems = new ArrayList<>();
    private final Map<Marker, Cluster<T>> mMarkers = new HashMap<>();
    private OnClusterClickListener<T> mClusterClickListener;
    private OnClusterItemClickListener<T> mItemClickListener;

    public ClusterManager(Context context, BaiduMap map) {
        mContext = context;
        mMap = map;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        mClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    public void clearItems() {
        mItems.clear();
        cluster();
    }

    public void addItems(Collection<T> items) {
        mItems.addAll(items);
        cluster();
    }

    private void cluster() {
        for (Marker marker : mMarkers.keySet()) {
            marker.remove();
        }
        mMarkers.clear();
        double cell = GRID_PIXELS * 360.0 / (256 * Math.pow(2, mMap.getMapStatus().zoom));
        Map<String, StaticCluster<T>> grid = new HashMap<>();
        for (T item : mItems) {
            LatLng p = item.getPosition();
            double y = Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(p.latitude) / 2)));
            String key = Math.floor(p.longitude / cell) + ":" + Math.floor(y / cell);
            StaticCluster<T> c = grid.get(key);
            if (c == null) {
                grid.put(key, c = new StaticCluster<>());
            }
            c.items.add(item);
        }
        for (StaticCluster<T> c : grid.values()) {
            BitmapDescriptor icon = c.getSize() == 1 ? c.items.get(0).getBitmapDescriptor() : clusterIcon(c.getSize());
            Marker marker = (Marker) mMap.addOverlay(new MarkerOptions().position(c.getPosition()).icon(icon));
            mMarkers.put(marker, c);
        }
    }

    private BitmapDescriptor clusterIcon(int size) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#CC3F8CF4"));
        TextView view = new TextView(mContext);
        view.setBackground(circle);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setText(String.valueOf(size));
        int px = (int) (40 * mContext.getResources().getDisplayMetrics().density);
        view.setWidth(px);
        view.setHeight(px);
        return BitmapDescriptorFactory.fromView(view);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> c = mMarkers.get(marker);
        if (c == null) {
            return false;
        }
        if (c.getSize() == 1) {
            return mItemClickListener != null && mItemClickListener.onClusterItemClick(c.getItems().iterator().next());
        }
        return mClusterClickListener != null && mClusterClickListener.onClusterClick(c);
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        final List<T> items = new ArrayList<>();

        @Override
        public LatLng getPosition() {
            double lat = 0, lng = 0;
            for (T item : items) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            return new LatLng(lat / items.size(), lng / items.size());
        }

        @Override
        public int getSize() {
            return items.size();
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }
    }
}
