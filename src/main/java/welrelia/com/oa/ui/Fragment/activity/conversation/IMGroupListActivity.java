/*
 * Shows the current user's chat groups in a pull-to-refresh list and creates new groups. Each
 * resume starts a refresh whose delayed callback fetches the group list from the server. The
 * result is copied into the application-wide MyApplication.RongIMGroupList, the adapter is rebuilt
 * from that copy, and a RongIM group info provider is registered on the fetched list. Creating a
 * group runs a chain: members are picked in OrganizeActivity, then come a create call, a sync
 * call, a second list fetch and a final sync that opens the group chat and closes this screen. One
 * RetrofitService is created lazily and shared by every request.
 */
package welrelia.com.oa.ui.Fragment.activity.conversation;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.CompanyBean;
import welrelia.com.oa.bean.RongIMGroupBean;
import welrelia.com.oa.ui.Fragment.activity.organize.OrganizeActivity;
import welrelia.com.oa.ui.Fragment.adapter.QuickAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IMGroupListActivity extends AppCompatActivity {
    private static String TAG = "IMGroupListActivity";
    /**
     * Request code passed to OrganizeActivity; onActivityResult acts only when this code comes
     * back together with OrganizeActivity.RESULT_SELECTED.
     */
    public final static int REQUEST_CREATEGROUP = 0x21;
    /**
     * Created by whichever request method runs first, pointing at Constant.getServerUrl(), and
     * reused by all later requests.
     */
    private RetrofitService restService;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_btn_ok)
    TextView tvBtnOk;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * mList backs the adapter; InitGroupList refills it from MyApplication.RongIMGroupList, not
     * straight from a response.
     */
    QuickAdapter<RongIMGroupBean.DataBean> mAdapter;
    List<RongIMGroupBean.DataBean> mList = new ArrayList<RongIMGroupBean.DataBean>();
    @BindView(R.id.tv_quxinxi)
    TextView tvQuxinxi;
    @BindView(R.id.ll_wuxiaoxi)
    LinearLayout llWuxiaoxi;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imgroup_list);
        ButterKnife.bind(this);
        MyApplication.add(this);
        // The empty-state panel starts visible with a loading message. A non-empty response hides
        // it, a zero count swaps its text, and a failed request replaces the text with a network
        // error.
        llWuxiaoxi.setVisibility(View.VISIBLE);
        tvQuxinxi.setText("加载中...");
        tvTitle.setText("群聊");
        tvBtnOk.setText("新建");
        tvBtnOk.setVisibility(View.VISIBLE);


        // The pull-down header and pull-up footer only set how the refresh layout looks; the arrow
        // drawable and gray text belong to the header.
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        twinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout.setBottomView(loadingView);


        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The fetch starts 2000 ms after the pull. finishRefreshing then runs as soon as
                // the request is dispatched, so the header closes before the response arrives and
                // the list updates later in onNext.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestGroupList();
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more fetches nothing and only closes the footer after 2000 ms;
                // requestGroupList always returns the whole list in one response.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();

                    }
                }, 2000);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // startRefresh fires onRefresh above, so the group list is fetched again every time the
        // screen comes to the front, including first launch and return from OrganizeActivity.
        twinklingRefreshLayout.startRefresh();
    }

    /**
     * Precondition: MyApplication.RongIMGroupList already holds the latest groups, because onNext
     * fills it just before calling here. Each call sets a new layout manager and a new adapter on
     * the RecyclerView.
     */
    private void InitGroupList() {

        mList.clear();
        mList.addAll(MyApplication.RongIMGroupList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider));
        recyclerView.addItemDecoration(itemDecoration);

        mAdapter = new QuickAdapter<RongIMGroupBean.DataBean>(mList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_imgroup;
            }

            @Override
            public void convert(VH holder, final RongIMGroupBean.DataBean data, int position) {
                ImageView imageView = holder.getView(R.id.iv_rongim);
                // Relative head paths are joined to Constant.getGroupUrl(); for example "g/1.png"
                // becomes getGroupUrl() + "g/1.png". Values starting with "http" or "https" pass
                // through, and an empty value reaches Glide unchanged.
                String HeaderUrl = data.getHeadUrl();
                if (!TextUtils.isEmpty(HeaderUrl)) {
                    if (!HeaderUrl.startsWith("http")) {
                        HeaderUrl = Constant.getGroupUrl() + HeaderUrl;
                    }
                }
                Glide.with(IMGroupListActivity.this).load(HeaderUrl).into(imageView);
                holder.setText(R.id.tv_name, data.getGroupName());

                // Opens a RongIM group conversation keyed by the numeric group id turned into a
                // string, the same form the group info provider matches on.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //添加聊天
                        RongIM.getInstance().startConversation(IMGroupListActivity.this, Conversation.ConversationType.GROUP,
                                data.getGroupId() + "", data.getGroupName());
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);

    }

    /**
     * Fetches every group of the current user for the refresh callback. The JSON string response
     * is parsed with the application's Gson into RongIMGroupBean.
     */
    private void requestGroupList() {
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        restService.getService().getGroupList(MyApplication.getUserIdString()+"")
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())         //后续代码在主线程运行
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Only the panel text changes here; if an earlier successful load hid the
                        // panel, the error text is set but not shown.
                        tvQuxinxi.setText("网络连接错误!请检查网络");
                        ToastUtils.showLong(IMGroupListActivity.this, "网络连接错误!请检查网络");
                    }

                    @Override
                    public void onNext(String response) {
                        LogUtils.d(TAG, "取分组成功：" + response);

                        //解析
                        RongIMGroupBean allGroupBean = MyApplication.getGson().fromJson(response, RongIMGroupBean.class);
                        // The server's count field, not the size of the data list, chooses between
                        // the empty state and the list. With a count of 0, the global list,
                        // adapter and provider keep their previous content.
                        if (allGroupBean.getCount() == 0) {
                            llWuxiaoxi.setVisibility(View.VISIBLE);
                            tvQuxinxi.setText("无信息");

                        } else {
                            llWuxiaoxi.setVisibility(View.GONE);
                            final List<RongIMGroupBean.DataBean> grouplist = allGroupBean.getData();
                            // The global list must be filled before InitGroupList, which copies
                            // from it into mList.
                            MyApplication.RongIMGroupList.clear();
                            MyApplication.RongIMGroupList.addAll(grouplist);
                            InitGroupList();
                            // RongIM calls this provider with a group id string to get a name and
                            // avatar. It searches the grouplist captured from this response, not
                            // the global list, and returns null for ids it does not hold. Paths
                            // are completed as in the adapter, and an empty path yields a Group
                            // built with Uri.parse("").
                            RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
                                @Override
                                public Group getGroupInfo(String s) {
                                    // 获取群组头像、群组名称返回group: s为群组Id
                                    for (RongIMGroupBean.DataBean grouplistBean : grouplist) {
                                        if (s.equals(grouplistBean.getGroupId() + "")) {
                                            String HeaderUrl = grouplistBean.getHeadUrl();
                                            if (TextUtils.isEmpty(HeaderUrl)) {
                                                return new Group(grouplistBean.getGroupId() + "", grouplistBean.getGroupName(), Uri.parse(""));
                                            } else {
                                                if (!HeaderUrl.startsWith("http")) {
                                                    HeaderUrl = Constant.getGroupUrl() + HeaderUrl;
                                                }
                                                return new Group(grouplistBean.getGroupId() + "", grouplistBean.getGroupName(), Uri.parse(HeaderUrl));
                                            }
                                        }
                                    }
                                    return null;
                                }
                            }, false);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent ends handling even when the request code matches, so the picker must
        // return data for a group to be created.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CREATEGROUP && resultCode == OrganizeActivity.RESULT_SELECTED) {

            // The picked members come from the shared MyApplication.mSelectedOrgUserList, not from
            // the returned Intent; an empty list stops here with a prompt.
            if (MyApplication.mSelectedOrgUserList.size() == 0) {
                ToastUtils.showLong(this, "请选择群聊人员");
                return;
            }

            //创建群聊
            String UserIDs = MyApplication.getUserIdString() + "";
            String UserNames = MyApplication.getUserName();
            // The current user is placed first and skipped in the loop by comparing basicData with
            // the parsed user id. Example: current user 7 named A with picked users 7/A, 12/B and
            // 15/C gives ids "7,12,15" and names "A,B,C". The joined names become the group name.
            for (CompanyBean.DataBean item : MyApplication.mSelectedOrgUserList) {
                if (item.getBasicData() != Integer.parseInt(MyApplication.getUserIdString())) {
                    UserIDs += "," + item.getBasicData();
                    UserNames += "," + item.getTitle();
                }
            }
            // The group id is the current time in whole seconds. It is stored in MyApplication and
            // parsed to the int that the create and sync calls take.
            String sGroupId = String.valueOf(System.currentTimeMillis() / 1000);
            MyApplication.setRongIMGroupId(sGroupId);
            int GroupId = 0;
            try {
                GroupId = Integer.parseInt(sGroupId);
            } catch (Exception ex) {
                throw ex;
            }

            //上传创建的群组成员
            postCreateGroup(UserIDs, GroupId, UserNames);

        }
    }

    /**
     * Sends the member ids, new group id and group name to the server. Any response continues with
     * postGroupSync(GroupId, GroupName, false); an error only shows a toast and ends the chain.
     */
    private void postCreateGroup(String UserIds, final int GroupId, final String GroupName) {

        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        restService.getService().groupCreate(UserIds, GroupId, GroupName)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())         //后续代码在主线程运行
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        ToastUtils.showLong(IMGroupListActivity.this, "网络连接错误!请检查网络");
                    }

                    @Override
                    public void onNext(String response) {
                        postGroupSync(GroupId, GroupName, false);
                    }
                });
    }

    /**
     * Syncs the current user with the group on the server. bStartGroup picks the next step: false
     * runs the second requestGroupList, and true opens the group chat and closes this screen. The
     * creation chain calls it twice, first with false and then with true.
     */
    private void postGroupSync(final int GroupId, final String GroupName, final boolean bStartGroup) {
        // Integer.parseInt throws NumberFormatException if the stored user id string is not a
        // plain integer.
        final int UserId = Integer.parseInt(MyApplication.getUserIdString());
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        restService.getService().groupSync(UserId, GroupId)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())         //后续代码在主线程运行
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        ToastUtils.showLong(IMGroupListActivity.this, "网络连接错误!请检查网络");
                    }

                    @Override
                    public void onNext(String response) {
                        if (!bStartGroup) {
                            requestGroupList(GroupId, GroupName);
                        } else {
                            // finish() follows startGroupChat, so this list screen closes once the
                            // chat is opened.
                            RongIM.getInstance().startGroupChat(IMGroupListActivity.this, GroupId + "", GroupName);
                            finish();
                        }
                    }
                });
    }

    /**
     * Group fetch used in the creation chain. It refreshes the global list and the provider so
     * RongIM can resolve the new group, but leaves the adapter and empty-state panel alone. Errors
     * are ignored, so a failed fetch ends the chain without opening the chat.
     */
    private void requestGroupList(final int GroupId, final String GroupName) {
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        restService.getService().getGroupList(MyApplication.getUserIdString() + "")
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())         //后续代码在主线程运行
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onNext(String response) {
                        LogUtils.d(TAG, "取分组成功：" + response);

                        //解析
                        RongIMGroupBean allGroupBean = MyApplication.getGson().fromJson(response, RongIMGroupBean.class);
                        if (allGroupBean.getCount() > 0) {
                            final List<RongIMGroupBean.DataBean> grouplist = allGroupBean.getData();
                            MyApplication.RongIMGroupList.clear();
                            MyApplication.RongIMGroupList.addAll(grouplist);
                            RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
                                @Override
                                public Group getGroupInfo(String s) {
                                    // 获取群组头像、群组名称返回group: s为群组Id
                                    for (RongIMGroupBean.DataBean grouplistBean : grouplist) {
                                        if (s.equals(grouplistBean.getGroupId() + "")) {
                                            String HeaderUrl = grouplistBean.getHeadUrl();
                                            if (TextUtils.isEmpty(HeaderUrl)) {
                                                return new Group(grouplistBean.getGroupId() + "", grouplistBean.getGroupName(), Uri.parse(""));
                                            } else {
                                                if (!HeaderUrl.startsWith("http")) {
                                                    HeaderUrl = Constant.getGroupUrl() + HeaderUrl;
                                                }
                                                return new Group(grouplistBean.getGroupId() + "", grouplistBean.getGroupName(), Uri.parse(HeaderUrl));
                                            }
                                        }
                                    }
                                    return null;
                                }
                            }, false);
                        }

                        // Runs whether or not count was positive, so the final sync and chat start
                        // do not depend on the fetched list.
                        postGroupSync(GroupId, GroupName, true);
                    }
                });
    }

    /**
     * The view binding calls this for both title-bar views. Back closes the screen, and the right
     * button opens OrganizeActivity for REQUEST_CREATEGROUP with SHOWSELECT and SHOWCHECKBOX true
     * and SHOWSUBCOMPANY false.
     */
    @OnClick({R.id.rl_back, R.id.tv_btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_btn_ok:
                Intent intent = new Intent(this, OrganizeActivity.class);
                intent.putExtra(TransfParams.SHOWSELECT, true);
                intent.putExtra(TransfParams.SHOWCHECKBOX, true);
                intent.putExtra(TransfParams.SHOWSUBCOMPANY, false);
                startActivityForResult(intent, REQUEST_CREATEGROUP);
                break;
        }
    }
}
