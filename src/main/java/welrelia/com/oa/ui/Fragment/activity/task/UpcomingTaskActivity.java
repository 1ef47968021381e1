/*
 * Shows the user's pending tasks in two tabs and opens a task's details on tap. The radio group
 * sets type to "1" or "2", moves the orange underline between view1 and view2, and calls
 * request(), which fetches the matching list over HTTP. The response replaces the contents of the
 * list shared with the adapter, or shows textzanwu in place of the list when no items come back.
 * Item clicks read type and the list at click time and pass the type and the tapped task's id to
 * TaskDateActivity. The list is fetched in initData and again on every onResume.
 */
package welrelia.com.oa.ui.Fragment.activity.task;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.j256.ormlite.dao.Dao;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.sql.SQLException;
import java.util.ArrayList;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.dao.DatabaseHelper;
import welrelia.com.oa.dao.RequestBean;
import welrelia.com.oa.model.TaskAgencyinfo;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.adapter.UpcomingTaskAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

/**
 * 待办任务
 */
public class UpcomingTaskActivity extends BaseActivity {


    @BindView(R.id.up_task_btn1)
    RadioButton upTaskBtn1;
    @BindView(R.id.up_task_btn2)
    RadioButton upTaskBtn2;
    @BindView(R.id.up_task_rgp)
    RadioGroup upTaskRgp;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.tv_news1)
    TextView tvNews1;
    @BindView(R.id.textzanwu)
    TextView textzanwu;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    /**
     * Holds the same list instance as the field list, so changing list and then calling
     * notifyDataSetChanged() is what updates the screen. list must be changed in place and never
     * reassigned.
     */
    UpcomingTaskAdapter adapter;
    ArrayList<TaskAgencyinfo.DataBean> list = new ArrayList<TaskAgencyinfo.DataBean>();
    /**
     * Tab selector, sent as deal_type in the URL and as the "type" extra. It is "1" for the first
     * radio button and "2" for the second, and starts as "1" to match the first tab's initial
     * underline.
     */
    String type = "1";
    private Dao dao ;
    private RequestBean requestBean=new RequestBean();

    @Override
    protected int initContentView() {
        return R.layout.activity_upcoming_task;
    }

    @Override
    protected void initData() {
        MyApplication.add(this);
        setTitleText("待办任务");

        try {
            // If this lookup throws, only the stack trace is printed and dao stays null.
            dao = DatabaseHelper.getInstance(this).getDao(RequestBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The initial underline matches type "1": the first tab's indicator is orange and the
        // second is transparent.
        view1.setBackgroundColor(Color.rgb(242, 159, 62));
        view2.setBackgroundColor(Color.TRANSPARENT);
        adapter = new UpcomingTaskAdapter(list);
        listview.setAdapter(adapter);
        upTaskRgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // type is set before request() because the URL is built from it. The request is
                // asynchronous, so notifyDataSetChanged() here redraws the old rows, and the new
                // rows arrive in onResponse.
                if (checkedId == R.id.up_task_btn1) {
                    type = "1";
                    request();
                    view1.setBackgroundColor(Color.rgb(242, 159, 62));
                    view2.setBackgroundColor(Color.TRANSPARENT);
                    adapter.notifyDataSetChanged();
                    // Replaces the earlier item listener. It reads type and list when tapped, so
                    // it opens the task under the tab that is current at that moment.
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            startActivity(new Intent(UpcomingTaskActivity.this, TaskDateActivity.class).putExtra("type", type).putExtra("id", list.get(position).getId()));
                        }
                    });
                }
                if (checkedId == R.id.up_task_btn2) {
                    view2.setBackgroundColor(Color.rgb(242, 159, 62));
                    view1.setBackgroundColor(Color.TRANSPARENT);
                    type = "2";
                    request();
                    adapter.notifyDataSetChanged();
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            startActivity(new Intent(UpcomingTaskActivity.this, TaskDateActivity.class).putExtra("type", type).putExtra("id", list.get(position).getId()));
                        }
                    });
                }
            }
        });
        // Listener in effect until the first tab change. The logged id is the same value passed as
        // the "id" extra.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.d("222222列表id" + list.get(position).getId());
                startActivity(new Intent(UpcomingTaskActivity.this, TaskDateActivity.class).putExtra("type", type).putExtra("id", list.get(position).getId()));
            }
        });
        // Loads the first tab's list at start.
        request();
    }

    /**
     * 获取待办
     */
    private void request() {
        // The path segments, in order, are deal_type, uid, team, time_stamp and access_token, the
        // last computed by MyApplication.getMD5 from a timestamp. For example, type "2" and user
        // id "15" give .../deal_type/2/uid/15/team/... . A missing user id yields an empty
        // segment, .../uid//team/... .
        final String url = "http://oa.example/index.php?s=/App/Task/dealTask/deal_type/" + type + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.d("--------------" + url);

            OkHttpUtils
                    .get()
                    .url(url)
                    .build()
                    .execute(new StringCallback() {
                        // Parsed body of the latest response, held only inside this callback.
                        private TaskAgencyinfo taskAgencyinfo;

                        @Override
                        public void onError(Request request, Exception e) {
                            // On failure a toast reports no connection, and the list contents and
                            // visibility stay as they were.
                            ShowToast.show(UpcomingTaskActivity.this, "当前网络无连接,请检查网络!");
                        }

                        @Override
                        public void onResponse(String response) {
                            LogUtils.d("--------------" + response);
                            taskAgencyinfo = MyApplication.getGson().fromJson(response, TaskAgencyinfo.class);
                            taskAgencyinfo.getCount();
                            // With at least one item, the list contents are replaced in place
                            // (clear, then addAll) so the adapter's reference stays valid, and the
                            // view is refreshed. Null or empty data hides the list and shows
                            // textzanwu without touching list.
                            if (taskAgencyinfo.getData() != null && taskAgencyinfo.getData().size() >= 1) {
                                listview.setVisibility(View.VISIBLE);
                                textzanwu.setVisibility(View.GONE);
                                list.clear();
                                list.addAll(taskAgencyinfo.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                listview.setVisibility(View.GONE);
                                textzanwu.setVisibility(View.VISIBLE);
                            }
                        }
                    });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with a result Intent is handled. Missing coordinates default to 0,
        // and the location is only written to the log.
        if(data!=null&&requestCode==0){
            double longitude = data.getDoubleExtra("longitude",0);
            double latitude = data.getDoubleExtra("latitude",0);
            String address = data.getStringExtra("address");
            LogUtils.d("88888888888888longitude="+longitude+"latitude="+latitude+"地址="+address);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume below, so the analytics session covers the time the
        // page is in the foreground.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the current tab's list, chosen by type, each time the activity returns to the
        // foreground, such as after TaskDateActivity finishes.
        request();
        MobclickAgent.onResume(this);
    }
}
