/*
 * Displays one person's statistics for a chosen period in four collapsible sections (event,
 * pancha, licheng and kaoqin) and fills them from one HTTP GET whose JSON is parsed into
 * PersonInfo. The period label jobTvTime also holds state. In day mode request() builds the date
 * from the day fields; in every other mode it splits the label at "~" into start and end. The
 * filter popup and the left and right arrows change the mode field type and one of several
 * separate sets of year, month and day fields, rewrite the label, and most of them then call
 * request() to refetch.
 */
package welrelia.com.oa.ui.Fragment.activity.inspection;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.model.PersonInfo;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.utils.DateWeekUtil;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

public class StatisticsActivity extends BaseActivity {
    /**
     * The header row around jobTvTime carries the two arrow buttons; jobRly is also the parent
     * view used to show the filter popup.
     */
    @BindView(R.id.job_left)
    ImageView job_left;
    @BindView(R.id.job_rly)
    RelativeLayout jobRly;
    @BindView(R.id.job_right)
    ImageView jobRight;
    @BindView(R.id.job_tv_time)
    TextView jobTvTime;
    @BindView(R.id.rl_statistics_xiangxi)
    RelativeLayout rlXiangxi;
    @BindView(R.id.statistics_num)
    TextView statisticsNum;
    @BindView(R.id.statistics_name)
    TextView statisticsName;
    @BindView(R.id.statistics_org)
    TextView statisticsOrg;

    /**
     * Each section has a header RelativeLayout that toggles it, an arrow ImageView swapped between
     * list_press_icon1 (open) and list_normal_icon1 (closed), and a LinearLayout body that is
     * shown or hidden.
     */
    @BindView(R.id.statistics_event)
    RelativeLayout statisticsEvent;
    @BindView(R.id.statistics_ivevent)
    ImageView statisticsIvevent;
    @BindView(R.id.statistics_event_lly)
    LinearLayout statisticsEventLly;
    @BindView(R.id.statistics_event_num)
    TextView statisticsEventNum;
    @BindView(R.id.statistics_event_paiming)
    TextView statisticsEventPaiming;
    @BindView(R.id.statistics_event_cynum)
    TextView statisticsEventCynum;
    @BindView(R.id.statistics_event_cynumpaiming)
    TextView statisticsEventCynumpaiming;
    @BindView(R.id.statistics_pancha)
    RelativeLayout statisticsPancha;
    @BindView(R.id.statistics_pancha_iv)
    ImageView statisticsPanchaIv;
    @BindView(R.id.statistics_pancha_lly)
    LinearLayout statisticsPanchaLly;
    @BindView(R.id.statistics_pancha_upnum)
    TextView statisticsPanchaUpnum;
    @BindView(R.id.statistics_pancha_upnumpaiming)
    TextView statisticsPanchaUpnumpaiming;
    @BindView(R.id.statistics_pancha_cynum)
    TextView statisticsPanchaCynum;
    @BindView(R.id.statistics_pancha_cynumpm)
    TextView statisticsPanchaCynumpm;
    @BindView(R.id.statistics_lichengiv)
    ImageView statisticsLichengiv;
    @BindView(R.id.statistics_licheng_lly)
    LinearLayout statisticsLichengLly;
    @BindView(R.id.statistics_licheng_num)
    TextView statisticsLichengNum;
    @BindView(R.id.statistics_licheng_numpm)
    TextView statisticsLichengNumpm;
    @BindView(R.id.statistics_licheng)
    RelativeLayout statisticsLicheng;
    @BindView(R.id.statistics_kaoqin_lly)
    LinearLayout statisticsKaoqinLly;
    @BindView(R.id.statistics_kaoqin_zc)
    TextView statisticsKaoqinZc;
    @BindView(R.id.statistics_kaoqin_zcl)
    TextView statisticsKaoqinZcl;
    @BindView(R.id.statistics_kaoqin_cd)
    TextView statisticsKaoqinCd;
    @BindView(R.id.statistics_kaoqin_cdl)
    TextView statisticsKaoqinCdl;
    @BindView(R.id.statistics_kaoqin_zt)
    TextView statisticsKaoqinZt;
    @BindView(R.id.statistics_kaoqin_ztl)
    TextView statisticsKaoqinZtl;
    @BindView(R.id.statistics_kaoqin_kg)
    TextView statisticsKaoqinKg;
    @BindView(R.id.statistics_kaoqin_kgl)
    TextView statisticsKaoqinKgl;
    @BindView(R.id.statistics_kaoqiniv)
    ImageView statisticsKaoqiniv;
    @BindView(R.id.statistics_kaoqin)
    RelativeLayout statisticsKaoqin;
    /**
     * Holds the most recent filter popup; showpopu() builds a new one on every tap, and its
     * listeners dismiss whichever one this field holds.
     */
    private PopupWindow mPopWindow;
    /**
     * User id from the intent; it is sent as the uid segment of the request URL and passed as
     * organize to the details screen.
     */
    private String id;
    private String name;
    /**
     * Custom-range panel inside the popup; it is visible only when the last choice was the custom
     * range (ischeak "7") or after btn_time is clicked.
     */
    private LinearLayout lly;
    /**
     * Captured once in initData and never refreshed, so every "reset to today" in the popup uses
     * the date on which the screen was set up.
     */
    private Calendar cd;// 获取当前日期
    /**
     * Week-mode anchor date with a 1-based month; the shown week is the one containing this date,
     * and the week arrows and the last-week option move it.
     */
    private int nian, yue, day;
    private String type1;
    /**
     * Day-mode date read by request() when type is "1"; the day arrows and the yesterday option
     * change it.
     */
    private int daynian, dayyue, dayday;
    /**
     * Month-mode year and 1-based month; the month range label is built only from yuenian and
     * yueyue and always runs from day 1 to that month's last day.
     */
    private int yuenian, yueyue, yueday;
    /**
     * Custom range endpoints that the popup reads to refill its start and end fields and to
     * compare start against end when the range is confirmed.
     */
    private int statnian, statyue, statday, endnian, endyue, endday;
    /**
     * Open or closed state of each section body; each is flipped by its header click and kept in
     * step with that header's arrow icon.
     */
    boolean event = false;
    boolean pancha = false;
    boolean licheng = false;
    boolean kaoqin = false;
    /**
     * Last popup choice, used to pre-check the matching option when the popup reopens: "1" today,
     * "2" one day back, "3" current week, "4" week seven days back, "5" current month, "6"
     * previous month, "7" custom range.
     */
    String ischeak = "1";
    /**
     * Request mode: "1" single day, "2" month, "3" week, "4" custom range. It decides how the
     * arrows step and whether request() sends one date or a start and end pair.
     */
    public String type = "1";

    /**
     * Layout holding the views that the BindView fields refer to.
     */
    @Override
    protected int initContentView() {
        return R.layout.activity_statistics;
    }

    /**
     * Setup runs in this order: collapse all bodies, load today into every date set, pick the
     * visible and open sections from the intent and preferences, wire the listeners, then call
     * request(). The first fetch therefore always runs in day mode for today.
     */
    @Override
    protected void initData() throws ParseException {
        statisticsPanchaLly.setVisibility(View.GONE);
        statisticsEventLly.setVisibility(View.GONE);
        statisticsLichengLly.setVisibility(View.GONE);
        statisticsKaoqinLly.setVisibility(View.GONE);
        // All three date sets start at today, so whichever mode is used first steps from the
        // current date.
        cd = Calendar.getInstance();
        nian = cd.get(Calendar.YEAR);// 获取年月日
        yue = cd.get(Calendar.MONTH) + 1;
        day = cd.get(Calendar.DATE);
        daynian = cd.get(Calendar.YEAR);// 获取年月日
        dayyue = cd.get(Calendar.MONTH) + 1;
        dayday = cd.get(Calendar.DATE);
        yuenian = cd.get(Calendar.YEAR);// 获取年月日
        yueyue = cd.get(Calendar.MONTH) + 1;
        yueday = cd.get(Calendar.DATE);
        // type1 chooses the layout branch below; id feeds both request() and the details screen.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        type1 = getIntent().getStringExtra("type");
        setTitleText("个人统计");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String Work_report = PreferenceUtils.getString(StatisticsActivity.this, UserSP.Work_report);
        String Event_report = PreferenceUtils.getString(StatisticsActivity.this, UserSP.Event_report);
        String Inventory_report = PreferenceUtils.getString(StatisticsActivity.this, UserSP.Inventory_report);
        String Mileage_report = PreferenceUtils.getString(StatisticsActivity.this, UserSP.Mileage_report);
        // When type1 is "1", each section's header appears only when its report flag is "1". With
        // flags of "0" or "1", at most one body starts open, by priority: event, then pancha
        // (Inventory_report), then licheng (Mileage_report), then kaoqin (Work_report). For
        // example, Event_report "0" with Inventory_report "1" opens pancha and leaves licheng and
        // kaoqin closed even if they are enabled.
        if (type1.equals("1")) {//个人凸过来的
            if (Work_report.equals("1")) {
                // Attendance opens only when none of the other three reports is enabled, because
                // any of them takes priority.
                if (Event_report.equals("0") && Inventory_report.equals("0") && Mileage_report.equals("0")) {
                    kaoqin = true;
                    statisticsKaoqiniv.setImageResource(R.drawable.list_press_icon1);
                    statisticsKaoqinLly.setVisibility(View.VISIBLE);
                } else {
                    kaoqin = false;
                    statisticsKaoqiniv.setImageResource(R.drawable.list_normal_icon1);
                    statisticsKaoqinLly.setVisibility(View.GONE);
                }
                statisticsKaoqin.setVisibility(View.VISIBLE);
            } else {
                statisticsKaoqin.setVisibility(View.GONE);
            }

            // Event comes first in the priority order, so it opens whenever its flag is "1".
            if (Event_report.equals("1")) {
                event = true;
                statisticsEventLly.setVisibility(View.VISIBLE);
                statisticsIvevent.setImageResource(R.drawable.list_press_icon1);
                statisticsEvent.setVisibility(View.VISIBLE);
            } else {
                statisticsIvevent.setImageResource(R.drawable.list_normal_icon1);
                event = false;
                statisticsEventLly.setVisibility(View.GONE);
                statisticsEvent.setVisibility(View.GONE);
            }

            if (Inventory_report.equals("1")) {
                // Pancha opens only when the event section, which comes before it, is not enabled.
                if (Event_report.equals("0")) {
                    pancha = true;
                    statisticsPanchaIv.setImageResource(R.drawable.list_press_icon1);
                    statisticsPanchaLly.setVisibility(View.VISIBLE);
                } else {
                    pancha = false;
                    statisticsPanchaIv.setImageResource(R.drawable.list_normal_icon1);
                    statisticsPanchaLly.setVisibility(View.GONE);
                }
                statisticsPancha.setVisibility(View.VISIBLE);
            } else {
                statisticsPancha.setVisibility(View.GONE);
            }

            if (Mileage_report.equals("1")) {
                // Licheng opens only when neither event nor pancha, both ahead of it, is enabled.
                if (Event_report.equals("0") && Inventory_report.equals("0")) {
                    statisticsLichengiv.setImageResource(R.drawable.list_press_icon1);
                    licheng = true;
                    statisticsLichengLly.setVisibility(View.VISIBLE);
                } else {
                    statisticsLichengiv.setImageResource(R.drawable.list_normal_icon1);
                    licheng = false;
                    statisticsLichengLly.setVisibility(View.GONE);
                }
                statisticsLicheng.setVisibility(View.VISIBLE);
            } else {
                statisticsLicheng.setVisibility(View.GONE);
            }

        } else {
            // Any other type1 leaves section visibility as laid out and only opens the event body.
            event = true;
            statisticsIvevent.setImageResource(R.drawable.list_press_icon1);
            statisticsEventLly.setVisibility(View.VISIBLE);
        }

        // The label starts as today's unpadded date, matching the day-mode fields that the first
        // request() reads.
        jobTvTime.setText(nian + "-" + yue + "-" + day);

        // The four header listeners below only toggle local visibility and icons; none of them
        // refetches data.
        statisticsEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (event == true) {
                    statisticsEventLly.setVisibility(View.GONE);
                    event = false;
                    statisticsIvevent.setImageResource(R.drawable.list_normal_icon1);
                } else {
                    statisticsEventLly.setVisibility(View.VISIBLE);
                    event = true;
                    statisticsIvevent.setImageResource(R.drawable.list_press_icon1);
                }
            }
        });

        statisticsPancha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pancha == true) {
                    statisticsPanchaLly.setVisibility(View.GONE);
                    pancha = false;
                    statisticsPanchaIv.setImageResource(R.drawable.list_normal_icon1);
                } else {
                    statisticsPanchaLly.setVisibility(View.VISIBLE);
                    pancha = true;
                    statisticsPanchaIv.setImageResource(R.drawable.list_press_icon1);
                }
            }
        });

        statisticsLicheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (licheng == true) {
                    statisticsLichengLly.setVisibility(View.GONE);
                    licheng = false;
                    statisticsLichengiv.setImageResource(R.drawable.list_normal_icon1);
                } else {
                    statisticsLichengLly.setVisibility(View.VISIBLE);
                    licheng = true;
                    statisticsLichengiv.setImageResource(R.drawable.list_press_icon1);
                }
            }
        });

        statisticsKaoqin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kaoqin == true) {
                    statisticsKaoqinLly.setVisibility(View.GONE);
                    kaoqin = false;
                    statisticsKaoqiniv.setImageResource(R.drawable.list_normal_icon1);
                } else {
                    statisticsKaoqinLly.setVisibility(View.VISIBLE);
                    kaoqin = true;
                    statisticsKaoqiniv.setImageResource(R.drawable.list_press_icon1);
                }
            }
        });

        // Tapping the period label opens the filter popup.
        jobTvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showpopu();
            }
        });
        // Moves the current period forward by the unit of type, then refetches. For type "4"
        // nothing moves, so the same custom range is requested again.
        jobRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("1")) {
                    getnextday();
                } else if (type.equals("2")) {
                    getnextyue();
                } else if (type.equals("3")) {
                    getnextweek();
                } else if (type.equals("4")) {
                    // a custom range is not stepped
                }
                request();
            }
        });

        // Mirror of the right arrow: steps the period back by the unit of type, then refetches.
        job_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("1")) {
                    getpreviousday();
                } else if (type.equals("2")) {
                    getpreviousyue();
                } else if (type.equals("3")) {
                    getpreviousweek();
                } else if (type.equals("4")) {
                    // a custom range is not stepped
                }
                request();
            }
        });

        // Opens the detail list with the current label as searchdate. Depending on type, that
        // label is either one date or a "start~end" range.
        rlXiangxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailsIntent = new Intent();
                detailsIntent.setClass(StatisticsActivity.this, DetailsStatisticsActivity.class);
                detailsIntent.putExtra("type", "2");
                detailsIntent.putExtra("organize", id);
                detailsIntent.putExtra("searchdate", jobTvTime.getText());
                startActivity(detailsIntent);
            }
        });
        // Initial fetch for today in day mode.
        request();
    }

    /**
     * Reports pause and resume to the Umeng analytics agent alongside the activity lifecycle.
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

    /**
     * Builds the stats URL from the user id, the team, a timestamp with its MD5 token, and the
     * period, then fetches it asynchronously. The callback fills all four sections whether or not
     * they are currently visible.
     */
    private void request() {
        // Used only in day mode; all other modes take their dates from the label.
        String day = daynian + "-" + dayyue + "-" + dayday;
        // The team segment is a two-step preference lookup: the value stored under Max_organize is
        // itself used as the key, and the value under that key is what gets sent.
        String url = "http://stats.example/index.php?s=/App/Datacount/personCount/uid/" + id
                + "/team/" + PreferenceUtils.getString(StatisticsActivity.this, PreferenceUtils.getString(StatisticsActivity.this, UserSP.Max_organize))
                + "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        // Only day mode sends type 1. Week, month and custom ranges are all sent as type 2 with
        // explicit start and end. The split needs a "~" in the label whenever type is not "1";
        // every path that sets such a type writes a range label first.
        if (type.equals("1")) {
            url += "/type/" + type + "/searchdate/" + day;
        } else {
            String s1 = jobTvTime.getText().toString();
            String[] split = s1.split("~");
            String start = split[0];
            String end = split[1];
            url += "/type/2/start/" + start + "/end/" + end;
        }
        // the access token is masked in the log
        LogUtils.d("哈哈哈哈" + url.replaceAll("/access_token/[^/]*", "/access_token/***"));
        // onError does nothing, so after a failed call the previous figures stay on screen.
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("哈哈哈哈" + response);
                        // If parsing gives null, as Gson does for an empty body, all the updates
                        // below are skipped.
                        PersonInfo personInfo = MyApplication.getGson().fromJson(response, PersonInfo.class);
                        if (personInfo != null) {
                            statisticsName.setText(personInfo.getUser().getName());//姓名
                            statisticsOrg.setText(personInfo.getUser().getOrganizename());//部门
                            statisticsEventNum.setText("上报 : " + personInfo.getEvent_count() + "件");//上报数-件
                            //判断排名
                            if (personInfo.getEvent_ranking().equals("0")) {
                                statisticsEventPaiming.setText("无排名");//排名
                            } else {
                                statisticsEventPaiming.setText("队内排名 : " + personInfo.getEvent_ranking());//排名
                            }
                            statisticsEventCynum.setText("参与 : " + personInfo.getEventjoin_count() + "件");//参与的事情-件数
                            if (personInfo.getEventjoin_ranking().equals("0")) {
                                statisticsEventCynumpaiming.setText("无排名");//排名
                            } else {
                                statisticsEventCynumpaiming.setText("队内排名 : " + personInfo.getEventjoin_ranking());//排名
                            }
                            statisticsPanchaUpnum.setText("上报 : " + personInfo.getInt_count() + "件");//上报数-件
                            if (personInfo.getInt_ranking().equals("0")) {
                                statisticsPanchaUpnumpaiming.setText("无排名");//排名
                            } else {
                                statisticsPanchaUpnumpaiming.setText("队内排名 : " + personInfo.getInt_ranking());//排名
                            }

                            statisticsPanchaCynum.setText("参与 : " + personInfo.getIntjoin_count() + "件");//参与件数
                            if (personInfo.getIntjoin_ranking().equals("0")) {
                                statisticsPanchaCynumpm.setText("无排名");//排名
                            } else {
                                statisticsPanchaCynumpm.setText("队内排名 : " + personInfo.getIntjoin_ranking());//排名
                            }
                            statisticsLichengNum.setText("公里数 : " + personInfo.getMileage() + "Km");//公里数
                            if (personInfo.getMileage_ranking().equals("0")) {
                                statisticsLichengNumpm.setText("无排名");//排名
                            } else {
                                statisticsLichengNumpm.setText("队内排名 : " + personInfo.getMileage_ranking());//排名
                            }

                            // Attendance counts get 次 appended, and each *_str rate gets "%"
                            // appended as is, so a value of 12.5 displays as 12.5%.
                            statisticsKaoqinZc.setText("正常 : " + personInfo.getNormal() + "次");//正常
                            statisticsKaoqinZcl.setText("正常率 : " + personInfo.getNormal_str() + "%");
                            statisticsKaoqinCd.setText("迟到 : " + personInfo.getLate() + "次");//迟到
                            statisticsKaoqinCdl.setText("迟到率 : " + personInfo.getLate_str() + "%");
                            statisticsKaoqinZt.setText("早退 : " + personInfo.getLeave() + "次");//早退
                            statisticsKaoqinZtl.setText("早退率 : " + personInfo.getLeave_str() + "%");
                            statisticsKaoqinKg.setText("旷工 : " + personInfo.getKg() + "次");//旷工
                            statisticsKaoqinKgl.setText("旷工率 : " + personInfo.getKg_str() + "%");

                        }
                    }
                });
    }

    /**
     * Builds a new full-screen filter popup on each tap and restores the previous choice from
     * ischeak. Each preset option is wired to reset the date fields, set type, rewrite the label,
     * refetch and close.
     */
    private void showpopu() {
        View v = View.inflate(StatisticsActivity.this, R.layout.details_item, null);
        // Passing -1 for both sizes is MATCH_PARENT; focusable true lets the popup take touch and
        // key events while it is open.
        mPopWindow = new PopupWindow(v, -1, -1, true);
        lly = (LinearLayout) v.findViewById(R.id.pancha11111);
        lly.setVisibility(View.GONE);
        // Taps on the outer containers close the popup.
        v.findViewById(R.id.all_ll_de).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        v.findViewById(R.id.rl_bg_de).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        // A no-op listener makes this view clickable, so taps on it are consumed with no effect.
        v.findViewById(R.id.ll_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //筛选弹框--------------------------------
        final RadioButton benyue = (RadioButton) v.findViewById(R.id.onyue);
        RadioButton shangyue = (RadioButton) v.findViewById(R.id.upyue);
        RadioButton shangzhou = (RadioButton) v.findViewById(R.id.up_week);
        RadioButton jinri = (RadioButton) v.findViewById(R.id.radioButtonday);
        final RadioButton zuori = (RadioButton) v.findViewById(R.id.radioButtonoldday);
        final RadioButton benzhou = (RadioButton) v.findViewById(R.id.one_week);
        final TextView tvend = (TextView) v.findViewById(R.id.end_time);
        TextView btn_time = (TextView) v.findViewById(R.id.job_zdy_type);
        final LinearLayout zdy_time_lly = (LinearLayout) v.findViewById(R.id.zdy_lly);
        final TextView tvsttime = (TextView) v.findViewById(R.id.statr_time);
        // The custom-time button and zdy_lly start hidden. The custom panel lly appears only when
        // restoring choice "7" or through btn_time's listener.
        btn_time.setVisibility(View.GONE);
        zdy_time_lly.setVisibility(View.GONE);
        // Pre-checks the option that matches the last choice, so reopening shows which period is
        // active.
        if (ischeak.equals("1")) {
            lly.setVisibility(View.GONE);
            jinri.setChecked(true);
        } else if (ischeak.equals("2")) {
            lly.setVisibility(View.GONE);
            zuori.setChecked(true);
        } else if (ischeak.equals("3")) {
            lly.setVisibility(View.GONE);
            benzhou.setChecked(true);
        } else if (ischeak.equals("4")) {
            lly.setVisibility(View.GONE);
            shangzhou.setChecked(true);
        } else if (ischeak.equals("5")) {
            lly.setVisibility(View.GONE);
            benyue.setChecked(true);
        } else if (ischeak.equals("6")) {
            lly.setVisibility(View.GONE);
            shangyue.setChecked(true);
        } else if (ischeak.equals("7")) {
            // For a custom range, refills the start and end fields with zero-padded months and
            // days, so month 3 day 9 become "03" and "09".
            lly.setVisibility(View.VISIBLE);
            btn_time.setVisibility(View.GONE);
            String sy = null;
            if (statyue < 10) {
                sy = "0" + statyue;
            } else {
                sy = statyue + "";
            }
            String sd = null;
            if (statday < 10) {
                sd = "0" + statday;
            } else {
                sd = statday + "";
            }
            String ey = null;
            if (endyue < 10) {
                ey = "0" + endyue;
            } else {
                ey = endyue + "";
            }
            String ed = null;
            if (endday < 10) {
                ed = "0" + endday;
            } else {
                ed = endday + "";
            }
            String sss = statnian + "-" + sy + "-" + sd;
            String sssss = endnian + "-" + ey + "-" + ed;
            tvsttime.setText(sss);
            tvend.setText(sssss);
        }
        // Shows the custom-range panel when the custom-time button is clicked.
        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lly.setVisibility(View.VISIBLE);
            }
        });
        v.findViewById(R.id.job_qx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        // Confirms a custom range. Both fields must differ from the placeholder text and start
        // must not come after end. Only then does type become "4" and the label become
        // "start~end". No request() runs here; the next arrow tap sends the new range.
        v.findViewById(R.id.job_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before validation, so a rejected confirm still records custom as the last
                // choice.
                ischeak = "7";
                String sy = null;
                if (statyue < 10) {
                    sy = "0" + statyue;
                } else {
                    sy = statyue + "";
                }
                String sd = null;
                if (statday < 10) {
                    sd = "0" + statday;
                } else {
                    sd = statday + "";
                }
                String ey = null;
                if (endyue < 10) {
                    ey = "0" + endyue;
                } else {
                    ey = endyue + "";
                }
                String ed = null;
                if (endday < 10) {
                    ed = "0" + endday;
                } else {
                    ed = endday + "";
                }
                // Digits are joined without separators into yyyyMMdd numbers, and the zero padding
                // keeps their order correct. Month 9 day 30 gives ...0930 and month 10 day 1 gives
                // ...1001; unpadded, the same year would produce ...930 and ...101, which compare
                // the wrong way.
                String sss = statnian + sy + sd;
                String sssss = endnian + ey + ed;
                if ("点击选择日期".equals(tvsttime.getText().toString()) || "点击选择日期".equals(tvend.getText().toString())) {
                    ShowToast.show(StatisticsActivity.this, "请点击选择时间");
                } else {
                    // Equal start and end pass the check, so a one-day custom range is accepted.
                    if (Integer.parseInt(sss) > Integer.parseInt(sssss)) {
                        ShowToast.show(StatisticsActivity.this, "开始时间必须大于等于结束时间");
                    } else {
                        type = "4";
                        // The label takes the text of the two fields, so request() later sends
                        // exactly what those fields show.
                        jobTvTime.setText(tvsttime.getText().toString() + "~" + tvend.getText().toString());
                        mPopWindow.dismiss();
                    }
                }
            }
        });
        // Today option: every date set is reset to cd, so later arrow taps start from today in any
        // mode.
        jinri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ischeak = "1";
                yuenian = cd.get(Calendar.YEAR);// 获取年月日
                yueyue = cd.get(Calendar.MONTH) + 1;
                yueday = cd.get(Calendar.DATE);
                nian = cd.get(Calendar.YEAR);// 获取年月日
                yue = cd.get(Calendar.MONTH) + 1;
                day = cd.get(Calendar.DATE);
                type = "1";
                daynian = cd.get(Calendar.YEAR);// 获取年月日
                dayyue = cd.get(Calendar.MONTH) + 1;
                dayday = cd.get(Calendar.DATE);
                jobTvTime.setText(daynian + "-" + dayyue + "-" + dayday);
                lly.setVisibility(View.GONE);
                request();
                mPopWindow.dismiss();
            }
        });
        // One-day-back option: resets all sets to cd, then steps the day fields back one with the
        // same rollover as getpreviousday(). The 1st of month 3 becomes the last day of month 2,
        // and the 1st of month 1 becomes day 31 of month 12 in the previous year.
        zuori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ischeak = "2";
                daynian = cd.get(Calendar.YEAR);// 获取年月日
                dayyue = cd.get(Calendar.MONTH) + 1;
                dayday = cd.get(Calendar.DATE);
                yuenian = cd.get(Calendar.YEAR);// 获取年月日
                yueyue = cd.get(Calendar.MONTH) + 1;
                yueday = cd.get(Calendar.DATE);
                nian = cd.get(Calendar.YEAR);// 获取年月日
                yue = cd.get(Calendar.MONTH) + 1;
                day = cd.get(Calendar.DATE);
                type = "1";
                if (dayday - 1 > 0) {
                    dayday -= 1;
                } else {
                    dayday -= 1;
                    if (dayday <= 0) {
                        if (dayyue - 1 > 0) {
                            dayyue -= 1;
                            int maxDayByYearMonth = getMaxDayByYearMonth(daynian, dayyue);
                            dayday = maxDayByYearMonth;
                        } else {
                            if (dayyue - 1 <= 0) {
                                daynian -= 1;
                                dayyue = 12;
                                dayday = getMaxDayByYearMonth(daynian, dayyue);
                            }
                        }

                    }
                }
                jobTvTime.setText(daynian + "-" + dayyue + "-" + dayday);
                lly.setVisibility(View.GONE);
                request();
                mPopWindow.dismiss();
            }
        });
        // Current-week option: resets all sets to cd, switches to week mode, and getweek() writes
        // the range for the week containing today.
        benzhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ischeak = "3";
                yuenian = cd.get(Calendar.YEAR);// 获取年月日
                yueyue = cd.get(Calendar.MONTH) + 1;
                yueday = cd.get(Calendar.DATE);
                daynian = cd.get(Calendar.YEAR);// 获取年月日
                dayyue = cd.get(Calendar.MONTH) + 1;
                dayday = cd.get(Calendar.DATE);
                type = "3";
                nian = cd.get(Calendar.YEAR);// 获取年月日
                yue = cd.get(Calendar.MONTH) + 1;
                day = cd.get(Calendar.DATE);
                getweek();
                lly.setVisibility(View.GONE);
                request();
                mPopWindow.dismiss();
            }
        });
        // Previous-week option: resets to cd, then moves the week anchor back seven days. It stays
        // inside the month when the day remains above 0 and uses shiftDay(-7) otherwise, so day 3
        // crosses into the previous month. The anchor keeps this date, so the week arrows then
        // step from there.
        shangzhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ischeak = "4";
                nian = cd.get(Calendar.YEAR);// 获取年月日
                yue = cd.get(Calendar.MONTH) + 1;
                day = cd.get(Calendar.DATE);
                yuenian = cd.get(Calendar.YEAR);// 获取年月日
                yueyue = cd.get(Calendar.MONTH) + 1;
                yueday = cd.get(Calendar.DATE);
                daynian = cd.get(Calendar.YEAR);// 获取年月日
                dayyue = cd.get(Calendar.MONTH) + 1;
                dayday = cd.get(Calendar.DATE);
                String s=nian+"-"+yue+"-"+day;
                LogUtils.d("日历"+s);
                if (day - 7 > 0) {
                    day -=7;
                    s=nian+"-"+yue+"-"+day;
                } else {
                    s = shiftDay(-7);

                }
                LogUtils.d("日历"+s);
                // DateWeekUtil supplies the days of the week containing s; the first and last
                // entries become the range label.
                List<Long> weekDayList = DateWeekUtil.getWeekDayList(s, "yyyy-MM-dd");
                String s2 = DateWeekUtil.formatDate(weekDayList.get(0), "yyyy-MM-dd");
                String s1 = DateWeekUtil.formatDate(weekDayList.get(weekDayList.size() - 1), "yyyy-MM-dd");
                jobTvTime.setText(s2 + "~" + s1);
                type = "3";
                lly.setVisibility(View.GONE);
                request();
                mPopWindow.dismiss();
            }
        });
        // Current-month option: month mode with a range from day 1 to the month's last day, so
        // month 4 gives days 1 to 30.
        benyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ischeak = "5";
                daynian = cd.get(Calendar.YEAR);// 获取年月日
                dayyue = cd.get(Calendar.MONTH) + 1;
                dayday = cd.get(Calendar.DATE);
                nian = cd.get(Calendar.YEAR);// 获取年月日
                yue = cd.get(Calendar.MONTH) + 1;
                day = cd.get(Calendar.DATE);
                type = "2";
                yuenian = cd.get(Calendar.YEAR);// 获取年月日
                yueyue = cd.get(Calendar.MONTH) + 1;
                jobTvTime.setText(yuenian + "-" + yueyue + "-" + 1 + "~" + yuenian + "-" + yueyue + "-" + getMaxDayByYearMonth(yuenian, yueyue));
                lly.setVisibility(View.GONE);
                request();
                mPopWindow.dismiss();
            }
        });
        // Previous-month option: one month back from cd, with month 1 wrapping to month 12 of the
        // previous year.
        shangyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ischeak = "6";
                daynian = cd.get(Calendar.YEAR);// 获取年月日
                dayyue = cd.get(Calendar.MONTH) + 1;
                dayday = cd.get(Calendar.DATE);
                daynian = cd.get(Calendar.YEAR);// 获取年月日
                dayyue = cd.get(Calendar.MONTH) + 1;
                dayday = cd.get(Calendar.DATE);
                nian = cd.get(Calendar.YEAR);// 获取年月日
                yue = cd.get(Calendar.MONTH) + 1;
                day = cd.get(Calendar.DATE);
                yuenian = cd.get(Calendar.YEAR);// 获取年月日
                yueyue = cd.get(Calendar.MONTH) + 1;
                yueday = cd.get(Calendar.DATE);
                type = "2";
                yueyue -= 1;
                if (yueyue < 1) {
                    yuenian -= 1;
                    yueyue = 12;
                }
                jobTvTime.setText(yuenian + "-" + yueyue + "-" + 1 + "~" + yuenian + "-" + yueyue + "-" + getMaxDayByYearMonth(yuenian, yueyue));
                lly.setVisibility(View.GONE);
                request();
                mPopWindow.dismiss();
            }
        });
        // Shown at offset 0,0 with jobRly as the parent; at MATCH_PARENT size it covers the
        // window.
        mPopWindow.showAtLocation(jobRly, Gravity.NO_GRAVITY, 0, 0);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 根据年 月 获取对应的月份 天数
     */
    public int getMaxDayByYearMonth(int year, int month) {
        // month is 1-based, but Calendar.set takes a 0-based month, so set(year, month, 1) lands
        // on the first day of the following month, and stepping back one day gives this month's
        // last day. For month 2 that is the first of month 3, then back to day 28 or 29. For month
        // 12 the lenient Calendar rolls into January of the next year, so the result is 31.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        return calendar.get(Calendar.DATE);
    }

    /**
     * Moves the week anchor by amount days through Calendar, which handles month and year borders.
     * It writes the result back into nian, yue and day and returns it as an unpadded
     * year-month-day string; day 3 shifted by -7 lands in the previous month.
     */
    private String shiftDay(int amount) {
        Calendar c = Calendar.getInstance();
        c.set(nian, yue - 1, day);
        c.add(Calendar.DATE, amount);
        nian = c.get(Calendar.YEAR);
        yue = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DATE);
        return nian + "-" + yue + "-" + day;
    }

    /**
     * Sets the label to the week containing the anchor date, taken from the first and last entries
     * DateWeekUtil returns.
     */
    public void getweek() {
        List<Long> weekDayList = DateWeekUtil.getWeekDayList(nian + "-" + yue + "-" + day, "yyyy-MM-dd");
        String s2 = DateWeekUtil.formatDate(weekDayList.get(0), "yyyy-MM-dd");
        String s1 = DateWeekUtil.formatDate(weekDayList.get(weekDayList.size() - 1), "yyyy-MM-dd");
        jobTvTime.setText(s2 + "~" + s1);
    }

    /**
     * Moves the anchor back seven days. If the day stays above 0 only the day changes; otherwise
     * shiftDay(-7) crosses into the previous month. In that branch day1 is at most 0 because day
     * was 7 or less, so shiftDay always runs there.
     */
    public void getpreviousweek() {
        String s=nian+"-"+yue+"-"+day;
        LogUtils.d("日历"+s);
        int day1=day;
        if (day - 7 > 0) {
            day1 -= 7;
            day=day1;
            s=nian+"-"+yue+"-"+day;
        } else {
            day1 -= 7;
            if (day1 <= 0) {
                s = shiftDay(-7);
            }
        }
        LogUtils.d("日历"+s);
        List<Long> weekDayList = DateWeekUtil.getWeekDayList(s, "yyyy-MM-dd");
        String s2 = DateWeekUtil.formatDate(weekDayList.get(0), "yyyy-MM-dd");
        String s1 = DateWeekUtil.formatDate(weekDayList.get(weekDayList.size() - 1), "yyyy-MM-dd");
        jobTvTime.setText(s2 + "~" + s1);

    }

    /**
     * Moves the anchor forward seven days, within the month when it fits and through shiftDay(7)
     * otherwise. Day 20 in a 30-day month becomes 27; day 28 becomes day 5 of the next month. The
     * else-if test is the exact opposite of the first, so one branch always runs.
     */
    public void getnextweek() {
        String s=nian+"-"+yue+"-"+day;
        if (day + 7 <= getMaxDayByYearMonth(nian, yue)) {
            day += 7;
            s=nian+"-"+yue+"-"+day;
        } else if (day + 7 > getMaxDayByYearMonth(nian, yue)) {
            s = shiftDay(7);

        }
        List<Long> weekDayList = DateWeekUtil.getWeekDayList(s, "yyyy-MM-dd");
        String s2 = DateWeekUtil.formatDate(weekDayList.get(0), "yyyy-MM-dd");
        String s1 = DateWeekUtil.formatDate(weekDayList.get(weekDayList.size() - 1), "yyyy-MM-dd");
        jobTvTime.setText(s2 + "~" + s1);

    }

    /**
     * Steps the day-mode date back one day, rolling from day 1 to the previous month's last day,
     * and from month 1 to day 31 of month 12 in the previous year.
     */
    public void getpreviousday() {
        if (dayday - 1 > 0) {
            dayday -= 1;
        } else {
            dayday -= 1;
            if (dayday <= 0) {
                if (dayyue - 1 > 0) {
                    dayyue -= 1;
                    int maxDayByYearMonth = getMaxDayByYearMonth(daynian, dayyue);
                    dayday = maxDayByYearMonth;
                } else {
                    if (dayyue - 1 <= 0) {
                        daynian -= 1;
                        dayyue = 12;
                        dayday = getMaxDayByYearMonth(daynian, dayyue);
                    }
                }

            }
        }
        jobTvTime.setText(daynian + "-" + dayyue + "-" + dayday);
    }

    /**
     * Steps forward one day. Past the month's last day it moves to day 1 of the next month, and
     * past month 12 to day 1 of month 1 in the next year.
     */
    public void getnextday() {
        if (dayday + 1 <= getMaxDayByYearMonth(daynian, dayyue)) {
            dayday += 1;
        } else {
            if (dayyue + 1 <= 12) {
                dayyue += 1;
                dayday = 1;
            } else if (dayyue + 1 > 12) {
                daynian += 1;
                dayyue = 1;
                dayday = 1;
            }
        }
        jobTvTime.setText(daynian + "-" + dayyue + "-" + dayday);
    }

    /**
     * Steps the month fields back one, wrapping month 1 to month 12 of the previous year, and
     * shows the whole month as the range.
     */
    public void getpreviousyue() {
        yueyue -= 1;
        if (yueyue < 1) {
            yuenian -= 1;
            yueyue = 12;
        }
        jobTvTime.setText(yuenian + "-" + yueyue + "-" + 1 + "~" + yuenian + "-" + yueyue + "-" + getMaxDayByYearMonth(yuenian, yueyue));
    }

    /**
     * Steps the month fields forward one, wrapping month 12 to month 1 of the next year, and shows
     * the whole month as the range.
     */
    public void getnextyue() {
        yueyue += 1;
        if (yueyue > 12) {
            yuenian += 1;
            yueyue = 1;
        }
        jobTvTime.setText(yuenian + "-" + yueyue + "-" + 1 + "~" + yuenian + "-" + yueyue + "-" + getMaxDayByYearMonth(yuenian, yueyue));
    }

}
