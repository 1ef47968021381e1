package welrelia.com.oa.ui.Fragment.activity.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.LoginBean;
import welrelia.com.oa.bean.ResponseBean;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.activity.inventory.SelectorInventoryPhotoActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

/**
 * 个人资料：api/User/GetUser 取资料，换头像（api/UpLoad/ImageBatchUpload + api/User/UpdateUserLogo），看大头像，修改密码
 */
public class PersonalDataActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = "PersonalDataActivity";
    private static final int REQUEST_HEAD_PHOTO = 1;
    private ImageView ivHead;
    private TextView tvName, tvSex, tvJob, tvDept, tvMobile, tvAccount;
    private RetrofitService restService;

    @Override
    protected int initContentView() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initData() {
        MyApplication.add(this);
        setTitleText("个人资料");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivHead = (ImageView) findViewById(R.id.personal_iv_head);
        tvName = (TextView) findViewById(R.id.personal_tv_name);
        tvSex = (TextView) findViewById(R.id.personal_tv_sex);
        tvJob = (TextView) findViewById(R.id.personal_tv_job);
        tvDept = (TextView) findViewById(R.id.personal_tv_dept);
        tvMobile = (TextView) findViewById(R.id.personal_tv_mobile);
        tvAccount = (TextView) findViewById(R.id.personal_tv_account);
        ivHead.setOnClickListener(this);
        findViewById(R.id.personal_rl_head).setOnClickListener(this);
        findViewById(R.id.personal_rl_password).setOnClickListener(this);
        // Cached values are shown first so the screen is not blank while requestUser runs. The
        // mobile field has no cached value and stays empty until the response arrives.
        tvName.setText(MyApplication.getUserName());
        tvSex.setText(MyApplication.getSex());
        tvJob.setText(PreferenceUtils.getString(this, UserSP.JOB, ""));
        tvDept.setText(MyApplication.getDeptName());
        tvAccount.setText(MyApplication.getAccount());
        showHead();
        restService = new RetrofitService(Constant.getServerUrl());
        requestUser();
    }

    private void showHead() {
        String headerUrl = MyApplication.getHeaderUrl();
        // An empty URL shows the default avatar. Glide also falls back to it while loading and on
        // a load error.
        if (TextUtils.isEmpty(headerUrl)) {
            ivHead.setImageResource(R.drawable.avatar_event_list_icon_2x);
        } else {
            Glide.with(this).load(headerUrl).apply(new RequestOptions().circleCrop()
                    .placeholder(R.drawable.avatar_event_list_icon_2x)
                    .error(R.drawable.avatar_event_list_icon_2x)).into(ivHead);
        }
    }

    private void requestUser() {
        restService.getService().getUser(MyApplication.getCurrentUserId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber() {
                    @Override
                    public void onNext(String response) {
                        LoginBean bean;
                        try {
                            bean = MyApplication.getGson().fromJson(response, LoginBean.class);
                        } catch (Exception ex) {
                            LogUtils.e(TAG, ex.getMessage());
                            return;
                        }
                        // A parse failure, a non-200 code or missing data leaves the cached values
                        // on screen.
                        if (bean == null || bean.getCode() != 200 || bean.getReturnData() == null) {
                            return;
                        }
                        LoginBean.ReturnDataBean user = bean.getReturnData();
                        tvName.setText(user.getUserName());
                        tvSex.setText(user.getGender());
                        tvJob.setText(user.getJobName());
                        tvDept.setText(user.getDepartmentName());
                        // Falls back to the phone field when mobile is empty.
                        tvMobile.setText(TextUtils.isEmpty(user.getMobile()) ? user.getPhone() : user.getMobile());
                        tvAccount.setText(user.getAccount());
                        if (!TextUtils.isEmpty(user.getLogoUrl())) {
                            // A relative logo path is prefixed with the group URL. It is stored
                            // back so later showHead calls use the server value.
                            MyApplication.setHeaderUrl(user.getLogoUrl().startsWith("http") ? user.getLogoUrl() : Constant.getGroupUrl() + user.getLogoUrl());
                            showHead();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal_iv_head:
                startActivity(new Intent(this, HeaderUrlActivity.class).putExtra("headUrl", MyApplication.getHeaderUrl()));
                break;
            case R.id.personal_rl_head:
                Intent intent = new Intent(this, SelectorInventoryPhotoActivity.class);
                intent.putExtra("filesMap", new HashMap<String, String>());
                intent.putExtra("bwatermark", false);
                startActivityForResult(intent, REQUEST_HEAD_PHOTO);
                break;
            case R.id.personal_rl_password:
                startActivity(new Intent(this, ChangeActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's RESULT_TAKED counts, so cancelling leaves the avatar unchanged.
        if (requestCode == REQUEST_HEAD_PHOTO && resultCode == SelectorInventoryPhotoActivity.RESULT_TAKED && data != null) {
            Map<String, String> filesMap = (Map<String, String>) data.getSerializableExtra("filesMap");
            if (filesMap != null && filesMap.size() > 0) {
                // Keys are file paths and only one is uploaded. With several selections, which one
                // is taken depends on HashMap iteration order.
                uploadHead(filesMap.keySet().iterator().next());
            }
        }
    }

    /**
     * 上传头像图片，再把返回的路径设为用户头像
     */
    private void uploadHead(String path) {
        File file = new File(path);
        HashMap<String, RequestBody> map = new HashMap<>();
        // The key carries the file name into the part header. With Retrofit's part map, the key
        // file"; filename="a.jpg becomes name="file"; filename="a.jpg".
        map.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // The response body is taken as the stored image path as it is, with no parsing.
        restService.getService().uploadImage("logo", map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber() {
                    @Override
                    public void onNext(String logoPath) {
                        // The order matters: the upload must return a path before it can be saved
                        // to the user.
                        updateUserLogo(logoPath);
                    }
                });
    }

    private void updateUserLogo(final String logoPath) {
        restService.getService().updateUserLogo(MyApplication.getCurrentUserId(), logoPath)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber() {
                    @Override
                    public void onNext(String response) {
                        ResponseBean bean;
                        try {
                            bean = MyApplication.getGson().fromJson(response, ResponseBean.class);
                        } catch (Exception ex) {
                            ShowToast.show(PersonalDataActivity.this, "修改失败");
                            return;
                        }
                        if (bean.getCode() != 200) {
                            ShowToast.show(PersonalDataActivity.this, bean.getMessage());
                            return;
                        }
                        // 相对路径补全为完整地址
                        MyApplication.setHeaderUrl(logoPath.startsWith("http") ? logoPath : Constant.getGroupUrl() + logoPath);
                        showHead();
                        setResult(RESULT_OK);
                        ShowToast.show(PersonalDataActivity.this, "头像修改成功");
                    }
                });
    }

    //网络出错时统一提示
    private abstract class NetSubscriber extends Subscriber<String> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            ShowToast.show(PersonalDataActivity.this, "网络连接错误!请检查网络");
        }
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
