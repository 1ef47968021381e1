/*
 * Shows a summary list for one selected date. The user can step that date back or forward one day,
 * or pick it from a dialog. The date lives in the shared fields nian, yue (1-12) and day. Every
 * way of changing it updates tvagganme and then calls request, which fetches that day's records
 * and refills list in place, so the one adapter built in initData redraws. daysOfMonth is the
 * bound houyiyue checks day against, and it is recomputed whenever the month changes. Tapping a
 * row opens AggregateDateActivity for the shown date and that row's uid.
 */
package welrelia.com.oa.ui.Fragment.activity.electronic;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.model.AggregateInfo;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.adapter.AggregateAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;

/*汇总界面*/
public class AggregateActivity extends BaseActivity {

    @BindView(R.id.huizong_iv)
    ImageView huizongIv;
    @BindView(R.id.huizong_meiri)
    RadioButton huizongMeiri;
    @BindView(R.id.huizong_meiyue)
    RadioButton huizongMeiyue;
    @BindView(R.id.agg_listview)
    ListView listview;
    /**
     * These three buttons open the date picker, step one day back and step one day forward, in
     * that order; their listeners are set in initData.
     */
    @BindView(R.id.attendance_xuanyue)
    RadioButton attendanceXuanyue;
    @BindView(R.id.attendance_qianyiyue)
    RadioButton attendanceQianyiyue;
    @BindView(R.id.attendance_houyiyue)
    RadioButton attendanceHouyiyue;
    @BindView(R.id.tvagganme)
    TextView tvagganme;
    /**
     * Current date parts, with yue 1-based unlike Calendar.MONTH. They are joined without zero
     * padding, so month 3 day 5 is sent as year-3-5.
     */
    int nian, yue, day;
    private AggregateAdapter adapter;
    /**
     * Day count for the month in nian/yue, as returned by AttendanceActivity.getDaysOfMonth.
     * houyiyue rolls into the next month once day reaches it.
     */
    private int daysOfMonth;

    @Override
    protected int initContentView() {
        return R.layout.activity_aggregate;
    }

    /**
     * Backing list for the adapter. request clears and refills this same instance rather than
     * replacing it, so the adapter keeps seeing the current rows.
     */
    ArrayList<AggregateInfo.DataBean> list = new ArrayList<>();

    @Override
    protected void initData() throws ParseException {
        // Starts at today. The date string is parsed back only to feed getDaysOfMonth.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        nian = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1.
        yue = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        Date parse1 = sdf1.parse(nian + "-" + yue + "-" + day);
        daysOfMonth = AttendanceActivity.getDaysOfMonth(parse1);
        MyApplication.add(this);
        // Initial colours mark the daily tab as active: near-white for the active tab, grey for
        // the other.
        huizongMeiyue.setTextColor(Color.parseColor("#d7d7d7"));
        huizongMeiri.setTextColor(Color.rgb(252, 252, 252));
        tvagganme.setText(nian + "年" + yue + "月" + day);
        // The header image behaves like the back key (see onKeyDown): it opens InspectionActivity
        // and closes this screen.
        huizongIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AggregateActivity.this, InspectionActivity.class));
                finish();
            }
        });
        // The daily and monthly tabs only swap these colours; neither changes the date nor
        // triggers a new request.
        huizongMeiri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                huizongMeiyue.setTextColor(Color.parseColor("#d7d7d7"));
                huizongMeiri.setTextColor(Color.rgb(252, 252, 252));
            }
        });
        huizongMeiyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                huizongMeiri.setTextColor(Color.parseColor("#d7d7d7"));
                huizongMeiyue.setTextColor(Color.rgb(252, 252, 252));
            }
        });

        request(nian + "-" + yue + "-" + day);

        attendanceXuanyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUseSystemTime(tvagganme);
            }
        });

        // One adapter serves the whole lifetime of the screen, bound to list; later loads only
        // notify it.
        adapter = new AggregateAdapter(this, list);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends the shown date, not a date from the row, as "day" and the tapped row's uid
                // as "suid". AggregateDateActivity reads both extras by these keys and hands them
                // to its adapter.
                startActivity(new Intent(AggregateActivity.this, AggregateDateActivity.class).putExtra("day", nian + "-" + yue + "-" + day).putExtra("suid", list.get(position).getUid()));
            }
        });
        attendanceQianyiyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A ParseException from reparsing a date is only printed; nothing is shown to the
                // user.
                try {
                    qianyiyue();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        attendanceHouyiyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    houyiyue();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Steps one day forward. Below the month's last day it just increments. At the last day, the
     * month advances (wrapping 12 to 1 and adding a year), daysOfMonth is recomputed from the
     * first of the new month, and day becomes 1. For example, yue 12 with day equal to daysOfMonth
     * gives yue 1, nian+1 and day 1. The label and list are then refreshed.
     */
    private void houyiyue() throws ParseException {
        LogUtils.d("最大" + daysOfMonth);
        if (day < daysOfMonth) {
            day++;
        } else {
            yue++;
            if (yue > 12) {
                yue = 1;
                nian++;
            }
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            Date parse1 = sdf1.parse(nian + "-" + yue + "-" + 1);
            daysOfMonth = AttendanceActivity.getDaysOfMonth(parse1);
            day = 1;
        }
        LogUtils.d("筛选后一日" + day + "-" + yue + "-" + nian);

        tvagganme.setText(nian + "年" + yue + "月" + day);
        request(nian + "-" + yue + "-" + day);
    }

    /**
     * Steps one day back. Above day 1 it just decrements. On day 1 the month goes back (wrapping 1
     * to 12 and subtracting a year), and day becomes that month's last day.
     */
    private void qianyiyue() throws ParseException {
        LogUtils.d("最大" + daysOfMonth);
        if (day - 1 > 0) {
            day = day - 1;
        } else {
            yue = yue - 1;
            if (yue < 1) {
                yue = 12;
                nian--;
            }
            // day is still 1 in this branch, so the parse gives the first of the previous month.
            // That month's length then becomes both daysOfMonth and the new day. For example, yue
            // 3 day 1 gives yue 2 and day equal to month 2's count.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date parse = sdf.parse(nian + "-" + yue + "-" + day);
            daysOfMonth = AttendanceActivity.getDaysOfMonth(parse);
            day = daysOfMonth;
        }
        LogUtils.d("筛选前一日" + day + "-" + yue + "-" + nian);
        tvagganme.setText(nian + "年" + yue + "月" + day);
        request(nian + "-" + yue + "-" + day);
    }

    /**
     * Builds a GET URL from the date string, the stored user id, a team value and a time stamp
     * with an MD5-derived access_token, then fills list from the JSON reply. The team value is
     * looked up twice: the string stored under Max_organize is itself used as the preference key.
     * The parameter day is the full date string and shadows the day field.
     */
    private void request(String day) {
        String url = "http://api.example/index.php?s=/App/Work/leavePosrHistory/day/" + day + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.d("历史" + url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                AggregateInfo aggregateInfo = MyApplication.getGson().fromJson(response, AggregateInfo.class);
                // Only result 1 replaces the rows. Any other result, or a failed request, leaves
                // the current rows on screen.
                if (aggregateInfo.getResult() == 1) {
                    list.clear();
                    list.addAll(aggregateInfo.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through AggregateActivity_ViewBinding; those fields stay null
        // until this has run.
        ButterKnife.bind(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted: InspectionActivity is opened and this screen finished. super is not
        // called, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, InspectionActivity.class));
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Opens a date picker preset to today, not to the date currently shown. On confirm it sets
     * nian/yue/day from the picked date (monthOfYear is zero-based). It also recomputes
     * daysOfMonth for that month so the step buttons stay bounded correctly, then reloads.
     */
    private void startUseSystemTime(final TextView tvagganme) {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dialog;
        dialog = new DatePickerDialog(AggregateActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                c.set(year, monthOfYear, dayOfMonth);
                nian = c.get(Calendar.YEAR);
                yue = c.get(Calendar.MONTH) + 1;
                day = c.get(Calendar.DATE);
                daysOfMonth = AttendanceActivity.getDaysOfMonth(c.getTime());
                tvagganme.setText(nian + "年" + yue + "月" + day);
                request(nian + "-" + yue + "-" + day);
                LogUtils.d("这是事件戳--", c.getTimeInMillis());
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Reports pause and resume to the analytics agent so it can track this screen's session.
     */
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
