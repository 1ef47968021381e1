package welrelia.com.oa.ui.Fragment.activity.task;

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
import com.baidu.mapapi.model.LatLng;
import com.umeng.analytics.MobclickAgent;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ShowToast;

/**
 * 任务地点:定位或在地图上点选位置,返回 longitude / latitude / address
 */
public class SelectLoctionActivity extends BaseActivity {
    private static String TAG = "SelectLoctionActivity";
    private MapView mapView;
    private BaiduMap map;
    private EditText etAddress;
    private LocationClient mLocationClient;
    private LatLng point;//选中的位置

    @Override
    protected int initContentView() {
        return R.layout.activity_select_loction;
    }

    @Override
    protected void initData() {
        setTitleText("选择位置");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleRight("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOk();
            }
        });
        mapView = (MapView) findViewById(R.id.select_mapview);
        etAddress = (EditText) findViewById(R.id.et_address);
        map = mapView.getMap();

        //先显示当前已知的位置
        if (!TextUtils.isEmpty(MyApplication.weidu) && !TextUtils.isEmpty(MyApplication.jingdu)) {
            showPoint(new LatLng(Double.parseDouble(MyApplication.weidu), Double.parseDouble(MyApplication.jingdu)));
            etAddress.setText(MyApplication.city);
        }
        //在地图上点选位置
        map.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                showPoint(latLng);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        findViewById(R.id.tv_relocate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLocationClient.start();
            }
        });
        setBaiduLBS();
    }

    /**
     * 标记并居中显示位置
     */
    private void showPoint(LatLng latLng) {
        point = latLng;
        map.clear();
        map.addOverlay(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.my_position_icon)));
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(16).build()));
    }

    private void selectOk() {
        String address = etAddress.getText().toString().trim();
        if (point == null) {
            ShowToast.show(this, "请在地图上选择位置");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ShowToast.show(this, "请输入地址");
            return;
        }
        //任务指派提交时读取的地址
        MyApplication.city = address;
        Intent intent = new Intent();
        intent.putExtra("longitude", String.valueOf(point.longitude));
        intent.putExtra("latitude", String.valueOf(point.latitude));
        intent.putExtra("address", address);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 百度定位
     */
    private void setBaiduLBS() {
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                mLocationClient.stop();
                LogUtils.d(TAG, "经度" + location.getLongitude() + "维度" + location.getLatitude());
                showPoint(new LatLng(location.getLatitude(), location.getLongitude()));
                if (location.getAddrStr() != null) {
                    etAddress.setText(location.getAddrStr());
                }
            }
        });
        mLocationClient.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        mLocationClient.stop();
        mapView.onDestroy();
        super.onDestroy();
    }
}
