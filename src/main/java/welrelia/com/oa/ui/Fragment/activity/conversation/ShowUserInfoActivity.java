/*
 * Shows the members of one group chat. It reads the group id from the launching intent and asks
 * the server for the member list through an RxJava call on the IO scheduler, with the results
 * handled on the main thread. A successful response updates the title count, refills the shared
 * member list and installs a new QuickAdapter. That adapter loads each avatar and opens the
 * profile screen for a member found in the app-wide user cache. A second HTTP routine fills the
 * list from a differently shaped response using ShowUserInfoAdapter.
 */
package welrelia.com.oa.ui.Fragment.activity.conversation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.GroupMemberBean;
import welrelia.com.oa.bean.conversation.ShowUserInfoBean;
import welrelia.com.oa.ui.Fragment.activity.UserInfoActivity;
import welrelia.com.oa.ui.Fragment.activity.tongxunlu.TongXunLuUserInfoBean;
import welrelia.com.oa.ui.Fragment.adapter.QuickAdapter;
import welrelia.com.oa.ui.Fragment.adapter.conversation.ShowUserInfoAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功 能：群聊详情
 */
public class ShowUserInfoActivity extends Activity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rv_show_user_info)
    RecyclerView rvShowUserInfo;
    private List<ShowUserInfoBean.GroupuserBean> groupuserBeanList;
    private String groupId;
    private RetrofitService restService;
    private QuickAdapter<GroupMemberBean.DataBean> mAdapter;
    /**
     * The backing list passed to the adapter. Each response clears and refills this same object
     * instead of replacing it.
     */
    private List<GroupMemberBean.DataBean> mGroupMemberList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_user_info);
        ButterKnife.bind(this);

        ivBack.setVisibility(View.VISIBLE);
        // The "groupId" extra must be a decimal integer string, because it is passed through
        // Integer.parseInt before the request; otherwise onCreate throws NumberFormatException.
        groupId = getIntent().getStringExtra("groupId");
        tvSelect.setVisibility(View.GONE);
        // The title shows zero members until a response arrives.
        tvTitle.setText("群组成员" + "(" + 0 + "人)");

        //请求网络
        requestGroupMember(Integer.parseInt(groupId));
        MyApplication.add(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session tracking: each onPause call is paired with the onResume call below.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    private void requestGroupMember(int groupId) {
        // The RetrofitService is created on first use and then reused.
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        // The request runs on the IO scheduler, and its callbacks are observed on the main thread
        // so they can update views directly.
        restService.getService().groupUser(groupId)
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
                        // On a network failure only a toast is shown; the title and list keep
                        // their previous state.
                        ShowToast.show(ShowUserInfoActivity.this,"网络连接错误!请检查网络");
                    }

                    @Override
                    public void onNext(String s) {
                        GroupMemberBean bean;
                        try {
                            // If parsing fails, a toast is shown and the method returns, leaving
                            // the list and title unchanged.
                            bean = MyApplication.getGson().fromJson(s,GroupMemberBean.class);
                        }catch (Exception e){
                            ToastUtils.showLong(ShowUserInfoActivity.this,"数据错误");
                            return;
                        }

                        // A count of zero resets the title and returns before any adapter is
                        // installed, so the list keeps whatever it showed before.
                        if (bean.getCount() == 0) {
                            tvTitle.setText("群组成员" + "(" + 0 + "人)");
                            return;
                        }
                        // The title uses the server's count field, not the size of the data list.
                        // For example, a count of 5 shows "群组成员(5人)".
                        tvTitle.setText("群组成员" + "(" + bean.getCount() + "人)");
                        // Clearing and then adding keeps mGroupMemberList as the same instance
                        // that the adapter will hold.
                        mGroupMemberList.clear();
                        mGroupMemberList.addAll(bean.getData());
                        //更新UI
                        LinearLayoutManager layoutManager = new LinearLayoutManager(ShowUserInfoActivity.this);
                        rvShowUserInfo.setLayoutManager(layoutManager);
                        // A vertical divider drawn with the item_divider drawable.
                        DividerItemDecoration itemDecoration = new DividerItemDecoration(ShowUserInfoActivity.this,DividerItemDecoration.VERTICAL);
                        itemDecoration.setDrawable(ContextCompat.getDrawable(ShowUserInfoActivity.this,R.drawable.item_divider));
                        rvShowUserInfo.addItemDecoration(itemDecoration);

                        // A new adapter is built on each successful response and bound to the
                        // refilled member list.
                        mAdapter = new QuickAdapter<GroupMemberBean.DataBean>(mGroupMemberList) {
                            @Override
                            public int getLayoutId(int viewType) {
                                return R.layout.user_info_item;
                            }

                            @Override
                            public void convert(VH holder, final GroupMemberBean.DataBean data, int position) {
                                ImageView ivTouxiang = (ImageView) holder.getView(R.id.iv_touxiang);
                                String HeaderUrl = data.getUserLogo();
                                // With no logo, the default avatar is set as the view's background
                                // rather than loaded through Glide.
                                if (TextUtils.isEmpty(HeaderUrl)) {
                                    ivTouxiang.setBackgroundResource(R.drawable.touxiang_nan);
                                }else {
                                    // A relative path is prefixed with the group URL. For example,
                                    // "upload/a.jpg" becomes getGroupUrl() + "upload/a.jpg", while
                                    // anything starting with "http", including https, is used as
                                    // given.
                                    if (!HeaderUrl.startsWith("http")) {
                                        HeaderUrl = Constant.getGroupUrl() + HeaderUrl;
                                    }
                                    Glide.with(ShowUserInfoActivity.this).load(HeaderUrl).into(ivTouxiang);
                                }
                                holder.setText(R.id.tv_user_name,data.getName());
                                holder.setText(R.id.tv_user_position,data.getJobName());
                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The member is looked up in the app-wide user cache by
                                        // id. If no entry exists the click does nothing; otherwise
                                        // the entry is sent to UserInfoActivity as JSON under
                                        // TransfParams.GSON.
                                        TongXunLuUserInfoBean.DataBean UserInfo = MyApplication.getUserInfo(data.getId());
                                        if (UserInfo != null) {
                                            Intent intent = new Intent(ShowUserInfoActivity.this, UserInfoActivity.class);
                                            intent.putExtra(TransfParams.GSON,MyApplication.getGson().toJson(UserInfo));
                                            startActivity(intent);
                                        }
                                    }
                                });
                            }
                        };
                        rvShowUserInfo.setAdapter(mAdapter);
                    }
                });
    }

    /**
     * 请求网络，得到群组用户信息
     */
    private void requestNetWork() {
        // The team segment uses a nested preference read: the value stored under Max_organize is
        // itself used as the key for a second lookup. The access token is an MD5 of the timestamp.
        String url = "http://oa-server.example/index.php?s=App/Message/queryGroupUser/uid/" + PreferenceUtils.getString(this, UserSP.USERID) + "/groupid/" + groupId + "/team/" + PreferenceUtils.getString(this,PreferenceUtils.getString(this,UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i("乍看",url + "---");
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Failures are only logged; the screen is not changed.
                LogUtils.d("wllRequest", e);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("wllRequest", response);
                Gson gson = new Gson();
                ShowUserInfoBean showUserInfoBean = gson.fromJson(response, ShowUserInfoBean.class);

                // The list is shown only when both status and result equal 1; any other response
                // is dropped without feedback.
                if (showUserInfoBean.getStatus() == 1 && showUserInfoBean.getResult() == 1) {
                    groupuserBeanList = showUserInfoBean.getGroupuser();
                    // A missing group user list sets the title to zero, but the adapter below is
                    // still created with that list.
                    if (groupuserBeanList == null) {
                        tvTitle.setText("群组成员" + "(" + 0 + "人)");
                    } else {
                        tvTitle.setText("群组成员" + "(" + groupuserBeanList.size() + "人)");
                    }
                    rvShowUserInfo.setLayoutManager(new LinearLayoutManager(ShowUserInfoActivity.this));
                    ShowUserInfoAdapter showUserInfoAdapter = new ShowUserInfoAdapter(ShowUserInfoActivity.this, groupuserBeanList);
                    rvShowUserInfo.setAdapter(showUserInfoAdapter);
                    showUserInfoAdapter.notifyDataSetChanged();
                }

            }
        });
    }
    /**
     * The binding class wires this handler to the rl_back view.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
