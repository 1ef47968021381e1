/*
 * Shows one person's monthly attendance for a chosen year and month: a list of records plus counts
 * and bars for six kinds of exception, loaded from the OA server. initData reads the intent
 * extras, sets the title and column headers, and wires the previous-month, next-month and
 * date-picker buttons. Each of these updates the shared year and month fields (nian, yue) and
 * calls request. request fills the shared list, which the adapter displays, and updates the
 * statistics views. Tapping a row opens AttendanceShiftActivity with that record's id and its
 * begin-end text.
 */
package welrelia.com.oa.ui.Fragment.activity.attendance;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.model.Attendanceinfp;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.activity.electronic.ThisWhoLeaderActivity;
import welrelia.com.oa.ui.Fragment.adapter.AttendanceAdapter;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

public class AttendanceRecordActivity extends BaseActivity {


    @BindView(R.id.attendance_list)
    ListView attendanceList;
    @BindView(R.id.aajaa)
    LinearLayout statsContainer;
    private AttendanceAdapter adapter;
    @BindView(R.id.lstrajectory_rg)
    RadioGroup lstrajectoryRg;
    private String name;
    private Calendar calendar;
    /**
     * The adapter is given this same list object, so request only has to clear and refill it and
     * then call notifyDataSetChanged for new rows to appear.
     */
    ArrayList<Attendanceinfp.DataBean> list = new ArrayList<>();
    @BindView(R.id.lstrajectory)
    RadioButton lstrajectory;
    @BindView(R.id.lsfirstrajectory)
    RadioButton lsfirstrajectory;
    @BindView(R.id.lslatttrajectory)
    RadioButton lslatttrajectory;
    /**
     * nian holds the year and yue the 1-based month being shown; both start at the current month
     * and are changed only by the month buttons and the date picker.
     */
    int nian;
    int yue;
    @BindView(R.id.progressbarqingjia)
    ProgressBar progressbarqingjia;
    @BindView(R.id.tvqingjia)
    TextView tvqingjia;
    @BindView(R.id.progressbarchidao)
    ProgressBar progressbarchidao;
    @BindView(R.id.tvchidao)
    TextView tvchidao;
    @BindView(R.id.progressbarzaotui)
    ProgressBar progressbarzaotui;
    @BindView(R.id.tvzaotui)
    TextView tvzaotui;
    @BindView(R.id.progressbarweidaka)
    ProgressBar progressbarweidaka;
    @BindView(R.id.tvweidaka)
    TextView tvweidaka;
    @BindView(R.id.progressbarshijianyicang)
    ProgressBar progressbarshijianyicang;
    @BindView(R.id.tvshijianyicang)
    TextView tvshijianyicang;
    @BindView(R.id.progressbardidianyichang)
    ProgressBar progressbardidianyichang;
    @BindView(R.id.tvdidianyichang)
    TextView tvdidianyichang;
    @BindView(R.id.l)
    LinearLayout contentLayout;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    private String suid;

    @Override
    protected int initContentView() {
        return R.layout.activity_attendance_record;
    }

    @Override
    protected void initData() {
        // type selects the column headers and adapter mode: "1" and "2" each get their own
        // headers, and "2" also adds a right-hand title action; any other value leaves the
        // layout's default headers.
        String type = getIntent().getStringExtra("type");
        suid = getIntent().getStringExtra("suid");
        MyApplication.add(this);
        calendar = Calendar.getInstance();
        nian = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so the +1 makes yue run from 1 to 12, the form the title
        // and the request URL use.
        yue = calendar.get(Calendar.MONTH) + 1;
        name = getIntent().getStringExtra("name");

        // Kept invisible until a response with result "1" arrives, so an empty or failed load
        // never shows stale statistics.
        contentLayout.setVisibility(View.INVISIBLE);
        if (calendar != null) {
            setTitleText(name + nian + "年" + yue + "月考勤记录");
        }
        if ("1".equals(type)) {
            text1.setText("班次");
            text2.setText("上班");
            text3.setText("上班");
        } else if ("2".equals(type)) {
            text1.setText("日期");
            text2.setText("状态");
            text3.setText("班次");
            // The right-hand title action opens ThisWhoLeaderActivity for the same suid this
            // screen was opened with.
            setTitleRight("领导", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(AttendanceRecordActivity.this, ThisWhoLeaderActivity.class).putExtra("suid", suid));
                }
            });
        }

        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list.clear();
        request(nian, yue);
        // request above only sends the call; the list it refills is the one handed to the adapter
        // here.
        adapter = new AttendanceAdapter(list, type);
        attendanceList.setAdapter(adapter);
        attendanceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Builds the shift text as begin + "-" + end. For begin "09:00" and end "18:00"
                // the result is "09:00-18:00", which AttendanceShiftActivity shows as its "bc"
                // extra.
                String bc = list.get(position).getBegin() + "-" + list.get(position).getEnd();
                startActivity(new Intent(AttendanceRecordActivity.this, AttendanceShiftActivity.class).putExtra("id", list.get(position).getId()).putExtra("bc", bc));
            }
        });

        //筛选
        lstrajectory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker only shows its dialog, so this request reloads the month already
                // shown; picking a date sends a second request for the chosen month.
                startUseSystemTime();
                request(nian, yue);
            }
        });

        //上个月
        lsfirstrajectory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back from January wraps: yue 1 becomes 0, so nian drops by one and yue
                // becomes 12.
                yue--;
                if (yue < 1) {
                    nian--;
                    yue = 12;
                }
                setTitleText(name + nian + "年" + yue + "月考勤记录");
                list.clear();
                request(nian, yue);
            }
        });
        //下个月
        lslatttrajectory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yue++;
                // months after the current one cannot be queried
                if (nian >= calendar.get(Calendar.YEAR) && yue > (calendar.get(Calendar.MONTH) + 1)) {
                    yue--;
                    ShowToast.show(AttendanceRecordActivity.this, "请查询有效的时间");
                    return;
                }
                // Wraps past December: yue 13 becomes 1 of the next year, which is then checked no
                // further.
                if (yue > 12) {
                    nian++;
                    yue = 1;
                }
                list.clear();
                request(nian, yue);
                setTitleText(name + nian + "年" + yue + "月考勤记录");
            }
        });
    }

    private void request(int nian, int yue) {
        // The query is built from path segments: the stored user id, year, month, suid, the team
        // value (read using the value stored under Max_organize as its own preference key), a
        // timestamp, and an access token that MyApplication.getMD5 derives from that timestamp.
        String url = "http://oa.example/index.php?s=/App/Work/workRecord/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") + "/year/" + nian + "/month/" + yue + "/suid/" + suid + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ShowToast.show(AttendanceRecordActivity.this, "操作失败");
            }

            @Override
            public void onResponse(String response) {
                // A null parse result is ignored, so the screen keeps whatever it showed before.
                Attendanceinfp attendanceinfo = MyApplication.getGson().fromJson(response, Attendanceinfp.class);
                if (attendanceinfo != null) {
                    if (attendanceinfo.getResult().equals("1")) {
                        if (attendanceinfo.getData() != null) {
                            contentLayout.setVisibility(View.VISIBLE);
                            // The list is cleared again here, because the date-picker path calls
                            // request without clearing it first.
                            list.clear();
                            list.addAll(attendanceinfo.getData());
                            adapter.notifyDataSetChanged();
                        }
                        if (attendanceinfo.getWork_count() != null) {
                            // allcount is raised to at least 1 so the percentage divisions below
                            // cannot divide by zero. With allcount 20 and leave 3, the bar is set
                            // to 3*100/20 = 15; with allcount 0, the divisor becomes 1 and the bar
                            // gets leave*100.
                            int allcount = Math.max(1, attendanceinfo.getWork_count().getAllcount());
                            int leave = attendanceinfo.getWork_count().getLeave();
                            // late and early come back as strings and are parsed with
                            // Integer.parseInt, unlike the other counts, which are already ints.
                            int late = Integer.parseInt(attendanceinfo.getWork_count().getLate());
                            int noclock = attendanceinfo.getWork_count().getNoclock();
                            int time_error = attendanceinfo.getWork_count().getTime_error();
                            int address_error = attendanceinfo.getWork_count().getAddress_error();
                            int early = Integer.parseInt(attendanceinfo.getWork_count().getEarly());
                            progressbarqingjia.setProgress(leave * 100 / allcount);
                            tvqingjia.setText("" + leave);
                            progressbarchidao.setProgress(late * 100 / allcount);
                            tvchidao.setText("" + late);
                            progressbarzaotui.setProgress(early * 100 / allcount);
                            tvzaotui.setText("" + early);
                            progressbarshijianyicang.setProgress(time_error * 100 / allcount);
                            tvshijianyicang.setText("" + time_error);
                            progressbarweidaka.setProgress(noclock * 100 / allcount);
                            tvweidaka.setText("" + noclock);
                            progressbardidianyichang.setProgress(address_error * 100 / allcount);
                            tvdidianyichang.setText("" + address_error);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // Any result other than "1" hides the content area; the list and bars keep
                        // their previous values underneath.
                        contentLayout.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    private void showdialog() {

        new DatePickerDialog(AttendanceRecordActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                final Calendar ca = Calendar.getInstance();
                mYear = ca.get(Calendar.YEAR);
                mMonth = ca.get(Calendar.MONTH);
                mDay = ca.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(AttendanceRecordActivity.this, onDateSetListener, mYear, mMonth, mDay).show();
            }
        }, mYear, mMonth, mDay).show();
    }

    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // monthOfYear is zero-based, so mMonth + 1 is the month shown; months below 10 get a
            // leading zero, e.g. monthOfYear 2 gives "03".
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            String days;
            if (mMonth + 1 < 10) {
                days = mYear + "年0" + (mMonth + 1) + "月";
            } else {
                days = mYear + "年" + (mMonth + 1) + "月";
            }
            setTitleText(name + days + "考勤记录");
        }
    };

    private int mYear;
    private int mMonth;
    private int mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills every @BindView field through
        // AttendanceRecordActivity_ViewBinding; no view field is usable before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the page's pause and resume to Umeng analytics so its session time is tracked.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    private void startUseSystemTime() {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month,
                                  int day) {
                // The picker's month is zero-based, like Calendar's, so it can be passed straight
                // to c.set; yue then adds 1 for the 1-based form.
                c.set(year, month, day);
                nian = c.get(Calendar.YEAR);
                yue = c.get(Calendar.MONTH) + 1;
                // The DateFormat pattern "yyyy年MM" gives a two-digit month, so this title is
                // padded, while the month-button titles are not.
                String text = (String) DateFormat
                        .format("yyyy年MM", c);
                setTitleText(name + text + "考勤记录");
                request(nian, yue);
            }

        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)).show();

    }
}
