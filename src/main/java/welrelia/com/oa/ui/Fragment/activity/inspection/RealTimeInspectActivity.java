/*
 * Shows team members' reported positions as clustered map markers and opens details for the one
 * tapped. onCreate binds the views, takes the map from MapView and installs a ClusterManager as
 * the map's status-change and marker-click listener. Tapping a cluster rebuilds locBeans from
 * every member's Bundle and shows them as a list in an info window. Tapping a single item shows
 * its name, address and time, with buttons to contact the person or open TrajectoryActivity.
 * MyItem supplies each point's position, marker icon and the Bundle that both handlers read.
 */
package welrelia.com.oa.ui.Fragment.activity.inspection;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.clusterutil.clustering.Cluster;
import welrelia.com.oa.clusterutil.clustering.ClusterItem;
import welrelia.com.oa.clusterutil.clustering.ClusterManager;
import welrelia.com.oa.model.LocBean;
import welrelia.com.oa.model.Locinfo;
import welrelia.com.oa.ui.Fragment.activity.trajectory.TrajectoryActivity;
import welrelia.com.oa.ui.Fragment.adapter.trajectory.LocationAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PoppupUtils;

public class RealTimeInspectActivity extends AppCompatActivity implements BaiduMap.OnMapLoadedCallback {
    private static String TAG = RealTimeInspectActivity.class.getSimpleName();
    @BindView(R.id.baiduMapView)
    MapView mapView;
    /**
     * Taken from mapView in onCreate before any listener is registered on it.
     */
    BaiduMap mBaiduMap;
    MapStatus ms;
    private ClusterManager<MyItem> mClusterManager;
    /**
     * Only one info window is shown at a time; each tap replaces it, and a plain map click hides
     * it.
     */
    private InfoWindow mInfoWindow;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.spinner_unit)
    Spinner spinnerUnit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String weidu;
    private String jingdu;
    /**
     * Pieces of the last tapped item's loc_time after splitting on "-".
     */
    private String[] data;
    private ListView listView;
    /**
     * Shared by every cluster tap: it is cleared and refilled each time, and each new
     * LocationAdapter wraps this same list.
     */
    ArrayList<LocBean> locBeans = new ArrayList<>();
    /**
     * Only read in the cluster handler, and then only for a log line when it is non-null.
     */
    private Locinfo locinfo;
    /**
     * year, month and day are written by the single-item handler and read later by that item's
     * trajectory button. They always reflect the most recently tapped item, which is also the one
     * whose window is showing.
     */
    private String year = "";
    private String month = "";
    private String day = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_time_inspect);
        ButterKnife.bind(this);
        tvTitle.setText("实时督查");
        weidu = MyApplication.weidu;
        jingdu = MyApplication.jingdu;
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBaiduMap = mapView.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);
        mClusterManager = new ClusterManager<>(this, mBaiduMap);
        // Registered as the status-change listener so that the cluster manager sees every pan and
        // zoom of the map.
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        // For every action except ACTION_UP, including CANCEL, this asks parent views not to
        // intercept, so enclosing scroll containers do not take over map drags. Returning false
        // still lets MapView handle the event.
        mapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mapView.requestDisallowInterceptTouchEvent(false);
                } else {
                    mapView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        //实时定位聚合
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
        // Any tap on empty map hides the open info window; POI taps are not consumed.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

        //单击聚合点的方法
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            // Builds a fresh window for each cluster tap; returning true consumes the tap so the
            // map does not handle it further.
            @Override
            public boolean onClusterClick(Cluster<MyItem> cluster) {

                //获取点击的聚合点上的所有信息点
                if (locinfo != null) {
                    List<Locinfo.DataBean.LocationBean> location = locinfo.getData().getLocation();

                    LogUtils.d(TAG, "获取点击的聚合点的坐标" + location.toString());
                }

                final View view = View.inflate(RealTimeInspectActivity.this, R.layout.loc_item, null);
                final LocationAdapter locAdapter = new LocationAdapter(RealTimeInspectActivity.this, RealTimeInspectActivity.this, locBeans);

                listView = view.findViewById(R.id.loc_listview);
                LinearLayout lluy = view.findViewById(R.id.lluy);
                TextView tvnum = view.findViewById(R.id.tvnum);


                Collection<MyItem> items = cluster.getItems();

                // Clearing first keeps members of a previously tapped cluster out of the list.
                // Each LocBean is built from the Bundle keys name, adder, loc_time, id, phone and
                // uid, and a missing key gives null.
                locBeans.clear();
                //遍历聚合点数据
                for (MyItem item : items) {
                    //取出字段
                    LocBean locBean = new LocBean(item.mBundle.getString("name"),
                            item.mBundle.getString("adder"), item.mBundle.getString("loc_time"),
                            item.mBundle.getString("id"),
                            item.mBundle.getString("phone"),
                            item.mBundle.getString("uid")
                    );

                    locBeans.add(locBean);
                    locAdapter.notifyDataSetChanged();
                }


                // The heading counts the cluster's items, so a cluster of 3 reads "队员(3)人".
                tvnum.setText("队员(" + items.size() + ")人");
                locAdapter.notifyDataSetChanged();

                LogUtils.d(TAG, "实时定位" + locBeans.size());
                listView.setAdapter(locAdapter);
                locAdapter.notifyDataSetChanged();

                InfoWindow.OnInfoWindowClickListener listener = null;
                // The window is anchored at the cluster's position; the last constructor argument,
                // -70, is the window's vertical offset from that point.
                final LatLng ll = cluster.getPosition();

                //弹起窗口
                mInfoWindow = new InfoWindow(view, ll, -70);
                locAdapter.notifyDataSetChanged();
                mBaiduMap.showInfoWindow(mInfoWindow);
                // Re-centres the map on the tapped cluster.
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll);
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                return true;
            }
        });

        //点击单个点时的方法
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            // Reads every detail from the item's Bundle rather than from MyItem's own fields.
            @Override
            public boolean onClusterItemClick(MyItem item) {
                //取出字段
                String ss = item.mBundle.getString("name");
                try {


                    Bundle extraInfo = item.mBundle;
                    String time = extraInfo.getString("loc_time");
                    String address = extraInfo.getString("adder");
                    String name = extraInfo.getString("name");
                    final String id = extraInfo.getString("id");
                    final String uid = extraInfo.getString("uid");
                    final String phone = extraInfo.getString("phone");

                    //获取窗口布局

                    View view = View.inflate(RealTimeInspectActivity.this, R.layout.cesh_infowind, null);
                    TextView tvtime = view.findViewById(R.id.item_time);
                    TextView item_add = view.findViewById(R.id.item_add);
                    LinearLayout item_lly = view.findViewById(R.id.item_lly);
                    //显示名字
                    TextView tv = view.findViewById(R.id.tvpancf);
                    TextView tvCall = (TextView) view.findViewById(R.id.tv_call);
                    TextView tv_weizhi = view.findViewById(R.id.tv_weizhi);
                    tvtime.setText("位置：" + address);
                    item_add.setText("最后上报时间: " + time);
                    // Assumes loc_time looks like year-month-day, then a space and a time; the day
                    // is the text before the first space of the third piece. A value with fewer
                    // than two dashes, or a null value, throws here, the catch below absorbs it,
                    // and no window opens.
                    data = time.split("-");
                    year = data[0];
                    month = data[1];
                    day = data[2].split(" ")[0];

                    tv.setText(extraInfo.getString("name"));
                    // The call button opens the contact popup for this item's phone number.
                    tvCall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showpopm(tvCall, phone, id, name);
                        }
                    });

                    tv_weizhi.setOnClickListener(new View.OnClickListener() {
                        // Opens the trajectory screen for this person, on the date split from the
                        // last tapped item, with "online" set to "1".
                        @Override
                        public void onClick(View view) {
                            //带参数跳转
                            startActivity(new Intent(RealTimeInspectActivity.this, TrajectoryActivity.class)
                                    .putExtra("uid", uid)
                                    .putExtra("nian", year)
                                    .putExtra("yue", month)
                                    .putExtra("day", day)
                                    .putExtra("online", "1"));

                        }
                    });

                    InfoWindow.OnInfoWindowClickListener listener = null;
                    listener = new InfoWindow.OnInfoWindowClickListener() {
                        @Override
                        public void onInfoWindowClick() {
                            mBaiduMap.hideInfoWindow();
                        }
                    };
                    LatLng ll = item.getPosition();
                    // Anchored at the single item's position with the same -70 vertical offset
                    // used for clusters.
                    mInfoWindow = new InfoWindow(view, ll, -70);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(ll);
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                } catch (Exception e) {
                }
                return false;
            }
        });
    }

    /**
     * Shows a full-width popup anchored to tv that offers to dial or text s2.
     */
    public void showpopm(TextView tv, final String s2, String id, String name) {


        View popupWindowView = PoppupUtils.showPopupWindow(this, R.layout.lianxi_pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true, getWindowManager(), getWindow(), tv);

        TextView tvJingxin = popupWindowView.findViewById(R.id.tv_jingxin);
        TextView tvPhone = popupWindowView.findViewById(R.id.tv_phone);

        TextView tvdimiss = popupWindowView.findViewById(R.id.tv_shift_dismiss);
        TextView tvmsg = popupWindowView.findViewById(R.id.tv_msg);
        //显示
        tvmsg.setVisibility(View.VISIBLE);

        // The view with id tv_jingxin is labelled as the call option and dials; the view with id
        // tv_phone only dismisses the popup.
        tvJingxin.setText("给他打电话");
        tvPhone.setText("给他发警信");

        //取消
        tvdimiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PoppupUtils.popDismiss();
            }
        });
        //打电话
        tvJingxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PoppupUtils.popDismiss();
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + s2);
                intent.setData(data);
                startActivity(intent);
            }
        });
        //发警信
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PoppupUtils.popDismiss();
            }
        });
        tvmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PoppupUtils.popDismiss();
                // Opens an SMS compose screen addressed to s2.
                Intent intent = new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("smsto:" + s2));
                startActivity(intent);
            }

        });

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            return false;
        }
        return true;
    }

    @Override
    public void onMapLoaded() {
        mBaiduMap.hideInfoWindow();
        ms = new MapStatus.Builder().zoom(16).build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }

    /**
     * An inner (non-static) class, so getBitmapDescriptor can inflate views with the enclosing
     * activity as context.
     */
    public class MyItem implements ClusterItem {
        private LatLng mPosition;
        private String name;
        private String adder;
        private String loc_time;
        private Bundle mBundle;

        /**
         * name labels the marker icon; the click handlers read their text from b.
         */
        public MyItem(LatLng latLng, String name, String adder, String loc_time, Bundle b) {
            mPosition = latLng;
            this.name = name;

            this.adder = adder;
            this.loc_time = loc_time;
            mBundle = b;
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {

            View view = View.inflate(RealTimeInspectActivity.this, R.layout.item_lon, null);
            TextView tv = view.findViewById(R.id.icon_title);
            tv.setText(name);
            return BitmapDescriptorFactory.fromView(view);
        }

        public Bundle getBundle() {
            return mBundle;
        }
    }

    /**
     * MapView does not follow the activity lifecycle by itself, so onPause, onResume and onDestroy
     * are forwarded to it along with the analytics agent.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


}
