/*
 * Runs the password-change screen. initData finds the three password fields and sets a title bar
 * whose back arrow closes the screen. Tapping the update text runs onViewClicked, which validates
 * the input and calls postChangePwd. That method sends the request on an IO thread and handles the
 * reply on the main thread. On a 200 code it saves the new password to preferences and shows a
 * dialog whose button closes the screen; any other result shows a toast. The ButterKnife binding
 * in onCreate is what fills tvUpdate and connects its click handler.
 */
package welrelia.com.oa.ui.Fragment.activity.setting;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.ResponseBean;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改密码界面*/
public class ChangeActivity extends BaseActivity {

    /**
     * Log tag used when the server reply cannot be parsed.
     */
    private static String TAG="ChangeActivity";
    /**
     * Filled in initData and read on every update click.
     */
    private EditText et_oldpaw,et_newpaw,et_againnewpaw;
    private RetrofitService restService;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @Override
    protected int initContentView() {
        return R.layout.activity_change;
    }

    @Override
    protected void initData() {

        MyApplication.add(this);
        et_oldpaw=(EditText) findViewById(R.id.change_old_pasw);
        et_newpaw=(EditText) findViewById(R.id.change_new_pasw);
        et_againnewpaw=(EditText) findViewById(R.id.change_new_again_pasw);
        setTitleText("修改密码");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * The service call takes newPwd before oldPwd, the reverse of this method's parameter order.
     * newPwd is final so the callback can store it after success.
     */
    private void postChangePwd(int UserId, String oldPwd, final String newPwd){
        // A fresh RetrofitService is built on each call from the current server URL.
        restService=new RetrofitService(Constant.getServerUrl());
        restService.getService().updatePassword(UserId,newPwd,oldPwd)
                .subscribeOn(Schedulers.io())                           //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())              //回到主线程处理请求结果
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
                        // Every error from the request chain shows this same toast, and the stored
                        // password stays unchanged.
                        ShowToast.show(ChangeActivity.this,"网络连接错误!请检查网络");
                    }

                    @Override
                    public void onNext(String response) {
                        // The default bean is replaced by the parsed one. If parsing throws, the
                        // user sees a failure toast and nothing is saved.
                        ResponseBean bean = new ResponseBean();
                        try {
                            bean =  MyApplication.getGson().fromJson(response, ResponseBean.class);
                        } catch (Exception e) {
                            LogUtils.e(TAG, e.getMessage());
                            ToastUtils.showLong(ChangeActivity.this, "修改失败");
                            return;
                        }

                        // Only code 200 counts as success. Any other code shows the server's own
                        // message and leaves the saved password as it was.
                        if (bean.getCode() != 200){
                            ToastUtils.showLong(ChangeActivity.this, bean.getMessage());
                            return;
                        }
                        // The locally saved password changes only after the server has accepted
                        // the change.
                        PreferenceUtils.setString(ChangeActivity.this, UserSP.PASSWORD , newPwd);
                        final AlertDialog.Builder customizeDialog =
                                new AlertDialog.Builder(ChangeActivity.this);
                        final View dialogView = LayoutInflater.from(ChangeActivity.this)
                                .inflate(R.layout.dialog_changepwdalert, null);

                        customizeDialog.setView(dialogView);
                        final AlertDialog dialog = customizeDialog.show();
                        // A touch outside the dialog does not close it. The dialog's button both
                        // dismisses it and finishes the screen.
                        dialog.setCanceledOnTouchOutside(false);
                        TextView tvOK = (TextView) dialogView.findViewById(R.id.tv_iknow);
                        tvOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                    }
                });
    }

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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds tvUpdate and the @OnClick handler below. Without this call, tapping update does
        // nothing.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_update)
    public void onViewClicked() {
        // The checks run in order: empty old password, empty new password, empty repeat, then a
        // mismatch. The first failing check shows a toast and stops, so no request is sent.
        String oldPwd = et_oldpaw.getText().toString();
        String newPwd = et_newpaw.getText().toString();
        String againPwd = et_againnewpaw.getText().toString();

        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.showLong(this, "请输入原始密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showLong(this, "请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(againPwd)) {
            ToastUtils.showLong(this, "请再次输入新密码");
            return;
        }
        // The comparison is exact, so "abc" and "abc " count as different and are rejected.
        if (!newPwd.equals(againPwd)){
            ToastUtils.showLong(this, "两次密码输入不一致！请检查输入");
            return;
        }
        // Integer.parseInt throws NumberFormatException if the stored user id string is not a
        // plain integer.
        int UserId = Integer.parseInt(MyApplication.getUserIdString());
        postChangePwd(UserId, oldPwd, newPwd);
    }
}
