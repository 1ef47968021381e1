/*
 * Shows event, inventory-check or mileage statistics for one organization and one time range, and
 * lets the user change both through full-screen popups; the "type" intent extra picks which of the
 * three is shown. Loading runs in a fixed order: onCreate calls allBrigade, whose response fills
 * organizeList, picks the first organization and calls initData. initData derives searchdate from
 * dataTime and calls request, which has getUrl append the parameters and then renders totals, the
 * top three users and the organization ranking. The fields dataStatus, searchdate, searchdate2,
 * ischeck and organizeId hold the current selection; popup handlers rewrite them before each
 * request, and click handlers pass them to other screens.
 */
package welrelia.com.oa.ui.Fragment.activity.inspection;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnChangeLisener;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.calendar.BridgeBean;
import welrelia.com.oa.bean.inspection.DetailsBean;
import welrelia.com.oa.ui.Fragment.activity.newTongxunlu.NewCommunicationActivity;
import welrelia.com.oa.ui.Fragment.adapter.inspection.DepartmentListAdapter;
import welrelia.com.oa.ui.Fragment.adapter.inspection.OrginzeListAdapter;
import welrelia.com.oa.utils.DateWeekUtil;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.view.MultiLineRadioGroup;
import welrelia.com.oa.view.NoScrollListView;

/**
 * 事件统计、
 */
public class EventStatisticsActivity extends AppCompatActivity {
    /**
     * Log tag used with the LogUtils calls throughout the activity.
     */
    private static String TAG = EventStatisticsActivity.class.getSimpleName();
    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until that call, so nothing may
     * touch them earlier.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_select_organize)
    TextView tvSelectOrganize;
    @BindView(R.id.iv_select_organize)
    ImageView ivSelectOrganize;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.iv_select_time)
    ImageView ivSelectTime;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.tv_event_statistics_xiangxi)
    TextView tvXiangxi;
    @BindView(R.id.tv_event_statistics_bumen)
    TextView tvBumen;
    @BindView(R.id.ll_department)
    LinearLayout llDepartment;
    @BindView(R.id.tv_one_person)
    TextView tvOnePerson;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.iv_one_person)
    ImageView ivOnePerson;
    @BindView(R.id.tv_two_person)
    TextView tvTwoPerson;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.iv_two_person)
    ImageView ivTwoPerson;
    @BindView(R.id.tv_three_person)
    TextView tvThreePerson;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.iv_three_person)
    ImageView ivThreePerson;
    @BindView(R.id.rl_time_correct)
    RelativeLayout rlTimeCorrect;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_before)
    TextView tvBefore;
    @BindView(R.id.tv_same_period)
    TextView tvSamePeriod;
    @BindView(R.id.tv_one_person_num)
    TextView tvOnePersonNum;
    @BindView(R.id.tv_two_person_num)
    TextView tvTwoPersonNum;
    @BindView(R.id.tv_three_person_num)
    TextView tvThreePersonNum;
    @BindView(R.id.no_list_view)
    NoScrollListView noListView;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.ll_emplayee_data)
    LinearLayout llEmplayeeData;
    @BindView(R.id.ll_num_data)
    LinearLayout llNumData;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_details_btn)
    TextView tvDetailsBtn;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Organization ranking rows from the latest statistics response; request clears and refills
     * it, then wraps it in a new DepartmentListAdapter each time.
     */
    List<DetailsBean.OrganizeRankingBean> list = new ArrayList<>();
    /**
     * Date label taken from the intent; shown as the initial time text and, through initData, the
     * source of the first searchdate.
     */
    private String dataTime;
    /**
     * Organization picker, created anew on each showPopupWindow call; it stays null until the
     * first open, and the close branch of the organization toggle only runs once an open has set
     * selectOrganize.
     */
    private PopupWindow popupWindow;
    /**
     * Holds one of the titles "事件统计", "盘查统计" or "里程统计", which map to the request codes "1", "2"
     * and "3". Each branch compares it with equals, so the intent must carry it.
     */
    private String showtype;
    /**
     * Id of the organization whose statistics are shown. allBrigade sets it to the first
     * organization, and a picker tap changes it; it is appended to request URLs and passed to the
     * ranking and details screens.
     */
    private String organizeId;
    /**
     * Organizations returned by allBrigade; its size decides whether the picker arrow shows and
     * whether the picker opens, since exactly one entry leaves nothing to choose.
     */
    List<BridgeBean.OrganizeBean> organizeList = new ArrayList<>();
    /**
     * True while the organization picker is treated as open; the toggle in onViewClicked and the
     * dismiss handlers keep it in step with the arrow icon.
     */
    private boolean selectOrganize = false;
    /**
     * Same role as selectOrganize, for the time picker mPopWindow.
     */
    private boolean selectTime = false;
    /**
     * Time-range code sent as the "type" URL parameter: "1" single day, "2" month, "3" week, "4"
     * custom range; getUrl may turn "4" into "1" when the range covers one day.
     */
    private String dataStatus;
    /**
     * Time picker popup, rebuilt on each showpopu call; selectShowType dismisses it, so it must
     * exist before a radio choice fires.
     */
    private PopupWindow mPopWindow;
    /**
     * Records the last time option chosen: "1" today, "2" yesterday, "3" this week, "4" last week,
     * "5" this month, "6" last month, "7" custom. showpopu uses it to pre-check the matching
     * control.
     */
    String ischeck;
    /**
     * Captured once in onCreate and read as "today" by the time options and by the future-date
     * check in showdioalg, so it does not advance while the screen stays open.
     */
    private Calendar cd;
    /**
     * Year, 1-based month and day of cd, used for the today and yesterday options.
     */
    private int nian;
    private int yue;
    private int day;
    /**
     * Today as "year-month-day" without zero padding, so month 3 and day 5 end in "-3-5";
     * showTotal compares searchdate with it to detect a mileage query for today.
     */
    private String thisDay;
    /**
     * Custom range bounds as eight digits (year, then zero-padded month and day), written by
     * showdioalg or by getstartTime/getEndTime. The confirm button parses both as int, so numeric
     * order equals date order.
     */
    private String startTime;
    private String endTime;
    /**
     * Date value put into the request URL, in a form that follows dataStatus: "y-m-d" for a day,
     * "y-m" for a month, "start~end" for a week or custom range.
     */
    private String searchdate;
    /**
     * Presets and custom confirm set it to a concrete day or full "start~end" range, even for
     * months, so the details screen gets actual dates; initData sets it equal to searchdate, and
     * request never reads it.
     */
    private String searchdate2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_statistics);
        ButterKnife.bind(this);
        // The arrow stays hidden until allBrigade knows whether there is more than one
        // organization.
        ivSelectOrganize.setVisibility(View.GONE);
        // Extras read here: type picks the statistics kind, dataTime the initial label, dataStatus
        // the time code and ischeck the option to pre-check later.
        showtype = this.getIntent().getStringExtra("type");
        dataTime = this.getIntent().getStringExtra("dataTime");
        dataStatus = this.getIntent().getStringExtra("dataStatus");
        ischeck = this.getIntent().getStringExtra("ischeck");

        scrollView.fullScroll(ScrollView.FOCUS_UP);
        tvSelectTime.setText(dataTime);
        LogUtils.i(TAG, "带回来的数据--" + dataTime);
        // Both search values start as the raw label; initData replaces them once the organization
        // list arrives.
        searchdate = searchdate2 = dataTime;
        //格式话查询日期
        cd = Calendar.getInstance();
        // Calendar months count from 0, so one is added; none of these values are zero-padded.
        nian = cd.get(Calendar.YEAR);////获取年
        yue = cd.get(Calendar.MONTH) + 1;////获取月，默认是从0-11，然后要加一
        day = cd.get(Calendar.DATE);////获得天数
        thisDay = nian + "-" + yue + "-" + day;
        ivBack.setVisibility(View.VISIBLE);
        // Each branch only sets the title and unit and loads organizations with the matching
        // keyword. No statistics request is sent until allBrigade's response calls initData.
        if (showtype.equals("事件统计")) {
            rlSelect.setClickable(false);
            tvDetailsBtn.setVisibility(View.GONE);
            tvTitle.setText("事件统计");
            tvUnit.setText("单位: 分");
            allBrigade("event");
        } else if (showtype.equals("盘查统计")) {
            rlSelect.setClickable(false);
            tvDetailsBtn.setVisibility(View.GONE);
            tvTitle.setText("盘查统计");
            tvUnit.setText("单位: 件");
            allBrigade("inventory");
        } else if (showtype.equals("里程统计")) {
            rlSelect.setClickable(false);
            tvDetailsBtn.setVisibility(View.VISIBLE);
            tvTitle.setText("里程统计");
            allBrigade("mileage");
        }
    }

    /**
     * Runs after allBrigade picks the default organization. It repeats the title setup, converts
     * dataTime into searchdate according to dataStatus and sends the first statistics request with
     * the code for showtype. Only the mileage branch makes rl_select clickable.
     */
    private void initData() {
        ivBack.setVisibility(View.VISIBLE);
        if (showtype.equals("事件统计")) {
            rlSelect.setClickable(false);
            tvDetailsBtn.setVisibility(View.GONE);
            tvTitle.setText("事件统计");
            tvUnit.setText("单位: 分");
            // For a month ("2"), only the part before "~" is kept and its last two characters are
            // dropped, so "Y-3-1~Y-3-31" gives "Y-3", the month form getUrl sends. This relies on
            // the range starting with a one-digit day preceded by "-".
            if (dataStatus.equals("2")) {
                String[] split = dataTime.split("~");
                String yue = split[0];
                String replace = yue.substring(0, yue.length() - 2);
                searchdate2 = searchdate = replace;
                request(dataStatus, "1");
            } else {
                // Other codes send dataTime as it came; for "3" and "4", getUrl later splits it at
                // "~".
                searchdate2 = searchdate = dataTime;
                LogUtils.i("带回来的数据", searchdate);
                request(dataStatus, "1");
            }

        } else if (showtype.equals("盘查统计")) {
            rlSelect.setClickable(false);
            tvDetailsBtn.setVisibility(View.GONE);
            tvTitle.setText("盘查统计");
            tvUnit.setText("单位: 件");
            if (dataStatus.equals("2")) {
                String[] split = dataTime.split("~");
                String yue = split[0];
                String replace = yue.substring(0, yue.length() - 2);
                searchdate2 = searchdate = replace;
                request(dataStatus, "2");
            } else {
                searchdate2 = searchdate = dataTime;
                request(dataStatus, "2");
            }
        } else if (showtype.equals("里程统计")) {
            // Only mileage enables the rl_select tap that opens the contact screen.
            rlSelect.setClickable(true);
            tvDetailsBtn.setVisibility(View.VISIBLE);
            tvTitle.setText("里程统计");
            tvUnit.setText("单位: KM");
            if (dataStatus.equals("2")) {
                String[] split = dataTime.split("~");
                String yue = split[0];
                String replace = yue.substring(0, yue.length() - 2);
                searchdate2 = searchdate = replace;
                request(dataStatus, "3");
            } else {
                searchdate2 = searchdate = dataTime;
                request(dataStatus, "3");
            }
        }
    }

    @OnClick({2131297192, 2131297191, 2131297188, R.id.rl_back, R.id.rl_select, R.id.ll_ranking,
            R.id.ll_emplayee_data, R.id.tv_event_statistics_bumen, R.id.tv_event_statistics_xiangxi})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Two cases toggle the organization and time popups;
        // the others open further screens with the current organizeId, showtype, dataStatus and a
        // search value.
        switch (view.getId()) {
            case R.id.ll_select_organize:
                // Opens the picker unless there is exactly one organization; an empty list still
                // opens it, with no rows. On close, the same size test hides the arrow instead of
                // dismissing.
                if (!selectOrganize) {
                    if (organizeList.size() != 1) {
                        ivSelectOrganize.setVisibility(View.VISIBLE);
                        showPopupWindow();
                        selectOrganize = true;
                        ivSelectOrganize.setImageResource(R.drawable.list_press_icon1);
                    } else {
                        ivSelectOrganize.setVisibility(View.GONE);
                    }
                } else {
                    if (organizeList.size() != 1) {
                        ivSelectOrganize.setVisibility(View.VISIBLE);
                        selectOrganize = false;
                        popupWindow.dismiss();
                        ivSelectOrganize.setImageResource(R.drawable.list_normal_icon1);
                    } else {
                        ivSelectOrganize.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.ll_select_time:
                // The first tap builds and shows the time popup; the second dismisses it and
                // restores the arrow icon.
                if (!selectTime) {
                    showpopu();
                    selectTime = true;
                    ivSelectTime.setImageResource(R.drawable.list_press_icon1);
                } else {
                    selectTime = false;
                    mPopWindow.dismiss();
                    ivSelectTime.setImageResource(R.drawable.list_normal_icon1);
                }
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_select:
                // Passes dataStatus and searchdate so the contact screen can carry the selection
                // on, then finishes this screen.
                Intent intent = new Intent(EventStatisticsActivity.this, NewCommunicationActivity.class);
                intent.putExtra("showSelect", false);
                intent.putExtra("type", "检查工作");
                intent.putExtra("dataStatus", dataStatus);
                intent.putExtra("dataTime", searchdate);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_event_statistics_xiangxi:
                // The details screen gets searchdate2, the concrete day or range, and a fixed type
                // "1" rather than the statistics code.
                Intent detailsIntent = new Intent();
                detailsIntent.setClass(EventStatisticsActivity.this, DetailsStatisticsActivity.class);
                detailsIntent.putExtra("type","1");
                detailsIntent.putExtra("organize", organizeId);
                detailsIntent.putExtra("searchdate", searchdate2);
                startActivity(detailsIntent);
                break;

            case R.id.tv_event_statistics_bumen:
                // Ranking screens get searchdate in the same form the request used, together with
                // dataStatus so they can interpret it.
                Intent departmentIntent = new Intent();
                departmentIntent.setClass(EventStatisticsActivity.this, RankingActivity.class);
                departmentIntent.putExtra("type", "部门排行");
                departmentIntent.putExtra("organize", organizeId);
                departmentIntent.putExtra("showtype", showtype);
                departmentIntent.putExtra("dataStatus", dataStatus);
                departmentIntent.putExtra("searchdate", searchdate);
                startActivity(departmentIntent);
                break;
            case R.id.ll_ranking:
                Intent elplayeeIntent = new Intent();
                elplayeeIntent.setClass(EventStatisticsActivity.this, RankingActivity.class);
                elplayeeIntent.putExtra("type", "员工排行");
                elplayeeIntent.putExtra("organize", organizeId);
                elplayeeIntent.putExtra("showtype", showtype);
                elplayeeIntent.putExtra("dataStatus", dataStatus);
                elplayeeIntent.putExtra("searchdate", searchdate);
                startActivity(elplayeeIntent);
                break;
            // Same extras as the ll_ranking case.
            case R.id.ll_emplayee_data:
                Intent elplayeeIntent2 = new Intent();
                elplayeeIntent2.setClass(EventStatisticsActivity.this, RankingActivity.class);
                elplayeeIntent2.putExtra("type", "员工排行");
                elplayeeIntent2.putExtra("organize", organizeId);
                elplayeeIntent2.putExtra("showtype", showtype);
                elplayeeIntent2.putExtra("dataStatus", dataStatus);
                elplayeeIntent2.putExtra("searchdate", searchdate);
                startActivity(elplayeeIntent2);
                break;
        }
    }

    /**
     * 弹窗显示机构的名称
     */
    private void showPopupWindow() {
        // Builds a fresh popup each time over organizeList, so the adapter shows the current
        // entries.
        View contentView = LayoutInflater.from(this).inflate(R.layout.organzate_list_item, null);

        ListView listView = contentView.findViewById(R.id.event_organzte_list);
        RelativeLayout rlbg = contentView.findViewById(R.id.rl_bg);
        LinearLayout allLl = contentView.findViewById(R.id.all_ll);
        OrginzeListAdapter organizeListAdapter = new OrginzeListAdapter(this, organizeList);
        listView.setAdapter(organizeListAdapter);
        organizeListAdapter.notifyDataSetChanged();

        // Picking a row switches organizeId, closes the picker and re-requests with the current
        // time selection and the code for showtype.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BridgeBean.OrganizeBean organizeBean = organizeList.get(position);
                tvSelectOrganize.setText(organizeBean.getName());
                organizeId = organizeBean.getId();
                selectOrganize = false;
                popupWindow.dismiss();
                ivSelectOrganize.setImageResource(R.drawable.list_normal_icon1);
                if (showtype.equals("事件统计")) {
                    request(dataStatus, "1");
                } else if (showtype.equals("盘查统计")) {
                    request(dataStatus, "2");
                } else if (showtype.equals("里程统计")) {
                    request(dataStatus, "3");
                }
            }
        });
        // Both background areas close the picker without changing the organization.
        rlbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                selectOrganize = false;
                ivSelectOrganize.setImageResource(R.drawable.list_normal_icon1);

            }
        });
        allLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                selectOrganize = false;
                ivSelectOrganize.setImageResource(R.drawable.list_normal_icon1);
            }
        });
        // The popup is full-screen and focusable, so it takes touches until dismissed; it is
        // placed at the window origin through the anchor's window.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.showAtLocation(tvSelectOrganize, Gravity.NO_GRAVITY, 0, 0);

        // Restores full window opacity whenever the picker closes, by any path.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp1 = getWindow().getAttributes();
                lp1.alpha = 1f;
                getWindow().setAttributes(lp1);
            }
        });

    }

    /**
     * @param typeShow 机构的请求参数
     *                 type –event 代表事件
     *                 –inventory 代表盘查
     *                 –mileage 代表里程
     */
    private void allBrigade(String typeShow) {
        // The team segment is read from preferences under a key that is itself the stored
        // Max_organize value. The access token is the MD5 of a timestamp from MyApplication.
        String url = "http://stats.example/index.php?s=/App/Datacount/getOrganize/uid/" + PreferenceUtils.getString(this, UserSP.USERID)
                + "/type/" + typeShow + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" +
                MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i("地址--", url);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure only a toast is shown; organizeList stays as it was and no
                        // statistics request is sent.
                        ShowToast.show(EventStatisticsActivity.this, "网络连接错误!请检查网络");
                        LogUtils.d("错误日志", e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        BridgeBean bridgeBean = gson.fromJson(response, BridgeBean.class);
                        // Only status 1 is used; any other status leaves the screen unchanged.
                        if (bridgeBean.getStatus() == 1) {
                            List<BridgeBean.OrganizeBean> list = bridgeBean.getOrganize();
                            // The list is replaced, not appended, so repeated loads do not
                            // duplicate organizations; a null list leaves it empty.
                            organizeList.clear();
                            if (list != null) {
                                organizeList.addAll(list);
                            }
                            if (organizeList.size() != 1) {
                                ivSelectOrganize.setVisibility(View.VISIBLE);
                            } else {
                                ivSelectOrganize.setVisibility(View.GONE);
                            }
                            // The first organization becomes the default and triggers initData;
                            // with an empty or null list, no statistics are loaded.
                            if (list != null && list.size() != 0) {
                                BridgeBean.OrganizeBean organizeBean = list.get(0);
                                tvSelectOrganize.setText(organizeBean.getName());
                                organizeId = organizeBean.getId();
                                initData();
                            }
                        }

                    }
                });
    }

    /**
     * 时间选择弹窗
     */
    //显示popu窗口
    private void showpopu() {
        // 一个自定义的布局，作为显示的内容
        View v = View.inflate(EventStatisticsActivity.this, R.layout.details_item, null);
        /** //设置PopupWindow弹出窗体的宽高 **/
        mPopWindow = new PopupWindow(v,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Controls of the time popup; tapping btn_time makes llzidingyi and zdy_time_lly, which
        // hold the custom start and end fields, visible.
        LinearLayout allLLDe =  v.findViewById(R.id.all_ll_de);
        MultiLineRadioGroup multilineRg =  v.findViewById(R.id.multilineRg);
        //rl_bgDe，空白部分
        LinearLayout rlBgDe =  v.findViewById(R.id.rl_bg_de);
        //ll_dialog,按钮区域
        LinearLayout llDialog =  v.findViewById(R.id.ll_dialog);
        final TextView tvsttime =  v.findViewById(R.id.statr_time);
        final TextView tvend =  v.findViewById(R.id.end_time);
        final LinearLayout llzidingyi =  v.findViewById(R.id.pancha11111);
        final LinearLayout zdy_time_lly =  v.findViewById(R.id.zdy_lly);
        final TextView btn_time =  v.findViewById(R.id.job_zdy_type);
        final RadioButton benyue =  v.findViewById(R.id.onyue);
        final RadioButton shangyue =  v.findViewById(R.id.upyue);
        final RadioButton shangzhou =  v.findViewById(R.id.up_week);
        final RadioButton jinri =  v.findViewById(R.id.radioButtonday);
        final RadioButton zuori =  v.findViewById(R.id.radioButtonoldday);
        final RadioButton benzhou =  v.findViewById(R.id.one_week);
        // Pre-checks the option saved in ischeck. This runs before the group listener is
        // registered, so restoring the check does not trigger a request.
        if (ischeck.equals("1")) {
            jinri.setChecked(true);
            llzidingyi.setVisibility(View.GONE);
        } else if (ischeck.equals("2")) {
            llzidingyi.setVisibility(View.GONE);
            zuori.setChecked(true);
        } else if (ischeck.equals("3")) {
            llzidingyi.setVisibility(View.GONE);
            benzhou.setChecked(true);
        } else if (ischeck.equals("4")) {
            llzidingyi.setVisibility(View.GONE);
            shangzhou.setChecked(true);
        } else if (ischeck.equals("5")) {
            llzidingyi.setVisibility(View.GONE);
            benyue.setChecked(true);
        } else if (ischeck.equals("6")) {
            llzidingyi.setVisibility(View.GONE);
            shangyue.setChecked(true);
        } else if (ischeck.equals("7")) {
            // Custom ("7"): splits searchdate at "~" to refill both date labels and the compact
            // bounds, so confirm works without picking again. split[1] requires searchdate to
            // still contain "~".
            LogUtils.i("带回来的数据", searchdate);
            LogUtils.i("带回来的数据", dataTime);
            String[] split = searchdate.split("~");
            if (split.length != 0) {
                tvsttime.setText(split[0]);
                tvend.setText(split[1]);
                getEndTime(split[1]);
                getstartTime(split[0]);
                llzidingyi.setVisibility(View.VISIBLE);
                zdy_time_lly.setVisibility(View.VISIBLE);
                btn_time.setVisibility(View.GONE);
            }
        }
        // 空白部分的点击事件
        allLLDe.setOnClickListener(new View.OnClickListener() {
            // Tapping the outer area closes the popup and resets the arrow.
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                selectTime = false;
                ivSelectTime.setImageResource(R.drawable.list_normal_icon1);
            }
        });
        // Consumes taps inside the button area so they do not reach the outer layout's close
        // handler.
        llDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击事件，屏蔽底层view的点击事件
            }
        });
        // 空白部分的点击事件
        rlBgDe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                selectTime = false;
                ivSelectTime.setImageResource(R.drawable.list_normal_icon1);
            }
        });
        /**
         * 自定义时间
         */
        btn_time.setOnClickListener(new View.OnClickListener() {
            // Reveals the custom start and end fields and hides this button.
            @Override
            public void onClick(View v) {
                llzidingyi.setVisibility(View.VISIBLE);
                zdy_time_lly.setVisibility(View.VISIBLE);
                btn_time.setVisibility(View.GONE);
            }
        });
        //开始时间
        tvsttime.setOnClickListener(new View.OnClickListener() {
            // stype "1" makes showdioalg write startTime; "2" makes it write endTime.
            @Override
            public void onClick(View v) {
                showdioalg("1", tvsttime);
            }
        });
        //结束时间
        tvend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdioalg("2", tvend);
            }
        });
        // 取消按钮
        v.findViewById(R.id.job_qx).setOnClickListener(new View.OnClickListener() {
            // Cancel closes the popup without changing the selection.
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                selectTime = false;
                ivSelectTime.setImageResource(R.drawable.list_normal_icon1);
            }
        });
        // 确定按钮
        v.findViewById(R.id.job_ok).setOnClickListener(new View.OnClickListener() {
            // Confirms the custom range; the three branches differ only in the request code "1",
            // "2" or "3".
            @Override
            public void onClick(View v) {

                if (showtype.equals("事件统计")) {

                    // The placeholder text "点击选择日期" means a bound was never picked, or showdioalg
                    // rejected a future date.
                    if (tvsttime.getText().toString().equals("点击选择日期") || tvend.getText().toString().equals("点击选择日期")) {
                        ShowToast.show(EventStatisticsActivity.this, "请点击选择时间");
                    } else {

                        //显示时间，赋值
                        if (Integer.parseInt(startTime) > Integer.parseInt(endTime)) {
                            // Bounds are eight-digit year-month-day values, so int comparison
                            // matches date order; equal bounds are allowed.
                            ShowToast.show(EventStatisticsActivity.this, "开始时间必须小于等于结束时间");

                        } else {
                            // A valid range switches to custom mode: ischeck "7", dataStatus "4"
                            // and both search values set to "start~end" from the padded labels. It
                            // then requests and closes the popup.
                            ischeck = "7";
                            dataStatus = "4";
                            selectTime = false;
                            tvSelectTime.setText(tvsttime.getText().toString() + "~" + tvend.getText().toString());
                            searchdate = tvsttime.getText().toString() + "~" + tvend.getText().toString();
                            searchdate2 = tvsttime.getText().toString() + "~" + tvend.getText().toString();
                            request(dataStatus, "1");
                            ivSelectTime.setImageResource(R.drawable.list_normal_icon1);
                            mPopWindow.dismiss();
                        }
                    }

                } else if (showtype.equals("盘查统计")) {
                    if (tvsttime.getText().toString().equals("点击选择日期") || tvend.getText().toString().equals("点击选择日期")) {
                        ShowToast.show(EventStatisticsActivity.this, "请点击选择时间");
                    } else {

                        //显示时间，赋值
                        if (Integer.parseInt(startTime) > Integer.parseInt(endTime)) {
                            ShowToast.show(EventStatisticsActivity.this, "开始时间必须小于等于结束时间");

                        } else {
                            ischeck = "7";
                            dataStatus = "4";
                            selectTime = false;
                            tvSelectTime.setText(tvsttime.getText().toString() + "~" + tvend.getText().toString());
                            searchdate = tvsttime.getText().toString() + "~" + tvend.getText().toString();
                            searchdate2 = tvsttime.getText().toString() + "~" + tvend.getText().toString();
                            request(dataStatus, "2");
                            ivSelectTime.setImageResource(R.drawable.list_normal_icon1);
                            mPopWindow.dismiss();
                        }
                    }

                } else if (showtype.equals("里程统计")) {
                    if (tvsttime.getText().toString().equals("点击选择日期") || tvend.getText().toString().equals("点击选择日期")) {
                        ShowToast.show(EventStatisticsActivity.this, "请点击选择时间");
                    } else {

                        //显示时间，赋值
                        if (Integer.parseInt(startTime) > Integer.parseInt(endTime)) {
                            ShowToast.show(EventStatisticsActivity.this, "开始时间必须小于等于结束时间");

                        } else {
                            ischeck = "7";
                            dataStatus = "4";
                            selectTime = false;
                            tvSelectTime.setText(tvsttime.getText().toString() + "~" + tvend.getText().toString());
                            searchdate = tvsttime.getText().toString() + "~" + tvend.getText().toString();
                            searchdate2 = tvsttime.getText().toString() + "~" + tvend.getText().toString();
                            request(dataStatus, "3");
                            ivSelectTime.setImageResource(R.drawable.list_normal_icon1);
                            mPopWindow.dismiss();
                        }
                    }
                }


            }
        });

        // Each preset sets ischeck, dataStatus, the label and the search values, then
        // selectShowType sends the request and closes the popup. The helpers must run first
        // because request reads searchdate.
        multilineRg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
                switch (checkedId) {
                    // This month: searchdate is "y-m", and searchdate2 runs from day 1 to the
                    // month's last day, so month 2 of a leap year ends on day 29.
                    case R.id.onyue:
                        ischeck = "5";
                        llzidingyi.setVisibility(View.GONE);
                        dataStatus = "2";
                        int onyuenian = cd.get(Calendar.YEAR);////获取年
                        int onyueyue = cd.get(Calendar.MONTH) + 1;////获取月，默认是从0-11，然后要加一
                        tvSelectTime.setText("本月 (" + onyuenian + "-" + onyueyue + "-1~" + onyuenian + "-" + onyueyue + "-" + getMaxDayByYearMonth(onyuenian, onyueyue) + ")" );
                        searchdate = onyuenian + "-" + onyueyue;
                        searchdate2 = onyuenian + "-" + onyueyue + "-1~" + onyuenian + "-" + onyueyue + "-" + getMaxDayByYearMonth(onyuenian, onyueyue);
                        selectShowType();
                        selectTime = false;
                        break;
                    // Last month via getpreviousyue, sent with the month code "2".
                    case R.id.upyue:
                        ischeck = "6";
                        llzidingyi.setVisibility(View.GONE);
                        dataStatus = "2";
                        int nian2 = cd.get(Calendar.YEAR);////获取年
                        int yue2 = cd.get(Calendar.MONTH) + 1;////获取月，默认是从0-11，然后要加一
                        int day2 = cd.get(Calendar.DATE);//获得天数
                        getpreviousyue(nian2, yue2, day2);
                        selectShowType();
                        selectTime = false;
                        break;
                    // Last week via getpreviousweek, sent with the week code "3".
                    case R.id.up_week:
                        ischeck = "4";
                        llzidingyi.setVisibility(View.GONE);
                        dataStatus = "3";
                        int nian3 = cd.get(Calendar.YEAR);////获取年
                        int yue3 = cd.get(Calendar.MONTH) + 1;////获取月，默认是从0-11，然后要加一
                        int day3 = cd.get(Calendar.DATE);////获得天数
                        getpreviousweek(nian3, yue3, day3);
                        selectShowType();
                        selectTime = false;
                        break;
                    // Today uses the unpadded fields captured in onCreate, so searchdate equals
                    // thisDay and showTotal treats a mileage query as today.
                    case R.id.radioButtonday:
                        ischeck = "1";
                        llzidingyi.setVisibility(View.GONE);
                        dataStatus = "1";
                        tvSelectTime.setText("今日 (" + nian + "-" + yue + "-" + day + ")");
                        searchdate = nian + "-" + yue + "-" + day;
                        searchdate2 = nian + "-" + yue + "-" + day;
                        selectShowType();
                        selectTime = false;
                        break;
                    // Yesterday via getpreviousday, still sent as a single day with code "1".
                    case R.id.radioButtonoldday:
                        ischeck = "2";
                        llzidingyi.setVisibility(View.GONE);
                        dataStatus = "1";
                        getpreviousday(nian, yue, day);
                        selectShowType();
                        selectTime = false;
                        break;
                    // This week via getweek, sent with the week code "3".
                    case R.id.one_week:
                        ischeck = "3";
                        llzidingyi.setVisibility(View.GONE);
                        dataStatus = "3";
                        int nian4 = cd.get(Calendar.YEAR);////获取年
                        int yue4 = cd.get(Calendar.MONTH) + 1;////获取月，默认是从0-11，然后要加一
                        int day4 = cd.get(Calendar.DATE);////获得天数
                        getweek(nian4, yue4, day4);
                        selectShowType();
                        selectTime = false;
                        break;
                }
            }
        });

        // Shown full screen at the window origin; the dismiss listener restores full opacity.
        mPopWindow.showAtLocation(rlTimeCorrect, Gravity.NO_GRAVITY, 0, 0);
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
     * 结束时间
     */
    private void getEndTime(String dateText) {
        // Splits a "yyyy-MM-dd" label and joins the parts into eight digits, so "Y-03-05" becomes
        // "Y0305". The label must be zero-padded for the digits to compare as dates, and it needs
        // at least two "-".
        String[] strings = dateText.split("-");
        String year = strings[0];
        String mouth = strings[1];
        String date = strings[2];
        endTime = year + mouth + date;
        LogUtils.d(TAG, "结束时间--" + endTime);
    }


    /**
     * 开始时间
     */
    private void getstartTime(String dateText) {
        // Same conversion as getEndTime, applied to startTime.
        String[] split2 = dateText.split("-");
        String syear = split2[0];
        String smouth = split2[1];
        String sdate = split2[2];

        startTime = syear + smouth + sdate;
        LogUtils.d(TAG, "开时时间：" + startTime);
    }

    /**
     * Sends the request for the current showtype with the time state the caller just set, then
     * closes the time popup and resets the arrow. It needs mPopWindow to exist, which holds
     * because only the popup's radio group calls it.
     */
    private void selectShowType() {
        if (showtype.equals("事件统计")) {
            request(dataStatus, "1");
            ivSelectTime.setImageResource(R.drawable.list_normal_icon1);
            mPopWindow.dismiss();
        } else if (showtype.equals("盘查统计")) {
            request(dataStatus, "2");
            mPopWindow.dismiss();
            ivSelectTime.setImageResource(R.drawable.list_normal_icon1);
        } else if (showtype.equals("里程统计")) {
            request(dataStatus, "3");
            mPopWindow.dismiss();
            ivSelectTime.setImageResource(R.drawable.list_normal_icon1);
        }
    }

    /**
     * 上周
     */
    public void getpreviousweek(int nian, int yue, int day) {
        // The local startTime hides the field of the same name, and the parameters hide nian, yue
        // and day, so this method changes only the label and the two search values.
        String startTime = nian + "-" + yue + "-" + day;
        // Finds the day seven days back, then takes the week that contains it.
        if (day - 7 > 0) {
            day = day - 7;
            startTime = nian + "-" + yue + "-" + day;
        } else if (day - 7 <= 0) {
            // Seven days back falls in the previous month: from day 3 of month 3 in a common year,
            // the month becomes 2 and the day 28 + 3 - 7 = 24. Month 1 wraps to 12 of the previous
            // year.
            int i = yue - 1;
            if (i < 1) {
                nian = nian - 1;
                i = 12;
            }
            // 七天前落在上个月
            day = getMaxDayByYearMonth(nian, i) + day - 7;
            yue = i;
            startTime = nian + "-" + yue + "-" + day;
        }
        // The first and last entries of DateWeekUtil's list become the range ends, formatted as
        // yyyy-MM-dd.
        List<Long> weekDayList = DateWeekUtil.getWeekDayList(startTime, "yyyy-MM-dd");
        String startDateTime = DateWeekUtil.formatDate(weekDayList.get(0), "yyyy-MM-dd");
        String endDateTime = DateWeekUtil.formatDate(weekDayList.get(weekDayList.size() - 1), "yyyy-MM-dd");
        tvSelectTime.setText("上周(" + startDateTime + "~" + endDateTime + ")");
        searchdate = startDateTime + "~" + endDateTime;
        searchdate2 = startDateTime + "~" + endDateTime;
    }

    /**
     * 显示昨日
     */
    public void getpreviousday(int nian, int yue, int day) {
        // The parameters hide the fields, so today's values stay unchanged. Day 1 moves to the
        // last day of the previous month, so day 1 of month 3 gives month 2 and day 28 or 29;
        // month 1 wraps to December of the previous year. Output is unpadded, like thisDay.
        if (day - 1 > 0) {
            day = day - 1;
        } else {
            yue = yue - 1;
            if (yue < 1) {
                nian = nian - 1;
                yue = 12;
            }
            day = getMaxDayByYearMonth(nian, yue);

        }
        tvSelectTime.setText("昨日 (" + nian + "-" + yue + "-" + day + ")");
        searchdate = nian + "-" + yue + "-" + day;
        searchdate2 = nian + "-" + yue + "-" + day;
    }

    /**
     * 上月
     */
    public void getpreviousyue(int nian, int yue, int day) {
        // Takes the previous month, wrapping month 1 to 12 of the previous year. searchdate gets
        // the "y-m" month form, and searchdate2 the full range from day 1 to the last day.
        int b = yue - 1;
        if (b < 1) {
            nian = nian - 1;
            b = 12;
        }
        tvSelectTime.setText("上月 (" + nian + "-" + b + "-1" + "~" + nian + "-" + b + "-" + getMaxDayByYearMonth(nian, b) + ")");
        searchdate = nian + "-" + b;
        searchdate2 = nian + "-" + b+"-1" + "~" + nian + "-" + b + "-" + getMaxDayByYearMonth(nian, b);
    }

    /**
     * 本周
     */
    public void getweek(int nian, int yue, int day) {
        // Same week lookup as getpreviousweek, applied to today's date.
        String nowTime = nian + "-" + yue + "-" + day;
        List<Long> weekDayList = DateWeekUtil.getWeekDayList(nowTime, "yyyy-MM-dd");
        String startDateTime = DateWeekUtil.formatDate(weekDayList.get(0), "yyyy-MM-dd");
        String endDateTime = DateWeekUtil.formatDate(weekDayList.get(weekDayList.size() - 1), "yyyy-MM-dd");
        tvSelectTime.setText("本周 (" + startDateTime + "~" + endDateTime + ")");
        searchdate = startDateTime + "~" + endDateTime;
        searchdate2 = startDateTime + "~" + endDateTime;
    }

    /**
     * 每个月的天数
     */
    public int getMaxDayByYearMonth(int year, int month) {
        // Takes a 1-based month but passes it to Calendar.set, which counts from 0, so the
        // calendar lands on day 1 of the following month. Stepping back one day gives the last day
        // of the wanted month. Month 2 sets the first of March, and one day back gives 28 or 29.
        // Month 12 rolls over to January of the next year, and one day back gives 31.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        return calendar.get(Calendar.DATE);
    }


    /**
     * 主页网络请求
     *
     * @param type      时间类型
     * @param showtypes 统计类型
     */
    private void request(String type, String showtypes) {
        // Base URL with team, timestamp and MD5 token; getUrl appends the organization and time
        // parameters.
        String url = "http://stats.example/index.php?s=/App/Datacount/WorkCheckupInfo/" +
                "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis()) + "/";
        // getUrl may change dataStatus to "1" and shorten searchdate while building the URL.
        // showTotal reads the field when the response arrives, so it sees the rewritten code.
        url = getUrl(type, showtypes, url);
        LogUtils.i(TAG, "请求地址:" + url);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ShowToast.show(EventStatisticsActivity.this, "网络请求错误,请检查网络");
                        LogUtils.i(TAG, "网络请求错误：" + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.i(TAG, "网络请求:" + response);
                        Gson gson = new Gson();
                        DetailsBean detailsBean = gson.fromJson(response, DetailsBean.class);
                        // Only status 1 updates the screen; other statuses leave the previous
                        // results showing.
                        if (detailsBean.getStatus() == 1) {
                            //显示总数
                            showTotal(detailsBean, dataStatus);
                            //显示用户等级排行
                            showUserRanking(detailsBean);

                            //显示机构排行
                            List<DetailsBean.OrganizeRankingBean> organize_ranking = detailsBean.getOrganize_ranking();
                            // Ranking rows are replaced; an empty list shows tvNull in place of
                            // the list.
                            list.clear();
                            list.addAll(organize_ranking);
                            if (list.size() == 0) {
                                //如果是没活动数据，显示空
                                tvNull.setVisibility(View.VISIBLE);
                                noListView.setVisibility(View.GONE);
                            } else {
                                //如果有数据显示listview，显示
                                tvNull.setVisibility(View.GONE);
                                noListView.setVisibility(View.VISIBLE);
                                DepartmentListAdapter departmentListAdapter = new DepartmentListAdapter(EventStatisticsActivity.this, list);
                                noListView.setAdapter(departmentListAdapter);
                                departmentListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Appends "datatype/<showtypes>", the organization, the type and either "searchdate" or
     * "start"/"end" to url. The three showtypes branches build the same shapes and differ only in
     * the datatype value; unknown codes return url unchanged.
     */
    private String getUrl(String type, String showtypes, String url) {
        if (showtypes.equals("1")) {
            // Day ("1") and month ("2") send searchdate as it is.
            if (type.equals("1")) {
                //本日
                url = url + "datatype/" + showtypes + "/organize/" + organizeId + "/type/" + type +
                        "/searchdate/" + searchdate + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID);
            } else if (type.equals("2")) {
                //本月、上月
                url = url + "datatype/" + showtypes + "/organize/" + organizeId + "/type/" + type +
                        "/searchdate/" + searchdate + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID);
            } else if (type.equals("3")) {
                // Week ("3") sends the two halves of "start~end". An empty searchdate shows a
                // toast and returns the base URL, which request still sends.
                if (!TextUtils.isEmpty(searchdate)) {
                    String[] split = searchdate.split("~");
                    String start = split[0];
                    String end = split[1];
                    //本周、上周
                    url = url + "datatype/" + showtypes + "/organize/" + organizeId + "/type/" + type +
                            "/start/" + start + "/end/" + end + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID);
                } else {
                    ShowToast.show(EventStatisticsActivity.this, "时间不能为空");
                }

            } else if (type.equals("4")) {
                // Custom ("4") with equal ends is sent as a single day: dataStatus becomes "1" and
                // searchdate the one date, and later code and showTotal see both changes. So "a~a"
                // is sent as type 1 with searchdate "a".
                if (!TextUtils.isEmpty(searchdate)) {
                    String[] split2 = searchdate.split("~");
                    if (split2.length != 0) {
                        String start = split2[0];
                        String end = split2[1];
                        if (start.equals(end)) {
                            //等于就显示本日
                            dataStatus = "1";
                            searchdate = start;
                            String ttype = dataStatus;
                            url = url + "datatype/" + showtypes + "/organize/" + organizeId + "/type/" + ttype +
                                    "/searchdate/" + start + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID);
                        } else {
                            url = url + "datatype/" + showtypes + "/organize/" + organizeId + "/type/" + type +
                                    "/start/" + start + "/end/" + end + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID);
                        }
                    }
                } else {
                    ShowToast.show(EventStatisticsActivity.this, "时间不能为空");
                }

            }

        } else if (showtypes.equals("2")) {
            if (type.equals("1")) {
                //本日
                url = url + "datatype/" + showtypes + "/organize/" + organizeId + "/type/" + type +
                        "/searchdate/" + searchdate + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID);
            } else if (type.equals("2")) {
                //本月、上月
                url = url + "datatype/" + showtypes + "/organize/" + organizeId + "/type/" + type +
                        "/searchdate/" + searchdate + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID);
            } else if (type.equals("3")) {
                if (!TextUtils.isEmpty(searchdate)) {
                    String[] split = searchdate.split("~");
                    String start = split[0];
                    String end = split[1];
                    //本周、上周
                    url = url + "datatype/" + showtypes + "/organize/" + organizeId + "/type/" + type +
                            "/start/" + start + "/end/" + end + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID);
                } else {
                    ShowToast.show(EventStatisticsActivity.this, "时间不能为空");
                }

            } else if (type.equals("4")) {
                if (!TextUtils.isEmpty(searchdate)) {
                    String[] split2 = searchdate.split("~");
                    if (split2.length != 0) {
                        String start = split2[0];
                        String end = split2[1];
                        if (start.equals(end)) {
                            //等于就显示本日
                            dataStatus = "1";
                            searchdate = start;
                            String ttype = dataStatus;
                            url = url + "datatype/" + showtypes + "/organize/" + organizeId + "/type/" + ttype +
                                    "/searchdate/" + start + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID);
                        } else {
                            url = url + "datatype/" + showtypes + "/organize/" + organizeId + "/type/" + type +
                                    "/start/" + start + "/end/" + end + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID);
                        }
                    }
                } else {
                    ShowToast.show(EventStatisticsActivity.this, "时间不能为空");
                }

            }
        } else if (showtypes.equals("3")) {
            if (type.equals("1")) {
                //本日
                url = url + "datatype/" + showtypes + "/organize/" + organizeId + "/type/" + type +
                        "/searchdate/" + searchdate + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID);
            } else if (type.equals("2")) {
                //本月、上月
                url = url + "datatype/" + showtypes + "/organize/" + organizeId + "/type/" + type +
                        "/searchdate/" + searchdate + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID);
            } else if (type.equals("3")) {
                if (!TextUtils.isEmpty(searchdate)) {
                    String[] split = searchdate.split("~");
                    String start = split[0];
                    String end = split[1];
                    //本周、上周
                    url = url + "datatype/" + showtypes + "/organize/" + organizeId + "/type/" + type +
                            "/start/" + start + "/end/" + end + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID);
                } else {
                    ShowToast.show(EventStatisticsActivity.this, "时间不能为空");
                }

            } else if (type.equals("4")) {
                if (!TextUtils.isEmpty(searchdate)) {
                    String[] split2 = searchdate.split("~");
                    if (split2.length != 0) {
                        String start = split2[0];
                        String end = split2[1];
                        if (start.equals(end)) {
                            //等于就显示本日
                            dataStatus = "1";
                            searchdate = start;
                            String ttype = dataStatus;
                            url = url + "datatype/" + showtypes + "/organize/" + organizeId + "/type/" + ttype +
                                    "/searchdate/" + start + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID);
                        } else {
                            url = url + "datatype/" + showtypes + "/organize/" + organizeId + "/type/" + type +
                                    "/start/" + start + "/end/" + end + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID);
                        }
                    }
                } else {
                    ShowToast.show(EventStatisticsActivity.this, "时间不能为空");
                }
            }
        }
        // Returns the extended URL, or the input when no branch appended anything.
        return url;
    }

    /**
     * 用于显示用户名和用户对应的分数
     */
    private void showUserRanking(DetailsBean detailsBean) {
        // Fills the three podium slots from the first three entries, in list order; empty slots
        // show "虚位以待" and an unhighlighted icon.
        List<DetailsBean.UserRankingBean> user_ranking = detailsBean.getUser_ranking();
        if (user_ranking.size() != 0) {
            // One user: only the first name shows.
            if (user_ranking.size() == 1) {
                DetailsBean.UserRankingBean userRankingBean = user_ranking.get(0);
                ivOnePerson.setBackgroundResource(R.drawable.one_passed_2x);
                ivThreePerson.setBackgroundResource(R.drawable.two_nomal_2x);
                ivTwoPerson.setBackgroundResource(R.drawable.two_nomal_2x);
                tvTwoPerson.setVisibility(View.GONE);
                tvThreePerson.setVisibility(View.GONE);
                tvOnePerson.setVisibility(View.VISIBLE);
                tvOnePerson.setText(userRankingBean.getName());
                tvOnePersonNum.setText(userRankingBean.getScore_sum());
                tvTwoPersonNum.setText("虚位以待");
                tvThreePersonNum.setText("虚位以待");
            } else if (user_ranking.size() == 2) {
                // Two users: the third slot stays empty.
                DetailsBean.UserRankingBean userRankingBean0 = user_ranking.get(0);
                DetailsBean.UserRankingBean userRankingBean1 = user_ranking.get(1);
                ivOnePerson.setBackgroundResource(R.drawable.one_passed_2x);
                ivThreePerson.setBackgroundResource(R.drawable.two_nomal_2x);
                ivTwoPerson.setBackgroundResource(R.drawable.two_passed_2x);
                tvThreePerson.setVisibility(View.GONE);
                tvTwoPerson.setVisibility(View.VISIBLE);
                tvOnePerson.setVisibility(View.VISIBLE);
                tvOnePerson.setText(userRankingBean0.getName());
                tvOnePersonNum.setText(userRankingBean0.getScore_sum());
                tvTwoPerson.setText(userRankingBean1.getName());
                tvTwoPersonNum.setText(userRankingBean1.getScore_sum());
                tvThreePersonNum.setText("虚位以待");

            } else if (user_ranking.size() == 3) {
                // Three users fill every slot. A list of more than three matches no branch and
                // leaves the slots as they were.
                tvThreePerson.setVisibility(View.VISIBLE);
                tvTwoPerson.setVisibility(View.VISIBLE);
                tvOnePerson.setVisibility(View.VISIBLE);
                DetailsBean.UserRankingBean userRankingBean0 = user_ranking.get(0);
                DetailsBean.UserRankingBean userRankingBean1 = user_ranking.get(1);
                DetailsBean.UserRankingBean userRankingBean2 = user_ranking.get(2);
                ivOnePerson.setBackgroundResource(R.drawable.one_passed_2x);
                ivThreePerson.setBackgroundResource(R.drawable.three_passed_2x);
                ivTwoPerson.setBackgroundResource(R.drawable.two_passed_2x);
                tvOnePerson.setText(userRankingBean0.getName());
                tvOnePersonNum.setText(userRankingBean0.getScore_sum());
                tvTwoPerson.setText(userRankingBean1.getName());
                tvTwoPersonNum.setText(userRankingBean1.getScore_sum());
                tvThreePerson.setText(userRankingBean2.getName());
                tvThreePersonNum.setText(userRankingBean2.getScore_sum());
            }
        } else if (user_ranking.size() == 0) {
            // No users: all names are hidden and the first icon is reset to its normal image too.
            ivOnePerson.setBackgroundResource(R.drawable.one_nomal_2x);
            ivThreePerson.setBackgroundResource(R.drawable.two_nomal_2x);
            ivTwoPerson.setBackgroundResource(R.drawable.two_nomal_2x);
            tvTwoPerson.setVisibility(View.GONE);
            tvThreePerson.setVisibility(View.GONE);
            tvOnePerson.setVisibility(View.GONE);
            tvOnePersonNum.setText("虚位以待");
            tvTwoPersonNum.setText("虚位以待");
            tvThreePersonNum.setText("虚位以待");
        }

    }

    /**
     * Shows the total and the comparison lines; which lines appear depends on type, which request
     * passes as the dataStatus at response time.
     */
    private void showTotal(DetailsBean detailsBean, String type) {
        DetailsBean.AllcountBean allcount = detailsBean.getAllcount();
        // A today_count of "0" shows "暂无数据" in white in place of today_sum.
        if (allcount.getToday_count().equals("0")) {
            tvTotal.setText("暂无数据");
            tvTotal.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvTotal.setText(allcount.getToday_sum());
        }

        // Custom ranges ("4") show no comparison, single days ("1") may show both lines, and
        // months and weeks show only tvBefore.
        if (!type.equals("4")) {
            if (type.equals("1")) {
                if (showtype.equals("里程统计")) {
                    // A mileage query for today hides both comparisons and shows no total; the
                    // test relies on searchdate matching thisDay's unpadded form.
                    if (searchdate.equals(thisDay)) {
                        //本日不显示昨天
                        tvBefore.setVisibility(View.GONE);
                        tvSamePeriod.setVisibility(View.GONE);
                        tvTotal.setText("暂无数据");
                        tvTotal.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        //非本日显示昨天
                        tvBefore.setVisibility(View.VISIBLE);
                        tvSamePeriod.setVisibility(View.VISIBLE);
                        // Percent changes: 0 shows a dash, a positive value gets "+" (12 becomes "
                        // +12%"), and a negative one keeps its own sign (-5 becomes " -5%").
                        int yesterday_str = allcount.getYesterday_str();
                        String yester = "";
                        if (yesterday_str == 0) {
                            yester = " —— ";
                        } else if (yesterday_str > 0) {
                            yester = " +" + yesterday_str + "%";
                        } else {
                            yester = " " + yesterday_str + "%";
                        }
                        int lastweek_str = allcount.getLastweek_str();
                        String lastweek = "";
                        if (lastweek_str == 0) {
                            lastweek = " ——";
                        } else if (lastweek_str > 0) {
                            lastweek = " +" + lastweek_str + "%";
                        } else {
                            lastweek = " " + lastweek_str + "%";
                        }
                        //设置昨天，上周发生的次数和百分比
                        tvBefore.setText(detailsBean.getBefornum() + ": " + allcount.getYesterday_sum() + " , " + detailsBean.getBeforstr() + ":" + yester);
                        tvSamePeriod.setText("上周同期: " + allcount.getLast_week() + " , 比上周同期:" + lastweek);
                    }
                } else {
                    // Non-mileage single days use yesterday_count where mileage uses
                    // yesterday_sum.
                    tvBefore.setVisibility(View.VISIBLE);
                    tvSamePeriod.setVisibility(View.VISIBLE);
                    int yesterday_str = allcount.getYesterday_str();
                    String yester = "";
                    if (yesterday_str == 0) {
                        yester = " ——";
                    } else if (yesterday_str > 0) {
                        yester = " +" + yesterday_str + "%";
                    } else {
                        yester = " " + yesterday_str + "%";
                    }
                    int lastweek_str = allcount.getLastweek_str();
                    String lastweek = "";
                    if (lastweek_str == 0) {
                        lastweek = " ——";
                    } else if (lastweek_str > 0) {
                        lastweek = " +" + lastweek_str + "%";
                    } else {
                        lastweek = " " + lastweek_str + "%";
                    }
                    //设置昨天，上周发生的次数和百分比
                    tvBefore.setText(detailsBean.getBefornum() + ": " + allcount.getYesterday_count() + " , " + detailsBean.getBeforstr() + ":" + yester);
                    tvSamePeriod.setText("上周同期: " + allcount.getLast_week() + " , 比上周同期:" + lastweek);
                }

            } else {
                // Month or week: only the earlier-period line shows, labelled with the
                // server-provided befornum and beforstr.
                tvBefore.setVisibility(View.VISIBLE);
                tvSamePeriod.setVisibility(View.GONE);
                int yesterday_str = allcount.getYesterday_str();
                String yester = "";
                if (yesterday_str == 0) {
                    yester = " ——";
                } else if (yesterday_str > 0) {
                    yester = " +" + yesterday_str + "%";
                } else {
                    yester = " " + yesterday_str + "%";
                }
                //设置昨天发生的次数和百分比
                tvBefore.setText(detailsBean.getBefornum() + ": " + allcount.getYesterday_count() + " , " + detailsBean.getBeforstr() + ":" + yester);
            }
        } else {
            tvBefore.setVisibility(View.GONE);
            tvSamePeriod.setVisibility(View.GONE);
        }
    }


    /**
     * Opens a year-month-day picker; stype "1" writes startTime, "2" writes endTime, and textView
     * gets the padded label.
     */
    private void showdioalg(final String stype, final TextView textView) {
        DatePickDialog dialog = new DatePickDialog(EventStatisticsActivity.this);
        //设置上下年分限制
        dialog.setYearLimt(20);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_YMD);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy:MM:dd");
        //设置选择回调
        dialog.setOnChangeLisener(new OnChangeLisener() {
            // The formatted change result is discarded; only the sure callback affects state.
            @Override
            public void onChanged(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd EE:hh:mm");
                sdf.format(date);
            }
        });
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // "yyyy-MM-dd" pads month and day, so s has eight digits whenever the year has
                // four.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String formatDate = format.format(date);
                String[] split = formatDate.split("-");
                String year = split[0];
                String month = split[1];
                String day = split[2];
                String s = year + month + day;
                int nian = cd.get(Calendar.YEAR);////获取年
                int yue = cd.get(Calendar.MONTH) + 1;////获取月，默认是从0-11，然后要加一
                int day2 = cd.get(Calendar.DATE);////获得天数
                String time = "";
                String uyue = yue + "";
                String uday = day2 + "";
                // Today is padded the same way so both compact values compare as dates.
                if (yue < 10) {
                    uyue = "0" + yue;
                }
                if (day2 < 10) {
                    uday = "0" + day2;
                }
                time = nian + uyue + uday;
                // Today itself is allowed; later dates are rejected.
                if (Integer.parseInt(s) <= Integer.parseInt(time)) {
                    if (stype.equals("1")) {
                        //显示时间
                        textView.setText(formatDate);
                        startTime = s;
                    } else if (stype.equals("2")) {
                        //显示时间
                        textView.setText(formatDate);
                        endTime = s;
                    }
                } else {
                    // A rejected date resets the label to the placeholder, which the confirm
                    // button refuses, though startTime or endTime keeps any earlier value.
                    ShowToast.show(EventStatisticsActivity.this, "不能超过今天");
                    textView.setText("点击选择日期");
                }
            }
        });
        dialog.show();
    }


}
