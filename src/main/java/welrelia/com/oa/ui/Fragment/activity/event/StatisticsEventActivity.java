/*
 * Shows one of three statistics screens, picked by the type extra: event counts, inventory-check
 * counts, or mileage. Each screen has a headline figure for a date range, comparisons with earlier
 * periods, a top-three member podium and a top-three department list. onCreate sets the first
 * range and calls requestUnit, which loads the company's child units. Once a unit is known,
 * requestEvent, requestInventory or requestMile, whichever matches mShowType, fetches the figures
 * and fills the views. The unit in mCurrentUnit, the range in mStartDate and mEndDate, and the
 * period code in ischeck are shared by all paths; the date popup from showpopu rewrites them and
 * then selectShowType runs the matching request again.
 */
package welrelia.com.oa.ui.Fragment.activity.event;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnChangeLisener;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.inspection.SubUnitInfo;
import welrelia.com.oa.bean.statistics_user_rankbean;
import welrelia.com.oa.bean.statistics_usermile_rankBean;
import welrelia.com.oa.ui.Fragment.activity.inspection.RankingActivity;
import welrelia.com.oa.ui.Fragment.adapter.QuickAdapter;
import welrelia.com.oa.utils.DateWeekUtil;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.ToastUtils;
import welrelia.com.oa.view.MultiLineRadioGroup;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 名称：统计页面包含事件统计，盘查统计，里程统计
 */
public class StatisticsEventActivity extends AppCompatActivity {

    /**
     * Log tag passed to every LogUtils call in the network callbacks.
     */
    private static String TAG = "StatisticsEventActivity";
    /**
     * Period codes. ischeck holds one of these values as a string, although the code compares
     * against the literals "1" to "7" directly; the same code is parsed to an int and sent as the
     * type argument of each report request.
     */
    public static final String TYPE_TODAY = "1"; //今日
    public static final String TYPE_YESTERDAY = "2"; // 昨日
    public static final String TYPE_THISWEEK = "3"; //本周
    public static final String TYPE_PREWEEK = "4"; //上周
    public static final String TYPE_THISMONTH = "5"; //本月
    public static final String TYPE_PREMONTH = "6"; //上月
    public static final String TYPE_CUSTOM = "7"; //自定义

    /**
     * Values expected in the TransfParams.TYPE extra. mShowType is compared against them to choose
     * the title, the request method and the unit label.
     */
    public static final String INVENTORY_TYPE = "inventory";
    public static final String EVENT_TYPE = "event";
    public static final String MILE_TYPE = "mile";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_Date)
    TextView tvSelectTime;
    @BindView(R.id.spinner_unit)
    Spinner spinnerUnit;
    @BindView(R.id.textView94)
    TextView textView94;
    /**
     * Headline figure for the chosen period; its unit label goes into tvUnit and is set per
     * response type.
     */
    @BindView(R.id.tv_DeptScore)
    TextView tvDeptScore;
    @BindView(R.id.tv_Unit)
    TextView tvUnit;
    /**
     * First comparison pair, against the preceding period. Its titles are rewritten in each
     * response handler according to ischeck.
     */
    @BindView(R.id.tv_BeforeDateTitle)
    TextView tvBeforeDateTitle;
    @BindView(R.id.tv_BeforeDate)
    TextView tvBeforeDate;
    @BindView(R.id.tv_DifferBeforeTitle)
    TextView tvDifferBeforeTitle;
    @BindView(R.id.tv_DifferBefore)
    TextView tvDifferBefore;
    /**
     * Second comparison pair. The handlers show it for the day codes "1" and "2" and hide it for
     * week, month and custom codes.
     */
    @BindView(R.id.tv_BeforeWeekTitle)
    TextView tvBeforeWeekTitle;
    @BindView(R.id.tv_BeforeWeek)
    TextView tvBeforeWeek;
    @BindView(R.id.tv_DifferWeekTitle)
    TextView tvDifferWeekTitle;
    @BindView(R.id.tv_DifferWeek)
    TextView tvDifferWeek;
    /**
     * Clicking this starts RankingActivity for members; tvDeptRank does the same for departments.
     */
    @BindView(R.id.tv_EmployeeRank)
    TextView tvEmployeeRank;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Podium slots for the first three members of userRankings, each with a name and a number.
     */
    @BindView(R.id.tv_one_person)
    TextView tvOnePerson;
    @BindView(R.id.tv_one_person_num)
    TextView tvOnePersonNum;
    @BindView(R.id.iv_one_person)
    ImageView ivOnePerson;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_two_person)
    TextView tvTwoPerson;
    @BindView(R.id.tv_two_person_num)
    TextView tvTwoPersonNum;
    @BindView(R.id.iv_two_person)
    ImageView ivTwoPerson;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_three_person)
    TextView tvThreePerson;
    @BindView(R.id.tv_three_person_num)
    TextView tvThreePersonNum;
    @BindView(R.id.iv_three_person)
    ImageView ivThreePerson;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.tv_DeptRank)
    TextView tvDeptRank;
    /**
     * Department top-three list. Its layout manager and adapter are replaced on every response.
     */
    @BindView(R.id.rv_DeptRank)
    RecyclerView rvDeptRank;
    @BindView(R.id.ll_ranking)
    LinearLayout llRanking;
    // -----------------------无信息界面
    @BindView(R.id.ll_wuxiaoxi)
    LinearLayout llWuxiaoxi;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Anchor view passed to showAtLocation when the date popup opens.
     */
    @BindView(R.id.rl_time_correct)
    RelativeLayout rlTimeCorrect;
    /**
     * Text inside the empty-state block. It is set to the no-ranking message when a response has
     * no departments.
     */
    @BindView(R.id.tv_quxinxi)
    TextView tvQuxinxi;

    /**
     * Captured once in onCreate. The today option, the week and month helpers and the future-date
     * check in showdioalg all read "today" from this instance, so it reflects the moment the
     * activity was created.
     */
    private Calendar cd;
    /**
     * Today's day, month (1-based) and year taken from cd. The today option and the initial range
     * read these fields.
     */
    private int day;
    private int yue;
    private int nian;
    private String dataTime;
    private boolean selectTime = false;
    /**
     * Current period code, "1" to "7". It starts as today, onCreate switches it to yesterday for
     * mileage, the popup options rewrite it, and it is sent as the request type and as the
     * searchtype extra.
     */
    String ischeck = "1";
    /**
     * Popup created by the latest showpopu call. Its listeners and selectShowType dismiss it.
     */
    private PopupWindow mPopWindow;
    /**
     * Created in requestUnit. The three request methods call getService on it, so requestUnit must
     * have run before any of them.
     */
    private RetrofitService restService;
    /**
     * Unit whose figures are shown. It stays 0 until requestUnit's response assigns it, and the
     * ranking intents send it as a string.
     */
    private int mCurrentUnit;
    /**
     * Range bounds as strings. onCreate and the day and month helpers build them by concatenation
     * with no zero padding, while the week helpers use DateWeekUtil.formatDate and the date picker
     * uses yyyy-MM-dd.
     */
    private String mStartDate;  //开始时间
    private String mEndDate;  //结束时间
    /**
     * This default is overwritten from the intent in onCreate. getStringExtra returns null when
     * the extra is absent, and then no type branch in this class matches.
     */
    private String mShowType = EVENT_TYPE; //页面展示数据类型
    /**
     * Adapter for department ranks from both the event and the inventory responses, which share
     * the same bean type.
     */
    private QuickAdapter<statistics_user_rankbean.ReturnDataBean.DeptRankingsBean> mEventDeptRankAdapter;
    private QuickAdapter<statistics_usermile_rankBean.ReturnDataBean.DeptRankingsBean> mMileDeptRankAdapter;
    /**
     * Unit names in spinner order. The list is index-aligned with subUnitList after the own
     * company is put first.
     */
    private ArrayAdapter<String> unitAadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_event);
        // Binding must happen before any access to the @BindView fields, including the title set
        // just below.
        ButterKnife.bind(this);
        // Chooses the screen type. If no branch matches, the title stays as the layout defines it
        // and no data request is made later.
        mShowType = getIntent().getStringExtra(TransfParams.TYPE);  //类型
        if(EVENT_TYPE.equals(mShowType)){
            tvTitle.setText("事件统计");
        }else if(INVENTORY_TYPE.equals(mShowType)){
            tvTitle.setText("盘查统计");
        }else if(MILE_TYPE.equals(mShowType)){
            tvTitle.setText("里程统计");
            // Mileage opens on yesterday, so its code starts at "2" to match the range that
            // setpreviousday writes below.
            ischeck = "2";
        }
        cd = Calendar.getInstance();
        nian = cd.get(Calendar.YEAR);
        // Calendar months are 0-based, so one is added to get the month number that is shown and
        // sent.
        yue = cd.get(Calendar.MONTH) + 1;
        day = cd.get(Calendar.DAY_OF_MONTH);

        if(MILE_TYPE.equals(mShowType)){
            // Writes the previous day into both range fields and the header text.
            setpreviousday(nian,yue,day);
        }else{
            // Other types open on today as a one-day range. There is no zero padding, so month 3
            // and day 7 are joined as year-3-7.
            tvSelectTime.setText(nian + "-" + yue + "-" + day);
            mStartDate = nian + "-" + yue + "-" + day;
            mEndDate = nian + "-" + yue + "-" + day;
        }

        // No statistics request is made here; the first one starts only after the unit list
        // arrives.
        requestUnit();
    }

    @OnClick({R.id.rl_back, R.id.tv_Date, R.id.tv_DeptRank, R.id.tv_EmployeeRank})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.rl_back) {
            finish();
        } else if (i == R.id.tv_Date) {
            showpopu();
        } else if(i == R.id.tv_DeptRank){  //部门排行
            // Both ranking launches pass the same extras apart from type: the period code, the
            // unit id as a string, the screen type, and the range joined with "~".
            Intent intent = new Intent();
            intent.setClass(this, RankingActivity.class);
            intent.putExtra("type", "部门排行");
            intent.putExtra("searchtype", ischeck);
            intent.putExtra("organize", mCurrentUnit+"");
            intent.putExtra("showtype", mShowType);
            intent.putExtra("searchdate", mStartDate + "~" + mEndDate);
            startActivity(intent);
        } else if (i == R.id.tv_EmployeeRank) {  //队员排行
            Intent intent = new Intent();
            intent.setClass(this, RankingActivity.class);
            intent.putExtra("type", "队员排行");
            intent.putExtra("searchtype", ischeck);
            intent.putExtra("organize", mCurrentUnit+"");
            intent.putExtra("showtype", mShowType);
            intent.putExtra("searchdate", mStartDate + "~" + mEndDate);
            startActivity(intent);
        }
    }

    /**
     * 请求单位
     */
    private void requestUnit() {
        // Assigned before subscribing, so the request methods that use this field find it set when
        // the response callback calls them.
        restService = new RetrofitService(Constant.getServerUrl());
        // Own company id. It is used directly when there are no child units, and as the first
        // spinner entry otherwise.
        final int CompanyId = MyApplication.getCompanyId();
        // The network call runs on the io scheduler and the callbacks on the main thread, which
        // the view updates in onNext require.
        restService.getService().getCompanyChildren(CompanyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                               @Override
                               public void onStart() {
                                   super.onStart();
                               }

                               @Override
                               public void onCompleted() {
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // A failure only logs and shows a toast. No unit is chosen and
                                   // no statistics request follows.
                                   LogUtils.e(TAG, e.getMessage());
                                   ToastUtils.showLong(StatisticsEventActivity.this, "网络错误");
                               }

                               @Override
                               public void onNext(String s) {
                                   LogUtils.i(TAG, s);

                                   // The response body is a JSON array of child units, parsed with
                                   // the application's shared Gson into a list.
                                   final List<SubUnitInfo> subUnitList = MyApplication.getGson().fromJson(s, new TypeToken<List<SubUnitInfo>>() {
                                   }.getType());

                                   // With no children the spinner keeps its layout visibility and
                                   // the own company's figures are requested at once.
                                   if (subUnitList.size() == 0) {//没有下级单位时直接请求本单位的数据
                                       mCurrentUnit = CompanyId;
                                       if(EVENT_TYPE.equals(mShowType)){
                                           // ischeck is parsed at call time so the request always
                                           // gets the current period code as an int.
                                           requestEvent(mCurrentUnit, mStartDate, mEndDate, Integer.parseInt(ischeck));
                                       }else if(INVENTORY_TYPE.equals(mShowType)){
                                           requestInventory(mCurrentUnit, mStartDate, mEndDate, Integer.parseInt(ischeck));
                                       }else if (MILE_TYPE.equals(mShowType)) {
                                           requestMile(mCurrentUnit, mStartDate, mEndDate, Integer.parseInt(ischeck));
                                       }
                                       return;
                                   }

                                   spinnerUnit.setVisibility(View.VISIBLE);

                                   List<String> unitList = new ArrayList<>();

                                   // The own company is put at index 0, so spinner position i maps
                                   // to subUnitList index i in the selection listener.
                                   SubUnitInfo selfUnit = new SubUnitInfo();
                                   selfUnit.setName(MyApplication.getCompanyName());
                                   selfUnit.setId(MyApplication.getCompanyId());
                                   subUnitList.add(0, selfUnit);
                                   for (int i = 0; i < subUnitList.size(); i++) {
                                       unitList.add(subUnitList.get(i).getName());
                                   }

                                   // Item layout for the closed spinner, with the platform's
                                   // standard layout for the drop-down rows.
                                   unitAadapter = new ArrayAdapter<String>(StatisticsEventActivity.this, R.layout.item_selected_spinner, unitList);
                                   unitAadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                   spinnerUnit.setAdapter(unitAadapter);
                                   // Android's Spinner normally reports its initial selection of
                                   // position 0 after the adapter is set, which starts the first
                                   // request in this branch. Later picks query again with the
                                   // current range and code.
                                   spinnerUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                       @Override
                                       public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                           // subUnitList is final and captured, so the position
                                           // maps to the same list the names were built from.
                                           mCurrentUnit = subUnitList.get(position).getId();
                                           if(EVENT_TYPE.equals(mShowType)){
                                               requestEvent(mCurrentUnit, mStartDate, mEndDate, Integer.parseInt(ischeck));
                                           }else if(INVENTORY_TYPE.equals(mShowType)){
                                               requestInventory(mCurrentUnit, mStartDate, mEndDate, Integer.parseInt(ischeck));
                                           }else if (MILE_TYPE.equals(mShowType)) {
                                               requestMile(mCurrentUnit, mStartDate, mEndDate, Integer.parseInt(ischeck));
                                           }
                                       }

                                       @Override
                                       public void onNothingSelected(AdapterView<?> parent) {

                                       }
                                   });
                               }
                           }
                );
    }

    /**
     * 请求行程统计数据
     * 如果没有数据，界面也需要进行展示
     */
    private void requestMile(int CompanyId, String Start, String End, int type) {
        // The stored user id string is parsed to an int. A non-numeric value throws
        // NumberFormatException here, before any request is sent.
        final int userId = Integer.parseInt(MyApplication.getUserIdString());
        // The server is asked for the top three. The department list is also cut to three below,
        // to match the three medal images.
        final int takes = 3; //取前三名
        restService.getService().getMileage(CompanyId, Start, End, userId, takes, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                               @Override
                               public void onStart() {
                                   super.onStart();
                               }

                               @Override
                               public void onCompleted() {
                               }

                               @Override
                               public void onError(Throwable e) {
                                   LogUtils.e(TAG, e.getMessage());
                                   ToastUtils.showLong(StatisticsEventActivity.this, "网络错误");
                               }

                               @Override
                               public void onNext(String response) {
                                   LogUtils.i(TAG, response);
                                   // The mileage response is parsed with its own bean. Every
                                   // mileage value is divided by 1000 before display, under the
                                   // kilometre label set below.
                                   statistics_usermile_rankBean bean = MyApplication.getGson().fromJson(response, statistics_usermile_rankBean.class);
                                   // The "#" pattern prints no fraction digits and rounds
                                   // half-even: 2.5 shows "2" and 3.5 shows "4".
                                   DecimalFormat df = new DecimalFormat("#");
                                   // The cast truncates, so comparisons use whole units, while the
                                   // headline uses the rounded text. For example, 3600 gives 3
                                   // here but "4" on screen.
                                   int nTodayNum = (int) (bean.getReturnData().getResult1()/1000.0);
                                   tvDeptScore.setText(df.format(bean.getReturnData().getResult1() / 1000.0) + "");
                                   tvUnit.setText("单位(公里)");
                                   // Period titles. Day codes show both comparison pairs, while
                                   // week, month and custom codes hide the second pair. This
                                   // handler matches the codes "1", "2", "3", "5" and "7".
                                   if ("1".equals(ischeck) || "2".equals(ischeck)) {  //今日、昨日
                                       tvBeforeDateTitle.setText("前一日");
                                       tvDifferBeforeTitle.setText("比前一日");
                                       tvBeforeWeekTitle.setVisibility(View.VISIBLE);
                                       tvBeforeWeek.setVisibility(View.VISIBLE);
                                       tvDifferWeek.setVisibility(View.VISIBLE);
                                       tvDifferWeekTitle.setVisibility(View.VISIBLE);
                                   } else if ("3".equals(ischeck)) {  // 本周
                                       tvBeforeDateTitle.setText("前一周");
                                       tvDifferBeforeTitle.setText("比前一周");
                                       tvBeforeWeekTitle.setVisibility(View.GONE);
                                       tvBeforeWeek.setVisibility(View.GONE);
                                       tvDifferWeek.setVisibility(View.GONE);
                                       tvDifferWeekTitle.setVisibility(View.GONE);
                                   } else if ("5".equals(ischeck)) {  // 本月
                                       tvBeforeDateTitle.setText("前一月");
                                       tvDifferBeforeTitle.setText("比前一月");
                                       tvBeforeWeekTitle.setVisibility(View.GONE);
                                       tvBeforeWeek.setVisibility(View.GONE);
                                       tvDifferWeek.setVisibility(View.GONE);
                                       tvDifferWeekTitle.setVisibility(View.GONE);
                                   } else if ("7".equals(ischeck)) {
                                       tvBeforeDateTitle.setText("前一期");
                                       tvDifferBeforeTitle.setText("比前一期");
                                       tvBeforeWeekTitle.setVisibility(View.GONE);
                                       tvBeforeWeek.setVisibility(View.GONE);
                                       tvDifferWeek.setVisibility(View.GONE);
                                       tvDifferWeekTitle.setVisibility(View.GONE);
                                   }
                                   // The previous-period figure is truncated the same way as the
                                   // headline before it is compared.
                                   int nYesterDayNum = (int)(bean.getReturnData().getResult2()/1000.0);
                                   tvBeforeDate.setText(nYesterDayNum+"");
                                   // Percentage text. Both zero gives the flat text; a current
                                   // zero with a positive previous value gives "-100%"; a previous
                                   // zero appends "00%" to the current value, so 3 becomes
                                   // "+300%". Otherwise integer division applies: previous 5 and
                                   // current 3 give (5-3)*100/5 = 40, shown as "-40%".
                                   if(nTodayNum == 0 && nYesterDayNum == 0){
                                       tvDifferBefore.setText("持平");
                                   }else if(nTodayNum == 0 && nYesterDayNum > 0){
                                       tvDifferBefore.setText("-100%");
                                   }else if(nTodayNum >0 && nYesterDayNum == 0){
                                       tvDifferBefore.setText("+"+nTodayNum+"00%");
                                   }else if(nYesterDayNum > nTodayNum){
                                       tvDifferBefore.setText("-"+df.format((nYesterDayNum - nTodayNum)*100/nYesterDayNum)+"%");
                                   }else{
                                       // Reached only when both values are nonzero and the current
                                       // one is at least as large. Equal values show "+0%";
                                       // current 7 and previous 4 give 300/4 = 75, shown as
                                       // "+75%".
                                       tvDifferBefore.setText("+"+df.format((nTodayNum - nYesterDayNum)*100/nYesterDayNum)+"%");
                                   }
                                   // Third figure, compared with the current value by the same
                                   // rules. It is filled even when the period code hides its
                                   // views.
                                   int nPreWeekNum = (int)(bean.getReturnData().getResult3()/1000.0);
                                   tvBeforeWeek.setText(nPreWeekNum+"");
                                   if(nTodayNum == 0 && nPreWeekNum == 0){
                                       tvDifferWeek.setText("持平");
                                   }else if(nTodayNum==0 && nPreWeekNum > 0){
                                       tvDifferWeek.setText("-100%");
                                   }else if(nTodayNum >0 && nPreWeekNum ==0){
                                       tvDifferWeek.setText("+"+nTodayNum+"00%");
                                   }else if(nPreWeekNum > nTodayNum){
                                       tvDifferWeek.setText("-"+df.format((nPreWeekNum-nTodayNum)*100/nPreWeekNum)+"%");
                                   }else{
                                       tvDifferWeek.setText("+"+df.format((nTodayNum-nPreWeekNum)*100/nPreWeekNum)+"%");
                                   }
                                   // userRankings fills the three podium slots. An empty list
                                   // resets all three to the placeholder text with no number.
                                   List<statistics_usermile_rankBean.ReturnDataBean.UserRankingsBean> list = bean.getReturnData().getUserRankings();
                                   if (list.size() == 0) {
                                       tvOnePerson.setText("虚位以待");
                                       tvOnePersonNum.setText("");
                                       tvTwoPerson.setText("虚位以待");
                                       tvTwoPersonNum.setText("");
                                       tvThreePerson.setText("虚位以待");
                                       tvThreePersonNum.setText("");
                                   }
                                   // For mileage, a listed member with zero mileage is shown as
                                   // the placeholder instead of by name.
                                   if (list.size() >= 1) {
                                       if(list.get(0).getMileages() > 0.0){
                                           tvOnePerson.setText(list.get(0).getName());
                                           tvOnePersonNum.setText(df.format(list.get(0).getMileages()/1000.0) + "");
                                       }else{
                                           tvOnePerson.setText("虚位以待");
                                           tvOnePersonNum.setText("");
                                       }
                                   }

                                   if (list.size() >= 2) {
                                       if(list.get(1).getMileages() > 0.0){
                                           tvTwoPerson.setText(list.get(1).getName());
                                           tvTwoPersonNum.setText(df.format(list.get(1).getMileages()/1000.0) + "");
                                       }else{
                                           tvTwoPerson.setText("虚位以待");
                                           tvTwoPersonNum.setText("");
                                       }
                                   }

                                   if (list.size() >= 3) {
                                       if(list.get(2).getMileages() > 0.0){
                                           tvThreePerson.setText(list.get(2).getName());
                                           tvThreePersonNum.setText(df.format(list.get(2).getMileages()/1000.0) + "");
                                       }else{
                                           tvThreePerson.setText("虚位以待");
                                           tvThreePersonNum.setText("");
                                       }
                                   }

                                   // Only the first three departments are kept, one for each medal
                                   // image in the binder below.
                                   List<statistics_usermile_rankBean.ReturnDataBean.DeptRankingsBean> listDept = new ArrayList<>();
                                   if (bean.getReturnData().getDeptRankings().size() > 3) {
                                       for (int i = 0; i < 3; i++) {
                                           listDept.add(bean.getReturnData().getDeptRankings().get(i));
                                       }
                                   } else {
                                       listDept.addAll(bean.getReturnData().getDeptRankings());
                                   }
                                   // An empty list shows the no-ranking block with a top margin of
                                   // 70 pixels, because LayoutParams margins are in pixels.
                                   // Otherwise the block is hidden.
                                   if (listDept.size() == 0) {
                                       llWuxiaoxi.setVisibility(View.VISIBLE);
                                       LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llWuxiaoxi.getLayoutParams();
                                       lp.topMargin = 70;
                                       llWuxiaoxi.setLayoutParams(lp);
                                       tvQuxinxi.setText("暂无排行");
                                   } else {
                                       llWuxiaoxi.setVisibility(View.GONE);
                                   }

                                   // A new layout manager and adapter are built on each response
                                   // instead of updating the previous ones.
                                   LinearLayoutManager manager = new LinearLayoutManager(StatisticsEventActivity.this);
                                   rvDeptRank.setLayoutManager(manager);
                                   mMileDeptRankAdapter = new QuickAdapter<statistics_usermile_rankBean.ReturnDataBean.DeptRankingsBean>(listDept) {
                                       @Override
                                       public int getLayoutId(int viewType) {
                                           return R.layout.item_statistics_dept_rank_top;
                                       }

                                       @Override
                                       public void convert(VH holder, statistics_usermile_rankBean.ReturnDataBean.DeptRankingsBean data, int position) {
                                           ImageView iv = (ImageView) holder.getView(R.id.iv_RankId);
                                           // Positions 0 to 2 get the first, second and third
                                           // place images. The list given to the adapter never
                                           // holds more than three items.
                                           if (position == 0) {
                                               iv.setImageResource(R.drawable.diyi);
                                           } else if (position == 1) {
                                               iv.setImageResource(R.drawable.dier);
                                           } else if (position == 2) {
                                               iv.setImageResource(R.drawable.disan);
                                           }
                                           holder.setText(R.id.tv_DeptName, data.getName());
                                           // Department mileage uses the same divide-by-1000 and
                                           // half-even rounding as the headline.
                                           holder.setText(R.id.tv_DeptScore,df.format(data.getMileages()/1000.0) + "");
                                       }
                                   };
                                   rvDeptRank.setAdapter(mMileDeptRankAdapter);
                               }
                           }
                );
    }
    /**
     * 请求事件统计页面数据
     * 如果没有数据，界面也需要进行展示
     */
    private void requestEvent(int CompanyId, String Start, String End, int type) {
        // Same parsing rule for the user id as in requestMile, and the same top-three request
        // size.
        final int userId = Integer.parseInt(MyApplication.getUserIdString());
        final int takes = 3; //取前三名
        restService.getService().getEventReport(CompanyId, Start, End, userId, takes, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                               @Override
                               public void onStart() {
                                   super.onStart();
                               }

                               @Override
                               public void onCompleted() {
                               }

                               @Override
                               public void onError(Throwable e) {
                                   LogUtils.e(TAG, e.getMessage());
                                   ToastUtils.showLong(StatisticsEventActivity.this, "网络错误");
                               }

                               @Override
                               public void onNext(String response) {
                                   LogUtils.i(TAG, response);
                                   // Event and inventory responses use statistics_user_rankbean.
                                   // Their counts are ints, so no unit conversion or truncation is
                                   // involved.
                                   statistics_user_rankbean bean = MyApplication.getGson().fromJson(response, statistics_user_rankbean.class);
                                   DecimalFormat df = new DecimalFormat("#");
                                   int nTodayNum = bean.getReturnData().getResult1();
                                   tvDeptScore.setText(nTodayNum + "");
                                   tvUnit.setText("单位(件)");
                                   // This handler also matches "4" and "6", so last week and last
                                   // month get the week and month titles here.
                                   if ("1".equals(ischeck) || "2".equals(ischeck)) {  //今日、昨日
                                       tvBeforeDateTitle.setText("前一日");
                                       tvDifferBeforeTitle.setText("比前一日");
                                       tvBeforeWeekTitle.setVisibility(View.VISIBLE);
                                       tvBeforeWeek.setVisibility(View.VISIBLE);
                                       tvDifferWeek.setVisibility(View.VISIBLE);
                                       tvDifferWeekTitle.setVisibility(View.VISIBLE);
                                   } else if ("3".equals(ischeck) || "4".equals(ischeck)) {  // 本周、上周
                                       tvBeforeDateTitle.setText("前一周");
                                       tvDifferBeforeTitle.setText("比前一周");
                                       tvBeforeWeekTitle.setVisibility(View.GONE);
                                       tvBeforeWeek.setVisibility(View.GONE);
                                       tvDifferWeek.setVisibility(View.GONE);
                                       tvDifferWeekTitle.setVisibility(View.GONE);
                                   } else if ("5".equals(ischeck) || "6".equals(ischeck)) {  // 本月、上月
                                       tvBeforeDateTitle.setText("前一月");
                                       tvDifferBeforeTitle.setText("比前一月");
                                       tvBeforeWeekTitle.setVisibility(View.GONE);
                                       tvBeforeWeek.setVisibility(View.GONE);
                                       tvDifferWeek.setVisibility(View.GONE);
                                       tvDifferWeekTitle.setVisibility(View.GONE);
                                   } else if ("7".equals(ischeck)) {
                                       tvBeforeDateTitle.setText("前一期");
                                       tvDifferBeforeTitle.setText("比前一期");
                                       tvBeforeWeekTitle.setVisibility(View.GONE);
                                       tvBeforeWeek.setVisibility(View.GONE);
                                       tvDifferWeek.setVisibility(View.GONE);
                                       tvDifferWeekTitle.setVisibility(View.GONE);
                                   }
                                   int nYesterDayNum = bean.getReturnData().getResult2();
                                   tvBeforeDate.setText(nYesterDayNum+"");
                                   if(nTodayNum == 0 && nYesterDayNum == 0){
                                       tvDifferBefore.setText("持平");
                                   }else if(nTodayNum == 0 && nYesterDayNum > 0){
                                       tvDifferBefore.setText("-100%");
                                   }else if(nTodayNum >0 && nYesterDayNum == 0){
                                       // Current 3 against a previous 0 is shown as "+300%" by
                                       // appending "00" to the count.
                                       tvDifferBefore.setText("+"+nTodayNum+"00%");
                                   }else if(nYesterDayNum > nTodayNum){
                                       // Both counts are nonzero here, so the divisor cannot be 0.
                                       // Previous 8 and current 6 give 200/8 = 25, shown as
                                       // "-25%".
                                       tvDifferBefore.setText("-"+df.format((nYesterDayNum - nTodayNum)*100/nYesterDayNum)+"%");
                                   }else{
                                       tvDifferBefore.setText("+"+df.format((nTodayNum - nYesterDayNum)*100/nYesterDayNum)+"%");
                                   }
                                   int nPreWeekNum = bean.getReturnData().getResult3();
                                   tvBeforeWeek.setText(nPreWeekNum+"");
                                   if(nTodayNum == 0 && nPreWeekNum == 0){
                                       tvDifferWeek.setText("持平");
                                   }else if(nTodayNum==0 && nPreWeekNum > 0){
                                       tvDifferWeek.setText("-100%");
                                   }else if(nTodayNum >0 && nPreWeekNum ==0){
                                       tvDifferWeek.setText("+"+nTodayNum+"00%");
                                   }else if(nPreWeekNum > nTodayNum){
                                       tvDifferWeek.setText("-"+df.format((nPreWeekNum-nTodayNum)*100/nPreWeekNum)+"%");
                                   }else{
                                       tvDifferWeek.setText("+"+df.format((nTodayNum-nPreWeekNum)*100/nPreWeekNum)+"%");
                                   }
                                   // Member ranks for events are shown by name and count. Unlike
                                   // the mileage path, there is no check for a zero value.
                                   List<statistics_user_rankbean.ReturnDataBean.UserRankingsBean> list = bean.getReturnData().getUserRankings();
                                   if (list.size() == 0) {
                                       tvOnePerson.setText("虚位以待");
                                       tvOnePersonNum.setText("");
                                       tvTwoPerson.setText("虚位以待");
                                       tvTwoPersonNum.setText("");
                                       tvThreePerson.setText("虚位以待");
                                       tvThreePersonNum.setText("");
                                   }
                                   if (list.size() >= 1) {
                                       tvOnePerson.setText(list.get(0).getName());
                                       tvOnePersonNum.setText(list.get(0).getCount() + "");
                                   }

                                   if (list.size() >= 2) {
                                       tvTwoPerson.setText(list.get(1).getName());
                                       tvTwoPersonNum.setText(list.get(1).getCount() + "");
                                   }

                                   if (list.size() >= 3) {
                                       tvThreePerson.setText(list.get(2).getName());
                                       tvThreePersonNum.setText(list.get(2).getCount() + "");
                                   }

                                   // As in the mileage path, the first three departments at most
                                   // are kept, and an empty list shows the no-ranking block.
                                   List<statistics_user_rankbean.ReturnDataBean.DeptRankingsBean> listDept = new ArrayList<>();
                                   if (bean.getReturnData().getDeptRankings().size() > 3) {
                                       for (int i = 0; i < 3; i++) {
                                           listDept.add(bean.getReturnData().getDeptRankings().get(i));
                                       }
                                   } else {
                                       listDept.addAll(bean.getReturnData().getDeptRankings());
                                   }
                                   if (listDept.size() == 0) {
                                       llWuxiaoxi.setVisibility(View.VISIBLE);
                                       tvQuxinxi.setText("暂无排行");
                                       LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llWuxiaoxi.getLayoutParams();
                                       lp.topMargin = 70;
                                       llWuxiaoxi.setLayoutParams(lp);
                                   } else {
                                       llWuxiaoxi.setVisibility(View.GONE);
                                   }

                                   LinearLayoutManager manager = new LinearLayoutManager(StatisticsEventActivity.this);
                                   rvDeptRank.setLayoutManager(manager);
                                   // Stored in the field shared with the inventory path, since
                                   // both bind the same bean type.
                                   mEventDeptRankAdapter = new QuickAdapter<statistics_user_rankbean.ReturnDataBean.DeptRankingsBean>(listDept) {
                                       @Override
                                       public int getLayoutId(int viewType) {
                                           return R.layout.item_statistics_dept_rank_top;
                                       }

                                       @Override
                                       public void convert(VH holder, statistics_user_rankbean.ReturnDataBean.DeptRankingsBean data, int position) {
                                           ImageView iv = (ImageView) holder.getView(R.id.iv_RankId);
                                           if (position == 0) {
                                               iv.setImageResource(R.drawable.diyi);
                                           } else if (position == 1) {
                                               iv.setImageResource(R.drawable.dier);
                                           } else if (position == 2) {
                                               iv.setImageResource(R.drawable.disan);
                                           }
                                           holder.setText(R.id.tv_DeptName, data.getName());
                                           // Department counts are shown as plain integers, with
                                           // no formatting.
                                           holder.setText(R.id.tv_DeptScore, data.getCount() + "");
                                       }
                                   };
                                   rvDeptRank.setAdapter(mEventDeptRankAdapter);
                               }
                           }
                );
    }

    /**
     * 请求盘查统计页面数据
     * 如果没有数据，界面也需要进行展示
     */
    private void requestInventory(int CompanyId, String Start, String End, int type) {
        // Same user id parsing and top-three request size as the other two report methods; only
        // the endpoint differs.
        final int userId = Integer.parseInt(MyApplication.getUserIdString());
        final int takes = 3; //取前三名
        restService.getService().getInventoryReport(CompanyId, Start, End, userId, takes, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                               @Override
                               public void onStart() {
                                   super.onStart();
                               }

                               @Override
                               public void onCompleted() {
                               }

                               @Override
                               public void onError(Throwable e) {
                                   LogUtils.e(TAG, e.getMessage());
                                   ToastUtils.showLong(StatisticsEventActivity.this, "网络错误");
                               }

                               @Override
                               public void onNext(String response) {
                                   LogUtils.i(TAG, response);
                                   // Parsed into the same bean as event statistics, so the rest of
                                   // the handler mirrors requestEvent.
                                   statistics_user_rankbean bean = MyApplication.getGson().fromJson(response, statistics_user_rankbean.class);
                                   DecimalFormat df = new DecimalFormat("#");
                                   int nTodayNum = bean.getReturnData().getResult1();
                                   tvDeptScore.setText(nTodayNum + "");
                                   tvUnit.setText("单位(件)");
                                   // Like the mileage path, this handler matches "1", "2", "3",
                                   // "5" and "7" when setting comparison titles.
                                   if ("1".equals(ischeck) || "2".equals(ischeck)) {  //今日、昨日
                                       tvBeforeDateTitle.setText("前一日");
                                       tvDifferBeforeTitle.setText("比前一日");
                                       tvBeforeWeekTitle.setVisibility(View.VISIBLE);
                                       tvBeforeWeek.setVisibility(View.VISIBLE);
                                       tvDifferWeek.setVisibility(View.VISIBLE);
                                       tvDifferWeekTitle.setVisibility(View.VISIBLE);
                                   } else if ("3".equals(ischeck)) {  // 本周
                                       tvBeforeDateTitle.setText("前一周");
                                       tvDifferBeforeTitle.setText("比前一周");
                                       tvBeforeWeekTitle.setVisibility(View.GONE);
                                       tvBeforeWeek.setVisibility(View.GONE);
                                       tvDifferWeek.setVisibility(View.GONE);
                                       tvDifferWeekTitle.setVisibility(View.GONE);
                                   } else if ("5".equals(ischeck)) {  // 本月
                                       tvBeforeDateTitle.setText("前一月");
                                       tvDifferBeforeTitle.setText("比前一月");
                                       tvBeforeWeekTitle.setVisibility(View.GONE);
                                       tvBeforeWeek.setVisibility(View.GONE);
                                       tvDifferWeek.setVisibility(View.GONE);
                                       tvDifferWeekTitle.setVisibility(View.GONE);
                                   } else if ("7".equals(ischeck)) {
                                       tvBeforeDateTitle.setText("前一期");
                                       tvDifferBeforeTitle.setText("比前一期");
                                       tvBeforeWeekTitle.setVisibility(View.GONE);
                                       tvBeforeWeek.setVisibility(View.GONE);
                                       tvDifferWeek.setVisibility(View.GONE);
                                       tvDifferWeekTitle.setVisibility(View.GONE);
                                   }
                                   int nYesterDayNum = bean.getReturnData().getResult2();
                                   tvBeforeDate.setText(nYesterDayNum+"");
                                   if(nTodayNum == 0 && nYesterDayNum == 0){
                                       tvDifferBefore.setText("持平");
                                   }else if(nTodayNum == 0 && nYesterDayNum > 0){
                                       tvDifferBefore.setText("-100%");
                                   }else if(nTodayNum >0 && nYesterDayNum == 0){
                                       // Current 2 against a previous 0 gives "+200%".
                                       tvDifferBefore.setText("+"+nTodayNum+"00%");
                                   }else if(nYesterDayNum > nTodayNum){
                                       tvDifferBefore.setText("-"+df.format((nYesterDayNum - nTodayNum)*100/nYesterDayNum)+"%");
                                   }else{
                                       tvDifferBefore.setText("+"+df.format((nTodayNum - nYesterDayNum)*100/nYesterDayNum)+"%");
                                   }
                                   int nPreWeekNum = bean.getReturnData().getResult3();
                                   tvBeforeWeek.setText(nPreWeekNum+"");
                                   if(nTodayNum == 0 && nPreWeekNum == 0){
                                       tvDifferWeek.setText("持平");
                                   }else if(nTodayNum==0 && nPreWeekNum > 0){
                                       tvDifferWeek.setText("-100%");
                                   }else if(nTodayNum >0 && nPreWeekNum ==0){
                                       tvDifferWeek.setText("+"+nTodayNum+"00%");
                                   }else if(nPreWeekNum > nTodayNum){
                                       tvDifferWeek.setText("-"+df.format((nPreWeekNum-nTodayNum)*100/nPreWeekNum)+"%");
                                   }else{
                                       tvDifferWeek.setText("+"+df.format((nTodayNum-nPreWeekNum)*100/nPreWeekNum)+"%");
                                   }
                                   // Member podium filled by name and count, with the empty list
                                   // resetting all three slots to the placeholder.
                                   List<statistics_user_rankbean.ReturnDataBean.UserRankingsBean> list = bean.getReturnData().getUserRankings();
                                   if (list.size() == 0) {
                                       tvOnePerson.setText("虚位以待");
                                       tvOnePersonNum.setText("");
                                       tvTwoPerson.setText("虚位以待");
                                       tvTwoPersonNum.setText("");
                                       tvThreePerson.setText("虚位以待");
                                       tvThreePersonNum.setText("");
                                   }
                                   if (list.size() >= 1) {
                                       tvOnePerson.setText(list.get(0).getName());
                                       tvOnePersonNum.setText(list.get(0).getCount() + "");
                                   }

                                   if (list.size() >= 2) {
                                       tvTwoPerson.setText(list.get(1).getName());
                                       tvTwoPersonNum.setText(list.get(1).getCount() + "");
                                   }

                                   if (list.size() >= 3) {
                                       tvThreePerson.setText(list.get(2).getName());
                                       tvThreePersonNum.setText(list.get(2).getCount() + "");
                                   }

                                   // At most three departments are kept, matching the three medal
                                   // images in the binder.
                                   List<statistics_user_rankbean.ReturnDataBean.DeptRankingsBean> listDept = new ArrayList<>();
                                   if (bean.getReturnData().getDeptRankings().size() > 3) {
                                       for (int i = 0; i < 3; i++) {
                                           listDept.add(bean.getReturnData().getDeptRankings().get(i));
                                       }
                                   } else {
                                       listDept.addAll(bean.getReturnData().getDeptRankings());
                                   }
                                   if (listDept.size() == 0) {
                                       llWuxiaoxi.setVisibility(View.VISIBLE);
                                       tvQuxinxi.setText("暂无排行");
                                       LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llWuxiaoxi.getLayoutParams();
                                       lp.topMargin = 70;
                                       llWuxiaoxi.setLayoutParams(lp);
                                   } else {
                                       llWuxiaoxi.setVisibility(View.GONE);
                                   }

                                   LinearLayoutManager manager = new LinearLayoutManager(StatisticsEventActivity.this);
                                   rvDeptRank.setLayoutManager(manager);
                                   // Shares the event adapter field because both paths bind the
                                   // same department bean.
                                   mEventDeptRankAdapter = new QuickAdapter<statistics_user_rankbean.ReturnDataBean.DeptRankingsBean>(listDept) {
                                       @Override
                                       public int getLayoutId(int viewType) {
                                           return R.layout.item_statistics_dept_rank_top;
                                       }

                                       @Override
                                       public void convert(VH holder, statistics_user_rankbean.ReturnDataBean.DeptRankingsBean data, int position) {
                                           ImageView iv = (ImageView) holder.getView(R.id.iv_RankId);
                                           if (position == 0) {
                                               iv.setImageResource(R.drawable.diyi);
                                           } else if (position == 1) {
                                               iv.setImageResource(R.drawable.dier);
                                           } else if (position == 2) {
                                               iv.setImageResource(R.drawable.disan);
                                           }
                                           holder.setText(R.id.tv_DeptName, data.getName());
                                           holder.setText(R.id.tv_DeptScore, data.getCount() + "");
                                       }
                                   };
                                   rvDeptRank.setAdapter(mEventDeptRankAdapter);
                               }
                           }
                );
    }

    //----------------------------------------------------------------
    // 下列所有方法都是时间选择方法
    //----------------------------------------------------------------
    private void showpopu() {

        // The popup is inflated anew on every open, so no view state carries over. Its initial
        // state comes only from ischeck, mStartDate and mEndDate.
        View v = View.inflate(this, R.layout.dialog_statistics_selectdate, null);
        // -1 is MATCH_PARENT for both width and height, so the popup covers the screen; true makes
        // it focusable.
        mPopWindow = new PopupWindow(v, -1, -1, true);

        LinearLayout allLLDe = (LinearLayout) v.findViewById(R.id.all_ll_de);
        MultiLineRadioGroup multilineRg = (MultiLineRadioGroup) v.findViewById(R.id.multilineRg);
        LinearLayout rlBgDe = (LinearLayout) v.findViewById(R.id.rl_bg_de);
        LinearLayout llDialog = (LinearLayout) v.findViewById(R.id.ll_dialog);
        TextView btn_time = v.findViewById(R.id.job_zdy_type);
        TextView tvsttime = v.findViewById(R.id.statr_time);
        TextView tvend = v.findViewById(R.id.end_time);
        // Container for the custom-range section. zdy_time_lly holds the two date fields, and
        // btn_time expands them.
        LinearLayout llzidingyi = v.findViewById(R.id.pancha11111);
        LinearLayout zdy_time_lly = v.findViewById(R.id.zdy_lly);

        RadioButton benyue = v.findViewById(R.id.onyue);
        RadioButton shangyue = v.findViewById(R.id.upyue);
        RadioButton shangzhou = v.findViewById(R.id.up_week);
        RadioButton jinri = v.findViewById(R.id.radioButtonday);
        RadioButton zuori = v.findViewById(R.id.radioButtonoldday);
        RadioButton benzhou = v.findViewById(R.id.one_week);

        // Pre-checks the option for the current code. This runs before the checked-change listener
        // is attached, so it does not start a request.
        if ("1".equals(ischeck)) {
            jinri.setChecked(true);
            llzidingyi.setVisibility(View.GONE);
        } else if ("2".equals(ischeck)) {
            llzidingyi.setVisibility(View.GONE);
            zuori.setChecked(true);
        } else if ("3".equals(ischeck)) {
            llzidingyi.setVisibility(View.GONE);
            benzhou.setChecked(true);
        } else if ("4".equals(ischeck)) {
            llzidingyi.setVisibility(View.GONE);
            shangzhou.setChecked(true);
        } else if ("5".equals(ischeck)) {
            llzidingyi.setVisibility(View.GONE);
            benyue.setChecked(true);
        } else if ("6".equals(ischeck)) {
            llzidingyi.setVisibility(View.GONE);
            shangyue.setChecked(true);
        } else if ("7".equals(ischeck)) {
            // A custom range reopens with its dates filled in and the date fields already
            // expanded.
            tvsttime.setText(mStartDate);
            tvend.setText(mEndDate);
            llzidingyi.setVisibility(View.VISIBLE);
            zdy_time_lly.setVisibility(View.VISIBLE);
            btn_time.setVisibility(View.GONE);
        }

        // A tap on the outer area closes the popup without changing the range, and puts the
        // header's normal arrow icon back.
        allLLDe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                selectTime = false;
                Drawable drawable = getResources().getDrawable(R.drawable.list_normal_icon1);
                // setCompoundDrawables draws with the drawable's current bounds, so the bounds are
                // set from its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSelectTime.setCompoundDrawables(null, null, drawable, null);
            }
        });
        // 点击弹窗内容区域不关闭弹窗
        llDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The background layer behaves like the outer area: it dismisses and resets the icon.
        rlBgDe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                selectTime = false;
                Drawable drawable = getResources().getDrawable(R.drawable.list_normal_icon1);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSelectTime.setCompoundDrawables(null, null, drawable, null);
            }
        });
        // Expands the custom-range fields and hides the button that opened them.
        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llzidingyi.setVisibility(View.VISIBLE);
                zdy_time_lly.setVisibility(View.VISIBLE);
                btn_time.setVisibility(View.GONE);
            }
        });
        // Each date field opens the picker with itself as the target. The stype argument "1" or
        // "2" marks start or end.
        tvsttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdioalg("1", tvsttime);
            }
        });
        tvend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdioalg("2", tvend);
            }
        });
        // Cancel closes the popup and leaves ischeck and the range as they were.
        v.findViewById(R.id.job_qx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                selectTime = false;
                Drawable drawable = getResources().getDrawable(R.drawable.list_normal_icon1);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSelectTime.setCompoundDrawables(null, null, drawable, null);
            }
        });

        // Confirm accepts the custom range only when both fields differ from the placeholder text.
        // showdioalg also writes that text back when it rejects a future date.
        v.findViewById(R.id.job_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvsttime.getText().toString().equals("点击选择日期") || tvend.getText().toString().equals("点击选择日期")) {
                    ShowToast.show(StatisticsEventActivity.this, "请点击选择时间");
                } else {
                    // The custom code is set before selectShowType, so the request and any ranking
                    // intent carry type 7.
                    ischeck = "7";
                    selectTime = false;
                    // The range is taken exactly as the picker formatted it, yyyy-MM-dd, and the
                    // header shows it joined with "~".
                    mStartDate = tvsttime.getText().toString();
                    mEndDate = tvend.getText().toString();
                    tvSelectTime.setText(mStartDate + "~" + mEndDate);
                    selectShowType();
                }
            }
        });

        multilineRg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
                // Each option sets ischeck, writes the range and header through a helper or
                // directly, then selectShowType requests the data and dismisses the popup.
                switch (checkedId) {
                    case R.id.radioButtonday://今日
                        ischeck = "1";
                        llzidingyi.setVisibility(View.GONE);
                        // Today uses the date fields captured in onCreate, as a one-day range.
                        tvSelectTime.setText("今日 (" + nian + "-" + yue + "-" + day + ")");
                        mEndDate = mStartDate = nian + "-" + yue + "-" +day;
                        selectShowType();
                        selectTime = false;
                        break;
                    case R.id.one_week: {//本周
                        ischeck = "3";
                        llzidingyi.setVisibility(View.GONE);
                        // These locals shadow the fields but read the same cd, so they hold the
                        // same values.
                        int nian = cd.get(Calendar.YEAR);
                        int yue = cd.get(Calendar.MONTH) + 1;
                        int day = cd.get(Calendar.DAY_OF_MONTH);
                        getweek(nian, yue, day);
                        selectShowType();
                        selectTime = false;
                        break;
                    }
                    case R.id.radioButtonoldday://昨日
                        ischeck = "2";
                        llzidingyi.setVisibility(View.GONE);
                        // Writes the previous day into both range fields and the header.
                        setpreviousday(nian, yue, day);

                        Drawable drawable = getResources().getDrawable(R.drawable.list_normal_icon1);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvSelectTime.setCompoundDrawables(null, null, drawable, null);
                        // This branch closes the popup itself before selectShowType runs.
                        mPopWindow.dismiss();
                        selectShowType();
                        selectTime = false;
                        break;
                    case R.id.upyue:
                        ischeck = "6";//上月
                        llzidingyi.setVisibility(View.GONE);
                        // Month values are read from cd again; getpreviousyue handles the wrap
                        // from month 1 to month 12 of the previous year.
                        int yuenian = cd.get(Calendar.YEAR);
                        int yueyue = cd.get(Calendar.MONTH) + 1;
                        int yueday = cd.get(Calendar.DAY_OF_MONTH);
                        getpreviousyue(yuenian, yueyue, yueday);
                        selectShowType();
                        selectTime = false;
                        break;
                    case R.id.up_week://上周

                        ischeck = "4";
                        llzidingyi.setVisibility(View.GONE);
                        int upnian = cd.get(Calendar.YEAR);
                        int upyue = cd.get(Calendar.MONTH) + 1;
                        int upday = cd.get(Calendar.DAY_OF_MONTH);
                        // getpreviousweek steps back seven days and then asks DateWeekUtil for
                        // that date's week.
                        getpreviousweek(upnian, upyue, upday);
                        selectShowType();
                        selectTime = false;
                        break;
                    case R.id.onyue://本月
                        ischeck = "5";
                        llzidingyi.setVisibility(View.GONE);
                        int onyuenian = cd.get(Calendar.YEAR);
                        int onyueyue = cd.get(Calendar.MONTH) + 1;
                        // The current month runs from day 1 to its last day; for month 2,
                        // getMaxDayByYearMonth returns 28 or 29.
                        mStartDate = onyuenian + "-" + onyueyue + "-" + "1";
                        mEndDate = onyuenian + "-" + onyueyue + "-" + getMaxDayByYearMonth(onyuenian,onyueyue);
                        tvSelectTime.setText("本月 (" + mStartDate + "~" + mEndDate + ")");
                        selectShowType();
                        selectTime = false;
                        break;
                }
            }
        });


        // Gravity 0 with zero offsets places the full-size popup at the window's origin over the
        // anchor's window.
        mPopWindow.showAtLocation(rlTimeCorrect, 0, 0, 0);
        // Sets the window's alpha back to fully opaque whenever the popup closes, whichever path
        // closed it.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp1 = getWindow().getAttributes();
                lp1.alpha = 1f;
                getWindow().setAttributes(lp1);
            }
        });
    }
    /**
     * Runs the request for the current screen type again with the current unit, range and period
     * code, then resets the header arrow and closes the popup. Every popup path that applies a new
     * range ends here.
     */
    private void selectShowType(){
        // ischeck is only ever assigned the literals "1" to "7" in this class, so this parse
        // cannot fail.
        int type = Integer.parseInt(ischeck);
        if(EVENT_TYPE.equals(mShowType)){
            requestEvent(mCurrentUnit, mStartDate, mEndDate,type);
        }else if(INVENTORY_TYPE.equals(mShowType)){
            requestInventory(mCurrentUnit, mStartDate, mEndDate,type);
        }else if(MILE_TYPE.equals(mShowType)){
            requestMile(mCurrentUnit, mStartDate, mEndDate,type);
        }
        Drawable drawable = getResources().getDrawable(R.drawable.list_normal_icon1);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvSelectTime.setCompoundDrawables(null, null, drawable, null);
        // Dismissing after the request is started is fine, because the request callbacks update
        // only the activity's views, not the popup.
        mPopWindow.dismiss();
    }

    /**
     * 弹出选择时间对话框
     */
    private void showdioalg(final String stype, final TextView v) {

        DatePickDialog dialog = new DatePickDialog(this);
        dialog.setYearLimt(20);
        dialog.setTitle("选择时间");
        // Year, month and day only. onSure formats the result itself, so the message format only
        // affects the dialog's own display.
        dialog.setType(DateType.TYPE_YMD);
        dialog.setMessageFormat("yyyy:MM:dd");
        dialog.setOnChangeLisener(new OnChangeLisener() {
            @Override
            public void onChanged(Date date) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy:MM:dd EE:hh:mm");
                formatter.format(date);
            }
        });
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // The picked date is formatted as yyyy-MM-dd and split to build an eight-digit
                // yyyyMMdd number for comparison.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = formatter.format(date);
                String[] split = dateString.split("-");
                String ymd = split[0] + split[1] + split[2];
                // Today comes from cd, captured in onCreate, not from the current clock.
                final int year = cd.get(Calendar.YEAR);
                int month = cd.get(Calendar.MONTH) + 1;
                final int day = cd.get(Calendar.DAY_OF_MONTH);
                // Today's month and day are zero padded so both numbers have eight digits and
                // compare in calendar order; month 3 becomes 03.
                String monthStr = month < 10 ? "0" + month : month + "";
                String dayStr = day < 10 ? "0" + day : day + "";
                String todayStr = year + monthStr + dayStr;
                // A date after today is rejected by putting back the placeholder text that confirm
                // checks for. Today itself is allowed.
                if (Integer.parseInt(ymd) > Integer.parseInt(todayStr)) {
                    ShowToast.show(StatisticsEventActivity.this, "不能超过今天");
                    v.setText("点击选择日期");
                } else {
                    // Both stype values set the text the same way, so start and end are stored
                    // alike. Any other stype leaves the field unchanged.
                    if (stype.equals("1")) {
                        v.setText(dateString);
                    } else if (stype.equals("2")) {
                        v.setText(dateString);
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * 设置上周的起止日期
     */
    public void getpreviousweek(int nian, int yue, int day) {
        String s = nian + "-" + yue + "-" + day;
        // Inside the month, the day is simply reduced by seven, with no zero padding in the text.
        if ((day - 7) > 0) {
            s = nian + "-" + yue + "-" + (day - 7);
        } else if ((day - 7) <= 0) {
            // Otherwise, lenient Calendar.set rolls a zero or negative day back into the previous
            // month. Day 3 gives day -4, which is four days before that month's last day; in month
            // 1 the year rolls back as well.
            Calendar c = Calendar.getInstance();
            c.set(nian, yue - 1, day - 7);
            s = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
        }
        List<Long> weekDayList = DateWeekUtil.getWeekDayList(s, "yyyy-MM-dd");
        // Start and end are formatted with yyyy-MM-dd, so these range strings follow the picker's
        // format rather than the unpadded one.
        mStartDate = DateWeekUtil.formatDate(weekDayList.get(0), "yyyy-MM-dd");
        mEndDate = DateWeekUtil.formatDate(weekDayList.get(weekDayList.size() - 1), "yyyy-MM-dd");
        tvSelectTime.setText("上周(" + mStartDate + "~" + mEndDate + ")");
    }

    /**
     * 设置为日期的前一天
     */
    public void setpreviousday(int nian,int yue,int day ) {
        int dayy;
        // From day 2 onward, only the day changes.
        if ((day - 1) > 0) {
            dayy = day - 1;
        }else{
            yue = yue - 1;
            // Month 0 means the given date was in month 1, so the year drops by one and the month
            // becomes 12, whose last day is 31.
            if (yue < 1) {
                nian = nian - 1;
                yue = 12;
            }
            // For example, day 1 of month 3 becomes the last day of month 2, which is 28 or 29
            // depending on the year.
            dayy = getMaxDayByYearMonth(nian,yue);
        }
        // Yesterday is a one-day range, so both fields get the same unpadded string.
        mEndDate = mStartDate = nian + "-" + yue + "-" + dayy;
        tvSelectTime.setText("昨日 (" + mStartDate + ")");
    }

    /**
     * 设置为日期所属月的前一个月
     */
    public void getpreviousyue(int nian, int yue, int day) {
        int year;
        int month = yue;
        if ((month - 1) < 1) {
            year = nian - 1;
            month = 12;
        } else {
            year = nian;
            month = yue - 1;
        }
        // Day 1 is written as a literal, with no zero padding, like the rest of the month.
        mStartDate = year + "-" + month + "-" + "1";
        mEndDate = year + "-" + month + "-" + getMaxDayByYearMonth(year,month);
        tvSelectTime.setText("上月 (" + mStartDate + "~" + mEndDate + ")");
    }

    /**
     * 设置本周的起止日期
     */
    public void getweek(int nian, int yue, int day) {
        String s = nian + "-" + yue + "-" + day;
        List<Long> weekDayList = DateWeekUtil.getWeekDayList(s, "yyyy-MM-dd");
        mStartDate = DateWeekUtil.formatDate(weekDayList.get(0), "yyyy-MM-dd");
        mEndDate = DateWeekUtil.formatDate(weekDayList.get(weekDayList.size() - 1), "yyyy-MM-dd");
        tvSelectTime.setText("本周 (" + mStartDate + "~" + mEndDate + ")");
    }

    /**
     * 获取指定年月（月份从1开始）的最大日期
     */
    public int getMaxDayByYearMonth(int year, int month){
        Calendar calendar = Calendar.getInstance();
        // Calendar.set takes a 0-based month, so passing the 1-based value selects day 1 of the
        // next month. Month 12 becomes index 12, which lenient Calendar rolls over to month 1 of
        // the next year.
        calendar.set(year, month, 1);
        // Going back one day lands on the last day of the requested month: 31 for month 12, and 28
        // or 29 for month 2.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
