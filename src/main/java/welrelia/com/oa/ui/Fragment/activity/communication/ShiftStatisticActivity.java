/*
 * Shows the current month's duty statistics as a list of people with their counts, and opens a
 * per-person calendar when a row is tapped. initData formats the current month as "yyyy-MM", sets
 * up a vertical list with dividers, and requests statistics for that month and the application's
 * company id. The request runs on an IO thread, and its JSON string is parsed on the main thread.
 * A non-empty result becomes an adapter whose rows carry the company id, month and row ids into
 * the calendar activity.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.ShiftStatisticBean;
import welrelia.com.oa.ui.Fragment.activity.base.BaseExActivity;
import welrelia.com.oa.ui.Fragment.activity.calendar.UserCalenderActivity;
import welrelia.com.oa.ui.Fragment.adapter.QuickAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.StatusBarUtil;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShiftStatisticActivity extends BaseExActivity {

    private static final String TAG = ShiftStatisticActivity.class.getSimpleName();
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Holds the service of the latest request; requestStatistic replaces it on every call.
     */
    private RetrofitService restService;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shift_statistic;
    }

    @Override
    protected void initData() {
        super.initData();
        StatusBarUtil.setTransparentForWindow(this, mToolbar);
        MyApplication.add(this);
        mainTitle.setText("值班统计");

        // The pattern gives a four-digit year, a dash and a two-digit month, and the same string
        // is later passed to the calendar screen as "SearchMonth".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String YearMonth = sdf.format(new Date(System.currentTimeMillis()));

        // RecyclerView lays out no items until it has a layout manager, so this is set before any
        // adapter can arrive.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Called last so the list is fully configured before the asynchronous response sets its
        // adapter.
        requestStatistic(YearMonth, MyApplication.getCompanyId());
    }

    /**
     * 请求当月值班统计并显示在列表中
     *
     * @param SearchMonth
     */
    public void requestStatistic(final String SearchMonth, final int CompanyId) {
        restService = new RetrofitService(Constant.getServerUrl());
        // Month and company id come first; the two fixed numbers after them are sent unchanged on
        // every call. subscribeOn moves the network call to the IO scheduler, and observeOn
        // delivers onNext and onError on the main thread, so they may touch views.
        restService.getService()
                .getStatistics(SearchMonth, CompanyId, 1, 1000)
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
                        // On a failed request only a log entry and a toast are produced, and the
                        // list keeps whatever adapter it had.
                        LogUtils.e(TAG, error.getMessage());
                        ToastUtils.showLong(ShiftStatisticActivity.this, "网络错误");
                    }

                    @Override
                    public void onNext(String response) {
                        final ShiftStatisticBean bean;
                        // A parse failure shows a toast and returns before any adapter is built,
                        // so malformed JSON leaves the list unchanged.
                        try {
                            bean = MyApplication.getGson().fromJson(response, ShiftStatisticBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(ShiftStatisticActivity.this, "数据错误");
                            return;
                        }

                        // The server's count field, not the size of the data list, decides the
                        // empty case: with count 0 a toast is shown and no adapter is set.
                        int count = bean.getCount();
                        if (count == 0) {
                            ToastUtils.showLong(ShiftStatisticActivity.this, "没有记录");
                            return;
                        }
                        QuickAdapter<ShiftStatisticBean.DataBean> adapter = new QuickAdapter<ShiftStatisticBean.DataBean>(bean.getData()) {   //data是你的数据
                            @Override
                            public int getLayoutId(int viewType) {
                                return R.layout.shift_statistic_item;  //你的item布局文件
                            }

                            @Override
                            public void convert(VH holder, final ShiftStatisticBean.DataBean data, int position) {  //对你的item布局文件进行操作
                                holder.setText(R.id.tv_Name, data.getName());
                                // The count is turned into a String before being shown as text.
                                holder.setText(R.id.tv_Num, String.valueOf(data.getCount()));

                                // The listener captures this row's data plus the final month and
                                // company id parameters, so each row opens the calendar for its
                                // own person.
                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(ShiftStatisticActivity.this, UserCalenderActivity.class);
                                        intent.putExtra(TransfParams.COMPANYID, CompanyId);
                                        intent.putExtra(TransfParams.USERID, data.getId());
                                        // "SearchMonth" and "OnDutyId" are literal keys, and the
                                        // receiving activity has to read the same strings.
                                        intent.putExtra("SearchMonth", SearchMonth);
                                        intent.putExtra(TransfParams.USERNAME, data.getName());
                                        intent.putExtra("OnDutyId", data.getOnDutyId());
                                        startActivity(intent);
                                    }
                                });
                            }
                        };
                        recyclerView.setAdapter(adapter);//将adapter添加到RecyclerView中
                    }
                });
    }


    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
