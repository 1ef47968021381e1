/*
 * Login screen that checks a user's credentials and copies the returned profile and permissions
 * into app-wide storage before opening the main screen. onCreate binds the views, pre-fills a
 * remembered account, and adds text watchers so the code-request text is active only while the
 * unit, user name and password fields all hold text. Tapping that text starts a 40-second
 * countdown. The login button sends name, password, device token and MAC address through an RxJava
 * call run on an IO thread. A server code of 200 fills MyApplication and preference flags, starts
 * the RongIM connection, opens MainActivity and closes this screen. Taps outside any input field
 * hide the soft keyboard.
 */
package welrelia.com.oa.ui.Fragment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.DuojiBean;
import welrelia.com.oa.bean.LoginBean;
import welrelia.com.oa.model.CodeInfo;
import welrelia.com.oa.ui.Fragment.activity.conversation.MyExtensionModule;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.SDCardUtil;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登陆页面
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Log tag passed to LogUtils and Log calls in this class.
     */
    private static String TAG = LoginActivity.class.getSimpleName();
    /**
     * These annotated views are filled by ButterKnife.bind in onCreate and are null until that
     * call has run.
     */
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.loginactivity_login)
    Button loginactivityLogin;
    @BindView(R.id.units)
    EditText units;
    /**
     * Text that asks for a verification code; the three text watchers switch it on and off, and
     * the countdown timer rewrites its label.
     */
    @BindView(R.id.tv_get_code)
    TextView tvcode;
    @BindView(R.id.et_code)
    EditText etcode;
    @BindView(R.id.all_ll)
    RelativeLayout allLl;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * Looked up with findViewById in onCreate rather than through ButterKnife.
     */
    private RelativeLayout rvProbar;
    private String baseUrl;
    /**
     * Rebuilt on every login click, so each attempt uses the server URL Constant returns at that
     * moment.
     */
    private RetrofitService restService;
    /**
     * Filled by request(); it is cleared before being refilled, so a second response replaces the
     * list instead of adding to it.
     */
    List<DuojiBean.UnitdataBean> unitdataList = new ArrayList<>();
    private String url;
    /**
     * Set to whole seconds since the epoch when the code text is tapped.
     */
    private long stime;
    private long etime;
    /**
     * Verification code; YzCode replaces it only when the server reports result 1, otherwise the
     * previous value stays.
     */
    private String code = "1111";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView; the framework throws if a window
        // feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //隐藏标题
        super.onCreate(savedInstanceState);
        // Pan mode moves the window so the focused field stays visible above the keyboard, rather
        // than resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because ButterKnife finds views in the inflated layout; this
        // also wires the @OnClick handler for the delete icon.
        ButterKnife.bind(this);
        rvProbar = (RelativeLayout) findViewById(R.id.rv_probar);
        // Walks the whole root layout so that a tap on any non-input view closes the keyboard.
        setTouchListener(allLl);
        // 40000 ms total with 1000 ms ticks gives about forty onTick calls. It is final so the
        // click listener below can capture it, and the same instance is started on every tap.
        final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(40000, 1000);

        // A remembered account fills the user name and moves focus to the password; without one,
        // focus goes to the user name.
        if (!TextUtils.isEmpty(MyApplication.getAccount())) {
            username.setText(MyApplication.getAccount());
            password.setFocusable(true);
        } else
            username.setFocusable(true);
        // Shows the clear icon when the password becomes non-empty and hides it when it becomes
        // empty. It checks the current visibility first, so the icon only changes on those
        // transitions.
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String Pwd = s.toString();

                if (!TextUtils.isEmpty(Pwd) && ivDelete.getVisibility()==View.GONE){
                    ivDelete.setVisibility(View.VISIBLE);
                }else if (TextUtils.isEmpty(Pwd)&&ivDelete.getVisibility()==View.VISIBLE){
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
        // Enables the code text only when all three fields are non-empty (blue when enabled, grey
        // when disabled). The same test sits in the user name and password watchers, so whichever
        // field changes last re-evaluates it.
        units.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(units.getText().toString()) && !TextUtils.isEmpty(username.getText().toString()) && !TextUtils.isEmpty(password.getText().toString())) {
                    tvcode.setClickable(true);
                    tvcode.setEnabled(true);
                    tvcode.setTextColor(Color.rgb(52, 134, 215));
                } else {
                    tvcode.setEnabled(false);
                    tvcode.setClickable(false);
                    tvcode.setTextColor(Color.rgb(136, 136, 136));
                }
            }
        });
        // Same three-field test as the units watcher, run when the user name changes.
        username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(units.getText().toString()) && !TextUtils.isEmpty(username.getText().toString()) && !TextUtils.isEmpty(password.getText().toString())) {
                    tvcode.setEnabled(true);
                    tvcode.setClickable(true);
                    tvcode.setTextColor(Color.rgb(52, 134, 215));
                } else {
                    tvcode.setEnabled(false);
                    tvcode.setClickable(false);
                    tvcode.setTextColor(Color.rgb(136, 136, 136));
                }
            }
        });
        // Second watcher on the password field. Both run on each edit: the first one toggles the
        // clear icon, and this one toggles the code text.
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(units.getText().toString()) && !TextUtils.isEmpty(username.getText().toString()) && !TextUtils.isEmpty(password.getText().toString())) {
                    tvcode.setEnabled(true);
                    tvcode.setTextColor(Color.rgb(52, 134, 215));
                    tvcode.setClickable(true);
                } else {
                    tvcode.setEnabled(false);
                    tvcode.setTextColor(Color.rgb(136, 136, 136));
                    tvcode.setClickable(false);
                }
            }
        });
        // A tap reads the units text, records the time in seconds and starts the countdown. The
        // countdown's onTick then blocks further taps until onFinish.
        tvcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = units.getText().toString();
                // Integer division drops the milliseconds, for example 12345678 ms gives 12345.
                stime = System.currentTimeMillis() / 1000;
                myCountDownTimer.start();
            }
        });
        // postLogin only registers the login click listener. Any exception thrown while it reads
        // the device token or MAC address is swallowed, leaving the button without a listener.
        try {
            postLogin();
        } catch (Exception e) {
        }
    }

    /**
     * Sends a GET with the phone number appended as the last path segment. On a response it parses
     * a CodeInfo and stores its code as a string. Request errors do nothing, so code keeps its
     * earlier value.
     */
    private void YzCode(String phone) {
        String url = "http://oa-server.example/index.php?s=App/Index/checkYzCode/phone/" + phone;
        LogUtils.d("response" + url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = MyApplication.getGson();
                CodeInfo codeInfo = gson.fromJson(response, CodeInfo.class);
                // Any result other than 1 leaves the stored code unchanged.
                if (codeInfo.getResult() == 1) {
                    code = codeInfo.getCode() + "";
                }

            }

        });
    }

    /**
     * Umeng page tracking: each pause call pairs with the resume call in onResume, made after the
     * framework's own lifecycle call.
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
     * The device token and MAC address are read once, when onCreate registers the listener; every
     * later click sends those same two values.
     */
    private void postLogin() {
        final String DeviceToken = MyApplication.getUMengToken();
        final String MobileMac = SDCardUtil.getMacAddress(this);
        loginactivityLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are trimmed before sending, and the trimmed password is the one
                // stored on success.
                final String name = username.getText().toString().trim();
                final String pasw = password.getText().toString().trim();
                restService = new RetrofitService(Constant.getServerUrl());
                // subscribeOn moves the network call onto the IO scheduler, and observeOn delivers
                // the callbacks on the main thread, which the toasts and startActivity below
                // require.
                restService.getService().checkLogin(name, pasw,DeviceToken,MobileMac)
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

                            // Any transport or HTTP failure ends here: it logs the message, shows
                            // a network-error toast and leaves the user on this screen to try
                            // again.
                            @Override
                            public void onError(Throwable error) {
                                LogUtils.e(TAG, error.getMessage());
                                Toast.makeText(LoginActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onNext(String response) {
                                LoginBean bean;
                                // A body that Gson cannot parse shows a data-error toast and
                                // returns before any state is written.
                                try {
                                    bean = MyApplication.getGson().fromJson(response, LoginBean.class);
                                } catch (Exception ex) {
                                    ToastUtils.showLong(LoginActivity.this, "数据错误");
                                    return;
                                }
                                // Any code other than 200 shows the server's message and keeps the
                                // login screen open.
                                if (bean.getCode() != 200) {
                                    ToastUtils.showLong(LoginActivity.this, bean.getMessage());
                                } else {
                                    ToastUtils.showLong(LoginActivity.this, "登录成功");

                                    LoginBean.ReturnDataBean user = bean.getReturnData();
                                    MyApplication.setJobLevel(user.getJobLevel());
                                    //存储头像
                                    String HeaderUrl = user.getLogoUrl();
                                    // A relative logo path gets the group URL in front, for
                                    // example "/img/a.png" becomes getGroupUrl() + "/img/a.png". A
                                    // value starting with "http", which includes https, is kept as
                                    // is, and an empty value is stored empty.
                                    if(!TextUtils.isEmpty(HeaderUrl)&&!HeaderUrl.startsWith("http")){
                                        HeaderUrl = Constant.getGroupUrl() + HeaderUrl;
                                    }
                                    MyApplication.setHeaderUrl(HeaderUrl);
                                    //设置定位是否开启
                                    boolean bOnLine = true;
                                    // The mapping is inverted: OnLine 1 stores location as false,
                                    // and every other value, including 0, stores true.
                                    if (user.getOnLine() == 1) {
                                        bOnLine = false;
                                    }
                                    MyApplication.setIsLocation(bOnLine);
                                    MyApplication.setCompanyId(user.getCompanyId());
                                    MyApplication.setCompanyName(user.getCompanyName());
                                    MyApplication.setDeptId(user.getDepartmentId());
                                    MyApplication.setDeptName(user.getDepartmentName());
                                    MyApplication.setUserId(user.getUserId() + "");
                                    MyApplication.setAccount(user.getAccount());
                                    MyApplication.setUserName(user.getUserName());
                                    // Stores the trimmed text typed in this session, not a value
                                    // from the response.
                                    MyApplication.setPassword(pasw);
                                    MyApplication.setMobile(user.getMobile());
                                    MyApplication.setPhone(user.getPhone());
                                    MyApplication.setJob(user.getJobName());
                                    MyApplication.setSex(user.getGender());
                                    MyApplication.setIMToken(user.getImToken());
                                    MyApplication.setBaiDuEntityName(user.getEntityName());
                                    // Fixed team value written on every successful login, whatever
                                    // the response contains.
                                    MyApplication.setTeam("xttj");
                                    //设置到期时间
                                    MyApplication.setAuthEndDate(user.getCompanyInfo().getAuthEndDate());
                                    //设置巡查排班集合
                                    MyApplication.setPatrolTeamList(user.getPatrolTeamList());
                                    //设置当前用户单位级别
                                    MyApplication.setCompanyLevel(user.getCompanyInfo().getLevel());
                                    // Level 2 uses the user's own company id as the parent, and
                                    // level 3 uses the company's fatherId. Any other level leaves
                                    // whatever parent id was stored before.
                                    if (user.getCompanyInfo().getLevel() == 2) {
                                        MyApplication.setFatherCompanyId(user.getCompanyId());
                                    } else if (user.getCompanyInfo().getLevel() == 3) {
                                        MyApplication.setFatherCompanyId(user.getCompanyInfo().getFatherId());
                                    }

                                    //将权限放入集合
                                    List<String> listPrivilege = new ArrayList<>();
                                    // Collects the menu names so each permission below becomes a
                                    // simple membership test on this list.
                                    for (LoginBean.ReturnDataBean.UserMenuListBean data : bean.getReturnData().getUserMenuList()) {
                                        listPrivilege.add(data.getName());
                                    }

                                    // Every flag is written on each login, either "1" or empty, so
                                    // a permission left over from a previous account is cleared.
                                    if (listPrivilege.contains("请假")) {
                                        PreferenceUtils.setString(LoginActivity.this, "请假", "1");
                                    } else {
                                        PreferenceUtils.setString(LoginActivity.this, "请假", "");
                                    }
                                    if (listPrivilege.contains("今日值班")) {
                                        PreferenceUtils.setString(LoginActivity.this, "今日值班", "1");
                                    } else {
                                        PreferenceUtils.setString(LoginActivity.this, "今日值班", "");
                                    }
                                    // Unlike the other flags, an absent 值班日志 permission is stored
                                    // as "0" rather than empty, so readers of this key see "1" or
                                    // "0".
                                    if (listPrivilege.contains("值班日志")) {
                                        PreferenceUtils.setString(LoginActivity.this, "值班日志", "1");
                                    } else {
                                        PreferenceUtils.setString(LoginActivity.this, "值班日志", "0");
                                    }
                                    if (listPrivilege.contains("发布通报")) {
                                        PreferenceUtils.setString(LoginActivity.this, "发布通报", "1");
                                    } else {
                                        PreferenceUtils.setString(LoginActivity.this, "发布通报", "");
                                    }
                                    if (listPrivilege.contains("战果通报")) {
                                        PreferenceUtils.setString(LoginActivity.this, "战果通报", "1");
                                    } else {
                                        PreferenceUtils.setString(LoginActivity.this, "战果通报", "");
                                    }
                                    if (listPrivilege.contains("督察通报")) {
                                        PreferenceUtils.setString(LoginActivity.this, "督察通报", "1");
                                    } else {
                                        PreferenceUtils.setString(LoginActivity.this, "督察通报", "");
                                    }
                                    if (listPrivilege.contains("每日食谱")) {
                                        PreferenceUtils.setString(LoginActivity.this, "每日食谱", "1");
                                    } else {
                                        PreferenceUtils.setString(LoginActivity.this, "每日食谱", "");
                                    }
                                    if (listPrivilege.contains("警营风采")) {
                                        PreferenceUtils.setString(LoginActivity.this, "警营风采", "1");
                                    } else {
                                        PreferenceUtils.setString(LoginActivity.this, "警营风采", "");
                                    }
                                    if (listPrivilege.contains("学习园地")) {
                                        PreferenceUtils.setString(LoginActivity.this, "学习园地", "1");
                                    } else {
                                        PreferenceUtils.setString(LoginActivity.this, "学习园地", "");
                                    }
                                    //邮件群组
                                    MyApplication.setAllowMailList(user.getAllowMailList());
                                    // Mail-list and notice permissions come from fields of the
                                    // user object, not from the menu list.
                                    MyApplication.setAllowNotice(user.getAllowNotice());


                                    if (listPrivilege.contains("任务中心")) {
                                        PreferenceUtils.setString(LoginActivity.this, "任务中心", "1");
                                    } else {
                                        PreferenceUtils.setString(LoginActivity.this, "任务中心", "");
                                    }
                                    if (listPrivilege.contains("实时督查")) {
                                        PreferenceUtils.setString(LoginActivity.this, "实时督查", "1");
                                    } else {
                                        PreferenceUtils.setString(LoginActivity.this, "实时督查", "");
                                    }
                                    if (listPrivilege.contains("事件上报")) {
                                        PreferenceUtils.setString(LoginActivity.this, "事件上报", "1");
                                    } else {
                                        PreferenceUtils.setString(LoginActivity.this, "事件上报", "");
                                    }
                                    if (listPrivilege.contains("盘查")) {
                                        PreferenceUtils.setString(LoginActivity.this, "盘查", "1");
                                    } else {
                                        PreferenceUtils.setString(LoginActivity.this, "盘查", "");
                                    }
                                    if (listPrivilege.contains("检查口盘查")) {
                                        PreferenceUtils.setString(LoginActivity.this, "检查口盘查", "1");
                                    } else {
                                        PreferenceUtils.setString(LoginActivity.this, "检查口盘查", "");
                                    }
                                    if (listPrivilege.contains("打卡")) {
                                        PreferenceUtils.setString(LoginActivity.this, "打卡", "1");
                                    } else {
                                        PreferenceUtils.setString(LoginActivity.this, "打卡", "");
                                    }

                                    if (listPrivilege.contains("值班统计")) {
                                        PreferenceUtils.setString(LoginActivity.this, "值班统计", "1");
                                    } else {
                                        PreferenceUtils.setString(LoginActivity.this, "值班统计", "");
                                    }
                                    // The audio/video permission is kept as a boolean in
                                    // MyApplication instead of a preference string.
                                    if (listPrivilege.contains("音视频")) {
                                        MyApplication.setSupportAV(true);
                                    } else {
                                        MyApplication.setSupportAV(false);
                                    }
                                    //判断是否有交接班页面
                                    if (listPrivilege.contains("交接班")) {
                                        PreferenceUtils.setString(LoginActivity.this, "交接班", "1");
                                    } else {
                                        PreferenceUtils.setString(LoginActivity.this, "交接班", "");
                                    }

                                    //登陆即时通讯
                                    connect(MyApplication.getIMToken());
                                    //跳转到主页面
                                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                    // The IM connection started above finishes asynchronously, so
                                    // its result callbacks arrive after MainActivity has already
                                    // been started.
                                    startActivity(intent);
                                    // Finishing removes the login screen from the back stack, so
                                    // Back on the main screen does not return here.
                                    finish();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Requests the unit list using a timestamp and an access token made by MyApplication.getMD5
     * from that timestamp. Status 1 with a non-null list replaces unitdataList and stores each
     * unit's team in preferences under its organize name. Parse errors are swallowed.
     */
    private void request() {
        String url = "http://oa-server.example/index.php?s=App/Index/getUnitInfo"
                + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i(TAG, "取组织单位列表：" + url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ShowToast.show(LoginActivity.this, "网络连接错误,请检查网络");
                LogUtils.i(TAG, "请求失败" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.i(TAG, "请求成功" + response);
                try {
                    Gson gson = new Gson();
                    DuojiBean duojiBean = gson.fromJson(response, DuojiBean.class);
                    if (duojiBean.getStatus() == 1) {
                        List<DuojiBean.UnitdataBean> unitdata = duojiBean.getUnitdata();
                        // A null list leaves the previous contents in place, while an empty list
                        // clears them and writes nothing.
                        if (unitdata != null) {
                            unitdataList.clear();
                            unitdataList.addAll(unitdata);
                            if (unitdata.size() != 0) {
                                // Entries that share an organize name write the same preference
                                // key, so the later entry's team replaces the earlier one.
                                for (int i = 0; i < unitdata.size(); i++) {
                                    DuojiBean.UnitdataBean unitdataBean = unitdata.get(i);
                                    PreferenceUtils.setString(LoginActivity.this, unitdataBean.getOrganize_name(), unitdataBean.getTeam());
                                }
                            }
                        }
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * 链接融云
     */
    private void connect(String token) {
        // Connects asynchronously with the IM token saved during login. Exactly one of the three
        // callbacks reports the outcome, each with a toast and a log line.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            /**
             * Token 错误。可以从下面两点检查 1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token
             *                  2.  token 对应的 appKey 和工程里设置的 appKey 是否一致
             */
            @Override
            public void onTokenIncorrect() {
                ToastUtils.showLong(LoginActivity.this, "即时通讯Token过期");
                Log.d(TAG, "Token 错误，在线上环境下主要是因为 Token 已经过期，您需要向 App Server 重新请求一个新的 Token");
            }

            /**
             * 连接融云成功
             * @param userid 当前 token 对应的用户 id
             */
            @Override
            public void onSuccess(String userid) {
                // Only after a successful connection is the default extension module swapped for
                // the custom one.
                ToastUtils.showLong(LoginActivity.this, "即时通讯连接成功");
                setMyExtensionModule();
                Log.d(TAG, "--onSuccess" + userid);
            }

            /**
             * 连接融云失败
             * @param errorCode  错误码，可到官网 查看错误码对应的注释
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtils.showLong(LoginActivity.this, "即时通讯连接失败");
                Log.d(TAG, "--onError" + errorCode);
            }


        });
    }

    /**
     * 设置自定义加号拓展的EditText控件
     */
    public void setMyExtensionModule() {
        // Finds the first DefaultExtensionModule in the registered list and replaces it with a new
        // MyExtensionModule. If the list is null or holds no such module, nothing is registered.
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            }
        }
    }

    //点击空白区域隐藏虚拟键盘
    protected void setTouchListener(View view) {
        // Recursive walk over the view tree. Every view that is not an EditText, including each
        // ViewGroup, gets a listener that hides the keyboard. EditTexts are skipped so tapping a
        // field keeps the keyboard open. The listener returns false, so the touch still reaches
        // the view's normal click handling. setOnTouchListener replaces any touch listener a view
        // already had.
        if (view == null) return;
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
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

    //隐藏软件盘
    private void hideSoftInput(View token) {
        // The argument is only null-checked; the keyboard is hidden using the decor view's window
        // token. HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on screen.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Clearing the text also fires the password watchers, which disable the code text because one
     * required field is now empty.
     */
    @OnClick(R.id.iv_delete)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_delete:
                password.setText("");
                ivDelete.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Inner class so its callbacks can change tvcode directly; it changes only the label and
     * clickability, never the enabled state.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);

        }

        @Override

        public void onTick(long millisUntilFinished) {

            // Clickability is cleared on every tick, so if a text watcher makes the text clickable
            // mid-countdown, the next tick, at most a second later, blocks taps again.
            tvcode.setClickable(false);

            // Integer seconds are truncated, for example 39999 ms remaining shows "39s".
            tvcode.setText((millisUntilFinished / 1000)+"s");  //设置倒计时时间

        }

        @Override

        public void onFinish() {

            // Restores the label and makes the text clickable again at the end of the countdown,
            // whether or not the three fields are still filled.
            tvcode.setText("重新获取验证码");

            tvcode.setClickable(true);//重新获得点击

        }

    }

    /**
     * True only for exactly 11 characters: a 1, then one of 3, 5 or 8, then nine digits. For
     * example, "15000000000" passes, while "12000000000" and the ten-digit "1500000000" fail.
     * matches tests the whole string, and null or empty input returns false.
     */
    public static boolean isMobile(String number) {

            String num = "[1][358]\\d{9}";//"[1]"代表第1位为数字1，"[358]"代表第二位可以为3、5、8中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。


        if (TextUtils.isEmpty(number)) {

            return false;

        } else {

            //matches():字符串是否在给定的正则表达式匹配

            return number.matches(num);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // KEYCODE_BACK is a static constant read through the event instance. The screen finishes,
        // and then the framework's own handling still runs and its result is returned.
        if (keyCode == event.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
