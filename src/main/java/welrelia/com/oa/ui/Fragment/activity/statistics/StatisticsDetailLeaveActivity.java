/*
 * Shows a leave-statistics list for the current user's company in a pull-to-refresh RecyclerView.
 * On creation it binds views, fetches leave-type names into the shared MyApplication.mpLeaveType
 * map and shows a loading placeholder. The statistics are fetched only from the refresh listener,
 * after a two-second delay. Both requests run on an IO thread and deliver on the main thread, so
 * which finishes first is not fixed: rows read type names from the shared map, and the type
 * request rebinds the rows if they already exist.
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

import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.leave.LeaveTypeExBean;
import welrelia.com.oa.bean.statistics_detail_leave_bean;
import welrelia.com.oa.ui.Fragment.adapter.QuickAdapter;
import welrelia.com.oa.utils.DateWeekUtil;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The view fields are filled by ButterKnife.bind in onCreate, so they are null before that call.
 */
public class StatisticsDetailLeaveActivity extends AppCompatActivity {
    private static String TAG = "StatisticsDetailLeaveActivity";
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_details)
    RecyclerView rvDetails;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @BindView(R.id.tv_quxinxi)
    TextView tvQuxinxi;
    @BindView(R.id.ll_wuxiaoxi)
    LinearLayout llWuxiaoxi;
    private RetrofitService restService;
    /**
     * Replaced on every successful statistics response; null until the first one, which
     * requestLeaveType checks before notifying.
     */
    private QuickAdapter<statistics_detail_leave_bean.ReturnDataBean> mAdapter;
    /**
     * Page counter starting at 1; a refresh resets it to 1 and each load-more increments it.
     */
    private int mPageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_detail_leave);
        ButterKnife.bind(this);
        MyApplication.add(this);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("请假统计");
        // Fetched first so leave-type names can already be in the shared map when rows bind; if
        // rows arrive first, its onNext calls notifyDataSetChanged to rebind them.
        requestLeaveType();
        // The placeholder stays visible with the loading text until a statistics callback, either
        // onNext or onError, hides it.
        llWuxiaoxi.setVisibility(View.VISIBLE);
        tvQuxinxi.setText("加载中...");
        twinklingRefreshLayout.startRefresh();
        //下拉刷新的样式
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        twinklingRefreshLayout.setHeaderView(headerView);
        //上拉加载的样式
        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout.setBottomView(loadingView);
        // Both callbacks defer their work by 2000 ms through a Handler created in the callback, so
        // each animation runs for at least that long.
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPageIndex = 1;
                        // The request is asynchronous, so finishRefreshing on the next line stops
                        // the animation before the response arrives.
                        requestStatistics(null);
                        //请求完成，暂停刷新动画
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
                        // Starting from 1, or from 1 again after a refresh, the first load-more
                        // makes it 2, so the check fails and the no-more-data toast appears; later
                        // load-mores only raise it further.
                        mPageIndex++;
                        if (mPageIndex <= 1) {
                            requestStatistics(null);
                        } else {
                            ShowToast.show(StatisticsDetailLeaveActivity.this, "没有更多数据");
                        }
                        //暂停加载动画
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

    }

    /**
     * 请求数据
     */
    private void requestStatistics(Integer nType) {
        // Builds a new RetrofitService from the current server URL on each call and overwrites the
        // shared restService field.
        restService = new RetrofitService(Constant.getServerUrl());
        String today = DateWeekUtil.getNowTime("yyyy-MM-dd HH:mm:ss");
        // Arguments are the company id, the current time formatted as year-month-day
        // hours:minutes:seconds, an empty string and the user id; Integer.parseInt throws
        // NumberFormatException if the stored id is not a decimal integer.
        restService.getService().getUserLeaveList(MyApplication.getCompanyId(), today,
                "", Integer.parseInt(MyApplication.getUserId_2())
        ).subscribeOn(Schedulers.io())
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
                    public void onError(Throwable e) {
                        // On a transport failure this hides the placeholder so it stops saying
                        // loading, then shows a network-error toast; the list keeps whatever
                        // adapter it already had.
                        LogUtils.e(TAG, e.getMessage());
                        llWuxiaoxi.setVisibility(View.GONE);
                        Toast.makeText(StatisticsDetailLeaveActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String result) {
                        llWuxiaoxi.setVisibility(View.GONE);
                        statistics_detail_leave_bean res = null;
                        // A body that Gson cannot map to the bean throws here and ends with a
                        // data-error toast, leaving the list unchanged.
                        try {
                            res = MyApplication.getGson().fromJson(result, statistics_detail_leave_bean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(StatisticsDetailLeaveActivity.this, "数据错误");
                            return;
                        }
                        // Only code 200 counts as success; any other code shows the server's
                        // message and keeps the current list.
                        if (res.getCode() != 200) {
                            ToastUtils.showLong(StatisticsDetailLeaveActivity.this, res.getMessage());
                            return;
                        }
                        // The layout manager, divider and adapter are set again on every
                        // successful response, so a refresh replaces the whole list instead of
                        // appending to it.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(StatisticsDetailLeaveActivity.this);
                        rvDetails.setLayoutManager(layoutManager);
                        rvDetails.addItemDecoration(new DividerItemDecoration(StatisticsDetailLeaveActivity.this,
                                DividerItemDecoration.VERTICAL));
                        // The adapter wraps the returned list directly, and convert binds each row
                        // into item_statistics_leave.
                        mAdapter = new QuickAdapter<statistics_detail_leave_bean.ReturnDataBean>(res.getReturnData()) {
                            @Override
                            public int getLayoutId(int viewType) {
                                return R.layout.item_statistics_leave;
                            }

                            @Override
                            public void convert(VH holder, statistics_detail_leave_bean.ReturnDataBean data, int position) {
                                holder.setText(R.id.tv_Name, data.getUserName());
                                holder.setText(R.id.tv_DeptName, data.getDeptName());
                                try {
                                    // Type names are keyed by the leave type's string form, so
                                    // type 3 looks up "3"; a key not yet in the map yields null,
                                    // and any exception is swallowed so the row still gets its
                                    // name, department and days.
                                    String LeaveTypeName = MyApplication.mpLeaveType.get("" + data.getLeaveType());
                                    holder.setText(R.id.tv_Type, LeaveTypeName);
                                } catch (Exception e) {

                                }
                                // Concatenating with an empty string turns the day count into a
                                // String before it is passed to setText.
                                holder.setText(R.id.tv_Days, "" + data.getDays());
                            }
                        };
                        rvDetails.setAdapter(mAdapter);
                    }
                });
    }

    /**
     * 请假类型的名称
     */
    private void requestLeaveType() {
        // Leave-type request with argument 0; it reuses the shared restService field that
        // requestStatistics also reassigns.
        restService = new RetrofitService(Constant.getServerUrl());
        restService.getService().getLeaveType(0).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(String response) {
                        // The response is a JSON array of type entries. Each entry is stored as
                        // its enumValue string mapped to enumName, so a later entry with the same
                        // value overwrites an earlier one.
                        List<LeaveTypeExBean> bean = MyApplication.getGson().fromJson(response,
                                new TypeToken<List<LeaveTypeExBean>>() {
                                }.getType());
                        for (LeaveTypeExBean data : bean) {
                            MyApplication.mpLeaveType.put(data.getEnumValue() + "", data.getEnumName());
                        }
                        // Rows bound before the names arrived show no type, and rebinding every
                        // row fills the names in.
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Only the back view is wired to this handler, and the id check limits finish to that view.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }
}
