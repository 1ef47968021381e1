/*
 * Shows one colleague's profile, chosen by the "id" intent extra, and lets the user call them,
 * text them, chat with them or toggle them in a contact list. initData sets up the back button and
 * the avatar, then starts requestdata; its asynchronous reply fills the name, phone, landline,
 * organisation and sex icon, and sets the checked flag. That flag and personalinfo are shared
 * state. onViewClicked reads checked to choose between requestdel and requestadd, and starts a
 * chat only after personalinfo has arrived. The call and text actions read the number back from
 * personalTvphone, not from personalinfo.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;

import welrelia.com.oa.Constant.ConstantRongIM;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.model.Personalinfo;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PoppupUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

public class PersonalActivity extends BaseActivity {

    @BindView(R.id.personal_ivhead)
    ImageView personal_ivhead;
    //姓名
    @BindView(R.id.personal_tvname)
    TextView personalTvname;
    //地址
    @BindView(R.id.personal_tvdz)
    TextView personalTvdz;
    //电话
    @BindView(R.id.personal_iv)
    ImageView personalIv;

    //手机
    @BindView(R.id.personal_tvphone)
    TextView personalTvphone;
    //电话
    @BindView(R.id.personal_tvdh)
    TextView personalTvdh;
    /**
     * Although it is bound as a CheckBox, its look comes from setting open_icon or close as the
     * background, kept in step with the checked field.
     */
    @BindView(R.id.cbox_no_disturb)
    CheckBox personalIvSwbtn;

    @BindView(R.id.personal_btn_sendmsg)
    Button personalBtnSendmsg;
    /**
     * Null until the reply to requestdata is parsed; the chat button checks for this before using
     * it.
     */
    private Personalinfo personalinfo;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    /**
     * True when the server reports ismail 1; each toggle click flips it locally before the add or
     * remove request answers.
     */
    boolean checked;
    /**
     * Profile user id taken from the intent and passed to requestdata, requestadd and requestdel.
     */
    private String id;
    boolean b = false;

    @Override
    protected int initContentView() {
        return R.layout.personal_activity;
    }

    @Override
    protected void initData() {

        id = getIntent().getStringExtra("id");
        MyApplication.add(this);
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The avatar URL comes from the caller's extra, not from the server reply; when it is
        // missing or empty nothing is loaded and the layout's own image stays.
        String HeadImageUrl = getIntent().getStringExtra("headimage");

        if (!TextUtils.isEmpty(HeadImageUrl)) {
            // The image is cached on disk in all forms and cropped to a circle; the default avatar
            // shows while loading and when loading fails.
            Glide.with(this).load(HeadImageUrl)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .circleCrop()
                .placeholder(R.drawable.avatar_big_icon_2x)
                .error(R.drawable.avatar_big_icon_2x))
                .into(personal_ivhead);
        }
            // Starts the profile fetch; the views are filled later in the callback, so until then
            // they show the layout's values.
            requestdata(id);
        // The phone icon opens a popup whose two text rows are relabelled as the call and SMS
        // actions.
        personalIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View showPopupWindow = PoppupUtils.showPopupWindow(PersonalActivity.this, R.layout.lianxi_pop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true, getWindowManager(), getWindow(), personalIv);
                final TextView tvJingxin = (TextView) showPopupWindow.findViewById(R.id.tv_jingxin);
                final TextView tvPhone = (TextView) showPopupWindow.findViewById(R.id.tv_phone);
                final TextView tvdimiss = (TextView) showPopupWindow.findViewById(R.id.tv_shift_dismiss);
                tvJingxin.setText("拨打电话");
                tvPhone.setText("发送短信");
                tvdimiss.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        PoppupUtils.popDismiss();
                    }
                });

                tvJingxin.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The popup is dismissed first. ACTION_DIAL then opens the dialer with the
                        // number filled in but does not place the call; for a shown number 12345
                        // the data is tel:12345.
                        PoppupUtils.popDismiss();

                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + personalTvphone.getText().toString());
                        intent.setData(data);
                        startActivity(intent);

                    }
                });
                tvPhone.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        PoppupUtils.popDismiss();
                        //跳转到发送短信界面
                        Intent intent2 = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + personalTvphone.getText().toString()));
                        // smsto: plus the shown number opens an SMS composer addressed to that
                        // number.
                        startActivity(intent2);
                    }
                });
            }
        });

    }


    /**
     * 弹出的自定义对话框
     */
    private void show() {
        // Builds a call/SMS dialog that shows the current number in both labels, e.g. 拨打(12345)
        // for the number 12345.
        final AlertDialog dialog;
        dialog = new android.app.AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.personal_dialog_item, null);
        TextView tvphone = (TextView) view.findViewById(R.id.personal_dialog_phone);
        TextView tvmsg = (TextView) view.findViewById(R.id.personal_dialog_msg);
        TextView tvdel = (TextView) view.findViewById(R.id.personal_dialog_dele);
        tvphone.setText("拨打(" + personalTvphone.getText().toString() + ")");
        tvmsg.setText("发短信(" + personalTvphone.getText().toString() + ")");
        dialog.show();
        // The custom view is set after show(), once the dialog's window exists.
        dialog.setContentView(view);
        tvphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调出拨打电话的界面
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + personalTvphone.getText().toString());
                intent1.setData(data);
                startActivity(intent1);
                // Each action starts its intent and then dismisses the dialog.
                dialog.dismiss();
            }
        });
        tvmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到发送短信界面
                Intent intent2 = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + personalTvphone.getText().toString()));
                startActivity(intent2);
                dialog.dismiss();
            }
        });
        tvdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Fetches the profile with a GET request. The path carries the profile id, the signed-in user
     * id from preferences, a team value, a timestamp and an access token. onResponse does every
     * view update, and onError only logs.
     */
    private void requestdata(String id) {
        LogUtils.d("ssssshttp://oa.example/index.php?s=App/Index/getUserInfo/id/" + id +
                "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, ""));
        // The team segment is a two-step lookup: the value stored under UserSP.Max_organize is
        // itself used as the preference key whose value is sent. The token is MyApplication.getMD5
        // of getTimeMillis, and the timestamp segment also comes from getTimeMillis.
        String url = "http://oa.example/index.php?s=App/Index/getUserInfo/id/" + id +
                "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtils.d("ssssscuowu");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("sssss" + response);
                        // The whole reply is parsed into Personalinfo with the app's shared Gson,
                        // and the lines below read its userinfo.
                        personalinfo = MyApplication.getGson().fromJson(response, Personalinfo.class);
                        personalTvname.setText(personalinfo.getUserinfo().getName());
                        // Adding "" turns a null phone into the text "null", which is not empty,
                        // so the inner null test is what keeps null out. When the phone is
                        // skipped, the view keeps its previous text.
                        if (!TextUtils.isEmpty(personalinfo.getUserinfo().getPhone() + ""))
                            if (personalinfo.getUserinfo().getPhone() != null) {
                                personalTvphone.setText(personalinfo.getUserinfo().getPhone() + "");

                            }
                        if (!TextUtils.isEmpty(personalinfo.getUserinfo().getLandline() + ""))
                            if (personalinfo.getUserinfo().getLandline() != null) {
                                personalTvdh.setText(personalinfo.getUserinfo().getLandline() + "");
                            }

                        // The organisation info is shown in the address view.
                        personalTvdz.setText(personalinfo.getUserinfo().getOrganizeinfo());
                        // Sex values other than 男 or 女 leave the icon unchanged.
                        if (personalinfo.getUserinfo().getSex().equals("男")) {
                            imgSex.setBackgroundResource(R.drawable.male_avatar_2x);
                        } else if (personalinfo.getUserinfo().getSex().equals("女")) {
                            imgSex.setBackgroundResource(R.drawable.female_avatar_2x);
                        }
                        // ismail 1 marks the user as added and 2 as not added; any other value
                        // leaves checked and the switch background unchanged.
                        if (1 == personalinfo.getUserinfo().getIsmail()) {
                            checked = true;
                            personalIvSwbtn.setBackgroundResource(R.drawable.open_icon);
                        } else if (2 == personalinfo.getUserinfo().getIsmail()) {
                            checked = false;//没加入
                            personalIvSwbtn.setBackgroundResource(R.drawable.close);
                        }

                    }
                });
    }

    /**
     * Asks the server to add this user to the signed-in user's list, using the same uid, team,
     * timestamp and token segments as requestdata. Any reply shows the success toast without its
     * content being read.
     */
    public void requestadd(String id) {
        LogUtils.d(">>>添加网址 =" + "http://oa.example/index.php?s=App/Message/addUserMail/muid/" + id +
                "/uid/" + PreferenceUtils.getString(this, UserSP.USERID,""));
        String url = "http://oa.example/index.php?s=App/Message/addUserMail/muid/" + id +
                "/uid/" + PreferenceUtils.getString(this, UserSP.USERID,"") + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtils.d(">>>添加网址错误");
                    }

                    @Override
                    public void onResponse(String response) {
                        ShowToast.show(PersonalActivity.this, "添加成功");
                    }
                });

    }

    /**
     * Same as requestadd but calls delUserMail; any reply shows the removal toast, and errors are
     * only logged.
     */
    public void requestdel(String id) {
        LogUtils.d(">>>删除网址 =" + "http://oa.example/index.php?s=App/Message/delUserMail/muid/" + id +
                "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, ""));
        String url = "http://oa.example/index.php?s=App/Message/delUserMail/muid/" + id +
                "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtils.d(">>>删除网址错误");
                    }

                    @Override
                    public void onResponse(String response) {
                        ShowToast.show(PersonalActivity.this, "移除成功");;
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceDate) {
        super.onCreate(savedInstanceDate);
        // Binds the annotated view fields and the onViewClicked handler to this activity.
        ButterKnife.bind(this);
    }

    /**
     * A single handler serves all three ids and dispatches on the view id.
     */
    @OnClick({R.id.rl_addc_uesr,R.id.cbox_no_disturb, R.id.personal_btn_sendmsg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cbox_no_disturb:
                // The flag and the background switch at once, before the server answers, and the
                // request's outcome does not change them afterwards.
                if (checked) {
                    checked = false;
                    // 移除联系人

                    requestdel(id);
                    personalIvSwbtn.setBackgroundResource(R.drawable.close);
                } else {
                    personalIvSwbtn.setBackgroundResource(R.drawable.open_icon);
                    checked = true;
                    // 添加联系人
                    requestadd(id);
                }

                break;
            case R.id.personal_btn_sendmsg:
                // A chat starts only once the profile has loaded; before that, a tap does nothing.
                // The chat id is ConstantRongIM.getPreId() joined to the server's user id, the
                // chat is titled with the user's name, and this screen then closes.
                if (RongIM.getInstance() != null && personalinfo != null && personalinfo.getUserinfo()  != null) {
                    // 融云的用户id
                    RongIM.getInstance().startPrivateChat(this, ConstantRongIM.getPreId()+personalinfo.getUserinfo().getId(), personalinfo.getUserinfo().getName());
                    finish();
                }
                break;
        }
    }
}
