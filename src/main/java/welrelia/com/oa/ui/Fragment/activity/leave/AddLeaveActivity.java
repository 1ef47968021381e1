/*
 * Drives a form for a leave request or a filing report: the user picks a type, a start and end
 * time, a day count, a remark, one approver per approval level and optional camera photos, then
 * submits. The date dialog records both the shown text and second-based timestamps, fills in the
 * day count and fetches the remaining annual-leave balance; a text watcher and the submit checks
 * keep the count within the chosen span. Approvers are picked one level at a time: the server
 * returns the levels, each pick opens a chooser for the next unfilled level, and the result is
 * appended to the selected list. Photos are captured into a local folder, watermarked and listed.
 * On submit, checkAddLeave fills one shared Approval object, uploads any photos first and then
 * posts the request. The photo folder, the selected-approver list, the level count, the balance
 * and the offset flag are shared state that these steps read and write in that order.
 */
package welrelia.com.oa.ui.Fragment.activity.leave;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.yzs.imageshowpickerview.ImageShowPickerBean;
import com.yzs.imageshowpickerview.ImageShowPickerListener;
import com.yzs.imageshowpickerview.ImageShowPickerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.ImageBean;
import welrelia.com.oa.bean.Leavebean;
import welrelia.com.oa.bean.Loader;
import welrelia.com.oa.bean.leave.Approval;
import welrelia.com.oa.bean.leave.ApprovalUserBean;
import welrelia.com.oa.bean.leave.LeaderListBean;
import welrelia.com.oa.bean.leave.LeaveDetailBean;
import welrelia.com.oa.bean.leave.LeaveTypeExBean;
import welrelia.com.oa.bean.leave.YearDaysBean;
import welrelia.com.oa.bean.leave.YearDaysExBean;
import welrelia.com.oa.ui.Fragment.activity.base.BaseExActivity;
import welrelia.com.oa.ui.Fragment.activity.pictures.SwipeActivity;
import welrelia.com.oa.ui.Fragment.adapter.leave.ApprovalListAdapter;
import welrelia.com.oa.utils.CompressionPhotoUtils;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PictrueUtils;
import welrelia.com.oa.utils.PointLengthFilter;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.StatusBarUtil;
import welrelia.com.oa.utils.StringUtils;
import welrelia.com.oa.utils.ToastUtils;
import welrelia.com.oa.utils.WaterUtils;
import welrelia.com.oa.view.NoScrollListView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddLeaveActivity extends BaseExActivity {

    /**
     * Log tag passed to LogUtils in the request callbacks.
     */
    private static String TAG = "AddLeaveActivity";
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rbFiling)
    RadioButton rbFiling;
    @BindView(R.id.rbLeave)
    RadioButton rbLeave;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.spinnerScope)
    Spinner spinnerScope;
    /**
     * Options for the scope spinner. requestScopeType replaces this list with the server's list,
     * and InitScopeList adds three local defaults only when it is empty; each entry's enum name is
     * the spinner text.
     */
    List<LeaveTypeExBean> mScopeList = new ArrayList<>();
    @BindView(R.id.add_leave_tv_year_days)
    TextView addLeaveTvYearDays;
    @BindView(R.id.add_leave_event_type)
    TextView addLeaveEventType;
    @BindView(R.id.add_leave_tv_type)
    TextView addLeaveTvType;
    @BindView(R.id.add_leave_rl_type)
    RelativeLayout addLeaveRlType;
    @BindView(R.id.add_leave_start_time)
    TextView addLeaveStartTime;
    @BindView(R.id.add_leave_rl_start_time)
    RelativeLayout addLeaveRlStartTime;
    @BindView(R.id.add_leave_tv_end_time)
    TextView addLeaveTvEndTime;
    @BindView(R.id.add_leave_rl_end_time)
    RelativeLayout addLeaveRlEndTime;
    @BindView(R.id.add_leave_et_time_count)
    EditText addLeaveEtTimeCount;
    @BindView(R.id.add_leave_rl_time_count)
    RelativeLayout addLeaveRlTimeCount;
    @BindView(R.id.add_leave_exit_shuoming)
    EditText addLeaveExitShuoming;
    @BindView(R.id.add_leave_add_ren_list)
    NoScrollListView addLeaveAddRenList;
    @BindView(R.id.add_leave_add_ren)
    TextView addLeaveAddRen;
    @BindView(R.id.add_leave_rl_addren)
    RelativeLayout addLeaveRlAddren;
    @BindView(R.id.add_leave_iv_photo)
    ImageView addLeaveIvPhoto;
    @BindView(R.id.imageshowpicker)
    ImageShowPickerView imageshowpicker;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.add_leave_photo_sum)
    TextView addLeavePhotoSum;
    private int seletposition;
    /**
     * Type id returned by LeaveTypeActivity. It is reset to "" whenever the leave/filing radio
     * switches, so a type must be chosen again, and checkAddLeave parses it with Integer.parseInt.
     */
    private String leavetTypeid;
    private String leavetTypeName;
    /**
     * Second-based timestamps, set when a start or end is picked. checkAddLeave only checks that
     * they are non-empty; the start and end that are submitted are the text of the two date views.
     */
    private String startTime;
    private String endTime;
    /**
     * Rebuilt on every submit as the comma-joined approver ids.
     */
    private StringBuffer stringBuffer;
    private StringBuffer flagBuffer;
    //图片
    private List<String> pictures = new ArrayList<>();
    /**
     * Folder on external storage that holds this form's camera photos. Every file in it is listed
     * as an attachment, so it is emptied when the form opens and again on back.
     */
    String strPath = Environment.getExternalStorageDirectory().toString() + "/leave";
    /**
     * Maps each shown photo's path to itself. Keying by path means rescanning the folder after
     * each capture does not duplicate entries; the map is also handed to SwipeActivity.
     */
    Map<String, String> photoList = new HashMap<>();
    /**
     * Rebuilt from photoList on each showSelectPhoto, so its indices match the picker positions
     * the delete callback receives.
     */
    ArrayList<ImageBean> selectList = new ArrayList<>();
    /**
     * Target of the current capture: takePicture sets it before the camera opens, and
     * drawWatermark reads and reassigns it once the camera returns.
     */
    private File file;
    private Bitmap newbm;
    private String TimeCount;
    /**
     * 年假天数
     */
    private int YearDays = 0;
    /**
     * Only written by getYearDays.
     */
    private int flag = 1;
    /**
     * "2" while the annual-leave checkbox is checked, otherwise "1". When it is "2", checkAddLeave
     * checks the days against YearDays and also sends them as year days.
     */
    private String offset = "1";
    /**
     * LEAVE_TYPE and ADD_Approval are request codes for startActivityForResult (the camera uses
     * 0), and OPEN_CANMER identifies the camera permission request. ADD_Approval is also the
     * result code the approver chooser must return.
     */
    private final static int LEAVE_TYPE = 1;
    private final static int ADD_Approval = 2;
    private final static int ADD_Agin = 3;
    private final static int OPEN_CANMER = 23;
    /**
     * Filled from EventBus string events in onEventMainThread.
     */
    ArrayList<Leavebean> list = new ArrayList<Leavebean>();
    private int LeaderNum = 1;
    @BindView(R.id.add_leave_cb_year_days_cb)
    CheckBox add_leave_cb_year_days_cb;
    @BindView(R.id.add_leave_rl_year_days_cb)
    RelativeLayout add_leave_rl_year_days_cb;
    @BindView(R.id.add_leave_rl_year_days)
    RelativeLayout add_leave_rl_year_days;
    @BindView(R.id.all_ll)
    LinearLayout allLl;
    /**
     * One request object reused for the whole screen: checkAddLeave sets its fields, and upPhotos
     * adds the image field before postAddLeave sends it.
     */
    Approval mApproval = new Approval();
    // 审批人数量
    private int mApprovalNum = 0;
    // 原审批人list
    private List<LeaderListBean.LeadersBean> leaderList = new ArrayList<>();
    // 现审批人list
    private List<ApprovalUserBean.ReturnDataBean.ApprovalUsersResponsesBean> mLeaderList = new ArrayList<ApprovalUserBean.ReturnDataBean.ApprovalUsersResponsesBean>();
    // 已选审批人list
    private List<ApprovalUserBean.ReturnDataBean.ApprovalUsersResponsesBean.ApprovalUsersListBean> mSelectedLeaderList = new ArrayList<ApprovalUserBean.ReturnDataBean.ApprovalUsersResponsesBean.ApprovalUsersListBean>();
    /**
     * Recreated with a fresh leaderList after each approver pick; it receives the handler below.
     */
    private ApprovalListAdapter appovalListAdapter;

    private RetrofitService restService;
    /**
     * Handed to ApprovalListAdapter. A removal must hit both lists, because the selected list's
     * size decides which level gotoSelectLeaderActivity fills next.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 删除审批人，arg1 为审批人id
            if (msg.what == 12){
                // Display entries keep ids as strings, so arg1 is turned into text first; e.g.
                // arg1 57 matches id "57". Only the first match is removed.
                for (int i = 0;i<leaderList.size();i++){
                    if (leaderList.get(i).getId().equals(""+msg.arg1)){
                        leaderList.remove(i);
                        appovalListAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                // Selected entries keep int user ids, so arg1 is compared directly.
                for (int i = 0;i<mSelectedLeaderList.size();i++){
                    if (mSelectedLeaderList.get(i).getUserId() == msg.arg1){
                        mSelectedLeaderList.remove(i);
                        break;
                    }
                }

            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_leave;
    }

    /**
     * Sets the form up once. It binds the views, wires keyboard hiding, sets the titles and the
     * photo loader, clears app-wide approver data, empties the photo folder, registers with
     * EventBus and starts the scope request.
     */
    @Override
    protected void initData() {
        super.initData();
        // 处理沉浸式状态栏,改变主题背景颜色时，只需要修改toolbar和N标题栏的颜色即可
        StatusBarUtil.setTransparentForWindow(this, mToolbar);
        // 反射，绑定
        ButterKnife.bind(this);
        // 点击非输入区域隐藏键盘
        setTouchListener(allLl);
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("");
        tvSubmit.setVisibility(View.VISIBLE);
        tvSubmit.setCompoundDrawables(null,null,null,null);
        mainTitle.setText("填写请假单");
        imageshowpicker.setImageLoaderInterface(new Loader());
        // Approver data held on MyApplication outlives this screen, so it is cleared when the form
        // opens. Any exception from clearing is swallowed so setup can continue.
        try {
            MyApplication.learderList.clear();
            MyApplication.LeaveappvoalMap.clear();
        }catch (Exception e){
        }
        // The folder must exist before it is listed and before the camera writes into it.
        createDirFile();
        MyApplication.add(this);
        // Files left in the folder from an earlier form are deleted so they are not attached to
        // this request.
        pictures = PictrueUtils.getPictures(strPath);
        if(pictures!=null&&pictures.size()!=0){
            for (String aa : pictures) {
                PictrueUtils.myDeleteFile(aa);
            }
        }
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        requestScopeType();

        addLeaveEtTimeCount.setFilters(new InputFilter[]{new PointLengthFilter()});

        // Clamps a typed day count to the span between the two shown dates. It fires on every
        // edit, including the setText calls made from the date dialog.
        addLeaveEtTimeCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int arg2,
                                      int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String Num = s.toString();
                String StartDate = addLeaveStartTime.getText().toString();
                String EndDate = addLeaveTvEndTime.getText().toString();
                if(!TextUtils.isEmpty(StartDate) && !TextUtils.isEmpty(EndDate)){
                    // The pattern matches the text showdioalg writes, so the time part is parsed
                    // too; see dateDiff for how partial days are rounded.
                    long daynumber = dateDiff(StartDate,EndDate,"yyyy-MM-dd HH:mm");
                    // Both strings are zero-padded "yyyy-MM-dd HH:mm" text, so comparing them as
                    // strings orders them the same way as the times they show.
                    if(EndDate.compareTo(StartDate) < 0) {
                        ShowToast.show(AddLeaveActivity.this, "结束日期不能早于开始日期");
                        return;
                    }
                    // Makes the span inclusive when the times differ. For example, if start and
                    // end are two days and three hours apart, dateDiff gives 2, so up to 3 days
                    // may be typed; identical text keeps dateDiff's minimum of 1.
                    if(!EndDate.equals(StartDate)) {
                        daynumber += 1;
                    }
                    try{
                        // Long.valueOf rejects fractions such as "1.5", and the catch then skips
                        // the clamp, so only whole numbers are limited here.
                        long lNum = Long.valueOf(Num);
                        if(lNum > daynumber){
                            ShowToast.show(AddLeaveActivity.this, "天数不能超过结束日期");
                            // The clamped text fires this watcher again, but the value now equals
                            // daynumber, so it is not clamped a second time.
                            addLeaveEtTimeCount.setText(String.valueOf(daynumber));
                        }
                    }catch (Exception e){

                    }

                }
            }
        });
    }

    /**
     *
     * @Description: 填充请假范围类型数据
     */
    private void InitScopeList(){
        // Fills the scope spinner. The three local defaults, with enum values 0 to 2, are added
        // only when no server list was stored.
        if(mScopeList.size() == 0){
            mScopeList.add(new LeaveTypeExBean("", "市区内", 0));
            mScopeList.add(new LeaveTypeExBean("", "市辖区内", 1));
            mScopeList.add(new LeaveTypeExBean("", "市辖区外", 2));
        }

        // 建立数据源
        String[] lstScope = new String[mScopeList.size()];    // 存放数据
        // Spinner labels are taken from each option's enum name, in list order.
        for(int i=0; i<mScopeList.size(); i++) {
            lstScope[i] = mScopeList.get(i).getEnumName();
        }
        // 建立Adapter并且绑定数据源
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstScope){
            // Both the closed spinner and its drop-down rows pass through setCentered, so the
            // selected text and the list rows are aligned the same way.
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                return setCentered(super.getView(position, convertView, parent));
            }

            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                return setCentered(super.getDropDownView(position, convertView, parent));
            }

            // Aligns android.R.id.text1 of the standard spinner layouts to the text end, not the
            // centre.
            private View setCentered(View view) {
                (view.findViewById(android.R.id.text1)).setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                return view;
            }
        };
        // 绑定 Adapter到控件
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Selection changes need no handling, because requestShenPiRen reads the current choice
        // with getSelectedItemId when approvers are requested.
        spinnerScope.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            //显示被选中的项
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
            }
            //未选择的情况下
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // Once the adapter is set, the spinner selects the first option, so a scope is chosen even
        // if the user never opens the spinner.
        spinnerScope.setAdapter(adapter);
    }

    /**
     * Asks the server for the approval levels that apply to this day count, scope, user and
     * company. On success it stores the levels and opens the chooser for the next unfilled level.
     */
    private void requestShenPiRen(BigDecimal days, int uid, int companyid){
        restService = new RetrofitService(Constant.getServerUrl());
        // ArrayAdapter's item id is the row position, so the scope sent is the option's index,
        // e.g. "2" for the third option. This lines up with the local defaults' enum values.
        String scope = "" + spinnerScope.getSelectedItemId();
        restService.getService().getLeaveApprovalUsers(days, scope, uid, companyid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        LogUtils.e(TAG, error.getMessage());
                        Toast.makeText(AddLeaveActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String response) {
                        // A body that Gson cannot parse is reported as a data error, and nothing
                        // else changes.
                        ApprovalUserBean bean = null;
                        try{
                            bean = MyApplication.getGson().fromJson(response, ApprovalUserBean.class);
                        }
                        catch (Exception ex){
                            ToastUtils.showLong(AddLeaveActivity.this, "数据错误");
                            return;
                        }
                        // Code 200 means success and code 500 carries a server message; any other
                        // code gets a generic toast.
                        if (bean.getCode() == 200){
                            // maxIndex is the number of approval levels. A value of 0 means no
                            // approver applies, and the chooser is not opened.
                            if(bean.getReturnData().getMaxIndex() == 0){
                                ToastUtils.showLong(AddLeaveActivity.this, "没有审批人");
                                return;
                            }
                            mApprovalNum = bean.getReturnData().getMaxIndex();      // 此变量为审批人数量
                            mLeaderList.clear();
                            // The new levels replace any earlier list, in server order. Index i of
                            // mLeaderList holds the candidates for level i, and the size of
                            // mSelectedLeaderList says which level is filled next.
                            mLeaderList.addAll(bean.getReturnData().getApprovalUsersResponses());
                            // 打开选择审批人画面
                            gotoSelectLeaderActivity();
                        }
                        else if(bean.getCode() == 500){
                            ToastUtils.showLong(AddLeaveActivity.this, bean.getMessage());
                        } else {
                            ToastUtils.showLong(AddLeaveActivity.this, "未知错误");
                        }
                    }
                });
    }

    /**
     * 计算两个时间之间相差多少天
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param format 时间类型(yyyy-MM-dd HH:mm:ss)
     * @return
     */
    public long dateDiff(String startTime, String endTime, String format) {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        // Returns the whole days between two texts parsed with the given pattern, rounded toward
        // zero. The result is at least 1 when the gap is under a day, and 0 when it is negative or
        // a text fails to parse. E.g. 36 hours gives 1, 5 hours gives 1, and an end 30 hours
        // before the start gives 0. An end 5 hours before the start also gives 1, because the
        // division truncates toward zero.
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long nh = 1000 * 60 * 60;// 一小时的毫秒数
        long nm = 1000 * 60;// 一分钟的毫秒数
        long ns = 1000;// 一秒钟的毫秒数
        long diff;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        try {
            // 获得两个时间的毫秒时间差异
            diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
            // Hours, minutes and seconds are used only for the console line below; callers get the
            // day count alone.
            day = diff / nd;// 计算差多少天
            hour = diff % nd / nh;// 计算差多少小时
            min = diff % nd % nh / nm;// 计算差多少分钟
            sec = diff % nd % nh % nm / ns;// 计算差多少秒
            System.out.println("时间相差：" + day + "天" + hour + "小时" + min + "分钟"
                    + sec + "秒。");
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        // Callers add one for an inclusive span when the two texts differ.
        if(day >= 1) {
            return day;
        } else if (day == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     *
     * @Description:  重新填写请假单
     * @param leaveBean
     */
    private void AddLeaveAgain(LeaveDetailBean.LeaveBean leaveBean){
        // Fills the form's visible fields from an earlier leave record. For each time, only the
        // date part before the first space is kept, and a time with no space leaves its field
        // unchanged. The type id and the timestamp fields are not set here, so type and dates must
        // still be picked before checkAddLeave accepts the form.
        addLeaveTvType.setText(leaveBean.getType());
        int n = leaveBean.getBegin_time().indexOf(" ");
        if(n != -1){
            addLeaveStartTime.setText(leaveBean.getBegin_time().substring(0, n));
        }
        n = leaveBean.getEnd_time().indexOf(" ");
        if(n != -1) {
            addLeaveTvEndTime.setText(leaveBean.getEnd_time().substring(0, n));
        }
        addLeaveEtTimeCount.setText(leaveBean.getLeave_days());
        addLeaveExitShuoming.setText(leaveBean.getExplain());
    }
    /**
     * One handler for every clickable control. Each case only gathers input or opens another
     * screen, except tv_submit, which runs the full validation.
     */
    @OnClick({R.id.add_leave_cb_year_days_cb, R.id.add_leave_rl_addren, R.id.add_leave_iv_photo, R.id.add_leave_rl_type, R.id.add_leave_rl_start_time, R.id.add_leave_rl_end_time, R.id.tv_submit, R.id.rl_back, R.id.rbLeave, R.id.rbFiling, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The checkbox state is read after the click has already toggled it.
            case R.id.add_leave_cb_year_days_cb:
                if(add_leave_cb_year_days_cb.isChecked()){
                    offset = "2";
                }else {
                    offset = "1";
                }
                break;
            // The placeholder icon is swapped for the picker before permission is known. On API 23
            // and above without camera permission, the request goes out, and
            // onRequestPermissionsResult starts the camera if it is granted.
            case R.id.add_leave_iv_photo:
                addLeaveIvPhoto.setVisibility(View.GONE);
                imageshowpicker.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= 23) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(AddLeaveActivity.this, Manifest.permission.CAMERA);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AddLeaveActivity.this, new String[]{Manifest.permission.CAMERA}, OPEN_CANMER);
                        return;
                    } else {
                        takePicture();
                    }
                } else {
                    takePicture();
                }
                break;
            // The day count is sent to the server with the approver request, so a count is
            // required before asking.
            case R.id.add_leave_rl_addren:
                TimeCount = addLeaveEtTimeCount.getText().toString().trim();
                if(TextUtils.isEmpty(TimeCount)){
                    ShowToast.show(AddLeaveActivity.this, "请填写请假天数");
                    return;
                }
                if(!StringUtils.isNumber(TimeCount)) {
                    ShowToast.show(this, "请假天数只能为数字");
                    return;
                }
                // 发消息给服务端，得到审批人
                BigDecimal nTimeOut = new BigDecimal(1);
                // Parsing through Double keeps fractions such as "1.5"; the starting value of 1 is
                // sent only if the parse throws.
                try {
                    nTimeOut = BigDecimal.valueOf(Double.valueOf(TimeCount));
                } catch (Exception e) {
                }
                requestShenPiRen(nTimeOut, Integer.parseInt(MyApplication.getUserId_2()), MyApplication.getCompanyId());
                break;
            // Type "2" makes showdioalg store endTime, and type "1" makes it store startTime.
            case R.id.add_leave_rl_end_time:
                showdioalg(addLeaveTvEndTime, "2");
                break;
            case R.id.add_leave_rl_start_time:
                showdioalg(addLeaveStartTime, "1");
                break;
            case R.id.add_leave_rl_type:
                Intent intent = new Intent();
                // "1" asks LeaveTypeActivity for filing types and "0" for leave types; the pick
                // comes back under LEAVE_TYPE.
                intent.putExtra("type", rbFiling.isChecked()?"1":"0");
                intent.setClass(AddLeaveActivity.this, LeaveTypeActivity.class);
                startActivityForResult(intent, LEAVE_TYPE);
                break;
            // The two radio buttons are kept exclusive by hand: each click sets the other button
            // to the opposite state. Switching to filing clears the chosen type, since leave and
            // filing use different type lists.
            case R.id.rbFiling:
                rbLeave.setChecked(!rbFiling.isChecked());
                if(rbLeave.isChecked()) {
                    addLeaveEventType.setText("请假类型");
                } else {
                    leavetTypeid = "";
                    addLeaveTvType.setText("请选择");
                    addLeaveEventType.setText("报备类型");
                }
                break;
            // Switching to leave clears the chosen type for the same reason.
            case R.id.rbLeave:
                rbFiling.setChecked(!rbLeave.isChecked());
                if(rbLeave.isChecked()) {
                    leavetTypeid = "";
                    addLeaveTvType.setText("请选择");
                    addLeaveEventType.setText("请假类型");
                }else {
                    addLeaveEventType.setText("报备类型");
                }
                break;
            // Leaving deletes the photos so the next form does not pick them up.
            case R.id.rl_back:
                pictures = PictrueUtils.getPictures(strPath);
                if(pictures!=null&&pictures.size()!=0){
                    for (String aa : pictures) {
                        PictrueUtils.myDeleteFile(aa);
                    }
                }
                finish();
                break;
            case R.id.tv_submit:
                checkAddLeave();
                break;
            default:
                break;
        }
    }

    /**
     * 函数名：requestScopeType
     * 说 明：向后台发起请求，获得请假范围
     */
    private void requestScopeType(){
        // Fetches the scope options, reusing restService when one exists. A network error falls
        // back to the local defaults, while a reply that cannot be parsed returns before
        // InitScopeList runs.
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        restService.getService().getLeaveScope()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    public void onStart() {
                        super.onStart();
                    }

                    public void onCompleted() {

                    }

                    public void onError(Throwable error) {
                        InitScopeList();
                    }

                    public void onNext(String response) {
                        try {
                            // The reply replaces mScopeList wholesale, so InitScopeList skips its
                            // defaults whenever the server sent any options.
                            mScopeList = MyApplication.getGson().fromJson(response, new TypeToken<List<LeaveTypeExBean>>() {
                            }.getType());
                        }
                        catch (Exception ex) {
                            LogUtils.e(TAG, "取请假范围失败：" + ex.getMessage());
                            return;
                        }

                        InitScopeList();
                    }
                });

    }

    private void gotoSelectLeaderActivity(){
        // Guards against a request with no levels and against asking for more approvers than there
        // are levels.
        if(mApprovalNum == 0){
            ToastUtils.showLong(AddLeaveActivity.this, "没有配置审批流程");
            return;
        }
        if(mSelectedLeaderList.size() >= mApprovalNum){
            ToastUtils.showLong(AddLeaveActivity.this, "您不需要再加审批人");
            return;
        }

        // The number of approvers already chosen is the index of the next level. E.g. with 3
        // levels and 1 chosen, the candidates of level 1 are sent. The guard above keeps this
        // index below mApprovalNum, and mLeaderList must hold at least that many entries.
        int num = mSelectedLeaderList.size();
        List<ApprovalUserBean.ReturnDataBean.ApprovalUsersResponsesBean.ApprovalUsersListBean> leaders =
                mLeaderList.get(num).getApprovalUsersList();
        // The candidates travel to LeaveAddApprovalActivity as a JSON string under
        // TransfParams.GSON, and the pick returns under ADD_Approval.
        String jasons = MyApplication.getGson().toJson(leaders, new TypeToken<List<ApprovalUserBean.ReturnDataBean.ApprovalUsersResponsesBean.ApprovalUsersListBean>>(){}.getType());


        Intent intent1 = new Intent();
        intent1.setClass(AddLeaveActivity.this, LeaveAddApprovalActivity.class);
        intent1.putExtra(TransfParams.GSON, jasons);
        startActivityForResult(intent1, ADD_Approval);
    }

    /**
     * 获得年假天数的请求
     * @param year
     */
    private void getMyYearDays(int year){
        // Loads the remaining annual-leave days for the given year; showdioalg calls it with the
        // start's year whenever a start is picked.
        restService = new RetrofitService(Constant.getServerUrl());
        restService.getService().getYearDays(Integer.parseInt(MyApplication.getUserId_2()), year, MyApplication.getCompanyId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        ShowToast.show(AddLeaveActivity.this, "网络连接错误!请检查网络");

                    }

                    @Override
                    public void onNext(String response) {
                        // If parsing throws, the empty bean made here is checked instead of the
                        // reply.
                        YearDaysExBean yearDaysBean = new YearDaysExBean();
                        try {
                            yearDaysBean = MyApplication.getGson().fromJson(response, YearDaysExBean.class);
                        }
                        catch(Exception ex) {
                            LogUtils.e(TAG, ex.getMessage());
                        }
                        // Only a 200 reply updates YearDays and its label. The checkbox's
                        // visibility is decided when the type is picked, so a balance that loads
                        // later does not change it.
                        if (yearDaysBean.getCode() == 200){
                            YearDays = yearDaysBean.getReturnData().getSurplusDays();
                            addLeaveTvYearDays.setText("" + YearDays);
                        }
                    }
                });
    }

    /**
     * Loads the balance and a flag through OkHttpUtils from a path-style endpoint. The user id,
     * the team, a timestamp and a token from MyApplication.getMD5 of that timestamp are placed in
     * the path, and status 1 means success.
     */
    private void getYearDays() {
        String url = "http://oa.example/index.php?s=/App/Leave/getYearDays/uid/"+PreferenceUtils.getString(this,UserSP.USERID,"")+
        "/team/"+ PreferenceUtils.getString(this,PreferenceUtils.getString(this, UserSP.Max_organize))+
                "/time_stamp/"+MyApplication.getTimeMillis()+"/access_token/"+
                MyApplication.getMD5(MyApplication.getTimeMillis());

        LogUtils.d(TAG,"getYearDays-"+url);

        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ShowToast.show(AddLeaveActivity.this,"网络连接错误!请检查网络");
                        LogUtils.d(TAG,"请求失败--"+e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d(TAG,"请求成功--"+response);
                        YearDaysBean yearDaysBean = MyApplication.getGson().fromJson(response, YearDaysBean.class);
                        if (yearDaysBean.getStatus() == 1) {
                            YearDays = yearDaysBean.getYear_days();
                            flag = yearDaysBean.getFlag();
                            addLeaveTvYearDays.setText("" + YearDays);
                        }
                    }
                });
    }

    /**
     * 向服务端提交申请
     * @param aproval
     */
    private void postAddLeave(Approval aproval){
        // Sends the filled Approval. Success finishes the screen, and every way the request can
        // end hides the sending dialog and re-enables submit.
        restService = new RetrofitService(Constant.getServerUrl());
        restService.getService().postAddLeave(aproval)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        senddialog.dismiss();
                        tvSubmit.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable error) {
                        LogUtils.e(TAG, error.getMessage());
                        Toast.makeText(AddLeaveActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                        senddialog.dismiss();
                        tvSubmit.setEnabled(true);
                    }

                    @Override
                    public void onNext(String response) {
                        // Only the code and the message of the reply are read, using the same bean
                        // type as the approver request.
                        ApprovalUserBean bean = null;
                        try{
                            bean = MyApplication.getGson().fromJson(response, ApprovalUserBean.class);
                        }
                        catch (Exception ex){
                            ToastUtils.showLong(AddLeaveActivity.this, "数据错误");
                            return;
                        }
                        // Any non-200 code shows the server's message and keeps the form open, so
                        // the user can submit again.
                        if (bean.getCode() == 200){
                            ToastUtils.showLong(AddLeaveActivity.this, "提交成功");
                            finish();
                        }
                        else {
                            ToastUtils.showLong(AddLeaveActivity.this, bean.getMessage());
                        }

                    }
                });
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast, before any
     * dialog or request. Only a fully valid form reaches the submit steps at the end.
     */
    private void checkAddLeave(){
        if (TextUtils.isEmpty(leavetTypeid)) {
            ShowToast.show(AddLeaveActivity.this, "请选择请假类型");
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            ShowToast.show(AddLeaveActivity.this, "请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ShowToast.show(AddLeaveActivity.this, "请选择结束时间");
            return;
        }

        String StartDate = addLeaveStartTime.getText().toString();
        String EndDate = addLeaveTvEndTime.getText().toString();
        // Compares the shown "yyyy-MM-dd HH:mm" texts as strings, the same way the watcher does.
        if(EndDate.compareTo(StartDate) < 0) {
            ShowToast.show(AddLeaveActivity.this, "结束日期不能早于开始日期");
            return;
        }
        TimeCount = addLeaveEtTimeCount.getText().toString().trim();
        if (TextUtils.isEmpty(TimeCount)) {
            ShowToast.show(AddLeaveActivity.this, "请填写请假天数");
            return;
        }
        if(!StringUtils.isNumber(TimeCount)) {
            ShowToast.show(AddLeaveActivity.this, "请假天数只能是数字");
            return;
        }

        String Num = addLeaveEtTimeCount.getText().toString();
        if (!TextUtils.isEmpty(StartDate) && !TextUtils.isEmpty(EndDate)) {
            // Parsing with the date-only pattern ignores the trailing time, because
            // SimpleDateFormat.parse stops where the pattern ends, so this counts calendar days.
            // E.g. from 23:00 one day to 01:00 the next gives 1, plus 1 makes 2.
            long daynumber = dateDiff(StartDate, EndDate, "yyyy-MM-dd");
            if(!EndDate.equals(StartDate)) {
                daynumber += 1;
            }
            try{
                // Double allows fractions here, unlike the watcher. E.g. with the checkbox
                // checked, YearDays 3 and 4 entered, the balance check fails first.
                double lNum = Double.valueOf(Num);
                if(offset.equals("2")){
                    if (lNum > YearDays){
                        ShowToast.show(AddLeaveActivity.this, "年假天数不够！");
                        return;
                    }
                }
                // A count larger than the span is replaced by the span and submission stops, so
                // the user sees the corrected value before trying again.
                if(lNum > daynumber){
                    ShowToast.show(AddLeaveActivity.this, "天数不能超过结束日期");
                    addLeaveEtTimeCount.setText(String.valueOf(daynumber));
                    return;
                }
            }catch (Exception e){
            }
        }
        // A second balance check applies to the annual-leave type even when the checkbox is off. A
        // count that fails to parse leaves 0, which passes.
        if(rbLeave.isChecked() && leavetTypeid.equals(Constant.LEAVE_TYPE_YEAR)){
            double leaveDays = 0;
            try {
                leaveDays = Double.parseDouble(TimeCount);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            if(leaveDays > YearDays){
                ShowToast.show(AddLeaveActivity.this, "年假天数不够");
                return;
            }
        }

        // An empty remark stops submission and raises the keyboard on that field.
        String Remark = addLeaveExitShuoming.getText().toString().trim();
        if (TextUtils.isEmpty(Remark)) {
            ShowToast.show(AddLeaveActivity.this, "请选择请假说明");
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(addLeaveExitShuoming, 0);
            return;
        }

        // Each level needs its own approver, so fewer picks than mApprovalNum also stop
        // submission.
        if (mSelectedLeaderList.size() == 0) {
            ShowToast.show(AddLeaveActivity.this, "请选择审批人");
            return;
        }
        if (mSelectedLeaderList.size() < mApprovalNum) {
            ShowToast.show(AddLeaveActivity.this, "请选择审批人");
            return;
        }

        // Joins the chosen user ids in level order without a trailing comma; e.g. ids 12, 34 and
        // 56 give "12,34,56".
        stringBuffer = new StringBuffer();
        for (int i = 0; i < mSelectedLeaderList.size(); i++) {
            if (i == 0) {

                ApprovalUserBean.ReturnDataBean.ApprovalUsersResponsesBean.ApprovalUsersListBean leadersBean = mSelectedLeaderList.get(i);
                stringBuffer.append(leadersBean.getUserId());
            } else {
                ApprovalUserBean.ReturnDataBean.ApprovalUsersResponsesBean.ApprovalUsersListBean leadersBean = mSelectedLeaderList.get(i);
                stringBuffer.append("," + leadersBean.getUserId());
            }
        }

        LogUtils.d(TAG,"审批人----"+stringBuffer.toString());
        // isReport is 1 for filing and 0 for leave. Start and end are sent as the shown text, not
        // as timestamps.
        mApproval.setIsReport(rbFiling.isChecked() ? 1:0);
        mApproval.setCreateId(Integer.parseInt(MyApplication.getUserId_2()));
        mApproval.setCompanyId(MyApplication.getCompanyId());
        mApproval.setApprevalUsersId(stringBuffer.toString());
        mApproval.setLeaveType(Integer.parseInt(leavetTypeid));
        mApproval.setStartTime(StartDate);
        mApproval.setEndTime(EndDate);
        // new BigDecimal keeps the typed text exactly, e.g. "1.5" stays 1.5.
        mApproval.setDays(new BigDecimal(TimeCount));
        if(offset=="2"){
            mApproval.setYearDay(new BigDecimal(TimeCount));
        }else {
            mApproval.setYearDay(new BigDecimal(0));
        }
        mApproval.setRemark(Remark);
        // The dialog stays up and submit stays disabled until postAddLeave or the photo upload
        // reports back.
        showsendDialog();
        tvSubmit.setEnabled(false);
        // Without photos the request is posted now. Otherwise upPhotos uploads them and posts from
        // its success callback once the image field is set.
        if(pictures.size()==0){
            postAddLeave(mApproval);
        }else {
            upPhotos(pictures);
        }
    }

    /**
     * Builds a multipart form for the path-style endpoint: photos first, then the same checks as
     * checkAddLeave. Each failure dismisses senddialog, so the dialog must already be showing. In
     * this form, days must pass StringUtils.isNumeric and are parsed as whole numbers.
     */
    private void requestNet() {
        PostFormBuilder post = OkHttpUtils.post();
        post.url("http://oa.example/index.php?s=/App/Leave/addLeave/uid/"+PreferenceUtils.getString(this,UserSP.USERID,"")+
                "/team/"+ PreferenceUtils.getString(this,PreferenceUtils.getString(this, UserSP.Max_organize))+
                "/time_stamp/"+MyApplication.getTimeMillis()+"/access_token/"+
                MyApplication.getMD5(MyApplication.getTimeMillis()));
        //添加参数
        if (pictures != null) {
            // Photos are added before any check, so a failed check leaves them compressed on disk
            // but unsent.
            upPhotoNet(post, pictures);
        }
        if (TextUtils.isEmpty(leavetTypeid)) {
            ShowToast.show(AddLeaveActivity.this, rbLeave.isChecked() ? "请选择请假类型" : "请选择报务类型");
            senddialog.dismiss();
            return;
        } else {
            post.addParams("type", leavetTypeid);
        }

        if (TextUtils.isEmpty(startTime)) {
            ShowToast.show(AddLeaveActivity.this, "请选择开始时间");
            senddialog.dismiss();
            return;
        } else {
            if (!TextUtils.isEmpty(startTime)) {
                post.addParams("begin_time", startTime);
            }
        }

        if (TextUtils.isEmpty(endTime)) {
            ShowToast.show(AddLeaveActivity.this, "请选择结束时间");
            senddialog.dismiss();
            return;
        } else {
            if (!TextUtils.isEmpty(endTime)) {
                post.addParams("end_time", endTime);
            }
        }
        String StartDate = addLeaveStartTime.getText().toString();
        String EndDate = addLeaveTvEndTime.getText().toString();
        if(EndDate.compareTo(StartDate) < 0) {
            ShowToast.show(AddLeaveActivity.this, "结束日期不能早于开始日期");
            senddialog.dismiss();
            return;
        }
        TimeCount = addLeaveEtTimeCount.getText().toString().trim();
        if (TextUtils.isEmpty(TimeCount)) {
            ShowToast.show(AddLeaveActivity.this, "请填写请假天数");
            senddialog.dismiss();
            return;
        }
        if(!StringUtils.isNumeric(TimeCount)) {
            ShowToast.show(AddLeaveActivity.this, "请假天数只能为整数");
            senddialog.dismiss();
            return;
        }
        String Num = addLeaveEtTimeCount.getText().toString();
        if (!TextUtils.isEmpty(StartDate) && !TextUtils.isEmpty(EndDate)) {
            // This form parses the time part too, as the watcher does.
            long daynumber = dateDiff(StartDate, EndDate, "yyyy-MM-dd HH:mm");
            if(!EndDate.equals(StartDate)) {
                daynumber += 1;
            }
            try{
                long lNum = Long.valueOf(Num);
                if(offset.equals("2")){
                    if (lNum > YearDays){
                        ShowToast.show(AddLeaveActivity.this, "年假天数不够！");
                        senddialog.dismiss();
                        return;
                    }
                }
                if(lNum > daynumber){
                    ShowToast.show(AddLeaveActivity.this, "天数不能超过结束日期");
                    senddialog.dismiss();
                    addLeaveEtTimeCount.setText(String.valueOf(daynumber));
                    return;
                }
            }catch (Exception e){
            }
        }
        if(rbLeave.isChecked() && leavetTypeid.equals(Constant.LEAVE_TYPE_YEAR)){
            int leaveDays = 0;
            try {
                leaveDays = Integer.parseInt(TimeCount);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            if(leaveDays > YearDays){
                ShowToast.show(AddLeaveActivity.this, "年假天数不够");
                senddialog.dismiss();
                return;
            }
            post.addParams("leave_days", TimeCount);
        }else {
            post.addParams("leave_days", TimeCount);
        }
        if (TextUtils.isEmpty(addLeaveExitShuoming.getText().toString().trim())) {
            ShowToast.show(AddLeaveActivity.this, "请选择请假说明");
            senddialog.dismiss();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(addLeaveExitShuoming, 0);
            return;
        } else {
            post.addParams("explain", addLeaveExitShuoming.getText().toString().trim());
        }

        if (MyApplication.learderList == null) {
            ShowToast.show(AddLeaveActivity.this, "请选择审批人");
            senddialog.dismiss();
            return;
        }
        if (MyApplication.learderList.size() == 0) {
            ShowToast.show(AddLeaveActivity.this, "请选择审批人");
            senddialog.dismiss();
            return;
        }
        // Approvers come from MyApplication.learderList and are sent as id_flag pairs, e.g.
        // "12_1,34_2".
        if (MyApplication.learderList != null && MyApplication.learderList.size() != 0) {
            stringBuffer = new StringBuffer();
            for (int i = 0; i < MyApplication.learderList.size(); i++) {
                if (i == MyApplication.learderList.size() - 1) {
                    LeaderListBean.LeadersBean leadersBean = MyApplication.learderList.get(i);
                    stringBuffer.append(leadersBean.getId() + "_" + leadersBean.getFlag());
                } else {
                    LeaderListBean.LeadersBean leadersBean = MyApplication.learderList.get(i);
                    stringBuffer.append(leadersBean.getId() + "_" + leadersBean.getFlag() + ",");
                }
            }

            LogUtils.d(TAG,"审批人----"+stringBuffer.toString());

            // The joined string is also kept on MyApplication.
            MyApplication.selectLeacveId = stringBuffer.toString();

            if(TextUtils.isEmpty(MyApplication.selectLeacveId)){
                ShowToast.show(AddLeaveActivity.this,"请选择审批人");
                senddialog.dismiss();
                return;
            }

            post.addParams("auditor",stringBuffer.toString());
        }
        // offset is sent as it stands: "2" when the checkbox is checked, otherwise "1".
        post.addParams("offset",offset);
        // Any reply counts as success: the dialog closes and the screen finishes.
        post.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ShowToast.show(AddLeaveActivity.this, "网络连接错误!请检查网络");
                        LogUtils.d(TAG, "请求失败" + e.toString());
                        senddialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d(TAG, "请求成功" + response);
                        senddialog.dismiss();
                        ShowToast.show(AddLeaveActivity.this, "提交成功");
                        finish();
                    }
                });
    }


    /**
     * 获取压缩过的图片
     */
    private List<String> getupPhoto() {
        // Compresses every picture in place at Constant.CompressPercent and collects what
        // compressImage returns, in the same order as pictures, so index i matches picture i. A
        // null or empty list gives an empty result.
        List<String> upPhotoList = new ArrayList<>();
        if (pictures != null && pictures.size() != 0) {
            for (String url : pictures
                    ) {
                //对每一个文件路径进行压缩，压缩后放回原地址
                String compressImage = CompressionPhotoUtils.compressImage(url, url, Constant.CompressPercent);
                upPhotoList.add(compressImage);
            }
        }
        return upPhotoList;
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Three kinds of result arrive here: 0 from the camera, LEAVE_TYPE from the type list and
        // ADD_Approval from the approver chooser.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // The camera's result code is passed on, so a cancelled capture still refreshes
                // the photo list.
                addBitMapPhoto(resultCode);
                break;
            case LEAVE_TYPE:
                // No data means the type screen closed without a pick, so the previous type stays.
                if (data == null) {
                    break;
                }
                leavetTypeid = data.getStringExtra("leavetTypeid");
                leavetTypeName = data.getStringExtra("leavetTypeName");
                addLeaveTvType.setText(leavetTypeName);
                if (rbLeave.isChecked()) {
                    // Type ids "5" and "0" show the balance row. The checkbox row appears only if
                    // a positive balance has already loaded when the type is picked. For other
                    // leave types, both rows keep their current visibility.
                    if ("5".equals(leavetTypeid) || "0".equals(leavetTypeid)) {
                        add_leave_rl_year_days.setVisibility(View.VISIBLE);
                        if (YearDays > 0){
                            add_leave_rl_year_days_cb.setVisibility(View.VISIBLE);
                        }
                        else {
                            add_leave_rl_year_days_cb.setVisibility(View.GONE);
                        }
                    }
                } else{
                    // Both annual-leave rows are hidden for filing.
                    add_leave_rl_year_days.setVisibility(View.GONE);
                    add_leave_rl_year_days_cb.setVisibility(View.GONE);
                }
                break;
            case ADD_Approval:
                // Only the chooser's own result code carries a pick. Any other code ends handling
                // here without touching data.
                if (resultCode != ADD_Approval){
                    return;
                }
                int LeaderId = data.getIntExtra(TransfParams.USERID,0);
                // The returned id is looked up among the candidates of the level being filled; if
                // no candidate matches, nothing is added.
                for (ApprovalUserBean.ReturnDataBean.ApprovalUsersResponsesBean.ApprovalUsersListBean leader
                        : mLeaderList.get(mSelectedLeaderList.size()).getApprovalUsersList()) {
                    if (LeaderId == leader.getUserId()){
                        mSelectedLeaderList.add(leader);
                        break;
                    }
                }

                // The display list is rebuilt from every selected approver, copying the id as text
                // plus avatar, job, name and phone.
                leaderList = new ArrayList<LeaderListBean.LeadersBean>();
                for (ApprovalUserBean.ReturnDataBean.ApprovalUsersResponsesBean.ApprovalUsersListBean bean
                        : mSelectedLeaderList) {
                    LeaderListBean.LeadersBean newLeader = new LeaderListBean.LeadersBean();
                    newLeader.setId("" + bean.getUserId());
                    newLeader.setHead_url(bean.getUserLogo());
                    newLeader.setJob(bean.getJobName());
                    newLeader.setName(bean.getName());
                    newLeader.setPhone(bean.getPhone());
                    leaderList.add(newLeader);
                }
                // A new adapter is created with the handler, so removals come back as message 12.
                appovalListAdapter = new ApprovalListAdapter(this, leaderList, handler);
                addLeaveAddRenList.setAdapter(appovalListAdapter);
                appovalListAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera request is handled here; other request codes go to the superclass.
        switch (requestCode) {
            case OPEN_CANMER: {
                // A grant starts the capture right away. A denial only shows a toast and leaves
                // the picker visible.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePicture();
                } else {
                    ShowToast.show(AddLeaveActivity.this, "相机权限禁用了。请务必开启相机权");
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 绘制文字到图片上
     *
     */
    private void drawWatermark() throws Exception {
        // Runs on a worker thread started by addBitMapPhoto. It loads the captured file and,
        // through WaterUtils, stamps the current date, time, weekday, the account and the city
        // with two drawable icons; when MyApplication.city is empty, a no-location text replaces
        // the city.
        Bitmap bm = BitmapFactory.decodeFile(String.valueOf(file));
        LogUtils.d(TAG, "添加水印" + Thread.currentThread().getName());
        //水印的内容
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String year = sdf.format(date);
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
        String hour = sdf1.format(date);
        SimpleDateFormat sdf2 = new SimpleDateFormat("EEEE");
        String zhou = sdf2.format(date);
        Bitmap wbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.avatar_icon_2x);
        Bitmap locationbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.position_icon_2x);
        if(TextUtils.isEmpty(MyApplication.city)){
            newbm = WaterUtils.createMoreBitmap(bm, year, hour, zhou,MyApplication.getAccount(),"暂无定位地址", wbitmap,locationbitmap);
        }else {
            newbm = WaterUtils.createMoreBitmap(bm, year, hour, zhou,MyApplication.getAccount(),MyApplication.city, wbitmap,locationbitmap);

        }
        // 输出流
        FileOutputStream fos = new FileOutputStream(file);
        // 进行压缩
        newbm.compress(Bitmap.CompressFormat.JPEG, Constant.CompressPercent, fos);

        // The stamped JPEG overwrites the captured file before the stream is closed.
        fos.flush();
        fos.close();
        // All four bitmaps are recycled once the file is written. Compressor then scales the file
        // to at most 320 by 240 at quality 75, and file is set to the file it returns. Any
        // exception propagates to addBitMapPhoto, which only prints it.
        bm.recycle();
        newbm.recycle();
        wbitmap.recycle();
        locationbitmap.recycle();
        //目标文件的最大宽度
        file=new Compressor(this)
                .setMaxWidth(320)
                //目标文件的最大高度
                .setMaxHeight(240)
                //目标文件的压缩等级
                .setQuality(75)
                //目标文件的类型
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .compressToFile(file);
    }

    /**
     * Builds MyApplication.selectLeacveId from learderList. For each leader it appends the
     * leader's id, then every LeaveappvoalMap key that differs from that id, separated by commas,
     * and finally cuts the last comma. E.g. leader "7" with keys "7" and "9" gives "7,9". With no
     * leaders, the value stays "".
     */
    private void getLeaveId() {
        MyApplication.selectLeacveId = "";
        if (MyApplication.learderList != null && MyApplication.learderList.size() != 0) {
            stringBuffer = new StringBuffer();
            for (int i = 0; i < MyApplication.learderList.size(); i++) {
                LeaderListBean.LeadersBean leadersBean = MyApplication.learderList.get(i);
                //拼接这个，是为了下面的拼接时，加，号使用，无逻辑
                stringBuffer.append(leadersBean.getId()+",");
                Iterator<String> iterator = MyApplication.LeaveappvoalMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    //获取去除重复的key值
                    if (!leadersBean.getId().equals(next)){
                        stringBuffer.append(next + ",");
                    }
                }
            }
            // Cutting the last character needs non-empty text, which the size check above
            // guarantees, since each leader appends at least one comma.
            String substring = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
            MyApplication.selectLeacveId = substring;
            LogUtils.d(TAG,"获取审批人----"+substring);
        }
    }
    /**
     * Handles the camera's return; a result code of -1 (RESULT_OK) means a photo was saved.
     */
    private void addBitMapPhoto(int resultCode) {

        //获取当前系统时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = sdf.format(new Date(System.currentTimeMillis()));
        if (resultCode == -1) {
            // Watermarking decodes and re-encodes the whole image, so it runs off the main thread.
            // The list refresh is posted back with runOnUiThread because it touches views.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        drawWatermark();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //获取到保存图片的路径，并且展示
                                pictures = PictrueUtils.getPictures(strPath);

                                // The folder is rescanned, so every file in it, not only the new
                                // capture, goes into photoList. An empty folder restores the
                                // placeholder icon.
                                if (pictures != null) {
                                    if (pictures.size() != 0) {
                                        for (String aa : pictures) {
                                            photoList.put(aa, aa);
                                        }
                                        showSelectPhoto();
                                    }else {
                                        addLeaveIvPhoto.setVisibility(View.VISIBLE);
                                        imageshowpicker.setVisibility(View.GONE);
                                    }
                                }

                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }).start();
        } else {
            // On cancel, the folder is rescanned without watermarking. This restores the
            // placeholder hidden by the click when no photos exist.
            pictures = PictrueUtils.getPictures(strPath);
            if (pictures != null) {
                if (pictures.size() != 0) {
                    for (String str : pictures
                    ) {
                        photoList.put(str, str);
                    }
                    showSelectPhoto();
                }else {
                    addLeaveIvPhoto.setVisibility(View.VISIBLE);
                    imageshowpicker.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Picks a start with the platform date dialog followed by a time dialog, both seeded with the
     * current time. The label shows the chosen hour and minute, padding minutes below 10 (e.g.
     * 9:05). startTime gets c in seconds, where c holds the chosen date.
     */
    private void startUseSystemTime(final TextView textView) {
        Calendar c = Calendar.getInstance();
        //获得时间对象
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                //布置时间设置
                c.set(year, monthOfYear, dayOfMonth);
                // The time dialog opens only after a date is set, and it runs in 12-hour mode.
                new TimePickerDialog(AddLeaveActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                        if (minute < 10) {
                            String text = DateFormat.format("yyyy-MM-dd", c) + " " + hourOfDay + ":0" + minute ;
                            LogUtils.d(TAG,"这是事件戳--"+c.getTimeInMillis());
                            startTime = String.valueOf(c.getTimeInMillis()/1000);
                            textView.setText(text);
                        } else {
                            LogUtils.d(TAG,"这是事件戳--"+c.getTimeInMillis());
                            startTime = String.valueOf(c.getTimeInMillis()/1000);
                            String text = DateFormat.format("yyyy-MM-dd", c) + " " + hourOfDay + ":" + minute;
                            textView.setText(text);
                        }
                    }
                }, hour, minute, false).show();
            }

        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();

    }

    /**
     * Works like startUseSystemTime but writes endTime.
     */
    private void endUseSystemTime(final TextView textView) {
        Calendar c = Calendar.getInstance();
        //获得时间对象
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                //布置时间设置
                c.set(year, monthOfYear, dayOfMonth);
                new TimePickerDialog(AddLeaveActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                        if (minute < 10) {
                            String text = DateFormat.format("yyyy-MM-dd", c) + " " + hourOfDay + ":0" + minute ;
                            LogUtils.d(TAG,"这是事件戳--"+c.getTimeInMillis()/1000);
                            endTime = String.valueOf(c.getTimeInMillis()/1000);
                            textView.setText(text);
                        } else {
                            LogUtils.d(TAG,"这是事件戳--"+c.getTimeInMillis());
                            endTime = String.valueOf(c.getTimeInMillis()/1000);
                            String text = DateFormat.format("yyyy-MM-dd", c) + " " + hourOfDay + ":" + minute;
                            textView.setText(text);
                        }
                    }
                }, hour, minute, false).show();
            }

        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();

    }

    /**
     * Date picker used for both ends: one DatePickDialog in year-to-minute mode, where type "1"
     * writes startTime and type "2" writes endTime.
     */
    private void showdioalg(final TextView dateView, final String type) {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(20);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_YMDHM);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        //设置选择回调
        dialog.setOnSureLisener(new OnSureLisener() {

            @Override
            public void onSure(Date date) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String dateString = formatter.format(date);
                Long unixTimestampoo = (date.getTime()/1000);
                LogUtils.d(TAG,"这是事件戳----------"+unixTimestampoo);
                if (type.equals("1")){
                    startTime = String.valueOf(unixTimestampoo);
                    LogUtils.i(TAG, "end事件--"+"startTime"+startTime);
                    // Both ends go through new Date the same way, so d2 minus d1 is a gap in
                    // seconds, which is why the lines below divide by 86400.
                    Date d1 = new Date(Long.valueOf(startTime));
                    // The day count is filled in only when the end has already been chosen.
                    if(!TextUtils.isEmpty(endTime)){
                        try {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date d2 = new Date(Long.valueOf(endTime));
                            // An end before the start shows a toast and returns before the label
                            // is updated.
                            if(d2.compareTo(d1) < 0) {
                                ToastUtils.showLong(AddLeaveActivity.this, "结束日期不能早于开始日期");
                                return;
                            }
                            // 时间戳为秒
                            long diff = d2.getTime() - d1.getTime();
                            // Inclusive day count. E.g. an end 2 days after the start gives 172800
                            // / 86400 + 1 = 3, and an end 10 hours later gives 0 + 1 = 1. Setting
                            // the count also runs the text watcher's clamp.
                            long days = diff / 86400 + 1;
                            addLeaveEtTimeCount.setText(String.valueOf(days));
                        }catch (Exception e){}
                    }
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    int y1 = calendar.get(Calendar.YEAR);
                    // The start's year decides which year's balance getMyYearDays loads.
                    getMyYearDays(y1);
                }else if (type.equals("2")){
                    endTime = String.valueOf(unixTimestampoo);
                    LogUtils.i(TAG, "end事件--"+"end"+endTime);
                    // With no start picked, Long.valueOf(null) throws NumberFormatException. The
                    // catch then skips the count, and only the label is updated.
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date d1 = new Date(Long.valueOf(startTime));
                        Date d2 = new Date(Long.valueOf(endTime));
                        if(d2.compareTo(d1) < 0) {
                            ToastUtils.showLong(AddLeaveActivity.this, "结束日期不能早于开始日期");
                            return;
                        }
                        // 时间戳为秒
                        long diff = d2.getTime() - d1.getTime();
                        long days = diff / 86400 + 1;
                        addLeaveEtTimeCount.setText(String.valueOf(days));
                    }catch (Exception e){}
                }
                // Reached only when neither end-before-start check returned early.
                dateView.setText(dateString);
            }
        });
        dialog.show();
    }

    /**
     * 拍照
     */
    public void takePicture() {
        // Opens the camera with its output going to a new file in strPath, so the photo lands
        // where the folder scan finds it; the result returns under request code 0.
        Intent intent = new Intent();
        intent.setAction("android.media.action.IMAGE_CAPTURE");
        intent.addCategory("android.intent.category.DEFAULT");
        //根据系统时间命名图片名字
        SimpleDateFormat formatter = new SimpleDateFormat
                ("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        // The file name is the time to the second, so two captures in the same second share one
        // file.
        String str = formatter.format(curDate);
        String pic_pathFileName = str + ".jpg";
        String pic_path = strPath + "/" + pic_pathFileName;
        file = new File(pic_path);
        // FileProvider gives the camera a content URI for the file, under
        // Constant.FileProviderAuthority.
        Uri photoURI = FileProvider.getUriForFile(this, Constant.FileProviderAuthority, file);
        LogUtils.d(TAG, "imgurl" + file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(intent, 0);
    }

    /**
     * 显示控件的使用
     */
    private void showSelectPhoto()  {
        //清空显示控件的选中照片
        selectList.clear();
        //当增加控件bean  前，将值存放到list集合中，这样就可以根据集合的个数判断是否到最大值了
        for (String string:photoList.keySet()
        ) {
            // selectList is rebuilt from photoList's keys in HashMap order, so the shown order is
            // not the capture order.
            ImageBean imageBean=new ImageBean(string);
            selectList.add(imageBean);
        }
        // Nine is the displayed maximum, matching the upload cap in upPhotos.
        addLeavePhotoSum.setText("照片("+selectList.size()+"/9)");
        imageshowpicker.setNewData(selectList);
        imageshowpicker.setPickerListener(new ImageShowPickerListener() {
            // The add button follows the same permission path as the first photo click.
            @Override
            public void addOnClickListener(int remainNum) {

                if (Build.VERSION.SDK_INT >= 23) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(AddLeaveActivity.this, Manifest.permission.CAMERA);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AddLeaveActivity.this, new String[]{Manifest.permission.CAMERA}, OPEN_CANMER);
                        return;
                    } else {
                        takePicture();
                    }
                } else {
                    takePicture();
                }
            }

            @Override
            public void picOnClickListener(List<ImageShowPickerBean> list, int position, int remainNum) {
                //点击了图片 数据源  图片的位置 以及 可以在增加的数量
                Intent intent = new Intent(AddLeaveActivity.this, SwipeActivity.class);
                // The whole path map and the tapped position, as text, go to SwipeActivity.
                intent.putExtra("filesMap", (Serializable) photoList);
                intent.putExtra("position", position + "");
                intent.putExtra("select","");
                startActivity(intent);
            }

            @Override
            public void delOnClickListener(int position, int remainNum) {
                LogUtils.d(TAG, "删除的位置：" + position);
                LogUtils.d(TAG, "删除。剩余个数:" + remainNum);
                //根据点击的位置，获取到数据源中的照片路径
                ImageBean imageBean = selectList.get(position);
                // The path is removed from the map, from pictures and from disk, so it is neither
                // shown nor uploaded.
                String imageShowPickerUrl = imageBean.getImageShowPickerUrl();
                //通过这个路径移除map集合中对应的值
                photoList.remove(imageShowPickerUrl);
                pictures.remove(imageShowPickerUrl);
                PictrueUtils.myDeleteFile(imageShowPickerUrl);
                //移除这个数据源上的bean对象
                selectList.remove(position);

                // When the last shown photo is deleted, any paths still in pictures are deleted
                // from disk as well.
                if(selectList.size()==0&&pictures.size()!=0){
                    for (String aa : pictures) {
                        PictrueUtils.myDeleteFile(aa);
                    }
                }
                addLeavePhotoSum.setText("照片("+selectList.size()+"/9)");

            }
        });
        imageshowpicker.show();
        imageshowpicker.getDataList();
    }

    private void createDirFile() {
        File destDir = new File(strPath);
        // mkdirs also creates missing parent folders; the log only reports which branch ran.
        if (!destDir.exists() && !destDir.isDirectory()) {
            destDir.mkdirs();
            Log.i("wllpath", "saveImages: 创建了");
        } else {
            Log.i("wllpath", "saveImages: 已经存在了");
        }
    }


    /**
     * 上传图片
     *
     * @param pictures
     */
    private void upPhotos(List<String> pictures) {
        //最多上传9张图片
        int size = pictures.size();
        // At most nine photos are sent; any extra files stay in the folder.
        if (size > 9) {
            size = 9;
        }
        List<File> lstFiles = new ArrayList<>();

        // Index i of getupPhoto's result is the compressed path of picture i.
        for (int i = 0; i < size; i++) {
            //循环转换成文件路径
            lstFiles.add(new File(getupPhoto().get(i)));
        }

        // The part key embeds a closing quote followed by a filename attribute, so the form-data
        // header built from the key also carries the file name.
        HashMap<String, RequestBody> map = new HashMap<>();
        //遍历这些文件，放到map中
        for (File file : lstFiles) {
            //每个文件路径转成一个RequestBody
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            //然后放入一个map集合中
            map.put("file\"; filename=\"" + file.getName(), requestBody);
        }
        restService = new RetrofitService(Constant.getServerUrl());
        // The reply body is stored as the images value, and a non-empty reply chains straight into
        // postAddLeave.
        restService.getService().uploadImage("leave",map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        senddialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable error) {
                        LogUtils.e(TAG, error.getMessage());
                        Toast.makeText(AddLeaveActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                        senddialog.dismiss();
                        tvSubmit.setEnabled(true);
                    }

                    @Override
                    public void onNext(String response) {
                        // An empty reply stops the chain with a toast; onCompleted still hides the
                        // dialog.
                        if(TextUtils.isEmpty(response)){
                            ToastUtils.showLong(AddLeaveActivity.this, "上传照片失败");
                        }else{
                            mApproval.setLeaveImages(response);
                            postAddLeave(mApproval);
                        }
                    }
                });
    }

    /**
     * Adds up to nine compressed photos as form files named image0 to image8, each with a .png
     * file name.
     */
    private void upPhotoNet(PostFormBuilder post, List<String> pictures) {
        //最多上传9张图片
        int size = pictures.size();
        if (size > 9) {
            size = 9;
        }
        for (int i = 0; i < size; i++) {
            //添加单个文件
            post.addFile("image" + i, "image" + i + ".png", new File(getupPhoto().get(i)));
        }
    }

    /**
     * Reports the page resume to MobclickAgent for analytics; onPause reports the matching pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    /**
     * Without a threadMode, EventBus calls this on the posting thread. It expects text like
     * "a,b,c" with at least three comma-separated parts, and fewer parts throw
     * ArrayIndexOutOfBoundsException. The parts are passed to Leavebean as second, first, third.
     */
    @Subscribe
    public void onEventMainThread(String aa) {
        LogUtils.d(TAG,"返回值"+aa);
        String[] split = aa.split(",");
        String s = split[1];
        String s1 = split[0];
        String s2 = split[2];
        list.add(new Leavebean(s,s1,s2));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Walks the view tree starting at allLl and gives every non-EditText view a touch listener
     * that hides the keyboard. Returning false leaves normal touch handling in place.
     */
    protected void setTouchListener(View view) {
        if (view == null) {
            return;
        }

        // EditTexts are skipped, so tapping a field keeps the keyboard up.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftInput(view);
                    return false;
                }
            });
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setTouchListener(innerView);
            }
        }
    }

    /**
     * The view argument is only checked for null; the keyboard is hidden using the decor view's
     * window token.
     */
    private void hideSoftInput(View token) {
        if (token != null) {
            //隐藏键盘
            InputMethodManager im = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(getWindow().getDecorView()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * Sending dialog shown by showsendDialog and dismissed by the request callbacks, so it must
     * exist before any of those callbacks runs.
     */
    private AlertDialog senddialog;
    private void showsendDialog() {
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.send_customize, null);
        TextView sendtitle = (TextView) dialogView
                .findViewById(R.id.tv_dis_title);
        sendtitle.setText("发送中...");
        customizeDialog.setView(dialogView);
        senddialog = customizeDialog.show();
        // Touches outside the dialog do not close it, so the user waits until the request ends.
        senddialog.setCanceledOnTouchOutside(false);
    }

}
