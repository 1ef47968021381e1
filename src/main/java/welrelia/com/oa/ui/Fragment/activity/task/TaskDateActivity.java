/*
 * Shows one task's details, fetched by the "id" Intent extra, and lets the user open navigation to
 * a location, go to handling, toggle a progress panel, or pass or reject a report. initData binds
 * views, wires the click listeners, sets section visibility from the "type" extra and starts
 * request(). The request() callback fills the header, the step view, the picture grid and, when a
 * dealtask exists, the report section. It also stores the coordinates and deal_id that the
 * navigation listeners and examine() read later. Until that response arrives those fields are
 * null, so the navigation clicks do nothing and a review carries no deal_id.
 */
package welrelia.com.oa.ui.Fragment.activity.task;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.baoyachi.stepview.VerticalStepView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.EventTypeBean;
import welrelia.com.oa.model.TaskDateinfo;
import welrelia.com.oa.ui.Fragment.activity.NavigationActivity;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.adapter.event.GatewayAdapter;
import welrelia.com.oa.ui.Fragment.adapter.task.TaskDateAdapter;
import welrelia.com.oa.ui.Fragment.adapter.task.TaskListAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.view.NoScrollListView;

public class TaskDateActivity extends BaseActivity {

    @BindView(R.id.task_date_name)
    TextView taskDateName;
    @BindView(R.id.task_date_num)
    TextView taskDateNum;
    @BindView(R.id.task_date_ctime)
    TextView taskDateCtime;
    @BindView(R.id.task_date_cont)
    TextView taskDateCont;
    @BindView(R.id.task_date_dizhi)
    TextView taskDateDizhi;
    @BindView(R.id.task_date_daohang)
    TextView taskDateDaohang;
    @BindView(R.id.task_date_zhipai)
    TextView taskDateZhipai;
    @BindView(R.id.task_date_ztime)
    TextView task_date_ztime;
    @BindView(R.id.task_date_zhipaicont)
    TextView taskDateZhipaicont;
    @BindView(R.id.task_date_zhipaidizhi)
    TextView taskDateZhipaidizhi;
    @BindView(R.id.task_date_zhipaidaohang)
    TextView taskDateZhipaidaohang;
    @BindView(R.id.task_date_renwujindu)
    RelativeLayout taskDateRenwujindu;
    @BindView(R.id.task_date_biaohao)
    TextView taskDateBiaohao;
    @BindView(R.id.task_date_rwbh)
    TextView taskDateRwbh;
    @BindView(R.id.task_date_zhuangtai)
    TextView taskDateZhuangtai;
    @BindView(R.id.task_date_rwzt)
    TextView taskDateRwzt;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.task_datebtn)
    Button taskDatebtn;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.task_listview)
    NoScrollListView taskListview;
    @BindView(R.id.rl_end)
    RelativeLayout rlEnd;
    /**
     * Picture grid for the task's own pics. It is laid out as a 3-column grid whose vertical
     * scrolling is switched off.
     */
    private RecyclerView listview;

    private ScrollView scrollView;

    /**
     * True while the progress panel llysy is hidden. Each click on taskDateRenwujindu flips it.
     */
    boolean isopen = true;

    private VerticalStepView stepView;

    private LinearLayout llsh;

    private LinearLayout layout;


    private TaskDateAdapter taskadapter;
    private TextView tvtaskdata;
    private LinearLayout lly;
    private LinearLayout llysy;

    /**
     * Task coordinates taken from the task info in request(). taskDateZhipaidaohang only launches
     * navigation once both are non-empty.
     */
    private String longitude1, latitude11;
    /**
     * Report coordinates taken from the dealtask in request(). taskDateDaohang reads them the same
     * way.
     */
    private String longitude2, latitude2;

    private NoScrollListView tasklistview;

    /**
     * Id of the handled record, taken from the dealtask. examine() posts it, so it stays null when
     * the response had no dealtask or has not arrived yet.
     */
    private String deal_id;

    private LinearLayout llyiv;

    /**
     * Last chosen review result: "2" for pass, "3" for not pass.
     */
    private String type;
    String jingdu;
    String weidu;
    ArrayList<String> list = new ArrayList<>();

    /**
     * Backing list of taskadapter. request() appends the response's operations to it and then
     * builds the step texts from it.
     */
    ArrayList<TaskDateinfo.TaskinfoBean.OperationBean> oplist = new ArrayList<>();
    /**
     * Task id from the launching Intent. It goes into both request URLs and is forwarded to
     * TaskHandleActivity.
     */
    String id;

    @Override
    protected int initContentView() {
        return R.layout.activity_task_date;
    }

    @Override
    protected void initData() {
        MyApplication.add(this);

        llsh = (LinearLayout) findViewById(R.id.lly_shenghe);
        layout = (LinearLayout) findViewById(R.id.ll);
        listview = (RecyclerView) findViewById(R.id.lsiivew);
        lly = (LinearLayout) findViewById(R.id.tasklly);
        tvtaskdata = (TextView) findViewById(R.id.task_data);
        llyiv = (LinearLayout) findViewById(R.id.llyiv);
        llysy = (LinearLayout) findViewById(R.id.tasksy);

        Button btnpass = (Button) findViewById(R.id.up_task_adopt);
        Button btnnopass = (Button) findViewById(R.id.up_task_notpass);

        // Read before request() and before any listener can fire, because all of them put id into
        // a URL or an Intent.
        id = getIntent().getStringExtra("id");

        // Both review buttons run the same examine() call and differ only in the deal_result
        // value: "2" here, "3" below.
        btnpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "2";
                examine(type);

            }
        });
        btnnopass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "3";
                examine(type);
            }
        });
        // canScrollVertically returns false, so the grid never scrolls on its own and moves only
        // with its parent.
        GridLayoutManager mgr = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        listview.setLayoutManager(mgr);

        setTitleText("任务详情");
        LogUtils.d("222222详情" + id);
        // The request is asynchronous and its result is handled in a callback after initData has
        // carried on. This is why stepView and taskadapter can still be assigned below this call.
        request();

        stepView = (VerticalStepView) findViewById(R.id.step_view0);

        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        taskDateZhipaidaohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Guards Double.valueOf against null or empty strings. Before the response arrives
                // both values are null, so a click simply returns. Extra "type" "3" marks the task
                // location and "4" below marks the report location.
                if (TextUtils.isEmpty(longitude1) || TextUtils.isEmpty(latitude11)) {
                    return;
                }
                startActivity(new Intent(TaskDateActivity.this, NavigationActivity.class)
                        .putExtra("longitude", Double.valueOf(longitude1))
                        .putExtra("latitude", Double.valueOf(latitude11))
                        .putExtra("type", "3"));
            }
        });
        taskDateDaohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(longitude2) || TextUtils.isEmpty(latitude2)) {
                    return;
                }
                startActivity(new Intent(TaskDateActivity.this, NavigationActivity.class)
                        .putExtra("longitude", Double.valueOf(longitude2))
                        .putExtra("latitude", Double.valueOf(latitude2))
                        .putExtra("type", "4"));


            }
        });
        //进入处理
        taskDatebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the handling screen for the same task and finishes this one, so it is
                // removed from the back stack.
                startActivity(new Intent(TaskDateActivity.this, TaskHandleActivity.class)
                        .putExtra("id", id));
                finish();
            }
        });
        //进度

        taskDateRenwujindu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting from isopen true, the first click shows llysy with the down arrow and
                // the second hides it again with the up arrow.
                if (isopen) {
                    isopen = false;
                    ivUp.setBackgroundResource(R.drawable.arrow_down_icon);
                    llysy.setVisibility(View.VISIBLE);
                } else {
                    isopen = true;
                    ivUp.setBackgroundResource(R.drawable.arrow_up_icon);
                    llysy.setVisibility(View.GONE);
                }

            }
        });

        // oplist is empty here. request() later sets a TaskListAdapter on the same list view and
        // still notifies this adapter after appending to oplist.
        taskadapter = new TaskDateAdapter(oplist);
        taskListview.setAdapter(taskadapter);
        Intent intet = getIntent();
        // The "type" extra picks the layout. "2" shows tvtaskdata, the name, lin1 and rlEnd and
        // hides the handle button. "1" shows only the handle button and rlEnd. "3" hides all of
        // them. Any other or absent value keeps the layout's own defaults.
        if ("2".equals(intet.getStringExtra("type"))) {
            LogUtils.d("MMMMMMMtype=2");
            tvtaskdata.setVisibility(View.VISIBLE);
            taskDateName.setVisibility(View.VISIBLE);

            taskDatebtn.setVisibility(View.GONE);

            lin1.setVisibility(View.VISIBLE);
            rlEnd.setVisibility(View.VISIBLE);
        }
        if ("1".equals(intet.getStringExtra("type"))) {

            tvtaskdata.setVisibility(View.GONE);
            LogUtils.d("MMMMMMMtype=1");
            taskDateName.setVisibility(View.GONE);
            lin1.setVisibility(View.GONE);
            taskDatebtn.setVisibility(View.VISIBLE);
            rlEnd.setVisibility(View.VISIBLE);


        }
        if ("3".equals(intet.getStringExtra("type"))) {

            tvtaskdata.setVisibility(View.GONE);
            LogUtils.d("MMMMMMMtype=3");
            taskDateName.setVisibility(View.GONE);
            lin1.setVisibility(View.GONE);
            taskDatebtn.setVisibility(View.GONE);
            rlEnd.setVisibility(View.GONE);


        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    //审核
    private void examine(String type) {
        // Posts the review. The URL carries the user id, a team value read from preferences under
        // the key that is itself stored under Max_organize, a millisecond timestamp, and an
        // access_token that is the MD5 of a timestamp. The body sends task_id, deal_id and
        // deal_result.
        LogUtils.d("onResponseonError"+type);
        String url = "http://oa.example/index.php?s=/App/Task/checkTask/uid/" + PreferenceUtils.getString(TaskDateActivity.this, UserSP.USERID, "")
                + "/team/" + PreferenceUtils.getString(TaskDateActivity.this, PreferenceUtils.getString(TaskDateActivity.this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis()
                + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.d("onResponseonError"+url);
        OkHttpUtils.post().url(url)
                .addParams("task_id", id)
                .addParams("deal_id", deal_id)
                .addParams("deal_result", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network failure only a toast is shown; the screen stays open so the
                        // user can try again.
                        ShowToast.show(TaskDateActivity.this, "当前网络无连接,请检查网络!");
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        EventTypeBean eventTypeBean = gson.fromJson(response, EventTypeBean.class);
                        LogUtils.d("onResponseonError", response);
                        // Only status 1 is acted on. Result 1 toasts success and closes the
                        // screen, and any other result toasts an error. Any other status produces
                        // no feedback at all.
                        if (eventTypeBean.getStatus() == 1) {
                            if (eventTypeBean.getResult() == 1) {
                                ShowToast.show(TaskDateActivity.this, "审核成功");
                                finish();
                            } else {
                                ShowToast.show(TaskDateActivity.this, "网络错误");
                            }
                        }
                    }
                });
    }

    private void request() {
        // Same authentication segments as examine(), with the task id placed in the path ahead of
        // them.
        String url = "http://oa.example/index.php?s=/App/Task/tsakInfo/task_id/" + id + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "")
                + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis()
                + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.d("mmmmmm" + url);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ShowToast.show(TaskDateActivity.this, "网络连接错误!请检查网络.");
                    }

                    @Override
                    public void onResponse(String response) {

                        TaskDateinfo taskDateinfo = MyApplication.getGson().fromJson(response, TaskDateinfo.class);

                        TaskDateinfo.TaskinfoBean taskinfo = taskDateinfo.getTaskinfo();
                        LogUtils.d("hahaha进度" + taskinfo.getOperation().toString());
                        // Status "4" reveals the review buttons in llsh, and any other non-empty
                        // status hides them. A null or empty status leaves llsh as the layout
                        // defines it.
                        if (taskinfo.getStatus() != null && !TextUtils.isEmpty(taskinfo.getStatus())) {
                            if (taskinfo.getStatus().equals("4")) {
                                llsh.setVisibility(View.VISIBLE);
                            } else {
                                llsh.setVisibility(View.GONE);
                            }

                        }


                        latitude11 = taskinfo.getLatitude();


                        List<TaskDateinfo.TaskinfoBean.OperationBean> operationList = taskinfo.getOperation();

                        // The operation list is shown through a new TaskListAdapter, replacing the
                        // adapter set in initData.
                        TaskListAdapter taskListAdapter = new TaskListAdapter(  TaskDateActivity.this,operationList);
                        taskListview.setAdapter(taskListAdapter);
                        taskListAdapter.notifyDataSetChanged();

                        LogUtils.e("审核的集合", operationList.size());
                        LogUtils.e("审核的集合====", operationList.toString());
                        // oplist is appended to, not cleared. Each step text joins name and action
                        // directly, then adds a space and ctime: name "A", action "B", ctime "C"
                        // gives "AB C".
                        oplist.addAll(taskinfo.getOperation());
                        List<String> list0 = new ArrayList<>();
                        for (int i = 0; i < oplist.size(); i++) {
                            list0.add(oplist.get(i).getName() + oplist.get(i).getAction()
                                    + " " + oplist.get(i).getCtime());
                        }

                        taskDateName.setText(taskinfo.getExecutor() + "的处理结果");


                        // Passing list0.size() as the completed position marks every listed step
                        // as completed. The calls chain because each setter returns the step view.
                        stepView
                                .setStepsViewIndicatorComplectingPosition(list0.size())//设置完成的步数
                                .reverseDraw(false)
                                .setStepViewTexts(list0)//总步骤
                                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(TaskDateActivity.this, android.R.color.darker_gray))//设置StepsViewIndicator完成线的颜色
                                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(TaskDateActivity.this, R.color.uncompleted_text_color))//设置StepsViewIndicator未完成线的颜色
                                .setStepViewComplectedTextColor(ContextCompat.getColor(TaskDateActivity.this, android.R.color.black))//设置StepsView text完成线的颜色
                                .setStepViewUnComplectedTextColor(ContextCompat.getColor(TaskDateActivity.this, R.color.uncompleted_text_color))//设置StepsView text未完成线的颜色
                                .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(TaskDateActivity.this, R.drawable.complted))//设置StepsViewIndicator CompleteIcon
                                .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(TaskDateActivity.this, R.drawable.default_icon))//设置StepsViewIndicator DefaultIcon
                                .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(TaskDateActivity.this, R.drawable.attention));//设置StepsViewIndicator AttentionIcon

                        taskadapter.notifyDataSetChanged();


                        longitude1 = taskinfo.getLongitude();
                        taskDateZhipai.setText(taskinfo.getCreator() + " 指派给 " + taskDateinfo.getTaskinfo().getExecutor());
                        task_date_ztime.setText(taskinfo.getCtime());
                        taskDateZhipaicont.setText(taskinfo.getDesc());
                        taskDateZhipaidizhi.setText(taskinfo.getAddress());
                        taskDateRwbh.setText(taskinfo.getTask_num());
                        taskDateRwzt.setText(taskinfo.getStatus_name());

                        jingdu = taskinfo.getLongitude();
                        weidu = taskinfo.getLatitude();

                        LinearLayout.LayoutParams ivlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        List<String> pics = taskinfo.getPics();


                        // Gson builds List fields as ArrayList, which is why the cast to ArrayList
                        // for GatewayAdapter holds.
                        if (taskinfo.getPics() != null) {
                            LogUtils.d("000000000hahahaha");
                            listview.setAdapter(new GatewayAdapter(TaskDateActivity.this, (ArrayList<String>) pics));
                        }


                        // A present dealtask means a report exists. Its pictures are added one by
                        // one as 300x300 ImageViews with a 45-pixel left margin, loaded through
                        // Glide with a circle crop. When the dealtask has no pictures, their row
                        // is hidden instead.
                        if (taskDateinfo.getDealtask() != null) {

                            if (taskDateinfo.getDealtask().getPics() != null && taskDateinfo.getDealtask().getPics().size() > 0) {
                                llyiv.setVisibility(View.VISIBLE);
                                // ivlist is a field and is only ever added to, so the loop renders
                                // every URL it currently holds.
                                ivlist.addAll(taskDateinfo.getDealtask().getPics());
                                for (int i = 0; i < ivlist.size(); i++) {
                                    ImageView imageView = new ImageView(TaskDateActivity.this);
                                    Glide.with(TaskDateActivity.this).load(ivlist.get(i)).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().skipMemoryCache(false)).into(imageView);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(300, 300);
                                    params.setMargins(45, 0, 0, 0);
                                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                                    imageView.setLayoutParams(params);
                                    llyiv.addView(imageView);
                                }
                            } else {
                                llyiv.setVisibility(View.GONE);
                            }

                            // These values feed taskDateDaohang and examine(). Both act only once
                            // this branch has run.
                            latitude2 = taskDateinfo.getDealtask().getLatitude();
                            longitude2 = taskDateinfo.getDealtask().getLongitude();
                            layout.setVisibility(View.VISIBLE);
                            deal_id = taskDateinfo.getDealtask().getId();
                            // Builds the report count line from the executor and deal_time. For
                            // example, executor "A" with deal_time "2" gives "A第2次上报".
                            taskDateNum.setText(taskinfo.getExecutor() + "第" + taskinfo.getDeal_time() + "次上报");
                            taskDateCtime.setText(taskDateinfo.getDealtask().getDeal_time());
                            taskDateCont.setText(taskDateinfo.getDealtask().getDesc());
                            taskDateDizhi.setText(taskDateinfo.getDealtask().getAddress());
                        } else {
                            // Without a dealtask the report section stays hidden, and deal_id
                            // keeps its previous value, which is null on first load.
                            layout.setVisibility(View.GONE);
                        }
                    }
                });

    }

    /**
     * URLs of the report pictures, filled in request() and iterated there to build the image row.
     */
    List<String> ivlist = new ArrayList<>();
}
