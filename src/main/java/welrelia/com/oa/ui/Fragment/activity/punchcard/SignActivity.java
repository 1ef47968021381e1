/*
 * Shows the signed-in user's attendance shifts for one day and lets them punch in or out. initData
 * builds today's date, creates PunchCardAdapter over the shared `list` and calls requestSign,
 * which fetches the work-group schedule through RetrofitService on an RxJava io thread and
 * rebuilds `list` on the main thread. A row's punch callback sends a sign record through
 * postUpCard, which closes the screen on success. A row's location callback opens
 * PeripheryMapActivity, and a RESULT_MAP return reloads the current day's schedule. Picking a date
 * on signTvtime reloads the schedule for that date, and the code always changes `list` in place
 * and then calls notifyDataSetChanged.
 */
package welrelia.com.oa.ui.Fragment.activity.punchcard;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.SignWorkGroupBean;
import welrelia.com.oa.bean.leave.ApprovalUserBean;
import welrelia.com.oa.bean.uocardinfo;
import welrelia.com.oa.model.PuchCardInfo;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.adapter.PunchCardAdapter;
import welrelia.com.oa.utils.DateWeekUtil;
import welrelia.com.oa.utils.GlideUtil;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignActivity extends BaseActivity {
    private static final int msgKey1 = 1;
    private static String TAG = "SignActivity";
    /**
     * Request code (12) passed to startActivityForResult when opening PeripheryMapActivity;
     * onActivityResult reloads only when this value comes back.
     */
    public static int REQUEST_MAP = 0x000c;
    @BindView(R.id.sigh_listview)
    ListView sighListview;
    @BindView(R.id.sign_tvname)
    TextView signTvname;
    @BindView(R.id.sign_tvgrope)
    TextView signTvgrope;
    @BindView(R.id.sign_tvtime)
    TextView signTvtime;
    @BindView(R.id.sign_iv)
    ImageView signIv;
    /**
     * Shown only when request() gets result 2; requestSign's success path hides it along with xiu.
     */
    @BindView(R.id.no)
    TextView no;
    @BindView(R.id.xiu)
    TextView xiu;
    /**
     * Holds the tvcolcltime view of the row most recently tapped in sighListview.
     */
    private TextView textView;
    /**
     * Rows rendered by PunchCardAdapter. requestSign and request() clear and refill it and
     * onDestroy clears it. Adapter callback positions index straight into it, so it must change
     * only together with a notifyDataSetChanged call.
     */
    ArrayList<PuchCardInfo.ListBean> list = new ArrayList<>();
    private PunchCardAdapter adapter;
    private Calendar cd;
    private int YEAR;
    private int MONTH;
    private int DAY;

    String time;
    String format1;
    /**
     * Last parsed response from requestSign; replaced by each successful parse.
     */
    SignWorkGroupBean workGroupBean;
    /**
     * Created lazily by postUpCard, but requestSign replaces it with a new instance on every call.
     */
    private RetrofitService restService;

    @Override
    protected int initContentView() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initData() throws ParseException {

        // The local `time` shadows the String field of the same name; format1 ends up as today's
        // date in yyyy-MM-dd form.
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format1 = format.format(date);
        // The activity hands this Timer to the adapter and schedules nothing on it itself.
        final Timer timer = new Timer();
        setTitleText("签到");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter gets the same `list` instance the rest of the class mutates, plus today's
        // date string twice and the timer.
        adapter = new PunchCardAdapter(list, this, format1, timer, format1);
        sighListview.setAdapter(adapter);

        cd = Calendar.getInstance();
        YEAR = cd.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), so adding 1 gives the usual 1 to 12 range.
        MONTH = cd.get(Calendar.MONTH) + 1;
        DAY = cd.get(Calendar.DATE);

        signTvtime.setText(format1);

        // Same yyyy-MM-dd pattern as format1, so the first load matches the date shown in
        // signTvtime.
        String dateTime = DateWeekUtil.getNowTime("yyyy-MM-dd");
        requestSign(dateTime);


        sighListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> av, View view, int position, long id) {
                textView = view.findViewById(R.id.tvcolcltime);
            }
        });
        // Punch callback. It collects the arguments for postUpCard from MyApplication and the
        // tapped row. The user id and the row id are parsed with Integer.parseInt, so a
        // non-numeric value throws NumberFormatException. The location is MyApplication.weidu and
        // jingdu joined by a semicolon.
        adapter.setOnItemListener(new PunchCardAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int position, long time) {
                int CompanyId = MyApplication.getCompanyId();
                int UserId = Integer.parseInt(MyApplication.getUserId_2());
                String signTime = DateWeekUtil.getNowTime24();
                // Row ids are stored as strings by requestSign (item.getId() + ""), so they are
                // parsed back to int here.
                int sdId = Integer.parseInt(list.get(position).getId());
                String location = MyApplication.weidu + ";" + MyApplication.jingdu;
                String Address = MyApplication.city;
                postUpCard(CompanyId, UserId, sdId, MyApplication.abnormal, signTime, location, Address);
            }
        });
        // Location callback. It opens the map with the row's place list, range, id and type (type
        // sent as a string) and waits for a result under REQUEST_MAP.
        adapter.setOnTextListener(new PunchCardAdapter.OnTextListener() {
            @Override
            public void onClick(View v, int position) {

                // Rows built by requestSign always get a non-null, possibly empty, place list.
                // Only rows loaded some other way, such as through request(), can reach the toast
                // branch.
                if (list.get(position).getPlace_list() != null) {
                    Intent intent = new Intent(SignActivity.this, PeripheryMapActivity.class);
                    intent.putExtra("place_list", list.get(position).getPlace_list());
                    intent.putExtra("radius", list.get(position).getRange());
                    intent.putExtra("id", list.get(position).getId());
                    intent.putExtra("type", list.get(position).getType() + "");
                    startActivityForResult(intent, REQUEST_MAP);
                } else {
                    ShowToast.show(SignActivity.this, "该班次位绑定考勤地点,请联系后台管理员");
                }
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a cancelled map screen, leave the list as it is. A RESULT_MAP
        // return refetches the schedule for the current day rather than the date in signTvtime.
        if (requestCode == REQUEST_MAP && resultCode == PeripheryMapActivity.RESULT_MAP) {
            requestSign(DateWeekUtil.getNowTime("yyyy-MM-dd"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the request code used by getPression. Only the first entry in grantResults is
        // checked against 0 (PackageManager.PERMISSION_GRANTED), and any other value shows the
        // location-permission toast.
        if (requestCode==100){
            if (grantResults[0]!=0){
                ShowToast.show(SignActivity.this,"请开启定位权限");
            }
        }
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE decides whether to ask. A result of -1 (PERMISSION_DENIED)
     * triggers one request for the whole listed set under code 100, answered in
     * onRequestPermissionsResult.
     */
    public void getPression(){
        int i = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(i == -1){
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_SETTINGS,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CALL_PHONE
                    },100);
        }
    }



    /**
     * Posts one sign record. The network call runs on Schedulers.io and the callbacks run on the
     * main thread, so the callbacks can show toasts and finish the activity. The two trailing
     * arguments are always empty strings.
     */
    private void postUpCard(int CompanyId, int UserId, int sdId, int abnormal, String signTime, String signLoc, String signAddr) {
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        restService.getService().postUserSign(CompanyId, UserId, sdId, abnormal, signTime, signLoc, signAddr, "", "")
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
                        // Any transport or HTTP-level failure ends here: it is logged and a long
                        // "网络错误" toast is shown, and the screen stays open.
                        LogUtils.e(TAG, e.getMessage());
                        Toast.makeText(SignActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String s) {


                        ApprovalUserBean bean;


                        try {
                            // A JSON parse exception shows "数据错误" and stops. A code other than 200
                            // shows the server's message. Only code 200 counts as a successful
                            // punch.
                            bean = MyApplication.getGson().fromJson(s, ApprovalUserBean.class);
                        } catch (Exception ex) {
                            ToastUtils.showLong(SignActivity.this, "数据错误");
                            return;
                        }
                        if (bean.getCode() != 200) {
                            ToastUtils.showLong(SignActivity.this, bean.getMessage());
                            return;
                        }
                        ToastUtils.showLong(SignActivity.this, "打卡成功");
                        // After a successful punch the activity closes instead of refreshing the
                        // row, so a later visit reloads the schedule from scratch.
                        finish();

                    }
                });


    }


    /**
     * Sends a clock record as a GET whose path is built from alternating key/value segments. `id`
     * indexes `list` for the row id and type. `time` is in milliseconds and is sent in whole
     * seconds, so 90,500 becomes 90.
     */
    private void upcard(int id, long time) {

        String url = "http://oa.example/index.php?"
                + Constant.ADDCLOCK
                + "/" + "uid" + "/" + PreferenceUtils.getString(this, UserSP.USERID, "")
                + "/" + "team" + "/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize))
                + "/" + "time_stamp" + "/" + MyApplication.getTimeMillis()
                + "/" + "access_token" + "/" + MyApplication.getMD5(MyApplication.getTimeMillis())
                + "/" + "id" + "/" + list.get(id).getId()
                + "/" + "shift_day" + "/" + signTvtime.getText().toString().trim()
                + "/" + "type" + "/" + list.get(id).getType()
                + "/" + "clock_time" + "/" + time / 1000
                + "/" + "address" + "/" + MyApplication.city
                + "/" + "location" + "/" + MyApplication.jingdu + "," + MyApplication.weidu;
        LogUtils.d("打卡打卡打卡" + url);
        OkHttpUtils.get().url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("打卡打卡打卡" + response);
                        uocardinfo info=MyApplication.getGson().fromJson(response,uocardinfo.class);
                        // Only status 1 is acted on. Result 1 reloads the day via request(), and
                        // results 3, 2 and 4 each show their own toast. Any other result, or any
                        // other status, changes nothing on screen.
                        if (info.getStatus()==1){
                            if (info.getResult()==1){
                                request();
                            }else if (info.getResult()==3){
                                ShowToast.show(SignActivity.this,"时间过早,请稍后打卡");
                            }else if (info.getResult()==2){
                                ShowToast.show(SignActivity.this,"服务器错误");
                            }else if (info.getResult()==4){
                                ShowToast.show(SignActivity.this,"已超过最晚打卡时间");
                            }

                        }
                    }
                });

    }

    /**
     * Loads the schedule for dateTime (yyyy-MM-dd) and rebuilds `list`. A detail with flag 0
     * becomes a check-in row (type 1), flag 1 becomes a check-out row (type 2), and other flags
     * are skipped. Each row's status fields come from matching sign records, or from the current
     * time when the record's signState is 0.
     */
    private void requestSign(String dateTime) {
        restService = new RetrofitService(Constant.getServerUrl());
        int CompanyId = MyApplication.getCompanyId();
        // getUserId_2 must hold a numeric string, otherwise parseInt throws before any request is
        // made.
        int UserId = Integer.parseInt(MyApplication.getUserId_2());
        restService.getService().getuserWorkGroup(CompanyId, UserId, dateTime)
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
                        Toast.makeText(SignActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String s) {


                        try {
                            workGroupBean = MyApplication.getGson().fromJson(s, SignWorkGroupBean.class);
                        } catch (Exception ex) {
                            ToastUtils.showLong(SignActivity.this, "数据错误");
                            return;
                        }
                        // A non-200 code shows the server message and empties the list, so rows
                        // from a previously viewed date do not stay on screen.
                        if (workGroupBean.getCode() != 200) {
                            ToastUtils.showLong(SignActivity.this, workGroupBean.getMessage());
                            list.clear();
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                            return;
                        }
                        PuchCardInfo puchCardInfo = new PuchCardInfo();
                        // A successful response hides `no` and `xiu` and shows the list. It then
                        // fills the header from MyApplication and the work-group name, and loads
                        // the avatar as a circle with touxiang_nan as placeholder and error image.
                        no.setVisibility(View.GONE);
                        xiu.setVisibility(View.GONE);
                        sighListview.setVisibility(View.VISIBLE);
                        signTvname.setText(MyApplication.getUserName());
                        signTvgrope.setText("考勤组:" + workGroupBean.getReturnData().getWorkGroup().getName());
                        String s1 = MyApplication.getHeaderUrl();
                        Glide.with(SignActivity.this)
                                .load(s1)
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.touxiang_nan)
                                        .centerCrop()
                                        .skipMemoryCache(false)
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .circleCrop()
                                        .error(R.drawable.touxiang_nan))
                                .into(signIv);


                        // The list is cleared and refreshed before the size check, so an empty
                        // schedule-detail list leaves an empty list on screen; the later notify at
                        // the end runs only when there are details.
                        list.clear();
                        adapter.notifyDataSetChanged();
                        if (workGroupBean.getReturnData().getScheduleDetailList().size() > 0) {

                            for (SignWorkGroupBean.ReturnDataBean.ScheduleDetailListBean item : workGroupBean.getReturnData().getScheduleDetailList()) {
                                if (item.getFlag() == 0) {
                                    PuchCardInfo.ListBean obj = new PuchCardInfo.ListBean();
                                    obj.setType(1);//CheckIn
                                    obj.setId(item.getId() + "");//CheckInId
                                    obj.setName(workGroupBean.getReturnData().getShifts().getName());//班次名称
                                    // Both beyond_range and range take the same work-group range
                                    // value.
                                    obj.setBeyond_range("" + (workGroupBean.getReturnData().getWorkGroup().getRange()));//允许打卡范围
                                    obj.setRange(workGroupBean.getReturnData().getWorkGroup().getRange() + "");//签到范围

                                    ArrayList<PuchCardInfo.ListBean.ListLoc> lstPlace = new ArrayList<>();

                                    // Every row gets its own list holding all of the work group's
                                    // places, so check-in and check-out rows of the same day carry
                                    // identical locations.
                                    for (SignWorkGroupBean.ReturnDataBean.WorkGroupPlacesListBean wgp : workGroupBean.getReturnData().getWorkGroupPlacesList()) {
                                        PuchCardInfo.ListBean.ListLoc loc = new PuchCardInfo.ListBean.ListLoc();
                                        loc.setPlace(wgp.getAddress());
                                        loc.setLongitude(wgp.getLng());
                                        loc.setLatitude(wgp.getLat());
                                        lstPlace.add(loc);
                                    }

                                    obj.setPlace_list(lstPlace);

                                    // Check-in rows are tagged "111" and check-out rows "112".
                                    obj.setSon_shift("111");//签到子班次
                                    //请假状态
                                    SignWorkGroupBean.ReturnDataBean.ScheduleBean schedule = workGroupBean.getReturnData().getSchedule();
                                    // For check-in rows the leave status 6 is set before the sign
                                    // records are read, so a matching sign record can overwrite it
                                    // with 1, 2, 3, 5 or 7.
                                    if (schedule.getIsLeave() == 1) {
                                        obj.setStatus(6);//请假
                                    }
                                    //签到时间
                                    obj.setWork_time(item.getWorkClock());

                                    // With no sign records the row keeps only the schedule fields
                                    // set above, with no clock time, place or clock_status.
                                    if (workGroupBean.getReturnData().getScheduleSignsList() == null || workGroupBean.getReturnData().getScheduleSignsList().size() <= 0) {
                                    } else {
                                        for (SignWorkGroupBean.ReturnDataBean.ScheduleSignsListBean sign : workGroupBean.getReturnData().getScheduleSignsList()) {
                                            // Sign records are matched to the detail by
                                            // scheduleDetailId. If several match, later ones
                                            // overwrite clock_place, status and clock_time set by
                                            // earlier ones.
                                            if (sign.getScheduleDetailId() == item.getId()) {
                                                if (sign.getSignAddr() != null) {
                                                    obj.setClock_place(sign.getSignAddr());
                                                }
                                                // signState 0 means no finished punch yet, so the
                                                // state comes from where the current time falls in
                                                // the check-in window. The window opens rangeMinutes
                                                // before workClock and closes allowAbsentMinutes
                                                // after it. For example, workClock "09:00" with
                                                // rangeMinutes 60 and allowAbsentMinutes 30 gives
                                                // 08:00 to 09:30.
                                                if (sign.getSignState() == 0) {
                                                    Calendar calendar = Calendar.getInstance();
                                                    calendar.setTime(DateWeekUtil.strToDate(dateTime));
                                                    // For check-in, isNextDay 1 moves the base date one
                                                    // day back before the clock time is applied.
                                                    if (item.getIsNextDay() == 1) {
                                                        calendar.add(Calendar.DAY_OF_MONTH, -1);
                                                    }
                                                    // workClock must be "HH:mm"; a missing part or
                                                    // non-numeric value throws while parsing.
                                                    String dsf[] = item.getWorkClock().split(":");
                                                    calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(dsf[0]));
                                                    calendar.set(Calendar.MINUTE, Integer.parseInt(dsf[1]));

                                                    calendar.add(Calendar.MINUTE, -item.getRangeMinutes());

                                                    String BeforeTime = DateWeekUtil.dateToString(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");//计算打卡前多少分钟的时间

                                                    // The calendar is rebuilt from the same date and
                                                    // clock time before adding allowAbsentMinutes, so
                                                    // LastTime is measured from workClock and not from
                                                    // BeforeTime.
                                                    calendar.setTime(DateWeekUtil.strToDate(dateTime));
                                                    if (item.getIsNextDay() == 1) {
                                                        calendar.add(Calendar.DAY_OF_MONTH, -1);
                                                    }
                                                    String dsf1[] = item.getWorkClock().split(":");
                                                    calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(dsf1[0]));
                                                    calendar.set(Calendar.MINUTE, Integer.parseInt(dsf1[1]));
                                                    String dsf2[] = item.getWorkClock().split(":");
                                                    calendar.add(Calendar.MINUTE, workGroupBean.getReturnData().getShifts().getAllowAbsentMinutes());//多少时间算缺勤
                                                    String LastTime = DateWeekUtil.dateToString(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                                    String CurrentTime = DateWeekUtil.getNowTime("yyyy-MM-dd HH:mm:ss");//获取当前时间
                                                    // The times are compared as strings. This works
                                                    // because all three use the same fixed-width
                                                    // yyyy-MM-dd HH:mm:ss format, so text order equals
                                                    // time order. With the 08:00 to 09:30 example, 08:30
                                                    // lands inside and gets clock_status 3, while 07:30
                                                    // or 10:00 gets clock_status 2 and status 7.
                                                    if (CurrentTime.compareTo(BeforeTime) >= 0 && CurrentTime.compareTo(LastTime) <= 0) {//正常
                                                        if (CurrentTime.compareTo(BeforeTime) < 0) {
                                                            obj.setStatus(1);//补签
                                                        } else if (CurrentTime.compareTo(LastTime) > 0) {
                                                            obj.setStatus(5);//迟到
                                                        } else {
                                                            obj.setClock_status(3);
                                                        }
                                                    } else { //补签
                                                        obj.setClock_status(2);
                                                        obj.setStatus(7);
                                                    }
                                                } else if (1 == sign.getSignState()) {//补签
                                                    obj.setStatus(1);
                                                    obj.setClock_status(2);
                                                } else if (2 == sign.getSignState()) {//早退
                                                    obj.setStatus(2);
                                                    obj.setClock_status(2);
                                                } else if (3 == sign.getSignState()) {//迟到
                                                    obj.setStatus(5);
                                                    obj.setClock_status(2);
                                                } else if (4 == sign.getSignState()) {//企业考勤
                                                    obj.setStatus(3);
                                                    obj.setClock_status(2);
                                                }
                                                if (sign.getSignTime() != null) {
                                                    // Characters 11 to 15 of a "yyyy-MM-dd HH:mm:ss"
                                                    // value are the HH:mm part, so "… 09:05:12" shows as
                                                    // "09:05". A shorter string throws
                                                    // StringIndexOutOfBoundsException.
                                                    obj.setClock_time(sign.getSignTime().substring(11, 16));
                                                }
                                            }

                                        }
                                    }

                                    list.add(obj);

                                } else if (item.getFlag() == 1) {
                                    PuchCardInfo.ListBean obj = new PuchCardInfo.ListBean();
                                    obj.setType(2);//CheckOut
                                    obj.setId(item.getId() + "");//CheckOutId
                                    obj.setName(workGroupBean.getReturnData().getShifts().getName());//班次名称
                                    obj.setBeyond_range("" + (workGroupBean.getReturnData().getWorkGroup().getRange()));//允许打卡范围
                                    obj.setRange(workGroupBean.getReturnData().getWorkGroup().getRange() + "");//签到范围


                                    //签退时间
                                    obj.setWork_time(item.getWorkClock());

                                    if (workGroupBean.getReturnData().getScheduleSignsList() == null || workGroupBean.getReturnData().getScheduleSignsList().size() <= 0) {
                                    } else {
                                        for (SignWorkGroupBean.ReturnDataBean.ScheduleSignsListBean sign : workGroupBean.getReturnData().getScheduleSignsList()) {
                                            if (sign.getScheduleDetailId() == item.getId()) {
                                                if (sign.getSignAddr() != null) {
                                                    obj.setClock_place(sign.getSignAddr());
                                                }
                                                // For check-out the window starts at workClock and
                                                // extends rangeMinutes after it. For example,
                                                // "18:00" with 120 gives 18:00 to 20:00.
                                                if (sign.getSignState() == 0) {
                                                    Calendar calendar = Calendar.getInstance(); //得到日历
                                                    calendar.setTime(DateWeekUtil.strToDate(dateTime));
                                                    // Unlike check-in, isNextDay 1 moves the check-out
                                                    // base date one day forward.
                                                    if (item.getIsNextDay() == 1) {
                                                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                                                    }

                                                    String dsf[] = item.getWorkClock().split(":");
                                                    calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(dsf[0]));
                                                    calendar.set(Calendar.MINUTE, Integer.parseInt(dsf[1]));
                                                    String BeforeTime = DateWeekUtil.dateToString(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");//获取班次结束时间
                                                    //补签时间
                                                    calendar.add(Calendar.MINUTE, item.getRangeMinutes());
                                                    String LastTime = DateWeekUtil.dateToString(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");

                                                    //当前时间
                                                    String CurrentTime = DateWeekUtil.getNowTime("yyyy-MM-dd HH:mm:ss");

                                                    // After LastTime the row needs a late check-out
                                                    // (clock_status 2, status 7). Otherwise it starts as
                                                    // clock_status 1 and becomes 3 only strictly between
                                                    // the two bounds. With 18:00 to 20:00, 17:00 and
                                                    // exactly 18:00 stay 1, 19:00 becomes 3, and 21:00
                                                    // becomes 2 with status 7.
                                                    if (CurrentTime.compareTo(LastTime) > 0) {
                                                        //需补签退
                                                        obj.setClock_status(2);
                                                        obj.setStatus(7);
                                                    } else {
                                                        obj.setClock_status(1);
                                                        if (CurrentTime.compareTo(BeforeTime) > 0 && CurrentTime.compareTo(LastTime) < 0) {
                                                            obj.setClock_status(3);
                                                        }
                                                    }


                                                } else if (1 == sign.getSignState()) {//补签
                                                    obj.setStatus(1);
                                                    obj.setClock_status(2);
                                                } else if (2 == sign.getSignState()) {//早退
                                                    obj.setStatus(2);
                                                    obj.setClock_status(2);
                                                } else if (3 == sign.getSignState()) {//迟到
                                                    obj.setStatus(5);
                                                    obj.setClock_status(2);
                                                } else if (4 == sign.getSignState()) {//企业考勤
                                                    obj.setStatus(3);
                                                    obj.setClock_status(2);
                                                }
                                                if (sign.getSignTime() != null) {
                                                    obj.setClock_time(sign.getSignTime().substring(11, 16));
                                                }
                                            }

                                        }
                                    }

                                    // Check-out rows build their place list after sign matching;
                                    // the content is the same as for check-in rows.
                                    ArrayList<PuchCardInfo.ListBean.ListLoc> lstPlace = new ArrayList<>();

                                    for (SignWorkGroupBean.ReturnDataBean.WorkGroupPlacesListBean wgp : workGroupBean.getReturnData().getWorkGroupPlacesList()) {
                                        PuchCardInfo.ListBean.ListLoc loc = new PuchCardInfo.ListBean.ListLoc();
                                        loc.setPlace(wgp.getAddress());
                                        loc.setLongitude(wgp.getLng());
                                        loc.setLatitude(wgp.getLat());
                                        lstPlace.add(loc);
                                    }

                                    obj.setPlace_list(lstPlace);

                                    obj.setSon_shift("112");//签退子班次

                                    //请假状态
                                    SignWorkGroupBean.ReturnDataBean.ScheduleBean schedule = workGroupBean.getReturnData().getSchedule();
                                    if (schedule.getIsLeave() == 1) {
                                        obj.setStatus(6);//请假
                                    }
                                    list.add(obj);
                                }
                            }

                            // Reached only when the schedule had at least one detail.
                            adapter.notifyDataSetChanged();


                        }

                    }
                });
    }

    /**
     * Loads the punch list for the date in signTvtime through a GET request and fills the header
     * and `list` from the response. Responses with a status other than 1 are ignored.
     */
    private void request() {


        String url = "http://oa.example/index.php?s=/App/Workclock/clockList"
                + "/" + "uid" + "/" + PreferenceUtils.getString(this, UserSP.USERID, "")
                + "/" + "team" + "/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize))
                + "/" + "time_stamp" + "/" + MyApplication.getTimeMillis()
                + "/" + "access_token" + "/" + MyApplication.getMD5(MyApplication.getTimeMillis())
                + "/" + "someday" + "/" + signTvtime.getText().toString().trim();
        LogUtils.d("打卡" + url);
        OkHttpUtils.get().url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("打卡" + response.toString());
                        PuchCardInfo puchCardInfo = MyApplication.getGson().fromJson(response, PuchCardInfo.class);
                        if (puchCardInfo.getStatus() == 1) {
                            if (puchCardInfo.getResult() == 1) {
                                no.setVisibility(View.GONE);
                                xiu.setVisibility(View.GONE);
                                sighListview.setVisibility(View.VISIBLE);
                                if (puchCardInfo.getUserinfo() != null) {
                                    signTvname.setText(puchCardInfo.getUserinfo().getName());
                                    signTvgrope.setText("考勤组:" + puchCardInfo.getUserinfo().getGroup_name());
                                    GlideUtil.loadImage(Glide.with(SignActivity.this), puchCardInfo.getUserinfo().getHead_url(), signIv);
                                }
                                // The list is replaced only when the response holds at least one
                                // row. An empty or missing list leaves the previous rows visible.
                                if (puchCardInfo.getList() != null && puchCardInfo.getList().size() > 0) {
                                    list.clear();
                                    list.addAll(puchCardInfo.getList());
                                    adapter.notifyDataSetChanged();

                                }
                            } else if (puchCardInfo.getResult() == 2) {
                                if (puchCardInfo.getUserinfo() != null) {
                                    signTvname.setText(puchCardInfo.getUserinfo().getName());
                                    signTvgrope.setText("考勤组:" + puchCardInfo.getUserinfo().getGroup_name());
                                    Glide.with(SignActivity.this)
                                            .load(puchCardInfo.getUserinfo().getHead_url())
                                            .apply(new RequestOptions()
                                                    .placeholder(R.drawable.avatar_event_list_icon_2x)
                                                    .centerCrop()
                                                    .skipMemoryCache(false)
                                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                                    .circleCrop()
                                                    .error(R.drawable.avatar_event_list_icon_2x))
                                            .into(signIv);
                                }
                                no.setVisibility(View.VISIBLE);
                                xiu.setVisibility(View.GONE);
                                sighListview.setVisibility(View.GONE);
                            }

                        }
                    }
                });
    }


    /**
     * Tapping the date label opens the date picker.
     */
    @OnClick(R.id.sign_tvtime)
    public void onViewClicked() {
        showdioalg(signTvtime);
    }

    /**
     * The picker offers year, month and day within a five-year limit. Its message format
     * "yyyy:MM:dd" only affects the dialog display. The live onChanged callback does nothing, and
     * only confirming reloads.
     */
    private void showdioalg(final TextView v) {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_YMD);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy:MM:dd");
        //设置选择回调
        dialog.setOnChangeLisener(new OnChangeLisener() {
            @Override
            public void onChanged(Date date) {

            }


        });
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {

                // The confirmed date is written back in yyyy-MM-dd form, the same pattern
                // requestSign and request() expect, so the label and the loaded day stay
                // consistent.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = formatter.format(date);
                v.setText(dateString);
                requestSign(dateString);
            }
        });

        dialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared list and tells the adapter after the activity is destroyed.
        list.clear();
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics session for this screen; it is paired with onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated layout after
        // super.onCreate.
        ButterKnife.bind(this);
    }
}
