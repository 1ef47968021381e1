/*
 * Shows a paged list of attendance groups loaded from a server, with pull-to-refresh and
 * load-more. requestShow appends one page of results to groupList, which the adapter holds by
 * reference and redraws after each response. pageint is the last page asked for and totalP is the
 * page count from the last list response; load-more only goes forward while pageint stays within
 * totalP. After a pause, onResume reads a preference flag: "-1" refetches one group and replaces
 * its row, and any other non-empty value reloads from page 1.
 */
package welrelia.com.oa.ui.Fragment.activity.attendancegroup;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.AttendanceGroupListBean;
import welrelia.com.oa.bean.GroupGidInfo;
import welrelia.com.oa.ui.Fragment.adapter.attendancegroup.AttendanceGroupRecycleAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.view.NoScrolRecycleView;
import welrelia.com.oa.view.WrapContentLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 考勤组
 */
public class AttendanceGroupListActivity extends AppCompatActivity {
    private static String TAG = "AttendanceGroupListActivity";



    List<String> list = new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_addattend_btn)
    TextView tvAddattendBtn;
    @BindView(R.id.img_all_team)
    ImageView imgAllTeam;
    @BindView(R.id.tv_tongji)
    TextView tvTongji;
    @BindView(R.id.lv_attendance)
    NoScrolRecycleView lvAttendance;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.ll_leibiao)
    LinearLayout llLeibiao;
    /**
     * Backing list shared with every adapter created here; requestShow appends to it, huilaiReques
     * replaces one entry in place, and refresh and onResume clear it before asking for page 1.
     */
    List<AttendanceGroupListBean.DataBean> groupList = new ArrayList<>();
    private AttendanceGroupRecycleAdapter attendanceGroupRecycleAdapter;
    /**
     * Page count from the last successful list response; it starts at 1, so load-more before any
     * response finds no second page.
     */
    int totalP = 1;
    /**
     * Last page requested; load-more increments it and steps back if it passes totalP, refresh and
     * onResume set it to 1.
     */
    int pageint = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_group_list);
        ButterKnife.bind(this);
        lvAttendance.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, the surrounding ScrollView does the scrolling for the list.
        lvAttendance.setNestedScrollingEnabled(false);
        initData();
        // The loading view stays up and the list stays hidden until a response with status 1 swaps
        // them.
        loading.setVisibility(View.VISIBLE);
        llLeibiao.setVisibility(View.GONE);
        // The response callback notifies attendanceGroupRecycleAdapter, which is assigned just
        // below, so the adapter must exist before the response is handled.
        requestShow(pageint);

        // The adapter gets groupList by reference and the statistics TextView, so changes to
        // groupList show after a notify call.
        attendanceGroupRecycleAdapter = new AttendanceGroupRecycleAdapter(this, groupList, tvTongji);
        lvAttendance.setAdapter(attendanceGroupRecycleAdapter);
        attendanceGroupRecycleAdapter.notifyDataSetChanged();
        scrollView.smoothScrollTo(0, 0);




        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        twinklingRefreshLayout.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout.setBottomView(loadingView);


        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Refresh waits 2000 ms, then reloads from page 1. If the last response reported 0
                // total pages, then 1 <= 0 fails and the list is left as it is.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageint = 1;
                        if (pageint <= totalP) {
                            groupList.clear();
                            requestShow(pageint);
                            // A new adapter over the same groupList replaces the old one before
                            // the page 1 response arrives.
                            attendanceGroupRecycleAdapter = new AttendanceGroupRecycleAdapter(AttendanceGroupListActivity.this, groupList, tvTongji);
                            lvAttendance.setAdapter(attendanceGroupRecycleAdapter);
                            attendanceGroupRecycleAdapter.notifyDataSetChanged();
                            scrollView.smoothScrollTo(0, 0);
                        }
                        // The spinner stops at once, without waiting for the request started
                        // above.
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {



                // The two branches differ only in the delay: 2000 ms when the list is on page 1,
                // 1000 ms otherwise.
                if (pageint==1) {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Example: pageint 1 and totalP 3 gives 2, and page 2 is appended;
                            // with totalP 1, 2 > 1, so pageint goes back to 1 and a toast says
                            // there is nothing more.
                            pageint = pageint + 1;
                            if (pageint <= totalP) {
                                requestShow(pageint);
                                scrollView.smoothScrollTo(0, 0);
                            } else {
                                pageint--;
                                ShowToast.show(AttendanceGroupListActivity.this, "没有更多信息了");
                            }
                            // Load-more stops here, before the appended page has arrived.
                            refreshLayout.finishLoadmore();
                        }
                    }, 2000);
                } else {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageint = pageint + 1;
                            if (pageint <= totalP) {
                                requestShow(pageint);
                                scrollView.smoothScrollTo(0, 0);
                            } else {
                                pageint--;
                                ShowToast.show(AttendanceGroupListActivity.this, "没有更多信息了");
                            }
                            refreshLayout.finishLoadmore();
                        }
                    }, 1000);
                }

            }
        });
    }


    /**
     * Fetches one group by gid, rebuilds it as a list DataBean and puts it at index pos. pos comes
     * from preferences and must be a valid index in groupList, or the remove below throws
     * IndexOutOfBoundsException.
     */
    private void huilaiReques(final int pos, String gid) {
        // The URL carries the group id, user id, team, a timestamp and an MD5-based token as path
        // segments. Only the part before the token is logged.
        String url = "http://server.example/index.php?s=/App/Workclock/oneWorkGroup"
                + "/gid/" + gid
                + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID)
                + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize))
                + "/time_stamp/" + MyApplication.getTimeMillis()
                + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        // 不记录 access_token
        LogUtils.i("获取考勤组的内容", "---" + url.substring(0, url.indexOf("/access_token/")));
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {

            @Override
            public void onError(Request request, Exception e) {
                // On failure only a toast and a log entry are shown; groupList and the adapter are
                // left as they are.
                ShowToast.show(AttendanceGroupListActivity.this, "网络连接错误,请检查网络!");

                LogUtils.i("获取考勤组的内容", "---" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.i("获取考勤组的内容", "---" + response);
                Gson gson = new Gson();
                GroupGidInfo groupGidInfo = gson.fromJson(response, GroupGidInfo.class);
                // The row is replaced only when both status and result are 1; any other response
                // is logged and dropped.
                if (groupGidInfo.getStatus() == 1) {
                    if (groupGidInfo.getResult() == 1) {
                        GroupGidInfo.GroupinfoBean groupinfo = groupGidInfo.getGroupinfo();
                        AttendanceGroupListBean.DataBean dataBean = new AttendanceGroupListBean.DataBean();

                        // The header statistics are overwritten with the counts sent in this
                        // single-group response.
                        tvTongji.setText("全队" + groupGidInfo.getUsercount() + "人," + "考勤" + groupGidInfo.getWorkcount() + "人");
                        // Fields are copied one by one from the single-group bean into the list
                        // bean type that the adapter shows.
                        dataBean.setName(groupinfo.getName());
                        dataBean.setId(groupinfo.getId());
                        dataBean.setAddressinfo(groupinfo.getAddressinfo());
                        dataBean.setLeader(groupinfo.getLeader());
                        dataBean.setLeader_name(groupinfo.getLeader_name());
                        dataBean.setOrganize_count(groupinfo.getOrganize_count());
                        dataBean.setOrganize_name(groupinfo.getOrganize_name());
                        dataBean.setOrganizes(groupinfo.getOrganizes());
                        dataBean.setUsercount(groupinfo.getUsercount());


                        // Each shift keeps only its name, id and work time. A null shift list
                        // becomes an empty list, not null.
                        List<GroupGidInfo.GroupinfoBean.GroupShiftBean> group_shift = groupinfo.getGroup_shift();
                        List<AttendanceGroupListBean.DataBean.GroupShiftBean> groupShiftList = new ArrayList<>();
                        if (group_shift != null) {
                            groupShiftList.clear();
                            for (int i = 0; i < group_shift.size(); i++) {
                                GroupGidInfo.GroupinfoBean.GroupShiftBean groupShiftBean = group_shift.get(i);

                                AttendanceGroupListBean.DataBean.GroupShiftBean dataBean1 = new AttendanceGroupListBean.DataBean.GroupShiftBean();
                                dataBean1.setName(groupShiftBean.getName());
                                dataBean1.setId(groupShiftBean.getId());
                                dataBean1.setWork_time(groupShiftBean.getWork_time());
                                groupShiftList.add(dataBean1);

                            }
                        }
                        dataBean.setGroup_shift(groupShiftList);



                        //直接进行 数据源的修改
                        groupList.remove(pos);
                        // Removing and then inserting at the same index keeps the row's place, so
                        // notifyItemChanged rebinds just that row.
                        groupList.add(pos, dataBean);
                        for (int i = 0; i < groupList.size(); i++) {
                            LogUtils.i("bianlian ", groupList.get(i).getName() + "===");
                        }

                        attendanceGroupRecycleAdapter.notifyItemChanged(pos);
                    }


                }

            }
        });

    }

    /**
     * Asks for one page of groups and appends it to groupList. It never clears the list, so
     * callers clear it before asking for page 1.
     */
    private void requestShow(int page) {
        String url = "http://server.example/index.php?s=/App/Workclock/workGroupList"
                + "/p/" + page
                + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID)
                + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize))
                + "/time_stamp/" + MyApplication.getTimeMillis()
                + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        // 不记录 access_token
        LogUtils.i("获取考勤组的内容", "---" + url.substring(0, url.indexOf("/access_token/")));
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {

            @Override
            public void onError(Request request, Exception e) {
                ShowToast.show(AttendanceGroupListActivity.this, "网络连接错误,请检查网络!");
                // A failed request shows the loading view again and hides the list, even if
                // earlier pages were shown.
                loading.setVisibility(View.VISIBLE);
                llLeibiao.setVisibility(View.GONE);
                LogUtils.i("获取考勤组的内容", "---" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.i("获取考勤组的内容", "---" + response);
                Gson gson = new Gson();
                AttendanceGroupListBean attendanceGroupListBean = gson.fromJson(response, AttendanceGroupListBean.class);
                // A status other than 1 leaves the views as they were and does not update totalP.
                if (attendanceGroupListBean.getStatus() == 1) {
                    loading.setVisibility(View.GONE);
                    llLeibiao.setVisibility(View.VISIBLE);

                    tvTongji.setText("全队" + attendanceGroupListBean.getUsercount() + "人," + "考勤" + attendanceGroupListBean.getWorkcount() + "人");
                    int totalPages = attendanceGroupListBean.getTotalPages();
                    // totalP is updated on every successful page, so later load-more checks use
                    // the newest count.
                    totalP = totalPages;

                    List<AttendanceGroupListBean.DataBean> dataList =
                            attendanceGroupListBean.getData();
                    // Results are appended after the rows already loaded, in the order the server
                    // returned them.
                    groupList.addAll(dataList);
                    attendanceGroupRecycleAdapter.notifyDataSetChanged();
                }

            }
        });
    }


    private void initData() {
        // The back icon and add button are visible, but the clicks are handled on rl_back and
        // rl_select in onViewClicked.
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("考勤组管理");
        tvAddattendBtn.setVisibility(View.VISIBLE);

    }

    /**
     * 点击事件回调
     *
     * @param view 被点击的控件
     */
    @OnClick({R.id.rl_back, R.id.rl_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_select://添加考勤组
                Intent intent = new Intent(AttendanceGroupListActivity.this, AddNewGroupActivity.class);
                // joinType "1" is the only extra passed to AddNewGroupActivity.
                intent.putExtra("joinType","1");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // The flag lets onResume tell a return from another screen apart from the first resume
        // after onCreate, when it is still false.
        isPause = true;
    }


    boolean isPause = false;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Preference protocol: "修改" empty means no action; "-1" refreshes one row and sets the
        // flag to "-2"; any other value, "-2" included, reloads from page 1. So the next resume
        // after a single-row refresh reloads the whole list.
        if (isPause) {
            isPause = false;
            if (!TextUtils.isEmpty(PreferenceUtils.getString(this, "修改"))) {
                if (PreferenceUtils.getString(this, "修改").equals("-1")) {
                    PreferenceUtils.setString(this, "修改", "-2");//重新置于 -2
                    String pos = PreferenceUtils.getString(this, "获取的pos");
                    if (!TextUtils.isEmpty(pos)) {
                        // "pos" marks that no position is pending. After the request is sent, pos
                        // and gid are reset to their marker values so the same row is not fetched
                        // twice.
                        if (!pos.equals("pos")) {//向服务器重新获取该条目
                            // The stored position must parse as an int, or Integer.parseInt throws
                            // NumberFormatException.
                            huilaiReques(Integer.parseInt(pos), PreferenceUtils.getString(this, "获取的gid"));
                            PreferenceUtils.setString(this, "获取的pos", "pos");
                            PreferenceUtils.setString(this, "获取的gid", "gid");
                        }
                    }
                } else {
                    // Both branches clear the list and request page 1; only the else branch has to
                    // reset pageint. The notify call shows an empty list until the response
                    // arrives.
                    if (pageint==1) {
                        groupList.clear();
                        requestShow(pageint);
                        attendanceGroupRecycleAdapter.notifyDataSetChanged();
                    }else{
                        pageint = 1;
                        groupList.clear();
                        requestShow(pageint);
                        attendanceGroupRecycleAdapter.notifyDataSetChanged();
                    }



                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
