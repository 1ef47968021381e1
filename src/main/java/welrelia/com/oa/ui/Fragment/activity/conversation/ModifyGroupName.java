/*
 * Lets the user rename a group chat, save it on the server and hand the result back to the screen
 * that opened it. onCreate binds the views, fills the edit box with the name passed in, and keeps
 * the group id and user ids for later. Saving hides the keyboard and sends the trimmed text
 * through the Retrofit service. On success it sets the result, updates the chat library's group
 * cache and finishes. The back button and the back key both finish with an empty name, so the
 * caller can tell that nothing was changed.
 */
package welrelia.com.oa.ui.Fragment.activity.conversation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.AllGroupBean;
import welrelia.com.oa.bean.BaseBean;
import welrelia.com.oa.bean.ResponseExBean;
import welrelia.com.oa.bean.RongIMGroupBean;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyGroupName extends AppCompatActivity {
    private static String TAG = ModifyGroupName.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_baocun)
    TextView tvBaocun;
    @BindView(R.id.modify_et)
    EditText modifyEt;
    /**
     * Read from the launching Intent in onCreate; groupid must hold a number because
     * modifyGroupName parses it with Integer.parseInt.
     */
    private String groupName;
    private String groupid;
    private String mUserIds;
    private RetrofitService restService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_group_name);
        // Binding must come before initData, which uses the bound views; before this call they are
        // still null.
        ButterKnife.bind(this);

        initData();

        // The extra keys "groupName", "groupid" and "UserIds" must match the ones the caller puts
        // in its Intent.
        groupName = getIntent().getStringExtra("groupName");
        groupid = getIntent().getStringExtra("groupid");
        mUserIds = getIntent().getStringExtra("UserIds");
        modifyEt.setText(groupName);
    }

    private void initData() {
        ivBack.setVisibility(View.VISIBLE);
        tvBaocun.setVisibility(View.VISIBLE);
        tvTitle.setText("群名称");
    }

    @OnClick({
            R.id.rl_back,
            R.id.rl_select
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Back sends result code 1 with an empty "groupname", so the caller keeps its old
                // title.
                Intent intent = new Intent();
                intent.setClass(this, SeeGroupInfoActivity.class);
                intent.putExtra("groupname", "");
                intent.putExtra("groupid", groupid);
                setResult(1, intent);
                finish();
                break;
            case R.id.rl_select:
                // The keyboard is hidden first, so it does not stay open over the screen while the
                // request runs.
                putAwayKetBord();
                String GroupName = modifyEt.getText().toString().trim();
                // Any text is sent as typed after trimming, even an empty string, because nothing
                // checks the length here.
                modifyGroupName(mUserIds, groupid, GroupName);
                break;
        }
    }

    /**
     * 修改群名称
     */
    private void modifyGroupName(String UserIds, final String GroupId, final String GroupName) {
        // Built lazily the first time and reused on later saves.
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }

        restService.getService()
                .joinGroup(UserIds, Integer.parseInt(GroupId), GroupName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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

                    }

                    @Override
                    public void onNext(String response) {
                        ResponseExBean bean;
                        // If the response cannot be parsed, an error toast is shown and the screen
                        // stays open.
                        try {
                            bean = MyApplication.getGson().fromJson(response, ResponseExBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(ModifyGroupName.this, "数据错误");
                            return;
                        }

                        // Only code 200 counts as success. Any other code shows a failure toast
                        // and leaves the screen open so the user can try again.
                        if (bean.getCode() != 200) {
                            ToastUtils.showLong(ModifyGroupName.this, "修改失败");
                            return;
                        }

                        Intent intent = new Intent();
                        intent.setClass(ModifyGroupName.this, SeeGroupInfoActivity.class);
                        intent.putExtra("groupname", GroupName);
                        intent.putExtra("groupid", GroupId);
                        setResult(1, intent);
                        // Every cached group whose id matches as a string is refreshed, so a
                        // duplicated entry gets refreshed twice. A group missing from the list is
                        // not refreshed at all.
                        for (RongIMGroupBean.DataBean grouplistBean : MyApplication.RongIMGroupList) {
                            // getGroupId() is joined with "" so it can be compared as text with
                            // the string GroupId.
                            if (GroupId.equals((grouplistBean.getGroupId()) + "")) {
                                String HeaderUrl = grouplistBean.getHeadUrl();
                                if (TextUtils.isEmpty(HeaderUrl)) {
                                    RongIM.getInstance().refreshGroupInfoCache(new Group(GroupId, GroupName, Uri.parse("")));
                                } else {
                                    if (!HeaderUrl.startsWith("http")) {
                                        HeaderUrl = Constant.getGroupUrl() + HeaderUrl;
                                    }
                                    RongIM.getInstance().refreshGroupInfoCache(new Group(GroupId, GroupName, Uri.parse(HeaderUrl)));
                                }
                            }
                        }
                        finish();
                    }
                });
    }

    /**
     * 修改群名称
     */
    private void modifygroup(String groupid, final String groupname) {
        // Values are concatenated into the path without encoding, so a name with "/" or spaces
        // changes the URL. The team value comes from a two-step lookup: the Max_organize
        // preference gives the key, and that key is read again.
        final String url = "http://oa.example/index.php?s=App/Message/joinGroup/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "")
                + "/groupId/" + groupid + "/groupName/" + groupname + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/"
                + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.d("加入群组的借楼地址", url);
        final String groupid1 = groupid;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.d("修改", e.toString());
            }

            @Override
            public void onResponse(String response) {
                BaseBean baseBean = MyApplication.getGson().fromJson(response, BaseBean.class);
                // Both status and result must be 1; any other response is ignored without a
                // message.
                if (baseBean.getStatus() == 1 && baseBean.getResult() == 1) {
                    ShowToast.show(ModifyGroupName.this, "修改成功");
                    Intent intent = new Intent();
                    intent.setClass(ModifyGroupName.this, SeeGroupInfoActivity.class);
                    intent.putExtra("groupname", groupname);
                    intent.putExtra("groupid", groupid1);
                    setResult(1, intent);
                    for (AllGroupBean.GrouplistBean grouplistBean : MyApplication.grouplist) {
                        if (groupid1.equals(grouplistBean.getGroupid())) {
                            if (TextUtils.isEmpty(grouplistBean.getHead_url())) {
                                // The cache takes the edit box's current text, not the groupname
                                // argument.
                                RongIM.getInstance().refreshGroupInfoCache(new Group(groupid1, modifyEt.getText().toString().trim(), Uri.parse("")));
                            } else {
                                RongIM.getInstance().refreshGroupInfoCache(new Group(groupid1, modifyEt.getText().toString().trim(), Uri.parse(grouplistBean.getHead_url())));
                            }
                        }
                    }
                    finish();
                }
            }
        });

    }

    /**
     * The hardware back key produces the same empty-name result as the back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.setClass(this, SeeGroupInfoActivity.class);
            intent.putExtra("groupname", "");
            intent.putExtra("groupid", groupid);
            setResult(1, intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 关闭软键盘
     */
    private void putAwayKetBord() {

        // getSystemService can return null, so the check below avoids a crash.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {

            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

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
