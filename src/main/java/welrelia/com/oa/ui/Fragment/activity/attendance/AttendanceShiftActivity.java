/*
 * Shows the clock-in and clock-out details of a single attendance record. AttendanceRecordActivity
 * opens it with "id" and "bc" extras. initData shows bc at once and passes id to request. request
 * fetches the record from the OA server and fills the start-of-work and end-of-work views from the
 * clockinfo part of the response.
 */
package welrelia.com.oa.ui.Fragment.activity.attendance;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.model.AttendancDateinfo;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.utils.PreferenceUtils;

public class AttendanceShiftActivity extends BaseActivity {
    private static final String TAG = AttendanceShiftActivity.class.getSimpleName();
    @BindView(R.id.bc)
    TextView bc;
    @BindView(R.id.shangbanshijian)
    TextView shangbanshijian;
    @BindView(R.id.shangbanzhuangtai)
    TextView shangbanzhuangtai;
    @BindView(R.id.dakaweizhi)
    TextView dakaweizhi;
    @BindView(R.id.shangbanshuoming)
    TextView shangbanshuoming;
    @BindView(R.id.xiabanshijain)
    TextView xiabanshijain;
    @BindView(R.id.xiabanzhuangtai)
    TextView xiabanzhuangtai;
    @BindView(R.id.xiabanweizhi)
    TextView xiabanweizhi;
    @BindView(R.id.xiabanshuoming)
    TextView xiabanshuoming;

    @Override
    protected int initContentView() {
        return R.layout.activity_attendance_shift;
    }

    @Override
    protected void initData() {
        MyApplication.add(this);
        setTitleText("班次");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both extras are set by the row-click handler in AttendanceRecordActivity: id is the
        // record id, and bc is its "begin-end" shift text.
        String id = getIntent().getStringExtra("id");
        String bc1 = getIntent().getStringExtra("bc");
        bc.setText(bc1);
        request(id);
    }

    private void request(String id) {
        // Uses the same authentication segments as the monthly list request: user id, team,
        // timestamp, and a token derived from that timestamp, here with record_id in place of year
        // and month.
        String url = "http://oa.example/index.php?s=/App/Work/workRecordInfo/record_id/" + id + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                AttendancDateinfo attendancDateinfo = MyApplication.getGson().fromJson(response, AttendancDateinfo.class);
                // When clockinfo is missing nothing is filled, so the detail views keep their
                // layout defaults.
                if (attendancDateinfo.getClockinfo() != null) {
                    shangbanshijian.setText(attendancDateinfo.getClockinfo().getWork_begin());
                    // Status "1" and "2" map to two fixed labels. Any other value, including null,
                    // leaves the status view unchanged. The same rule holds for the end-of-work
                    // status below.
                    if ("1".equals(attendancDateinfo.getClockinfo().getBegin_status())) {
                        shangbanzhuangtai.setText("正常");
                    } else if ("2".equals(attendancDateinfo.getClockinfo().getBegin_status())) {
                        shangbanzhuangtai.setText("不正常");
                    }
                    dakaweizhi.setText(attendancDateinfo.getClockinfo().getBegin_address());
                    shangbanshuoming.setText(attendancDateinfo.getClockinfo().getBegin_remarks());
                    xiabanshijain.setText(attendancDateinfo.getClockinfo().getWork_end());
                    if ("1".equals(attendancDateinfo.getClockinfo().getEnd_status())) {
                        xiabanzhuangtai.setText("正常");
                    } else if ("2".equals(attendancDateinfo.getClockinfo().getEnd_status())) {
                        xiabanzhuangtai.setText("不正常");
                    }
                    xiabanweizhi.setText(attendancDateinfo.getClockinfo().getEnd_address());
                    xiabanshuoming.setText(attendancDateinfo.getClockinfo().getEnd_remarks());

                }


            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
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
}
