/*
 * Lets the user pick a start and an end date-time and returns them to the caller as an activity
 * result with code 11. Tapping either row opens a minute-precision picker, and its confirm handler
 * writes the formatted text into that row and stores the Unix seconds in startTime or endTime.
 * Leaving through the back row or the hardware back key builds the same result. If either shown
 * text is empty, all four extras are empty strings; otherwise "begin"/"end" carry seconds and
 * "begin_time"/"end_time" carry the displayed text.
 */
package welrelia.com.oa.ui.Fragment.activity.leave;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.utils.LogUtils;

public class LeaveSelectTimeActivity extends AppCompatActivity {
    private static String TAG = "LeaveSelectTimeActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    //结束时间、开始时间
    private String startTime;
    /**
     * Both fields hold Unix seconds as decimal strings and are set only by the picker, so each
     * stays null until its row has been confirmed once.
     */
    private String endTime;

    //相关函数调用后的返回码
    public static final int RESULT_SELECTTIME = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_select_time);
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // inflated layout, and initData depends on them.
        ButterKnife.bind(this);
        MyApplication.add(this);
        initData();
    }

    private void initData() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("选择时间");
    }

    @OnClick({R.id.rl_back, R.id.rl_end_time, R.id.rl_start_time})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_end_time:
                // The string tag tells the shared picker callback which stored value to update:
                // "2" writes endTime and "1" writes startTime.
                showdioalg(tvEndTime, "2");
                break;
            case R.id.rl_start_time:
                showdioalg(tvStartTime, "1");
                break;
            case R.id.rl_back:
                // Emptiness is judged from the shown text, not from the stored seconds. If only
                // the start was picked, all four extras come back as "", which discards that
                // choice.
                if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())
                        || TextUtils.isEmpty(tvEndTime.getText().toString().trim())) {
                    intent = new Intent();
                    intent.setClass(this, LeaveListActivity.class);
                    intent.putExtra("begin", "");
                    intent.putExtra("begin_time", "");
                    intent.putExtra("end", "");
                    intent.putExtra("end_time", "");
                    setResult(RESULT_SELECTTIME, intent);
                    finish();
                } else {
                    intent = new Intent();
                    intent.setClass(this, LeaveListActivity.class);
                    intent.putExtra("begin", startTime);
                    intent.putExtra("begin_time", tvStartTime.getText().toString().trim());
                    intent.putExtra("end", endTime);
                    intent.putExtra("end_time", tvEndTime.getText().toString().trim());
                    setResult(RESULT_SELECTTIME, intent);
                    finish();
                }
                break;
        }
    }

    //显示时间选择框
    private void showdioalg(final TextView textView, final String type) {
        // Builds a year-month-day-hour-minute picker. Only confirming it changes anything, and the
        // passed TextView receives the display text whatever the tag is.
        DatePickDialog dialog = new DatePickDialog(this);
        dialog.setYearLimt(20);
        dialog.setTitle("选择时间");
        dialog.setType(DateType.TYPE_YMDHM);
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // Uses the same pattern that was passed to setMessageFormat, so the row shows the
                // value in the dialog's format.
                SimpleDateFormat tempDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String selectYear = tempDate.format(date);
                //拿到时间戳
                long unixTimestampoo = date.getTime() / 1000;
                LogUtils.d("这是事件戳----------", unixTimestampoo);
                // A tag other than "1" or "2" updates only the text, leaving both stored values
                // untouched.
                if (type.equals("1")) {
                    startTime = String.valueOf(unixTimestampoo);
                    LogUtils.i("end事件--startTime", startTime);
                } else if (type.equals("2")) {
                    endTime = String.valueOf(unixTimestampoo);
                    LogUtils.i("end事件--end", endTime);
                }
                // Runs after the stored seconds are updated, so a row's text and its seconds
                // change together.
                textView.setText(selectYear);
            }
        });
        dialog.show();
    }

    //设置点击返回处理事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intent intent;
        // Mirrors the back-row branch of onViewClicked, so both must change together to keep the
        // result extras identical.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())
                    || TextUtils.isEmpty(tvEndTime.getText().toString().trim())) {
                intent = new Intent();
                intent.setClass(this, LeaveListActivity.class);
                intent.putExtra("begin", "");
                intent.putExtra("begin_time", "");
                intent.putExtra("end", "");
                intent.putExtra("end_time", "");
                setResult(RESULT_SELECTTIME, intent);
                finish();
            } else {
                intent = new Intent();
                intent.setClass(this, LeaveListActivity.class);
                intent.putExtra("begin", startTime);
                intent.putExtra("begin_time", tvStartTime.getText().toString().trim());
                intent.putExtra("end", endTime);
                intent.putExtra("end_time", tvEndTime.getText().toString().trim());
                setResult(RESULT_SELECTTIME, intent);
                finish();
            }
            // For the back key, super.onKeyDown is not reached; the result has already been set
            // and finish requested.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics session pause here pairs with the resume in onResume, following the
        // activity lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
