/*
 * Shows one contact's profile, identified by the "userId" intent extra. onCreate starts
 * requestdata, which loads that user's record over HTTP, fills the name, phone, landline,
 * organization and avatar views, and keeps the parsed Personalinfo in a field. The checkbox
 * toggles a server-side flag through requestadd or requestdel and tracks it in checked. The send
 * button opens a RongIM private chat, and the small icon opens a dialog to dial or text the number
 * shown. personalinfo stays null until the first response arrives.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;

import welrelia.com.oa.Constant.ConstantRongIM;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.model.Personalinfo;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PoppupUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

public class ShowPersonMsgActivity extends AppCompatActivity implements View.OnClickListener {
    private static String TAG = "ShowPersonMsgActivity";
    /**
     * Mirrors the checkbox state shown to the user. requestdata sets it from getIsmail(), where 1
     * means on and 2 means off, and onViewClicked flips it before sending the matching request.
     */
    boolean checked;
    private AlertDialog dialog;
    @BindView(R.id.iv_back)
    ImageView ivBack;//返回键
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.personal_ivhead)
    ImageView personalIvhead;
    @BindView(R.id.personal_tvname)
    TextView personalTvname;
    @BindView(R.id.personal_tvphone)
    TextView personalTvphone;
    @BindView(R.id.personal_tvdh)
    TextView personalTvdh;
    @BindView(R.id.personal_tvdz)
    TextView personalTvdz;
    @BindView(R.id.cbox_no_disturb)
    CheckBox cboxNoDisturbw;
    @BindView(R.id.personal_btn_sendmsg)
    Button personalBtnSendmsg;
    @BindView(R.id.personal_iv)
    ImageView personalIv;
    private Button btnLeft;
    private Button btnRight;
    private String userId;
    private String userName;
    private String imaguri;
    /**
     * Filled only in requestdata's success callback and never cleared. Code that reads it before
     * the response arrives sees null.
     */
    private Personalinfo personalinfo;
    private View popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.add(ShowPersonMsgActivity.this);
        setContentView(R.layout.activity_show_msg_wll_info);
        ButterKnife.bind(this);
        // Local lookup of the back icon, made visible here. The actual closing is handled by the
        // listener on rlBack.
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);

        // Only userId feeds later work. It is the id for the profile request, for the add and
        // remove requests, and for nothing else here.
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        imaguri = getIntent().getStringExtra("imaguri");
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("个人信息");

        // Asynchronous. The views keep their layout defaults until onResponse runs.
        requestdata(userId);

        personalIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
            }
        });

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds the call/SMS dialog from the text currently in personalTvphone, not from
     * personalinfo. If the view shows 123, the labels read 拨打(123) and 发短信(123), and dialing uses
     * tel:123.
     */
    private void show() {
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(ShowPersonMsgActivity.this).create();
        View view = View.inflate(ShowPersonMsgActivity.this, R.layout.personal_dialog_item, null);
        TextView tvphone = (TextView) view.findViewById(R.id.personal_dialog_phone);
        TextView tvmsg = (TextView) view.findViewById(R.id.personal_dialog_msg);
        TextView tvdel = (TextView) view.findViewById(R.id.personal_dialog_dele);
        tvphone.setText("拨打(" + personalTvphone.getText().toString() + ")");
        tvmsg.setText("发短信(" + personalTvphone.getText().toString() + ")");
        // show() comes before setContentView because AlertDialog installs its own layout when
        // first shown. A view set earlier would be replaced.
        dialog.show();
        dialog.setContentView(view);
        tvphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in. It does not place
                // the call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + personalTvphone.getText().toString());//号码
                intent.setData(data);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        tvmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The smsto: URI opens a messaging app addressed to the shown number, with an
                // empty body.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + personalTvphone.getText().toString()));
                startActivity(intent);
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
     * Analytics session tracking needs onPause and onResume to be paired for each activity.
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


    private void popInitEvent() {
        TextView tvCall = (TextView) popupWindow.findViewById(R.id.tv_call);
        TextView tvMsg = (TextView) popupWindow.findViewById(R.id.tv_msg);
        TextView tvDismiss = (TextView) popupWindow.findViewById(R.id.tv_dismiss);
        tvCall.setOnClickListener(this);
        tvMsg.setOnClickListener(this);
        tvDismiss.setOnClickListener(this);

    }


    /**
     * Handles the tv_call, tv_msg and tv_dismiss views that popInitEvent attaches to this
     * activity. Unlike show(), the call and message branches read the phone from personalinfo, and
     * every branch closes the popup through PoppupUtils.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_call:
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                        .parse("tel:" + personalinfo.getUserinfo().getPhone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                PoppupUtils.popDismiss();
                break;
            case R.id.tv_msg:
                Uri smsToUri = Uri.parse("smsto:" + personalinfo.getUserinfo().getPhone());
                Intent mag = new Intent(Intent.ACTION_SENDTO, smsToUri);
                // Prefills the SMS body with a greeting; the user can still edit it before
                // sending.
                mag.putExtra("sms_body", "你好");
                startActivity(mag);
                PoppupUtils.popDismiss();
                break;
            case R.id.tv_dismiss:
                PoppupUtils.popDismiss();
                break;
            default:
                break;
        }
    }

    /**
     * URL path segments, in order: the viewed user's id; the logged-in user's id from preferences
     * ("" if absent); team, a two-step lookup whose preference key is itself the value stored
     * under UserSP.Max_organize; a timestamp; and an access token from MyApplication.getMD5 over a
     * second getTimeMillis() call.
     */
    private void requestdata(final String id) {
        LogUtils.d("ssssshttp://oa-server.example/index.php?s=App/Index/getUserInfo/id/" + id + "/uid/" + PreferenceUtils.getString(ShowPersonMsgActivity.this, UserSP.USERID, ""));

        String url = "http://oa-server.example/index.php?s=App/Index/getUserInfo/id/" + id + "/uid/" + PreferenceUtils.getString(ShowPersonMsgActivity.this, UserSP.USERID, "") +
                "/team/" + PreferenceUtils.getString(ShowPersonMsgActivity.this, PreferenceUtils.getString(ShowPersonMsgActivity.this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());

        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtils.d("ssssscuowu");
                    }

                    @Override
                    public void onResponse(String response) {
                        // The response can arrive after the user has left. Returning here avoids
                        // updating views of an activity that is going away.
                        if (isFinishing()) {
                            return;
                        }
                        LogUtils.d("sssss" + response);
                        personalinfo = MyApplication.getGson().fromJson(response, Personalinfo.class);
                        personalTvname.setText(personalinfo.getUserinfo().getName());
                        // Appending "" turns a null phone into "null", so the isEmpty test alone
                        // would let null through; the inner null check skips it. An empty phone
                        // gives "", which isEmpty rejects, so the view keeps its default text.
                        if (!TextUtils.isEmpty(personalinfo.getUserinfo().getPhone() + "")) {
                            if (personalinfo.getUserinfo().getPhone() != null) {
                                personalTvphone.setText(personalinfo.getUserinfo().getPhone() + "");
                            }
                        }
                        // Same null/empty handling as the phone, applied to the landline view.
                        if (!TextUtils.isEmpty(personalinfo.getUserinfo().getLandline() + "")) {
                            if (personalinfo.getUserinfo().getLandline() != null) {
                                personalTvdh.setText(personalinfo.getUserinfo().getLandline() + "");
                            }
                        }
                        personalTvdz.setText(personalinfo.getUserinfo().getOrganizeinfo());
                        Glide.with(ShowPersonMsgActivity.this)
                                .load(personalinfo.getUserinfo().getHead_url())
                                .into(personalIvhead);

                        // Values other than 1 or 2 leave checked and the checkbox background
                        // untouched. In that case checked keeps its previous value, false on first
                        // load.
                        if (1 == personalinfo.getUserinfo().getIsmail()) {
                            checked = true;
                            cboxNoDisturbw.setBackgroundResource(R.drawable.open_icon);
                        } else if (2 == personalinfo.getUserinfo().getIsmail()) {
                            checked = false;
                            cboxNoDisturbw.setBackgroundResource(R.drawable.close);
                        }
                    }
                });

    }

    /**
     * Uses the same URL scheme as requestdata, with the addUserMail path and the target id as
     * muid. Any response body, whatever its content, produces the success toast. A failure is only
     * logged.
     */
    public void requestadd(final String id) {
        LogUtils.d(">>>添加网址 =" + "http://oa-server.example/index.php?s=App/Message/addUserMail/muid/" + id +
                "/uid/" + PreferenceUtils.getString(ShowPersonMsgActivity.this, UserSP.USERID, ""));

        String url = "http://oa-server.example/index.php?s=App/Message/addUserMail/muid/" + id +
                "/uid/" + PreferenceUtils.getString(ShowPersonMsgActivity.this, UserSP.USERID, "") +
                "/team/" + PreferenceUtils.getString(ShowPersonMsgActivity.this, PreferenceUtils.getString(ShowPersonMsgActivity.this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());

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
                        ShowToast.show(ShowPersonMsgActivity.this, "添加成功");
                    }
                });


    }

    /**
     * The removal counterpart of requestadd. It uses the delUserMail path, toasts on any response
     * and only logs failures.
     */
    public void requestdel(String id) {
        String url = "http://oa-server.example/index.php?s=App/Message/delUserMail/muid/" + id +
                "/uid/" + PreferenceUtils.getString(ShowPersonMsgActivity.this, UserSP.USERID, "") +
                "/team/" + PreferenceUtils.getString(ShowPersonMsgActivity.this, PreferenceUtils.getString(ShowPersonMsgActivity.this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());

        // 日志中不输出access_token
        LogUtils.d(">>>删除网址 =" + url.substring(0, url.indexOf("/access_token/")));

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
                        ShowToast.show(ShowPersonMsgActivity.this, "移除成功");
                    }
                });

    }

    /**
     * Only the checkbox and the send button have cases below. Clicks on the first listed id match
     * no case and do nothing in this method.
     */
    @OnClick({2131297844, R.id.personal_btn_sendmsg, R.id.cbox_no_disturb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cbox_no_disturb:
                // The icon and checked change at once, before the server answers. A failed request
                // is only logged, so the display is not rolled back.
                if (checked) {
                    checked = false;
                    requestdel(userId);
                    cboxNoDisturbw.setBackgroundResource(R.drawable.close);
                } else {
                    cboxNoDisturbw.setBackgroundResource(R.drawable.open_icon);
                    checked = true;
                    requestadd(userId);
                }
                break;
            case R.id.personal_btn_sendmsg:
                // Needs personalinfo for the chat target, so the button does nothing until
                // requestdata succeeds. The target id is ConstantRongIM.getPreId() followed by the
                // user id: a prefix "a_" and id 7 give "a_7".
                if (RongIM.getInstance() != null && personalinfo != null) {
                    RongIM.getInstance().startPrivateChat(ShowPersonMsgActivity.this, ConstantRongIM.getPreId() + personalinfo.getUserinfo().getId(), personalinfo.getUserinfo().getName());
                    // Finishing here means leaving the chat does not return to this profile
                    // screen.
                    ShowPersonMsgActivity.this.finish();
                }
                break;
        }
    }
}
