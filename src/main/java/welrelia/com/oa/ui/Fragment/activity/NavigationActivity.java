/*
 * Shows one location on a map as a custom marker, centred at zoom 16, with labels taken from the
 * intent, and overlays polygon fences fetched from the server. initData reads the address,
 * coordinate and type extras, starts the fence request, builds the marker from an inflated layout
 * and moves the map. When the response arrives, each fence's point strings are parsed into the
 * shared pt list and drawn by addfence, one polygon per fence. The map view's lifecycle is
 * forwarded from onResume, onPause and onDestroy.
 */
package welrelia.com.oa.ui.Fragment.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.BaiDuMap;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.model.Fanceinfo;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;

public class NavigationActivity extends BaseActivity {
    private MapView mapView;
    private BaiduMap map;
    private TextView textView;
    /**
     * Working buffer for the fence being drawn; it is cleared and refilled for each fence before
     * addfence reads it.
     */
    ArrayList<LatLng> pt = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_navigation;
    }

    @Override
    protected void initData() {
        // Registers this activity with the application's list of activities.
        MyApplication.add(this);
        setTitleText("轨迹详情");

        this.setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationActivity.this.finish();
            }
        });
        String address = getIntent().getStringExtra(BaiDuMap.ADDRESS);
        // Missing coordinate extras default to 0, which places the marker at latitude 0, longitude
        // 0.
        double longitude = getIntent().getDoubleExtra(BaiDuMap.LONGITUDE, 0);
        double latitude = getIntent().getDoubleExtra(BaiDuMap.LATITUDE, 0);
        // The response callback runs later and draws onto map, which is assigned further down in
        // this method.
        requst();
        // The marker icon is built from this inflated layout, so its texts must be set before
        // fromView runs below.
        View v = View.inflate(this, R.layout.loction, null);
        textView = (TextView) v.findViewById(R.id.adadsadsads);
        TextView tv = (TextView) v.findViewById(R.id.tv_new_type);
        String Type = getIntent().getStringExtra(TransfParams.TYPE);
        // Type "1" and "2" choose the label text; any other value leaves the layout's own text.
        if ("1".equals(Type)) tv.setText("事件上报");
        else if ("2".equals(Type)) tv.setText("事件草稿");
        // Without an address the text view is hidden, so the marker shows only the type label.
        if (address != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(address);
        } else textView.setVisibility(View.GONE);
        textView.setText(address);
        mapView = (MapView) findViewById(R.id.mapview);
        map = mapView.getMap();
        LatLng point = new LatLng(latitude, longitude);
        // Centres the map on the given point at zoom level 16.
        MapStatusUpdate mapstatus = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(16).build());
        map.setMapStatus(mapstatus);
        // Turns the inflated layout, with the texts set above, into the marker's icon.
        final BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(v);
        final OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
        map.addOverlay(option);
        bitmap.recycle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is told about each lifecycle step; here it releases its own resources along
        // with the activity.
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        //为mapview控制生命周期
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        mapView.onPause();
    }

    private void requst() {
        // The URL path carries the user id, a team value, a timestamp and an access token that
        // MyApplication.getMD5 derives from the timestamp. The team value is looked up under a key
        // that is itself read from preferences under Max_organize.
        String weburl = "http://xtjj.example/index.php?s=/App/Orbit/getFence/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "")
                + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.d("历史轨迹" + weburl);
        OkHttpUtils.get().url(weburl).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // The response is parsed with Gson into Fanceinfo; only a result of 1 leads to
                // drawing.
                Fanceinfo fanceinfo = MyApplication.getGson().fromJson(response, Fanceinfo.class);
                if (fanceinfo.getResult() == 1) {
                    List<Fanceinfo.FenceBean> fence = fanceinfo.getFence();
                    for (int i = 0; i < fence.size(); i++) {
                        List<String> points = fence.get(i).getPoints();
                        // Clearing here keeps the points of one fence from mixing into the next
                        // polygon.
                        pt.clear();
                        for (int j = 0; j < points.size(); j++) {
                            // Each point is "first,second": the second part becomes longitude and
                            // the first latitude, so "30.5,114.3" yields LatLng(30.5, 114.3).
                            String[] split = points.get(j).split(",");
                            double jingdu = Double.valueOf(split[1]);
                            double weidu = Double.valueOf(split[0]);
                            pt.add(new LatLng(weidu, jingdu));
                        }
                        // Called once per fence, so each fence becomes its own polygon overlay.
                        addfence();
                    }

                }
            }
        });
    }

    private void addfence() {
        LogUtils.d("welan" + pt.size());
        // A fence with no points is skipped, so no empty polygon is added.
        if (pt.size() > 0) {
            LogUtils.d("welan进来了");
            OverlayOptions polygonOption = new PolygonOptions()
                    .points(pt)
                    .stroke(new Stroke(6, Color.parseColor("#88790316")))
                    .fillColor(Color.parseColor("#5521F9E7"));
            map.addOverlay(polygonOption);
        }
    }
}
