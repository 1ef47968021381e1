/*
 * Builds the settings tab: it fills name and post from stored preferences, reloads the avatar on
 * every resume and wires rows that open other screens. Two toggles keep their state as preference
 * strings rather than relying on the checkbox: "isopen" for the no-disturb box, which starts or
 * stops LocationService, and "islocation" for the location box, which changes only after an
 * updateOnline request succeeds. Each server call builds its URL from the stored uid, a team
 * value, a timestamp and an MD5 token from MyApplication. Signing out reports device status,
 * clears the stored user id and selections, refreshes unit data, calls MyApplication.finish(),
 * logs out of RongIM and opens LoginActivity.
 */
package welrelia.com.oa.ui.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.DuojiBean;
import welrelia.com.oa.service.LocationService;
import welrelia.com.oa.ui.Fragment.activity.LoginActivity;
import welrelia.com.oa.ui.Fragment.activity.inspection.StatisticsActivity;
import welrelia.com.oa.ui.Fragment.activity.setting.AboutActivity;
import welrelia.com.oa.ui.Fragment.activity.setting.MessageReminderActivity;
import welrelia.com.oa.ui.Fragment.activity.setting.MessageShowActivity;
import welrelia.com.oa.ui.Fragment.activity.setting.PersonalDataActivity;
import welrelia.com.oa.ui.Fragment.activity.setting.SelectDefaultTabActivity;
import welrelia.com.oa.utils.GlideUtil;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

/**
 * 设置
 */

public class NewMoreFragemnt extends Fragment   {
     private static String TAG = "NewMoreFragemnt";
    /**
     * Request code passed to startActivityForResult when the personal-data row opens
     * PersonalDataActivity.
     */
    private static int REQUEST_PERSONAL = 0x22;//：个人信息

    private CheckBox checkBox;
    private CheckBox checkBox_dingwei;
    private RelativeLayout rly_personal; //信息
    private RelativeLayout rly_remind;//提醒
    private RelativeLayout rly_about;//关于
    /**
     * Rebuilt on every press of the sign-out button by showCustomizeDialog().
     */
    private AlertDialog.Builder customizeDialog;
    private CircleImageView iv_head;
    private TextView tv_name;
    private TextView tv_post;
    private Button btn;//："退出登录"
    private RelativeLayout rly_tongji;//：照片统计
    private RelativeLayout rly_changzhu;
    private RelativeLayout setingRlyTongji;
    /**
     * Holds the unit list from the latest successful getUnitInfo response; request() clears it
     * before adding, so repeated calls replace the list instead of growing it.
     */
    List<DuojiBean.UnitdataBean> unitdataList = new ArrayList<>();
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // attaching here as well would add it twice.
        View view= LayoutInflater.from(getContext()).inflate(R.layout.activity_setting,container,false);
        rly_personal = ((RelativeLayout) view.findViewById(R.id.setting_rly_personal));//：个人信息
        rly_remind = ((RelativeLayout)view.findViewById(R.id.seting_rly_remind)); //：提醒
        rly_about = ((RelativeLayout) view.findViewById(R.id.seting_rly_about));//：关于
        setingRlyTongji = ((RelativeLayout) view.findViewById(R.id.seting_rly_tongji));//：照片统计
        iv_head = ((CircleImageView) view.findViewById(R.id.seting_iv_head)); //头像
        tv_name = ((TextView) view.findViewById(R.id.seting_tv_name));//姓名
        tv_post = ((TextView) view.findViewById(R.id.seting_tv_post));//职位
        btn = ((Button) view.findViewById(R.id.setting_btn_signout));//："退出登录"
        rly_changzhu = ((RelativeLayout) view.findViewById(R.id.seting_rly_yz));

        checkBox =  ((CheckBox) view.findViewById(R.id.cbox_no_disturb)); //勿扰模式checkbox
        checkBox_dingwei =  ((CheckBox) view.findViewById(R.id.cbox_dingwei)); //定位checkbox
        setingRlyTongji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens statistics with type "2" and the current user id turned into a string by
                // the "" + concatenation.
                startActivity(new Intent(getContext(), StatisticsActivity.class).putExtra("type","2").putExtra("id",""+ MyApplication.getCurrentUserId()));

            }
        });
        // The "" default leaves name and post blank when nothing has been stored yet.
        tv_name.setText(PreferenceUtils.getString(getContext(), UserSP.REALNAME,""));

        tv_post.setText(PreferenceUtils.getString(getContext(), UserSP.ORGANIZEINFO,""));

        //设置退出登录监听
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomizeDialog();
            }
        });
        // The stored string, not the checked state, picks the background: "1" shows the close
        // drawable, "2" shows open_icon, and any other value, including the empty default, keeps
        // the layout's own background.
        if(PreferenceUtils.getString(getContext(),"isopen","").equals("1")){
            checkBox.setBackgroundResource(R.drawable.close);
        }else if(PreferenceUtils.getString(getContext(),"isopen","").equals("2")){
            checkBox.setBackgroundResource(R.drawable.open_icon);
        }
        // Unlike "isopen", "1" here means on (open_icon) and "0" means off (close); any other
        // value leaves the background as laid out.
        if("1".equals(PreferenceUtils.getString(getContext(),"islocation",""))){
            checkBox_dingwei.setBackgroundResource(R.drawable.open_icon);
        }else if("0".equals(PreferenceUtils.getString(getContext(),"islocation",""))){
            checkBox_dingwei.setBackgroundResource(R.drawable.close);
        }

        //：个人信息
        rly_personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), PersonalDataActivity.class);
                startActivityForResult(intent,REQUEST_PERSONAL);
            }
        });
        //：提醒
        rly_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MessageReminderActivity.class));
            }
        });
        view.findViewById(R.id.seting_rly_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MessageShowActivity.class));
            }
        });
        view.findViewById(R.id.seting_rly_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SelectDefaultTabActivity.class));
            }
        });
        //：关于
        rly_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AboutActivity.class));
            }
        });

        // By the time onClick runs the box has already toggled, so isChecked() gives the new
        // state. Unchecked shows the battery warning, and only its confirm button stores "2" and
        // starts the service; checked stores "1", shows close and stops LocationService at once.
        // Cancelling the warning leaves preference and background unchanged.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = checkBox.isChecked();
                if(checked == false){
                    showPromptdialog();
                }else{
                    PreferenceUtils.setString(getContext(), "isopen","1");
                    checkBox.setBackgroundResource(R.drawable.close);
                    getContext().stopService(new  Intent(getContext(), LocationService.class));

                }
            }
        });
        checkBox_dingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs on every click, before and independent of the on/off switch, sending the
                // stored real name as the entity name.
                bindEntityName(PreferenceUtils.getString(getContext(),UserSP.REALNAME,""));

                boolean checked = checkBox_dingwei.isChecked();


                // The next state comes from the stored preference, not from isChecked(): "0" sends
                // request("1") and "1" sends request("0"). If "islocation" was never written,
                // neither branch runs and the click only sends the bind request. The preference
                // and drawable change later, in request()'s success callback.
                if("0".equals(PreferenceUtils.getString(getContext(),"islocation",""))){
                    request("1");

                }else if("1".equals(PreferenceUtils.getString(getContext(),"islocation",""))){
                    request("0");

                }

            }
        });

        return view;
    }

    /**
     * A non-empty URL goes through GlideUtil. A null or empty one is still handed to Glide, but
     * with the default avatar as placeholder and error image, so that image is shown instead of a
     * stale one.
     */
    public void LoadHeadImage(String HeadImage) {

        if (!TextUtils.isEmpty(HeadImage)) {
            GlideUtil.loadImage(Glide.with(this),HeadImage,iv_head);
        } else {
            //加载本地图片
            RequestOptions myOptions = new RequestOptions()
                    .placeholder(R.drawable.avatar_event_list_icon_2x)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.drawable.avatar_event_list_icon_2x);
            Glide.with(this).load(HeadImage).apply(myOptions).into(iv_head);
        }
    }

    /**
     * Sends the stored user id, the given name, and MyApplication's current jingdu, weidu and city
     * as path segments; the response is only logged.
     */
    private void bindEntityName(String s) {//'绑定实体id',
        final String jingdu = MyApplication.jingdu;
        final String weidu = MyApplication.weidu;
        String city = MyApplication.city;
        // The team segment is a two-step lookup: the value stored under UserSP.Max_organize is
        // used as a preference key. It resolves only when a matching key was written earlier, for
        // example an organize_name saved by request() with its team as value.
        String url= "http://oa.example/index.php?s=App/Index/bindEntityName/uid/" + PreferenceUtils.getString(getContext(), UserSP.USERID,"")
                + "/entity_name/" + s
                + "/longitude/" + jingdu
                + "/latitude/" + weidu
                + "/address/" + city
                +"/team/" +PreferenceUtils.getString(getContext(), PreferenceUtils.getString(getContext(),UserSP.Max_organize))
                + "/time_stamp/"+ MyApplication.getTimeMillis()+"/access_token/"+MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.d(TAG,"绑定经度"+jingdu +"纬度"+weidu);
        LogUtils.d(TAG,"绑定"+url);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d(TAG,"response" + "绑定" +response);
                    }
                });
    }
    /**
     * type is "1" or "0", as passed by the location checkbox, and is sent as the online segment
     * using the same uid, team and token pattern as bindEntityName().
     */
    private void request(final String type) {


        String url= "http://oa.example/index.php?s=App/Index/updateOnline/uid/" + PreferenceUtils.getString(getContext(), UserSP.USERID,"")
                + "/online/" + type
                +"/team/" +PreferenceUtils.getString(getContext(), PreferenceUtils.getString(getContext(),UserSP.Max_organize))
                + "/time_stamp/"+ MyApplication.getTimeMillis()+"/access_token/"+ MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.d( TAG, "开启定位" +url);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure neither the preference nor the drawable changes, so the next
                        // click sends the same type again.
                        LogUtils.d( TAG, "开启定位" +e);
                        ShowToast.show(getContext(), "操作失败!请检查网络");
                    }
                    @Override
                    public void onResponse(String response) {
                        LogUtils.d( TAG, "开启定位" +response);
                        // Any delivered response counts as success; the body is only logged and
                        // not checked.
                        ShowToast.show(getContext(), "操作成功");

                        // Stores the value just sent and sets the matching drawable, using the
                        // same mapping onCreateView reads, so reopening the tab shows the same
                        // state. For example, a stored "0" sends "1", then stores "1" and shows
                        // open_icon.
                        if(type.equals("0")){
                            PreferenceUtils.setString(getContext(), "islocation","0");
                            checkBox_dingwei.setBackgroundResource(R.drawable.close);
                        }else if(type.equals("1")){
                            PreferenceUtils.setString(getContext(), "islocation","1");
                            checkBox_dingwei.setBackgroundResource(R.drawable.open_icon);
                        }
                    }
                });
    }
    /**
     * Shown only when the no-disturb box becomes unchecked. The service starts only on confirm.
     */
    private void showPromptdialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("该项操作可能会造成较大的电量消耗");
        builder.setTitle("提示");
        //点取消的事件：
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        });
        //点确定的事件：
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // "2" is the value onCreateView maps to open_icon for this box.
                PreferenceUtils.setString(getContext(), "isopen","2");
                checkBox.setBackgroundResource(R.drawable.open_icon);
                getContext().startService(new  Intent(getContext(), LocationService.class));
                arg0.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume so Umeng analytics records the time this fragment is visible.
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the URL on every resume picks up an avatar changed in PersonalDataActivity when
        // the user comes back.
        String HeadUrl = MyApplication.getHeaderUrl();
        LoadHeadImage(HeadUrl);
        MobclickAgent.onResume(getContext());

    }

    //上报电量、网络状态和位置信息
    private void sendmasg() {


        // net_status is sent as "1" when an active network is available and "2" otherwise,
        // including when getContext() is null.
        String is = "";
        if(isNetworkConnected(getContext())==true){
            is = "1";
        }else {
            is = "2";
        }
        // Unlike the other calls this is a POST, so the status values go as form fields instead of
        // URL path segments.
        String url= "http://oa.example/index.php?s=App/Index/addMonitor/" +
                "uid/" +PreferenceUtils.getString(getContext(), UserSP.USERID,"")+
                "/team/" +PreferenceUtils.getString(getContext(), PreferenceUtils.getString(getContext(),UserSP.Max_organize)) +
                "/time_stamp/"+ MyApplication.getTimeMillis()+"/access_token/"+MyApplication.getMD5(MyApplication.getTimeMillis());
       LogUtils.d(TAG,"监听"+url);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("electricity" ,  PreferenceUtils.getString(getContext(),"dianliang",""))//电量
                .addParams("net_status" ,  is)//是否有网络
                .addParams("address" ,  PreferenceUtils.getString(getContext(),"city",""))//真实地址
                .addParams("longitude" ,  PreferenceUtils.getString(getContext(),"jingdu",""))//真实经度
                .addParams("latitude" ,  PreferenceUtils.getString(getContext(),"weidu",""))// 真实纬度(前台显示位置)
                .addParams("fictitious_address" ,  PreferenceUtils.getString(getContext(),"city",""))//位置信息
                .addParams("fictitious_longitude" ,  PreferenceUtils.getString(getContext(),"jingdu",""))//经度
                .addParams("fictitious_latitude" ,  PreferenceUtils.getString(getContext(),"weidu",""))// 纬度(前台显示位置)

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtils.d(TAG,"监听失败"+e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d(TAG,"监听"+response);
                    }
                });

    }
    /**
     * Returns false when context is null or there is no active network; otherwise returns the
     * active network's isAvailable().
     */
    public  boolean isNetworkConnected(Context context) {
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
    /**
     * Takes no uid, so it still works after sign-out has cleared USERID. With status 1 and a
     * non-null list, it replaces unitdataList and writes each organize_name as a preference key
     * with its team as the value. The team lookups in the other URLs read those entries.
     */
    private void request() {
        String url="http://oa.example/index.php?s=" + "App/Index/getUnitInfo" + "/time_stamp/"+ MyApplication.getTimeMillis()+"/access_token/"+MyApplication.getMD5(MyApplication.getTimeMillis());

        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // The sign-out flow calls this just before leaving the screen, so the
                        // callback may arrive after the fragment is detached; the application
                        // instance stays usable there, while getContext() may not.
                        ShowToast.show(MyApplication.getInstance(),"网络连接错误,请检查网络");
                        LogUtils.i( TAG,"请求失败"+e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.i( TAG,"请求成功" + response);
                        Gson gson = new Gson();
                        // The response must parse as DuojiBean; only status 1 leads to any stored
                        // change.
                        DuojiBean duoji = gson.fromJson(response, DuojiBean.class);
                        int status = duoji.getStatus();
                        if(status == 1){
                            List<DuojiBean.UnitdataBean> unitdata = duoji.getUnitdata();

                            if(unitdata != null){
                                unitdataList.clear();
                                unitdataList.addAll(unitdata);
                                if(unitdata.size() != 0){
                                    for (int i =0;i<unitdata.size();i++){
                                        DuojiBean.UnitdataBean duojibean = unitdata.get(i);
                                        // A duplicate organize_name overwrites the earlier entry,
                                        // so the last team in the list wins.
                                        PreferenceUtils.setString(MyApplication.getInstance(),duojibean.getOrganize_name(),duojibean.getTeam());

                                    }
                                }


                            }
                        }

                    }
                });
    }

    /**
     * Builds the sign-out confirmation from dialog_quit. Touching outside does not close it, so
     * the two text buttons are the on-screen way out.
     */
    private void showCustomizeDialog() {

        customizeDialog =new AlertDialog.Builder(getContext());
        final View customizeDialogView= LayoutInflater.from(getContext()).inflate(R.layout.dialog_quit,null);
        TextView tv_No=(TextView) customizeDialogView.findViewById(R.id.quit_no);
        TextView tv_yes=(TextView) customizeDialogView.findViewById(R.id.quit_ok);

        customizeDialog.setView(customizeDialogView);
        // show() both creates and displays the dialog. The returned instance is kept so the
        // buttons' listeners can dismiss it.
        final AlertDialog  dialog= customizeDialog.show();
        dialog.setCanceledOnTouchOutside(false);
        //设置取消按钮的点击事件
        tv_No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // sendmasg() must run before USERID is cleared, because it reads the uid while
                // building its URL. Swapping the two lines would report the status with an empty
                // uid.
                sendmasg();
                PreferenceUtils.setString(getContext(), UserSP.USERID,"");
                MyApplication.SelectInventoryMap.clear();
                MyApplication.SelectMap.clear();
                // Resets the stored push, notification and task counters to zero for the next
                // user.
                PreferenceUtils.setInt(getContext(), "tuisong_num", 0);//推送
                PreferenceUtils.setInt(getContext(), "tongzhi_num", 0);
                PreferenceUtils.setInt(getContext(), "task", 0);//任务
                // Saves the just-cleared maps under the same keys, so selections loaded later from
                // preferences start empty.
                PreferenceUtils.putHashMapData(getContext(),"selectEventUserMap",MyApplication.SelectMap);
                PreferenceUtils.putHashMapData(getContext(),"selectUserMap",MyApplication.SelectInventoryMap);

                // Refreshes the organize_name to team entries before leaving; this call does not
                // need the cleared uid.
                request();
                MyApplication.finish();
                // Logs out of RongIM before opening LoginActivity.
                RongIM.getInstance().logout();//断开连接融云
                Intent intent =new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
