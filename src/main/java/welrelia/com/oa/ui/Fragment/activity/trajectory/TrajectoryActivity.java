/*
 * Shows one user's work track for a single day as a refreshable list, and offers jumps to the map
 * view, the history picker, real-time location and a communication menu. initData reads the viewed
 * user id and an optional year, month and day from the launching intent. From these it builds the
 * day's start and end timestamps and the search date, then calls requestTrack. requestTrack
 * fetches the track through Retrofit and RxJava and turns each node into a list item for the
 * adapter. The same response fills the user id, phone, name and map entity name, which the map
 * button and the communication popup read later. Picking another day in
 * HistoricalTrajectoryActivity comes back through onActivityResult, which resets the date state
 * and starts a refresh that calls requestTrack again.
 */
package welrelia.com.oa.ui.Fragment.activity.trajectory;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import welrelia.com.oa.Constant.BaiDuMap;
import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.ConstantRongIM;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.TrackDetailBean;
import welrelia.com.oa.model.LatitudeLongtudeInfo;
import welrelia.com.oa.model.Trajectorydateinfo;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.activity.electronic.InspectionActivity;
import welrelia.com.oa.ui.Fragment.activity.organize.OrganizeActivity;
import welrelia.com.oa.ui.Fragment.adapter.trajectory.TrajectoryAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 工作轨迹的详情
 */
public class TrajectoryActivity extends BaseActivity {
    private static String TAG = "TrajectoryActivity 工作详情";
    @BindView(R.id.task_alllist_rlyview)
    RecyclerView taskAlllistRlyview1;
    @BindView(R.id.task_alllist_tvrflayout)
    TwinklingRefreshLayout taskAlllistTvrflayout;
    @BindView(R.id.trajectory_rg)
    RadioGroup trajectoryRg;
    @BindView(R.id.trajectory_iv)
    ImageView trajectoryIv;
    @BindView(R.id.tv_LoadTitle)
    TextView tvLoadTitle;
    @BindView(R.id.trajectory)
    RadioButton trajectory;
    @BindView(R.id.trajectory_zjgt)
    RadioButton trajectoryZjgt;
    /**
     * Id of the user whose track is shown, taken from the "uid" extra; it is parsed to an int for
     * the track request and passed on to the history screen.
     */
    private String uid1;
    private String imuid;
    private String phone;
    String name;
    private TrajectoryAdapter adapter;
    /**
     * Items shown by the adapter; requestTrack only appends to it, so each caller clears it first
     * to avoid duplicate entries.
     */
    ArrayList<Trajectorydateinfo.DataBean> list =new ArrayList<>();
    String time;  //开始时间
    String endtime; //结束时间
    private LinearLayout lly_nodate;
    /**
     * Year, month and day strings from the launching intent or the history result; when snian is
     * null, today's nian, yue and day are used instead.
     */
    private String sday;
    private String syue;
    private String snian;
    private int yue;
    private int day;
    private int nian;
    private String uid;
    /**
     * Empty until a track response supplies it, and the map button will not open while it is
     * empty.
     */
    String mEntityName;//地图轨迹编号

    private RetrofitService restService;
    private PopupWindow mPopWindow;
    private String shift_begin;
    private String shift_end;
    //查询的日期，格式：年-月-日
    private String mSearchDate = "";

    @Override
    protected int initContentView() {
        return R.layout.activity_trajectory;
    }

    @Override
    protected void initData() {
        MyApplication.add(this);
        setTitleText("工作详情");
        setTitleRight("实时定位", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TrajectoryActivity.this, RealTimeActivity.class));
            }
        });
        lly_nodate = (LinearLayout)findViewById(R.id.lly_nodate);
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When launched with type "1", going back reopens InspectionActivity before
                // finishing; any other value just finishes.
                if ("1".equals(getIntent().getStringExtra("type"))) {
                    startActivity(new Intent(TrajectoryActivity.this, InspectionActivity.class));
                    finish();
                }else {
                    finish();
                }
            }
        });
        // The "online" extra decides whether the list or the no-data layout starts visible; a
        // missing or different value leaves both as the layout defines them.
        try {
            if ("1".equals(getIntent().getStringExtra("online"))){
                lly_nodate.setVisibility(View.GONE);
                taskAlllistRlyview1.setVisibility(View.VISIBLE);
            }else if ("0".equals(getIntent().getStringExtra("online"))){
                lly_nodate.setVisibility(View.VISIBLE);
                taskAlllistRlyview1.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        LinearLayoutManager mrg = new LinearLayoutManager(this);
        mrg.setOrientation(LinearLayoutManager.VERTICAL);
        uid1 = getIntent().getStringExtra("uid");
        taskAlllistRlyview1.setLayoutManager(mrg);
        /*
         * 历史轨迹的标签
         */
        trajectory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 0 is the one onActivityResult checks to pick up the chosen day.
                startActivityForResult(new Intent(TrajectoryActivity.this, HistoricalTrajectoryActivity.class).putExtra("uid",uid1), 0);
            }
        });
        /*
         *跳转到工作轨迹
         */
        trajectoryIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LogUtils.d("开始时间："+time +"  结束时间 "+endtime );
                // The map screen needs the track entity name, which only a successful track
                // response sets, plus the current list and the day's time bounds.
                if(!TextUtils.isEmpty(mEntityName))
                startActivity(new Intent(TrajectoryActivity.this, TrajectoryLocationActivity.class).putExtra("list", list).putExtra(BaiDuMap.ENTITYNAME,mEntityName).putExtra("time", time).putExtra("endtime", endtime));
                else
                ToastUtils.showLong(TrajectoryActivity.this,"无效的地图轨迹编号");
            }
        });
        snian = getIntent().getStringExtra("nian");
        syue = getIntent().getStringExtra("yue");
        sday = getIntent().getStringExtra("day");

        Calendar calendar = Calendar.getInstance();
        nian = calendar.get(Calendar.YEAR);
        yue = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Month and day are zero-padded for the timestamps, so month 3, day 5 gives "03" and "05".
        String yue1 = (yue >= 10) ? yue + "" : "0" + yue;
        String day1 = (day >= 10) ? day + "" : "0" + day;
        // A day passed in the intent wins over today, and its parts are used as given, with no
        // padding.
        String date = snian == null ? nian + "-" + yue1 + "-" + day1 : snian + "-" + syue + "-" + sday;
        time = date + " 00:00:00";
        endtime = date + " 23:59:59";
        LogUtils.d("详情时间" + snian + "年" + syue + "月" + sday + "日");
        list.clear();
        // The search date uses the unpadded numbers, so month 3, day 5 becomes "-3-5" here while
        // time holds "-03-05".
        mSearchDate = snian == null ? nian+"-" + yue+"-"+day : snian+"-"+syue+"-"+sday;
        // The request only starts here; its result arrives on the main thread after initData
        // returns, and by then the adapter below is attached.
        requestTrack(mSearchDate);
        adapter = new TrajectoryAdapter(list, this);
        taskAlllistRlyview1.setAdapter(adapter);
        /*
         *显示沟通菜单
         */
        trajectoryZjgt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show();
            }
        });
        taskAlllistTvrflayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // After a fixed 2000 ms delay the indicator is closed, the list emptied and the
                // track reloaded for mSearchDate, which onActivityResult may have changed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                        list.clear();
                        adapter.notifyDataSetChanged();
                        requestTrack(mSearchDate);
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Load-more fetches nothing; it only closes the indicator after 2000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }

        });

    }

    /**
     * 请求新的生产轨迹详情
     * @param SearthDate 日期
     */
    private void requestTrack(String SearthDate) {
        // The Retrofit service is created once, on first use, and reused for later refreshes.
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        // If uid1 is null or not a number, parsing throws and the request is sent with user id 0.
        int UserId = 0;
        try {
            UserId=Integer.parseInt(uid1);
        } catch (Exception e) {
        }
        // The time window is always the full day; the network call runs on the IO scheduler and
        // the callbacks on the main thread, where they update views.
        restService.getService().getTrackList(UserId, SearthDate, "00:00 - 23:59")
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
                    public void onError(Throwable error) {
                        // A failed request only shows the no-data layout; the list keeps what it
                        // held, which is nothing after a caller's clear.
                        LogUtils.d(TAG, " " + error);
                        lly_nodate.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(String response) {
                        TrackDetailBean bean = null;
                        // Unparseable JSON shows a toast and returns, leaving the list and the
                        // view visibility unchanged.
                        try {
                            bean=MyApplication.getGson().fromJson(response,TrackDetailBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(TrajectoryActivity.this,"数据错误");
                            return;
                        }
                        // A response with no data or no track nodes counts as empty and shows the
                        // no-data layout.
                        if (bean.getData()==null||bean.getData().getTrackNodeList().size()==0){
                            lly_nodate.setVisibility(View.VISIBLE);
                            return;
                        }
                        lly_nodate.setVisibility(View.GONE);
                        taskAlllistRlyview1.setVisibility(View.VISIBLE);
                        // These fields feed the communication popup (chat id, phone, name) and the
                        // map button (entity name); uid and imuid both get the same user id.
                        uid = bean.getData().getUserId()+"";
                        imuid = bean.getData().getUserId()+"";
                        phone = bean.getData().getMobile();
                        name = bean.getData().getUserName();
                        mEntityName =bean.getData().getEntityName();
                        List<Trajectorydateinfo.DataBean> trackBean = new ArrayList<>();
                        for (TrackDetailBean.DataBean.TrackNodeListBean data : bean.getData().getTrackNodeList()) {
                            Trajectorydateinfo.DataBean newData =  new Trajectorydateinfo.DataBean();
                            newData.setEvent_id(data.getLinkId()+"");
                            newData.setAddress(data.getNodeContent());
                            newData.setCtime(data.getNodeTime());
                            // Each node's point is parsed again with Gson into
                            // LatitudeLongtudeInfo to get its latitude and longitude.
                            LatitudeLongtudeInfo point = MyApplication.getGson().fromJson(data.getPoint(),LatitudeLongtudeInfo.class);
                            //设置经纬度
                            newData.setLatitude(point.getLatitude());
                            newData.setLongitude(point.getLongitude());
                            // Server node types 1 to 6 are remapped to the item type codes 1, 3,
                            // 2, 8, 4 and 6; any other value becomes 7.
                            switch (data.getNodeType()){
                                case 1:newData.setType("1");break;
                                case 2:newData.setType("3");break;
                                case 3:newData.setType("2");break;
                                case 4:newData.setType("8");break;
                                case 5:newData.setType("4");break;
                                case 6:newData.setType("6");break;
                                default:newData.setType("7");break;
                            }
                            newData.setDifference("");
                            trackBean.add(newData);
                        }
                        // Nodes are collected first and appended in one step, then the adapter is
                        // told the whole data set changed.
                        list.addAll(trackBean);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void requst(String nian, String yue, String day) {
        String url = "http://oa.example/index.php?s=/App/Orbit/shigtList/year/" + nian + "/month/" + yue + "/day/" + day + "/suid/" + uid1 + "/uid/" +
                PreferenceUtils.getString(this, UserSP.USERID, "") + "/team/" +
                PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" +
                MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.d("=====" + url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.d("=====" + request + "aaa" + e);
                lly_nodate.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("=====" + response);
                Trajectorydateinfo trajectorydateinfo = MyApplication.getGson().fromJson(response, Trajectorydateinfo.class);
                if (trajectorydateinfo.getStatus() == 1) {
                    if (trajectorydateinfo.getData() != null) {
                        list.addAll(trajectorydateinfo.getData());
                        lly_nodate.setVisibility(View.GONE);
                    } else {
                        lly_nodate.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    uid = trajectorydateinfo.getSuid();
                    imuid = trajectorydateinfo.getImuid();
                    phone = trajectorydateinfo.getPhone();
                    name = trajectorydateinfo.getName();
                    mEntityName = trajectorydateinfo.getEntity_name();
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields here through TrajectoryActivity_ViewBinding.
        ButterKnife.bind(this);
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the history picker's result (request code 0) is handled, and only when it carries
        // an intent; otherwise the current day stays shown.
        if (requestCode == 0) {
            if (data != null) {
                snian = data.getStringExtra("nian");
                syue = data.getStringExtra("yue");
                sday = data.getStringExtra("day");

                // Unlike initData, no padding is added here; the strings are used exactly as
                // HistoricalTrajectoryActivity returned them.
                time = snian + "-" + syue + "-" + sday + " 00:00:00";
                endtime = snian + "-" + syue + "-" + sday + " 23:59:59";
                list.clear();
                // mSearchDate must be updated before startRefresh, because the refresh listener
                // reads it when it reloads the track.
                mSearchDate =snian+"-"+syue+"-"+sday;
                lly_nodate.setVisibility(View.GONE);
                taskAlllistTvrflayout.startRefresh();
            }
        }
    }

    /**
     * Brings the window back to full opacity when the communication popup closes, undoing the
     * dimming set in show().
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 显示沟通菜单的选项
     */
    private void show() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.communicate_dialog, null);
        // The popup spans the full width, wraps its content height and is created focusable.
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Button btn_nb = (Button) contentView.findViewById(R.id.picdialog_nbgt);
        Button btn_dh = (Button) contentView.findViewById(R.id.picdialog_dh);
        Button btn_ld = (Button) contentView.findViewById(R.id.picdialog_ld);
        Button btn_qx = (Button) contentView.findViewById(R.id.picdialog_qx);

        btn_nb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                // The chat target id is the ConstantRongIM prefix joined with imuid from the track
                // response; this screen finishes once the chat is opened.
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().startPrivateChat(TrajectoryActivity.this, ConstantRongIM.getPreId() + imuid, name);
                    finish();
                }
            }
        });
        btn_dh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in; if the response
                // gave no phone, a toast is shown and the popup stays open.
                if (!TextUtils.isEmpty(phone)) {
                    mPopWindow.dismiss();
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri date = Uri.parse("tel:" + phone);
                    intent.setData(date);
                    startActivity(intent);
                }else {
                    ShowToast.show(TrajectoryActivity.this, "暂无电话");
                }
            }
        });
        btn_ld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                // The organisation screen opens with selection and checkboxes hidden, and shows
                // sub-companies only when isAllowMailList() returns 1.
                startActivity(new Intent(TrajectoryActivity.this, OrganizeActivity.class).
                        putExtra(TransfParams.SHOWSELECT, false).
                        putExtra(TransfParams.SHOWCHECKBOX, false).
                        putExtra(TransfParams.SHOWSUBCOMPANY,MyApplication.isAllowMailList() == 1));
            }
        });
        btn_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int height = metric.heightPixels;
        // The window is dimmed before the popup shows; the dismiss listener set next restores full
        // opacity.
        backgroundAlpha(0.5f);  //0.0-1.0
        mPopWindow.setOnDismissListener(new poponDismissListener());
        mPopWindow.setAnimationStyle(R.style.bottom_menu_animation);
        // The popup is anchored at the end edge, and its y offset equals the screen height, which
        // pushes the menu toward the bottom edge.
        mPopWindow.showAtLocation(trajectoryZjgt, Gravity.END, 0, height);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume report this page to Umeng analytics in matching pairs.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
