/*
 * Shows the attendance records for one day and one attendance category as a list. initData reads
 * the category code and the date from the launching intent, then calls request. request posts them
 * with the user id and parses the JSON reply with Gson. Unless the reply's code is 0, each record
 * becomes a row with the person's name and texts for the start and end clock-ins. The adapter is
 * only built inside the response callback, so the list shows nothing until a usable reply arrives.
 */
package welrelia.com.oa.ui.Fragment.activity.inspection;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.ArrayList;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.inspection.JobStatusBean;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.adapter.MyAdapter;
import welrelia.com.oa.utils.DateWeekUtil;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;

public class JobStatusDetailActivity extends BaseActivity {
    private static String TAG = JobStatusDetailActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Replaced by a new adapter on every successful response rather than refilled.
     */
    private MyAdapter<JobStatusBean.DataBean> myAdapter;
    /**
     * Sent as the "type" form parameter; the initial 1 is always overwritten in initData.
     */
    private int mStatus = 1;
    /**
     * Sent as "search_date"; it becomes null if the intent carries no "date" extra, since
     * getStringExtra returns null for a missing key.
     */
    private String whichDay = "";
    private String organizeid;
    /**
     * Category codes that "type" can carry; the inline comments name normal attendance, late,
     * early leave, late and early leave, absence and leave.
     */
    private static int JOB_STATUS_NORMAL = 1;// 正常出勤
    private static int JOB_STATUS_CHIDAO = 2;//迟到
    private static int JOB_STATUS_ZAOTUI = 3;//早退
    private static int JOB_STATUS_CHIDAO_ZAOTUI = 4;//迟到and早退
    private static int JOB_STATUS_KUANGGONG = 5;//旷工
    private static int JOB_STATUS_QINGJIA = 6;//请假


    @Override
    protected void initData() throws ParseException {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("出勤明细");
        // Falls back to Constant.JOB_STATUS_ZHENGCHANG when the launching intent has no "type"
        // extra.
        mStatus = getIntent().getIntExtra("type", Constant.JOB_STATUS_ZHENGCHANG);
        whichDay = getIntent().getStringExtra("date");
        organizeid = PreferenceUtils.getString(this, UserSP.DEPTID);
        request();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_job_status_detail;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }

    private void request() {
        // The time_stamp and access_token path segments are both computed from
        // MyApplication.getTimeMillis while the URL string is built.
        String url = "http://oa.example/index.php?s=/App/Workclock/getAttendance/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i(TAG, url);
        // The form also sends the stored user id, or "" when none is stored.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("search_date", whichDay)
                .addParams("type", String.valueOf(mStatus))
                .addParams("uid", PreferenceUtils.getString(this, UserSP.USERID, ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A transport failure is only logged: no toast is shown and the list is
                        // left as it was.
                        LogUtils.i(TAG, e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.i(TAG, response);
                        Gson gson = new Gson();
                        // Gson maps the body onto JobStatusBean; a body that is not valid JSON
                        // makes fromJson throw inside this callback.
                        final JobStatusBean bean = gson.fromJson(response, JobStatusBean.class);
                        // A code of 0 marks a failed query: the server message is toasted and the
                        // current adapter is kept.
                        if (bean.getCode() == 0) {
                            Toast.makeText(JobStatusDetailActivity.this, bean.getMsg(), Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The cast relies on Gson filling List-typed fields with ArrayList
                        // instances.
                        myAdapter = new MyAdapter<JobStatusBean.DataBean>((ArrayList<JobStatusBean.DataBean>) bean.getData(), R.layout.item_job_status) {
                            @Override
                            public void bindView(ViewHolder holder, JobStatusBean.DataBean obj) {
                                holder.setText(R.id.tv_name, obj.getName());
                                String Begin = "";

                                // Only the value 2 counts as clocked in; 0, 1 or any other value
                                // gives the not-clocked text.
                                if (obj.getBegin_isclock() == 2) {
                                    Begin = "上班已打卡";
                                } else {
                                    Begin = "上班未打卡";
                                }
                                // A null or empty clock_begin adds no time; otherwise the
                                // timestamp is formatted as HH:mm and appended after a space, so a
                                // clocked row reads like "上班已打卡 08:55".
                                if (!TextUtils.isEmpty(obj.getClock_begin())) {
                                    Begin += " " + DateWeekUtil.timeStamp2Date(obj.getClock_begin(), "HH:mm");
                                }

                                holder.setText(R.id.tv_Begin, Begin);

                                String End = "";

                                // Same rule as the start time: only 2 means clocked out, and a
                                // non-empty clock_end appends its HH:mm time.
                                if (obj.getEnd_isclock() == 2) {
                                    End = "下班已打卡";
                                } else {
                                    End = "下班未打卡";
                                }

                                if (!TextUtils.isEmpty(obj.getClock_end())) {
                                    End += " " + DateWeekUtil.timeStamp2Date(obj.getClock_end(), "HH:mm");
                                }
                                holder.setText(R.id.tv_End, End);
                            }
                        };
                        // Setting the new adapter discards any rows from an earlier response.
                        listView.setAdapter(myAdapter);

                    }
                });
    }
}
