/*
 * Screen for one group chat's settings: it shows the group name, toggles do-not-disturb through
 * RongIM, clears the chat history, opens the rename and member screens, adds members and leaves
 * the group. On start it clears MyApplication.mSelectedOrgUserList and refills it asynchronously
 * from the server's member list. The add-member result and the rename launch then read that shared
 * list to build a comma-separated id string. Server calls go through a RetrofitService created on
 * first use and kept in restService, or through direct OkHttpUtils URLs. Leaving by the back row
 * or the back key hands the current group name back to the caller under RESULT_PARTNER.
 */
package welrelia.com.oa.ui.Fragment.activity.conversation;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.BaseBean;
import welrelia.com.oa.bean.CompanyBean;
import welrelia.com.oa.bean.GroupMemberBean;
import welrelia.com.oa.bean.OpenNtiBean;
import welrelia.com.oa.bean.ResponseExBean;
import welrelia.com.oa.bean.conversation.ShowUserInfoBean;
import welrelia.com.oa.ui.Fragment.activity.base.BaseExActivity;
import welrelia.com.oa.ui.Fragment.activity.organize.OrganizeActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.StatusBarUtil;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeeGroupInfoActivity extends BaseExActivity {
    private static String TAG = "SeeGroupInfoActivity";
    @BindView(R.id.see_group)
    LinearLayout seeGroup;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.clean_msg)
    RelativeLayout cleanMsg;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.rl_seeinfo)
    RelativeLayout rlSeeinfo;
    /**
     * Read from the launching Intent in initData; groupId must hold a decimal integer, because
     * several calls pass it through Integer.parseInt.
     */
    private String groupId = "";
    /**
     * Starts as the name passed in and is replaced by the name returned from the rename screen
     * (request code 1).
     */
    private String groupName = "";
    /**
     * Created on first use by whichever network method runs first, then reused by the rest; all of
     * them build it from Constant.getServerUrl().
     */
    private RetrofitService restService;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_submit)
    TextView tvSelect;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rl_addo_user)
    RelativeLayout rlAddoUser;
    @BindView(R.id.cbox_no_disturb)
    CheckBox noDisturb;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.rl_addc_user)
    RelativeLayout rlAddcUser;

    /**
     * Request code for the organization picker; the rename screen uses the literal request code 1
     * instead.
     */
    private static final int REQUEST_PARTNER = 10;

    /**
     * Result code sent back with a "groupname" extra when the user leaves through the back row or
     * the hardware back key.
     */
    public static final int RESULT_PARTNER = 100;//回到会话页面；

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_group_info;
    }

    @Override
    protected void initData() {
        super.initData();
        // Lays the status bar over the toolbar so the screen can draw behind it.
        StatusBarUtil.setTransparentForWindow(this,mToolbar);
        MyApplication.add(this);
        // Views must be bound before any of the setText and setVisibility calls below, or those
        // fields would still be null.
        ButterKnife.bind(this);
        // Emptied here so the shared list ends up holding only this group's members, as loaded by
        // requestGroupMember; the rename and add-member paths read it later.
        MyApplication.mSelectedOrgUserList.clear();
        mainTitle.setText("群组信息");
        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");
        tvGroupName.setText(groupName);
        // The shared layout's submit button is hidden here, and the leave-group button is shown.
        tvSelect.setVisibility(View.GONE);
        btnDelete.setVisibility(View.VISIBLE);
        //群成员；
        requestGroupMember(Integer.parseInt(groupId));
        // Asks RongIM for the stored notification setting of this group; the box is checked only
        // for DO_NOT_DISTURB, and on error it keeps its layout default.
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        boolean checked = conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
                        noDisturb.setChecked(checked);
                        // The checkbox is drawn as a switch image, so its background must be
                        // swapped to match the checked state.
                        noDisturb.setBackgroundResource(checked ? R.drawable.open_icon : R.drawable.close);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        MyApplication.add(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session tracking; the onPause and onResume calls are paired so page time is
        // counted only while this screen is in front.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @OnClick({R.id.clean_msg,R.id.rl_seeinfo, R.id.rl_addo_user,R.id.rl_xiugai_group_name, R.id.btn_delete, R.id.rl_back, R.id.rl_addc_user, R.id.cbox_no_disturb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clean_msg://清空聊天记录；
                clearMsg();
                break;
            case R.id.rl_seeinfo:
                // The member screen is given only the group id and loads its own data from that.
                Intent intent2 = new Intent(SeeGroupInfoActivity.this, ShowUserInfoActivity.class);
                intent2.putExtra("groupId", groupId);
                startActivity(intent2);
                break;
            case R.id.rl_xiugai_group_name:
                Intent intent3 = new Intent(this, ModifyGroupName.class);
                intent3.putExtra("groupName", groupName);
                intent3.putExtra("groupid", groupId);
                // Joins getBasicData of each list entry with commas, with no comma before the
                // first: entries 5, 8 and 12 give "5,8,12". An empty list gives "".
                String UserIds = "";
                for (CompanyBean.DataBean item : MyApplication.mSelectedOrgUserList) {
                    if (TextUtils.isEmpty(UserIds)) {
                        UserIds = UserIds + item.getBasicData();
                    } else {
                        UserIds = UserIds + "," + item.getBasicData();
                    }
                }
                intent3.putExtra("UserIds", UserIds);
                // Request code 1 is matched in onActivityResult, where the returned name replaces
                // the label.
                startActivityForResult(intent3, 1);
                break;
            case R.id.rl_addo_user:
                Intent intent = new Intent(SeeGroupInfoActivity.this, OrganizeActivity.class);
                // The picker opens in selection mode with checkboxes; sub-companies appear only
                // when isAllowMailList() returns 1.
                intent.putExtra(TransfParams.SHOWSELECT, true);
                intent.putExtra(TransfParams.SHOWCHECKBOX, true);
                intent.putExtra(TransfParams.SHOWSUBCOMPANY, MyApplication.isAllowMailList() == 1);
                startActivityForResult(intent, REQUEST_PARTNER);
                break;
            case R.id.btn_delete:
                //退出群聊；
                exitGroup("" + MyApplication.getUserId_2(), Integer.parseInt(groupId));
                MyApplication.finishActivity();
                SeeGroupInfoActivity.this.finish();
                break;
            case R.id.rl_back:
                // Same hand-back as the back key in onKeyDown: the trimmed label text goes to the
                // caller under RESULT_PARTNER.
                Intent intent1 = new Intent(SeeGroupInfoActivity.this, HuiHuaActivity.class);
                intent1.putExtra("groupname", tvGroupName.getText().toString().trim());
                setResult(RESULT_PARTNER, intent1);
                finish();
                break;
            case R.id.cbox_no_disturb:
                // A CheckBox flips its checked state before the click listener runs, so
                // startDisturb sees the new state the user just chose.
                startDisturb();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PARTNER://回调；
                // Any other result from the picker, such as a plain back press, leaves the group
                // unchanged.
                if (resultCode != OrganizeActivity.RESULT_SELECTED) {
                    return;
                }
                // Built from the shared list as the picker left it; that list started out holding
                // the current members, each marked selected, from requestGroupMember. So current
                // members are sent along with any new ones, e.g. "5,8,12,20".
                String UserIds = "";
                for (CompanyBean.DataBean item : MyApplication.mSelectedOrgUserList) {
                    if (TextUtils.isEmpty(UserIds)) {
                        UserIds = UserIds + item.getBasicData();
                    } else {
                        UserIds = UserIds + "," + item.getBasicData();
                    }
                }
                // No request is made when the list yields no ids.
                if (TextUtils.isEmpty(UserIds)) {
                    return;
                }
                //加入群聊；
                JoinGroup(UserIds, Integer.parseInt(groupId), groupName);
                break;
            // Result of the rename screen launched with request code 1; its "groupname" extra
            // replaces both the stored field and the label.
            case 1:
                groupName = data.getStringExtra("groupname");
                tvGroupName.setText(groupName);
                break;
            default:
                break;
        }
    }

    /**
     * description：加人
     */
    private void JoinGroup(String UserIds, int GroupId, String GroupName) {
        // The first network method called creates the shared RetrofitService; later calls reuse
        // it.
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        // The call runs on the io scheduler and its callbacks on the main thread, so onNext and
        // onError can show toasts and touch views directly.
        restService.getService().joinGroup(UserIds, GroupId, GroupName).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ShowToast.show(SeeGroupInfoActivity.this, "网络连接错误!请检查网络");
            }

            @Override
            public void onNext(String s) {
                ResponseExBean bean;
                try {
                    // Any exception while parsing the body shows a data-error toast and stops
                    // before the code check.
                    bean = MyApplication.getGson().fromJson(s, ResponseExBean.class);
                } catch (Exception e) {
                    ToastUtils.showLong(SeeGroupInfoActivity.this, "数据错误");
                    return;
                }

                // Only code 200 counts as success; any other code shows the join-failed toast and
                // leaves this screen open.
                if (bean.getCode() != 200) {
                    ToastUtils.showLong(SeeGroupInfoActivity.this, "加入失败");
                    return;
                }
                ToastUtils.showLong(SeeGroupInfoActivity.this, "加入群聊成功");

                // After a successful join, the group conversation is opened with the current name
                // and this settings screen is closed.
                RongIM.getInstance().startConversation(SeeGroupInfoActivity.this, Conversation.ConversationType.GROUP, groupId, groupName);
                SeeGroupInfoActivity.this.finish();
            }
        });
    }

    /**
     * description：退出
     */
    private void exitGroup(String UserId, int GroupId) {
        // The RetrofitService is created on first use, as in JoinGroup.
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        // The user id is sent as a string; the group id is the parsed integer from the btn_delete
        // case.
        restService.getService().quitGroup(UserId, GroupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ShowToast.show(SeeGroupInfoActivity.this, "网络连接错误!请检查网络");
                    }

                    @Override
                    public void onNext(String s) {
                        ResponseExBean bean;
                        try {
                            bean = MyApplication.getGson().fromJson(s, ResponseExBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(SeeGroupInfoActivity.this, "数据错误");
                            return;
                        }

                        // With a non-200 code the failure toast is shown and the screen closes,
                        // with no local change to the conversation.
                        if (bean.getCode() != 200) {
                            ToastUtils.showLong(SeeGroupInfoActivity.this, "退出群聊失败");
                            SeeGroupInfoActivity.this.finish();
                            return;
                        }
                        // The sync is fired and forgotten; then RongIM removes the local
                        // conversation, and both of its callbacks show a toast and call finish.
                        groupSync();
                        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                ShowToast.show(SeeGroupInfoActivity.this, "退出群组成功");
                                SeeGroupInfoActivity.this.finish();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                ShowToast.show(SeeGroupInfoActivity.this, "退出群组失败");
                                SeeGroupInfoActivity.this.finish();
                            }
                        });
                        // The screen is finished right away, without waiting for the
                        // removeConversation callback above.
                        SeeGroupInfoActivity.this.finish();
                    }
                });
    }

    /**
     * description：退出群聊
     */
    private void delResquse() {
        // The request is a GET whose parameters are path segments. The team segment is a nested
        // lookup: the value stored under UserSP.Max_organize is used as the preference key for the
        // team value. access_token is getMD5 of getTimeMillis().
        String url = "http://oa-server.example/index.php?s=App/Message/quitGroup/uid/" + PreferenceUtils.getString(SeeGroupInfoActivity.this,
                UserSP.USERID, "") + "/groupid/" + groupId + "/team/" + PreferenceUtils.getString(SeeGroupInfoActivity.this, PreferenceUtils.getString(SeeGroupInfoActivity.this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.d("退出群组的url", url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.d("delResquse--errpr", e);
            }

            @Override
            public void onResponse(String response) {
                BaseBean baseBean = MyApplication.getGson().fromJson(response, BaseBean.class);
                // The quit counts only when both status and result equal 1; in every other case
                // nothing happens and no toast is shown.
                if (baseBean.getStatus() == 1 && baseBean.getResult() == 1) {
                    groupSync();
                    RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            ShowToast.show(SeeGroupInfoActivity.this, "退出群组成功");
                            SeeGroupInfoActivity.this.finish();
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            ShowToast.show(SeeGroupInfoActivity.this, "退出群组失败");
                            SeeGroupInfoActivity.this.finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * description：清空聊天记录
     */
    private void clearMsg() {
        // Removes this group conversation's messages through RongIM; application context is used
        // for the toasts, so they do not depend on this activity still being open.
        RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                LogUtils.d("clean_msg_onSuccess", aBoolean);
                ShowToast.show(getApplicationContext(), "清空聊天消息成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtils.d("clean_msg_errorCode", errorCode);
                ShowToast.show(getApplicationContext(), "清空聊天消息失败");
            }
        });
    }

    private void startDisturb() {
        boolean checked = noDisturb.isChecked();
        // The switch image is set before the RongIM call and put back to the close image only if
        // setting DO_NOT_DISTURB fails.
        if (checked) {//选中，切没有开启消息免打扰；
            noDisturb.setBackgroundResource(R.drawable.open_icon);
            RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId, Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                @Override
                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                    ShowToast.show(getApplicationContext(), "开启消息免打扰成功");
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtils.e("开启失败", errorCode.toString());
                    ShowToast.show(getApplicationContext(), "开启消息免打扰失败");
                    noDisturb.setBackgroundResource(R.drawable.close);
                }
            });
        } else if (!checked) {
            // Turning the switch off sets NOTIFY; on error the image reverts to open. The checked
            // state itself is not reverted in either error path.
            noDisturb.setBackgroundResource(R.drawable.close);
            RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId, Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                @Override
                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                    ShowToast.show(getApplicationContext(), "关闭消息免打扰成功");
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    ShowToast.show(getApplicationContext(), "关闭消息免打扰失败");
                    noDisturb.setBackgroundResource(R.drawable.open_icon);
                }
            });
        }
    }

    /**
     * description：同步群组，结果不处理
     */
    private void groupSync() {
        // The call is fire-and-forget: every callback is empty. getUserId_2 and groupId must both
        // parse as integers, or parseInt throws before the request is sent.
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        restService.getService().groupSync(Integer.parseInt(MyApplication.getUserId_2()), Integer.parseInt(groupId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String s) {
            }
        });
    }


    /**
     * This int parameter shadows the String field of the same name; initData passes in the parsed
     * field.
     */
    private void requestGroupMember(int groupId) {

        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }

        // The call runs on the io scheduler with callbacks on the main thread, so onNext can add
        // to the shared list and show toasts.
        restService.getService().groupUser(groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ShowToast.show(SeeGroupInfoActivity.this, "网络连接错误!请检查网络");
            }

            @Override
            public void onNext(String s) {
                GroupMemberBean bean;
                try {
                    bean = MyApplication.getGson().fromJson(s, GroupMemberBean.class);
                } catch (Exception e) {
                    ToastUtils.showLong(SeeGroupInfoActivity.this, "数据错误");
                    return;
                }

                // The list is filled only when getCount() is above zero; otherwise it stays as
                // initData left it, empty.
                if (bean.getCount() > 0) {
                    for (GroupMemberBean.DataBean data : bean.getData()) {
                        // Each member becomes a CompanyBean.DataBean marked selected, so the
                        // organization picker shows it as already chosen. Member id 42 gets basic
                        // data from getId() and an id of "U42".
                        CompanyBean.DataBean user = new CompanyBean.DataBean();
                        user.setBasicData(data.getId());
                        user.setJobName(data.getJobName());
                        user.setSelected(true);
                        user.setTitle(data.getName());
                        user.setUserLogo(data.getUserLogo());
                        user.setId("U" + data.getId());
                        user.setGender(1);//普通用户
                        // This shared list is later read by the rename and add-member paths to
                        // build the id string.
                        MyApplication.mSelectedOrgUserList.add(user);
                    }
                }
            }
        });
    }

    private void requestNetWork(String groupid) {
        // The URL is built the same way as in delResquse: uid, group id, a team value found by the
        // nested Max_organize lookup, a timestamp and its MD5 as access_token.
        String url = "http://oa-server.example/index.php?s=App/Message/queryGroupUser/uid/" + PreferenceUtils.getString(SeeGroupInfoActivity.this, UserSP.USERID) + "/groupid/" + groupid + "/team/" +
                PreferenceUtils.getString(SeeGroupInfoActivity.this, PreferenceUtils.getString(SeeGroupInfoActivity.this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i("查看群组id", url + "---");
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.d("wllRequest", e);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("wllRequest", response);
                Gson gson = new Gson();
                ShowUserInfoBean showUserInfoBean = gson.fromJson(response, ShowUserInfoBean.class);
                // The response is accepted only when status and result both equal 1.
                if (showUserInfoBean.getStatus() == 1 && showUserInfoBean.getResult() == 1) {
                    showUserInfoBean.getGroupuser();
                }
            }
        });
    }

    /**
     * description：开启面到绕；
     */
    private void openNotifitction(String is_receive) {
        // The settings URL carries uid, team, timestamp and token. The POST body sends type "1",
        // this group's id as object_id and the given is_receive value.
        String url = "http://oa-server.example/index.php?s=App/Message/addRemind/uid/" + PreferenceUtils.getString(SeeGroupInfoActivity.this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(SeeGroupInfoActivity.this, PreferenceUtils.getString(SeeGroupInfoActivity.this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        OkHttpUtils.post().url(url).addParams("type", "1").addParams("object_id", groupId).addParams("is_receive", is_receive).build().execute(new StringCallback() {

            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                // The response is only logged; the switch is not changed here.
                LogUtils.e("开启面到绕", "免打扰----");
            }
        });
    }

    private void getNotifitction() {
        // The POST carries only uid in the URL and type "1" plus object_id in the body, with no
        // timestamp or token segments.
        OkHttpUtils.post().url("http://oa-server.example/index.php?s=App/Message/getRemind/uid/" + PreferenceUtils.getString(SeeGroupInfoActivity.this, UserSP.USERID, "")).addParams("type", "1").addParams("object_id", groupId).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                OpenNtiBean openNtiBean = MyApplication.getGson().fromJson(response, OpenNtiBean.class);
                // Acts only when status is 1: is_receive "1" checks the switch with the open
                // image, and "2" unchecks it with the close image. Any other value leaves the
                // switch as it is.
                if (openNtiBean.getStatus() == 1) {
                    String is_receive = openNtiBean.getIs_receive();
                    if ("1".equals(is_receive)) {
                        noDisturb.setChecked(true);
                        noDisturb.setBackgroundResource(R.drawable.open_icon);
                    } else if("2".equals(is_receive)){
                        noDisturb.setChecked(false);
                        noDisturb.setBackgroundResource(R.drawable.close);
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key returns the group name the same way as the rl_back row, then
        // finishes the screen; every other key goes to the default handling.
        if (keyCode == event.KEYCODE_BACK) {
            Intent intent = new Intent(SeeGroupInfoActivity.this, HuiHuaActivity.class);
            intent.putExtra("groupname", tvGroupName.getText().toString().trim());
            setResult(RESULT_PARTNER, intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
