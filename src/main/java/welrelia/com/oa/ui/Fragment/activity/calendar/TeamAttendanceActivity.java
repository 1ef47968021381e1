package welrelia.com.oa.ui.Fragment.activity.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.model.AttMouthinfo;
import welrelia.com.oa.ui.Fragment.activity.attendance.AttendanceRecordActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

/**
 * 队员考勤：某大队的队员在某月的考勤，点击队员查看其考勤记录
 */
public class TeamAttendanceActivity extends AppCompatActivity {

    private static String TAG = TeamAttendanceActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_team_view)
    ListView listTeamView;
    @BindView(R.id.iv_list_left)
    RelativeLayout ivListLeft;
    @BindView(R.id.tv_team_time)
    TextView tvTeamTime;
    @BindView(R.id.iv_list_right)
    RelativeLayout ivListRight;
    private String oid;
    private int year;
    private int month;
    private List<AttMouthinfo.UserWorkBean.UserinfoBean> userList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_attendance);
        ButterKnife.bind(this);
        MyApplication.add(this);
        tvTitle.setText("队员考勤");
        oid = getIntent().getStringExtra("oid");
        String[] split = getIntent().getStringExtra("dataTime").split("-");
        year = Integer.parseInt(split[0]);
        month = Integer.parseInt(split[1]);

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, nameList);
        listTeamView.setAdapter(adapter);
        listTeamView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AttMouthinfo.UserWorkBean.UserinfoBean user = userList.get(position);
                startActivity(new Intent(TeamAttendanceActivity.this, AttendanceRecordActivity.class)
                        .putExtra("type", "2").putExtra("name", user.getName()).putExtra("suid", user.getId()));
            }
        });
        request();
    }

    @OnClick({R.id.iv_list_left, R.id.iv_list_right, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_list_left:
                month--;
                if (month < 1) {
                    year--;
                    month = 12;
                }
                request();
                break;
            case R.id.iv_list_right:
                Calendar c = Calendar.getInstance();
                if (year * 12 + month >= c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH) + 1) {
                    ShowToast.show(this, "超过了当前时间");
                    return;
                }
                month++;
                if (month > 12) {
                    year++;
                    month = 1;
                }
                request();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * 该大队队员的月度考勤
     */
    private void request() {
        tvTeamTime.setText(year + "-" + month);
        String url = "http://oa.example/index.php?s=/App/Work/workMonthCount/year/" + year + "/month/" + month + "/organize_id/" + oid + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i(TAG, "队员考勤---" + url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ShowToast.show(TeamAttendanceActivity.this, "网络连接错误!请检查网络");
            }

            @Override
            public void onResponse(String response) {
                AttMouthinfo attMouthinfo = MyApplication.getGson().fromJson(response, AttMouthinfo.class);
                userList.clear();
                nameList.clear();
                if (attMouthinfo != null && attMouthinfo.getUser_work() != null) {
                    for (AttMouthinfo.UserWorkBean userWork : attMouthinfo.getUser_work()) {
                        if (userWork.getUserinfo() != null) {
                            for (AttMouthinfo.UserWorkBean.UserinfoBean user : userWork.getUserinfo()) {
                                userList.add(user);
                                nameList.add(user.getName());
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                if (userList.isEmpty()) {
                    ShowToast.show(TeamAttendanceActivity.this, "暂无队员考勤");
                }
            }
        });
    }
}
