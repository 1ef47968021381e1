/*
 * Shows a work-inspection dashboard: attendance counts for one day, plus event, inventory and
 * mileage totals with their trend against an earlier period, for a chosen day, week, month or
 * custom range. initData finds the views, shows or hides each section from stored flags, and
 * issues the first request. The arrow buttons and the range popup then change one of four groups
 * of date fields and the mode string type, rewrite the range text in tv_time, and call request.
 * request builds a GET URL from type and those fields and fills the views from the parsed JSON
 * reply. Tapping a nonzero attendance count or a section opens a detail screen for the current
 * selection.
 */
package welrelia.com.oa.ui.Fragment.activity.inspection;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnChangeLisener;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.model.Jobinfo;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.utils.DateWeekUtil;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

public class JobActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Helper that expands a "yyyy-MM-dd" date into a list of epoch-millisecond values; the week
     * code in this class uses only the first and last entries.
     */
    DateWeekUtil dateWeekUtil = new DateWeekUtil();
    /**
     * Query mode that drives both navigation and the URL: "1" is a single day, "2" a calendar
     * month, "3" a week range and "4" a custom start–end range. It starts at "1", so the first
     * load after initData is for today.
     */
    public String type = "1";
    /**
     * Which popup radio option is selected, "1" to "7" (today, yesterday, this week, last week,
     * this month, last month, custom). showpopu uses it to preselect the matching button. It is
     * also passed to the statistics screen as the "ischeck" extra.
     */
    String ischeak = "1";
    boolean isopen = true;
    private PopupWindow mPopWindow;
    /**
     * nian/yue/day are the anchor date for week mode, with a 1-based month. getweek,
     * getpreviousweek and getnextweek read and move them.
     */
    private int nian;
    private int yue;
    private int day;
    private TextView tv_time;
    private ImageView iv_left;
    private ImageView iv_right;
    private static String TAG = JobActivity.class.getSimpleName();
    private LinearLayout lly;
    /**
     * Captured once in initData and never refreshed, so "today" throughout this class means the
     * moment the screen was set up, not the current time.
     */
    private Calendar cd;
    /**
     * daynian/dayyue/dayday are the selected date for day mode, with a 1-based month. They also
     * build the "date" extra for attendance details and the day-mode searchdate.
     */
    private int daynian;
    private int dayyue;
    private int dayday;
    private LinearLayout jobdate_lly;
    private LinearLayout lly_event;
    private TextView tveventnum;
    private TextView tvduibi;
    private TextView tvbf;
    /**
     * yuenian/yueyue hold the selected year and 1-based month for month mode. yueday is set
     * alongside them but month-mode URLs and labels use only year and month.
     */
    private int yuenian;
    private int yueyue;
    private int yueday;
    private LinearLayout lly_pancha;
    private TextView panchanum;
    private TextView panchaduibi;
    private TextView panchabfb;
    private LinearLayout lly_licheng;
    private TextView lichengnum;
    private TextView lichengduibi;
    /**
     * statnian/statyue/statday and endnian/endyue/endday are the custom-range ends. They are
     * filled by showdioalg and shifted one day at a time by customtimeprevious/customtimenext.
     * They stay 0 until a date has been picked.
     */
    private int statday;
    private int statyue;
    private int statnian;
    private int endnian;
    private int endyue;
    private int endday;
    private TextView tvpanbai;
    private TextView job_chidao;
    private TextView job_zaotui;
    private TextView job_kuanggong;
    private TextView job_qingjia;
    private TextView job_weipaiban;
    private TextView job_zhengchang;
    private TextView job_chidaotitle;
    private TextView job_zaotuititle;
    private TextView job_kuanggongtitle;
    private TextView job_qingjiatitle;
    private TextView job_weipaibantitle;
    private TextView job_zhengchangtitle;
    private TextView lichengbfb;
    private RelativeLayout seletionrly;

    @Override
    public void onClick(View v) {
        // Built from the day-mode fields whatever the current type is, so in week, month or custom
        // mode the detail screen still receives the last day-mode date.
        String selectDay = daynian + "-" + dayyue + "-" + dayday;
        Intent intent;
        switch (v.getId()) {
            case R.id.job_chidao:
            case R.id.job_chidaotitle:
                // The counts are written as text by the response handler, so a displayed "0" means
                // there is nothing to list and the tap is ignored. The other branches apply the
                // same rule to their own count.
                if (job_chidao.getText().equals("0")) {
                    return;
                }
                intent = new Intent(this, JobStatusDetailActivity.class);
                intent.putExtra("type", Constant.JOB_STATUS_CHIDAO);
                intent.putExtra("date", selectDay);
                startActivity(intent);
                break;
            case R.id.job_zaotui:
            case R.id.job_zaotuititle:
                if (job_zaotui.getText().equals("0")) {
                    return;
                }
                intent = new Intent(this, JobStatusDetailActivity.class);
                intent.putExtra("type", Constant.JOB_STATUS_ZAOTUI);
                intent.putExtra("date", selectDay);
                startActivity(intent);
                break;
            case R.id.job_kuanggong:
            case R.id.job_kuanggongtitle:
                if (job_kuanggong.getText().equals("0")) {
                    return;
                }
                intent = new Intent(this, JobStatusDetailActivity.class);
                intent.putExtra("type", Constant.JOB_STATUS_KUANGGONG);
                intent.putExtra("date", selectDay);
                startActivity(intent);
                break;
            case R.id.job_qingjia:
            case R.id.job_qingjiatitle:
                if (job_qingjia.getText().equals("0")) {
                    return;
                }
                intent = new Intent(this, JobStatusDetailActivity.class);
                intent.putExtra("type", Constant.JOB_STATUS_QINGJIA);
                intent.putExtra("date", selectDay);
                startActivity(intent);
                break;
            case R.id.job_zhengchang:
            case R.id.job_zhengchangtitle:
                if (job_zhengchang.getText().equals("0")) {
                    return;
                }
                intent = new Intent(this, JobStatusDetailActivity.class);
                intent.putExtra("type", Constant.JOB_STATUS_ZHENGCHANG);
                intent.putExtra("date", selectDay);
                startActivity(intent);
                break;
        }

    }


    /**
     * Supplies the layout that BaseActivity inflates before initData runs.
     */
    @Override
    protected int initContentView() {
        return R.layout.activity_job;
    }

    @Override
    protected void initData() throws ParseException {
        setTitleText("工作检查");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // All three date groups start at today. Month values from Calendar are 0-based, hence the
        // +1 that makes every stored month 1-based (January = 1).
        cd = Calendar.getInstance();
        nian = cd.get(Calendar.YEAR);// 获取年
        yue = cd.get(Calendar.MONTH) + 1;// 获取月
        day = cd.get(Calendar.DAY_OF_MONTH);
        daynian = cd.get(Calendar.YEAR);// 获取年
        dayyue = cd.get(Calendar.MONTH) + 1;// 获取月
        dayday = cd.get(Calendar.DAY_OF_MONTH);
        yuenian = cd.get(Calendar.YEAR);// 获取年
        yueyue = cd.get(Calendar.MONTH) + 1;// 获取月
        yueday = cd.get(Calendar.DAY_OF_MONTH);
        tvpanbai = (TextView) findViewById(R.id.job_panbai);
        job_chidao = (TextView) findViewById(R.id.job_chidao);
        job_zaotui = (TextView) findViewById(R.id.job_zaotui);
        job_kuanggong = (TextView) findViewById(R.id.job_kuanggong);
        job_qingjia = (TextView) findViewById(R.id.job_qingjia);
        job_weipaiban = (TextView) findViewById(R.id.job_weipaiban);
        job_zhengchang = (TextView) findViewById(R.id.job_zhengchang);
        // Both the number view and its title view share this activity's onClick, and the switch
        // pairs their ids so either one opens the same detail screen.
        job_chidao.setOnClickListener(this);
        job_zaotui.setOnClickListener(this);
        job_kuanggong.setOnClickListener(this);
        job_qingjia.setOnClickListener(this);
        job_weipaiban.setOnClickListener(this);
        job_zhengchang.setOnClickListener(this);

        job_chidaotitle = (TextView) findViewById(R.id.job_chidaotitle);
        job_zaotuititle = (TextView) findViewById(R.id.job_zaotuititle);
        job_kuanggongtitle = (TextView) findViewById(R.id.job_kuanggongtitle);
        job_qingjiatitle = (TextView) findViewById(R.id.job_qingjiatitle);
        job_weipaibantitle = (TextView) findViewById(R.id.job_weipaibantitle);
        job_zhengchangtitle = (TextView) findViewById(R.id.job_zhengchangtitle);
        job_chidaotitle.setOnClickListener(this);
        job_zaotuititle.setOnClickListener(this);
        job_kuanggongtitle.setOnClickListener(this);
        job_qingjiatitle.setOnClickListener(this);
        job_weipaibantitle.setOnClickListener(this);
        job_zhengchangtitle.setOnClickListener(this);

        jobdate_lly = (LinearLayout) findViewById(R.id.job_date);
        seletionrly = (RelativeLayout) findViewById(R.id.job_rly);
        iv_left = (ImageView) findViewById(R.id.job_left);
        iv_right = (ImageView) findViewById(R.id.job_right);
        tv_time = (TextView) findViewById(R.id.job_tv_time);
        // Day-mode text is unpadded, e.g. 2024-3-5. The mileage branch of the response handler
        // compares tv_time with an equally unpadded "today" string, so both must keep this format.
        tv_time.setText(nian + "-" + yue + "-" + day);
        lly_event = (LinearLayout) findViewById(R.id.job_lly_event);
        tveventnum = (TextView) findViewById(R.id.job_eventnum);
        tvduibi = (TextView) findViewById(R.id.job_tveventduibi);
        tvbf = (TextView) findViewById(R.id.job_lly_jindu);
        lly_pancha = (LinearLayout) findViewById(R.id.job_pancha_lly);
        panchanum = (TextView) findViewById(R.id.job_panchanum);
        panchaduibi = (TextView) findViewById(R.id.job_pancha1);
        panchabfb = (TextView) findViewById(R.id.job_pancha1bbf);

        lly_licheng = (LinearLayout) findViewById(R.id.job_lly_licheng);
        lichengnum = (TextView) findViewById(R.id.licheng1num);
        lichengduibi = (TextView) findViewById(R.id.licheng1);
        lichengbfb = (TextView) findViewById(R.id.licheng1_bfb);

        // Each report section is shown only when its stored flag is exactly "1"; any other value
        // hides that section.
        String Work_report = PreferenceUtils.getString(this, UserSP.Work_report);
        String Event_report = PreferenceUtils.getString(this, UserSP.Event_report);
        String Inventory_report = PreferenceUtils.getString(this, UserSP.Inventory_report);
        String Mileage_report = PreferenceUtils.getString(this, UserSP.Mileage_report);
        if (Work_report.equals("1")){
            jobdate_lly.setVisibility(View.VISIBLE);
        }else {
            jobdate_lly.setVisibility(View.GONE);
        }
        if (Event_report.equals("1")){
            lly_event.setVisibility(View.VISIBLE);
        }else {
            lly_event.setVisibility(View.GONE);
        }
        if (Inventory_report.equals("1")){
            lly_pancha.setVisibility(View.VISIBLE);
        }else {
            lly_pancha.setVisibility(View.GONE);
        }
        if (Mileage_report.equals("1")){
            lly_licheng.setVisibility(View.VISIBLE);
        }else {
            lly_licheng.setVisibility(View.GONE);
        }
        // The first load uses type "1" and today's date set just above.
        request(type);


        // 事件统计Event_report  工作检查Work_report  盘查Inventory_report  里程Mileage_report
        lly_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The statistics screen receives the section name, the visible range text, the
                // current mode and the popup selection, so it works on whatever range the
                // dashboard is currently showing.
                startActivity(new Intent(JobActivity.this, EventStatisticsActivity.class).putExtra("type", "事件统计")
                        .putExtra("dataTime", tv_time.getText().toString().trim()).putExtra("dataStatus", type)
                        .putExtra("ischeck", ischeak));
            }
        });
        lly_pancha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(JobActivity.this, EventStatisticsActivity.class).putExtra("type", "盘查统计")
                        .putExtra("dataTime", tv_time.getText().toString().trim()).putExtra("dataStatus", type)
                        .putExtra("ischeck", ischeak));
            }
        });
        lly_licheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(JobActivity.this, EventStatisticsActivity.class).putExtra("type", "里程统计")
                        .putExtra("dataTime", tv_time.getText().toString().trim()).putExtra("dataStatus", type)
                        .putExtra("ischeck", ischeak));
            }
        });
        // Moves the selection one step back in the unit of the current mode: a day, a month, a
        // week, or the custom range shifted by one day. It then reloads; each step method has
        // already rewritten tv_time, which request reads in modes 3 and 4.
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("1")) {
                    getpreviousday();
                } else if (type.equals("2")) {
                    getpreviousyue();
                } else if (type.equals("3")) {
                    getpreviousweek();
                } else if (type.equals("4")) {
                    customtimeprevious();
                }
                request(type);

            }
        });
        // Mirror of the left arrow: one step forward in the current unit, then reload.
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("1")) {
                    getnextday();
                } else if (type.equals("2")) {
                    getnextyue();
                } else if (type.equals("3")) {
                    getnextweek();
                } else if (type.equals("4")) {
                    customtimenext();
                }
                request(type);
            }
        });
        // Tapping the range text opens the popup where the user picks a preset range or a custom
        // one.
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showpopu();
            }
        });
    }

    /**
     * Assembles the query URL and fetches the statistics asynchronously; the callback renders the
     * reply. The parameter shadows the field, so the callback branches on the mode passed at call
     * time even if the field changes before the reply arrives.
     */
    private void request(String type) {
        String day = daynian + "-" + dayyue + "-" + dayday;
        String yuedate = yuenian + "-" + yueyue;
        // The team segment is a double lookup: the stored value under UserSP.Max_organize is
        // itself used as the key of a second preference read. The access token is the MD5 of a
        // timestamp string obtained from MyApplication.
        String url = "http://api.example/index.php?s=/App/Datacount/WorkCheckup/uid/" + PreferenceUtils.getString(this, UserSP.USERID)
                + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis()
                + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        if (type.equals("1")) {
            url = url + "/type/" + type + "/searchdate/" + day;
        } else if (type.equals("2")) {
            // Month mode sends only year and month, e.g. searchdate/2024-3.
            url = url + "/type/" + type + "/searchdate/" + yuedate;
        } else if (type.equals("3")) {
            // Week mode takes both ends from the "first~last" text that the week methods wrote
            // into tv_time, so tv_time must contain a "~" when type is "3", or strings[1] does not
            // exist.
            String time = tv_time.getText().toString();
            String strings[] = time.split("~");
            String start = strings[0];
            String end = strings[1];
            url = url + "/type/" + type + "/start/" + start + "/end/" + end;
        } else if (type.equals("4")) {
            String time = tv_time.getText().toString();
            String strings[] = time.split("~");
            String start = strings[0];
            String end = strings[1];
            // A custom range whose two halves match is sent as a single-day query; otherwise the
            // ends come from the stat/end fields rather than the zero-padded text the picker
            // wrote. For example, 2024-03-05~2024-03-09 is sent as start/2024-3-5/end/2024-3-9.
            if (start.equals(end)) {
                url = url + "/type/1/searchdate/" + start;
            } else {
                String start2 = statnian + "-" + statyue + "-" + statday;
                String end2 = endnian + "-" + endyue + "-" + endday;
                url = url + "/type/" + type + "/start/" + start2 + "/end/" + end2;


            }
        }

        LogUtils.d(TAG, "检查工作url：" + url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ShowToast.show(JobActivity.this, "网络连接错误，请检查网络");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d(TAG, "检查工作结果：" + response);
                // The reply is parsed with the shared Gson instance. Event and inventory counts
                // arrive as strings and are passed to Integer.parseInt below, so they must be
                // numeric.
                Jobinfo jobinfo = MyApplication.getGson().fromJson(response, Jobinfo.class);
                // Day mode is the only branch that updates the attendance grid; in other modes
                // those numbers keep the values from the last day-mode reply.
                if (type.equals("1")) {
                    tvpanbai.setText(jobinfo.getPersoncount());
                    job_chidao.setText(jobinfo.getWorkcount().get_$2() + "");//迟到
                    job_qingjia.setText(jobinfo.getWorkcount().get_$3() + "");//请假
                    job_kuanggong.setText(jobinfo.getWorkcount().get_$4() + "");//旷工
                    job_zaotui.setText(jobinfo.getWorkcount().get_$5() + "");//早退
                    job_weipaiban.setText(jobinfo.getNoshift() + "");//未排班
                    job_zhengchang.setText(jobinfo.getNomal() + "");//正常
                    tvduibi.setVisibility(View.VISIBLE);
                    tvduibi.setText(jobinfo.getBeforstr());
                    // Each section follows the same pattern: a count above zero shows the count
                    // and a trend label chosen by the sign of the matching *_str value, with its
                    // absolute value as a percentage. For example, -12 gives "下降12%", 0 gives "持平"
                    // and 8 gives "上升8%", each in its own color. A zero count shows "暂无数据" and
                    // "--".
                    if (Integer.parseInt(jobinfo.getEvent_count()) > 0) {
                        tveventnum.setText(jobinfo.getEvent_count() + "件");
                        if (jobinfo.getEvent_str() > 0) {
                            tvbf.setText("上升" + Math.abs(jobinfo.getEvent_str()) + "%");
                            tvbf.setTextColor(Color.parseColor("#6cc36c"));
                        } else if (jobinfo.getEvent_str() == 0) {
                            tvbf.setText("持平");
                            tvbf.setTextColor(Color.parseColor("#1b6fc1"));
                        } else if (jobinfo.getEvent_str() < 0) {
                            tvbf.setText("下降" + Math.abs(jobinfo.getEvent_str()) + "%");
                            tvbf.setTextColor(Color.parseColor("#f3ae6f"));
                        }
                    } else {
                        tveventnum.setText("暂无数据");
                        tvbf.setText("--");
                        tvbf.setTextColor(Color.parseColor("#1b6fc1"));
                    }
                    panchaduibi.setVisibility(View.VISIBLE);
                    panchaduibi.setText(jobinfo.getBeforstr());

                    if (Integer.parseInt(jobinfo.getInventory_count()) > 0) {
                        panchanum.setText(jobinfo.getInventory_count() + "件");
                        if (jobinfo.getInventory_str() > 0) {
                            panchabfb.setText("上升" + Math.abs(jobinfo.getInventory_str()) + "%");
                            panchabfb.setTextColor(Color.parseColor("#6cc36c"));
                        } else if (jobinfo.getInventory_str() == 0) {
                            panchabfb.setText("持平");
                            panchabfb.setTextColor(Color.parseColor("#1b6fc1"));
                        }
                        if (jobinfo.getInventory_str() < 0) {
                            panchabfb.setText("下降" + Math.abs(jobinfo.getInventory_str()) + "%");
                            panchabfb.setTextColor(Color.parseColor("#f3ae6f"));
                        }
                    } else {
                        panchanum.setText("暂无数据");
                        panchabfb.setText("--");
                        panchabfb.setTextColor(Color.parseColor("#1b6fc1"));
                    }


                    // Rebuilds today's date from cd in the same unpadded form as tv_time, e.g.
                    // 2024-3-5, so the text comparison below can tell when today is selected.
                    int dnian = cd.get(Calendar.YEAR);// 获取年
                    int dyue = cd.get(Calendar.MONTH) + 1;// 获取月
                    int dday = cd.get(Calendar.DAY_OF_MONTH);
                    String sday = dnian + "-" + dyue + "-" + dday;

                    // When the selected day is today, the mileage section shows a "still being
                    // counted" text and hides both comparison views instead of showing a total.
                    if (tv_time.getText().toString().equals(sday)) {
                        lichengnum.setText("当日数据统计中...");
                        lichengduibi.setVisibility(View.INVISIBLE);
                        lichengbfb.setVisibility(View.INVISIBLE);
                    } else {
                        lichengduibi.setVisibility(View.VISIBLE);
                        lichengbfb.setVisibility(View.VISIBLE);

                        lichengduibi.setText(jobinfo.getBeforstr());

                        if (jobinfo.getMileage() > 0) {
                            lichengnum.setText(jobinfo.getMileage() + "公里");


                            if (jobinfo.getMileage_str() > 0) {
                                lichengbfb.setText("上升" + Math.abs(jobinfo.getMileage_str()) + "%");
                                lichengbfb.setTextColor(Color.parseColor("#6cc36c"));
                            } else if (jobinfo.getMileage_str() == 0) {
                                lichengbfb.setText("持平");
                                lichengbfb.setTextColor(Color.parseColor("#1b6fc1"));
                            }
                            if (jobinfo.getMileage_str() < 0) {
                                lichengbfb.setText("下降" + Math.abs(jobinfo.getMileage_str()) + "%");
                                lichengbfb.setTextColor(Color.parseColor("#f3ae6f"));
                            }
                        } else {
                            lichengnum.setText("暂无数据");
                            lichengbfb.setText("--");
                            lichengbfb.setTextColor(Color.parseColor("#1b6fc1"));
                        }

                    }
                } else if (type.equals("4")) {
                    tvduibi.setVisibility(View.GONE);
                    if (Integer.parseInt(jobinfo.getEvent_count()) > 0) {
                        tveventnum.setText(jobinfo.getEvent_count() + "件");
                        if (jobinfo.getEvent_str() > 0) {
                            tvbf.setText("上升" + Math.abs(jobinfo.getEvent_str()) + "%");
                            tvbf.setTextColor(Color.parseColor("#6cc36c"));
                        } else if (jobinfo.getEvent_str() == 0) {
                            tvbf.setText("持平");
                            tvbf.setTextColor(Color.parseColor("#1b6fc1"));
                        } else if (jobinfo.getEvent_str() < 0) {
                            tvbf.setText("下降" + Math.abs(jobinfo.getEvent_str()) + "%");
                            tvbf.setTextColor(Color.parseColor("#f3ae6f"));
                        }
                    } else {
                        tveventnum.setText("暂无数据");
                        tvbf.setText("--");
                        tvbf.setTextColor(Color.parseColor("#1b6fc1"));
                    }
                    panchaduibi.setVisibility(View.GONE);
                    panchaduibi.setText(jobinfo.getBeforstr());

                    if (Integer.parseInt(jobinfo.getInventory_count()) > 0) {
                        panchanum.setText(jobinfo.getInventory_count() + "件");
                        if (jobinfo.getInventory_str() > 0) {
                            panchabfb.setText("上升" + Math.abs(jobinfo.getInventory_str()) + "%");
                            panchabfb.setTextColor(Color.parseColor("#6cc36c"));
                        } else if (jobinfo.getInventory_str() == 0) {
                            panchabfb.setText("持平");
                            panchabfb.setTextColor(Color.parseColor("#1b6fc1"));
                        }
                        if (jobinfo.getInventory_str() < 0) {
                            panchabfb.setText("下降" + Math.abs(jobinfo.getInventory_str()) + "%");
                            panchabfb.setTextColor(Color.parseColor("#f3ae6f"));
                        }
                    } else {
                        panchanum.setText("暂无数据");
                        panchabfb.setText("--");
                        panchabfb.setTextColor(Color.parseColor("#1b6fc1"));
                    }
                    lichengduibi.setVisibility(View.GONE);
                    lichengduibi.setText(jobinfo.getBeforstr());

                    // Mileage here has no today check, unlike day mode, because a custom range is
                    // rendered from the reply as is.
                    if (jobinfo.getMileage() > 0) {
                        lichengnum.setText(jobinfo.getMileage() + "公里");
                        if (jobinfo.getMileage_str() > 0) {
                            lichengbfb.setText("上升" + Math.abs(jobinfo.getMileage_str()) + "%");
                            lichengbfb.setTextColor(Color.parseColor("#6cc36c"));
                        } else if (jobinfo.getMileage_str() == 0) {
                            lichengbfb.setText("持平");
                            lichengbfb.setTextColor(Color.parseColor("#1b6fc1"));
                        }
                        if (jobinfo.getMileage_str() < 0) {
                            lichengbfb.setText("下降" + Math.abs(jobinfo.getMileage_str()) + "%");
                            lichengbfb.setTextColor(Color.parseColor("#f3ae6f"));
                        }
                    } else {
                        lichengnum.setText("暂无数据");
                        lichengbfb.setText("--");
                        lichengbfb.setTextColor(Color.parseColor("#1b6fc1"));
                    }
                } else {

                    tvduibi.setVisibility(View.VISIBLE);
                    tvduibi.setText(jobinfo.getBeforstr());
                    if (Integer.parseInt(jobinfo.getEvent_count()) > 0) {
                        tveventnum.setText(jobinfo.getEvent_count() + "件");
                        if (jobinfo.getEvent_str() > 0) {
                            tvbf.setText("上升" + Math.abs(jobinfo.getEvent_str()) + "%");
                            tvbf.setTextColor(Color.parseColor("#6cc36c"));
                        } else if (jobinfo.getEvent_str() == 0) {
                            tvbf.setText("持平");
                            tvbf.setTextColor(Color.parseColor("#1b6fc1"));
                        } else if (jobinfo.getEvent_str() < 0) {
                            tvbf.setText("下降" + Math.abs(jobinfo.getEvent_str()) + "%");
                            tvbf.setTextColor(Color.parseColor("#f3ae6f"));
                        }
                    } else {
                        tveventnum.setText("暂无数据");
                        tvbf.setText("--");
                        tvbf.setTextColor(Color.parseColor("#1b6fc1"));
                    }
                    panchaduibi.setVisibility(View.VISIBLE);
                    panchaduibi.setText(jobinfo.getBeforstr());
                    if (Integer.parseInt(jobinfo.getInventory_count()) > 0) {
                        panchanum.setText(jobinfo.getInventory_count() + "件");
                        if (jobinfo.getInventory_str() > 0) {
                            panchabfb.setText("上升" + Math.abs(jobinfo.getInventory_str()) + "%");
                            panchabfb.setTextColor(Color.parseColor("#6cc36c"));
                        } else if (jobinfo.getInventory_str() == 0) {
                            panchabfb.setText("持平");
                            panchabfb.setTextColor(Color.parseColor("#1b6fc1"));
                        }
                        if (jobinfo.getInventory_str() < 0) {
                            panchabfb.setText("下降" + Math.abs(jobinfo.getInventory_str()) + "%");
                            panchabfb.setTextColor(Color.parseColor("#f3ae6f"));
                        }
                    } else {
                        panchanum.setText("暂无数据");
                        panchabfb.setText("--");
                        panchabfb.setTextColor(Color.parseColor("#1b6fc1"));
                    }

                    lichengduibi.setVisibility(View.VISIBLE);

                    lichengduibi.setText(jobinfo.getBeforstr());

                    if (jobinfo.getMileage() > 0) {
                        lichengnum.setText(jobinfo.getMileage() + "公里");

                        if (jobinfo.getMileage_str() > 0) {
                            lichengbfb.setText("上升" + Math.abs(jobinfo.getMileage_str()) + "%");
                            lichengbfb.setTextColor(Color.parseColor("#6cc36c"));
                        } else if (jobinfo.getMileage_str() == 0) {
                            lichengbfb.setText("持平");
                            lichengbfb.setTextColor(Color.parseColor("#1b6fc1"));
                        }
                        if (jobinfo.getMileage_str() < 0) {
                            lichengbfb.setText("下降" + Math.abs(jobinfo.getMileage_str()) + "%");
                            lichengbfb.setTextColor(Color.parseColor("#f3ae6f"));
                        }
                    } else {
                        lichengnum.setText("暂无数据");
                        lichengbfb.setText("--");
                        lichengbfb.setTextColor(Color.parseColor("#1b6fc1"));
                    }
                }
            }
        });
    }

    //天数选择
    private void showpopu() {
        // A new full-screen popup is inflated on every call, and mPopWindow is replaced each time.
        // The listeners below capture views from this instance only.
        View v = View.inflate(this, R.layout.details_item, null);
        mPopWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // lly wraps the custom-range input area; it starts hidden and is shown when the user asks
        // for custom dates.
        lly = (LinearLayout) v.findViewById(R.id.pancha11111);
        lly.setVisibility(View.GONE);
        // Taps on either outer area close the popup without changing the selection.
        v.findViewById(R.id.all_ll_de).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        v.findViewById(R.id.rl_bg_de).setOnClickListener(new View.OnClickListener() {//按了屏幕区域取消popWindow的显示
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        v.findViewById(R.id.ll_dialog).setOnClickListener(new View.OnClickListener() {//防止popWindow被点击的
            @Override
            public void onClick(View v) {
            }
        });
        final RadioButton benyue = (RadioButton) v.findViewById(R.id.onyue);
        final RadioButton shangyue = (RadioButton) v.findViewById(R.id.upyue);
        final RadioButton shangzhou = (RadioButton) v.findViewById(R.id.up_week);
        final RadioButton jinri = (RadioButton) v.findViewById(R.id.radioButtonday);
        final RadioButton zuori = (RadioButton) v.findViewById(R.id.radioButtonoldday);
        final RadioButton benzhou = (RadioButton) v.findViewById(R.id.one_week);
        final TextView tvend = (TextView) v.findViewById(R.id.end_time);
        final TextView btn_time = (TextView) v.findViewById(R.id.job_zdy_type);
        final LinearLayout zdy_time_lly = (LinearLayout) v.findViewById(R.id.zdy_lly);

        final TextView tvsttime = (TextView) v.findViewById(R.id.statr_time);


        // Preselects the radio button matching the current ischeak and sets the mileage comparison
        // visibility to match: hidden for today, shown for the rest.
        if (ischeak.equals("1")) {
            lly.setVisibility(View.GONE);
            jinri.setChecked(true);
            lichengduibi.setVisibility(View.INVISIBLE);

        } else if (ischeak.equals("2")) {
            lly.setVisibility(View.GONE);
            lichengduibi.setVisibility(View.VISIBLE);
            zuori.setChecked(true);
        } else if (ischeak.equals("3")) {
            lichengduibi.setVisibility(View.VISIBLE);
            lly.setVisibility(View.GONE);

            benzhou.setChecked(true);
        } else if (ischeak.equals("4")) {
            lichengduibi.setVisibility(View.VISIBLE);
            lly.setVisibility(View.GONE);

            shangzhou.setChecked(true);
        } else if (ischeak.equals("5")) {
            lichengduibi.setVisibility(View.VISIBLE);
            lly.setVisibility(View.GONE);

            benyue.setChecked(true);
        } else if (ischeak.equals("6")) {
            lichengduibi.setVisibility(View.VISIBLE);
            lly.setVisibility(View.GONE);

            shangyue.setChecked(true);
        } else if (ischeak.equals("7")) {
            lichengduibi.setVisibility(View.VISIBLE);
            lly.setVisibility(View.VISIBLE);
            zdy_time_lly.setVisibility(View.VISIBLE);
            btn_time.setVisibility(View.GONE);
            String sss, sssss;
            String sy = "";
            if (statyue < 10) {
                sy = "0" + statyue;
            } else {
                sy = statyue + "";
            }
            String ssy;
            if (statday < 10) {
                ssy = "0" + statday;
            } else {
                ssy = statday + "";
            }
            String eey = "";
            if (endyue < 10) {
                eey = "0" + endyue;
            } else {
                eey = endyue + "";
            }
            String eey2;
            if (endday < 10) {
                eey2 = "0" + endday;
            } else {
                eey2 = endday + "";
            }
            sss = statnian + "-" + sy + "-" + ssy;
            sssss = endnian + "-" + eey + "-" + eey2;

            tvsttime.setText(sss);
            tvend.setText(sssss);
        }

        // Reveals the custom start/end area and hides the button that opened it.
        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lly.setVisibility(View.VISIBLE);
                zdy_time_lly.setVisibility(View.VISIBLE);
                btn_time.setVisibility(View.GONE);
            }
        });

        // Cancel only restores the day-row visibility for the current mode and closes the popup;
        // no date field changes.
        v.findViewById(R.id.job_qx).setOnClickListener(new View.OnClickListener() {//  取消
            @Override
            public void onClick(View v) {
                if (type.equals("1")) {
                    jobdate_lly.setVisibility(View.VISIBLE);
                } else {
                    jobdate_lly.setVisibility(View.GONE);
                }
                mPopWindow.dismiss();
            }
        });
        // Confirms a custom range. ischeak becomes "7" before the range is checked, so a failed
        // check still leaves the custom option selected for the next opening.
        v.findViewById(R.id.job_ok).setOnClickListener(new View.OnClickListener() {//确定
            @Override
            public void onClick(View v) {
                ischeak = "7";
                String sss, sssss;
                String sy = "";
                if (statyue < 10) {
                    sy = "0" + statyue;
                } else {
                    sy = statyue + "";
                }
                String ssy;
                if (statday < 10) {
                    ssy = "0" + statday;
                } else {
                    ssy = statday + "";
                }

                String eey = "";
                if (endyue < 10) {
                    eey = "0" + endyue;
                } else {
                    eey = endyue + "";
                }
                String eey2;
                if (endday < 10) {
                    eey2 = "0" + endday;
                } else {
                    eey2 = endday + "";
                }
                // Start and end are packed as yyyyMMdd integers so one numeric comparison orders
                // them, e.g. 20240305 > 20240228 rejects a start after its end. Equal values pass
                // and later become a single-day query in request.
                sss = statnian + sy + ssy;
                sssss = endnian + eey + eey2;
                // The placeholder text means a side was never picked, or was reset by showdioalg
                // after a future date, so confirmation is refused until both sides hold real
                // dates.
                if ("点击选择日期".equals(tvsttime.getText().toString()) || "点击选择日期".equals(tvend.getText().toString())) {
                    ShowToast.show(JobActivity.this, "请点击选择时间");
                } else {
                    if (Integer.parseInt(sss) > Integer.parseInt(sssss)) {
                        ShowToast.show(JobActivity.this, "开始时间必须小于等于结束时间");
                    } else {

                        type = "4";
                        jobdate_lly.setVisibility(View.GONE);
                        // tv_time gets the picked texts joined by "~", which request splits in
                        // mode 4.
                        tv_time.setText(tvsttime.getText().toString() + "~" + tvend.getText().toString());
                        request(type);
                        mPopWindow.dismiss();
                    }
                }

            }
        });
        // Each date label opens the picker with its side code: "1" writes the stat fields, "2" the
        // end fields.
        tvsttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lly.setVisibility(View.VISIBLE);
                showdioalg("1", tvsttime);

            }
        });


        tvend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lly.setVisibility(View.VISIBLE);
                showdioalg("2", tvend);
            }
        });

        // Resets every date group to today and switches to day mode, so later arrows step from
        // today.
        jinri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//选择今日
                ischeak = "1";
                yuenian = cd.get(Calendar.YEAR);
                yueyue = cd.get(Calendar.MONTH) + 1;
                yueday = cd.get(Calendar.DAY_OF_MONTH);
                nian = cd.get(Calendar.YEAR);
                yue = cd.get(Calendar.MONTH) + 1;
                day = cd.get(Calendar.DAY_OF_MONTH);
                type = "1";
                daynian = cd.get(Calendar.YEAR);
                dayyue = cd.get(Calendar.MONTH) + 1;
                dayday = cd.get(Calendar.DAY_OF_MONTH);
                tv_time.setText(daynian + "-" + dayyue + "-" + dayday);

                jobdate_lly.setVisibility(View.VISIBLE);
                lly.setVisibility(View.GONE);
                mPopWindow.dismiss();
                request(type);
            }
        });
        zuori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//选择昨日
                ischeak = "2";
                daynian = cd.get(Calendar.YEAR);
                dayyue = cd.get(Calendar.MONTH) + 1;
                dayday = cd.get(Calendar.DAY_OF_MONTH);
                yuenian = cd.get(Calendar.YEAR);
                yueyue = cd.get(Calendar.MONTH) + 1;
                yueday = cd.get(Calendar.DAY_OF_MONTH);
                nian = cd.get(Calendar.YEAR);
                yue = cd.get(Calendar.MONTH) + 1;
                day = cd.get(Calendar.DAY_OF_MONTH);
                type = "1";
                // Steps back one day with month and year rollover, e.g. 2024-3-1 becomes 2024-2-29
                // and 2024-1-1 becomes 2023-12-31.
                if (dayday - 1 > 0) {
                    dayday = dayday - 1;
                } else if (dayday - 1 <= 0) {
                    if (dayyue - 1 > 0) {
                        dayyue = dayyue - 1;
                        int jj = getMaxDayByYearMonth(daynian, dayyue);
                        dayday = jj;
                    } else if (dayyue - 1 <= 0) {
                        daynian = daynian - 1;
                        dayyue = 12;
                        dayday = getMaxDayByYearMonth(daynian, dayyue);
                    }


                }
                tv_time.setText(daynian + "-" + dayyue + "-" + dayday);
                jobdate_lly.setVisibility(View.VISIBLE);
                lly.setVisibility(View.GONE);
                mPopWindow.dismiss();
                request(type);
            }
        });
        benzhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//选择本周
                ischeak = "3";
                yuenian = cd.get(Calendar.YEAR);
                yueyue = cd.get(Calendar.MONTH) + 1;
                yueday = cd.get(Calendar.DAY_OF_MONTH);
                daynian = cd.get(Calendar.YEAR);
                dayyue = cd.get(Calendar.MONTH) + 1;
                dayday = cd.get(Calendar.DAY_OF_MONTH);
                type = "3";
                nian = cd.get(Calendar.YEAR);
                yue = cd.get(Calendar.MONTH) + 1;
                day = cd.get(Calendar.DAY_OF_MONTH);
                // getweek expands the current nian/yue/day (today) into a week range and writes it
                // to tv_time, which request then splits.
                getweek();
                jobdate_lly.setVisibility(View.GONE);
                lly.setVisibility(View.GONE);
                mPopWindow.dismiss();
                request(type);
            }
        });
        shangzhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//选择上周
                ischeak = "4";
                nian = cd.get(Calendar.YEAR);
                yue = cd.get(Calendar.MONTH) + 1;
                day = cd.get(Calendar.DAY_OF_MONTH);
                yuenian = cd.get(Calendar.YEAR);
                yueyue = cd.get(Calendar.MONTH) + 1;
                yueday = cd.get(Calendar.DAY_OF_MONTH);
                daynian = cd.get(Calendar.YEAR);
                dayyue = cd.get(Calendar.MONTH) + 1;
                dayday = cd.get(Calendar.DAY_OF_MONTH);
                String ddd = nian + "-" + yue + "-" + day;
                LogUtils.d(TAG, "日历" + ddd);
                // Moves the anchor into the previous week. With day 3 in March 2024 the else
                // branch gives month 2 and day 29, the last day of February.
                if (day - 7 > 0) {
                    day = day - 7;
                    ddd = nian + "-" + yue + "-" + day;
                } else if (day - 7 <= 0) {
                    yue = yue - 1;
                    day = getMaxDayByYearMonth(nian, yue);
                    ddd = nian + "-" + yue + "-" + day;
                }
                LogUtils.d(TAG, "日历" + ddd);
                List<Long> WeekDayList = dateWeekUtil.getWeekDayList(ddd, "yyyy-MM-dd");
                Long first = WeekDayList.get(0);

                String firstDay = dateWeekUtil.formatDate(first, "yyyy-MM-dd");

                Long last = WeekDayList.get(WeekDayList.size() - 1);
                String lastDay = dateWeekUtil.formatDate(last, "yyyy-MM-dd");
                tv_time.setText(firstDay + "~" + lastDay);
                type = "3";

                jobdate_lly.setVisibility(View.GONE);
                lly.setVisibility(View.GONE);
                mPopWindow.dismiss();
                request(type);

                // After the request, the week anchor is put back to today, so later week arrows
                // step from today's week rather than from the week shown.
                nian = cd.get(Calendar.YEAR);
                yue = cd.get(Calendar.MONTH) + 1;
                day = cd.get(Calendar.DAY_OF_MONTH);
            }
        });

        benyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//选择本月
                ischeak = "5";
                daynian = cd.get(Calendar.YEAR);
                dayyue = cd.get(Calendar.MONTH) + 1;
                dayday = cd.get(Calendar.DAY_OF_MONTH);
                nian = cd.get(Calendar.YEAR);
                yue = cd.get(Calendar.MONTH) + 1;
                day = cd.get(Calendar.DAY_OF_MONTH);
                // Month mode; request sends yuenian-yueyue. The label spans the whole month, e.g.
                // 2024-2-1~2024-2-29.
                type = "2";
                yuenian = cd.get(Calendar.YEAR);
                yueyue = cd.get(Calendar.MONTH) + 1;
                tv_time.setText(yuenian + "-" + yueyue + "-1" + "~" + yuenian + "-" + yueyue + "-" + getMaxDayByYearMonth(yuenian, yueyue));
                LogUtils.d(TAG, "日期" + getMaxDayByYearMonth(yuenian, yueyue) + "年" + yuenian + "月" + yueyue);
                jobdate_lly.setVisibility(View.GONE);
                lly.setVisibility(View.GONE);
                mPopWindow.dismiss();
                request(type);
            }
        });
        shangyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//选择上月
                ischeak = "6";
                daynian = cd.get(Calendar.YEAR);
                dayyue = cd.get(Calendar.MONTH) + 1;
                dayday = cd.get(Calendar.DAY_OF_MONTH);
                daynian = cd.get(Calendar.YEAR);// 获取年
                dayyue = cd.get(Calendar.MONTH) + 1;// 获取月
                dayday = cd.get(Calendar.DAY_OF_MONTH);
                nian = cd.get(Calendar.YEAR);// 获取年
                yue = cd.get(Calendar.MONTH) + 1;// 获取月
                day = cd.get(Calendar.DAY_OF_MONTH);
                yuenian = cd.get(Calendar.YEAR);// 获取年
                yueyue = cd.get(Calendar.MONTH) + 1;// 获取月
                yueday = cd.get(Calendar.DAY_OF_MONTH);
                type = "2";

                // Previous month with year wrap: month 1 of 2024 becomes month 12 of 2023.
                yueyue = yueyue - 1;
                if (yueyue < 1) {
                    yuenian = yuenian - 1;
                    yueyue = 12;
                }
                tv_time.setText(yuenian + "-" + yueyue + "-1" + "~" + yuenian + "-" + yueyue + "-" + getMaxDayByYearMonth(yuenian, yueyue));

                jobdate_lly.setVisibility(View.GONE);
                lly.setVisibility(View.GONE);
                mPopWindow.dismiss();

                request(type);
            }
        });


        // Shown over seletionrly; the dismiss listener below sets the window alpha back to 1.
        mPopWindow.showAtLocation(seletionrly, Gravity.NO_GRAVITY, 0, 0);

        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {// 关闭时恢复窗口亮度
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp1 = getWindow().getAttributes();
                lp1.alpha = 1f;
                getWindow().setAttributes(lp1);
            }
        });

    }

    /**
     * Opens a date picker for one end of the custom range. dateSide "1" stores into the stat
     * fields and "2" into the end fields, and the chosen date is written into the given label.
     */
    private void showdioalg(final String dateSide, final TextView tvsttiem) {
        final DatePickDialog dialog = new DatePickDialog(this);
        dialog.setYearLimt(5);
        dialog.setTitle("选择时间");
        dialog.setType(DateType.TYPE_YMD);
// 设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy:MM:dd");
// 设置选择回调
        dialog.setOnChangeLisener(new OnChangeLisener() {
            @Override
            public void onChanged(Date date) {
            }
        });
// 设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = formatter.format(date);
                String riqi[] = dateString.split("-");
                String user = riqi[0] + riqi[1] + riqi[2];
                int dnian = cd.get(Calendar.YEAR);// 获取年
                int dyue = cd.get(Calendar.MONTH) + 1;// 获取月
                int dday = cd.get(Calendar.DAY_OF_MONTH);
                String myyue = "";
                if (dyue < 10) {
                    myyue = "0" + dyue;
                } else {
                    myyue = dyue + "";
                }
                String myday;
                if (dday < 10) {
                    myday = "0" + dday;
                } else {
                    myday = dday + "";
                }
                String newdate = dnian + myyue + myday;

                if (Integer.parseInt(user) > Integer.parseInt(newdate)) {
                    ShowToast.show(JobActivity.this, "不能超过今天");
                    tvsttiem.setText("点击选择日期");

                } else {
                    // Fields are stored unpadded by parsing the "yyyy-MM-dd" parts, e.g. "03"
                    // becomes 3, while the label keeps the padded text.
                    if (dateSide.equals("1")) {
                        statday = Integer.parseInt(riqi[2]);
                        statyue = Integer.parseInt(riqi[1]);
                        statnian = Integer.parseInt(riqi[0]);
                    } else if (dateSide.equals("2")) {
                        endday = Integer.parseInt(riqi[2]);
                        endyue = Integer.parseInt(riqi[1]);
                        endnian = Integer.parseInt(riqi[0]);
                    }
                    tvsttiem.setText(dateString);
                }
            }
        });
        dialog.show();
    }


    // 比较两个日期
    private int compare_date(String DATE1, String DATE2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1 在dt2前");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2后");
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * Moves the week anchor back seven days and shows the week containing the new anchor as
     * "first~last". When the day would drop to zero or below, it borrows from the previous month's
     * length, e.g. 2024-3-3 gives 3 - 7 + 29 = 25, so 2024-2-25.
     */
    public void getpreviousweek() {
        String ddd = nian + "-" + yue + "-" + day;
        LogUtils.d(TAG, "日历" + ddd);
        if (day - 7 > 0) {
            day = day - 7;
            ddd = nian + "-" + yue + "-" + day;
        } else if (day - 7 <= 0) {
            yue = yue - 1;
            day = day - 7 + getMaxDayByYearMonth(nian, yue);
            ddd = nian + "-" + yue + "-" + day;
        }
        LogUtils.d(TAG, "日历" + ddd);
        List<Long> WeekDayList = dateWeekUtil.getWeekDayList(ddd, "yyyy-MM-dd");
        Long first = WeekDayList.get(0);

        String firstDay = dateWeekUtil.formatDate(first, "yyyy-MM-dd");
        Long last = WeekDayList.get(WeekDayList.size() - 1);
        String lastDay = dateWeekUtil.formatDate(last, "yyyy-MM-dd");
        tv_time.setText(firstDay + "~" + lastDay);

    }

    /**
     * Moves the week anchor forward seven days and shows the containing week. Past the month's end
     * it wraps into the next month, e.g. 2024-1-28 gives 28 + 7 - 31 = 4, so 2024-2-4.
     */
    public void getnextweek() {
        String ddd = nian + "-" + yue + "-" + day;
        if ((day + 7) <= getMaxDayByYearMonth(nian, yue)) {
            day = day + 7;
            ddd = nian + "-" + yue + "-" + day;
        } else if ((day + 7) > getMaxDayByYearMonth(nian, yue)) {
            day = day + 7 - getMaxDayByYearMonth(nian, yue);
            yue = yue + 1;
            ddd = nian + "-" + yue + "-" + day;
        }
        List<Long> WeekDayList = dateWeekUtil.getWeekDayList(ddd, "yyyy-MM-dd");
        Long first = WeekDayList.get(0);
        String firstDay = dateWeekUtil.formatDate(first, "yyyy-MM-dd");
        Long last = WeekDayList.get(WeekDayList.size() - 1);
        String lastDay = dateWeekUtil.formatDate(last, "yyyy-MM-dd");
        tv_time.setText(firstDay + "~" + lastDay);
    }


    /**
     * Steps the day-mode date back one day, rolling into the previous month's last day or into
     * December of the prior year, and writes the unpadded date.
     */
    public void getpreviousday() {
        if ((dayday - 1) > 0) {
            dayday = dayday - 1;
        } else if ((dayday - 1) <= 0) {
            if ((dayyue - 1) > 0) {
                dayyue = dayyue - 1;
                int jj = getMaxDayByYearMonth(daynian, dayyue);
                dayday = jj;

            } else if ((dayyue - 1) <= 0) {
                daynian = daynian - 1;
                dayyue = 12;
                dayday = getMaxDayByYearMonth(daynian, dayyue);
            }


        }


        tv_time.setText(daynian + "-" + dayyue + "-" + dayday);
    }

    /**
     * Steps the day-mode date forward one day. Past the month's last day it goes to day 1 of the
     * next month, or to January 1 after December, e.g. 2023-12-31 becomes 2024-1-1.
     */
    public void getnextday() {
        if ((dayday + 1) <= getMaxDayByYearMonth(daynian, dayyue)) {
            dayday = dayday + 1;
        } else if ((dayday + 1) > getMaxDayByYearMonth(daynian, dayyue)) {
            if ((dayyue + 1) <= 12) {
                dayyue = dayyue + 1;
                dayday = 1;
            } else if ((dayyue + 1) > 12) {
                daynian = daynian + 1;
                dayyue = 1;
                dayday = 1;
            }
        }

        tv_time.setText(daynian + "-" + dayyue + "-" + dayday);
    }

    /**
     * Steps the month-mode selection back one month and labels it as its full first-to-last-day
     * span.
     */
    public void getpreviousyue() {
        yueyue = yueyue - 1;
        if (yueyue < 1) {
            yuenian = yuenian - 1;
            yueyue = 12;
        }
        tv_time.setText(yuenian + "-" + yueyue + "-1" + "~" + yuenian + "-" + yueyue + "-" + getMaxDayByYearMonth(yuenian, yueyue));
    }

    /**
     * Steps the month-mode selection forward one month, wrapping December to January of the next
     * year.
     */
    public void getnextyue() {
        yueyue = yueyue + 1;
        if (yueyue > 12) {
            yuenian = yuenian + 1;
            yueyue = 1;
        }

        tv_time.setText(yuenian + "-" + yueyue + "-1" + "~" + yuenian + "-" + yueyue + "-" + getMaxDayByYearMonth(yuenian, yueyue));
    }


    /**
     * Shifts both custom ends back one day independently, with the same month and year rollover as
     * getpreviousday, so the range keeps its length. The label is rewritten unpadded.
     */
    public void customtimeprevious() {
        if ((statday - 1) > 0) {
            statday = statday - 1;
        } else if ((statday - 1) <= 0) {
            if ((statyue - 1) > 0) {
                statyue = statyue - 1;

                statday = getMaxDayByYearMonth(statnian, statyue);

            } else if ((statyue - 1) <= 0) {
                statnian = statnian - 1;
                statyue = 12;
                statday = getMaxDayByYearMonth(statnian, statyue);
            }


        }

        if ((endday - 1) > 0) {
            endday = endday - 1;
        } else if ((endday - 1) <= 0) {
            if ((endyue - 1) > 0) {
                endyue = endyue - 1;

                endday = getMaxDayByYearMonth(endnian, endyue);

            } else if ((endyue - 1) <= 0) {
                endnian = endnian - 1;
                endyue = 12;
                endday = getMaxDayByYearMonth(endnian, endyue);
            }


        }

        tv_time.setText(statnian + "-" + statyue + "-" + statday + "~" + endnian + "-" + endyue + "-" + endday);
    }

    /**
     * Shifts both custom ends forward one day with month and year rollover, keeping the range
     * length, and rewrites the unpadded label.
     */
    public void customtimenext() {
        if ((statday + 1) <= getMaxDayByYearMonth(statnian, statyue)) {
            statday = statday + 1;
        } else if ((statday + 1) > getMaxDayByYearMonth(statnian, statyue)) {
            if ((statyue + 1) <= 12) {
                statyue = statyue + 1;
                statday = 1;
            } else if ((statyue + 1) > 12) {
                statnian = statnian + 1;
                statyue = 1;
                statday = 1;
            }
        }

        if ((endday + 1) <= getMaxDayByYearMonth(endnian, endyue)) {
            endday = endday + 1;
        } else if ((endday + 1) > getMaxDayByYearMonth(endnian, endyue)) {
            if ((endyue + 1) <= 12) {
                endyue = endyue + 1;
                endday = 1;
            } else {
                endnian = endnian + 1;
                endyue = 1;
                endday = 1;
            }
        }

        tv_time.setText(statnian + "-" + statyue + "-" + statday + "~" + endnian + "-" + endyue + "-" + endday);
    }


    /**
     * Takes a 1-based month. Because Calendar months are 0-based, set(year, month, 1) lands on the
     * first day of the following month, and stepping back one day gives the last day of the
     * requested one. For example, (2024, 2) sets March 1 and returns 29; month 12 rolls into
     * January of the next year and returns 31.
     */
    public int getMaxDayByYearMonth(int year, int month) {//获取当月有多少天
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }


    /**
     * Expands the week anchor nian/yue/day into its week list and writes "first~last" to tv_time,
     * using the first and last entries as the range ends.
     */
    public void getweek() {


        List<Long> WeekDayList = dateWeekUtil.getWeekDayList(nian + "-" + yue + "-" + day, "yyyy-MM-dd");
        Long first = WeekDayList.get(0);

        String firstDay = dateWeekUtil.formatDate(first, "yyyy-MM-dd");

        Long last = WeekDayList.get(WeekDayList.size() - 1);
        String lastDay = dateWeekUtil.formatDate(last, "yyyy-MM-dd");
        tv_time.setText(firstDay + "~" + lastDay);

    }


}
