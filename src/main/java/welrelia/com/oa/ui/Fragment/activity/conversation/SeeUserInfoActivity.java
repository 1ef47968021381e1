package welrelia.com.oa.ui.Fragment.activity.conversation;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.ConstantRongIM;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.CompanyBean;
import welrelia.com.oa.ui.Fragment.activity.UserInfoActivity;
import welrelia.com.oa.ui.Fragment.activity.base.BaseExActivity;
import welrelia.com.oa.ui.Fragment.activity.organize.OrganizeActivity;
import welrelia.com.oa.ui.Fragment.activity.tongxunlu.TongXunLuUserInfoBean;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.StatusBarUtil;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 单聊的聊天信息：查看对方资料、拉人建群、清空聊天记录、消息免打扰
 */
public class SeeUserInfoActivity extends BaseExActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_submit)
    TextView tvSelect;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.rl_addc_user)
    RelativeLayout rlAddcUser;
    @BindView(R.id.rl_addo_user)
    RelativeLayout rlAddoUser;
    @BindView(R.id.rl_seeinfo)
    RelativeLayout rlSeeinfo;
    @BindView(R.id.clean_msg)
    RelativeLayout cleanMsg;
    @BindView(R.id.cbox_no_disturb)
    CheckBox cboxNoDisturb;
    @BindView(R.id.see_group)
    LinearLayout seeGroup;

    private static final int REQUEST_PARTNER = 10;
    private String userId = "";//融云会话对象：前缀+用户id
    private String userName = "";
    private RetrofitService restService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_group_info;
    }

    @Override
    protected void initData() {
        super.initData();
        StatusBarUtil.setTransparentForWindow(this, mToolbar);
        MyApplication.add(this);
        mainTitle.setText("聊天信息");
        tvSelect.setVisibility(View.GONE);
        //群名称、群成员只属于群聊
        seeGroup.setVisibility(View.GONE);
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        tvMsg.setText(userName);
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, userId,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        cboxNoDisturb.setChecked(conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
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

    @OnClick({R.id.rl_back, R.id.rl_addc_user, R.id.rl_addo_user, R.id.clean_msg, R.id.cbox_no_disturb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_addc_user://对方资料
                TongXunLuUserInfoBean.DataBean UserInfo = MyApplication.getUserInfo(getUid());
                if (UserInfo == null) {
                    ToastUtils.showLong(this, "暂无该用户资料");
                    return;
                }
                Intent intent1 = new Intent(this, UserInfoActivity.class);
                intent1.putExtra(TransfParams.GSON, MyApplication.getGson().toJson(UserInfo));
                startActivity(intent1);
                break;
            case R.id.rl_addo_user://拉人建群
                MyApplication.mSelectedOrgUserList.clear();
                Intent intent = new Intent(this, OrganizeActivity.class);
                intent.putExtra(TransfParams.SHOWSELECT, true);
                intent.putExtra(TransfParams.SHOWCHECKBOX, true);
                intent.putExtra(TransfParams.SHOWSUBCOMPANY, MyApplication.isAllowMailList() == 1);
                startActivityForResult(intent, REQUEST_PARTNER);
                break;
            case R.id.clean_msg:
                clearMsg();
                break;
            case R.id.cbox_no_disturb:
                startDisturb();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PARTNER || resultCode != OrganizeActivity.RESULT_SELECTED) {
            return;
        }
        int MyId = Integer.parseInt(MyApplication.getUserIdString());
        int Uid = getUid();
        String UserIDs = MyId + "," + Uid;
        String UserNames = MyApplication.getUserName() + "," + userName;
        for (CompanyBean.DataBean item : MyApplication.mSelectedOrgUserList) {
            if (item.getBasicData() != MyId && item.getBasicData() != Uid) {
                UserIDs += "," + item.getBasicData();
                UserNames += "," + item.getTitle();
            }
        }
        if (UserIDs.equals(MyId + "," + Uid)) {
            ToastUtils.showLong(this, "请选择群聊人员");
            return;
        }
        int GroupId = (int) (System.currentTimeMillis() / 1000);
        MyApplication.setRongIMGroupId(String.valueOf(GroupId));
        postCreateGroup(UserIDs, GroupId, UserNames);
    }

    /**
     * description：对方的用户id（会话对象去掉前缀）
     */
    private int getUid() {
        String Uid = userId;
        String PreId = ConstantRongIM.getPreId();
        if (!TextUtils.isEmpty(PreId) && Uid.startsWith(PreId)) {
            Uid = Uid.substring(PreId.length());
        }
        try {
            return Integer.parseInt(Uid);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * description：建群，同步后打开群聊
     */
    private void postCreateGroup(String UserIds, final int GroupId, final String GroupName) {
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        restService.getService().groupCreate(UserIds, GroupId, GroupName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(SeeUserInfoActivity.this, "网络连接错误!请检查网络");
                    }

                    @Override
                    public void onNext(String s) {
                        groupSync(GroupId, GroupName);
                    }
                });
    }

    private void groupSync(final int GroupId, final String GroupName) {
        restService.getService().groupSync(Integer.parseInt(MyApplication.getUserIdString()), GroupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(SeeUserInfoActivity.this, "网络连接错误!请检查网络");
                    }

                    @Override
                    public void onNext(String s) {
                        RongIM.getInstance().startGroupChat(SeeUserInfoActivity.this, GroupId + "", GroupName);
                        finish();
                    }
                });
    }

    /**
     * description：清空聊天记录
     */
    private void clearMsg() {
        RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, userId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                ShowToast.show(getApplicationContext(), "清空聊天消息成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ShowToast.show(getApplicationContext(), "清空聊天消息失败");
            }
        });
    }

    /**
     * description：消息免打扰
     */
    private void startDisturb() {
        final boolean checked = cboxNoDisturb.isChecked();
        Conversation.ConversationNotificationStatus status = checked ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                : Conversation.ConversationNotificationStatus.NOTIFY;
        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, userId, status,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        ShowToast.show(getApplicationContext(), checked ? "开启消息免打扰成功" : "关闭消息免打扰成功");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ShowToast.show(getApplicationContext(), checked ? "开启消息免打扰失败" : "关闭消息免打扰失败");
                        cboxNoDisturb.setChecked(!checked);
                    }
                });
    }
}
