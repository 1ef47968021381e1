package welrelia.com.oa.ui.Fragment.activity.punchcard;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.ui.Fragment.activity.attendancegroup.BinDingActivity;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.utils.ShowToast;

/**
 * 选择考勤地点: 定位到当前位置, 点击地图可改选, 下一步绑定班次(BinDingActivity)
 */
public class CeSshiPIO extends BaseActivity {
    /**
     * Only one marker is ever on the map: the previous one is removed before a new one is added.
     */
    private MapView pioMapview;
    private EditText etPioAddress;
    private BaiduMap map;
    private LocationClient mLocationClient;
    private Overlay marker;
    private LatLng point;

    @Override
    protected int initContentView() {
        return R.layout.activity_ce_sshi_pio;
    }

    @Override
    protected void initData() throws ParseException {
        MyApplication.addshit(this);
        pioMapview = (MapView) findViewById(R.id.pio_mapview);
        etPioAddress = (EditText) findViewById(R.id.et_pio_address);
        map = pioMapview.getMap();
        setTitleText("选择考勤地点");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleRight("下一步", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBinDing();
            }
        });
        map.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                setPoint(latLng);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates are requested in bd09ll, the system the map draws in, so a fix can be used
        // as a marker position directly.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopped on the first callback: one fix is enough to seed the address and the
                // marker, and map taps take over after that.
                mLocationClient.stop();
                if (location == null) {
                    return;
                }
                // The located address only fills an empty field, so an address the user has typed
                // is never overwritten.
                if (TextUtils.isEmpty(etPioAddress.getText().toString().trim()) && !TextUtils.isEmpty(location.getAddrStr())) {
                    etPioAddress.setText(location.getAddrStr());
                }
                int type = location.getLocType();
                // Only these three result types are treated as a position; any other type leaves
                // point unset.
                boolean located = type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                        || type == BDLocation.TypeOffLineLocation;
                // A late fix does not replace a point the user has already tapped.
                if (point == null && located) {
                    setPoint(new LatLng(location.getLatitude(), location.getLongitude()));
                }
            }
        });
        mLocationClient.start();
    }

    //在地图上标出所选地点
    private void setPoint(LatLng latLng) {
        point = latLng;
        if (marker != null) {
            marker.remove();
        }
        marker = map.addOverlay(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.punch_card2x)));
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(16).build()));
    }

    private void toBinDing() {
        // point stays null until the first usable fix or a map tap.
        if (point == null) {
            ShowToast.show(this, "正在定位,请稍候或点击地图选择地点");
            return;
        }
        String address = etPioAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ShowToast.show(this, "请填写考勤地址");
            return;
        }
        Intent intent = new Intent(this, BinDingActivity.class);
        // "list" is passed through unchanged from the intent that opened this screen.
        intent.putExtra("list", getIntent().getSerializableExtra("list"));
        intent.putExtra("address", address);
        // The address text is sent as both "address" and "name".
        intent.putExtra("name", address);
        // Longitude goes under "jingdu" and latitude under "weidu", both as decimal strings.
        intent.putExtra("jingdu", String.valueOf(point.longitude));
        intent.putExtra("weidu", String.valueOf(point.latitude));
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pioMapview.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pioMapview.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the client here as well, in case no fix arrived before the screen closed.
        mLocationClient.stop();
        pioMapview.onDestroy();
    }
}
