/*
 * Shows the signed-in user's contacts screen: a friend list and a group list, each filled from its
 * own GET request built from saved preferences, plus a group-sync call whose reply is only logged.
 * requestdata parses its reply into AllGroupBean and hands it to groupData. requestFrienddata
 * stores each friend reply as a RequestBean row through an ORMLite Dao under a URL key without the
 * time and token parts, then renders the last stored row through friendData, and reads that cache
 * when the request fails. The three requests start in initData and again in every onResume; both
 * renderers build new adapters over the lists grouplistRes and maillistRes.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.AllGroupBean;
import welrelia.com.oa.bean.draft.AllFriendBean;
import welrelia.com.oa.dao.DatabaseHelper;
import welrelia.com.oa.dao.RequestBean;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.activity.newTongxunlu.NewCommunicationActivity;
import welrelia.com.oa.ui.Fragment.adapter.conversation.CommunicationFriendLVAdapter;
import welrelia.com.oa.ui.Fragment.adapter.conversation.CommunicationLVAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.view.NoScrollListView;

/**
 * 创建群组和通讯录
 */
public class CommunicationActivity extends BaseActivity {
    private static String TAG = "CommunicationActivity";
    @BindView(R.id.communication_add)
    LinearLayout communicationAdd;
    @BindView(R.id.communication_sear)
    LinearLayout communicationSear;
    @BindView(R.id.communication_tvzz)
    TextView communicationTvzz;
    @BindView(R.id.communication_friendlist)
    NoScrollListView communicationFriendlist;
    @BindView(R.id.tv_friend_show)
    TextView tvFriendShow;
    @BindView(R.id.tv_group_show)
    TextView ntvGroupShow;
    @BindView(R.id.communication_grouplist)
    NoScrollListView ncommunicationGrouplist;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    private NoScrollListView communicationGrouplist;
    private View headView;
    private TextView tvGroupShow;
    private WindowManager windowManager;
    private Window window;
    /**
     * One instance is reused for every successful friend reply: its key and body are overwritten
     * before each dao.create call.
     */
    private RequestBean requestBean = new RequestBean();
    /**
     * Filled only by friendData's success branch, which copies the server list here and also into
     * MyApplication.maillistRes.
     */
    List<AllFriendBean.MaillistBean> maillistRes = new ArrayList<>();
    /**
     * Holds the last group reply; friendData's failure branch reads it again to rebuild the group
     * adapter.
     */
    List<AllGroupBean.GrouplistBean> grouplistRes = new ArrayList<>();
    /**
     * ORMLite Dao for RequestBean rows, used only inside the friend-list callbacks to write and
     * read cached replies.
     */
    private Dao dao;
    /**
     * Launch extras read in initData; when an extra is absent, isgroup stays false and the strings
     * stay null.
     */
    boolean isgroup;
    private String type;
    private String addUid;
    private String addName;

    @Override
    protected int initContentView() {
        return R.layout.activity_communication;
    }

    @Override
    protected void initData() {
        try {
            MyApplication.add(this);
            setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            setTitleText("通讯录");
            // Both section headers start hidden; groupData and friendData show them only when a
            // reply holds items.
            tvFriendShow.setVisibility(View.GONE);
            ntvGroupShow.setVisibility(View.GONE);
            windowManager = getWindowManager();
            window = getWindow();
            groupSync();
            requestdata();
            requestFrienddata();//好友请求
            // getDao is the call here that declares SQLException; if it throws, the catch below
            // prints the trace and the intent reads and the notice click handler are skipped.
            dao = DatabaseHelper.getInstance(this).getDao(RequestBean.class);
            isgroup = getIntent().getBooleanExtra("isgroup", false);
            type = getIntent().getStringExtra("type");
            addUid = getIntent().getStringExtra("addUid");
            addName = getIntent().getStringExtra("addName");

            findViewById(R.id.tzgd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(CommunicationActivity.this,NoticeActivity.class));
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume in onResume so the analytics session covers only the
        // time this screen is in front.
        MobclickAgent.onPause(this);
    }

    private void groupSync() {
        // The team segment is the preference stored under the key whose name is itself stored
        // under Max_organize; the token is MyApplication.getMD5 applied to a second getTimeMillis
        // call.
        String url = "http://app-server.example/index.php?s=App/Message/groupSync/uid/" + PreferenceUtils.getString(CommunicationActivity.this, UserSP.USERID, "") + "/team/"
                + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.d(TAG, "失败----" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d(TAG, response);
            }
        });
    }

    private void requestdata() {
        // Same path scheme as groupSync, pointing at the group-list action.
        String url = "http://app-server.example/index.php?s=App/Message/getGroupList/uid/" + PreferenceUtils.getString(CommunicationActivity.this, UserSP.USERID, "") + "/team/"
                + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis()
                + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i(TAG, "获取群组列表" + url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            // Parsed reply kept on the callback object; it is replaced on each response.
            AllGroupBean allGroupBean;

            @Override
            public void onError(Request request, Exception e) {
                ShowToast.show(CommunicationActivity.this, "网络无连接!请检查网络");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.e(TAG, response);
                Gson gson = new Gson();
                allGroupBean = gson.fromJson(response, AllGroupBean.class);
                groupData(allGroupBean);
            }
        });

    }

    /**
     * Acts only when status is 1; any other status leaves the lists and views as they were.
     */
    private void groupData(AllGroupBean allGroupBean) {
        List<AllGroupBean.GrouplistBean> grouplist;
        if (allGroupBean.getStatus() == 1) {
            if (allGroupBean.getResult() == 1) {
                grouplist = allGroupBean.getGrouplist();
                // Both branches end with the list holding only the new reply's groups; clearing
                // first stops repeated resumes from stacking duplicate entries.
                if (grouplistRes.size() != 0) {
                    grouplistRes.clear();
                    grouplistRes.addAll(grouplist);
                } else {
                    grouplistRes.addAll(grouplist);
                }
                llGroup.setVisibility(View.VISIBLE);
                if (grouplistRes != null) {
                    if (grouplistRes.size() != 0) {
                        ntvGroupShow.setVisibility(View.VISIBLE);
                    } else {
                        ntvGroupShow.setVisibility(View.GONE);
                    }
                } else {
                    ntvGroupShow.setVisibility(View.GONE);
                }
                // A fresh adapter is built over grouplistRes on each reply, with the activity's
                // window and window manager passed in.
                CommunicationLVAdapter communicationLVAdapter = new CommunicationLVAdapter(grouplistRes, CommunicationActivity.this, windowManager, window);
                ncommunicationGrouplist.setAdapter(communicationLVAdapter);
                communicationLVAdapter.notifyDataSetChanged();
            } else {
                // A result other than 1 hides the whole group section and its header.
                llGroup.setVisibility(View.GONE);
                ntvGroupShow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 好友列表
     */
    private void requestFrienddata() {
        final String url = "http://app-server.example/index.php?s=App/Message/userMailList/uid/" + PreferenceUtils.getString(CommunicationActivity.this, UserSP.USERID, "") + "/team/"
                + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis()
                + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        // The key leaves out time_stamp and access_token, so every friend request for the same
        // user and team maps to one key. For example, two requests made a second apart have
        // different URLs but write and read rows under the same cacheKey.
        final String cacheKey = "http://app-server.example/index.php?s=App/Message/userMailList/uid/" + PreferenceUtils.getString(CommunicationActivity.this, UserSP.USERID, "") + "/team/"
                + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize));
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            private AllFriendBean allFriendBean;

            @Override
            public void onError(Request request, Exception e) {
                try {
                    ShowToast.show(CommunicationActivity.this, "网络无连接!请检查网络");
                    // On failure the friend list is rebuilt from the last row the query returns
                    // for this key; with no stored row nothing is rendered and only the toast
                    // shows.
                    List<RequestBean> requestBeanList = dao.queryBuilder().where().eq("httpUrl", cacheKey).query();
                    if (requestBeanList != null && requestBeanList.size() != 0) {
                        allFriendBean = MyApplication.getGson().fromJson(requestBeanList.get(requestBeanList.size() - 1).getRequest(), AllFriendBean.class);
                        friendData(allFriendBean);
                    }
                } catch (SQLException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    requestBean.setHttpUrl(cacheKey);
                    requestBean.setRequest(response);
                    // The reply is stored before it is parsed, so the cache holds it even if
                    // rendering later fails.
                    dao.create(requestBean);
                    List<RequestBean> requestBeanList = dao.queryBuilder().where().eq("httpUrl", cacheKey).query();
                    if (requestBeanList != null && requestBeanList.size() != 0) {
                        // The stored row just written is read back and parsed; the raw response is
                        // parsed directly only if the query finds no row.
                        allFriendBean = gson.fromJson(requestBeanList.get(requestBeanList.size() - 1).getRequest(), AllFriendBean.class);
                    } else {
                        allFriendBean = gson.fromJson(response, AllFriendBean.class);
                    }
                    friendData(allFriendBean);
                } catch (SQLException e) {
                    e.printStackTrace();
                    LogUtils.e(TAG, e.toString());
                }
            }
        });

    }

    //显示好友列表
    private void friendData(AllFriendBean allFriendBean) {
        List<AllFriendBean.MaillistBean> maillist;
        // Like groupData, a status other than 1 changes nothing on screen.
        if (allFriendBean.getStatus() == 1) {
            if (allFriendBean.getResult() == 1) {
                maillist = allFriendBean.getMaillist();
                // An empty list clears only the app-wide copy; the local list, adapter and header
                // keep what an earlier reply showed.
                if (maillist.size() != 0) {
                    tvFriendShow.setVisibility(View.VISIBLE);
                    communicationFriendlist.setVisibility(View.VISIBLE);
                    maillistRes.clear();
                    maillistRes.addAll(maillist);
                    // MyApplication.maillistRes is shared across the app, so this screen's last
                    // good reply replaces whatever it held.
                    MyApplication.maillistRes.clear();
                    MyApplication.maillistRes.addAll(maillist);
                    CommunicationFriendLVAdapter adapter = new CommunicationFriendLVAdapter(maillistRes, CommunicationActivity.this, windowManager, window);
                    communicationFriendlist.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    MyApplication.maillistRes.clear();
                }
            } else {
                // A result other than 1 empties the friend list, gives the friend adapter a null
                // list, and rebuilds the group section from the groups already held.
                tvFriendShow.setVisibility(View.GONE);
                llGroup.setVisibility(View.VISIBLE);
                maillistRes.clear();//先清空数据
                CommunicationFriendLVAdapter adapter = new CommunicationFriendLVAdapter(null, this, windowManager, window);
                communicationFriendlist.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // grouplistRes is assigned once at declaration, so this check mirrors groupData
                // and shows the group header only when groups exist.
                if (grouplistRes != null) {
                    if (grouplistRes.size() != 0) {
                        ntvGroupShow.setVisibility(View.VISIBLE);
                    } else {
                        ntvGroupShow.setVisibility(View.GONE);
                    }
                } else {
                    ntvGroupShow.setVisibility(View.GONE);
                }
                CommunicationLVAdapter communicationLVAdapter = new CommunicationLVAdapter(grouplistRes, CommunicationActivity.this, windowManager, window);
                ncommunicationGrouplist.setAdapter(communicationLVAdapter);
                communicationLVAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only communication_tvzz starts anything; the add and search cases do nothing.
     */
    @OnClick({R.id.communication_add, R.id.communication_sear, R.id.communication_tvzz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.communication_tvzz://创建群组
                Intent intent = new Intent(this, NewCommunicationActivity.class);
                // Opens the group-creation screen with the select option off and type set to
                // showMessage.
                intent.putExtra("showSelect", false);
                intent.putExtra("type", "showMessage");
                startActivity(intent);
                break;
            case R.id.communication_add://添加好友
                break;
            case R.id.communication_sear://搜索
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Each resume reissues all three requests, so coming back from another screen reloads both
        // lists.
        groupSync();
        requestdata();
        requestFrienddata();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every @BindView field stays null until bind runs; the binding reads views from the
        // window's decor view, so the layout must already be set.
        ButterKnife.bind(this);
    }
}
