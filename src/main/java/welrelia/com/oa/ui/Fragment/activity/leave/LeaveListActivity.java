/*
 * Shows a paged list of leave requests fetched from the server and lets the user filter it from a
 * right-hand drawer. initData binds the views, shows a loading placeholder, starts the first load
 * and installs the pull-to-refresh and load-more handlers. Every load goes through LoadLeaveList,
 * which builds an ApprovalListRequest from the filter fields and page counters and appends the
 * returned rows to mLeaveList, the list the adapter displays. Filter values come from the drawer's
 * radio groups, from a time-picking screen and from the organization picker through
 * onActivityResult. Applying a filter starts a refresh, which reloads from page one, and leaving
 * the screen blanks the stored selection keys in preferences.
 */
package welrelia.com.oa.ui.Fragment.activity.leave;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.CompanyBean;
import welrelia.com.oa.bean.conversation.GroupBean;
import welrelia.com.oa.bean.leave.ApprovalListRequest;
import welrelia.com.oa.bean.leave.LeaveListBean;
import welrelia.com.oa.bean.leave.LeaveListExBean;
import welrelia.com.oa.ui.Fragment.activity.base.BaseExActivity;
import welrelia.com.oa.ui.Fragment.activity.organize.OrganizeActivity;
import welrelia.com.oa.ui.Fragment.adapter.leave.LeaveListViewAdapter;
import welrelia.com.oa.ui.Fragment.adapter.leave.LeaveListViewExAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.StatusBarUtil;
import welrelia.com.oa.utils.ToastUtils;
import welrelia.com.oa.view.NoScrollListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity that owns both the leave list and its filter drawer; all filter state lives in the
 * select* fields until the next request reads it.
 */
public class LeaveListActivity extends BaseExActivity implements View.OnClickListener {
    private static String TAG = "LeaveListActivity";


    @BindView(R.id.leave_nomal_listview)
    NoScrollListView leaveListview_nomal;

    @BindView(R.id.main_title)
    TextView mainTitle;

    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.ll_wuxiaoxi)
    LinearLayout llWuxiaoxi;

    @BindView(R.id.tv_quxinxi)
    TextView tvQuxinxi;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private RelativeLayout relativeLayout;
    private RadioGroup rgFanwei;
    private RadioGroup rgType;
    private RadioButton rbFanweiAll;
    private RadioButton rbTypeAll;
    private RadioButton rbFanweiShenpi;
    private RadioButton rbFanweiShengqing;
    private RelativeLayout rlTimeAll;
    private CheckBox cBoxTimeAll;
    private CheckBox cBoxpreAll;
    private TextView cBoxTimeSelect;
    private TextView cBoxPreSelect;
    private RelativeLayout rlTimeSelect;
    private RelativeLayout rlPreSelect;
    private Button btnSure;
    private TextView tvClear;
    private LeaveListBean leaveListBean;
    private LeaveListViewAdapter leaveListViewAdapter;
    private LeaveListExBean leaveListExBean;
    private LeaveListViewExAdapter leaveListViewExAdapter;
    private RetrofitService restService;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.twinklingRefreshLayout_nomal)
    TwinklingRefreshLayout twinklingRefreshLayout_nomal;

    @BindView(R.id.scrollView_nomal)
    ScrollView scrollView_nomal;
    private String url;
    /**
     * Rebuilt by onEventMainThread as comma-joined ids and names of the received groups; only the
     * names reach the screen.
     */
    StringBuffer sbid = new StringBuffer();
    StringBuffer sbname = new StringBuffer();
    private List<LeaveListBean.DataBean> dataist = new ArrayList<>();
    private String constant = "";
    private final static int REQUEST_ADDLEAVE = 5;
    private final static int REQUEST_PARTNER = 10;
    private final static int SELECTTIME = 1;
    /**
     * Sent as searchType through Integer.parseInt, so it must always hold a numeric string; the
     * radio listener and tvClear only ever store "0", "1" or "2".
     */
    private String selectAuditor = "0"; // 0未选择申批的范围，1选择申请，2选择审批
    /**
     * Empty means no result filter; otherwise it is parsed into finalApprovalResult, so only the
     * digit strings set by the rgType listener are valid.
     */
    private String selectType = "";//审批状态
    private String selectbegin = "";//开始时间
    private String selectend = "";//结束时间
    /**
     * Comma-separated user ids built in onActivityResult, with the current user first, for example
     * "7,12,15".
     */
    private String selectapplicant = "";//申请人
    /**
     * Passed unchanged to each LeaveListViewExAdapter this class creates; nothing here assigns it
     * beyond the empty default.
     */
    private String t_flag = "";

    /**
     * One-based page number; a refresh resets it to 1 and load-more increments it before checking
     * it against the page count.
     */
    private int mPageIndex = 1;  //初始化第几页
    private int mPageSize = 20;  //每页显示多少条
    /**
     * Total row count reported by the last successful response, used to compute the last page for
     * load-more.
     */
    private int mTotalCount = 0;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here and then
     * notifying the adapter is enough to update the view.
     */
    private List<LeaveListExBean.DataBean> mLeaveList = new ArrayList<>();

    /**
     * Handles the back area and the filter button declared through ButterKnife.
     */
    @OnClick({R.id.rl_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                this.finish();
                // finish() only schedules the close, so these preference writes still run and
                // blank the stored selection for the next visit.
                PreferenceUtils.setString(this, UserSP.selectId, "");
                PreferenceUtils.setString(this, UserSP.selectName, "");
                break;
            case R.id.tv_submit:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_list;
    }

    /**
     * Sets up the title bar, drawer and refresh layout, then starts the first load and registers
     * for EventBus.
     */
    @Override
    protected void initData() {
        super.initData();
        StatusBarUtil.setTransparentForWindow(this, mToolbar);
        scrollView_nomal.smoothScrollTo(0, 0);
        constant = "s=/App/Leave/leaveList/";
        tvBack.setText("");
        tvBack.setVisibility(View.VISIBLE);
        mainTitle.setText("请假");
        tvSubmit.setCompoundDrawables(null, null, null, null);
        tvSubmit.setText("筛选");
        tvSubmit.setVisibility(View.VISIBLE);
        relativeLayout = (RelativeLayout) findViewById(R.id.leave_fis_ll);
        relativeLayout.setOnClickListener(this);

        drawerLayout.setScrimColor(Color.TRANSPARENT);
        rgFanwei = (RadioGroup) findViewById(R.id.rg_fanwei);
        rgType = (RadioGroup) findViewById(R.id.rg_type);
        rbFanweiAll = (RadioButton) findViewById(R.id.rb_fanwei_all);
        rbTypeAll = (RadioButton) findViewById(R.id.rb_type_all);
        rbFanweiShenpi = (RadioButton) findViewById(R.id.rb_fanwei_shengpi);
        rbFanweiShengqing = (RadioButton) findViewById(R.id.rb_fanwei_shenqing);
        rlTimeAll = (RelativeLayout) findViewById(R.id.rl_time_all);
        cBoxTimeAll = (CheckBox) findViewById(R.id.cbox_time_all);
        cBoxpreAll = (CheckBox) findViewById(R.id.cbox_per_all);
        cBoxTimeSelect = (TextView) findViewById(R.id.cbox_time_select);
        cBoxPreSelect = (TextView) findViewById(R.id.cbox_pre_select);
        rlTimeSelect = (RelativeLayout) findViewById(R.id.rl_time_select);
        rlPreSelect = (RelativeLayout) findViewById(R.id.rl_pre_select);
        btnSure = (Button) findViewById(R.id.btn_sure);
        tvClear = (TextView) findViewById(R.id.tv_clear);
        ButterKnife.bind(this);
        //请假加载---开始
        llWuxiaoxi.setVisibility(View.VISIBLE);
        tvQuxinxi.setText("加载中...");

        // Clears any selection a previous picker session left in the shared application list, so
        // it cannot leak into this screen's applicant filter.
        MyApplication.mSelectedOrgUserList.clear();
        mLeaveList.clear();
        LoadLeaveList();
        initEvent();

        EventBus.getDefault().register(this);

        MyApplication.add(this);

        //下拉刷新
        final SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        twinklingRefreshLayout_nomal.setHeaderView(headerView);
        final LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout_nomal.setBottomView(loadingView);
        //上拉加载更多
        twinklingRefreshLayout_nomal.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Reload runs after a 2000 ms delay; page and list are reset first so the fresh
                // results replace the old rows instead of appending to them.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPageIndex = 1;
                        mLeaveList.clear();
                        LoadLeaveList();
                        // The request is asynchronous, so the refresh header closes as soon as the
                        // call starts, before any data has arrived.
                        refreshLayout.finishRefreshing();
                        scrollView_nomal.smoothScrollTo(0, 0);//ScrollView自动置顶
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Ceiling division: with 45 rows and 20 per page, (45 + 19) / 20 = 3
                        // pages. A count of 0 gives 0 pages, so no request is made. Past the last
                        // page the index still grows on each attempt and only a refresh resets it.
                        int maxPage = (mTotalCount + mPageSize - 1) / mPageSize;
                        mPageIndex++;
                        if (mPageIndex <= maxPage) {
                            LoadLeaveList();
                        } else {
                            ShowToast.show(LeaveListActivity.this, "没有更多数据");
                        }
                        refreshLayout.finishLoadmore();


                    }
                }, 2000);
            }
        });


    }


    /**
     * Wires the drawer controls; they only update fields, and nothing reloads until the confirm
     * button is pressed or a picker result comes back.
     */
    private void initEvent() {
        rgFanwei.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Maps the range buttons to the codes in selectAuditor's comment: all to "0",
                // approval to "2", application to "1".
                switch (checkedId) {
                    case R.id.rb_fanwei_all:
                        selectAuditor = "0";
                        break;
                    case R.id.rb_fanwei_shengpi:
                        selectAuditor = "2";
                        break;
                    case R.id.rb_fanwei_shenqing:
                        selectAuditor = "1";
                        break;
                }
            }
        });
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // All clears the filter; the other buttons map to "2" for passed, "1" for pending
                // and "3" for not passed.
                switch (checkedId) {
                    case R.id.rb_type_all:
                        selectType = "";
                        break;
                    case R.id.rb_type_pass:
                        selectType = "2";
                        break;
                    case R.id.rb_type_shengpi:
                        selectType = "1";
                        break;
                    case R.id.rb_type_not_pass:
                        selectType = "3";
                        break;
                }
            }
        });
        rlTimeSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the "all" tick because a specific range is being chosen; tvClear shows it
                // again.
                cBoxTimeAll.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.setClass(LeaveListActivity.this, LeaveSelectTimeActivity.class);
                // The chosen range comes back in onActivityResult under SELECTTIME.
                startActivityForResult(intent, SELECTTIME);
            }
        });

        rlPreSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cBoxpreAll.setVisibility(View.GONE);
                final Intent intent2 = new Intent(LeaveListActivity.this, OrganizeActivity.class);
                intent2.putExtra(TransfParams.SHOWSELECT, true);
                intent2.putExtra(TransfParams.SHOWCHECKBOX, true);
                // Subcompanies are offered in the picker only when isAllowMailList returns 1.
                intent2.putExtra(TransfParams.SHOWSUBCOMPANY, MyApplication.isAllowMailList() == 1);
                startActivityForResult(intent2, REQUEST_PARTNER);
            }
        });

        // Confirm closes the drawer and calls startRefresh, which runs onRefresh and so reloads
        // page one with the current filter fields after the usual delay.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG, "审批状态---" + selectType);
                LogUtils.d(TAG, "这是选择的2---" + selectapplicant);
                LogUtils.d(TAG, "这是选择的3---" + selectAuditor);
                LogUtils.d(TAG, "这是选择的4---" + selectbegin);
                LogUtils.d(TAG, "这是选择的5---" + selectend);
                drawerLayout.closeDrawer(Gravity.RIGHT);
                twinklingRefreshLayout_nomal.startRefresh();
                if (leaveListViewAdapter != null) {
                    leaveListViewAdapter.notifyDataSetChanged();
                }
                //ScrollView自动置顶
                scrollView_nomal.smoothScrollTo(0, 0);
            }
        });
        // Resets every filter field and label to its initial value without reloading; the next
        // confirm loads the unfiltered list.
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = "";
                selectapplicant = "";
                selectAuditor = "0";
                selectbegin = "";
                selectend = "";
                PreferenceUtils.setString(LeaveListActivity.this, UserSP.selectId, "");
                PreferenceUtils.setString(LeaveListActivity.this, UserSP.selectName, "");
                cBoxPreSelect.setText("");
                cBoxTimeSelect.setText("");
                cBoxTimeAll.setVisibility(View.VISIBLE);
                cBoxpreAll.setVisibility(View.VISIBLE);
                // check() fires the radio listeners, which store the same default values again.
                rgFanwei.check(rbFanweiAll.getId());
                rgType.check(rbTypeAll.getId());
                MyApplication.mSelectedOrgUserList.clear();
            }
        });
    }


    /**
     * Tapping the header row opens the add-leave screen; its result, whatever the code, triggers a
     * refresh in onActivityResult.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this, AddLeaveActivity.class);
        startActivityForResult(intent, REQUEST_ADDLEAVE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * Creates the service lazily, then requests the current page with the active filters and
     * appends the rows on the main thread.
     */
    private void LoadLeaveList() {
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }

        ApprovalListRequest request = new ApprovalListRequest();
        request.setCompanyId(MyApplication.getCompanyId());
        request.setUserId(Integer.parseInt(MyApplication.getUserIdString()));
        request.setPage(mPageIndex);
        request.setLimit(mPageSize);
        // Optional filters are set only when non-empty, so the request leaves them out rather than
        // sending blank values.
        if (!TextUtils.isEmpty(selectbegin)) {
            request.setStartTime(selectbegin);
        }
        if (!TextUtils.isEmpty(selectend)) {
            request.setEndTime(selectend);
        }
        if (!TextUtils.isEmpty(selectType)) {
            request.setFinalApprovalResult(Integer.parseInt(selectType));
        }
        if (!TextUtils.isEmpty(selectapplicant)) {
            request.setCreaterId(selectapplicant);
        }
        // Always sent; the default "0" asks for the full range.
        request.setSearchType(Integer.parseInt(selectAuditor));
        restService.getService().getleaveList(request)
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
                    public void onError(Throwable e) {
                        // On failure the rows already loaded stay in place; only the placeholder
                        // and a toast report the error.
                        llWuxiaoxi.setVisibility(View.VISIBLE);
                        tvQuxinxi.setText("暂无信息");
                        LogUtils.e(TAG, e.getMessage());
                        Toast.makeText(LeaveListActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            // If parsing fails, the method returns before reading the count, so
                            // mTotalCount and the list keep their previous values.
                            leaveListExBean = MyApplication.getGson().fromJson(response, LeaveListExBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(LeaveListActivity.this, "数据错误");
                            return;
                        }
                        mTotalCount = leaveListExBean.getCount();
                        // With no matches the list is emptied and a fresh adapter is attached so
                        // the view shows nothing behind the placeholder.
                        if (mTotalCount == 0) {
                            llWuxiaoxi.setVisibility(View.VISIBLE);
                            tvQuxinxi.setText("暂无信息");
                            mLeaveList.clear();
                            leaveListViewExAdapter = new LeaveListViewExAdapter(mLeaveList, LeaveListActivity.this, t_flag);
                            leaveListview_nomal.setAdapter(leaveListViewExAdapter);
                            leaveListViewExAdapter.notifyDataSetChanged();
                            scrollView_nomal.smoothScrollTo(0, 0);
                        } else {
                            llWuxiaoxi.setVisibility(View.GONE);
                            // Appends this page; an existing adapter only needs a notify because
                            // it holds this same list, otherwise the first adapter is created and
                            // attached.
                            mLeaveList.addAll(leaveListExBean.getData());
                            if (mLeaveList != null) {
                                if (leaveListViewExAdapter != null) {
                                    leaveListViewExAdapter.notifyDataSetChanged();
                                } else {
                                    leaveListViewExAdapter = new LeaveListViewExAdapter(mLeaveList, LeaveListActivity.this, t_flag);
                                    leaveListview_nomal.setAdapter(leaveListViewExAdapter);
                                    leaveListViewExAdapter.notifyDataSetChanged();
                                    scrollView_nomal.smoothScrollTo(0, 0);
                                }
                            }
                        }
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking; onResume and onPause must stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Dispatches on requestCode; only the organization picker's result code is checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ADDLEAVE://添加请假5
                // Refreshes even if the add screen was cancelled, reloading from page one.
                twinklingRefreshLayout_nomal.startRefresh();
                break;
            case 0:
                if (leaveListViewAdapter != null) {
                    leaveListViewAdapter.notifyDataSetChanged();
                }
                break;
            case SELECTTIME:
                // The drawer reopens before the null check, so the user lands back on the filter
                // panel even after cancelling the time picker.
                drawerLayout.openDrawer(Gravity.RIGHT);
                if (data == null) {
                    break;
                }
                String begin = data.getStringExtra("begin");
                String begin_time = data.getStringExtra("begin_time");
                data.getStringExtra("end");
                String end_time = data.getStringExtra("end_time");
                // The range is applied only when a begin value came back; the label and the
                // request both use the begin_time and end_time strings.
                if (!TextUtils.isEmpty(begin)) {
                    cBoxTimeSelect.setText(begin_time + "\n" + end_time);
                    selectbegin = begin_time;
                    selectend = end_time;
                    // A picked range reloads at once, without waiting for the confirm button.
                    twinklingRefreshLayout_nomal.startRefresh();
                }

                break;
            case REQUEST_PARTNER:
                if (resultCode == OrganizeActivity.RESULT_SELECTED) {
                    drawerLayout.openDrawer(Gravity.RIGHT);

                    // An empty selection returns without changing the applicant filter or
                    // reloading.
                    if (MyApplication.mSelectedOrgUserList.size() == 0) {
                        return;
                    }
                    // The current user is always listed first and skipped inside the loop, so with
                    // user 7 and picks 7, 12 and 15 the ids become "7,12,15" with no duplicate.
                    String UserIDs = "" + MyApplication.getUserIdString();
                    String UserNames = MyApplication.getUserName();
                    for (CompanyBean.DataBean item : MyApplication.mSelectedOrgUserList) {
                        if (item.getBasicData() != Integer.parseInt(MyApplication.getUserIdString())) {
                            UserIDs += "," + item.getBasicData();
                            UserNames += "," + item.getTitle();
                        }
                    }
                    cBoxPreSelect.setText(UserNames);
                    selectapplicant = UserIDs;
                    // The new applicant filter takes effect at once through a refresh.
                    twinklingRefreshLayout_nomal.startRefresh();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives a list of groups over EventBus and shows their names as the chosen people; it does
     * not change selectapplicant, so the request is unaffected.
     */
    @Subscribe
    public void onEventMainThread(ArrayList<GroupBean> groups) {
        if (groups != null && groups.size() > 0) {

            sbid.reverse();
            sbid.delete(0, sbid.length());
            sbname.delete(0, sbname.length());
            // The first item is written without a leading comma and the rest are prefixed with
            // one, giving "a,b,c".
            sbid.append(groups.get(0).getId());
            sbname.append(groups.get(0).getName());
            for (int i = 1; i < groups.size(); i++) {
                sbid.append("," + groups.get(i).getId());
                sbname.append("," + groups.get(i).getName());
            }
            cBoxPreSelect.setText(sbname.toString());
            LogUtils.d("删选选人：" + sbid.toString() + "名字" + sbname.toString());
        }
    }

    /**
     * Back key blanks the stored selection and closes the screen, returning true so the default
     * handling does not run; other keys go to the base class.
     */
    @Override
    public boolean onKeyDown(int nowListid, KeyEvent event) {
        if (nowListid == KeyEvent.KEYCODE_BACK) {
            PreferenceUtils.setString(LeaveListActivity.this, UserSP.selectId, "");
            PreferenceUtils.setString(LeaveListActivity.this, UserSP.selectName, "");
            finish();
            // we handle this event
            return true;
        }

        return super.onKeyDown(nowListid, event);
    }
}
