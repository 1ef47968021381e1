package welrelia.com.oa.ui.Fragment.activity.setting;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.UpdateBean;
import welrelia.com.oa.ui.Fragment.activity.UpdateHistoryActivity;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ShowToast;

/**
 * 关于：当前版本、检查更新（api/Edition/GetNow）、更新记录
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = "AboutActivity";
    private String mVersion = "";
    private TextView tvNewVersion;

    @Override
    protected int initContentView() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        MyApplication.add(this);
        setTitleText("关于");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        try {
            mVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(TAG, e.getMessage());
        }
        ((TextView) findViewById(R.id.about_tv_version)).setText(getString(R.string.app_name) + " " + (mVersion == null ? "" : mVersion));
        tvNewVersion = (TextView) findViewById(R.id.about_tv_new_version);
        findViewById(R.id.about_rl_check_update).setOnClickListener(this);
        findViewById(R.id.about_rl_history).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_rl_check_update:
                requestNewVersion();
                break;
            case R.id.about_rl_history:
                startActivity(new Intent(this, UpdateHistoryActivity.class));
                break;
        }
    }

    /**
     * 取服务器上的最新版本，与当前版本比较
     */
    private void requestNewVersion() {
        new RetrofitService(Constant.getServerUrl()).getService().getNow()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ShowToast.show(AboutActivity.this, "网络连接错误!请检查网络");
                    }

                    @Override
                    public void onNext(String response) {
                        UpdateBean bean;
                        try {
                            bean = MyApplication.getGson().fromJson(response, UpdateBean.class);
                        } catch (Exception ex) {
                            LogUtils.e(TAG, ex.getMessage());
                            return;
                        }
                        if (bean == null || bean.getCode() != 200 || bean.getData() == null || bean.getData().size() == 0) {
                            tvNewVersion.setText("已是最新版本");
                            return;
                        }
                        String edition = bean.getData().get(0).getAndroid_edition();
                        if (TextUtils.isEmpty(edition) || edition.equals(mVersion)) {
                            tvNewVersion.setText("已是最新版本");
                        } else {
                            tvNewVersion.setText("最新版本 " + edition + "\n" + bean.getData().get(0).getAndroid_text());
                        }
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
}
