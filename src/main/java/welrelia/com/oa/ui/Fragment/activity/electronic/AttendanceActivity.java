/*
 * Shows an attendance summary for the user's team in two modes, chosen by the type field: daily
 * ("1"), driven by nian/yue/day, and monthly ("2"), driven by year/month. Each mode sends a GET
 * request, parses the JSON with Gson and rebuilds the shared title list plus its own grouped list
 * (daylist or yuelist), then notifies its adapter (adapter on listview, adapteradapter on
 * listView1). The previous/next buttons step the current mode's date with month and year rollover,
 * and the date picker sets it directly. A right-side drawer holds a filter whose chosen person
 * arrives through onActivityResult and is kept in static MyApplication fields that are reset on
 * confirm and on back. An EventBus registration made in initData is undone in onDestroy.
 */
package welrelia.com.oa.ui.Fragment.activity.electronic;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import java.util.List;
import java.util.Locale;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.StringBean;
import welrelia.com.oa.bean.conversation.GroupBean;
import welrelia.com.oa.model.AttMouthinfo;
import welrelia.com.oa.model.Attenddayinfo;
import welrelia.com.oa.ui.Fragment.activity.attendance.AttendanceRecordActivity;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.activity.newTongxunlu.NewCommunicationActivity;
import welrelia.com.oa.ui.Fragment.adapter.Adapteradapter;
import welrelia.com.oa.ui.Fragment.adapter.MyBaseExpandableListAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.view.InterceptScrollContainer;
import welrelia.com.oa.view.MyHScrollView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 考勤管理模块
 */

public class AttendanceActivity extends BaseActivity {



    /**
     * Header row of the monthly table; initview gives it a touch listener that forwards its
     * touches to horizontalScrollView1.
     */
    @BindView(R.id.yue)
    RelativeLayout mHead;
    @BindView(R.id.scroollContainter)
    InterceptScrollContainer scroollContainter;
    @BindView(R.id.headLayOut)
    RelativeLayout headLayOut;
    @BindView(R.id.listView1)
    ExpandableListView listView1;
    @BindView(R.id.listview)
    ExpandableListView listview;
    /**
     * Horizontal scroller passed to Adapteradapter; touches on mHead and on listView1 are also
     * forwarded to it.
     */
    @BindView(R.id.horizontalScrollView1)
    MyHScrollView horizontalScrollView1;
    @BindView(R.id.rlyy)
    LinearLayout rlyy;
    @BindView(R.id.textView01)
    TextView textView01;
    @BindView(R.id.textView02)
    TextView textView02;
    @BindView(R.id.textView03)
    TextView textView03;
    @BindView(R.id.textView04)
    TextView textView04;
    @BindView(R.id.view11)
    View view11;
    @BindView(R.id.textView05)
    TextView textView05;
    @BindView(R.id.view22)
    View view22;
    @BindView(R.id.textView06)
    TextView textView06;
    @BindView(R.id.view33)
    View view33;
    @BindView(R.id.textView07)
    TextView textView07;
    @BindView(R.id.view44)
    View view44;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.textView14)
    TextView textView14;
    @BindView(R.id.view55)
    View view55;
    @BindView(R.id.textView15)
    TextView textView15;
    @BindView(R.id.textView16)
    TextView textView16;
    @BindView(R.id.textView17)
    TextView textView17;
    @BindView(R.id.adadsadsads)
    LinearLayout adadsadsads;
    @BindView(R.id.attendance_meiri)
    RadioButton attendanceMeiri;
    @BindView(R.id.attendance_meiyue)
    RadioButton attendanceMeiyue;
    private ArrayList<ArrayList<StringBean>> als;
    private ArrayList<String> list;
    private Adapteradapter adapteradapter;
    @BindView(R.id.attendance_qianyiyue)
    RadioButton attendanceQianyiyue;
    @BindView(R.id.attendance_xuanyue)
    RadioButton attendanceXuanyue;
    @BindView(R.id.attendance_riqi)
    TextView attendanceRiqi;
    @BindView(R.id.atten_lly_ri)
    LinearLayout attenLlyRi;
    @BindView(R.id.attendance_shanxuan)
    RadioButton attendanceShanxuan;
    @BindView(R.id.attendance_iv)
    ImageView attendanceIv;


    @BindView(R.id.attendance_zhuangtai)
    TextView attendanceZhuangtai;
    @BindView(R.id.attendance_chidao)
    TextView attendanceChidao;
    @BindView(R.id.attendance_houyiyue)
    RadioButton attendanceHouyiyue;
    /**
     * Display mode: "1" means daily and is served by requst, "2" means monthly and is served by
     * qurestmouth; the previous/next and date-picker handlers branch on this value.
     */
    String type = "1";
    /**
     * Daily-mode month, 1-based. Together with nian and day it is stepped separately from
     * year/month, so each mode keeps its own last date.
     */
    int yue;
    /**
     * Monthly-mode year; month beside it is 1-based and moves in the range 1 to 12.
     */
    private int year;
    private int month;
    int nian;
    int day;
    @BindView(R.id.attendance_time)
    TextView attendanceTime;
    /* 当前月的天数 */
    private int daysOfMonth;
    @BindView(R.id.cbox_per_all)
    CheckBox cboxPerAll;
    @BindView(R.id.cbox_time_all)
    CheckBox cboxTimeAll;
    @BindView(R.id.cbox_time_select)
    TextView cboxTimeSelect;
    @BindView(R.id.rl_time_select)
    RelativeLayout rlTimeSelect;
    @BindView(R.id.type_name)
    TextView type_name;
    @BindView(R.id.cbox_pre_select)
    TextView cboxPreSelect;
    @BindView(R.id.rl_pre_select)
    RelativeLayout rlPreSelect;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.ll_fanwei)
    LinearLayout llFanwei;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.rb_fanwei_all)
    RadioButton rbFanweiAll;
    @BindView(R.id.rb_fanwei_shengpi)
    RadioButton rbFanweiShengpi;
    @BindView(R.id.rb_type_all)
    RadioButton rbTypeAll;
    @BindView(R.id.rb_type_shengpi)
    RadioButton rbTypeShengpi;
    @BindView(R.id.rb_type_pass)
    RadioButton rbTypePass;
    @BindView(R.id.rb_type_not_pass)
    RadioButton rbTypeNotPass;
    @BindView(R.id.rb_type_not)
    RadioButton rbTypeNot;
    @BindView(R.id.rl_per_all)
    RelativeLayout rlPerAll;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.ll_preple)
    LinearLayout llPreple;
    @BindView(R.id.rl_time_all)
    RelativeLayout rlTimeAll;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rg_fanwei)
    RadioGroup rgFanwei;
    @BindView(R.id.attend_drawerLayout)
    DrawerLayout attendDrawerLayout;

    /**
     * Daily adapter, built once over the live title and daylist objects, so refreshes only change
     * those lists.
     */
    private MyBaseExpandableListAdapter adapter;

    /**
     * One inner list per group of the daily response, index-aligned with title; the child click
     * listener indexes it with the clicked group and child positions.
     */
    private ArrayList<ArrayList<Attenddayinfo.UserWorkBean.UserinfoBean>> daylist = new ArrayList<>();

    ArrayList<Attenddayinfo.UserWorkBean.UserinfoBean> tianlist = new ArrayList<>();
    /**
     * Group names shared by both adapters; each request clears and refills it, so it always
     * matches whichever mode loaded last.
     */
    ArrayList<String> title = new ArrayList<>();
    /**
     * Monthly rows per group, index-aligned with title and read by Adapteradapter and by the
     * listView1 click listener.
     */
    ArrayList<ArrayList<AttMouthinfo.UserWorkBean.UserinfoBean>> yuelist = new ArrayList<>();

    ArrayList<AttMouthinfo.UserWorkBean.UserinfoBean> bbblist = new ArrayList<>();


    @Override
    protected int initContentView() {
        return R.layout.activity_attendance;
    }

    @Override
    protected void initData() throws ParseException {
        MyApplication.add(this);
        // Needed for onEventMainThread to receive ArrayList<GroupBean> events; paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Both date sets start at today. Calendar.MONTH is zero-based, hence the +1, e.g. March
        // gives 2 + 1 = 3.
        Calendar c = Calendar.getInstance(Locale.CHINA);
        nian = c.get(Calendar.YEAR);
        year = c.get(Calendar.YEAR);
        yue = c.get(Calendar.MONTH) + 1;
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DATE);
        attendanceRiqi.setText(yue + "月" + day + "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date is parsed back into a Date only to get the length of the current month,
        // which BackDay compares day against; a ParseException here leaves initData through its
        // throws clause.
        daysOfMonth = getDaysOfMonth(sdf.parse(nian + "-" + yue + "-" + day));
        attendanceMeiri.setTextColor(Color.parseColor("#ffffff"));
        attendanceMeiyue.setTextColor(Color.parseColor("#d7d7d7"));
        // Leaves for InspectionActivity and finishes this screen, as the back key does.
        attendanceIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AttendanceActivity.this, InspectionActivity.class));
                finish();
            }
        });
        //点击子项查看个人考勤记录
        listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Positions map straight into daylist because the daily adapter is built on the
                // same list objects.
                String name = daylist.get(groupPosition).get(childPosition).getName();
                String suid = daylist.get(groupPosition).get(childPosition).getId();

                startActivity(new Intent(AttendanceActivity.this, AttendanceRecordActivity.class).putExtra("type", "2").putExtra("name",name).putExtra("suid", suid));


                return true;
            }
        });
        // Monthly counterpart of the daily click listener, reading from yuelist instead of
        // daylist.
        listView1.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                String name = yuelist.get(groupPosition).get(childPosition).getName();
                String suid = yuelist.get(groupPosition).get(childPosition).getId();
                startActivity(new Intent(AttendanceActivity.this, AttendanceRecordActivity.class).putExtra("type", "2").putExtra("name",name).putExtra("suid", suid));
                return true;
            }
        });


        // First load uses daily mode, matching the default type "1".
        requst();
        // Switches to daily mode: restores the day labels, shows the daily block, hides the
        // monthly table rlyy and reloads the selected day.
        attendanceMeiri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attendanceMeiri.setTextColor(Color.parseColor("#ffffff"));
                attendanceMeiyue.setTextColor(Color.parseColor("#d7d7d7"));
                type = "1";
                attendanceRiqi.setText(yue + "月" + day + "");
                attenLlyRi.setVisibility(View.VISIBLE);
                rlyy.setVisibility(View.GONE);
                attendanceQianyiyue.setText("前一日");
                attendanceHouyiyue.setText("后一日");
                requst();
            }
        });
        attendanceXuanyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUseSystemTime(attendanceRiqi);
            }
        });
        // Switches to monthly mode and empties the shared lists before the month request, so no
        // daily groups remain under the monthly adapter while it loads.
        attendanceMeiyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attendanceMeiyue.setTextColor(Color.parseColor("#ffffff"));
                attendanceMeiri.setTextColor(Color.parseColor("#d7d7d7"));
                type = "2";
                textView11.setText(year + "年" + month + "月");
                rlyy.setVisibility(View.VISIBLE);
                attenLlyRi.setVisibility(View.GONE);
                attendanceQianyiyue.setText("前一月");
                attendanceHouyiyue.setText("后一月");
                title.clear();
                bbblist.clear();
                yuelist.clear();
                qurestmouth();

            }
        });

        // Steps one unit back in the current mode; daily stepping can throw ParseException from
        // the date parse in FrontDay.
        attendanceQianyiyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("1")) {
                    try {
                        attendanceRiqi.setText(yue + "月" + day + "");
                        FrontDay();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else if (type.equals("2")) {
                    LogUtils.d("一个月前");
                    attendanceRiqi.setText(month + "月");
                    FrontMonth();
                }


            }
        });
        // Steps one unit forward in the current mode.
        attendanceHouyiyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("1")) {
                    try {
                        BackDay();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else if (type.equals("2")) {
                    LogUtils.d("一个月后");
                    BackMonth();
                }

            }
        });


        als = new ArrayList<ArrayList<StringBean>>();
        ArrayList<StringBean> aaa = new ArrayList<StringBean>();
        for (int i = 0; i < 50; i++) {

            StringBean s = new StringBean("张三" + i, "" + i, "" + i, "" + i, "" + i, "" + i, "" + i);

            aaa.add(s);
            als.add(aaa);
        }
        list = new ArrayList<String>();
        for (int i = 0; i < 50; i++) {
            list.add("第" + i + "1条目");
        }

        //筛选

        attendanceShanxuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter panel is the right-hand drawer of attendDrawerLayout.
                attendDrawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定清除静态变量数据
                MyApplication.selectKaoqinShaixuanId = "";
                MyApplication.selectKaoqinShaixuanName = "";
                attendDrawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });

        // Opens the person picker with request code 7; the result handler checks for the result
        // code 7, not the request code.
        rbFanweiShengpi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AttendanceActivity.this, NewCommunicationActivity.class);
                intent.putExtra("showSelect", true);
                intent.putExtra("type", "考察明细筛选人");
                startActivityForResult(intent, 7);
            }
        });
        // Adapters are created after the listeners and after the first requst call, so initview
        // runs before any response can be delivered.
        initview();
        init();
    }

    /**
     * 月度网络请求
     */
    private void qurestmouth() {
        // Builds the monthly URL from year and month, the stored user id, a team value read from
        // prefs under a key that is itself read from prefs, a timestamp and a token from
        // MyApplication.getMD5 of a timestamp.
        String url= "http://oa.example/index.php?s=/App/Work/workMonthCount/year/"+year+"/month/"+month+"/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
            // Logs the URL cut before the token segment. The marker is always present in the
            // string built above, so indexOf never returns -1 here.
            LogUtils.d("月度"+url.substring(0, url.indexOf("/access_token/")));
            OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override

                    public void onError(final Request request, final Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                            try {

                                // A parse failure or a null user_work throws into the catch below,
                                // which leaves the lists as the caller cleared them and skips the
                                // adapter notification.
                                AttMouthinfo attMouthinfo = MyApplication.getGson().fromJson(response, AttMouthinfo.class);

                                title.clear();
                                bbblist.clear();
                                yuelist.clear();
                                ArrayList<AttMouthinfo.UserWorkBean> user_work = (ArrayList<AttMouthinfo.UserWorkBean>) attMouthinfo.getUser_work();
                                // Each group becomes one freshly copied inner list in yuelist and
                                // one name in title, so both stay the same length.
                                for (int i = 0; i < user_work.size(); i++) {
                                    List<AttMouthinfo.UserWorkBean.UserinfoBean>  userinfo = user_work.get(i).getUserinfo();
                                    ArrayList<AttMouthinfo.UserWorkBean.UserinfoBean> bbblist1 = new ArrayList<>();
                                    bbblist1.addAll(userinfo);
                                    yuelist.add(bbblist1);
                                    title.add(user_work.get(i).getName());

                                }


                                adapteradapter.notifyDataSetChanged();

                            }catch (Exception e){

                            }


                    }
                });
    }

    /**
     * Both adapters are wired to the field lists here, so later requests only mutate those lists
     * and call notifyDataSetChanged.
     */
    public void initview() {
        mHead.setFocusable(true);
        mHead.setClickable(true);
        mHead.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());

        adapter = new MyBaseExpandableListAdapter(title, daylist, this);
        listview.setAdapter(adapter);
        // Only groups already present at this point are expanded.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listview.expandGroup(i);
        }

        // Touches on the monthly list also reach horizontalScrollView1; the listener returns
        // false, so the list still scrolls normally.
        listView1.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());
        adapteradapter = new Adapteradapter(title, this, yuelist, horizontalScrollView1);
        listView1.setAdapter(adapteradapter);
        for (int i = 0; i < adapteradapter.getGroupCount(); i++) {
            listView1.expandGroup(i);
        }


    }

    public void init() {
        horizontalScrollView1.setHorizontalFadingEdgeEnabled(false);//关闭水平边缘渐隐
        horizontalScrollView1.scrollTo(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field of this activity.
        ButterKnife.bind(this);
    }

    /**
     * Length of the month containing the date, from getActualMaximum, so leap years count: a date
     * in February 2024 gives 29, one in February 2023 gives 28.
     */
    public static int getDaysOfMonth(Date date) {
        // 获得历法的一个实例
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 返回指定日历字段可能拥有的最大值
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    //月度处理
    private void BackMonth() {
        // Wraps month within 1 to 12, e.g. month 12 of 2023 becomes month 1 of 2024, then clears
        // the monthly data and reloads.
        if (month < 12) {
            month = month + 1;
        } else {
            year = year + 1;
            month = 1;
        }
        LogUtils.d("一个月后" + year + "年" + month + "月");
        textView11.setText(year + "年" + month + "月");
        title.clear();
        bbblist.clear();
        yuelist.clear();

        qurestmouth();
    }

    private void FrontMonth() {
        // Wraps backwards, e.g. month 1 of 2024 becomes month 12 of 2023.
        if ((month - 1) > 0) {
            month = month - 1;
        } else {
            year = year - 1;
            month = 12;
        }
        LogUtils.d("一个月前" + year + "年" + month + "月");
        textView11.setText(year + "年" + month + "月");
        title.clear();
        bbblist.clear();
        yuelist.clear();
        qurestmouth();
    }

    private void BackDay() throws ParseException {

        // Past the last day of the month the date moves to the first of the next month, e.g. 12-31
        // with daysOfMonth 31 becomes month 1, day 1 of the next year.
        if (day < daysOfMonth) {
            day = day + 1;
        } else {
            yue = yue + 1;
            if (yue > 12) {
                yue = 1;
                nian = nian + 1;
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Recomputes the month length for the new month before day is reset, so the next
            // BackDay compares against the right limit.
            daysOfMonth = getDaysOfMonth(sdf.parse(nian + "-" + yue + "-1"));
            day = 1;

        }
        title.clear();
        tianlist.clear();
        attendanceRiqi.setText(yue + "月" + day + "");
        // Emptying the daily data and notifying right away removes the old day's rows before the
        // new response arrives.
        daylist.clear();
        adapter.notifyDataSetChanged();
        requst();


    }

    private void FrontDay() throws ParseException {
        // Before the first of the month the date moves to the last day of the previous month, e.g.
        // day 1 of month 3 becomes day 28 or 29 of month 2.
        if ((day - 1) > 0) {
            day = day - 1;
        } else {
            yue = yue - 1;
            if (yue < 1) {
                yue = 12;
                nian = nian - 1;
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // day is still 1 at this point, so the parsed date is the first of the new month and
            // its length becomes the new day.
            daysOfMonth = getDaysOfMonth(sdf.parse(nian + "-" + yue + "-" + day));
            day = daysOfMonth;

        }

        title.clear();
        tianlist.clear();
        daylist.clear();
        adapter.notifyDataSetChanged();
        attendanceRiqi.setText(yue + "月" + day + "");
        requst();
    }

    private void requst() {

        // Parts are not zero-padded, so March 5 of 2024 is sent as 2024-3-5.
        String d = nian + "-" + yue + "-" + day;
        String url = "http://oa.example/index.php?s=App/Work/workClockInfo/day/" + d + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());


        LogUtils.d( "考勤明细"+url.substring(0, url.indexOf("/access_token/")));
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override

                    public void onError(final Request request, final Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        // On a parse failure, a null result, a status other than 1 or a null
                        // user_work the handler returns without touching the lists.
                        Attenddayinfo attenddayinfo;
                        try {
                            attenddayinfo = MyApplication.getGson().fromJson(response, Attenddayinfo.class);
                        } catch (Exception e) {
                            return;
                        }
                        if (attenddayinfo == null) {
                            return;
                        }
                        ArrayList<Attenddayinfo.UserWorkBean> user_work = (ArrayList<Attenddayinfo.UserWorkBean>) attenddayinfo.getUser_work();
                        if (attenddayinfo.getStatus() == 1 && user_work != null) {
                            title.clear();
                            daylist.clear();
                            tianlist.clear();
                            // Each group's users are copied into a new list, so every entry of
                            // daylist is its own list, index-aligned with title.
                            for (int i = 0; i < user_work.size(); i++) {
                                tianlist.clear();
                                ArrayList<Attenddayinfo.UserWorkBean.UserinfoBean> tianlist1 = new ArrayList<>();
                                tianlist1.addAll(user_work.get(i).getUserinfo());
                                daylist.add(tianlist1);
                                user_work.get(i).getUserinfo();
                                //获取导航栏名称
                                title.add(user_work.get(i).getName());
                            }
                            // Only logs each group's size.
                            for (int i = 0; i < daylist.size(); i++) {
                                LogUtils.d("集合大小" + (daylist.get(i).size()));
                            }

                            adapter.notifyDataSetChanged();


                        }





                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With an empty label, a picked name fills it and is stored, and no pick shows the 请选择
        // placeholder. With a label already set, a new pick replaces it, and no pick restores the
        // stored name when one exists.
        if (resultCode == 7) {
            String selectUid = data.getStringExtra("selectUid");
            String selectName = data.getStringExtra("selectName");

            if (TextUtils.isEmpty(type_name.getText().toString().trim())) {
                if (TextUtils.isEmpty(selectName)) {
                    type_name.setText("请选择");
                    LogUtils.i("选择的人id00", "111");
                } else {
                    type_name.setText(selectName);
                    MyApplication.selectKaoqinShaixuanId = selectUid;
                    MyApplication.selectKaoqinShaixuanName = selectName;
                    LogUtils.i("选择的人id--", "2");
                    LogUtils.i("选择的人id--", MyApplication.selectKaoqinShaixuanId);

                }
            } else {
                if (!TextUtils.isEmpty(selectName)) {
                    MyApplication.selectKaoqinShaixuanId = selectUid;
                    MyApplication.selectKaoqinShaixuanName = selectName;
                    type_name.setText(MyApplication.selectKaoqinShaixuanName);
                    LogUtils.i("选择的人id", "333");
                    LogUtils.i("选择的人id--", MyApplication.selectKaoqinShaixuanId);
                } else {
                    if (!TextUtils.isEmpty(MyApplication.selectKaoqinShaixuanName)) {
                        type_name.setText(MyApplication.selectKaoqinShaixuanName);
                        LogUtils.i("选择的人id22", "555");
                    }
                }
            }
        }
    }

    /**
     * Reused builders for the comma-joined ids and names of the last GroupBean event.
     */
    StringBuffer sbid = new StringBuffer();
    StringBuffer sbname = new StringBuffer();

    @Subscribe
    public void onEventMainThread(ArrayList<GroupBean> event) {
        if (event != null && event.size() > 0) {
            sbid.reverse();
            sbid.delete(0, sbid.length());
            sbname.delete(0, sbname.length());
            sbid.append(event.get(0).getId());
            sbname.append(event.get(0).getName());

            for (int i = 1; i < event.size(); i++) {
                sbid.append("," + event.get(i).getId());
                sbname.append("," + event.get(i).getName());
            }

            type_name.setText(sbname.toString());

            LogUtils.d("删选选人：" + sbid.toString() + "名字" + sbname.toString());


        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back clears the stored filter, reopens InspectionActivity and finishes; super.onKeyDown
        // is not called for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //确定清除静态变量数据
            MyApplication.selectKaoqinShaixuanId = "";
            MyApplication.selectKaoqinShaixuanName = "";

            startActivity(new Intent(AttendanceActivity.this, InspectionActivity.class));
            finish();


            return false;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * 功能：调用系统的DatePickerDialog选择器，获取日期
     *
     * @param textView
     */
    private void startUseSystemTime(final TextView textView) {
        //取日历的对象用于操作
        final Calendar c = Calendar.getInstance();
        new DatePickerDialog(AttendanceActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // monthOfYear is zero-based; in the daily branch the month length comes from this
                // calendar, so a later BackDay rolls over correctly.
                c.set(year, monthOfYear, dayOfMonth);

                if (type.equals("1")) {
                    //月日
                    String text = (String) DateFormat.format("MM-dd", c);
                    textView.setText(text);
                    nian = year;
                    yue = monthOfYear + 1;
                    day = dayOfMonth;
                    daysOfMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                    requst();
                }else if (type.equals("2")){
                    //年月
                    String text = (String) DateFormat.format("yyyy-MM", c);
                    textView.setText(text);
                    // The callback's year parameter shadows the field, so the field is reached
                    // through AttendanceActivity.this.
                    AttendanceActivity.this.year = year;
                    month = monthOfYear + 1;
                    textView11.setText(AttendanceActivity.this.year + "年" + month + "月");
                    qurestmouth();
                }


                LogUtils.d("这是事件戳--", c.getTimeInMillis());
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();

    }

    /**
     * Forwards each touch it sees to horizontalScrollView1 and returns false, so the touched view
     * still handles the event itself.
     */
    class ListViewAndHeadViewTouchLinstener implements View.OnTouchListener {


        @Override
        public boolean onTouch(View arg0, MotionEvent arg1) {
            horizontalScrollView1.onTouchEvent(arg1);
            return false;
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session tracking; onPause and onResume must stay paired.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
