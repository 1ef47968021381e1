/*
 * Drives the settings screen: it shows the user's avatar, real name and job from stored values,
 * opens the profile, reminder and about screens, and handles two toggles and logout. The resident
 * toggle writes "isopen" and starts or stops LocationService locally. The location toggle first
 * sends a binding request, then asks the server to change the online flag, and writes "islocation"
 * only after a response arrives. Logout runs in a fixed order: report device status, clear the
 * stored user id, refresh the organisation-domain map, finish the registered activities, then open
 * the login screen.
 */
package welrelia.com.oa.ui.Fragment.activity.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.WelcomerWllBean;
import welrelia.com.oa.service.LocationService;
import welrelia.com.oa.ui.Fragment.activity.CeShiActivity;
import welrelia.com.oa.ui.Fragment.activity.LoginActivity;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

public class SettingActivity extends BaseActivity {
    private RelativeLayout rly_personal;//个人资料
    private RelativeLayout rly_remind;//消息提醒
    private RelativeLayout rly_about;//关于
    private ImageView iv_head;
    private TextView tv_name;//真实姓名
    private TextView tv_post;//职务
    private RelativeLayout rly_changzhu;
    private Button btn;
    private CheckBox checkBox;
    private CheckBox checkBox_dingwei;
    /**
     * Read once in initData and reused by onResume to reload the avatar, so both loads use the
     * same URL.
     */
    private String headerUrl;
    /**
     * Replaced with a new builder on every logout tap; it only holds the most recent confirmation
     * dialog.
     */
    private AlertDialog.Builder customizeDialog;
    @Override
    protected int initContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        // Registers this activity with MyApplication; logout later calls MyApplication.finish().
        MyApplication.add(this);
        setTitleText("设置");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rly_personal= (RelativeLayout) findViewById(R.id.setting_rly_personal);
        rly_remind= (RelativeLayout) findViewById(R.id.seting_rly_remind);
        rly_about= (RelativeLayout) findViewById(R.id.seting_rly_about);
        iv_head= (ImageView) findViewById(R.id.seting_iv_head);
        tv_name= (TextView) findViewById(R.id.seting_tv_name);
        tv_post= (TextView) findViewById(R.id.seting_tv_post);
        btn= (Button) findViewById(R.id.setting_btn_signout);
        rly_changzhu= (RelativeLayout) findViewById(R.id.seting_rly_yz);
        checkBox= (CheckBox) findViewById(R.id.cbox_no_disturb);//开始常驻
        checkBox_dingwei= (CheckBox) findViewById(R.id.cbox_dingwei);//开启定位
        // An empty or null URL skips Glide and shows the default avatar; otherwise the image is
        // circle-cropped, with the same drawable used as placeholder and on load error.
        headerUrl = MyApplication.getHeaderUrl();
        LogUtils.d("头像",headerUrl);
        if (!TextUtils.isEmpty(headerUrl)) {
            Glide.with(this).load(headerUrl).apply(new RequestOptions()
                    .centerCrop()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.avatar_event_list_icon_2x)
                    .error(R.drawable.avatar_event_list_icon_2x))
                    .into(iv_head);
        } else {
            iv_head.setImageResource(R.drawable.avatar_event_list_icon_2x);
        }
        tv_name.setText(PreferenceUtils.getString(this, UserSP.REALNAME,""));
        tv_post.setText(PreferenceUtils.getString(this,UserSP.JOB,""));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomizeDialog();
            }
        });

        //根据状态的改变更改复选框状态
        if (PreferenceUtils.getString(this, "isopen", "").equals("1")) {
            // Reached when "isopen" is "1", the value stored when resident mode is switched off.
            // "2" in the next branch means it was confirmed on. Any other value, including unset,
            // leaves the layout's default background.
            checkBox.setBackgroundResource(R.drawable.close);
        } else if (PreferenceUtils.getString(this, "isopen", "").equals("2")) {
            checkBox.setBackgroundResource(R.drawable.open_icon);
        }

        //定位状态改变复选框
        if ("1".equals(PreferenceUtils.getString(this,"islocation",""))) {
            // "1" shows the open image and "0" the closed one. An unset "islocation" leaves the
            // default background, as above.
            checkBox_dingwei.setBackgroundResource(R.drawable.open_icon);
        } else if ("0".equals(PreferenceUtils.getString(this,"islocation",""))) {
            checkBox_dingwei.setBackgroundResource(R.drawable.close);
        }

           // The three rows only start their screens; nothing is passed in the Intent.
           rly_personal.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   startActivity(new Intent(SettingActivity.this, PersonalDataActivity.class));
               }
           });
        rly_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, MessageReminderActivity.class));
            }
        });
        rly_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
            }
        });
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image shown comes from the background set here, not from the checkbox's own
                // checked state. An unchecked result asks for confirmation first, and nothing is
                // stored or started unless the user confirms.
                boolean checked = checkBox.isChecked();
                if (checked == false) {
                    showPromptdialog();
                } else {
                    // Turning resident mode off takes effect at once with no dialog: store "1",
                    // show the closed image and stop LocationService.
                    PreferenceUtils.setString(getApplicationContext(), "isopen", "1");
                    checkBox.setBackgroundResource(R.drawable.close);
                    stopService(new Intent(SettingActivity.this, LocationService.class));
                }
            }
        });

        checkBox_dingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //绑定，同步真实姓名
                bindEntityName(PreferenceUtils.getString(SettingActivity.this, UserSP.REALNAME, ""));
                checkBox_dingwei.isChecked();
                // bindEntityName has already been sent before this check, on every tap. The stored
                // value picks the opposite flag: "0" sends request("1"), and "1" sends
                // request("0"). If "islocation" is unset, no toggle request is sent at all.
                if ("0".equals(PreferenceUtils.getString(SettingActivity.this, "islocation", ""))) {
                    request("1");
                } else if ("1".equals(PreferenceUtils.getString(SettingActivity.this, "islocation", ""))) {
                    request("0");
                }
            }
        });
    }
    /**
     * 绑定entity_name
     */
    private void bindEntityName(String entityName) {
        // Coordinates and city are read from MyApplication's static fields as they are at the
        // moment of the tap, and each is placed in the path as it stands.
        String longitude = MyApplication.jingdu;
        String latitude = MyApplication.weidu;
        String city = MyApplication.city;
        // The team segment uses a two-step lookup. The value stored under UserSP.Max_organize
        // becomes the key whose stored value is sent. The time stamp and access token both come
        // from MyApplication.getTimeMillis(), and the token is passed through
        // MyApplication.getMD5.
        String uri = "http://api.example/index.php?s=App/Index/bindEntityName/" +
                "uid/"+ PreferenceUtils.getString(this, UserSP.USERID,"")+
                "/entity_name/"+entityName+
                "/longitude/"+longitude+
                "/latitude/"+latitude+
                "/address/"+city+"" +
                "/team/"+PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize))+
                "/time_stamp/"+MyApplication.getTimeMillis()+
                "/access_token/"+MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.d("绑定经度"+longitude+"纬度"+latitude);
        LogUtils.d("绑定"+uri);
        OkHttpUtils
                .get()
                .url(uri)
                .build()
                .execute(new StringCallback()
                {
                    // Errors are swallowed, so a failed bind never blocks the toggle request that
                    // follows it.
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response)
                    {
                        LogUtils.d("绑定"+response);
                    }
                });
    }

    /**
     * 开启和关闭定位上传数据
     * @param type
     */
   private void request(final String type){
       // The type goes straight into the "online" path segment. Callers pass only "0" or "1".
       String url ="http://api.example/index.php?s=App/Index/updateOnline/" +
               "uid/"+PreferenceUtils.getString(this, UserSP.USERID,"")+
               "/online/"+type;
       LogUtils.d("开启定位"+url);
       OkHttpUtils.get().url(url).build().execute(new StringCallback() {
           // On failure nothing is stored and the icon is not changed, so the stored state still
           // matches the last confirmed server call.
           @Override
           public void onError(Request request, Exception e) {
               LogUtils.d("开启定位"+e);
               ShowToast.show(SettingActivity.this,"操作失败!请检查网络");
           }

           @Override
           public void onResponse(String response) {
               // Any response that reaches here counts as success; the body is only logged. For
               // example, with "islocation" at "0", a tap sends request("1"), and this callback
               // stores "1" and shows the open icon.
               LogUtils.d("开启定位"+response);
               ShowToast.show(SettingActivity.this,"操作成功");
               if(type.equals("0")){
                   PreferenceUtils.setString(getApplicationContext(),"islocation","0");
                   checkBox_dingwei.setBackgroundResource(R.drawable.close);
               }else if(type.equals("1")){
                   PreferenceUtils.setString(getApplicationContext(),"islocation","1");
                   checkBox_dingwei.setBackgroundResource(R.drawable.open_icon);
               }
           }
       });

   }
    //如果没有关闭状态显示该窗口
    private void showPromptdialog() {
        // Only the positive button changes state. Cancel just dismisses, so "isopen" and the
        // service stay as they were.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("该项操作可能会造成较大的电量消耗");
        builder.setTitle("提示");
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stores "2", which initData reads back as on the next time this screen opens,
                // then starts LocationService.
                PreferenceUtils.setString(getApplicationContext(), "isopen", "2");
                checkBox.setBackgroundResource(R.drawable.open_icon);
                startService(new Intent(SettingActivity.this, LocationService.class));
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Each analytics pause here pairs with the MobclickAgent.onResume call in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the avatar every time the screen resumes, using the URL cached in initData, so
        // the image is set again after returning from other screens.
        if (!TextUtils.isEmpty(headerUrl)) {
            Glide.with(this).load(headerUrl).apply(new RequestOptions()
                    .centerCrop().circleCrop()
                    .placeholder(R.drawable.avatar_event_list_icon_2x)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.drawable.avatar_event_list_icon_2x))//失败图片
                    .into(iv_head);
        } else {
            iv_head.setImageResource(R.drawable.avatar_event_list_icon_2x);
        }

        MobclickAgent.onResume(this);
    }

    /**
     * 上报设备状态
     */
    private void sendmasg() {
        // net_status is "1" when an active network reports available, and "2" otherwise, including
        // when there is no active network.
        boolean networkConnected = isNetworkConnected(this);
        //是否有网络
        String net_status;
        if (networkConnected) {
            net_status = "1";
        } else {
            net_status = "2";
        }
        // The uid is read when the URL is built, which happens synchronously before the logout
        // handler clears the stored user id.
        String uri = "http://api.example/index.php?s=App/Index/addMonitor/" +
                "uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") +
                "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.d("监听"+uri);
        OkHttpUtils
                .post()
                .url(uri)
                .addParams("electricity", PreferenceUtils.getString(this, "dianliang", ""))
                .addParams("net_status", net_status)
                .addParams("address", PreferenceUtils.getString(this, "city", ""))
                .addParams("longitude", PreferenceUtils.getString(this, "jingdu", ""))
                .addParams("latitude", PreferenceUtils.getString(this, "weidu", ""))
                .addParams("fictitious_address", PreferenceUtils.getString(this, "city", ""))
                .addParams("fictitious_longitude", PreferenceUtils.getString(this, "jingdu", ""))
                .addParams("fictitious_latitude", PreferenceUtils.getString(this, "weidu", ""))
                .build()
                .execute(new StringCallback() {

                    // A failed report is only logged and does not stop logout.
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtils.d("监听失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("监听"+response);

                    }
                });
    }
    /**
     * 检测网络连接情况
     */
    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network. Otherwise the
        // result is NetworkInfo.isAvailable() for the active network.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }
    // 获取域名
    private void request() {

        // Takes no parameters, unlike the toggle request(type) overload.
        String uri = "http://domains.example/index.php?s=App/Index/organizeDomain";
        OkHttpUtils
                .get()
                .url(uri)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ShowToast.show(SettingActivity.this, "网络连接错误,请检查网络");
                        LogUtils.i("请求失败", e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.i("请求成功", response);
                        Gson gson = new Gson();
                        WelcomerWllBean welcomerWllBean = gson.fromJson(response, WelcomerWllBean.class);
                        // Only a status of 1 with a non-empty list changes anything. Each
                        // organisation name is stored as a preference key holding its domain,
                        // which is the kind of key the team lookup in this class reads from. If a
                        // name appears twice, the later entry overwrites the earlier one.
                        if (welcomerWllBean.getStatus() == 1) {
                            List<WelcomerWllBean.DomainlistBean> domainlist = welcomerWllBean.getDomainlist();
                            if (domainlist.size() != 0) {
                                for (WelcomerWllBean.DomainlistBean domainlistBean : domainlist) {
                                    PreferenceUtils.setString(SettingActivity.this, domainlistBean.getOrganize_name(), domainlistBean.getOrganize_domain());
                                    LogUtils.i("hhh---h", domainlistBean.getOrganize_name() + "----" + domainlistBean.getOrganize_domain());
                                }
                            }
                        }
                    }
                });
    }
    private void showCustomizeDialog() {
        customizeDialog =
                new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_quit,null);

        final TextView tvNo = (TextView) dialogView.findViewById(R.id.quit_no);

        final TextView  tvOk = (TextView)dialogView.findViewById(R.id.quit_ok);
        customizeDialog.setView(dialogView);
        final AlertDialog dialog = customizeDialog.show();
        // Touching outside does not close the dialog, so the user must choose one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Order matters: sendmasg reads the user id into its URL before the next line
                // clears it. The domain refresh is started before the activities are finished, and
                // its callback arrives after that.
                sendmasg();
                PreferenceUtils.setString(SettingActivity.this, UserSP.USERID, "");
                request();
                MyApplication.finish();
                // Login is started from this activity after MyApplication.finish(), so this
                // context must still be usable for startActivity at this point.
                startActivity(new Intent(SettingActivity.this,LoginActivity.class));
            }
        });
    }

}
