package welrelia.com.oa.ui.Fragment.activity.trajectory;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.TrackDetailBean;
import welrelia.com.oa.model.LatitudeLongtudeInfo;
import welrelia.com.oa.model.Trajectorydateinfo;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 工作轨迹地图：一天的轨迹节点（起点、打卡、事件、盘查、停留、终点）按时间标在地图上
 * 传入 "list"（TrajectoryActivity 已查到的节点），或 "uid" 与 "time"（当天 00:00:00）时自己查询 api/Track/GetTrackList
 */
public class TrajectoryLocationActivity extends BaseActivity {
    private static String TAG = "TrajectoryLocationActivity";
    private MapView mapView;
    private BaiduMap map;
    private RetrofitService restService;

    @Override
    protected int initContentView() {
        return R.layout.activity_trajectory_location;
    }

    @Override
    protected void initData() {
        MyApplication.add(this);
        String time = getIntent().getStringExtra("time");
        // The part before the first space (the date) is used both in the title and as the query
        // day. It is empty when no time is passed.
        String day = TextUtils.isEmpty(time) ? "" : time.split(" ")[0];
        setTitleText("轨迹地图 " + day);
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mapView = (MapView) findViewById(R.id.trajectory_map);
        map = mapView.getMap();

        @SuppressWarnings("unchecked")
        ArrayList<Trajectorydateinfo.DataBean> list = (ArrayList<Trajectorydateinfo.DataBean>) getIntent().getSerializableExtra("list");
        // A passed list always wins, even when empty, and then no request is made. An empty list
        // ends in the "暂无轨迹" toast.
        if (list != null) {
            showTrack(list);
        } else {
            // A missing or non-numeric uid fails to parse and falls back to 0.
            int userId = 0;
            try {
                userId = Integer.parseInt(getIntent().getStringExtra("uid"));
            } catch (Exception e) {
            }
            requestTrack(userId, day);
        }
    }

    //查询一天的轨迹节点
    private void requestTrack(int userId, String searchDate) {
        // The service is created lazily, only when the track has to be fetched.
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        // Requests the whole day's time range.
        restService.getService().getTrackList(userId, searchDate, "00:00 - 23:59")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        LogUtils.e(TAG, error.getMessage());
                        ToastUtils.showLong(TrajectoryLocationActivity.this, "网络错误");
                    }

                    @Override
                    public void onNext(String response) {
                        TrackDetailBean bean;
                        try {
                            bean = MyApplication.getGson().fromJson(response, TrackDetailBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(TrajectoryLocationActivity.this, "数据错误");
                            return;
                        }
                        List<Trajectorydateinfo.DataBean> nodes = new ArrayList<>();
                        if (bean != null && bean.getData() != null && bean.getData().getTrackNodeList() != null) {
                            for (TrackDetailBean.DataBean.TrackNodeListBean data : bean.getData().getTrackNodeList()) {
                                Trajectorydateinfo.DataBean node = new Trajectorydateinfo.DataBean();
                                node.setCtime(data.getNodeTime());
                                node.setAddress(data.getNodeContent());
                                try {
                                    // The point field is a JSON string with latitude and
                                    // longitude. If it fails to parse, the node keeps no
                                    // coordinates and showTrack skips it.
                                    LatitudeLongtudeInfo point = MyApplication.getGson().fromJson(data.getPoint(), LatitudeLongtudeInfo.class);
                                    node.setLatitude(point.getLatitude());
                                    node.setLongitude(point.getLongitude());
                                } catch (Exception e) {
                                }
                                // Server node types are remapped to the codes nodeName
                                // understands, e.g. server 2 becomes "3" and server 3 becomes "2".
                                // Unknown types become "7", which has an empty label. "5" is never
                                // produced here.
                                switch (data.getNodeType()) {
                                    case 1: node.setType("1"); break;
                                    case 2: node.setType("3"); break;
                                    case 3: node.setType("2"); break;
                                    case 4: node.setType("8"); break;
                                    case 5: node.setType("4"); break;
                                    case 6: node.setType("6"); break;
                                    default: node.setType("7"); break;
                                }
                                nodes.add(node);
                            }
                        }
                        showTrack(nodes);
                    }
                });
    }

    //把有位置的节点按顺序标在地图上
    private void showTrack(List<Trajectorydateinfo.DataBean> nodes) {
        // Removes the markers from any earlier call before drawing.
        map.clear();
        final List<LatLng> points = new ArrayList<>();
        for (Trajectorydateinfo.DataBean node : nodes) {
            LatLng point;
            try {
                point = new LatLng(Double.parseDouble(node.getLatitude()), Double.parseDouble(node.getLongitude()));
            } catch (Exception e) {
                continue;
            }
            // 0,0 is treated as having no location.
            if (point.latitude == 0 && point.longitude == 0) {
                continue;
            }
            points.add(point);
            View view = View.inflate(this, R.layout.item_lon, null);
            TextView label = (TextView) view.findViewById(R.id.icon_title);
            String time = node.getCtime() == null ? "" : node.getCtime();
            // For a timestamp such as "yyyy-MM-dd HH:mm:ss", characters 11 to 15 are "HH:mm".
            // Shorter strings are shown as they are.
            if (time.length() >= 16) {
                time = time.substring(11, 16);
            }
            // The number is the position among plotted nodes, so skipped nodes leave no gaps.
            label.setText(points.size() + " " + time + " " + nodeName(node.getType()));
            map.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromView(view)));
        }
        if (points.size() == 0) {
            ToastUtils.showLong(this, "暂无轨迹");
            return;
        }
        // A single point has zero-size bounds, so the map zooms to a fixed level instead.
        if (points.size() == 1) {
            map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(points.get(0)).zoom(16).build()));
            return;
        }
        // Posted so the bounds fit uses the measured view size. Before layout, the width and
        // height can still be 0.
        mapView.post(new Runnable() {
            @Override
            public void run() {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng p : points) {
                    builder.include(p);
                }
                map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), mapView.getWidth(), mapView.getHeight()));
            }
        });
    }

    //节点类别，与 TrajectoryAdapter 相同
    private String nodeName(String type) {
        // Any other code, including "7" and null, returns an empty label.
        if ("1".equals(type)) return "起点";
        if ("2".equals(type)) return "事件上报";
        if ("3".equals(type)) return "停留";
        if ("4".equals(type)) return "上班打卡";
        if ("5".equals(type)) return "下班打卡";
        if ("6".equals(type)) return "终点";
        if ("8".equals(type)) return "盘查上报";
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
