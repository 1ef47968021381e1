package welrelia.com.oa.ui.Fragment.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import io.rong.callkit.RongCallKit;
import io.rong.imkit.RongIM;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.ConstantRongIM;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.ui.Fragment.activity.tongxunlu.TongXunLuUserInfoBean;

//用户详细信息
public class UserInfoActivity extends AppCompatActivity {

    @BindView(R.ViewIds.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.ViewIds.tv_CompanyName)
    TextView tvCompanyName;
    @BindView(R.ViewIds.iv_header)
    ImageView ivHeader;
    @BindView(R.ViewIds.tv_name)
    TextView tvName;
    @BindView(R.ViewIds.tv_deptname)
    TextView tvDeptname;
    @BindView(R.ViewIds.tv_job)
    TextView tvJob;
    @BindView(R.ViewIds.tv_mobile)
    TextView tvMobile;
    @BindView(R.ViewIds.tv_callout)
    TextView tvCallout;
    @BindView(R.ViewIds.tv_sendsms)
    TextView tvSendsms;
    @BindView(R.ViewIds.tv_rongim)
    TextView tvRongim;
    @BindView(R.ViewIds.tv_MediaCall)
    TextView tvMediaCall;

    TongXunLuUserInfoBean.DataBean mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String strinfo = intent.getStringExtra(TransfParams.GSON);
        mUserInfo = MyApplication.getGson().fromJson(strinfo, TongXunLuUserInfoBean.DataBean.class);


        String iconpath = mUserInfo.getUserLogo();
        if (!TextUtils.isEmpty(iconpath)) {
            if (!iconpath.startsWith("http")) {
                iconpath = Constant.getGroupUrl() + iconpath;
            }
            Glide.with(this).load(iconpath).into(ivHeader);
        } else {
            if (mUserInfo.getGender().compareTo("女") == 0) {
                ivHeader.setImageResource(R.drawable.touxiang_nv);
            } else {
                ivHeader.setImageResource(R.drawable.touxiang_nan);
            }
        }
        tvCompanyName.setText(mUserInfo.getCompanyName());
        tvName.setText(mUserInfo.getName());
        tvDeptname.setText(mUserInfo.getDepartName());
        tvJob.setText(mUserInfo.getJobName());
        tvMobile.setText(mUserInfo.getMobile());

        //判断是否支持音视频
        boolean bSupportAV = MyApplication.IsSupportAV();
        if (bSupportAV) {
            tvMediaCall.setVisibility(View.VISIBLE);
        } else {
            tvMediaCall.setVisibility(View.GONE);
        }

    }

    @OnClick({R.ViewIds.rl_goback, 2131296957, R.ViewIds.tv_callout, R.ViewIds.tv_sendsms, R.ViewIds.tv_rongim, R.ViewIds.tv_MediaCall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.ViewIds.rl_goback:
                finish();
                break;
            case R.ViewIds.tv_callout:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mUserInfo.getMobile());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.ViewIds.tv_sendsms:
                Intent intent_sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mUserInfo.getMobile()));
                intent_sms.putExtra("sms_body", "");
                startActivity(intent_sms);
                break;

            case R.ViewIds.tv_rongim:
                if (RongIM.getInstance() != null)
                    RongIM.getInstance().startPrivateChat(this, ConstantRongIM.getPreId() + mUserInfo.getId(), mUserInfo.getName());
                break;
            case R.ViewIds.tv_MediaCall: //单人音视频通话
                String friendId = ConstantRongIM.getPreId() + mUserInfo.getId();
                RongCallKit.startSingleCall(UserInfoActivity.this, friendId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
                break;

        }
    }

}
