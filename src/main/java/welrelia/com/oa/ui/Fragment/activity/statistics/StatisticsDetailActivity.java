/*
 * Shows one attendance statistics list, chosen by an integer type from the launching intent: 2 for
 * late arrivals, 4 for missed clock-ins and 5 for address anomalies. onCreate labels the screen,
 * sets up the RecyclerView and a pull-to-refresh layout, then starts a refresh. The refresh
 * listener waits two seconds and calls the request method for the current type. Each request
 * method creates the shared RetrofitService on first use, runs the call on an IO thread and
 * handles the reply on the main thread. The reply is parsed with Gson and its code checked for
 * 200, then the screen either shows the empty-state panel or installs a new adapter holding the
 * returned rows.
 */
package welrelia.com.oa.ui.Fragment.activity.statistics;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.statistics_detail_late_bean;
import welrelia.com.oa.bean.statistics_detail_misssign_bean;
import welrelia.com.oa.ui.Fragment.adapter.QuickAdapter;
import welrelia.com.oa.utils.DateWeekUtil;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StatisticsDetailActivity extends AppCompatActivity {

    /**
     * Log tag used by the three onError handlers.
     */
    private static String TAG = "StatisticsDetailActivity";
    /**
     * Filled when ButterKnife.bind runs in onCreate, through StatisticsDetailActivity_ViewBinding;
     * the fields are set to null again by its unbind.
     */
    @BindView(R.id.rv_details)
    RecyclerView rvDetails;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    /**
     * Status panel that sits over the list. It shows "loading" text from onCreate until the first
     * reply arrives, and "no data" text when a reply holds no rows.
     */
    @BindView(R.id.ll_wuxiaoxi)
    LinearLayout llWuxiaoxi;
    @BindView(R.id.tv_quxinxi)
    TextView tvQuxinxi;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Shared by the late-arrival and address-anomaly requests, since both parse the same bean;
     * each successful reply replaces it.
     */
    private QuickAdapter<statistics_detail_late_bean.ReturnDataBean> mAdapter;
    /**
     * Set to 1 on refresh and incremented on load-more; none of the three requests sends it to the
     * server.
     */
    private int mPageIndex = 1;
    /**
     * Created lazily by whichever request runs first, then reused by the other two.
     */
    private RetrofitService restService;
    /**
     * Adapter for missed clock-in rows, replaced on each non-empty reply.
     */
    private QuickAdapter<statistics_detail_misssign_bean.ReturnDataBean> mMissSignAdapter;

    /**
     * Chooses the title, column header and request method. A value other than 2, 4 or 5 leaves the
     * title unset and makes refresh call no request.
     */
    private int mType = 2; //迟到
    @BindView(R.id.tv_DateTime)
    TextView tvDateTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_detail);
        ButterKnife.bind(this);
        MyApplication.add(this);

        // Falls back to 2, the late-arrival list, when the intent carries no type extra.
        mType = getIntent().getIntExtra(TransfParams.TYPE, 2);

        /**
         *  initView
         */
        if(mType == 2){
            // For type 2 the date column header keeps the text from the layout.
            tvTitle.setText("迟到统计");
        }else if(mType == 4){
            tvTitle.setText("缺卡统计");
            // Missed clock-in rows show a date rather than a time, so the column header is
            // relabelled.
            tvDateTime.setText("缺卡日期");
        }else if(mType == 5){
            tvTitle.setText("地址异常");
            tvDateTime.setText("日期");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvDetails.setLayoutManager(layoutManager);
        // Adds a divider between the vertical rows.
        rvDetails.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));

        // Stays visible with loading text until a request reaches onNext or onError, both of which
        // hide it.
        llWuxiaoxi.setVisibility(View.VISIBLE);
        tvQuxinxi.setText("加载中...");


        //打开刷新
        twinklingRefreshLayout.startRefresh();

        // Custom pull-down header with an arrow drawable and grey status text.
        final SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        twinklingRefreshLayout.setHeaderView(headerView);

        // Footer shown while a load-more is pending.
        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout.setBottomView(loadingView);

        // 设置下拉刷新和上拉加载更多的监听
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Delays the work by 2000 ms. finishRefreshing is called right after the request
                // is started, not when its reply arrives, because the request runs asynchronously.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh always restarts from the first page.
                        mPageIndex = 1;

                        if(mType == 4){
                            requestMissSignList();
                        }else if(mType == 2){
                            // For the late list, mType (2) is passed through as the state
                            // parameter of the endpoint.
                            requestStatistics(mType);
                        }else if(mType == 5){
                            requestAbNormal();
                        }

                        // Ends the pull-down animation whether or not the request has finished.
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }


            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After a refresh the index is 1, so the increment makes it 2. The check
                        // below then fails and the "no more data" toast is shown; a later
                        // load-more only raises the index further.
                        mPageIndex++;
                        if(mPageIndex <= 1){
                            if(mType == 4){
                                requestMissSignList();
                            }else if(mType == 2){
                                requestStatistics(mType);
                            }else if(mType == 5){
                                requestAbNormal();
                            }
                        }else{
                            // Tells the user that no more rows will be loaded.
                            ShowToast.show(StatisticsDetailActivity.this,"没有更多数据");
                        }

                        // Closes the load-more footer after the two-second delay.
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
    }


    /**
     *  获取 地址异常 集合
     */
    private void requestAbNormal() {
        //网络请求初始化
        if (restService == null) {
            // Lazy creation, using the server URL from Constant at the moment of the first call.
            restService = new RetrofitService(Constant.getServerUrl());
        }

        // Sends the current date and time, formatted as the pattern shows, as the query date.
        String today = DateWeekUtil.getNowTime("yyyy-MM-dd HH:mm:ss");

        // Arguments are company id, the timestamp and the user id. Integer.parseInt runs on the
        // calling thread before subscribing, so a non-numeric id throws NumberFormatException
        // there instead of reaching onError.
        restService.getService()
                .getUserAbnormalList(
                        MyApplication.getCompanyId(),
                        today,
                        Integer.parseInt(MyApplication.getUserIdString()) // 用户ID
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e.getMessage());
                        // Hides the loading panel so its text does not stay on screen after a
                        // failure; the current adapter is left as it was.
                        llWuxiaoxi.setVisibility(View.GONE);
                        Toast.makeText(StatisticsDetailActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String r) {
                        // Hidden first, so the panel comes back only in the empty-list branch
                        // below.
                        llWuxiaoxi.setVisibility(View.GONE);
                        statistics_detail_late_bean b = null;
                        try {
                            // Any exception thrown while parsing shows a "data error" toast and
                            // keeps the current list.
                            b = MyApplication.getGson().fromJson(r, statistics_detail_late_bean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(StatisticsDetailActivity.this, "数据错误");
                            return;
                        }
                        // A non-200 code shows the server's message and leaves the existing
                        // adapter in place.
                        if (b.getCode() != 200) {
                            ToastUtils.showLong(StatisticsDetailActivity.this, b.getMessage());
                            return;
                        }

                        // A null or empty list shows "no data" in the panel and hides the whole
                        // refresh layout.
                        if (b.getReturnData() == null || (b.getReturnData().size() == 0)) {
                            llWuxiaoxi.setVisibility(View.VISIBLE);
                            tvQuxinxi.setText("暂无数据");
                            twinklingRefreshLayout.setVisibility(View.GONE);
                            return;
                        }

                        // 适配器
                        mAdapter = new QuickAdapter<statistics_detail_late_bean.ReturnDataBean>(b.getReturnData()) {

                            // Every row uses the same layout regardless of view type.
                            @Override
                            public int getLayoutId(int viewType) {
                                return R.layout.item_statistics_detail_late;
                            }

                            // Fills name, department and time from each row bean into the item
                            // layout.
                            @Override
                            public void convert(VH holder, statistics_detail_late_bean.ReturnDataBean data, int position) {
                                holder.setText(R.id.tv_Name, data.getUserName());
                                holder.setText(R.id.tv_DeptName, data.getDeptName());
                                holder.setText(R.id.tv_Time, data.getTime());
                            }
                        };
                        // Installs a new adapter instead of appending, so the list only ever holds
                        // the latest reply.
                        rvDetails.setAdapter(mAdapter);
                    }
                });
    }

    /**
     *  获取 缺卡 list
     */
    private void requestMissSignList(){
        //网络请求初始化
        if (restService == null) {
            // Same lazy creation as in the other request methods.
            restService = new RetrofitService(Constant.getServerUrl());
        }

        // This endpoint takes only company id and user id, with no date or state parameter.
        restService.getService()
                .getUserMissSignList(
                        MyApplication.getCompanyId(),
                        Integer.parseInt(MyApplication.getUserIdString()) // 用户ID
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e.getMessage());
                        llWuxiaoxi.setVisibility(View.GONE);
                        Toast.makeText(StatisticsDetailActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String r) {
                        llWuxiaoxi.setVisibility(View.GONE);
                        statistics_detail_misssign_bean b = null;
                        try {
                            b = MyApplication.getGson().fromJson(r, statistics_detail_misssign_bean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(StatisticsDetailActivity.this, "数据错误");
                            return;
                        }
                        if (b.getCode() != 200) {
                            ToastUtils.showLong(StatisticsDetailActivity.this, b.getMessage());
                            return;
                        }

                        if (b.getReturnData() == null || (b.getReturnData().size() == 0)) {
                            llWuxiaoxi.setVisibility(View.VISIBLE);
                            tvQuxinxi.setText("暂无数据");
                            twinklingRefreshLayout.setVisibility(View.GONE);
                            return;
                        }

                        // 适配器
                        mMissSignAdapter = new QuickAdapter<statistics_detail_misssign_bean.ReturnDataBean>(b.getReturnData()) {

                            @Override
                            public int getLayoutId(int viewType) {
                                // Reuses the late-arrival row layout, so missed clock-in rows
                                // share its three text fields.
                                return R.layout.item_statistics_detail_late;
                            }

                            @Override
                            public void convert(VH holder, statistics_detail_misssign_bean.ReturnDataBean data, int position) {
                                holder.setText(R.id.tv_Name, data.getUserName());
                                holder.setText(R.id.tv_DeptName, data.getDeptName());
                                // The time column shows yesterday's date from DateWeekUtil for
                                // every row, not a value taken from the reply.
                                holder.setText(R.id.tv_Time, DateWeekUtil.getYesterday());
                            }
                        };
                        rvDetails.setAdapter(mMissSignAdapter);
                    }
                });
    }

    /**
     *  获取 迟到 集合
     */
    private void requestStatistics(int nState) {

        //网络请求初始化
        if (restService == null) {
            // Same lazy creation as in the other request methods.
            restService = new RetrofitService(Constant.getServerUrl());
        }

        // The current date and time is sent as the query date, as in requestAbNormal.
        String today = DateWeekUtil.getNowTime("yyyy-MM-dd HH:mm:ss");

        // Besides company, date and user, this endpoint receives nState; callers pass mType, which
        // is 2 on this path.
        restService.getService()
                .getStatisticsLate(
                        MyApplication.getCompanyId(),
                        today,
                        nState,
                        Integer.parseInt(MyApplication.getUserIdString()) // 用户ID
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e.getMessage());
                        llWuxiaoxi.setVisibility(View.GONE);
                        Toast.makeText(StatisticsDetailActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String r) {
                        llWuxiaoxi.setVisibility(View.GONE);
                        statistics_detail_late_bean b = null;
                        try {
                            b = MyApplication.getGson().fromJson(r, statistics_detail_late_bean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(StatisticsDetailActivity.this, "数据错误");
                            return;
                        }
                        if (b.getCode() != 200) {
                            ToastUtils.showLong(StatisticsDetailActivity.this, b.getMessage());
                            return;
                        }

                        if (b.getReturnData() == null || (b.getReturnData().size() == 0)) {
                            llWuxiaoxi.setVisibility(View.VISIBLE);
                            tvQuxinxi.setText("暂无数据");
                            twinklingRefreshLayout.setVisibility(View.GONE);
                            return;
                        }

                        // 适配器
                        mAdapter = new QuickAdapter<statistics_detail_late_bean.ReturnDataBean>(b.getReturnData()) {

                            @Override
                            public int getLayoutId(int viewType) {
                                return R.layout.item_statistics_detail_late;
                            }

                            @Override
                            public void convert(VH holder, statistics_detail_late_bean.ReturnDataBean data, int position) {
                                holder.setText(R.id.tv_Name, data.getUserName());
                                holder.setText(R.id.tv_DeptName, data.getDeptName());
                                holder.setText(R.id.tv_Time, data.getTime());
                            }
                        };
                        // Replaces whatever adapter a previous refresh installed.
                        rvDetails.setAdapter(mAdapter);
                    }
                });
    }

    /**
     * Attached by the binding class through a debouncing click listener; the back area finishes
     * the activity.
     */
    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
