/*
 * Shows and edits a week-long shift schedule for one attendance group, whose id comes in the
 * launching Intent as "gid". requestSchedule fetches the week with a GET request and fills the
 * seven day headers, a TableAdapter-backed table and a shift summary line. Edits are held in two
 * maps owned by the adapter (per-cell and per-"mout" changes) and in this activity's
 * dayTimeBeanMap (whole-day changes). saveRequest turns all three into JSON form fields and posts
 * them. After a successful save the activity either closes or clears the edits and loads the
 * previous or next week. The up/down buttons ask for a save first only when an edit is pending.
 */
package welrelia.com.oa.ui.Fragment.activity.attendancegroup;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.BaseBean;
import welrelia.com.oa.bean.DayTimeBean;
import welrelia.com.oa.bean.MoutBean;
import welrelia.com.oa.bean.SchedulingBean;
import welrelia.com.oa.ui.Fragment.adapter.attendancegroup.SelectShiftsAdapter;
import welrelia.com.oa.ui.Fragment.adapter.attendancegroup.TableAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.view.NoScrollListView;

/**
 * Activity screen; all network callbacks touch views directly, so the StringCallback methods are
 * assumed to run on the main thread.
 */
public class SchedulingActivity extends AppCompatActivity {
    private static String TAG = "SchedulingActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_baocun)
    TextView tvBaocun;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.tv_shifts_name)
    TextView tvShiftName;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_dwon)
    TextView tvDwon;
    @BindView(R.id.rl_time_monday)
    RelativeLayout rlTimeMonday;
    @BindView(R.id.rl_time_tuesday)
    RelativeLayout rlTimeTuesday;
    @BindView(R.id.rl_wednesday)
    RelativeLayout rlWednesday;
    @BindView(R.id.rl_time_thursday)
    RelativeLayout rlTimeThursday;
    @BindView(R.id.rl_friday)
    RelativeLayout rlFriday;
    @BindView(R.id.rl_time_saturday)
    RelativeLayout rlTimeSaturday;
    @BindView(R.id.rl_time_sunday)
    RelativeLayout rlTimeSunday;
    @BindView(R.id.text_time_on_monday)
    TextView textTimeOnMonday;
    @BindView(R.id.rl_time_img_monday)
    RelativeLayout rlTimeImgMonday;
    @BindView(R.id.img_time_on_monday)
    ImageView imgTimeOnMonday;
    @BindView(R.id.text_time_on_tuesday)
    TextView textTimeOnTuesday;
    @BindView(R.id.img_time_on_tuesday)
    ImageView imgTimeOnTuesday;
    @BindView(R.id.rl_time_img_on_tuesday)
    RelativeLayout rlTimeImgOnTuesday;
    @BindView(R.id.text_time_on_wednesday)
    TextView textTimeOnWednesday;
    @BindView(R.id.img_time_on_wednesday)
    ImageView imgTimeOnWednesday;
    @BindView(R.id.rl_time_img_on_wednesday)
    RelativeLayout rlTimeImgOnWednesday;
    @BindView(R.id.text_time_on_thursday)
    TextView textTimeOnThursday;
    @BindView(R.id.img_time_on_thursday)
    ImageView imgTimeOnThursday;
    @BindView(R.id.rl_time_img_on_thursday)
    RelativeLayout rlTimeImgOnThursday;
    @BindView(R.id.text_time_on_friday)
    TextView textTimeOnFriday;
    @BindView(R.id.img_time_on_friday)
    ImageView imgTimeOnFriday;
    @BindView(R.id.rl_time_img_on_friday)
    RelativeLayout rlTimeImgOnFriday;
    @BindView(R.id.text_time_on_saturday)
    TextView textTimeOnSaturday;
    @BindView(R.id.img_time_on_saturday)
    ImageView imgTimeOnSaturday;
    @BindView(R.id.rl_time_img_on_saturday)
    RelativeLayout rlTimeImgOnSaturday;
    @BindView(R.id.text_time_on_sunday)
    TextView textTimeOnSunday;
    @BindView(R.id.img_time_on_sunday)
    ImageView imgTimeOnSunday;
    @BindView(R.id.rl_time_img_on_sunday)
    RelativeLayout rlTimeImgOnSunday;
    @BindView(R.id.text_time_on_monday_time)
    TextView textTimeOnMondayTime;
    @BindView(R.id.ll_time_on_monday)
    LinearLayout llTimeOnMonday;
    @BindView(R.id.text_time_on_tuesday_time)
    TextView textTimeOnTuesdayTime;
    @BindView(R.id.ll_time_on_tuesday)
    LinearLayout llTimeOnTuesday;
    @BindView(R.id.text_time_on_wednesday_time)
    TextView textTimeOnWednesdayTime;
    @BindView(R.id.ll_time_on_wednesday)
    LinearLayout llTimeOnWednesday;
    @BindView(R.id.text_time_on_thursday_time)
    TextView textTimeOnThursdayTime;
    @BindView(R.id.ll_time_on_thursday)
    LinearLayout llTimeOnThursday;
    @BindView(R.id.text_time_on_friday_time)
    TextView textTimeOnFridayTime;
    @BindView(R.id.ll_time_on_friday)
    LinearLayout llTimeOnFriday;
    @BindView(R.id.text_time_on_saturday_time)
    TextView textTimeOnSaturdayTime;
    @BindView(R.id.ll_time_on_saturday)
    LinearLayout llTimeOnSaturday;
    @BindView(R.id.text_time_on_sunday_time)
    TextView textTimeOnSundayTime;
    @BindView(R.id.ll_time_on_sunday)
    LinearLayout llTimeOnSunday;
    @BindView(R.id.rl_time_name)
    RelativeLayout rlTimeName;
    @BindView(R.id.text_time_name)
    TextView textTimeName;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.list)
    NoScrollListView tableListView;
    @BindView(R.id.table_title)
    LinearLayout tableTitle;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.loading)
    LinearLayout loading;


    /**
     * Group id read from the Intent once in onCreate and reused for every load and save.
     */
    private String getGid;
    private String url;
    private AlertDialog senddialog;
    /**
     * One row per employee, each holding a per-day DataBean list indexed by weekday column 0..6;
     * replaced on every successful load.
     */
    private List<SchedulingBean.ListBean> list;
    /**
     * Seven column headers, Monday first; entries 0 and 6 supply the day_time anchors for loading
     * the previous or next week.
     */
    private List<SchedulingBean.TitletimeBean> titletime;
    /**
     * Shifts that can be assigned; shared by the table adapter, the per-day picker dialog and the
     * summary line.
     */
    private List<SchedulingBean.GroupShiftBean> group_shift;
    /**
     * Created anew on each successful load, so the edit maps it holds start empty for every week
     * shown.
     */
    private TableAdapter adapter;
    /**
     * Scratch lists rebuilt from the three edit sources before each save or week change; cleared
     * first so entries never pile up between calls.
     */
    private List<SchedulingBean.ListBean.DataBean> editList = new ArrayList<>();
    private List<MoutBean> editMoutList = new ArrayList<>();
    private List<DayTimeBean> dayTimeBeanList = new ArrayList<>();

    /**
     * Cleared together with the edit maps after a save that changes week.
     */
    private List<SchedulingBean.ListBean.DataBean> editgetList = new ArrayList<>();
    private List<MoutBean> editMoutgetList = new ArrayList<>();
    private List<DayTimeBean> dayTimeBeangetList = new ArrayList<>();
    /**
     * Whole-column edits keyed by the day's day_time, so picking a shift twice for the same day
     * keeps only the last pick.
     */
    private Map<String, DayTimeBean> dayTimeBeanMap = new HashMap<>();

    /**
     * Binds the views, sets the fixed header texts and starts the first load with no anchor date,
     * which requests the default week.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheduling);
        ButterKnife.bind(this);
        // Looks the header up again as a ViewGroup only to tint its background; it is the same
        // view as the bound tableTitle field.
        ViewGroup tableTitle = (ViewGroup) findViewById(R.id.table_title);
        tableTitle.setBackgroundColor(Color.parseColor("#FBF8F3"));
        tvTitle.setText("点击表格修改排班");
        ivBack.setVisibility(View.VISIBLE);
        tvBaocun.setVisibility(View.VISIBLE);
        textTimeName.setText("姓名");

        // If the Intent has no "gid" this is null and the literal "null" ends up in the request
        // path.
        getGid = getIntent().getStringExtra("gid");
        requestSchedule(getGid, "", "");
    }

    /**
     * Loads one week; empty time requests the default week, otherwise time is an anchor day_time
     * and week_type "1" or "2" picks the week before or after it, as sent by the up and down
     * buttons.
     */
    private void requestSchedule(String gid, String time, String week_type) {
        // Hides the table behind the loading view until a successful response swaps them back.
        loading.setVisibility(View.VISIBLE);
        llList.setVisibility(View.GONE);
        String url;
        // The team segment is read in two steps: the value stored under Max_organize is itself
        // used as the preference key for the team value.
        if (TextUtils.isEmpty(time)) {
            url = "http://oa.example/index.php?s=/App/Workclock/arrangeWorkList/uid/" + PreferenceUtils.getString(this, UserSP.USERID) + "/team/" +
                    PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis()) + "/gid/" + gid;

        } else {
            // Same path plus someday/week_type segments; the timestamp and access token are
            // computed from separate getTimeMillis calls, so they match only if both calls return
            // the same value.
            url = "http://oa.example/index.php?s=/App/Workclock/arrangeWorkList/uid/" + PreferenceUtils.getString(this, UserSP.USERID) + "/team/" +
                    PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis()) + "/gid/" + gid +
                    "/someday/" + time + "/week_type/" + week_type;
        }

        LogUtils.i("排班地址", url);


        // Asynchronous GET; nothing here cancels it, so a slow reply can arrive after a newer
        // request was started.
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    // On failure the loading view stays shown and the table stays hidden, so the
                    // previous week's table is not visible after a failed change of week.
                    @Override
                    public void onError(Request request, Exception e) {
                        ShowToast.show(SchedulingActivity.this, "网络连接错误,请检查网络");
                        LogUtils.i("排班地址", "---" + e.toString());
                        loading.setVisibility(View.VISIBLE);
                        llList.setVisibility(View.GONE);
                    }

                    // Parses the whole body as SchedulingBean; any status other than 1 leaves the
                    // loading view shown with no message.
                    @Override
                    public void onResponse(String response) {
                        LogUtils.i("排班地址", "---" + response);
                        Gson gson = new Gson();
                        SchedulingBean schedulingBean = gson.fromJson(response, SchedulingBean.class);
                        if (schedulingBean.getStatus() == 1) {
                            loading.setVisibility(View.GONE);
                            llList.setVisibility(View.VISIBLE);
                            titletime = schedulingBean.getTitletime();
                            // Requires at least seven titletime entries; a shorter list throws
                            // IndexOutOfBoundsException partway through filling the headers.
                            textTimeOnMonday.setText(titletime.get(0).getWeek());
                            textTimeOnTuesday.setText(titletime.get(1).getWeek());
                            textTimeOnWednesday.setText(titletime.get(2).getWeek());
                            textTimeOnThursday.setText(titletime.get(3).getWeek());
                            textTimeOnFriday.setText(titletime.get(4).getWeek());
                            textTimeOnSaturday.setText(titletime.get(5).getWeek());
                            textTimeOnSunday.setText(titletime.get(6).getWeek());

                            textTimeOnMondayTime.setText(titletime.get(0).getMonth());
                            textTimeOnTuesdayTime.setText(titletime.get(1).getMonth());
                            textTimeOnWednesdayTime.setText(titletime.get(2).getMonth());
                            textTimeOnThursdayTime.setText(titletime.get(3).getMonth());
                            textTimeOnFridayTime.setText(titletime.get(4).getMonth());
                            textTimeOnSaturdayTime.setText(titletime.get(5).getMonth());
                            textTimeOnSundayTime.setText(titletime.get(6).getMonth());

                            // Replacing list here also replaces the rows that the day-column guard
                            // in onViewClicked checks.
                            list = schedulingBean.getList();

                            group_shift = schedulingBean.getGroup_shift();

                            // A fresh adapter drops any edits the old adapter held, which is why
                            // the week-change paths save or confirm first.
                            adapter = new TableAdapter(SchedulingActivity.this, list, group_shift, schedulingBean.getMonth_last());
                            tableListView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            // Scrolls back to the top so a newly loaded week starts at its first
                            // row.
                            scrollView.smoothScrollTo(0, 0);
                            String str = "";
                            // Builds the shift summary text; for a shift named "A" with work_time
                            // "9-12,13-18" the piece is "A 9-12  13-18" followed by six spaces.
                            for (int i = 0; i < group_shift.size(); i++) {
                                SchedulingBean.GroupShiftBean groupShiftBean = group_shift.get(i);
                                // Shifts with id "-1" are left out of the summary but are still
                                // offered in the picker dialog.
                                if (!groupShiftBean.getShift_id().equals("-1")) {
                                    String name = groupShiftBean.getName();
                                    String work_time = groupShiftBean.getWork_time();
                                    // Commas between time ranges become two spaces so several
                                    // ranges read as separate spans on one line.
                                    work_time = work_time.replaceAll(",", "  ");
                                    str = str + name + " " + work_time + "      ";
                                }
                            }
                            tvShiftName.setText("班次说明: " + str);

                        }

                    }
                });

    }

    /**
     * Posts every pending edit; gettype "1" means save and close, "2" means save and then load the
     * week named by upDownType ("up" or "dwon").
     */
    private void saveRequest(String gid, String gettype, final String upDownType) {
        // Rebuilt from scratch so a retried save sends only current edits, not copies of earlier
        // ones.
        editList.clear();
        editMoutList.clear();
        dayTimeBeanList.clear();

        // The adapter owns the cell edit map; its values are copied into editList in the map's
        // iteration order.
        Map<String, SchedulingBean.ListBean.DataBean> editMap = adapter.getEditMap();
        Iterator<String> iterator = editMap.keySet().iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            SchedulingBean.ListBean.DataBean dataBean = editMap.get(next);
            LogUtils.i("会话打电话=22==88=", "--" + next + "--" + dataBean.getShift_id());
            editList.add(dataBean);

        }

        // Second adapter-held map, for MoutBean edits; copied the same way into editMoutList.
        Map<String, MoutBean> editmoutMap = adapter.getEditmoutMap();
        Iterator<String> editmoutMapiterator = editmoutMap.keySet().iterator();
        while (editmoutMapiterator.hasNext()) {
            String next = editmoutMapiterator.next();
            MoutBean moutBean = editmoutMap.get(next);
            LogUtils.i("会话打电话=22==88=", "--" + next + "--" + moutBean.getShift_id());
            editMoutList.add(moutBean);
        }

        // Whole-day edits made through the day picker dialog; each becomes one DayTimeBean in the
        // "datework" field.
        Iterator<String> iterator1 = dayTimeBeanMap.keySet().iterator();
        while (iterator1.hasNext()) {
            String next1 = iterator1.next();
            DayTimeBean dayTimeBean = dayTimeBeanMap.get(next1);
            LogUtils.i("会话打电话=22==99=", "--" + next1 + "--" + dayTimeBean.getShift_id());
            dayTimeBeanList.add(dayTimeBean);
        }


        Gson gson = new Gson();

        // Same uid/team/timestamp/token scheme as the load request, pointed at the save endpoint.
        String url = "http://oa.example/index.php?s=/App/Workclock/arrangeWork/uid/" + PreferenceUtils.getString(this, UserSP.USERID) + "/team/" +
                PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis()) +
                "/gid/" + gid;

        LogUtils.i("排班地址", url);

        // The three fields are always added, each as a JSON array of edits or an empty string when
        // there are none.
        PostFormBuilder postFormBuilder = OkHttpUtils.post();

        // An empty list gives "onework" = "" rather than "[]".
        if (editList != null) {
            if (editList.size() != 0) {
                String daytJosn = gson.toJson(editList);
                postFormBuilder.addParams("onework", daytJosn);
                LogUtils.i("排班地址", daytJosn);
            } else {
                postFormBuilder.addParams("onework", "");
            }
        } else {
            postFormBuilder.addParams("onework", "");
        }

        // MoutBean edits go in "monthwork", with the same empty-string rule.
        if (editMoutList != null) {
            if (editMoutList.size() != 0) {
                String monthjson = gson.toJson(editMoutList);
                postFormBuilder.addParams("monthwork", monthjson);
                LogUtils.i("排班地址", monthjson);

            } else {
                postFormBuilder.addParams("monthwork", "");
            }
        } else {
            postFormBuilder.addParams("monthwork", "");
        }

        // Day-wide edits go in "datework"; one day picked twice yields one entry, because the map
        // is keyed by day_time.
        if (dayTimeBeanList != null) {
            if (dayTimeBeanList.size() != 0) {
                String datetjason = gson.toJson(dayTimeBeanList);
                postFormBuilder.addParams("datework", datetjason);
                LogUtils.i("排班地址", datetjason);

            } else {
                postFormBuilder.addParams("datework", "");
            }

        } else {
            postFormBuilder.addParams("datework", "");
        }

        // The progress dialog opened by the caller is dismissed in every branch below except a "2"
        // save whose upDownType is neither "up" nor "dwon".
        postFormBuilder.url(url)
                .build()
                .execute(new StringCallback() {
                    // On a network error the edits stay in place, so the user can retry the save.
                    @Override
                    public void onError(Request request, Exception e) {
                        ShowToast.show(SchedulingActivity.this, "网络连接错误,请检查网络");
                        LogUtils.i("排班地址", "---" + e.toString());
                        if (senddialog != null) {
                            senddialog.dismiss();
                        }
                    }

                    // Success needs both status == 1 and result == 1; status 1 with another result
                    // shows the save-failed toast.
                    @Override
                    public void onResponse(String response) {
                        LogUtils.i("排班地址", "---" + response);
                        Gson gson = new Gson();
                        BaseBean baseBean = gson.fromJson(response, BaseBean.class);
                        if (baseBean.getStatus() == 1) {
                            if (baseBean.getResult() == 1) {
                                ShowToast.show(SchedulingActivity.this, "排班保存成功");
                                // Close after saving: no clean-up is needed because the activity
                                // and its adapter are discarded.
                                if (gettype.equals("1")) {
                                    if (senddialog != null) {
                                        senddialog.dismiss();
                                    }
                                    finish();
                                } else if (gettype.equals("2")) {
                                    if (upDownType.equals("up")) {
                                        if (senddialog != null) {
                                            senddialog.dismiss();
                                        }
                                        // The activity-side edit state is cleared here; the
                                        // adapter maps are reset just below through their setters.
                                        dayTimeBeangetList.clear();
                                        editgetList.clear();
                                        editMoutgetList.clear();
                                        // Passing null lets the adapter reset its own edit maps;
                                        // the reload then replaces the adapter anyway.
                                        adapter.setEditMap(null);
                                        adapter.setEditmoutMap(null);
                                        dayTimeBeanMap.clear();
                                        // Loads the week before: day_time of the first header
                                        // column as anchor with week_type "1".
                                        requestSchedule(getGid, titletime.get(0).getDay_time(), "1");

                                    } else if (upDownType.equals("dwon")) {
                                        if (senddialog != null) {
                                            senddialog.dismiss();
                                        }
                                        dayTimeBeangetList.clear();
                                        editgetList.clear();
                                        editMoutgetList.clear();
                                        adapter.setEditMap(null);
                                        adapter.setEditmoutMap(null);
                                        dayTimeBeanMap.clear();
                                        // Loads the week after: day_time of the last (seventh)
                                        // header column as anchor with week_type "2".
                                        requestSchedule(getGid, titletime.get(6).getDay_time(), "2");

                                    }
                                }
                            } else {

                                ShowToast.show(SchedulingActivity.this, "排班保存失败");
                                if (senddialog != null) {
                                    senddialog.dismiss();
                                }
                            }
                        } else {
                            ShowToast.show(SchedulingActivity.this, "网络连接错误,请检查网络");
                            if (senddialog != null) {
                                senddialog.dismiss();
                            }
                        }

                    }
                });
    }


    /**
     * One handler for back, save, previous/next week and the seven day-column headers.
     */
    @OnClick({R.id.rl_back, R.id.rl_select, R.id.tv_up, R.id.tv_dwon, R.id.rl_time_monday,
            R.id.rl_time_tuesday, R.id.rl_wednesday, R.id.rl_time_thursday, R.id.rl_friday, R.id.rl_time_saturday, R.id.rl_time_sunday})
    public void onViewClicked(View view) {
        // Current time in whole seconds, compared below with each day's day_time.
        long creatTime = System.currentTimeMillis() / 1000;
        // Day-column clicks are ignored until at least one employee row is loaded, because they
        // read list.get(0); back, save and week buttons always pass.
        if (view.getId() != R.id.rl_back && view.getId() != R.id.rl_select && view.getId() != R.id.tv_up
                && view.getId() != R.id.tv_dwon && (list == null || list.isEmpty())) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Shows the blocking progress dialog before the asynchronous save, which dismisses it
            // when it ends.
            case R.id.rl_select:
                showsendDialog();
                saveRequest(getGid, "1", "sava");
                break;
            // Gathers pending edits from all three sources to decide whether leaving this week
            // would lose changes.
            case R.id.tv_up:
                editList.clear();
                editMoutList.clear();
                dayTimeBeanList.clear();
                // Relies on adapter being set, which happens only after a successful load.
                Map<String, SchedulingBean.ListBean.DataBean> editMap = adapter.getEditMap();
                Iterator<String> iterator = editMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    SchedulingBean.ListBean.DataBean dataBean = editMap.get(next);
                    LogUtils.i("会话打电话=22==88=", "--" + next + "--" + dataBean.getShift_id());
                    editList.add(dataBean);

                }

                Map<String, MoutBean> editmoutMap = adapter.getEditmoutMap();
                Iterator<String> editmoutMapiterator = editmoutMap.keySet().iterator();
                while (editmoutMapiterator.hasNext()) {
                    String next = editmoutMapiterator.next();
                    MoutBean moutBean = editmoutMap.get(next);
                    LogUtils.i("会话打电话=22==88=", "--" + next + "--" + moutBean.getShift_id());
                    editMoutList.add(moutBean);
                }

                Iterator<String> iterator1 = dayTimeBeanMap.keySet().iterator();
                while (iterator1.hasNext()) {
                    String next1 = iterator1.next();
                    DayTimeBean dayTimeBean = dayTimeBeanMap.get(next1);
                    LogUtils.i("会话打电话=22==99=", "--" + next1 + "--" + dayTimeBean.getShift_id());
                    dayTimeBeanList.add(dayTimeBean);
                }
                // With no pending edit in any source the previous week loads at once; otherwise
                // the user is asked to save first.
                if (dayTimeBeanList == null && editList == null && editMoutList == null) {
                    requestSchedule(getGid, titletime.get(0).getDay_time(), "1");
                } else if (dayTimeBeanList.size() == 0 && editList.size() == 0 && editMoutList.size() == 0) {
                    requestSchedule(getGid, titletime.get(0).getDay_time(), "1");
                } else {
                    // Pending edits: the confirm dialog saves and then loads the previous week,
                    // and cancelling keeps the current week and its edits.
                    showCustomizeDialog("up");
                }


                break;
            // Mirror of the up branch: the anchor is header column 6 and week_type "2".
            case R.id.tv_dwon:
                editList.clear();
                editMoutList.clear();
                dayTimeBeanList.clear();
                Map<String, SchedulingBean.ListBean.DataBean> editMaps = adapter.getEditMap();
                Iterator<String> iterators = editMaps.keySet().iterator();
                while (iterators.hasNext()) {
                    String next = iterators.next();
                    SchedulingBean.ListBean.DataBean dataBean = editMaps.get(next);
                    LogUtils.i("会话打电话=22==88=", "--" + next + "--" + dataBean.getShift_id());
                    editList.add(dataBean);

                }

                Map<String, MoutBean> editmoutMaps = adapter.getEditmoutMap();
                Iterator<String> editmoutMapiterators = editmoutMaps.keySet().iterator();
                while (editmoutMapiterators.hasNext()) {
                    String next = editmoutMapiterators.next();
                    MoutBean moutBean = editmoutMaps.get(next);
                    LogUtils.i("会话打电话=22==88=", "--" + next + "--" + moutBean.getShift_id());
                    editMoutList.add(moutBean);
                }

                Iterator<String> iterator3 = dayTimeBeanMap.keySet().iterator();
                while (iterator3.hasNext()) {
                    String next3 = iterator3.next();
                    DayTimeBean dayTimeBean = dayTimeBeanMap.get(next3);
                    LogUtils.i("会话打电话=22==99=", "--" + next3 + "--" + dayTimeBean.getShift_id());
                    dayTimeBeanList.add(dayTimeBean);
                }
                if (dayTimeBeanList == null && editList == null && editMoutList == null) {
                    // Edits are cleared only on the save path; here there were none, and the new
                    // adapter starts empty.
                    requestSchedule(getGid, titletime.get(6).getDay_time(), "2");
                } else if (dayTimeBeanList.size() == 0 && editList.size() == 0 && editMoutList.size() == 0) {
                    requestSchedule(getGid, titletime.get(6).getDay_time(), "2");
                } else {
                    showCustomizeDialog("dwon");
                }
                break;
            // Each day column can be edited only while its day_time, read from the first
            // employee's row, is still in the future.
            case R.id.rl_time_monday:
                // day_time must parse as a number, or parseDouble throws NumberFormatException.
                double mondayTime = Double.parseDouble(list.get(0).getData().get(0).getDay_time());
                // For example at now = 1000 s, a day_time of "1200" opens the picker, while "1000"
                // or lower shows the toast saying past schedules cannot be changed.
                if (creatTime < mondayTime) {
                    showCustomizeDialog(0, 0);
                } else {
                    ShowToast.show(this, "不能修改历史排班");
                }
                break;
            // Same check and dialog for the other day columns, each with its index 1 to 6 as both
            // header position and data index.
            case R.id.rl_time_tuesday:
                double tesdayTime = Double.parseDouble(list.get(0).getData().get(1).getDay_time());
                if (creatTime < tesdayTime) {
                    showCustomizeDialog(1, 1);
                } else {
                    ShowToast.show(this, "不能修改历史排班");
                }
                break;
            case R.id.rl_wednesday:
                double wednesdayTime = Double.parseDouble(list.get(0).getData().get(2).getDay_time());
                if (creatTime < wednesdayTime) {
                    showCustomizeDialog(2, 2);
                } else {
                    ShowToast.show(this, "不能修改历史排班");
                }
                break;
            case R.id.rl_time_thursday:
                double thurdayTime = Double.parseDouble(list.get(0).getData().get(3).getDay_time());
                if (creatTime < thurdayTime) {
                    showCustomizeDialog(3, 3);
                } else {
                    ShowToast.show(this, "不能修改历史排班");
                }
                break;
            case R.id.rl_friday:
                double fridayTime = Double.parseDouble(list.get(0).getData().get(4).getDay_time());
                if (creatTime < fridayTime) {
                    showCustomizeDialog(4, 4);
                } else {
                    ShowToast.show(this, "不能修改历史排班");
                }
                break;
            case R.id.rl_time_saturday:
                double saturdayTime = Double.parseDouble(list.get(0).getData().get(5).getDay_time());
                if (creatTime < saturdayTime) {
                    showCustomizeDialog(5, 5);
                } else {
                    ShowToast.show(this, "不能修改历史排班");
                }
                break;
            case R.id.rl_time_sunday:
                double sundayTime = Double.parseDouble(list.get(0).getData().get(6).getDay_time());
                if (creatTime < sundayTime) {
                    showCustomizeDialog(6, 6);
                } else {
                    ShowToast.show(this, "不能修改历史排班");
                }
                break;

        }
    }

    /**
     * Picker that sets one shift for a whole day column; pos selects the header entry for the
     * day's day_time and day selects the index in every employee's data list, and all callers pass
     * the same value for both.
     */
    private void showCustomizeDialog(final int pos, final int day) {
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_paiban, null);
        TextView tvTitle = (TextView) dialogView
                .findViewById(R.id.tv_dis_title);
        ListView listView = (ListView) dialogView.findViewById(R.id.list_view);
        customizeDialog.setView(dialogView);
        tvTitle.setText("修改所有员工当天班次");
        // show() returns the dialog, which the item listener keeps to close it after a pick.
        final AlertDialog dialog = customizeDialog.show();
        // The picker lists every shift in group_shift, including id "-1", and position maps
        // straight to group_shift.
        SelectShiftsAdapter selectShiftsAdapter = new SelectShiftsAdapter(this, group_shift);
        listView.setAdapter(selectShiftsAdapter);

        selectShiftsAdapter.notifyDataSetChanged();

        // Picking a shift writes it into each employee's cell for that day and records one
        // day-wide edit.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // titletime is set on the same successful load as list, so in practice both are
                // present when a day header can be clicked.
                if (titletime != null) {
                    SchedulingBean.TitletimeBean titletimeBean = titletime.get(pos);
                    SchedulingBean.GroupShiftBean groupShiftBean = group_shift.get(position);
                    LogUtils.i("fjjfjf", groupShiftBean.getShift_id() + "----");
                    if (list != null && list.size() != 0) {
                        for (int i = 0; i < list.size(); i++) {
                            SchedulingBean.ListBean listBean = list.get(i);
                            List<SchedulingBean.ListBean.DataBean> data = listBean.getData();
                            // Each employee row needs at least day+1 entries, or get throws
                            // IndexOutOfBoundsException.
                            SchedulingBean.ListBean.DataBean dataBean = data.get(day);
                            dataBean.setShift_id(groupShiftBean.getShift_id());
                            dataBean.setShift_name(groupShiftBean.getName());
                        }

                        // Recorded separately from the cells so the save sends a single "datework"
                        // entry per day instead of one per employee.
                        DayTimeBean dayTimeBean = new DayTimeBean();
                        dayTimeBean.setShift_id(groupShiftBean.getShift_id());
                        dayTimeBean.setShift_name(groupShiftBean.getName());
                        dayTimeBean.setDayTime(titletimeBean.getDay_time());
                        // Keyed by day_time: a second pick for the same day overwrites the first.
                        dayTimeBeanMap.put(titletimeBean.getDay_time(), dayTimeBean);

                    }
                }
                // The dialog closes and the table refreshes even when no data was changed.
                dialog.dismiss();
                adapter.notifyDataSetChanged();

            }
        });

    }


    /**
     * Save-before-leaving prompt; Updatype is "up" or "dwon" and is passed on to saveRequest to
     * choose which week loads after the save.
     */
    private void showCustomizeDialog(final String Updatype) {
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_customize, null);
        TextView tvDiaiss = (TextView) dialogView
                .findViewById(R.id.tv_dismiss);
        TextView tvSure = (TextView) dialogView.findViewById(R.id.tv_sure);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_dis_title);
        customizeDialog.setView(dialogView);
        tvTitle.setText("是否保存本页信息，如不保存数据将丢失");
        final AlertDialog dialog = customizeDialog.show();
        // Only the two buttons close this prompt; touching outside it does nothing.
        dialog.setCanceledOnTouchOutside(false);
        tvDiaiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm starts the blocking progress dialog, then a gettype "2" save; other Updatype
        // values close the prompt with no action.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancel (tvDiaiss) just closes the prompt, leaving the current week and its
                // unsaved edits in place.
                if (Updatype.equals("up")) {
                    showsendDialog();
                    saveRequest(getGid, "2", "up");
                } else if (Updatype.equals("dwon")) {
                    showsendDialog();
                    saveRequest(getGid, "2", "dwon");
                }

            }
        });


    }

    /**
     * Blocking progress dialog kept in senddialog so the save callbacks can dismiss it.
     */
    private void showsendDialog() {
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.send_customize, null);
        customizeDialog.setView(dialogView);
        // Each call replaces senddialog, so if two saves overlap only the newest dialog can still
        // be dismissed from the callbacks.
        senddialog = customizeDialog.show();
        senddialog.setCanceledOnTouchOutside(false);
    }


}
