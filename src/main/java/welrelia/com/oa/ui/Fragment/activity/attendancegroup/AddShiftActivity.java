/*
 * Screen for creating a shift of one, two or three sub-periods, or for editing or deleting a
 * stored one, chosen by the "type" intent extra ("1" create, "2" edit). In edit mode initData
 * calls requestupdate, whose response fills the form and records the stored period count in num
 * and the period ids in oneid, twoid and threeid. Period start and end times come from showdioalg,
 * minute values from showCustomizeDialog, and clock-in windows from SignTimeActivity, whose
 * results onActivityResult keeps in time, time1 and time2. The save button runs request, which
 * builds one AddShifinfo per visible period, serializes the list with Gson and posts it with the
 * other form values; a response closes the screen.
 */
package welrelia.com.oa.ui.Fragment.activity.attendancegroup;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnChangeLisener;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.model.AddShifinfo;
import welrelia.com.oa.model.UpdatShiftIinfo;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.adapter.attendancegroup.FanweiAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

/**
 * 添加班次
 */
public class AddShiftActivity extends BaseActivity {
    /**
     * Save button; its click handler in initData calls request().
     */
    @BindView(R.id.btn_baocun)
    Button btnBaocun;
    /**
     * Log tag used by the network calls in deleshift, requestupdate and request.
     */
    private static final String TAG = AddShiftActivity.class.getSimpleName();
    /**
     * Number of sub-periods currently selected, always "1", "2" or "3"; it picks which rows
     * request() validates and serializes, is sent as shift_num, and picks the request code for
     * SignTimeActivity. Starts at "1" and changes only through the three radio handlers and
     * requestupdate.
     */
    String type = "1";
    // 1:新增班次。2:修改班次。
    private String type1;
    /**
     * Radio buttons for one, two or three periods; each click handler shows the matching rows and
     * the matching button_* toggle and sets type.
     */
    @BindView(R.id.shift_one)
    RadioButton shiftOne;
    @BindView(R.id.shift_two)
    RadioButton shiftTwo;
    @BindView(R.id.shift_there)
    RadioButton shiftThere;
    /**
     * Clock window for the second period as returned by SignTimeActivity under "time1", a
     * comma-joined pair; null until a result with request code 1 or 2 arrives.
     */
    private String time1;
    /**
     * Start and end time labels for the second period; their text is "未设置" until a time is picked.
     */
    @BindView(R.id.tv_shang_time_two)
    TextView tvShangTimeTwo;
    @BindView(R.id.tv_xia_time_two)
    TextView tvXiaTimeTwo;
    /**
     * Clock window for the third period, returned under "time2" only with request code 2.
     */
    private String time2;
    /**
     * Clock window for the first period as returned under "time"; request() splits it at the comma
     * into two clock values. Null or "未设置,未设置" makes request() fall back to the period's own start
     * and end text.
     */
    private String time;
    /**
     * Label that shows the earliest clock-in time; found by id in initData and updated from
     * requestupdate and onActivityResult.
     */
    private TextView tvtime;
    /**
     * Sub-period entries sent as the sonshift parameter; request() clears and refills it on every
     * save, so it holds one, two or three entries in period order.
     */
    ArrayList<AddShifinfo> list = new ArrayList<>();
    /**
     * Start and end time labels for the third period.
     */
    @BindView(R.id.tv_there_shangtime)
    TextView tvThereShangtime;
    @BindView(R.id.tv_xia_theretime)
    TextView tvXiaTheretime;
    /**
     * Start and end time labels for the first period.
     */
    @BindView(R.id.tv_one_shangtime)
    TextView tvOneShangtime;
    @BindView(R.id.tv_xiaban_one)
    TextView tvXiabanOne;
    /**
     * Rows that open the minute picker for tvChidaoTime and tvKuanggongTime.
     */
    @BindView(R.id.rly_setchida)
    RelativeLayout rlySetchida;
    @BindView(R.id.rly_kuanggong)
    RelativeLayout rlyKuanggong;
    /**
     * Row containers for the period times; the click handlers are set on the TextViews inside
     * them, not on these rows.
     */
    @BindView(R.id.rly_shangban_one)
    RelativeLayout rlyShangbanOne;
    @BindView(R.id.rly_xia_one)
    RelativeLayout rlyXiaOne;
    @BindView(R.id.rlyt_shang_two)
    RelativeLayout rlytShangTwo;
    @BindView(R.id.rly_xia)
    RelativeLayout rlyXia;
    @BindView(R.id.rly_there_shang)
    RelativeLayout rlyThereShang;
    @BindView(R.id.rly_xia_there)
    RelativeLayout rlyXiaThere;
    /**
     * Row that opens SignTimeActivity for the clock windows of the periods currently shown.
     */
    @BindView(R.id.rly_settime)
    RelativeLayout rlySettime;
    /**
     * Minute labels filled as "N分钟" by showCustomizeDialog or "N 分钟" by requestupdate; request()
     * strips the last two characters to get the number, so the text must end in that two-character
     * unit.
     */
    @BindView(R.id.tv_chidao_time)
    TextView tvChidaoTime;
    @BindView(R.id.tv_kuanggong_time)
    TextView tvKuanggongTime;
    /**
     * Shift name; request() refuses to post while its trimmed text is empty.
     */
    @BindView(R.id.add_shift_etshiftname)
    EditText addShiftEtshiftname;

    /**
     * Choices for the minute picker, the strings "1" to "60"; filled in initData and shown by
     * FanweiAdapter in showCustomizeDialog.
     */
    List<String> fanweiList = new ArrayList<>();
    /**
     * Containers for the first, second and third period rows; the radio handlers and requestupdate
     * show one, two or all three.
     */
    @BindView(R.id.lly_one)
    LinearLayout llyOne;
    @BindView(R.id.lly_two)
    LinearLayout llyTwo;
    @BindView(R.id.llt_threre)
    LinearLayout lltThrere;
    /**
     * Parsed response of requestupdate; stays null until that call succeeds, and the edit branch
     * of rlySettime does nothing while it is null.
     */
    private UpdatShiftIinfo updatShiftIinfo;
    /**
     * Stored period count read from updatShiftIinfo when rlySettime is clicked in edit mode; it
     * decides which stored clock values are sent to SignTimeActivity.
     */
    private String shift_num;
    /**
     * Shift id from the "id" intent extra in edit mode; used by requestupdate, deleshift and the
     * shift_id field of the edit post.
     */
    private String id;
    /**
     * Toggle buttons, one per period count; only the one matching type is visible. Each flips its
     * end_over value between 1 and 2 and swaps its left drawable.
     */
    private RadioButton button_one;
    private RadioButton button_two;
    private RadioButton button_three;
    //1 是没有选中   2 点击按钮选中之后了
    int end_over1 = 1;
    /**
     * Each click on a toggle flips its own flag and resets the other two to 1, so at most one flag
     * is 2. request() passes end_over1 with the first period, end_over2 with the second and
     * end_over3 with the third.
     */
    int end_over2 = 1;
    int end_over3 = 1;
    /**
     * Period count stored on the server, set by requestupdate; request() compares it with type to
     * decide whether sub-period ids are sent.
     */
    String num;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected int initContentView() {
        // Layout inflated for this screen; the @BindView fields are bound against it.
        return R.layout.activity_add_shift;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Label shows the part before the first comma, for example "08:00" from "08:00,18:30";
        // without a comma the whole string is shown.
        if (requestCode == 0) {
            if (data != null) {
                time = data.getStringExtra("time");
                String[] split = time.split(",");
                tvtime.setText("最早打卡时间:" + split[0]);
            }
        } else if (requestCode == 1) {
            // Two periods: time1 is kept for request(), the label still shows only the first
            // period's value.
            if (data != null) {
                time = data.getStringExtra("time");
                time1 = data.getStringExtra("time1");
                String[] split = time.split(",");
                tvtime.setText("最早打卡时间:" + split[0]);
            }
        } else if (requestCode == 2) {
            if (data != null) {
                // Three periods: all three windows are stored; time is read last because only it
                // feeds the label.
                time2 = data.getStringExtra("time2");
                time1 = data.getStringExtra("time1");
                time = data.getStringExtra("time");
                String[] split = time.split(",");
                tvtime.setText("最早打卡时间:" + split[0]);
            }
        }
    }


    @Override
    protected void initData() throws ParseException {
        // Appends "1" to "60" to fanweiList; each call adds another run, so this should execute
        // once per screen.
        for (int i = 1; i <= 60; i++) {
            fanweiList.add(i + "");
        }
        // The three toggles are looked up by id here, not through @BindView.
        button_one = (RadioButton) findViewById(R.id.shift_one_btn);
        button_two = (RadioButton) findViewById(R.id.shift_two_btn);
        button_three = (RadioButton) findViewById(R.id.shift_three_btn);
        // Toggle for the one-period layout: selected icon and end_over1 = 2 when it was 1,
        // disabled icon and 1 otherwise.
        button_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (end_over1 == 1) {
                    Drawable img = getResources().getDrawable(R.drawable.check_selected_icon);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    button_one.setCompoundDrawables(img, null, null, null);
                    end_over1 = 2;
                } else {
                    Drawable img = getResources().getDrawable(R.drawable.check_disabled_iconx);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    button_one.setCompoundDrawables(img, null, null, null);
                    end_over1 = 1;
                }
                // The hidden toggles are forced back to 1 so a value left from another layout is
                // not sent with this one.
                end_over2 = 1;
                end_over3 = 1;
            }
        });
        // Same toggle logic for end_over2, with the branches written in the opposite order.
        button_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (end_over2 == 2) {
                    Drawable img = getResources().getDrawable(R.drawable.check_disabled_iconx);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    button_two.setCompoundDrawables(img, null, null, null);
                    end_over2 = 1;
                } else {
                    Drawable img = getResources().getDrawable(R.drawable.check_selected_icon);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    button_two.setCompoundDrawables(img, null, null, null);
                    end_over2 = 2;
                }
                end_over1 = 1;
                end_over3 = 1;

            }
        });
        // Same toggle logic for end_over3.
        button_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (end_over3 == 2) {
                    end_over3 = 1;
                    Drawable img = getResources().getDrawable(R.drawable.check_disabled_iconx);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    button_three.setCompoundDrawables(img, null, null, null);
                } else {
                    Drawable img = getResources().getDrawable(R.drawable.check_selected_icon);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    button_three.setCompoundDrawables(img, null, null, null);
                    end_over3 = 2;
                }
                end_over1 = 1;
                end_over2 = 1;

            }
        });

        tvtime = (TextView) findViewById(R.id.settime_time);
        type1 = getIntent().getStringExtra("type");
        // Values other than "1" and "2" set no title and start no request.
        if (type1.equals("1")) {
            setTitleText("新增班次");
        } else if (type1.equals("2")) {
            setTitleText("修改班次");
            id = getIntent().getStringExtra("id");
            // Loads the stored shift asynchronously; until the response arrives the form keeps its
            // defaults and num stays null.
            requestupdate(id);
            // Delete entry in the title bar; only added in edit mode, so deleshift always has an
            // id from the intent.
            setTitleRight("删除", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //请求删除该班次
                    deleshift(id);
                }
            });
        }
        // Back arrow closes the screen without saving.
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // One period: only the first row and button_one are shown. type is changed here, but
        // end_over1 keeps whatever value it had.
        shiftOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "1";
                llyOne.setVisibility(View.VISIBLE);
                llyTwo.setVisibility(View.GONE);
                lltThrere.setVisibility(View.GONE);
                button_one.setVisibility(View.VISIBLE);
                button_two.setVisibility(View.GONE);
                button_three.setVisibility(View.GONE);
            }
        });
        // Two periods: first and second rows plus button_two.
        shiftTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_one.setVisibility(View.GONE);
                button_two.setVisibility(View.VISIBLE);
                button_three.setVisibility(View.GONE);
                type = "2";
                llyOne.setVisibility(View.VISIBLE);
                llyTwo.setVisibility(View.VISIBLE);
                lltThrere.setVisibility(View.GONE);
            }
        });
        // Three periods: all rows plus button_three.
        shiftThere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "3";
                button_one.setVisibility(View.GONE);
                button_two.setVisibility(View.GONE);
                button_three.setVisibility(View.VISIBLE);
                llyOne.setVisibility(View.VISIBLE);
                llyTwo.setVisibility(View.VISIBLE);
                lltThrere.setVisibility(View.VISIBLE);

            }
        });
        // Both minute rows open the same picker with the label to fill.
        rlySetchida.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomizeDialog(tvChidaoTime);
            }
        });
        rlyKuanggong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomizeDialog(tvKuanggongTime);

            }
        });
        // Each period time label opens the hour-minute picker and receives the chosen "HH:mm"
        // text.
        tvOneShangtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdioalg(tvOneShangtime);
            }
        });
        tvXiabanOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdioalg(tvXiabanOne);
            }

        });
        tvShangTimeTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdioalg(tvShangTimeTwo);
            }
        });
        tvXiaTimeTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdioalg(tvXiaTimeTwo);
            }
        });
        tvThereShangtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdioalg(tvThereShangtime);
            }
        });
        tvXiaTheretime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdioalg(tvXiaTheretime);
            }
        });
        // Save; validation and upload both happen in request().
        btnBaocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上传班次信息到 服务器,来保存,成功了,就返回去

                request();
            }
        });
        // Opens SignTimeActivity to pick the clock windows. Every visible period must have both
        // times set, else a toast is shown and nothing opens. Each period is passed as
        // "start-end", for example "09:00-18:00", and the request code is 0, 1 or 2 for one, two
        // or three periods.
        rlySettime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看上下班 时间段
                if (type1.equals("1")) {//添加班次
                    // Create mode: only the current times are passed, there are no stored clock
                    // values yet.
                    if (type.equals("1")) {//如果等于一班制,跳转到打卡时间
                        if (tvOneShangtime.getText().toString().trim().equals("未设置") || tvXiabanOne.getText().toString().trim().equals("未设置")) {
                            ShowToast.show(AddShiftActivity.this, "请选择有效的时间");
                            return;
                        }
                        // Request code 0 makes onActivityResult read only "time".
                        startActivityForResult(new Intent(AddShiftActivity.this, SignTimeActivity.class)
                                        .putExtra("type", type)
                                        .putExtra("type1", type1)
                                        .putExtra("time", tvOneShangtime.getText().toString().trim() + "-" + tvXiabanOne.getText().toString().trim())
                                , 0);
                    } else if (type.equals("2")) { //添加二班制,
                        // Two periods need all four labels set before the activity opens.
                        if (tvOneShangtime.getText().toString().trim().equals("未设置") || tvXiabanOne.getText().toString().trim().equals("未设置") || tvShangTimeTwo.getText().toString().trim().equals("未设置") || tvXiaTimeTwo.getText().toString().trim().equals("未设置")) {
                            ShowToast.show(AddShiftActivity.this, "请选择有效的时间");
                            return;
                        }
                        // Request code 1 makes onActivityResult read "time" and "time1".
                        startActivityForResult(new Intent(AddShiftActivity.this, SignTimeActivity.class)
                                .putExtra("type", type)
                                .putExtra("type1", type1)
                                .putExtra("time", tvOneShangtime.getText().toString().trim() + "-" + tvXiabanOne.getText().toString().trim())
                                .putExtra("time1", tvShangTimeTwo.getText().toString().trim() + "-" + tvXiaTimeTwo.getText().toString().trim())
                                , 1);
                    } else if (type.equals("3")) { //添加三班制度
                        // Three periods need all six labels set.
                        if (tvOneShangtime.getText().toString().trim().equals("未设置") || tvXiabanOne.getText().toString().trim().equals("未设置") || tvShangTimeTwo.getText().toString().trim().equals("未设置") ||
                                tvXiaTimeTwo.getText().toString().trim().equals("未设置") || tvThereShangtime.getText().toString().trim().equals("未设置") || tvXiaTheretime.getText().toString().trim().equals("未设置")
                                ) {
                            ShowToast.show(AddShiftActivity.this, "请选择有效的时间");
                            return;
                        }
                        // Request code 2 makes onActivityResult read all three windows.
                        startActivityForResult(new Intent(AddShiftActivity.this, SignTimeActivity.class)
                                .putExtra("type", type)
                                .putExtra("type1", type1)
                                .putExtra("time", tvOneShangtime.getText().toString().trim() + "-" + tvXiabanOne.getText().toString().trim())
                                .putExtra("time1", tvShangTimeTwo.getText().toString().trim() + "-" + tvXiaTimeTwo.getText().toString().trim())
                                .putExtra("time2", tvThereShangtime.getText().toString().trim() + "-" + tvXiaTheretime.getText().toString().trim())
                                , 2);
                    }
                    //修改班次;
                } else if (type1.equals("2")) {
                    LogUtils.d("我进来的是1");
                    // Edit mode uses the stored shift; before requestupdate has filled
                    // updatShiftIinfo this click does nothing.
                    if (updatShiftIinfo != null) {
                        // The branches below cross the selected count (type) with the stored count
                        // (shift_num) and pass stored clock values as "stata"/"end",
                        // "stata2"/"end2" and "stata3"/"end3". Periods the stored shift does not
                        // have are passed as "未设置".
                        shift_num = updatShiftIinfo.getData().getShift_num(); //获取
                        if (type.equals("1")) {//如果等于一班制,跳转到打卡时间
                            LogUtils.d("我进来的是2");
                            // Every edit branch reads getSonshift().get(0), so the stored shift
                            // needs at least one sub-period.
                            if (shift_num.equals("1")) { //数据库里是一班制,然后选择也是一班制
                                LogUtils.d("我进来的是3");
                                if (tvOneShangtime.getText().toString().trim().equals("未设置") || tvXiabanOne.getText().toString().trim().equals("未设置")) {
                                    ShowToast.show(AddShiftActivity.this, "请选择有效的时间");
                                    return;
                                }
                                LogUtils.d("我进来的是4");
                                // All three "start-end" strings are sent even for one period;
                                // hidden rows still carry their last text.
                                startActivityForResult(new Intent(AddShiftActivity.this, SignTimeActivity.class)
                                                .putExtra("type", type)
                                                .putExtra("type1", type1)
                                                .putExtra("time1", tvShangTimeTwo.getText().toString().trim() + "-" + tvXiaTimeTwo.getText().toString().trim())
                                                .putExtra("time2", tvThereShangtime.getText().toString().trim() + "-" + tvXiaTheretime.getText().toString().trim())
                                                .putExtra("time", tvOneShangtime.getText().toString().trim() + "-" + tvXiabanOne.getText().toString().trim())
                                                .putExtra("stata", updatShiftIinfo.getData().getSonshift().get(0).getBegin_clock())
                                                .putExtra("end", updatShiftIinfo.getData().getSonshift().get(0).getEnd_clock())
                                        , 0); //可能会有闪退,注意
                            } else if (shift_num.equals("2")) {//数据库里是两班制,然后选择是一班制
                                LogUtils.d("我进来的是5");
                                if (tvOneShangtime.getText().toString().trim().equals("未设置") || tvXiabanOne.getText().toString().trim().equals("未设置")) {
                                    ShowToast.show(AddShiftActivity.this, "请选择有效的时间");
                                    return;
                                }
                                LogUtils.d("我进来的是6");
                                // "time1" is put twice; the second putExtra replaces the first
                                // with the same value.
                                startActivityForResult(new Intent(AddShiftActivity.this, SignTimeActivity.class)
                                                .putExtra("type", type)
                                                .putExtra("type1", type1)
                                                .putExtra("time1", tvShangTimeTwo.getText().toString().trim() + "-" + tvXiaTimeTwo.getText().toString().trim())
                                                .putExtra("time2", tvThereShangtime.getText().toString().trim() + "-" + tvXiaTheretime.getText().toString().trim())
                                                .putExtra("time", tvOneShangtime.getText().toString().trim() + "-" + tvXiabanOne.getText().toString().trim())
                                                .putExtra("stata", updatShiftIinfo.getData().getSonshift().get(0).getBegin_clock())
                                                .putExtra("end", updatShiftIinfo.getData().getSonshift().get(0).getEnd_clock())
                                                .putExtra("time1", tvShangTimeTwo.getText().toString().trim() + "-" + tvXiaTimeTwo.getText().toString().trim())
                                        , 0); //可能会有闪退,注意
                            } else if (shift_num.equals("3")) {//数据库是三班制,然后选择是一班制
                                LogUtils.d("我进来的是7");
                                if (tvOneShangtime.getText().toString().trim().equals("未设置") || tvXiabanOne.getText().toString().trim().equals("未设置")) {
                                    ShowToast.show(AddShiftActivity.this, "请选择有效的时间");
                                    return;
                                }
                                LogUtils.d("我进来的是8");
                                // Stored three periods, one selected: only the first stored window
                                // is passed, the rest as "未设置".
                                startActivityForResult(new Intent(AddShiftActivity.this, SignTimeActivity.class)
                                                .putExtra("type", type)
                                                .putExtra("type1", type1)
                                                .putExtra("time1", tvShangTimeTwo.getText().toString().trim() + "-" + tvXiaTimeTwo.getText().toString().trim())
                                                .putExtra("time2", tvThereShangtime.getText().toString().trim() + "-" + tvXiaTheretime.getText().toString().trim())
                                                .putExtra("time", tvOneShangtime.getText().toString().trim() + "-" + tvXiabanOne.getText().toString().trim())
                                                .putExtra("stata", updatShiftIinfo.getData().getSonshift().get(0).getBegin_clock())
                                                .putExtra("end", updatShiftIinfo.getData().getSonshift().get(0).getEnd_clock())
                                                .putExtra("stata2", "未设置")
                                                .putExtra("end2", "未设置")
                                                .putExtra("stata3", "未设置")
                                                .putExtra("end3", "未设置")


                                        , 0); //可能会有闪退,注意
                            }
                        } else if (type.equals("2")) { //选择二班制,
                            LogUtils.d("我进来的是9");
                            // Stored one period, two selected: the second window has no stored
                            // value and is passed as "未设置".
                            if (shift_num.equals("1")) {
                                LogUtils.d("我进来的是10");
                                if (tvOneShangtime.getText().toString().trim().equals("未设置") || tvXiabanOne.getText().toString().trim().equals("未设置") ||
                                        tvShangTimeTwo.getText().toString().trim().equals("未设置") || tvXiaTimeTwo.getText().toString().trim().equals("未设置")) {
                                    ShowToast.show(AddShiftActivity.this, "请选择有效的时间");
                                    return;
                                }
                                LogUtils.d("我进来的是11");
                                // Request code 1, so the result updates time and time1.
                                startActivityForResult(new Intent(AddShiftActivity.this, SignTimeActivity.class)
                                                .putExtra("type", type)
                                                .putExtra("type1", type1)
                                                .putExtra("time2", tvThereShangtime.getText().toString().trim() + "-" + tvXiaTheretime.getText().toString().trim())
                                                .putExtra("time1", tvShangTimeTwo.getText().toString().trim() + "-" + tvXiaTimeTwo.getText().toString().trim())
                                                .putExtra("time", tvOneShangtime.getText().toString().trim() + "-" + tvXiabanOne.getText().toString().trim())
                                                .putExtra("stata", updatShiftIinfo.getData().getSonshift().get(0).getBegin_clock())
                                                .putExtra("end", updatShiftIinfo.getData().getSonshift().get(0).getEnd_clock())
                                                .putExtra("stata2", "未设置")
                                                .putExtra("end2", "未设置")


                                        , 1); //可能会有闪退,注意
                            } else if (shift_num.equals("2")) {
                                LogUtils.d("我进来的是12");
                                if (tvOneShangtime.getText().toString().trim().equals("未设置") || tvXiabanOne.getText().toString().trim().equals("未设置") ||
                                        tvShangTimeTwo.getText().toString().trim().equals("未设置") || tvXiaTimeTwo.getText().toString().trim().equals("未设置")) {
                                    ShowToast.show(AddShiftActivity.this, "请选择有效的时间");
                                    return;
                                }
                                LogUtils.d("我进来的是13");
                                // Stored two or more periods: get(1) supplies the second window,
                                // so the stored list must hold two entries.
                                startActivityForResult(new Intent(AddShiftActivity.this, SignTimeActivity.class)
                                                .putExtra("type", type)
                                                .putExtra("type1", type1)
                                                .putExtra("time1", tvShangTimeTwo.getText().toString().trim() + "-" + tvXiaTimeTwo.getText().toString().trim())
                                                .putExtra("time2", tvThereShangtime.getText().toString().trim() + "-" + tvXiaTheretime.getText().toString().trim())
                                                .putExtra("time", tvOneShangtime.getText().toString().trim() + "-" + tvXiabanOne.getText().toString().trim())
                                                .putExtra("stata", updatShiftIinfo.getData().getSonshift().get(0).getBegin_clock())
                                                .putExtra("end", updatShiftIinfo.getData().getSonshift().get(0).getEnd_clock())
                                                .putExtra("stata2", updatShiftIinfo.getData().getSonshift().get(1).getBegin_clock())
                                                .putExtra("end2", updatShiftIinfo.getData().getSonshift().get(1).getEnd_clock())
                                        , 1); //可能会有闪退,注意
                            } else if (shift_num.equals("3")) {
                                LogUtils.d("我进来的是14");
                                if (tvOneShangtime.getText().toString().trim().equals("未设置") || tvXiabanOne.getText().toString().trim().equals("未设置") ||
                                        tvShangTimeTwo.getText().toString().trim().equals("未设置") || tvXiaTimeTwo.getText().toString().trim().equals("未设置")) {
                                    ShowToast.show(AddShiftActivity.this, "请选择有效的时间");
                                    return;
                                }
                                LogUtils.d("我进来的是15");
                                startActivityForResult(new Intent(AddShiftActivity.this, SignTimeActivity.class)
                                                .putExtra("type", type)
                                                .putExtra("type1", type1)
                                                .putExtra("time1", tvShangTimeTwo.getText().toString().trim() + "-" + tvXiaTimeTwo.getText().toString().trim())
                                                .putExtra("time2", tvThereShangtime.getText().toString().trim() + "-" + tvXiaTheretime.getText().toString().trim())
                                                .putExtra("time", tvOneShangtime.getText().toString().trim() + "-" + tvXiabanOne.getText().toString().trim())
                                                .putExtra("stata", updatShiftIinfo.getData().getSonshift().get(0).getBegin_clock())
                                                .putExtra("end", updatShiftIinfo.getData().getSonshift().get(0).getEnd_clock())
                                                .putExtra("stata2", updatShiftIinfo.getData().getSonshift().get(1).getBegin_clock())
                                                .putExtra("end2", updatShiftIinfo.getData().getSonshift().get(1).getEnd_clock())
                                        , 1); //可能会有闪退,注意
                            }
                        } else if (type.equals("3")) { //选择三班制度
                            LogUtils.d("我进来的是16");
                            // Stored one period, three selected: windows two and three are "未设置".
                            if (shift_num.equals("1")) {
                                LogUtils.d("我进来的是17");
                                if (tvOneShangtime.getText().toString().trim().equals("未设置") || tvXiabanOne.getText().toString().trim().equals("未设置") || tvShangTimeTwo.getText().toString().trim().equals("未设置") ||
                                        tvXiaTimeTwo.getText().toString().trim().equals("未设置") || tvThereShangtime.getText().toString().trim().equals("未设置") || tvXiaTheretime.getText().toString().trim().equals("未设置")
                                        ) {
                                    ShowToast.show(AddShiftActivity.this, "请选择有效的时间");
                                    return;
                                }

                                // Request code 2, so the result updates all three windows.
                                startActivityForResult(new Intent(AddShiftActivity.this, SignTimeActivity.class)
                                                .putExtra("type", type)
                                                .putExtra("type1", type1)
                                                .putExtra("time1", tvShangTimeTwo.getText().toString().trim() + "-" + tvXiaTimeTwo.getText().toString().trim())
                                                .putExtra("time2", tvThereShangtime.getText().toString().trim() + "-" + tvXiaTheretime.getText().toString().trim())
                                                .putExtra("time", tvOneShangtime.getText().toString().trim() + "-" + tvXiabanOne.getText().toString().trim())
                                                .putExtra("stata", updatShiftIinfo.getData().getSonshift().get(0).getBegin_clock())
                                                .putExtra("end", updatShiftIinfo.getData().getSonshift().get(0).getEnd_clock())
                                                .putExtra("stata2", "未设置")
                                                .putExtra("end2", "未设置")
                                                .putExtra("stata3", "未设置")
                                                .putExtra("end3", "未设置")


                                        , 2); //可能会有闪退,注意
                            } else if (shift_num.equals("2")) {
                                LogUtils.d("我进来的是18");
                                if (tvOneShangtime.getText().toString().trim().equals("未设置") || tvXiabanOne.getText().toString().trim().equals("未设置") || tvShangTimeTwo.getText().toString().trim().equals("未设置") ||
                                        tvXiaTimeTwo.getText().toString().trim().equals("未设置") || tvThereShangtime.getText().toString().trim().equals("未设置") || tvXiaTheretime.getText().toString().trim().equals("未设置")
                                        ) {
                                    ShowToast.show(AddShiftActivity.this, "请选择有效的时间");
                                    return;
                                }
                                LogUtils.d("我进来的是19");
                                // Stored two periods: the third window is "未设置".
                                startActivityForResult(new Intent(AddShiftActivity.this, SignTimeActivity.class)
                                                .putExtra("type", type)
                                                .putExtra("time1", tvShangTimeTwo.getText().toString().trim() + "-" + tvXiaTimeTwo.getText().toString().trim())
                                                .putExtra("type1", type1)
                                                .putExtra("time", tvOneShangtime.getText().toString().trim() + "-" + tvXiabanOne.getText().toString().trim())
                                                .putExtra("stata", updatShiftIinfo.getData().getSonshift().get(0).getBegin_clock())
                                                .putExtra("end", updatShiftIinfo.getData().getSonshift().get(0).getEnd_clock())
                                                .putExtra("stata2", updatShiftIinfo.getData().getSonshift().get(1).getBegin_clock())
                                                .putExtra("end2", updatShiftIinfo.getData().getSonshift().get(1).getEnd_clock())
                                                .putExtra("time2", tvThereShangtime.getText().toString().trim() + "-" + tvXiaTheretime.getText().toString().trim())
                                                .putExtra("stata3", "未设置")
                                                .putExtra("end3", "未设置")


                                        , 2); //可能会有闪退,注意
                            } else if (shift_num.equals("3")) {
                                LogUtils.d("我进来的是20");
                                if (tvOneShangtime.getText().toString().trim().equals("未设置") || tvXiabanOne.getText().toString().trim().equals("未设置") || tvShangTimeTwo.getText().toString().trim().equals("未设置") ||
                                        tvXiaTimeTwo.getText().toString().trim().equals("未设置") || tvThereShangtime.getText().toString().trim().equals("未设置") || tvXiaTheretime.getText().toString().trim().equals("未设置")
                                        ) {
                                    ShowToast.show(AddShiftActivity.this, "请选择有效的时间");
                                    return;
                                }
                                LogUtils.d("我进来的是21");
                                // Stored three periods: get(2) supplies the third window, so the
                                // stored list must hold three entries.
                                startActivityForResult(new Intent(AddShiftActivity.this, SignTimeActivity.class)
                                                .putExtra("type", type)
                                                .putExtra("type1", type1)
                                                .putExtra("time1", tvShangTimeTwo.getText().toString().trim() + "-" + tvXiaTimeTwo.getText().toString().trim())
                                                .putExtra("time2", tvThereShangtime.getText().toString().trim() + "-" + tvXiaTheretime.getText().toString().trim())
                                                .putExtra("time", tvOneShangtime.getText().toString().trim() + "-" + tvXiabanOne.getText().toString().trim())
                                                .putExtra("stata", updatShiftIinfo.getData().getSonshift().get(0).getBegin_clock())
                                                .putExtra("end", updatShiftIinfo.getData().getSonshift().get(0).getEnd_clock())
                                                .putExtra("stata2", updatShiftIinfo.getData().getSonshift().get(1).getBegin_clock())
                                                .putExtra("end2", updatShiftIinfo.getData().getSonshift().get(1).getEnd_clock())
                                                .putExtra("stata3", updatShiftIinfo.getData().getSonshift().get(2).getBegin_clock())
                                                .putExtra("end3", updatShiftIinfo.getData().getSonshift().get(2).getEnd_clock())


                                        , 2); //可能会有闪退,注意
                            }
                        }
                    }
                }
            }
        });


    }

    /**
     * 删除班次
     */

    private void deleshift(String id) {
        // GET request whose path carries user id, team, time stamp, token and shift id. The team
        // value is looked up under the key that is itself stored at UserSP.Max_organize, and the
        // token comes from MyApplication.getMD5 of the time stamp.
        String url = "http://attendance-server.example/index.php?s=/App/Workclock/delShift/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize))
                + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis())
                + "/shift_id/" + id;
        LogUtils.d(TAG, "删除班次:" + url);
        // A failed request is ignored and the screen stays open.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // Any response closes the screen; the body is only logged, not checked.
                LogUtils.d(TAG, "删除班次:" + response);
                finish();
            }
        });
    }

    /**
     * 传递一个shiftid,来查看班次
     */
    private void requestupdate(String id) {
        // Same path scheme as deleshift, against the shiftInfo endpoint.
        String url = "http://attendance-server.example/index.php?s=/App/Workclock/shiftInfo/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize))
                + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis())
                + "/shift_id/" + id;
        LogUtils.d(TAG, "修改班次:" + url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // Parsed on the callback of OkHttpUtils; the fields set here are read later by
                // rlySettime and request().
                updatShiftIinfo = MyApplication.getGson().fromJson(response, UpdatShiftIinfo.class);
                // Only status 1 with a data object fills the form; other responses leave
                // updatShiftIinfo set but the form untouched.
                if (updatShiftIinfo.getStatus() == 1) {
                    if (updatShiftIinfo.getData() != null) {
                        // Stored count kept for request(), which sends sub-period ids only when
                        // the selected count still equals it.
                        num = updatShiftIinfo.getData().getShift_num();
                        UpdatShiftIinfo.DataBean data = updatShiftIinfo.getData();
                        if (!TextUtils.isEmpty(data.getName())) {
                            addShiftEtshiftname.setText(data.getName());
                        }
                        // Each stored count mirrors the matching radio handler: rows, toggle and
                        // type are set the same way, then the stored values are copied in.
                        if (!TextUtils.isEmpty(data.getShift_num())) {
                            if (data.getShift_num().equals("1")) {
                                // Ids sent back with each period when the count is unchanged; this
                                // branch needs at least one sub-period.
                                oneid = data.getSonshift().get(0).getId();
                                button_one.setVisibility(View.VISIBLE);
                                button_two.setVisibility(View.GONE);
                                button_three.setVisibility(View.GONE);
                                //判断跨天的状态
                                if (data.getSonshift().get(0).getEnd_over().equals("2")) {
                                    end_over1 = 2;
                                    end_over2 = 1;
                                    end_over3 = 1;
                                    Drawable img = getResources().getDrawable(R.drawable.check_selected_icon);
                                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                                    button_one.setCompoundDrawables(img, null, null, null);
                                } else {
                                    end_over1 = 1;
                                    end_over2 = 1;
                                    end_over3 = 1;
                                    Drawable img = getResources().getDrawable(R.drawable.check_disabled_iconx);
                                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                                    button_one.setCompoundDrawables(img, null, null, null);
                                }
                                // type is set directly because setChecked does not call the click
                                // listener that normally sets it.
                                type = "1";
                                shiftOne.setChecked(true);
                                llyOne.setVisibility(View.VISIBLE);
                                llyTwo.setVisibility(View.GONE);
                                lltThrere.setVisibility(View.GONE);
                                // The label shows the stored begin_clock of the first period; the
                                // period rows show begin and end.
                                if (data.getSonshift() != null && data.getSonshift().size() > 0) {
                                    tvtime.setText("最早打卡时间:" + data.getSonshift().get(0).getBegin_clock());
                                    tvOneShangtime.setText(data.getSonshift().get(0).getBegin());
                                    tvXiabanOne.setText(data.getSonshift().get(0).getEnd());
                                }

                                // Stored minute values are shown as "N 分钟"; empty values leave the
                                // label unchanged.
                                if (!TextUtils.isEmpty(data.getLast_leave())) {
                                    tvChidaoTime.setText(data.getLast_leave() + " 分钟");
                                }
                                if (!TextUtils.isEmpty(data.getLast_kg())) {
                                    tvKuanggongTime.setText(data.getLast_kg() + " 分钟");
                                }
                            } else if (data.getShift_num().equals("2")) {
                                // Two stored periods: both ids are read, so the list must hold two
                                // entries.
                                oneid = data.getSonshift().get(0).getId();
                                twoid = data.getSonshift().get(1).getId();
                                //初始
                                button_one.setVisibility(View.GONE);
                                button_two.setVisibility(View.VISIBLE);
                                button_three.setVisibility(View.GONE);
                                // For two periods the toggle follows the end_over of the second
                                // period only.
                                if (data.getSonshift().get(1).getEnd_over().equals("2")) {
                                    end_over1 = 1;
                                    end_over2 = 2;
                                    end_over3 = 1;
                                    Drawable img = getResources().getDrawable(R.drawable.check_selected_icon);
                                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                                    button_two.setCompoundDrawables(img, null, null, null);
                                } else {
                                    end_over1 = 1;
                                    end_over2 = 1;
                                    end_over3 = 1;
                                    Drawable img = getResources().getDrawable(R.drawable.check_disabled_iconx);
                                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                                    button_two.setCompoundDrawables(img, null, null, null);
                                }

                                shiftTwo.setChecked(true);
                                type = "2";
                                llyOne.setVisibility(View.VISIBLE);
                                llyTwo.setVisibility(View.VISIBLE);
                                lltThrere.setVisibility(View.GONE);
                                if (data.getSonshift() != null && data.getSonshift().size() > 0) {
                                    tvtime.setText("最早打卡时间:" + data.getSonshift().get(0).getBegin_clock());
                                    tvOneShangtime.setText(data.getSonshift().get(0).getBegin());
                                    tvXiabanOne.setText(data.getSonshift().get(0).getEnd());
                                    tvShangTimeTwo.setText(data.getSonshift().get(1).getBegin());
                                    tvXiaTimeTwo.setText(data.getSonshift().get(1).getEnd());
                                }

                                if (!TextUtils.isEmpty(data.getLast_leave())) {
                                    tvChidaoTime.setText(data.getLast_leave() + " 分钟");
                                }
                                if (!TextUtils.isEmpty(data.getLast_kg())) {
                                    tvKuanggongTime.setText(data.getLast_kg() + " 分钟");
                                }
                            } else if (data.getShift_num().equals("3")) {
                                // Three stored periods: all three ids are read.
                                oneid = data.getSonshift().get(0).getId();
                                twoid = data.getSonshift().get(1).getId();
                                threeid = data.getSonshift().get(2).getId();
                                button_one.setVisibility(View.GONE);
                                button_two.setVisibility(View.GONE);
                                button_three.setVisibility(View.VISIBLE);
                                // For three periods the toggle follows the end_over of the third
                                // period only.
                                if (data.getSonshift().get(2).getEnd_over().equals("2")) {
                                    end_over1 = 1;
                                    end_over2 = 1;
                                    end_over3 = 2;
                                    Drawable img = getResources().getDrawable(R.drawable.check_selected_icon);
                                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                                    button_three.setCompoundDrawables(img, null, null, null);
                                } else {
                                    end_over1 = 1;
                                    end_over2 = 1;
                                    end_over3 = 1;
                                    Drawable img = getResources().getDrawable(R.drawable.check_disabled_iconx);
                                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                                    button_three.setCompoundDrawables(img, null, null, null);
                                }
                                type = "3";
                                shiftThere.setChecked(true);
                                llyOne.setVisibility(View.VISIBLE);
                                llyTwo.setVisibility(View.VISIBLE);
                                lltThrere.setVisibility(View.VISIBLE);
                                if (data.getSonshift() != null && data.getSonshift().size() > 0) {
                                    tvtime.setText("最早打卡时间:" + data.getSonshift().get(0).getBegin_clock());
                                    tvOneShangtime.setText(data.getSonshift().get(0).getBegin());
                                    tvXiabanOne.setText(data.getSonshift().get(0).getEnd());
                                    tvShangTimeTwo.setText(data.getSonshift().get(1).getBegin());
                                    tvXiaTimeTwo.setText(data.getSonshift().get(1).getEnd());
                                    tvThereShangtime.setText(data.getSonshift().get(2).getBegin());
                                    tvXiaTheretime.setText(data.getSonshift().get(2).getEnd());
                                }

                                if (!TextUtils.isEmpty(data.getLast_leave())) {
                                    tvChidaoTime.setText(data.getLast_leave() + " 分钟");
                                }
                                if (!TextUtils.isEmpty(data.getLast_kg())) {
                                    tvKuanggongTime.setText(data.getLast_kg() + " 分钟");
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sub-period ids from requestupdate; null in create mode, and passed to AddShifinfo only when
     * the period count is unchanged.
     */
    String oneid;
    String twoid;
    String threeid;

    /**
     * 日期选择器
     */
    private void showdioalg(final TextView textView) {
        // Hour-minute picker that writes the chosen time into the given label as "HH:mm", for
        // example 08:05 becomes "08:05"; the date part of the result is discarded.
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_HM);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("HH:mm");
        //设置选择回调
        dialog.setOnChangeLisener(new OnChangeLisener() {
            // Changes while scrolling are ignored; only the confirm button writes the label.
            @Override
            public void onChanged(Date date) {
            }
        });
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // Formats with the default locale and time zone, the same ones the picker's Date
                // is read in.
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                String dateString = formatter.format(date);
                textView.setText(dateString);
            }
        });
        dialog.show();

    }

    /**
     * 保存按钮
     */

    public void request() {
        // Validates the periods for the selected count, builds list, reads the two minute values
        // and posts either a new shift or an edit of id. A failed check shows a toast and returns
        // before any request is sent.
        LogUtils.d("到底是几" + end_over1 + "   " + end_over2 + "   " + end_over3);
        // type is always "1", "2" or "3", so one branch runs and list has at least one entry
        // before list.get(0) below.
        if (type.equals("1")) {
            // Cleared so entries from an earlier save attempt are not sent again.
            list.clear();
            if (tvOneShangtime.getText().toString().trim().equals("未设置") || tvXiabanOne.getText().toString().trim().equals("未设置")) {
                ShowToast.show(AddShiftActivity.this, "请选择班次时间");
                return;
            }
            // With a picked window, for example "08:00,18:30", the entry gets the period text
            // followed by "08:00" and "18:30"; without one, or with "未设置,未设置", the period's own
            // start and end are used as the clock values too.
            if (!TextUtils.isEmpty(time) && !time.equals("未设置,未设置")) {
                String[] split = time.split(",");
                // split[1] needs a comma in time, which the "a,b" form from SignTimeActivity
                // supplies.
                list.add(new AddShifinfo(tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), split[0], split[1], end_over1));
            } else {
                list.add(new AddShifinfo(tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), end_over1));
            }
        } else if (type.equals("2")) {
            list.clear();
            if (tvOneShangtime.getText().toString().trim().equals("未设置") || tvXiabanOne.getText().toString().trim().equals("未设置") || tvShangTimeTwo.getText().toString().trim().equals("未设置") ||
                    tvXiaTimeTwo.getText().toString().trim().equals("未设置")
                    ) {
                ShowToast.show(AddShiftActivity.this, "请选择班次时间");
                return;
            }
            // Two periods: first entry uses time and end_over1, second uses time1 and end_over2.
            if (!TextUtils.isEmpty(time) && !time.equals("未设置,未设置")) {
                String[] split = time.split(",");
                list.add(new AddShifinfo(tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), split[0], split[1], end_over1));
            } else {
                list.add(new AddShifinfo(tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), end_over1));
            }

            // time1 is null until a request code 1 or 2 result arrives, in which case the second
            // period's own times fill the clock values.
            if (!TextUtils.isEmpty(time1) && !time1.equals("未设置,未设置")) {
                String[] split = time1.split(",");
                list.add(new AddShifinfo(tvShangTimeTwo.getText().toString().trim(), tvXiaTimeTwo.getText().toString().trim(), split[0], split[1], end_over2));
            } else {
                list.add(new AddShifinfo(tvShangTimeTwo.getText().toString().trim(), tvXiaTimeTwo.getText().toString().trim(), tvShangTimeTwo.getText().toString().trim(), tvXiaTimeTwo.getText().toString().trim(), end_over2));
            }

        } else if (type.equals("3")) {
            // Three periods: entries for time, time1 and time2 in that order.
            list.clear();
            if (tvOneShangtime.getText().toString().trim().equals("未设置") || tvXiabanOne.getText().toString().trim().equals("未设置") || tvShangTimeTwo.getText().toString().trim().equals("未设置") ||
                    tvXiaTimeTwo.getText().toString().trim().equals("未设置") || tvThereShangtime.getText().toString().trim().equals("未设置") || tvXiaTheretime.getText().toString().trim().equals("未设置")
                    ) {
                ShowToast.show(AddShiftActivity.this, "请选择班次时间");
                return;
            }
            if (!TextUtils.isEmpty(time) && !time.equals("未设置,未设置")) {
                String[] split = time.split(",");
                list.add(new AddShifinfo(tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), split[0], split[1], end_over1));
            } else {
                list.add(new AddShifinfo(tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), end_over1));
            }

            if (!TextUtils.isEmpty(time1) && !time1.equals("未设置,未设置")) {
                String[] split = time1.split(",");
                list.add(new AddShifinfo(tvShangTimeTwo.getText().toString().trim(), tvXiaTimeTwo.getText().toString().trim(), split[0], split[1], end_over2));
            } else {
                list.add(new AddShifinfo(tvShangTimeTwo.getText().toString().trim(), tvXiaTimeTwo.getText().toString().trim(), tvShangTimeTwo.getText().toString().trim(), tvXiaTimeTwo.getText().toString().trim(), end_over2));
            }

            // The third entry pairs time2 with end_over3.
            if (!TextUtils.isEmpty(time2) && !time2.equals("未设置,未设置")) {
                String[] split = time2.split(",");
                list.add(new AddShifinfo(tvThereShangtime.getText().toString().trim(), tvXiaTheretime.getText().toString().trim(), split[0], split[1], end_over3));
            } else {
                list.add(new AddShifinfo(tvThereShangtime.getText().toString().trim(), tvXiaTheretime.getText().toString().trim(), tvThereShangtime.getText().toString().trim(), tvXiaTheretime.getText().toString().trim(), end_over3));
            }
        }
        // Logs each entry via its toString before upload.
        for (int i = 0; i < list.size(); i++) {
            LogUtils.d("上传的json数据" + list.get(i).toString());
        }
        LogUtils.d("添加班次" + list.get(0));

        // sonshift value: a JSON array of the entries in period order.
        String s = MyApplication.getGson().toJson(list);
        //上传数据到服务器
        String substring = tvKuanggongTime.getText().toString().trim().substring(0, tvKuanggongTime.getText().toString().trim().length() - 2);
        // Both minute values drop the last two characters, the unit: "15分钟" gives "15", while "15
        // 分钟" from requestupdate gives "15 " with the space kept. Text shorter than two characters
        // would make substring throw.
        String substring1 = tvChidaoTime.getText().toString().substring(0, tvChidaoTime.getText().toString().trim().length() - 2);
        LogUtils.d("测试测试测试测试    " + substring + "    下一个    " + substring1);

        //地址
        String url = "http://attendance-server.example/index.php?" + Constant.NEWADDSHIFT;
        //完整地址
        String u = url + "/uid/" + PreferenceUtils.getString(AddShiftActivity.this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(AddShiftActivity.this, PreferenceUtils.getString(AddShiftActivity.this, UserSP.Max_organize))
                + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis()) + "/name/" + addShiftEtshiftname.getText().toString().trim() + "/last_leave/"
                + substring1 + "/last_kg/" + substring + "/shift_num/" + type + "/sonshift/" + s;
        // u holds the same fields in path form and is only written to the log; the requests below
        // send them as form parameters.
        LogUtils.d(TAG, "URL==" + u);
        //对班次名称进行判断
        if (!TextUtils.isEmpty(addShiftEtshiftname.getText().toString().trim())) {
            // Create mode posts to the NEWADDSHIFT address; the shift name check above guards both
            // modes.
            if (type1.equals("1")) {//新建班次
                // uid, team, time_stamp and access_token are built as in deleshift; sonshift
                // carries the JSON array.
                OkHttpUtils.post().url(url).addParams("uid", PreferenceUtils.getString(AddShiftActivity.this, UserSP.USERID, "")).
                        addParams("team", PreferenceUtils.getString(AddShiftActivity.this, PreferenceUtils.getString(AddShiftActivity.this, UserSP.Max_organize))).
                        addParams("time_stamp", MyApplication.getTimeMillis() + "").addParams("access_token", MyApplication.getMD5(MyApplication.getTimeMillis())).
                        addParams("name", addShiftEtshiftname.getText().toString().trim()).addParams("last_leave", substring1).
                        addParams("last_kg", substring + "").addParams("shift_num", type).addParams("sonshift", s).build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure only the error is logged and the screen stays open for
                        // another try.
                        LogUtils.d(TAG, "添加失败" + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        // Any response closes the screen; the body is not checked.
                        LogUtils.d(TAG, "添加班次成功" + response);
                        finish();
                    }
                });
            } else if (type1.equals("2")) {//修改班次

                //判断班次
                if (!type.equals(num)) {//如果班次原来和现在的班次不一样的话
                    // Count changed from the stored one (or num still null): the list is rebuilt
                    // without ids, so the entries carry no link to stored sub-periods.
                    if (type.equals("1")) {//一班制
                        // Same validation and entry building as above, repeated because the list
                        // is rebuilt here.
                        list.clear();
                        if (tvOneShangtime.getText().toString().trim().equals("未设置") || tvXiabanOne.getText().toString().trim().equals("未设置")) {
                            ShowToast.show(AddShiftActivity.this, "请选择班次时间");
                            return;
                        }
                        if (!TextUtils.isEmpty(time) && !time.equals("未设置,未设置")) {
                            String[] split = time.split(",");
                            list.add(new AddShifinfo(tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), split[0], split[1], end_over1));
                        } else {
                            list.add(new AddShifinfo(tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), end_over1));
                        }


                    } else if (type.equals("2")) {//两班制
                        list.clear();
                        if (tvOneShangtime.getText().toString().trim().equals("未设置") || tvXiabanOne.getText().toString().trim().equals("未设置") || tvShangTimeTwo.getText().toString().trim().equals("未设置") ||
                                tvXiaTimeTwo.getText().toString().trim().equals("未设置")) {
                            ShowToast.show(AddShiftActivity.this, "请选择班次时间");
                            return;
                        }
                        if (!TextUtils.isEmpty(time) && !time.equals("未设置,未设置")) {
                            String[] split = time.split(",");
                            list.add(new AddShifinfo(tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), split[0], split[1], end_over1));
                        } else {
                            list.add(new AddShifinfo(tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), end_over1));
                        }

                        if (!TextUtils.isEmpty(time1) && !time1.equals("未设置,未设置")) {
                            String[] split = time1.split(",");
                            list.add(new AddShifinfo(tvShangTimeTwo.getText().toString().trim(), tvXiaTimeTwo.getText().toString().trim(), split[0], split[1], end_over2));
                        } else {
                            list.add(new AddShifinfo(tvShangTimeTwo.getText().toString().trim(), tvXiaTimeTwo.getText().toString().trim(), tvShangTimeTwo.getText().toString().trim(), tvXiaTimeTwo.getText().toString().trim(), end_over2));
                        }

                    } else if (type.equals("3")) {//三班制
                        list.clear();
                        if (tvOneShangtime.getText().toString().trim().equals("未设置") || tvXiabanOne.getText().toString().trim().equals("未设置") || tvShangTimeTwo.getText().toString().trim().equals("未设置") ||
                                tvXiaTimeTwo.getText().toString().trim().equals("未设置") || tvThereShangtime.getText().toString().trim().equals("未设置") || tvXiaTheretime.getText().toString().trim().equals("未设置")
                                ) {
                            ShowToast.show(AddShiftActivity.this, "请选择班次时间");
                            return;
                        }
                        if (!TextUtils.isEmpty(time) && !time.equals("未设置,未设置")) {
                            String[] split = time.split(",");
                            list.add(new AddShifinfo(tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), split[0], split[1], end_over1));
                        } else {
                            list.add(new AddShifinfo(tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), end_over1));
                        }


                        if (!TextUtils.isEmpty(time1) && !time1.equals("未设置,未设置")) {
                            String[] split = time1.split(",");
                            list.add(new AddShifinfo(tvShangTimeTwo.getText().toString().trim(), tvXiaTimeTwo.getText().toString().trim(), split[0], split[1], end_over2));
                        } else {
                            list.add(new AddShifinfo(tvShangTimeTwo.getText().toString().trim(), tvXiaTimeTwo.getText().toString().trim(), tvShangTimeTwo.getText().toString().trim(), tvXiaTimeTwo.getText().toString().trim(), end_over2));
                        }

                        if (!TextUtils.isEmpty(time2) && !time2.equals("未设置,未设置")) {
                            String[] split = time2.split(",");
                            list.add(new AddShifinfo(tvThereShangtime.getText().toString().trim(), tvXiaTheretime.getText().toString().trim(), split[0], split[1], end_over3));
                        } else {
                            list.add(new AddShifinfo(tvThereShangtime.getText().toString().trim(), tvXiaTheretime.getText().toString().trim(), tvThereShangtime.getText().toString().trim(), tvXiaTheretime.getText().toString().trim(), end_over3));
                        }

                    }
                } else {//如果班次和原来一样,带上子班次id
                    // Count unchanged: each entry also receives its stored id, oneid for the first
                    // period, twoid for the second, threeid for the third.
                    if (type.equals("1")) {//一班制
                        list.clear();
                        if (tvOneShangtime.getText().toString().trim().equals("未设置") || tvXiabanOne.getText().toString().trim().equals("未设置")) {
                            ShowToast.show(AddShiftActivity.this, "请选择班次时间");
                            return;
                        }
                        if (!TextUtils.isEmpty(time) && !time.equals("未设置,未设置")) {
                            String[] split = time.split(",");
                            // The six-argument constructor adds the sub-period id after the
                            // end_over flag.
                            list.add(new AddShifinfo(tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), split[0], split[1], end_over1, oneid));
                        } else {
                            list.add(new AddShifinfo(tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), end_over1, oneid));
                        }


                    } else if (type.equals("2")) {//两班制
                        list.clear();
                        if (tvOneShangtime.getText().toString().trim().equals("未设置") || tvXiabanOne.getText().toString().trim().equals("未设置") || tvShangTimeTwo.getText().toString().trim().equals("未设置") ||
                                tvXiaTimeTwo.getText().toString().trim().equals("未设置")) {
                            ShowToast.show(AddShiftActivity.this, "请选择班次时间");
                            return;
                        }
                        if (!TextUtils.isEmpty(time) && !time.equals("未设置,未设置")) {
                            String[] split = time.split(",");
                            list.add(new AddShifinfo(tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), split[0], split[1], end_over1, oneid));
                        } else {
                            list.add(new AddShifinfo(tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), end_over1, oneid));
                        }

                        if (!TextUtils.isEmpty(time1) && !time1.equals("未设置,未设置")) {
                            String[] split = time1.split(",");
                            // twoid is set by requestupdate only when the stored shift had two or
                            // more periods.
                            list.add(new AddShifinfo(tvShangTimeTwo.getText().toString().trim(), tvXiaTimeTwo.getText().toString().trim(), split[0], split[1], end_over2, twoid));
                        } else {
                            list.add(new AddShifinfo(tvShangTimeTwo.getText().toString().trim(), tvXiaTimeTwo.getText().toString().trim(), tvShangTimeTwo.getText().toString().trim(), tvXiaTimeTwo.getText().toString().trim(), end_over2, twoid));
                        }

                    } else if (type.equals("3")) {//三班制
                        list.clear();
                        if (tvOneShangtime.getText().toString().trim().equals("未设置") || tvXiabanOne.getText().toString().trim().equals("未设置") || tvShangTimeTwo.getText().toString().trim().equals("未设置") ||
                                tvXiaTimeTwo.getText().toString().trim().equals("未设置") || tvThereShangtime.getText().toString().trim().equals("未设置") || tvXiaTheretime.getText().toString().trim().equals("未设置")
                                ) {
                            ShowToast.show(AddShiftActivity.this, "请选择班次时间");
                            return;
                        }
                        if (!TextUtils.isEmpty(time) && !time.equals("未设置,未设置")) {
                            String[] split = time.split(",");
                            list.add(new AddShifinfo(tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), split[0], split[1], end_over1, oneid));
                        } else {
                            list.add(new AddShifinfo(tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), tvOneShangtime.getText().toString().trim(), tvXiabanOne.getText().toString().trim(), end_over1, oneid));
                        }


                        if (!TextUtils.isEmpty(time1) && !time1.equals("未设置,未设置")) {
                            String[] split = time1.split(",");
                            list.add(new AddShifinfo(tvShangTimeTwo.getText().toString().trim(), tvXiaTimeTwo.getText().toString().trim(), split[0], split[1], end_over2, twoid));
                        } else {
                            list.add(new AddShifinfo(tvShangTimeTwo.getText().toString().trim(), tvXiaTimeTwo.getText().toString().trim(), tvShangTimeTwo.getText().toString().trim(), tvXiaTimeTwo.getText().toString().trim(), end_over2, twoid));
                        }

                        if (!TextUtils.isEmpty(time2) && !time2.equals("未设置,未设置")) {
                            String[] split = time2.split(",");
                            // threeid is set only for a stored three-period shift.
                            list.add(new AddShifinfo(tvThereShangtime.getText().toString().trim(), tvXiaTheretime.getText().toString().trim(), split[0], split[1], end_over3, threeid));
                        } else {
                            list.add(new AddShifinfo(tvThereShangtime.getText().toString().trim(), tvXiaTheretime.getText().toString().trim(), tvThereShangtime.getText().toString().trim(), tvXiaTheretime.getText().toString().trim(), end_over3, threeid));
                        }

                    }
                }
                // Serialized again because the list was rebuilt for edit mode.
                String s1 = MyApplication.getGson().toJson(list);
                LogUtils.d("安分修改", s1);
                String urlll = "http://attendance-server.example/index.php?s=/App/Workclock/editShiftInfo";
                // Edit post: the same fields as creation plus shift_id, sent to the editShiftInfo
                // endpoint.
                OkHttpUtils.post().url(urlll).addParams("uid", PreferenceUtils.getString(AddShiftActivity.this, UserSP.USERID, "")).
                        addParams("team", PreferenceUtils.getString(AddShiftActivity.this, PreferenceUtils.getString(AddShiftActivity.this, UserSP.Max_organize))).
                        addParams("time_stamp", MyApplication.getTimeMillis() + "").addParams("access_token", MyApplication.getMD5(MyApplication.getTimeMillis())).
                        addParams("name", addShiftEtshiftname.getText().toString().trim()).addParams("last_leave", substring1).
                        addParams("last_kg", substring + "").addParams("shift_num", type).addParams("sonshift", s1).addParams("shift_id", id).build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Failures are only logged; the form stays as it is.
                        LogUtils.d("安分" + e);
                    }

                    @Override
                    public void onResponse(String response) {
                        // Any response closes the screen.
                        LogUtils.d("安分" + response);
                        finish();
                    }
                });
            }
        } else {
            // Blank name: nothing is posted in either mode.
            ShowToast.show(AddShiftActivity.this, "请填写班次名称");
        }


    }

    /**
     * @param textview 给TextView 来设置整数的数据
     */

    private void showCustomizeDialog(final TextView textview) {
        // Minute picker: shows fanweiList in a dialog and writes the chosen value as "N分钟" into
        // the given label, for example item index 4 gives "5分钟".
        final AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(AddShiftActivity.this);
        final View dialogView = LayoutInflater.from(AddShiftActivity.this)
                .inflate(R.layout.select_fanwei_list, null);

        LinearLayout ll = (LinearLayout) dialogView.findViewById(R.id.ll_linear_layout);
        ListView listView = (ListView) dialogView.findViewById(R.id.fanwei_list_view);
        // Local header label of the dialog; it hides the tvtime field inside this method.
        TextView tvtime = (TextView) dialogView.findViewById(R.id.tv_calender_time);
        tvtime.setText("设置时间(分钟)");
        customizeDialog.setView(dialogView);
        // show() returns the dialog so the item and background handlers can dismiss it.
        final AlertDialog dialog = customizeDialog.show();
        //listview 适配器
        FanweiAdapter adapter = new FanweiAdapter(this, fanweiList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses first, then writes the value picked at that position.
                dialog.dismiss();
                textview.setText(fanweiList.get(position) + "分钟");

            }
        });
        // 点击灰色地带消失
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the outer layout of the dialog closes it without changing the label.
                dialog.dismiss();
            }
        });

    }

}
