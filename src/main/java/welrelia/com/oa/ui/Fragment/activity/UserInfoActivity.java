/*
 * Shows one contact's details and offers ways to reach them. onCreate reads the contact as a JSON
 * string from the TransfParams.GSON intent extra and parses it into mUserInfo. It then fills the
 * avatar and the text fields from it. Every click action (dial, SMS, private chat and video call)
 * reads the same mUserInfo. The video-call entry is shown only when MyApplication.IsSupportAV()
 * returns true.
 */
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

    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_CompanyName)
    TextView tvCompanyName;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_deptname)
    TextView tvDeptname;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_callout)
    TextView tvCallout;
    @BindView(R.id.tv_sendsms)
    TextView tvSendsms;
    @BindView(R.id.tv_rongim)
    TextView tvRongim;
    @BindView(R.id.tv_MediaCall)
    TextView tvMediaCall;

    /**
     * Parsed once in onCreate and read by every click action afterwards.
     */
    TongXunLuUserInfoBean.DataBean mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String strinfo = intent.getStringExtra(TransfParams.GSON);
        mUserInfo = MyApplication.getGson().fromJson(strinfo, TongXunLuUserInfoBean.DataBean.class);


        // A relative avatar path gets the group URL as a prefix: for "a.png" Glide loads
        // Constant.getGroupUrl() + "a.png", while a value starting with "http" is used unchanged.
        String iconpath = mUserInfo.getUserLogo();
        if (!TextUtils.isEmpty(iconpath)) {
            if (!iconpath.startsWith("http")) {
                iconpath = Constant.getGroupUrl() + iconpath;
            }
            Glide.with(this).load(iconpath).into(ivHeader);
        } else {
            // compareTo returning 0 means the gender text exactly equals "女". Every other value,
            // including any other spelling, picks the male default avatar.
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

    @OnClick({R.id.rl_goback, 2131296957, R.id.tv_callout, R.id.tv_sendsms, R.id.tv_rongim, R.id.tv_MediaCall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_goback:
                finish();
                break;
            case R.id.tv_callout:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to start the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mUserInfo.getMobile());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.tv_sendsms:
                // An smsto: URI opens a messaging app addressed to the contact, and the sms_body
                // extra starts the message text empty.
                Intent intent_sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mUserInfo.getMobile()));
                intent_sms.putExtra("sms_body", "");
                startActivity(intent_sms);
                break;

            case R.id.tv_rongim:
                // The chat target id is the RongIM prefix joined to the user id (prefix "p" and id
                // 12 give "p12"). The video call builds the same id, so both reach the same
                // account. The null check skips the chat when no RongIM instance exists.
                if (RongIM.getInstance() != null)
                    RongIM.getInstance().startPrivateChat(this, ConstantRongIM.getPreId() + mUserInfo.getId(), mUserInfo.getName());
                break;
            case R.id.tv_MediaCall: //单人音视频通话
                String friendId = ConstantRongIM.getPreId() + mUserInfo.getId();
                // Starts a one-to-one call with the video media type.
                RongCallKit.startSingleCall(UserInfoActivity.this, friendId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
                break;

        }
    }

}
