/*
 * Shows people's live positions as clustered markers on a Baidu map, with fence polygons and a
 * unit picker. The map's load callback starts requestUnit, which fills the unit spinner; a spinner
 * selection, or a company with no child units, calls requestRealTimeLocation. That call turns the
 * response into location beans in list, rebuilds cluster items through addMarkers, draws fences
 * with addfence and fits the view with SetLngLatBound. Tapping a cluster opens a member list, and
 * tapping a single marker opens a detail window with call, message and trajectory actions. A
 * second URL-based path (requstUnit, requst, request) drives the same list, cluster manager and
 * fence drawing from its own unit spinner listener.
 */
package welrelia.com.oa.ui.Fragment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.ConstantRongIM;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.inspection.RealTimeSuperviseBean;
import welrelia.com.oa.bean.inspection.SubUnitInfo;
import welrelia.com.oa.clusterutil.clustering.Cluster;
import welrelia.com.oa.clusterutil.clustering.ClusterItem;
import welrelia.com.oa.clusterutil.clustering.ClusterManager;
import welrelia.com.oa.model.Fanceinfo;
import welrelia.com.oa.model.LocBean;
import welrelia.com.oa.model.Locinfo;
import welrelia.com.oa.model.UnitInfo;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.activity.trajectory.TrajectoryActivity;
import welrelia.com.oa.ui.Fragment.adapter.trajectory.LocAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PoppupUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OnMapLoadedCallback so that data loading waits for the map to finish loading; see
 * onMapLoaded.
 */
public class CeShiActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback {


    /**
     * Taken from mapView in initData; all overlays, info windows and camera moves go through this
     * object.
     */
    BaiduMap mBaiduMap;
    @BindView(R.id.ceshimapview)
    MapView mapView;
    /**
     * Registered in initData as the map's status-change and marker-click listener; addMarkers
     * rebuilds its item set from list each time fresh data arrives.
     */
    private ClusterManager<MyItem> mClusterManager;

    /**
     * Last location payload. requestRealTimeLocation gives it a new DataBean before calling
     * addMarkers, and request() replaces it before addMarkers, so it already holds data by the
     * time any cluster can be tapped.
     */
    private Locinfo mlocinfo = new Locinfo();
    private String weidu;
    private String jingdu;


    @Override
    protected int initContentView() {
        return R.layout.activity_ce_shi;
    }

    private static String TAG = "CeShiActivity";
    /**
     * Filled on each single-marker tap by splitting that marker's loc_time, then read when the
     * trajectory button is pressed.
     */
    private String[] data;
    private String year = "";
    private String month = "";
    private String day = "";

    private InfoWindow mInfoWindow;
    MapStatus ms;
    private ListView listView;

    /**
     * Created lazily by whichever of requestRealTimeLocation or requestUnit runs first, then
     * shared by both.
     */
    private RetrofitService restService;

    /**
     * MapView must be told about the activity lifecycle, so destroy, pause and resume are
     * forwarded to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Sets up the map and its listeners only; no data is requested here, because onMapLoaded
     * starts the first request once the map is ready.
     */
    @Override
    protected void initData() throws ParseException {
        weidu = MyApplication.weidu;
        jingdu = MyApplication.jingdu;
        setTitleText("实时督查");

        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBaiduMap = mapView.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);

        // The cluster manager needs the BaiduMap instance, so it is built after getMap() and then
        // handed the map's status-change events.
        mClusterManager = new ClusterManager<>(this, mBaiduMap);
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);

        // During a gesture the map asks its parent views not to intercept touches, so an enclosing
        // scrolling container does not take over a pan; on ACTION_UP interception is allowed
        // again. Returning false lets the map still handle the event itself.
        mapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mapView.requestDisallowInterceptTouchEvent(false);
                } else {
                    mapView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        // Marker taps are passed to mClusterManager, which has the cluster and item listeners set
        // further down.
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
        // A tap on empty map closes whatever info window is open; POI taps return false and are
        // not consumed.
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
        // On a cluster tap, the shared locBeans list is refilled from the cluster's members, shown
        // in a ListView inside an info window at the cluster's position, and the map is
        // re-targeted on that point. Returns true to mark the tap as handled.
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            @Override
            public boolean onClusterClick(Cluster<MyItem> cluster) {
                // Read only for the log line that follows.
                List<Locinfo.DataBean.LocationBean> location = mlocinfo.getData().getLocation();
                LogUtils.d(TAG, "获取点击的聚合点的坐标" + location.toString());
                View view = View.inflate(CeShiActivity.this, R.layout.loc_item, null);
                // The adapter wraps locBeans itself, so refilling that list below changes what the
                // adapter shows without creating a new list.
                LocAdapter locAdapter = new LocAdapter(CeShiActivity.this, CeShiActivity.this, locBeans);
                listView = (ListView) view.findViewById(R.id.loc_listview);
                view.findViewById(R.id.lluy);
                TextView tvnum = (TextView) view.findViewById(R.id.tvnum);
                Collection<MyItem> items = cluster.getItems();

                // Clearing first keeps members of a previously tapped cluster out of this window.
                locBeans.clear();
                for (MyItem item : items) {
                    // Reads the bundle keys written in addMarkers; a key spelled differently there
                    // would come back as null here.
                    LocBean locBean = new LocBean(item.mBundle.getString("name"), item.mBundle.getString("adder"),
                            item.mBundle.getString("loc_time"), item.mBundle.getString("id"),
                            item.mBundle.getString("phone"), item.mBundle.getString("uid"));
                    locBeans.add(locBean);
                    locAdapter.notifyDataSetChanged();

                }
                // The header count is the cluster's item count, e.g. a cluster of 4 markers gives
                // a count of 4.
                tvnum.setText("队员(" + items.size() + ")人");
                locAdapter.notifyDataSetChanged();
                LogUtils.d(TAG, "实时定位" + locBeans.size());
                listView.setAdapter(locAdapter);
                locAdapter.notifyDataSetChanged();


                InfoWindow.OnInfoWindowClickListener listener = null;
                listener = new InfoWindow.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick() {

                    }
                };

                LatLng ll = cluster.getPosition();

                // The third argument is the window's vertical offset in pixels, so the list window
                // sits 70 px off the cluster point.
                mInfoWindow = new InfoWindow(view, ll, -70);


                locAdapter.notifyDataSetChanged();
                mBaiduMap.showInfoWindow(mInfoWindow);
                // The new status sets only the target, moving the view onto the tapped cluster.
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll);

                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                return true;
            }
        });

        // On a single-marker tap, builds a detail window from the item's bundle with call and
        // trajectory buttons and shows it 200 px off the marker. Any exception in the block, such
        // as a loc_time that is null or has fewer than three '-' parts, ends the handler without
        // showing the window. Returns false.
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem myItem) {
                String name = myItem.mBundle.getString("name");

                try {
                    InfoWindow.OnInfoWindowClickListener listener = null;
                    Bundle extraInfo = myItem.mBundle;
                    final String time = extraInfo.getString("loc_time");
                    String address = extraInfo.getString("adder");
                    String name1 = extraInfo.getString("name");
                    String id = extraInfo.getString("id");
                    String uid = extraInfo.getString("uid");
                    String phone = extraInfo.getString("phone");

                    View view1 = View.inflate(CeShiActivity.this, R.layout.cesh_infowind, null);

                    TextView tvtime = (TextView) view1.findViewById(R.id.item_time);
                    TextView item_add = (TextView) view1.findViewById(R.id.item_add);
                    LinearLayout item_llym = (LinearLayout) view1.findViewById(R.id.item_lly);
                    TextView tvpancf = (TextView) view1.findViewById(R.id.tvpancf);
                    TextView tv_call = (TextView) view1.findViewById(R.id.tv_call);
                    TextView tv_weizhi = (TextView) view1.findViewById(R.id.tv_weizhi);
                    tvtime.setText("位置：" + address);
                    item_add.setText("最后上报时间: " + time);
                    // For a time shaped like "Y-M-D h:m:s", split("-") gives ["Y", "M", "D
                    // h:m:s"], and the day keeps only the part before the space, "D".
                    data = time.split("-");
                    year = data[0];
                    month = data[1];
                    day = data[2].split(" ")[0];
                    tvpancf.setText(extraInfo.getString("name"));

                    tv_call.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes this marker's phone, id and name to the contact popup,
                            // anchored on the call button.
                            showpopm(tv_call, phone, id, name1);


                        }
                    });
                    tv_weizhi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The date extras come from the activity fields at click time, which
                            // hold the values of the most recently tapped marker; "online" is
                            // always sent as "1".
                            startActivity(new Intent(CeShiActivity.this, TrajectoryActivity.class)
                                    .putExtra("uid", uid).putExtra("nian", year).putExtra("yue", month)
                                    .putExtra("day", day).putExtra("online", "1"));
                        }
                    });

                    listener = new InfoWindow.OnInfoWindowClickListener() {
                        @Override
                        public void onInfoWindowClick() {
                            mBaiduMap.hideInfoWindow();
                        }
                    };
                    LatLng ll = myItem.getPosition();

                    // Larger offset than the cluster window's -70, placing this detail window 200
                    // px from the marker.
                    mInfoWindow = new InfoWindow(view1, ll, -200);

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
     * Opens a popup anchored on tv with dismiss, dial, chat and SMS actions for the given phone s,
     * user id and name. Each action closes the popup first. Despite their ids, tvJingxin is the
     * dial action and tvPhone the chat action, matching the texts set below.
     */
    public void showpopm(TextView tv, final String s, final String id, final String name) {

        View view = PoppupUtils.showPopupWindow(this, R.layout.lianxi_pop, -1, -2, true, getWindowManager(), getWindow(), tv);

        TextView tvJingxin = (TextView) view.findViewById(R.id.tv_jingxin);
        TextView tvPhone = (TextView) view.findViewById(R.id.tv_phone);

        TextView tvdimiss = (TextView) view.findViewById(R.id.tv_shift_dismiss);
        TextView tvmsg = (TextView) view.findViewById(R.id.tv_msg);
        tvmsg.setVisibility(View.VISIBLE);
        tvJingxin.setText("给他打电话");
        tvPhone.setText("给他发警信");


        tvdimiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PoppupUtils.popDismiss();
            }
        });

        tvJingxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PoppupUtils.popDismiss();
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                Intent intent = new Intent("android.intent.action.DIAL");
                Uri data = Uri.parse("tel:" + s);
                intent.setData(data);
                startActivity(intent);
            }
        });
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PoppupUtils.popDismiss();
                // Chat only starts when RongIM has an instance; the conversation target is
                // ConstantRongIM.getPreId() followed by the user id.
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().startPrivateChat(CeShiActivity.this, ConstantRongIM.getPreId() + id, name);

                }
            }
        });
        tvmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PoppupUtils.popDismiss();
                // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the same
                // number used for dialing.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + s));
                startActivity(intent);
            }
        });


    }


    /**
     * Activity-level touches that no view handled: ACTION_UP reports not handled and every other
     * action reports handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            return false;
        }


        return true;
    }


    /**
     * A cluster point carrying a position, a label and the bundle read by the click listeners. It
     * is an inner class so getBitmapDescriptor can inflate views with the activity as context.
     */
    public class MyItem implements ClusterItem {
        private LatLng mPosition;
        private String name;
        private String adder;
        private String loc_time;
        private Bundle mBundle;

        public MyItem(LatLng latLng, String name, String adder, String loc_time, Bundle bundle) {
            mPosition = latLng;
            this.name = name;
            this.adder = adder;
            this.loc_time = loc_time;
            mBundle = bundle;
        }


        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        /**
         * Inflates a new marker layout on every call and turns it into a bitmap, so each marker's
         * icon shows that person's name as text.
         */
        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            View view = View.inflate(CeShiActivity.this, R.layout.item_lon, null);
            TextView icon_title = (TextView) view.findViewById(R.id.icon_title);
            icon_title.setText(name);
            BitmapDescriptor fromView = BitmapDescriptorFactory.fromView(view);
            return fromView;
        }

        public Bundle getBundle() {
            return mBundle;
        }
    }


    ArrayList<LatLng> pt = new ArrayList<>();

    private ArrayList<Locinfo.DataBean.LocationBean> list = new ArrayList<>();

    /**
     * Entry point for data loading once the map is ready. Any exception thrown while starting
     * requestUnit is dropped, leaving the map without markers.
     */
    @Override
    public void onMapLoaded() {
        mBaiduMap.hideInfoWindow();

        try {
            requestUnit();
        } catch (Exception e) {

        }
    }

    /**
     * Pause and resume are forwarded to MobclickAgent for analytics as well as to the MapView.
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

    /**
     * Backing list for the cluster popup's LocAdapter; it is cleared and refilled on each cluster
     * tap.
     */
    ArrayList<LocBean> locBeans = new ArrayList<>();


    /**
     * Fetches online users for nCompanyId; nGetChild is 1 only for the "all" entry of a level-2
     * company. Integer.valueOf throws NumberFormatException, before any request is sent, when the
     * stored user id is not numeric. Work runs on the io scheduler and results arrive on the main
     * thread, so onNext can change the map and views directly.
     */
    private void requestRealTimeLocation(int nCompanyId, int nGetChild) {

        if (null == restService) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        restService.getService().getOnlineUsers(nCompanyId, Integer.valueOf(MyApplication.getUserId_2()), nGetChild)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtils.e(TAG, throwable.getMessage());
                        Toast.makeText(CeShiActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtils.i(TAG, s);
                        // A body that fails to parse shows the parser's message and returns,
                        // leaving the current markers and fences as they are.
                        RealTimeSuperviseBean bean = new RealTimeSuperviseBean();
                        try {
                            bean = MyApplication.getGson().fromJson(s, RealTimeSuperviseBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(CeShiActivity.this, e.getMessage());
                            return;
                        }

                        // A non-200 code shows the server's message and moves the view to the
                        // default coordinates at zoom 16 without clearing markers.
                        if (bean.getCode() != 200) {
                            ToastUtils.showLong(CeShiActivity.this, bean.getMsg());
                            ms = new MapStatus.Builder().target(new LatLng(Constant.DEFAULT_LATITUDE, Constant.DEFAULT_LONGITUDE)).zoom(16).build();
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
                            return;
                        }
                        // An empty result gets the same default view as an error, but with no
                        // message.
                        if (bean.getCount() == 0) {
                            ms = new MapStatus.Builder().target(new LatLng(Constant.DEFAULT_LATITUDE, Constant.DEFAULT_LONGITUDE)).zoom(16).build();
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
                            return;
                        }

                        List<Locinfo.DataBean.LocationBean> location = new ArrayList<>();
                        for (RealTimeSuperviseBean.DataBean.UsersBean item : bean.getData().getUsers()) {
                            // Users whose lat or lng is empty or shorter than 5 characters are
                            // skipped: "1.23" (4 characters) is dropped, "30.12" is kept.
                            if (TextUtils.isEmpty(item.getLat()) || TextUtils.isEmpty(item.getLng())
                                    || item.getLat().length() < 5 || item.getLng().length() < 5) {
                                continue;
                            }
                            Locinfo.DataBean.LocationBean loc = new Locinfo.DataBean.LocationBean();
                            loc.setAdder(item.getAddress());
                            loc.setId(String.valueOf(item.getId()));
                            loc.setLatitude(Double.parseDouble(item.getLat()));
                            loc.setLongitude(Double.parseDouble(item.getLng()));
                            loc.setLoc_time(item.getLocTime());
                            loc.setName(item.getName());
                            // Both uid and id come from the same user id, so the trajectory screen
                            // and the chat target use the same value.
                            loc.setUid("" + item.getId());
                            loc.setPhone(item.getMobile());

                            location.add(loc);
                        }


                        // The filtered list is stored both in mlocinfo and in list; addMarkers
                        // reads list to rebuild the cluster items.
                        Locinfo.DataBean data = new Locinfo.DataBean();
                        data.setLocation(location);
                        mlocinfo.setData(data);
                        list.clear();
                        list.addAll(location);
                        addMarkers();
                        // Clears the map's overlays after the items are rebuilt, so fence polygons
                        // from an earlier selection do not pile up under the new ones.
                        mBaiduMap.clear();
                        // 画围栏
                        if (bean.getData().getFences().size() > 0) {
                            List<RealTimeSuperviseBean.DataBean.FencesBean> myFences = bean.getData().getFences();

                            for (int i = 0; i < myFences.size(); i++) {

                                List<RealTimeSuperviseBean.DataBean.FencesBean.PointBean> myPoints = MyApplication.getGson().
                                        fromJson(myFences.get(i).getPoints(), new TypeToken<List<RealTimeSuperviseBean.DataBean.FencesBean.
                                                PointBean>>() {
                                        }.getType());
                                ArrayList<LatLng> pt = new ArrayList<LatLng>();

                                for (int j = 0; j < myPoints.size(); j++) {

                                    double jingdu = Double.parseDouble(myPoints.get(j).getLng());
                                    double weidu = Double.parseDouble(myPoints.get(j).getLat());

                                    pt.add(new LatLng(weidu, jingdu));

                                }
                                addfence(pt);
                            }
                        }
                        // Runs last so the view fits the users just loaded.
                        SetLngLatBound();
                    }
                });
    }


    /**
     * Team value from the requstUnit spinner; request() and requst() append it to their URLs as
     * search_team.
     */
    private String unitTeam = "";

    /**
     * Location request for the URL-based path. The team segment is a double preference lookup: the
     * value stored under Max_organize is used as the key of a second read. The access_token
     * segment is derived from a timestamp by MyApplication.getMD5.
     */
    private void request() {

        String loc = PreferenceUtils.getString(CeShiActivity.this, UserSP.BASE_URL);
        loc = "http://oa.example/index.php?" + Constant.loc;
        loc += "/uid/" + PreferenceUtils.getString(CeShiActivity.this, UserSP.USERID) +
                "/team/" + PreferenceUtils.getString(MyApplication.getInstance(), PreferenceUtils.getString(MyApplication.getInstance(), UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis()) + "/search_team/" + unitTeam;
        // 日志中隐去访问令牌
        LogUtils.d(TAG, "实时定位" + loc.replaceAll("/access_token/[^/]*", "/access_token/***"));

        OkHttpUtils.get().url(loc).build().execute(new StringCallback() {
            public void onError(Request request, Exception e) {
                LogUtils.d(TAG, "实时定位错误：" + e.getMessage());
            }

            public void onResponse(String s) {

                LogUtils.d(TAG, "实时定位回应：" + s);
                // The response replaces mlocinfo entirely, and only status 1 changes the map. An
                // empty location list clears the items and shows the default centre. Otherwise the
                // markers are rebuilt and the view centres on the first location at zoom 21.
                // Exceptions in this branch are dropped.
                mlocinfo = MyApplication.getGson().fromJson(s, Locinfo.class);

                if (mlocinfo.getStatus() == 1) {


                    try {
                        if (mlocinfo.getData() == null || mlocinfo.getData().getLocation() == null || mlocinfo.getData().getLocation().size() <= 0) {

                            mClusterManager.clearItems();
                            Toast.makeText(CeShiActivity.this, "该单位无定位信息", Toast.LENGTH_SHORT).show();
                            ms = new MapStatus.Builder().target(new LatLng(Constant.DEFAULT_LATITUDE, Constant.DEFAULT_LONGITUDE)).build();
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
                        } else {

                            list.clear();
                            List<Locinfo.DataBean.LocationBean> location = mlocinfo.getData().getLocation();
                            list.addAll(location);

                            addMarkers();
                            double latitude = location.get(0).getLatitude();


                            double longitude = location.get(0).getLongitude();
                            ms = new MapStatus.Builder().target(new LatLng(latitude, longitude)).zoom(21).build();
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));


                        }
                    } catch (Exception e) {

                    }
                }
            }
        });

    }


    /**
     * Rebuilds every cluster item from list, clearing first so no stale points stay; an empty list
     * leaves the manager empty. Coordinates, id, uid and phone are stored as strings through + "",
     * so a null id, uid or phone becomes the text "null", while name, address and time are stored
     * as they are. Items are added in one addItems call.
     */
    public void addMarkers() {

        mClusterManager.clearItems();

        if (list.size() > 0) {
            List<MyItem> items = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                Locinfo.DataBean.LocationBean bean = list.get(i);
                Bundle bundle = new Bundle();
                LatLng latLng = new LatLng(bean.getLatitude(), bean.getLongitude());
                String name = bean.getName();
                String adder = bean.getAdder();
                String loc_time = bean.getLoc_time();
                bundle.putString("name", name);
                bundle.putString("adder", adder);
                bundle.putString("loc_time", loc_time);
                bundle.putString("lat", bean.getLatitude() + "");
                bundle.putString("lon", bean.getLongitude() + "");
                bundle.putString("id", bean.getId() + "");
                bundle.putString("uid", bean.getUid() + "");
                bundle.putString("phone", bean.getPhone() + "");

                MyItem markerItem = new MyItem(latLng, name, adder, loc_time, bundle);
                items.add(markerItem);
            }
            mClusterManager.addItems(items);
        }

    }

    /**
     * Unit list from requstUnit; its selection listener indexes it by spinner position.
     */
    private List<UnitInfo.UnitBean> unit;
    /**
     * Spinner labels. Both selection listeners index their own source list by spinner position, so
     * the labels must line up one to one with that list.
     */
    private List<String> unitList = new ArrayList<>();

    private ArrayAdapter<String> unitAadapter;
    @BindView(R.id.spinner_unit)
    Spinner unitSpinner;



    /**
     * Loads the company's child units into the spinner, or shows the company's own users directly
     * when it has none. For a level-2 company with children [A, B] the spinner becomes [all, own,
     * A, B], and the first two entries both carry the company id. Setting the adapter makes the
     * Spinner report its initial selection, which triggers the first location request.
     */
    private void requestUnit() {

        if (null == restService) {
            restService = new RetrofitService(Constant.getServerUrl());
        }

        int companyID = MyApplication.getCompanyId();
        restService.getService().getCompanyChildren(companyID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtils.e(TAG, throwable.getMessage());
                        Toast.makeText(CeShiActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtils.i(TAG, s);
                        List<SubUnitInfo> subUnitList = MyApplication.getGson().fromJson(s, new TypeToken<List<SubUnitInfo>>() {
                        }.getType());
                        if (subUnitList.size() > 0) {
                            unitSpinner.setVisibility(View.VISIBLE);
                            if (MyApplication.getCompanyLevel() == 2) {
                                SubUnitInfo unit = new SubUnitInfo();
                                unit.setId(MyApplication.getCompanyId());
                                unit.setName("全部");
                                subUnitList.add(0, unit);
                                SubUnitInfo unit2 = new SubUnitInfo();
                                unit2.setId(MyApplication.getCompanyId());
                                unit2.setName(MyApplication.getCompanyName());
                                subUnitList.add(1, unit2);
                            } else {
                                SubUnitInfo unit2 = new SubUnitInfo();
                                unit2.setId(MyApplication.getCompanyId());
                                unit2.setName(MyApplication.getCompanyName());
                                subUnitList.add(0, unit2);
                            }
                        } else {

                            // With no child units the spinner is never made visible, and the
                            // company's own users load with nGetChild 0.
                            int nCompanyId = MyApplication.getCompanyId();
                            mClusterManager.clearItems();
                            mBaiduMap.clear();
                            requestRealTimeLocation(nCompanyId, 0);
                            return;
                        }

                        for (int i = 0; i < subUnitList.size(); i++) {
                            unitList.add(subUnitList.get(i).getName());
                        }

                        unitAadapter = new ArrayAdapter<String>(CeShiActivity.this, android.R.layout
                                .simple_spinner_item, unitList);
                        unitAadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(unitAadapter);

                        unitSpinner.setOnItemSelectedListener(new AdapterView
                                .OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                // Selecting position 0 at level 2 asks for the company id with
                                // nGetChild 1, while position 1 asks for the same id with 0. Any
                                // other position uses that child unit's own id.
                                int nCompanyId = subUnitList.get(position).getId();
                                mClusterManager.clearItems();
                                mBaiduMap.clear();
                                int nGetChild = 0;
                                if (MyApplication.getCompanyLevel() == 2 && position == 0) {
                                    nGetChild = 1;
                                }
                                requestRealTimeLocation(nCompanyId, nGetChild);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }
                });
    }

    /**
     * Fits the camera to every point in list, using the map view's current pixel size. The
     * resulting zoom is then cut to a whole number and applied again. For example, a fitted zoom
     * of 15.7 becomes 15, one step farther out, which leaves margin around the outermost points.
     */
    private void SetLngLatBound() {

        List<LatLng> points = new ArrayList<LatLng>();
        for (Locinfo.DataBean.LocationBean data : list) {

            LatLng point = new LatLng(data.getLatitude(), data.getLongitude());
            points.add(point);
        }

        LogUtils.i(TAG, "最佳视角所有的点的个数：" + points.size());
        /**
         * 自动缩放地图的最佳视角
         */

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (LatLng p : points) {

            builder = builder.include(p);
        }

        LatLngBounds latlngBounds = builder.build();
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(latlngBounds, mapView.getWidth(), mapView.getHeight());
        mBaiduMap.setMapStatus(u);
        int zoom = (int) mBaiduMap.getMapStatus().zoom;
        LogUtils.i(TAG, "地图当前绽放级别：" + zoom);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(zoom).build()));


    }



    /**
     * Loads units for the URL-based path. When status and result are both 1 the spinner shows the
     * unit names; a different result hides it. A selection stores that unit's team, clears items
     * and overlays, and calls requst for fences and then request for locations.
     */
    private void requstUnit() {

        String orbit = "http://oa.example/index.php?s=" + "/App/Orbit/getUnits/uid/" + PreferenceUtils.getString(CeShiActivity.this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(CeShiActivity.this, PreferenceUtils.getString(CeShiActivity.this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i(TAG, "获取单位列表： " + orbit.replaceAll("/access_token/[^/]*", "/access_token/***"));
        OkHttpUtils
                .get()
                .url(orbit)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtils.i(TAG, "获取单位列表 error " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {


                        LogUtils.i(TAG, "获取单位列表:" + response);
                        UnitInfo unitInfo = MyApplication.getGson().fromJson(response, UnitInfo.class);
                        if (unitInfo.getStatus() == 1) {

                            if (unitInfo.getResult() == 1) {
                                unitSpinner.setVisibility(View.VISIBLE);
                                unit = unitInfo.getUnit();

                                if (unit.size() > 0) {
                                    for (int i = 0; i < unit.size(); i++) {
                                        unitList.add(unit.get(i).getName());
                                    }
                                    LogUtils.i(TAG, "获取单位列表 -- size :" + unitList.size());
                                    unitAadapter = new ArrayAdapter<String>(CeShiActivity.this, android.R.layout
                                            .simple_spinner_item, unitList);
                                    unitAadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    unitSpinner.setAdapter(unitAadapter);

                                    unitSpinner.setOnItemSelectedListener(new AdapterView
                                            .OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                            unitTeam = unit.get(position).getTeam();
                                            mClusterManager.clearItems();
                                            mBaiduMap.clear();
                                            // request() never calls mBaiduMap.clear(), so its
                                            // reply does not erase the fences that requst draws,
                                            // in whichever order the two replies arrive.
                                            requst();
                                            request();
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {
                                        }
                                    });
                                }
                            } else {
                                unitSpinner.setVisibility(View.GONE);
                            }


                        }


                    }

                });

    }

    /**
     * Loads fences for the selected team. Unlike the JSON point objects in
     * requestRealTimeLocation, each point here is an "x,y" string: split[0] becomes the LatLng's
     * first argument and split[1] its second, so "x,y" gives LatLng(x, y). A result of 1 with no
     * fences clears the map.
     */
    private void requst() {
        String fence = "http://oa.example/index.php?s=" + "/App/Orbit/getFence/uid/" + PreferenceUtils.getString(CeShiActivity.this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(CeShiActivity.this, PreferenceUtils.getString(CeShiActivity.this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis()) + "/search_team/" + unitTeam;
        LogUtils.d(TAG, "历史轨迹" + fence.replaceAll("/access_token/[^/]*", "/access_token/***"));
        OkHttpUtils
                .get()
                .url(fence)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                        LogUtils.d(TAG, "历史轨迹" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {

                        Fanceinfo fanceinfo = MyApplication.getGson().fromJson(response, Fanceinfo.class);
                        if (fanceinfo.getResult() == 1) {
                            List<Fanceinfo.FenceBean> fence = fanceinfo.getFence();
                            if (fence.size() > 0) {
                                for (int i = 0; i < fence.size(); i++) {
                                    List<String> points = fence.get(i).getPoints();

                                    ArrayList<LatLng> pt = new ArrayList<LatLng>();

                                    for (int j = 0; j < points.size(); j++) {

                                        String[] split = points.get(j).split(",");
                                        double jingdu = Double.valueOf(split[1]);
                                        double weidu = Double.valueOf(split[0]);

                                        pt.add(new LatLng(weidu, jingdu));

                                    }
                                    addfence(pt);
                                }
                            } else {
                                mBaiduMap.clear();
                            }
                        }
                    }


                });
    }


    /**
     * Draws one polygon per call, with a 10-px outline and a fill in the same colour "#55000000",
     * which is black with alpha 0x55 (about a third opaque). Lists with no points draw nothing.
     */
    private void addfence(ArrayList<LatLng> pt) {

        LogUtils.d(TAG, "welan" + pt.size());
        if (pt.size() > 0) {
            LogUtils.d(TAG, "welan 进来了");
            OverlayOptions ooPolygon = new PolygonOptions()
                    .points(pt)
                    .stroke(new Stroke(10, Color.parseColor("#55000000")))
                    .fillColor(Color.parseColor("#55000000"));
            // 在地图上添加围栏多边形
            mBaiduMap.addOverlay(ooPolygon);
        }
    }
}
