/*
 * Shows the task centre: three rows open the pending-task list, the task-assignment form and the
 * full task list, and a badge shows a count from the server. On create and on every resume it
 * sends a GET request built from the stored user id, the team, a timestamp and a token. It parses
 * the JSON reply into Taskinfo. The badge is shown only when the status is "1" and the count is
 * not "0". A single @OnClick method routes all clicks by view id.
 */
package welrelia.com.oa.ui.Fragment.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.model.Taskinfo;
import welrelia.com.oa.ui.Fragment.activity.event.EventReportActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;

/**
 * 任务中心
 */
public class TaskCenterActivity extends AppCompatActivity {

    private static String TAG = TaskCenterActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_news)
    TextView tvnews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册butterknife
        setContentView(R.layout.activity_task_center);
        // The bind call has to follow setContentView, because the bound views are looked up in the
        // content just set.
        ButterKnife.bind(this);
        MyApplication.add(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("任务中心");
        // The badge stays hidden until a reply reports a nonzero count.
        tvnews.setVisibility(View.GONE);
        request();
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
        // The request repeats on every resume so that the badge is refreshed after returning from
        // a task screen. On first launch, both onCreate and onResume send it.
        request();
    }

    private void request() {
        // For the team segment, the value stored under Max_organize is itself used as the key for
        // a second preference lookup. The token segment is what MyApplication.getMD5 returns for
        // the timestamp.
        String url = "http://oa-api.example/index.php?s=/App/Task/taskCenter/uid/" +
                PreferenceUtils.getString(this, UserSP.USERID, "") +
                "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {

                    // A failed request changes nothing, so the badge keeps its previous state.
                    @Override
                    public void onError(Request request, Exception e) {


                    }

                    @Override
                    public void onResponse(String response) {
                        Taskinfo taskinfo = MyApplication.getGson().fromJson(response, Taskinfo.class);
                        LogUtils.d("全部任务" + url);
                        LogUtils.d("全部任务" + response);
                        // Status and count are compared as strings. Any status other than "1"
                        // leaves the badge as it was.
                        if ("1".equals(taskinfo.getStatus())) {
                            if (!"0".equals(taskinfo.getTaskcount())) {
                                tvnews.setVisibility(View.VISIBLE);
                                tvnews.setText(taskinfo.getTaskcount());
                            } else {
                                tvnews.setVisibility(View.GONE);
                            }

                        }

                    }
                });
    }

    @OnClick({R.id.rl_back, R.id.task_rl_upcoming, R.id.task_rl_assigned, R.id.task_rl_alltask})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.task_rl_upcoming:
                //待完成任务
                tvnews.setVisibility(View.GONE);
                // The badge is hidden before the pending list opens. The request on the next
                // resume shows it again if the count is still nonzero.
                startActivity(new Intent(this, UpcomingTaskActivity.class));
                break;
            case R.id.task_rl_assigned:
                //分配任务
                Intent intent2 = new Intent(this, EventReportActivity.class);
                intent2.putExtra("task", "taskAdd");
                // The cast to Serializable selects that putExtra overload, because a bare null
                // would match several overloads. This way the "draftBean" extra exists, with a
                // null value.
                intent2.putExtra("draftBean", (Serializable) null);
                startActivity(intent2);
                break;
            case R.id.task_rl_alltask:
                //所有任务
                startActivity(new Intent(this, AllTasksListActivity.class));
                break;
        }
    }
}
