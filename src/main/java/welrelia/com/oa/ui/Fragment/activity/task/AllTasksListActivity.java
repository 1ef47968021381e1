/*
 * Shows the current user's task list from the server, filtered through a right-hand drawer. Filter
 * choices live in string fields: checkbox clicks set range and task_status, the person pickers set
 * ptype and static selections in MyApplication, and the time picker sets begin and end. Changing a
 * filter sends nothing. request() posts all the fields only at start-up, on pull-to-refresh and
 * when the drawer's confirm button is tapped. Each response replaces the contents of list, which
 * the adapter shares, so the RecyclerView redraws from that same ArrayList.
 */
package welrelia.com.oa.ui.Fragment.activity.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.j256.ormlite.dao.Dao;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.conversation.GroupBean;
import welrelia.com.oa.dao.DatabaseHelper;
import welrelia.com.oa.dao.RequestBean;
import welrelia.com.oa.model.TaskListinfo;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.activity.newTongxunlu.NewCommunicationActivity;
import welrelia.com.oa.ui.Fragment.adapter.task.AllTasksListAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AllTasksListActivity extends BaseActivity {
    @BindView(R.id.task_alllist_rlyview)
    RecyclerView taskAlllistRlyview;
    @BindView(R.id.task_alllist_tvrflayout)
    TwinklingRefreshLayout taskAlllistTvrflayout;
    @BindView(R.id.all_task_fwall)
    CheckBox allTaskFwall;
    @BindView(R.id.all_task_wozhipai)
    CheckBox allTaskWozhipai;
    @BindView(R.id.all_task_woshoudao)
    CheckBox allTaskWoshoudao;
    @BindView(R.id.all_task_xiashuanpai)
    CheckBox allTaskXiashuanpai;
    @BindView(R.id.all_task_xiashushoudao)
    CheckBox allTaskXiashushoudao;
    @BindView(R.id.all_task_zhipairen)
    TextView allTaskZhipairen;
    @BindView(R.id.all_task_zhixingren)
    TextView allTaskZhixingren;
    @BindView(R.id.all_task_ztall)
    CheckBox allTaskZtall;
    @BindView(R.id.all_task_ztdcl)
    CheckBox allTaskZtdcl;
    @BindView(R.id.all_task_ztdsh)
    CheckBox allTaskZtdsh;
    @BindView(R.id.all_task_zttja)
    CheckBox allTaskZttja;
    @BindView(R.id.all_task_timeall)
    CheckBox allTaskTimeall;
    @BindView(R.id.all_task_selecttime)
    TextView allTaskSelecttime;
    @BindView(R.id.all_task_ok)
    TextView allTaskOk;
    @BindView(R.id.all_task_del)
    TextView allTaskDel;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    /**
     * Filter values posted by request(). "0" is the value set by the "all" checkboxes and the
     * clear button. For range, onViewClicked maps 1 to assigned by me, 2 to received by me, 3 to
     * assigned by subordinates and 4 to received by subordinates.
     */
    String range = "0";
    /**
     * ptype picks which static selection is sent as personnel. It becomes "1" when the assigner
     * picker opens and "2" when the executor picker opens. Any value other than "1" sends
     * selectRenwuZhipaiId.
     */
    String ptype = "0";
    String personnel = "0";
    /**
     * task_status is 0 for all, 1 for pending, 2 for awaiting review and 3 for approved or
     * rejected, as set in onViewClicked.
     */
    String task_status = "0";
    /**
     * begin and end hold the ks and js strings returned by SelectTimeActivity, or "0" when the
     * all-dates checkbox or the clear button is used.
     */
    String begin = "0";
    String end = "0";
    private Dao dao;
    private TaskListinfo taskListinfo;
    /**
     * Comma-joined ids and names, rebuilt on each event by onEventMainThread.
     */
    StringBuffer sbid = new StringBuffer();
    StringBuffer sbname = new StringBuffer();
    /**
     * Handed to the adapter by reference. request() clears and refills this same instance, so it
     * must not be reassigned or the adapter would keep showing the old list.
     */
    ArrayList<TaskListinfo.DataBean> list = new ArrayList<>();
    private RequestBean requestBean = new RequestBean();
    AllTasksListAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_all_tasks_list;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session tracking; this call and the one in onResume are paired so each visible
        // period is recorded.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void initData() {
        try {
            // A SQLException from this block is only printed, so setup continues and dao may stay
            // null.
            MyApplication.add(this);
            dao = DatabaseHelper.getInstance(this).getDao(RequestBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        setTitleText("全部任务");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back clears the four static person selections so the next time this screen opens
                // there is no assigner or executor filter, then the activity finishes.
                MyApplication.selectRenwuCanyuName = "";
                MyApplication.selectRenwuCanyuId = "";
                MyApplication.selectRenwuZhipaiName = "";
                MyApplication.selectRenwuZhipaiId = "";
                finish();
            }
        });
        LinearLayoutManager mrg = new LinearLayoutManager(this);
        mrg.setOrientation(LinearLayoutManager.VERTICAL);
        taskAlllistRlyview.setLayoutManager(mrg);
        // request() sends no paging parameter and replaces the whole list, so only pull-down
        // refresh is enabled and load-more is turned off.
        final SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        taskAlllistTvrflayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        taskAlllistTvrflayout.setBottomView(loadingView);
        taskAlllistTvrflayout.setEnableLoadmore(false);
        taskAlllistTvrflayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The delay is 2000 ms. request() is asynchronous, so finishRefreshing runs right
                // after the call is sent and the header closes before the response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        request();
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });
        // First load, with every filter field still at "0".
        request();
        adapter = new AllTasksListAdapter(this, list);
        taskAlllistRlyview.setAdapter(adapter);
        allTaskOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认
                drawerLayout.closeDrawer(Gravity.RIGHT);
                // Closing the drawer and then sending whatever filter values the checkbox clicks
                // and pickers have set so far.
                request();

            }
        });
        allTaskDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除
                allTaskFwall.setChecked(true);
                // Restores the default checkbox states and labels so the drawer matches the reset
                // field values below.
                allTaskWozhipai.setChecked(false);
                allTaskWoshoudao.setChecked(false);
                allTaskXiashuanpai.setChecked(false);
                allTaskXiashushoudao.setChecked(false);

                allTaskZhipairen.setText("指派人");
                allTaskZhixingren.setText("执行人");
                allTaskZtall.setChecked(true);
                allTaskZtdcl.setChecked(false);
                allTaskZtdsh.setChecked(false);
                allTaskZttja.setChecked(false);

                allTaskTimeall.setChecked(true);

                allTaskSelecttime.setText("选择");
                // Only these five fields are reset. The static selections in MyApplication are
                // kept, and because ptype becomes "0", the next request sends selectRenwuZhipaiId
                // as personnel.
                range = task_status = ptype = begin = end = "0";

            }
        });
        // Paired with unregister in onDestroy; without it onEventMainThread receives no
        // ArrayList<GroupBean> events.
        EventBus.getDefault().register(this);
        allTaskZhipairen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择指派人
                ptype = "1";
                // Only one person filter is active at a time. Choosing an assigner resets the
                // executor label and clears the selectRenwuZhipai fields, which hold the executor
                // choice.
                allTaskZhixingren.setText("执行人");
                MyApplication.selectRenwuZhipaiId = "";
                MyApplication.selectRenwuZhipaiName = "";

                // Request code 8 sends the picker's result to the assigner branch of
                // onActivityResult.
                Intent intent3 = new Intent(AllTasksListActivity.this,
                        NewCommunicationActivity.class);
                intent3.putExtra("showSelect", true);
                intent3.putExtra("type", "任务指派人");
                startActivityForResult(intent3, 8);
            }
        });
        allTaskZhixingren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择执行人
                ptype = "2";
                // Mirrors the assigner handler. Choosing an executor resets the assigner label and
                // clears the selectRenwuCanyu fields, which hold the assigner choice, and then
                // uses request code 9.
                allTaskZhipairen.setText("指派人");
                MyApplication.selectRenwuCanyuId = "";
                MyApplication.selectRenwuCanyuName = "";

                Intent intent3 = new Intent(AllTasksListActivity.this,
                        NewCommunicationActivity.class);

                intent3.putExtra("showSelect", true);
                intent3.putExtra("type", "任务执行人");
                startActivityForResult(intent3, 9);
            }
        });
        // Request code 0 returns ks and js, which are read after the switch in onActivityResult.
        allTaskSelecttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取时间
                startActivityForResult(new Intent(AllTasksListActivity.this, SelectTimeActivity.class), 0);

            }
        });

    }

    int pickerMode;

    /**
     * Posts the current filter fields and, on success, replaces list. personnel follows ptype:
     * with "1" it is selectRenwuCanyuId, the assigner picked under request code 8, and otherwise
     * it is selectRenwuZhipaiId, the executor picked under code 9.
     */
    private void request() {
        // The path carries the user id, a team value, a timestamp and an access token that
        // MyApplication.getMD5 derives from a timestamp. The team value is read under the key that
        // is itself stored under Max_organize.
        String url = "http://xtjj.example/index.php?s=/App/Task/taskList/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        OkHttpUtils.post()
                .url(url)
                .addParams("range", range)
                .addParams("ptype", ptype)
                .addParams("personnel", "1".equals(ptype) ? MyApplication.selectRenwuCanyuId : MyApplication.selectRenwuZhipaiId)
                .addParams("task_status", task_status)
                .addParams("begin", begin)
                .addParams("end", end)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure the code only shows a toast, so list and the adapter keep the
                        // rows from the previous response.
                        ShowToast.show(AllTasksListActivity.this, "当前网络无连接,请检查网络!");

                    }

                    @Override
                    public void onResponse(String response) {

                        // count must parse as a decimal integer or Integer.valueOf throws. list is
                        // cleared before the check, so a count of "0" empties the view. With count
                        // "3", every item in data is added as given, whatever its size.
                        taskListinfo = MyApplication.getGson().fromJson(response, TaskListinfo.class);
                        String count = taskListinfo.getCount();
                        int i = Integer.valueOf(count);
                        list.clear();
                        if (i > 0) {
                            List<TaskListinfo.DataBean> data = taskListinfo.getData();
                            LogUtils.d("ooooooooo结果=" + data.size());
                            list.addAll(data);
                        }
                        adapter.notifyDataSetChanged();


                    }
                });
    }

    /**
     * Only records the chosen code in a field; nothing is sent until confirm is tapped. The
     * checked state of sibling checkboxes is not changed here.
     */
    @OnClick({R.id.all_task_fwall, R.id.all_task_woshoudao, R.id.all_task_wozhipai, R.id.all_task_xiashuanpai, R.id.all_task_xiashushoudao, R.id.all_task_ztall, R.id.all_task_timeall, R.id.all_task_ztdcl, R.id.all_task_ztdsh, R.id.all_task_zttja})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.all_task_fwall:
                //任务范围-全部
                range = "0";

                break;
            case R.id.all_task_woshoudao:
                //任务范围-我收到的
                range = "2";

                break;
            case R.id.all_task_wozhipai:
                //任务范围-我指派的
                range = "1";

                break;
            case R.id.all_task_xiashuanpai:
                //任务范围-我下属指派的
                range = "3";

                break;
            case R.id.all_task_xiashushoudao:
                //任务范围-下属收到的
                range = "4";

                break;
            case R.id.all_task_timeall:
                //日期-全部
                begin = "0";
                end = "0";


                break;

            case R.id.all_task_ztall:
                //task_status状态-全部
                task_status = "0";
                break;
            case R.id.all_task_ztdcl:
                //task_status状态-待处理
                task_status = "1";
                break;
            case R.id.all_task_ztdsh:
                //task_status状态-待审核
                task_status = "2";
                break;
            case R.id.all_task_zttja:
                //task_status状态-通过或驳回
                task_status = "3";
                break;
        }
    }


    /**
     * Joins the event's ids and names into sbid and sbname. For example, ids 5, 9 and 12 become
     * "5,9,12". The first element is read before the loop, so the event must hold at least one
     * item.
     */
    @Subscribe
    public void onEventMainThread(ArrayList<GroupBean> event) {
        // Clearing first makes each event replace the previous values instead of adding to them.
        sbid.delete(0, sbid.length());
        sbname.delete(0, sbname.length());
        sbid.append(event.get(0).getId());
        sbname.append(event.get(0).getName());
        for (int i = 1; i < event.size(); i++) {
            sbid.append("," + event.get(i).getId());
            sbname.append("," + event.get(i).getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus no longer delivers events to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    //接收从其它页面返回的数据 onActivityResult方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cases 8 and 9 read extras from data without a null check, so they expect the picker to
        // return an Intent. Case 0 below does check for null.
        switch (requestCode) {
            case 8:
                //获取从第二个页面传回来的数据
                String selectName = data.getStringExtra("selectName");
                String selectUid = data.getStringExtra("selectUid");
                LogUtils.i("事件上报选择的人--", selectName);
                LogUtils.i("事件上报选择的人", selectUid);
                // The click handler sets this label to "指派人", so the non-empty branch is the usual
                // one. A returned name is stored and shown as "指派人:" plus the name. An empty name
                // keeps the last stored name on screen. With an empty label, the code shows "请选择"
                // or the bare name.
                if (!TextUtils.isEmpty(allTaskZhipairen.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(selectName)) {
                        MyApplication.selectRenwuCanyuId = selectUid;
                        MyApplication.selectRenwuCanyuName = selectName;
                        allTaskZhipairen.setText("指派人:" + MyApplication.selectRenwuCanyuName);
                        LogUtils.i("事件上报选择的人11", "333");
                    } else {
                        if (!TextUtils.isEmpty(MyApplication.selectRenwuCanyuName)) {
                            allTaskZhipairen.setText("指派人:" + MyApplication.selectRenwuCanyuName);
                            LogUtils.i("事件上报选择的人22", "555");
                        }

                    }
                } else {
                    if (TextUtils.isEmpty(selectName)) {
                        allTaskZhipairen.setText("请选择");
                        LogUtils.i("事件上报选择的人00", "111");

                    } else {
                        allTaskZhipairen.setText(selectName);
                        MyApplication.selectRenwuCanyuId = selectUid;
                        MyApplication.selectRenwuCanyuName = selectName;
                        LogUtils.i("事件上报选择的人--", "2");


                    }
                }

                break;
            case 9:
                //获取从第二个页面传回来的数据
                String selectName1 = data.getStringExtra("selectName");
                String selectUid1 = data.getStringExtra("selectUid");
                LogUtils.i("事件上报选择的人--", selectName1);
                LogUtils.i("事件上报选择的人", selectUid1);
                // Same branches as case 8 for the executor label. The result goes into the
                // selectRenwuZhipai fields, and the prefix "执行人: " includes a space.
                if (!TextUtils.isEmpty(allTaskZhixingren.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(selectName1)) {
                        MyApplication.selectRenwuZhipaiId = selectUid1;
                        MyApplication.selectRenwuZhipaiName = selectName1;
                        allTaskZhixingren.setText("执行人: " + MyApplication.selectRenwuZhipaiName);
                        LogUtils.i("事件上报选择的人11", "333");
                    } else {
                        if (!TextUtils.isEmpty(MyApplication.selectRenwuZhipaiName)) {
                            allTaskZhixingren.setText("执行人: " + MyApplication.selectRenwuZhipaiName);
                            LogUtils.i("事件上报选择的人22", "555");
                        }

                    }
                } else {
                    if (TextUtils.isEmpty(selectName1)) {
                        allTaskZhixingren.setText("请选择");
                        LogUtils.i("事件上报选择的人00", "111");

                    } else {
                        allTaskZhixingren.setText(selectName1);
                        MyApplication.selectRenwuZhipaiId = selectUid1;
                        MyApplication.selectRenwuZhipaiName = selectName1;
                        LogUtils.i("事件上报选择的人--", "2");


                    }
                }

                break;
        }


        // Time picker result. The switch has no case 0, so it is handled here. ks and js are
        // copied into begin and end unchecked and are sent on the next confirm or refresh.
        if (requestCode == 0) {


            if (data != null) {
                String ks = data.getStringExtra("ks");
                String js = data.getStringExtra("js");
                LogUtils.d("dddddddddd开始时间" + ks + "结束时间" + js);
                allTaskSelecttime.setText("选择:开始时间" + ks + "结束时间" + js);
                begin = ks;
                end = js;

            }
        }
    }
}
