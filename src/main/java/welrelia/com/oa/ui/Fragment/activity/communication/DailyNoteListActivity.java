/*
 * Shows a paged list of duty log entries fetched from the server, with a right-hand drawer that
 * filters by scope, date range and chosen people. initData sets up the list and the
 * pull-to-refresh layout, registers the drawer listeners and makes the first request. The drawer
 * controls only change the shared filter fields (mSelectScope, mStartDate, mEndDate,
 * mTargetUserIDs). The confirm button applies them by starting a refresh, which resets pageIndex
 * to 1 and requests again. requestDailyNoteList sends the date range and, for scope "2", the
 * department, then filters each returned page by own user or chosen IDs and appends the converted
 * rows to datalist. onActivityResult takes back the custom time range, the chosen people and the
 * signal that a new note was written.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.BMapManager;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.CompanyBean;
import welrelia.com.oa.bean.DailyNoteListBean;
import welrelia.com.oa.bean.WorkNoteListBean;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.activity.leave.LeaveSelectTimeActivity;
import welrelia.com.oa.ui.Fragment.activity.organize.OrganizeActivity;
import welrelia.com.oa.ui.Fragment.adapter.communication.DailyNoteListViewAdapter;
import welrelia.com.oa.utils.DateWeekUtil;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The layout comes from initContentView, and ButterKnife binds the annotated views in onCreate,
 * before initData reads them.
 */
public class DailyNoteListActivity extends BaseActivity {
    private final static String TAG = DailyNoteListActivity.class.getSimpleName();
    /**
     * Request code for the time picker; onActivityResult pairs it with
     * LeaveSelectTimeActivity.RESULT_SELECTTIME.
     */
    private static final int SELECTTIME = 1; // 选择时间

    private static final int REQUEST_CODE = 23; // 选择范围请求码


    /**
     * Request code for writing a new note; a DailyNoteActivity.RESULT_YES result reloads the list
     * from page 1.
     */
    private static final int REQUESTCODE_WRITENOTE = 33;
    /**
     * Request code for the people picker; onActivityResult pairs it with
     * OrganizeActivity.RESULT_SELECTED.
     */
    private static final int REQUEST_PARTNER = 10;

    /**
     * Page size sent to the server, also used to turn the server's total count into a page count.
     */
    int mLimit = 20;
    /**
     * Recomputed in onLoadMore from the last response's count; 1 until then.
     */
    private int totalPages = 1; // 总页数
    /**
     * One-based page index sent with each request; refresh, a new note and the initial load reset
     * it to 1.
     */
    private int pageIndex = 1; // 当前页数
    /**
     * The adapter is built on this same list object, so requests append to it and callers must
     * clear it before loading page 1 or rows repeat.
     */
    private List<DailyNoteListBean.DataBean> datalist = new ArrayList<>();

    private DailyNoteListBean dailyNoteListBean;
    /**
     * Last parsed response; onLoadMore reads its count, so it stays null until a response parses.
     */
    private WorkNoteListBean workNoteListBean;

    /**
     * Created on the first response that yields rows, then reused with notifyDataSetChanged.
     */
    private DailyNoteListViewAdapter dailyNoteListViewAdapter;
    private RetrofitService restService;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.dailynote_listview)
    RecyclerView dailyNoteListview;
    @BindView(R.id.rl_addnote)
    RelativeLayout rlAddnote;
    @BindView(R.id.tv_btn_ok)
    TextView tvBtnOk;


    /**刷新加载部分**/
    @BindView(R.id.twinkreflaylayout)
    TwinklingRefreshLayout twinklingRefreshLayout;

    @BindView(R.id.rb_fanwei_all)
    RadioButton rbFanweiAll;
    @BindView(R.id.rb_fanwei_myself)
    RadioButton rbFanweiMyself;
    @BindView(R.id.rb_fanwei_depart)
    RadioButton rbFanweiDepart;
    @BindView(R.id.rb_date_all)
    RadioButton rbDateAll;
    @BindView(R.id.rb_date_month)
    RadioButton rbDateMonth;
    @BindView(R.id.rb_date_week)
    RadioButton rbDateWeek;
    @BindView(R.id.rb_date_today)
    RadioButton rbDateToday;
    @BindView(R.id.cbox_per_all)
    CheckBox cboxPerAll;
    @BindView(R.id.cbox_pre_select)
    TextView cboxPreSelect;
    @BindView(R.id.rl_per_all)
    RelativeLayout rlPerAll;
    @BindView(R.id.rl_pre_select)
    RelativeLayout rlPreSelect;
    @BindView(R.id.cbox_time_select)
    TextView cboxTimeSelect;
    @BindView(R.id.rl_time_select)
    RelativeLayout rlTimeSelect;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.rg_fanwei)
    RadioGroup rgFanwei;
    @BindView(R.id.rg_selectdate)
    RadioGroup rgSelectdate;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.tv_select_pre)
    TextView tvSelectPre;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;


    @BindView(R.id.ll_wuxiaoxi)
    LinearLayout llWuxiaoxi;
    @BindView(R.id.tv_quxinxi)
    TextView tvQuxinxi;
    @BindView(R.id.ll_people)
    LinearLayout llPeople;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_fanwei)
    LinearLayout llFanwei;
    @BindView(R.id.ll_tianxie)
    LinearLayout llTianxie;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.view2)
    TextView view2;

    /**
     * Comma-separated user IDs from the people picker; an empty string means no people filter.
     */
    private String mTargetUserIDs = "";
    private String mSelectScope = "0";//范围： 0：全部，1：自己，2：部门

    /**
     * Empty strings mean no bound; the preset options build each bound as a date plus a time of
     * day.
     */
    private String mStartDate, mEndDate;//开始时间,结束时间
    private Boolean mMySelf = true;

    /**
     * Holds the entry list of the most recent response page before it is filtered and converted.
     */
    private List<WorkNoteListBean.DataBean> mList = new ArrayList<>(); //列表


    @Override
    protected int initContentView() {
        return R.layout.activity_daily_note_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Shows the loading placeholder and stores the current time under "LastWorkNoteTime" before
     * anything else.
     */
    @Override
    protected void initData() throws ParseException {
        llWuxiaoxi.setVisibility(View.VISIBLE);
        tvQuxinxi.setText("加载中...");
        PreferenceUtils.setString(this, "LastWorkNoteTime", DateWeekUtil.getNowTime("yyyy-MM-dd HH:mm:ss"));
        tvTitle.setText("值班日志");
        tvBtnOk.setText("筛选");
        tvBtnOk.setVisibility(View.VISIBLE);

        LinearLayoutManager mrg = new LinearLayoutManager(BMapManager.getContext());
        mrg.setOrientation(RecyclerView.VERTICAL); // 设置 recyclerview 布局方式为竖直方向
        dailyNoteListview.setLayoutManager(mrg);

        // The dates must be non-null strings before the first request, which sends them as they
        // are.
        mStartDate = "";
        mEndDate = "";
        InitEvent();

        pageIndex = 1;
        datalist.clear();

        requestDailyNoteList();
        // A scrim colour of 0 leaves the list undimmed while the filter drawer is open.
        drawerLayout.setScrimColor(0);
        MyApplication.add(this);

        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        twinklingRefreshLayout.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout.setBottomView(loadingView);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // After a two-second delay it clears the rows and tells the adapter first, so old
                // rows vanish before page 1 arrives; finishRefreshing runs as soon as the request
                // is sent, not when it returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        datalist.clear();
                        if (dailyNoteListViewAdapter != null) {
                            dailyNoteListViewAdapter.notifyDataSetChanged();
                        }

                        requestDailyNoteList();
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                try {
                    // Ceiling division: a count of 45 with a limit of 20 gives (45 + 19) / 20 = 3
                    // pages; if no response has parsed yet the exception path falls back to 1
                    // page.
                    totalPages = (workNoteListBean.getCount() + mLimit - 1) / mLimit;
                }catch (Exception e)
                {
                    totalPages=1;
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The index is advanced before the check, so with 3 pages the third
                        // load-more moves it to 4, sends nothing and only shows the toast.
                        pageIndex++;
                        if (pageIndex <= totalPages) {
                            requestDailyNoteList();
                        }else {
                            ShowToast.show(DailyNoteListActivity.this,"没有更多数据");
                        }
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Registers the drawer listeners; all but the confirm button only change filter fields, so
     * nothing reloads until confirm is pressed.
     */
    private void InitEvent() {
        //切换范围
        rgFanwei.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Maps the scope radio buttons to the codes kept in mSelectScope.
                switch (checkedId) {
                    case R.id.rb_fanwei_all:
                        mSelectScope = "0";
                        break;
                    case R.id.rb_fanwei_myself:
                        mSelectScope = "1";
                        break;
                    case R.id.rb_fanwei_depart:
                        mSelectScope = "2";
                        break;
                }
            }
        });
        //时间单选框点击事件
        rgSelectdate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // A preset replaces any custom range, so the custom time label is cleared first.
                cboxTimeSelect.setText("");
                String sToday = DateWeekUtil.getNowTime("yyyy-MM-dd");
                switch (i) {
                    // Covers the "all" option and any other id, removing both date bounds.
                    default:
                        mStartDate = mEndDate = "";
                        break;
                    case R.id.rb_date_month:
                        // Month preset runs from the first day of this month at 00:00:01 to today
                        // at 23:59:59.
                        mStartDate = DateWeekUtil.getFirstDayOfMonth() + " 00:00:01";
                        mEndDate = sToday + " 23:59:59";
                        break;
                    case R.id.rb_date_week:
                        // Week preset starts on the day DateWeekUtil.getPreWeekDay returns and
                        // ends at the end of today.
                        mStartDate = DateWeekUtil.getPreWeekDay() + " 00:00:01";
                        mEndDate = sToday + " 23:59:59";
                        break;
                    // Today preset uses the same date for both bounds, from 00:00:01 to 23:59:59.
                    case R.id.rb_date_today:
                        mStartDate = sToday + " 00:00:01";
                        mEndDate = sToday + " 23:59:59";
                        break;
                }
            }
        });
        //选择时间
        rlTimeSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every preset so only the custom range applies; the chosen range arrives
                // in onActivityResult under SELECTTIME.
                rbDateAll.setChecked(false);
                rbDateMonth.setChecked(false);
                rbDateToday.setChecked(false);
                rbDateWeek.setChecked(false);

                Intent intent = new Intent();
                intent.setClass(DailyNoteListActivity.this, LeaveSelectTimeActivity.class);
                startActivityForResult(intent, SELECTTIME);
            }
        });
        //选择人员
        rlPreSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hides the "all people" check mark while specific people are being chosen.
                cboxPerAll.setVisibility(View.GONE);

                Intent intent = new Intent(DailyNoteListActivity.this, OrganizeActivity.class);
                intent.putExtra(TransfParams.SHOWSELECT, true);
                intent.putExtra(TransfParams.SHOWCHECKBOX, true);
                // The sub-company option is passed as true only when isAllowMailList returns 1.
                intent.putExtra(TransfParams.SHOWSUBCOMPANY, MyApplication.isAllowMailList() == 1);
                startActivityForResult(intent, REQUEST_PARTNER);
            }
        });

        //全部人员
        rlPerAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing everyone empties mTargetUserIDs, which turns off the people filter in
                // requestDailyNoteList.
                cboxPerAll.setChecked(true);
                cboxPerAll.setVisibility(View.VISIBLE);

                mTargetUserIDs = "";
                cboxPreSelect.setText("");
            }
        });
        //筛选
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startRefresh fires the onRefresh listener above, which reloads page 1 with the
                // current filters after its delay.
                drawerLayout.closeDrawer(Gravity.RIGHT);
                twinklingRefreshLayout.startRefresh();
            }
        });
        //重置
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets every filter field and the shared MyApplication.mSelectedOrgUserList but
                // does not reload; the list changes on the next confirm.
                mSelectScope = "0";//范围： 0：全部，1：自己，2：部门
                mStartDate = "";
                mEndDate = "";
                mTargetUserIDs = "";
                cboxPreSelect.setText("");
                cboxTimeSelect.setText("");
                // check() fires the date group listener, whose default branch also empties both
                // date bounds.
                rgSelectdate.check(rbDateAll.getId());
                cboxTimeSelect.setText("");
                cboxPerAll.setVisibility(View.VISIBLE);
                rgFanwei.check(rbFanweiAll.getId());
                MyApplication.mSelectedOrgUserList.clear();

            }
        });

    }


    /**
     * Back closes the screen, the title button opens the filter drawer and the add area opens the
     * note editor.
     */
    @OnClick({R.id.rl_back, R.id.tv_btn_ok, R.id.rl_addnote})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_btn_ok:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.rl_addnote:
                Intent intent = new Intent();
                intent.setClass(DailyNoteListActivity.this, DailyNoteActivity.class);
                // The editor's result is handled in onActivityResult under REQUESTCODE_WRITENOTE.
                startActivityForResult(intent, REQUESTCODE_WRITENOTE);
                break;
        }

    }

    private void requestDailyNoteList() {
        restService = new RetrofitService(Constant.getServerUrl());

        PreferenceUtils.getInt(this, UserSP.JOBLEVEL, 0);
        // Integer.parseInt throws NumberFormatException if the stored user ID string is not a
        // plain integer.
        int UserId = Integer.parseInt(MyApplication.getUserIdString());
        int CompanyId = MyApplication.getCompanyId();
        // A department ID is sent only for scope "2"; otherwise 0 is sent.
        int DeptId = 0;
        if (mSelectScope.equals("2")) {
            DeptId = MyApplication.getDeptId();
        }
        // The call runs on an IO thread and delivers to the main thread, so the callbacks can
        // update views directly.
        restService.getService().getWorkNoteList(UserId, DeptId, CompanyId, pageIndex, mLimit, mStartDate, mEndDate)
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
                        // On failure only a toast is shown; the rows and placeholder stay as they
                        // were.
                        LogUtils.e(TAG, error.getMessage());
                        Toast.makeText(DailyNoteListActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String response) {

                        // A response that Gson cannot parse empties the list and shows the "no
                        // information" placeholder.
                        try {
                            workNoteListBean = MyApplication.getGson().fromJson(response, WorkNoteListBean.class);
                        } catch (Exception e) {
                            datalist.clear();
                            if (dailyNoteListViewAdapter != null) {
                                dailyNoteListViewAdapter.notifyDataSetChanged();
                            }
                            llWuxiaoxi.setVisibility(View.VISIBLE);
                            tvQuxinxi.setText("暂无信息");
                            return;
                        }
                        // A total count of 0 empties every row loaded so far, not only this page.
                        if (workNoteListBean.getCount() == 0) {
                            datalist.clear();
                            if (dailyNoteListViewAdapter != null) {
                                dailyNoteListViewAdapter.notifyDataSetChanged();
                            }
                            llWuxiaoxi.setVisibility(View.VISIBLE);
                            tvQuxinxi.setText("暂无信息");
                        } else {
                            llWuxiaoxi.setVisibility(View.GONE);
                            // When the response carries no data list, nothing else changes,
                            // including the placeholder.
                            mList = workNoteListBean.getData();
                            if (mList != null) {
                                for (WorkNoteListBean.DataBean data : mList) {
                                    // Scope "1" is applied here on the client: only entries whose
                                    // uid matches the current user's ID string are kept.
                                    if (mSelectScope.equals("1") && !MyApplication.getUserIdString().equals(data.getUid() + "")) {
                                        continue;
                                    }
                                    if (!StringUtils.isEmpty(mTargetUserIDs)) {
                                        // Commas on both sides make IDs match whole: targets
                                        // "3,15" become ",3,15," and uid 5 looks for ",5,", which
                                        // is absent even though "15" contains 5.
                                        String TargetUserIDs = "," + mTargetUserIDs + ",";
                                        if (!TargetUserIDs.contains("," + data.getUid() + ","))
                                            continue;
                                    }
                                    // Copies the fields into the adapter's bean type, turning the
                                    // numeric id and uid into strings.
                                    DailyNoteListBean.DataBean newBean = new DailyNoteListBean.DataBean();
                                    newBean.setContent(data.getContent());
                                    newBean.setTitle(data.getTitle());
                                    newBean.setId(String.valueOf(data.getId()));
                                    newBean.setUid(String.valueOf(data.getUid()));
                                    newBean.setUname(data.getUname());
                                    newBean.setDepartName(data.getDepartName());
                                    // createTime is parsed as "yyyy-MM-dd HH:mm:ss" and shown as a
                                    // year-month-day label one calendar day earlier than the
                                    // creation date.
                                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
                                    String s = null;
                                    try {
                                        Date date = df.parse(data.getCreateTime());
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(date);
                                        calendar.add(Calendar.DATE, -1);
                                        date = calendar.getTime();
                                        s = sdf1.format(date);
                                        newBean.setsCTime(s);
                                    } catch (Exception pe) {
                                        System.out.println(pe.getMessage());
                                    }
                                    datalist.add(newBean);
                                }
                                // Rows add up across pages, so the placeholder shows only when
                                // filtering has left no rows at all.
                                if (datalist.size() == 0) {
                                    llWuxiaoxi.setVisibility(View.VISIBLE);
                                    tvQuxinxi.setText("暂无信息");
                                }

                                // The adapter holds datalist itself, so notifying it is enough to
                                // show the appended rows.
                                if (dailyNoteListViewAdapter != null) {
                                    dailyNoteListViewAdapter.notifyDataSetChanged();
                                } else {
                                    dailyNoteListViewAdapter = new DailyNoteListViewAdapter(datalist, DailyNoteListActivity.this);
                                    dailyNoteListview.setAdapter(dailyNoteListViewAdapter);
                                    dailyNoteListViewAdapter.notifyDataSetChanged();

                                }

                            }
                        }


                    }
                });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A saved note reloads from page 1; the list is cleared first so the first page is not
        // appended to old rows.
        if (requestCode == REQUESTCODE_WRITENOTE && resultCode == DailyNoteActivity.RESULT_YES) {
            pageIndex = 1;
            datalist.clear();
            requestDailyNoteList();
        }

        //选择时间
        if (requestCode == SELECTTIME && resultCode == LeaveSelectTimeActivity.RESULT_SELECTTIME) {
            // The picker returns begin and end times, shown on two lines in the drawer and used as
            // the query bounds.
            String begin_time = data.getStringExtra("begin_time");
            String end_time = data.getStringExtra("end_time");
            if (!TextUtils.isEmpty(begin_time)) {
                cboxTimeSelect.setText(begin_time + '\n' + end_time);
                mStartDate = begin_time;
                mEndDate = end_time;

            } else {
                // An empty begin time removes both bounds.
                mStartDate = mEndDate = "";
            }
        }

        //选择人员
        if (requestCode == REQUEST_PARTNER && resultCode == OrganizeActivity.RESULT_SELECTED) {

            // An empty selection returns early, keeping the previous people filter and label.
            if (MyApplication.mSelectedOrgUserList.size() == 0)
                return;
            String UserIDs = "";
            String UserNames = "";
            // Builds comma-joined IDs from getBasicData and names from getTitle; two users with
            // IDs 7 and 9 give ",7,9", and substring(1) drops the leading comma to give "7,9".
            for (CompanyBean.DataBean item : MyApplication.mSelectedOrgUserList) {
                UserIDs += "," + item.getBasicData();
                UserNames += "," + item.getTitle();
            }
            UserIDs = UserIDs.substring(1);
            UserNames = UserNames.substring(1);
            cboxPreSelect.setText(UserNames);
            mTargetUserIDs = UserIDs;
        }
    }
}
