/*
 * Shows one organization's attendance month as colored dots on a calendar, with the shifts and
 * members of a selected day listed below it. onCreate reads today's date, the stored department id
 * and the caller's privilege. It then sends three asynchronous GET requests: allBrigade fills the
 * organization picker, showMessage sorts the month's days into per-status string lists, and
 * showDataMes builds the expandable shift list for the selected day. The event provider registered
 * in fillEvents reads those shared lists each time a cell is drawn, so showMessage ends with
 * refresh to repaint the dots after the lists change. Month navigation, date clicks and picking
 * another organization in the popup update datatime, selecTime or oid, then call showMessage,
 * showDataMes or both again.
 */
package welrelia.com.oa.ui.Fragment.activity.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.guoqi.highlightview.Guide;
import com.guoqi.highlightview.GuideBuilder;
import com.p_v.flexiblecalendar.FlexibleCalendarView;
import com.p_v.flexiblecalendar.entity.CalendarEvent;
import com.p_v.flexiblecalendar.view.BaseCellView;
import com.p_v.flexiblecalendar.view.SquareCellView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.calendar.BridgeBean;
import welrelia.com.oa.bean.calendar.CalendarBean;
import welrelia.com.oa.bean.calendar.OrgDayMesBean;
import welrelia.com.oa.ui.Fragment.activity.punchcard.SignActivity;
import welrelia.com.oa.ui.Fragment.adapter.calendar.CoumtListAdapter;
import welrelia.com.oa.ui.Fragment.adapter.calendar.ExpandListAdapter;
import welrelia.com.oa.utils.DateWeekUtil;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.view.NoScrollExpandablelistview;
import welrelia.com.oa.view.NoScrollListView;

public class CalendarActivity extends AppCompatActivity {

    /**
     * Tag passed to every LogUtils call in this activity.
     */
    private static String TAG = CalendarActivity.class.getSimpleName();
    /**
     * Fields annotated with BindView are filled by ButterKnife.bind in onCreate and stay null
     * before that, so no code may touch them earlier.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_list_left)
    RelativeLayout ivListLeft;
    @BindView(R.id.iv_list_right)
    RelativeLayout ivListRight;
    @BindView(R.id.calender_view)
    FlexibleCalendarView calenderView;
    @BindView(R.id.tv_my_shifts)
    TextView tvMyShifts;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.progressBar_qingjia)
    ImageView progressBarQingjia;
    @BindView(R.id.tv_qingjia)
    TextView tvQingjia;
    @BindView(R.id.tv_qingjia_num)
    TextView tvQingjiaNum;
    @BindView(R.id.progressBar_chidao)
    ImageView progressBarChidao;
    @BindView(R.id.tv_chidao)
    TextView tvChidao;
    @BindView(R.id.tv_chidao_num)
    TextView tvChidaoNum;
    @BindView(R.id.progressBar_zaotui)
    ImageView progressBarZaotui;
    @BindView(R.id.tv_zaotui)
    TextView tvZaotui;
    @BindView(R.id.tv_zaotui_num)
    TextView tvZaotuiNum;
    @BindView(R.id.progressBar_zhnegchang)
    ImageView progressBarZhnegchang;
    @BindView(R.id.tv_zhengchuang)
    TextView tvZhengchuang;
    @BindView(R.id.tv_zhengchuang_num)
    TextView tvZhengchuangNum;
    @BindView(R.id.tv_kuanggong)
    TextView tvKuanggong;
    @BindView(R.id.tv_kuanggong_num)
    TextView tvKuanggongNum;
    @BindView(R.id.progressBar_kuanggong)
    ImageView progressBarKuanggong;
    @BindView(R.id.lv_list)
    NoScrollListView lvList;
    @BindView(R.id.calender_list_view)
    NoScrollExpandablelistview calenderListView;
    @BindView(R.id.btn_duiyuan)
    Button btnDuiyuan;
    @BindView(R.id.iv_kongbaiye)
    TextView ivKongbaiye;
    /**
     * Shows the current organization's name and toggles the organization popup; it is hidden when
     * range is 1.
     */
    @BindView(R.id.rl_select_column)
    CheckBox rlSelectColumn;
    @BindView(R.id.iv_counmt)
    ImageView ivCounmt;
    /**
     * Shift names for the selected day, kept index-aligned with the data list handed to
     * ExpandListAdapter; cleared and refilled on each showDataMes response.
     */
    private List<String> titleList = new ArrayList<>();
    /**
     * Day strings "year-month-day", with a 1-based month and no zero padding, one list per dot
     * color or color mix; showMessage clears and refills them and the provider in fillEvents
     * searches them. Each response entry lands in at most one list.
     */
    final List<String> greenLisdt = new ArrayList<>();
    final List<String> purpleLisdt = new ArrayList<>();
    final List<String> blueLisdt = new ArrayList<>();
    final List<String> redLisdt = new ArrayList<>();
    final List<String> noList = new ArrayList<>();
    final List<String> purpleAndRedLisdt = new ArrayList<>();
    final List<String> purpleAndBlueLisdt = new ArrayList<>();
    final List<String> blueAndRedLisdt = new ArrayList<>();
    final List<String> purpleAndRedAndBlueList = new ArrayList<>();
    /**
     * Organizations from allBrigade, shown by the popup; a popup click position indexes straight
     * into this list.
     */
    List<BridgeBean.OrganizeBean> organizeList = new ArrayList<>();
    private Calendar calendar = Calendar.getInstance();
    /**
     * Organization id sent with both report requests; it starts as the stored DEPTID and is
     * replaced when an item is picked in the popup.
     */
    private String oid;
    private PopupWindow popupWindow;
    /**
     * "year-month" of the displayed month with an unpadded month, for example month 3 gives
     * "...-3"; it drives tvYear, showMessage and the team attendance screen.
     */
    private String datatime;
    /**
     * Today's year, 1-based month and day, parsed in onCreate.
     */
    private int myyear;
    private int mymouth;
    private int myday;
    /**
     * Day sent to showDataMes; it starts as today in zero-padded yyyy-MM-dd form and is later
     * rebuilt unpadded from clicks or month changes. It is kept so that picking a new organization
     * reloads the same day.
     */
    private String selecTime;
    /**
     * Defaults to "" so the role comparisons in onCreate never run on null.
     */
    private String mRoleName = "";
    private int range=1;//0显示所有的班次，1仅仅显示考勤组班次

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
        calendar.add(Calendar.DATE, 2);
        calenderView.setFocusable(true);
        // The first-run flag is cleared right after the guide is shown, so the guide appears on
        // the first visit only.
        if(PreferenceUtils.getBoolean(this, UserSP.isFistRun)){//新手提示
            showGuideView();
            PreferenceUtils.setBoolean(this,UserSP.isFistRun,false);
        }
        // The yyyy-MM-dd pattern gives three parts. parseInt drops leading zeros, so month "03"
        // becomes 3 and datatime takes the same unpadded form that onMonthChange produces.
        String mytoday = DateWeekUtil.getNowTime("yyyy-MM-dd");
        String[] split = mytoday.split("-");
        myyear = Integer.parseInt(split[0]);
        mymouth = Integer.parseInt(split[1]);
        myday = Integer.parseInt(split[2]);
        datatime = myyear+"-"+mymouth;
        selecTime = mytoday;
        tvYear.setText(datatime);

        // With no stored department, the empty default is sent as-is inside the request URLs.
        oid = PreferenceUtils.getString(this, UserSP.DEPTID, "");

        // Privilege defaults to 1 when the starting intent carries none. Privilege 2 or either of
        // the two attendance role names switches range to 0 (all shifts); otherwise range stays 1
        // and the organization picker and its icon are hidden.
        int privilige = getIntent().getIntExtra("privilige", 1);
        mRoleName = PreferenceUtils.getString(this, "role_name", "");
        if(privilige==2||mRoleName.equals("考勤员")||mRoleName.equals("考勤管理员")){
            range=0;
        }
        if(range==1){
            rlSelectColumn.setVisibility(View.GONE);
            ivCounmt.setVisibility(View.GONE);
        }

        // The three requests run asynchronously and their responses can arrive in any order. The
        // dots appear only after showMessage's response calls refresh, because the provider
        // installed by fillEvents reads whatever the lists hold at draw time.
        initData();

        allBrigade();

        showMessage(datatime, oid);

        showDataMes(selecTime);

        fillEvents();

        // convertView is reused when the calendar supplies one; otherwise a cell is inflated from
        // the layout.
        calenderView.setCalendarView(new FlexibleCalendarView.CalendarView() {
            @Override
            public BaseCellView getCellView(int position, View convertView, ViewGroup parent, int cellType) {
                BaseCellView cellView = (BaseCellView) convertView;
                if (cellView == null) {
                    cellView = (BaseCellView) LayoutInflater.from(CalendarActivity.this)
                            .inflate(R.layout.calendar1_date_cell_view, null);
                }

                // Cell types 0 and 1 both get white text at size 14; any other type keeps the
                // layout's own styling.
                if (cellType == 0)
                {
                    cellView.setTextColor(getResources().getColor(android.R.color.white));
                    cellView.setTextSize(14);
                }
                if (cellType == 1)
                {
                    cellView.setTextColor(getResources().getColor(android.R.color.white));
                    cellView.setTextSize(14);
                }

                return cellView;
            }

            @Override
            public BaseCellView getWeekdayCellView(int position, View convertView, ViewGroup parent) {
                BaseCellView cellView = (BaseCellView) convertView;
                if (cellView == null) {
                    cellView = (SquareCellView) LayoutInflater.from(CalendarActivity.this)
                            .inflate(R.layout.calendar1_week_cell_view, null);
                }
                return cellView;
            }

            // Returns null instead of the defaultValue the calendar passes in.
            @Override
            public String getDayOfWeekDisplayValue(int dayOfWeek, String defaultValue) {
                return null;
            }
        });
        // The month argument is 0-based, hence the +1 before it goes into datatime and the URLs.
        // Changing month resets the selected day to day 1 of the new month, so the shift list
        // always belongs to the month on screen.
        calenderView.setOnMonthChangeListener(new FlexibleCalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month, int direction) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, 1);
                int mymonth = month+1;
                datatime = year+"-"+mymonth;
                tvYear.setText(datatime);
                showMessage(datatime, oid);
                selecTime = datatime+"-1";
                showDataMes(selecTime);

            }
        });
        // Same 0-based month conversion as onMonthChange. The clicked day becomes selecTime, so a
        // later organization change reloads this day rather than today.
        calenderView.setOnDateClickListener(new FlexibleCalendarView.OnDateClickListener() {
            @Override
            public void onDateClick(int year, int month, int day) {
                LogUtils.i(TAG, "这是点击事件"+year+"-"+month+"-"+day);
                int mymonth = month+1;
                String time = year+"-"+mymonth+"-"+day;
                selecTime = time;
                showDataMes(time);
            }
        });
        // Checking opens the popup and switches to the pressed icon; unchecking restores the icon
        // and closes the popup. The popup's own handlers uncheck the box, so their closing also
        // passes through here.
        rlSelectColumn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showPopupWindow();
                    ivCounmt.setImageResource(R.drawable.list_press_icon1);
                } else {
                    ivCounmt.setImageResource(R.drawable.list_normal_icon1);
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Fixed title and visibilities for this screen: the expandable shift list is shown and the
     * flat list lvList is hidden.
     */
    private void initData() {
        tvMyShifts.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        calenderListView.setVisibility(View.VISIBLE);
        tvTitle.setText("查看班次");
        lvList.setVisibility(View.GONE);
    }

    /**
     * rl_back and rl_select have no bound fields; ButterKnife finds these ids in the layout for
     * the click handler.
     */
    @OnClick({R.id.iv_list_left, R.id.iv_list_right,R.id.btn_duiyuan,R.id.rl_back,R.id.rl_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_list_left:
                calenderView.moveToPreviousMonth();
                break;
            case R.id.iv_list_right:
                calenderView.moveToNextMonth();
                break;
            case R.id.btn_duiyuan:
                //查看队员进入到对员考勤界面
                String[] split = datatime.split("-");
                String selectyear = split[0];
                String selectmouth = split[1];
                // Both dates come from the Date(int,int,int) constructor with a raw year and a
                // 1-based month, so they share the same offsets and after() compares them
                // consistently. Viewing the month after the current one makes date1 later than now
                // and shows a toast; the current month gives day 1 against today, which passes.
                Date date1 = new Date(Integer.parseInt(selectyear), Integer.parseInt(selectmouth), 1);
                Calendar c = Calendar.getInstance();
                Date now = new Date(c.get(Calendar.YEAR),c.get(Calendar.MONTH)+1, c.get(Calendar.DAY_OF_MONTH));
                if(date1.after(now)){
                    ShowToast.show(this, "超过了当前时间");
                }else{
                    // Passes the organization id and "year-month" so the team screen opens on the
                    // same organization and month.
                    Intent intent = new Intent();
                    intent.setClass(this, TeamAttendanceActivity.class);
                    intent.putExtra("oid", oid);
                    intent.putExtra("dataTime", datatime);
                    startActivity(intent);
                }

                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_select:
                Intent newShiftintent = new Intent(this, SignActivity.class);
                startActivity(newShiftintent);
                break;
        }
    }

    /**
     * 日历外层大板块中的信息
     * @param time
     * @param organizeId
     */
    private void showMessage(final String time, String organizeId) {
        // The monthly report URL carries the organization, the "year-month", the uid, and a team
        // value from a two-step lookup: the string stored under Max_organize is used as the key of
        // a second preference read. It ends with a time stamp and a token that
        // MyApplication.getMD5 builds from getTimeMillis.
        String url = "http://attendance.example/index.php?s=/App/Workclock/ogeReport/organize_id/"+organizeId+"/report_date/"+time+"/uid/"+PreferenceUtils.getString(this, UserSP.USERID, "")+"/team/"+PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize))+"/time_stamp/"+ MyApplication.getTimeMillis()+"/access_token/"+MyApplication.getMD5(MyApplication.getTimeMillis());

        LogUtils.i(TAG, "获取当月信息---"+url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.i(TAG, "网络连接失败" + e.toString());
                ShowToast.show(CalendarActivity.this, "网络连接错误!请检查网络");
            }

            @Override
            public void onResponse(String response) {
                Gson gson=new Gson();
                String[] strings = time.split("-");
                int year = Integer.parseInt(strings[0]);
                int month = Integer.parseInt(strings[1]);
                // All nine lists are cleared before parsing, so dots from the previous month or
                // organization never survive. If status is not 1, the lists stay empty and the
                // refresh below removes every dot.
                noList.clear();
                greenLisdt.clear();
                purpleLisdt.clear();
                purpleAndRedAndBlueList.clear();
                purpleAndRedLisdt.clear();
                purpleAndBlueLisdt.clear();
                blueAndRedLisdt.clear();
                redLisdt.clear();
                blueLisdt.clear();
                CalendarBean calendarBean = gson.fromJson(response, CalendarBean.class);
                if(calendarBean.getStatus()==1){
                    List<CalendarBean.MonthlistBean> monthlist = calendarBean.getMonthlist();
                    for (int i = 0; i <monthlist.size() ; i++) {
                        CalendarBean.MonthlistBean monthlistBean = monthlist.get(i);
                        // With call_flag 1, the status string must match exactly, so "2,5" goes
                        // only to purpleAndRedLisdt and not to the "2" or "5" lists. call_flag 0
                        // gives a gray dot. Any other flag or unmatched status adds nothing. The
                        // stored string is time plus "-" plus the server's day value.
                        if(monthlistBean.getCall_flag()==1){

                            if("1".equals(monthlistBean.getStatus())){
                                greenLisdt.add(time+"-"+monthlistBean.getDay());
                            }
                            if("2".equals(monthlistBean.getStatus())){
                                purpleLisdt.add(time+"-"+monthlistBean.getDay());
                            }
                            if ("6".equals(monthlistBean.getStatus())) {
                                blueLisdt.add(time+"-"+monthlistBean.getDay());
                            }
                            if ("5".equals(monthlistBean.getStatus())) {
                                redLisdt.add(time+"-"+monthlistBean.getDay());
                            }
                            if ("2,6".equals(monthlistBean.getStatus())) {
                                purpleAndBlueLisdt.add(time+"-"+monthlistBean.getDay());
                            }
                            if("2,5".equals(monthlistBean.getStatus())){
                                purpleAndRedLisdt.add(time+"-"+monthlistBean.getDay());
                            }
                            if("5,6".equals(monthlistBean.getStatus())){
                                blueAndRedLisdt.add(time+"-"+monthlistBean.getDay());
                            }
                            if ("2,5,6".equals(monthlistBean.getStatus())) {
                                purpleAndRedAndBlueList.add(time+"-"+monthlistBean.getDay());
                            }
                        }else if(monthlistBean.getCall_flag()==0){
                            noList.add(time+"-"+monthlistBean.getDay());
                        }
                    }
                }
                // Makes the calendar query the event provider again for the visible cells.
                calenderView.refresh();
            }
        });
    }

    /**
     * 所有的大队
     */
    private void allBrigade() {
        // Organization list request with the same uid, team and token parameters as the report
        // requests.
        String url = "http://attendance.example/index.php?s=/App/Work/getOrganize//uid/"+PreferenceUtils.getString(this, UserSP.USERID)+"/team/"+PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize))+"/time_stamp/"+MyApplication.getTimeMillis()+"/access_token/"+MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i(TAG, "获取所有大队的名称--"+url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ShowToast.show(CalendarActivity.this, "网络连接错误!请检查网络");
            }
            @Override
            public void onResponse(String response) {
                Gson gson=new Gson();
                BridgeBean bridgeBean = gson.fromJson(response, BridgeBean.class);
                if(bridgeBean.getStatus()==1){
                    List<BridgeBean.OrganizeBean> list = bridgeBean.getOrganize();
                    // The list is replaced rather than appended, so a repeated call cannot
                    // duplicate popup entries.
                    organizeList.clear();
                    organizeList.addAll(list);
                    // Labels the checkbox with the organization whose id equals the stored DEPTID.
                    // If none matches, the label is left unchanged; if several match, the last one
                    // wins.
                    for (BridgeBean.OrganizeBean organizeBean:list){
                        if(organizeBean.getId().equals(PreferenceUtils.getString(CalendarActivity.this, UserSP.DEPTID, ""))){
                            rlSelectColumn.setText(organizeBean.getName());
                        }
                    }
                }
            }
        });
    }
    /**
     * 显示当天的数据--显示的是某一个大队的某一天的数据
     * @param time
     */
    private void showDataMes(String time) {
        // range is sent with the request and also applied on the client side when the response is
        // filtered.
        String url = "http://attendance.example/index.php?s=/App/Workclock/ogeDayReport/organize_id/"+oid+"/range/"+range+"/report_date/"+time+"/uid/"+PreferenceUtils.getString(this, UserSP.USERID)+"/team/"+PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize))+"/time_stamp/"+MyApplication.getTimeMillis()+"/access_token/"+MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i(TAG, "展示某一天某一大队的队员详情信息---"+url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ShowToast.show(CalendarActivity.this, "网络连接错误!请检查网络");
                LogUtils.i(TAG, e.toString());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.i(TAG, "队员详情信息:"+response);
                Gson gson=new Gson();
                titleList.clear();
                OrgDayMesBean orgDayMesBean = gson.fromJson(response, OrgDayMesBean.class);
                if(orgDayMesBean.getStatus()==1){
                    List<OrgDayMesBean.DataBean> data = orgDayMesBean.getData();
                    List<OrgDayMesBean.DataBean> newData=new ArrayList<>();
                    // range 0 keeps every shift; range 1 keeps only shifts whose son list has at
                    // least one entry. For example, shifts with son sizes 2, 0 and 1 under range 1
                    // give two groups, the first and third, at indices 0 and 1 of titleList and
                    // newData.
                    if(data.size()!=0){
                        for (int i = 0; i <data.size() ; i++) {
                            OrgDayMesBean.DataBean dataBean = data.get(i);
                            if(range==0){
                                titleList.add(dataBean.getShift_name());
                                newData.add(dataBean);
                            }else{
                                //range是1的情况下
                                if(dataBean.getSon().size()>0){
                                    titleList.add(dataBean.getShift_name());
                                    newData.add(dataBean);
                                }
                            }
                        }
                        // When filtering leaves nothing, the blank view replaces the list and the
                        // return skips building an adapter.
                        if(titleList.size()==0){
                            calenderListView.setVisibility(View.GONE);
                            ivKongbaiye.setVisibility(View.VISIBLE);
                            return;
                        }else {
                            ivKongbaiye.setVisibility(View.GONE);
                            calenderListView.setVisibility(View.VISIBLE);
                        }

                        // A fresh adapter is built for every response, and the first group is
                        // expanded so the first shift's members show without a tap.
                        ExpandListAdapter adapter = new ExpandListAdapter(CalendarActivity.this, titleList, newData);
                        calenderListView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        if(titleList.size()!=0){
                            calenderListView.expandGroup(0);
                        }
                    }else{
                        // An empty data array also swaps the list for the blank view. A status
                        // other than 1 changes neither view, so the previous list stays visible.
                        calenderListView.setVisibility(View.GONE);
                        ivKongbaiye.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Highlights btnDuiyuan under an overlay of alpha 150, with touches outside the target
     * blocked; MyComponent supplies the attached guide content. Both visibility callbacks are
     * empty.
     */
    public void showGuideView() {
        // 添加自定义组
        GuideBuilder builder1 =  new GuideBuilder();
        builder1.setTargetView(btnDuiyuan)
                .setAlpha(150)
                .setOverlayTarget(true)
                .setOutsideTouchable(false);
        builder1.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
            }
        });
        builder1.addComponent(new MyComponent());
        Guide   guide2 = builder1.createGuide();
        guide2.setShouldCheckLocInWindow(false);
        guide2.show(this);  //会在这个Activity中显示

    }

    /**
     * 不同的变量显示不同颜色的点
     */
    private void fillEvents() {
        // The calendar passes a 0-based month while the stored strings hold 1-based months, hence
        // split[1]-1; for example cell month 4, day 7 matches "Y-5-7". The lists are searched in a
        // fixed order (gray, green, purple, blue, red, then the mixes), the first hit returns, and
        // a day with no hit gets null. Each call reparses every stored string, so the cost grows
        // with list length.
        calenderView.setEventDataProvider(new FlexibleCalendarView.EventDataProvider() {
            @Override
            public List<CalendarEvent> getEventsForTheDay(int year, int month, int day) {
                if(noList.size()!=0){
                    for (int i = 0; i <noList.size() ; i++) {
                        String[] split = noList.get(i).split("-");
                        if(year==Integer.parseInt(split[0]) && month == Integer.parseInt(split[1])-1 && day == Integer.parseInt(split[2])){
                            List<CalendarEvent> eventColors = new ArrayList<CalendarEvent>();
                            eventColors.add(new CalendarEvent(R.color.wll_gray));
                            return eventColors;
                        }
                    }
                }
                if(greenLisdt.size()!=0){
                    for (int i = 0; i <greenLisdt.size() ; i++) {
                        String[] split = greenLisdt.get(i).split("-");
                        if(year==Integer.parseInt(split[0]) && month == Integer.parseInt(split[1])-1 && day == Integer.parseInt(split[2])){
                            List<CalendarEvent> eventColors = new ArrayList<CalendarEvent>();
                            eventColors.add(new CalendarEvent(R.color.wll_green));
                            return eventColors;
                        }
                    }
                }
                if(purpleLisdt.size()!=0){
                    for (int i = 0; i <purpleLisdt.size() ; i++) {
                        String[] split = purpleLisdt.get(i).split("-");
                        if(year==Integer.parseInt(split[0]) && month == Integer.parseInt(split[1])-1 && day == Integer.parseInt(split[2])){
                            List<CalendarEvent> eventColors = new ArrayList<CalendarEvent>();
                            eventColors.add(new CalendarEvent(R.color.wll_puper));
                            return eventColors;
                        }
                    }
                }
                if(blueLisdt.size()!=0){
                    for (int i = 0; i <blueLisdt.size() ; i++) {
                        String[] split = blueLisdt.get(i).split("-");
                        if(year==Integer.parseInt(split[0]) && month == Integer.parseInt(split[1])-1 && day == Integer.parseInt(split[2])){
                            List<CalendarEvent> eventColors = new ArrayList<CalendarEvent>();
                            eventColors.add(new CalendarEvent(R.color.wll_blue));
                            return eventColors;
                        }
                    }
                }

                if(redLisdt.size()!=0){
                    for (int i = 0; i <redLisdt.size() ; i++) {
                        String[] split = redLisdt.get(i).split("-");
                        if(year==Integer.parseInt(split[0]) && month == Integer.parseInt(split[1])-1 && day == Integer.parseInt(split[2])){
                            List<CalendarEvent> eventColors = new ArrayList<CalendarEvent>();
                            eventColors.add(new CalendarEvent(R.color.wll_red));
                            return eventColors;
                        }
                    }
                }
                // Mixed-status lists return two or three events, one per color, in the order
                // added, so the cell shows several dots.
                if(purpleAndBlueLisdt.size()!=0){
                    for (int i = 0; i <purpleAndBlueLisdt.size() ; i++) {
                        String[] split = purpleAndBlueLisdt.get(i).split("-");
                        if(year==Integer.parseInt(split[0]) && month == Integer.parseInt(split[1])-1 && day == Integer.parseInt(split[2])){
                            List<CalendarEvent> eventColors = new ArrayList<CalendarEvent>();
                            eventColors.add(new CalendarEvent(R.color.wll_puper));
                            eventColors.add(new CalendarEvent(R.color.wll_blue));
                            return eventColors;
                        }
                    }
                }
                if(purpleAndRedLisdt.size()!=0){
                    for (int i = 0; i <purpleAndRedLisdt.size() ; i++) {
                        String[] split = purpleAndRedLisdt.get(i).split("-");
                        if(year==Integer.parseInt(split[0]) && month == Integer.parseInt(split[1])-1 && day == Integer.parseInt(split[2])){
                            List<CalendarEvent> eventColors = new ArrayList<CalendarEvent>();
                            eventColors.add(new CalendarEvent(R.color.wll_puper));
                            eventColors.add(new CalendarEvent(R.color.wll_red));
                            return eventColors;
                        }
                    }
                }
                if(blueAndRedLisdt.size()!=0){
                    for (int i = 0; i <blueAndRedLisdt.size() ; i++) {
                        String[] split = blueAndRedLisdt.get(i).split("-");
                        if(year==Integer.parseInt(split[0]) && month == Integer.parseInt(split[1])-1 && day == Integer.parseInt(split[2])){
                            List<CalendarEvent> eventColors = new ArrayList<CalendarEvent>();
                            eventColors.add(new CalendarEvent(R.color.wll_blue));
                            eventColors.add(new CalendarEvent(R.color.wll_red));
                            return eventColors;
                        }
                    }
                }
                if(purpleAndRedAndBlueList.size()!=0){
                    for (int i = 0; i <purpleAndRedAndBlueList.size() ; i++) {
                        String[] split = purpleAndRedAndBlueList.get(i).split("-");
                        if(year==Integer.parseInt(split[0]) && month == Integer.parseInt(split[1])-1 && day == Integer.parseInt(split[2])){
                            List<CalendarEvent> eventColors = new ArrayList<CalendarEvent>();
                            eventColors.add(new CalendarEvent(R.color.wll_puper));
                            eventColors.add(new CalendarEvent(R.color.wll_blue));
                            eventColors.add(new CalendarEvent(R.color.wll_red));
                            return eventColors;
                        }
                    }
                }
                return null;
            }
        });
    }

    /**
     * The popup is rebuilt on every check from the current organizeList; if allBrigade has not
     * answered yet, the list is empty.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.organzate_list_item, null);
        ListView listView = (ListView) contentView.findViewById(R.id.event_organzte_list);
        RelativeLayout rlBg = (RelativeLayout) contentView.findViewById(R.id.rl_bg);
        LinearLayout allLl = (LinearLayout) contentView.findViewById(R.id.all_ll);
        CoumtListAdapter coumtListAdapter = new CoumtListAdapter(this, organizeList);
        listView.setAdapter(coumtListAdapter);
        coumtListAdapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BridgeBean.OrganizeBean organizeBean = organizeList.get(position);
                rlSelectColumn.setText(organizeBean.getName());
                oid = organizeBean.getId();
                showMessage(datatime, oid);
                LogUtils.i(TAG, "selecTime---"+selecTime);
                showDataMes(selecTime);
                rlSelectColumn.setChecked(false);
            }
        });
        // Tapping the dimmed background or the outer layout closes the popup and unchecks the box
        // so the icon resets.
        rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                rlSelectColumn.setChecked(false);
            }
        });
        allLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                rlSelectColumn.setChecked(false);
            }
        });

        // Full-screen and focusable. rlSelectColumn only supplies the window, and with NO_GRAVITY
        // and offset 0,0 the popup covers the window from its top-left corner.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.showAtLocation(rlSelectColumn, Gravity.NO_GRAVITY, 0, 0);
        // Every dismissal, whatever its cause, sets the window alpha back to fully opaque.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

    }

}
