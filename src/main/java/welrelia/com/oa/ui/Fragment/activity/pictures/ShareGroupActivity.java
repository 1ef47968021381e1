/*
 * Lets the user pick friends and groups from lists fetched from a server, then acts on the picks
 * in one of three ways chosen by intent extras: it sends image files to the picked chats through
 * RongIM, creates a new group with the picked friends, or adds them to an existing group. onCreate
 * reads the extras and starts one or two list requests. Each successful response is stored in an
 * ORMLite table under its URL with the time stamp and token cut off, and that cached copy is
 * parsed again when the network fails. The list adapters report check and uncheck events that fill
 * shareMap and createMap, and the confirm button reads those two maps. Creating a group is a chain
 * of callbacks: create, sync, fetch the group list, sync again, then open the group chat.
 */
package welrelia.com.oa.ui.Fragment.activity.pictures;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.AllGroupBean;
import welrelia.com.oa.bean.BaseBean;
import welrelia.com.oa.bean.conversation.GroupListBean;
import welrelia.com.oa.bean.conversation.ShowUserInfoBean;
import welrelia.com.oa.bean.draft.AllFriendBean;
import welrelia.com.oa.dao.DatabaseHelper;
import welrelia.com.oa.dao.RequestBean;
import welrelia.com.oa.ui.Fragment.adapter.conversation.ShareFriendLVAdapter;
import welrelia.com.oa.ui.Fragment.adapter.conversation.ShareGroupLVAdapter;
import welrelia.com.oa.ui.Fragment.adapter.pictures.ShareRVAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.view.NoScrollListView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareGroupActivity extends AppCompatActivity {
    @BindView(R.id.tv_group_show)
    TextView tvGroupShow;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_share_sure)
    TextView btnShareSure;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.share_grouplist)
    NoScrollListView shareGrouplist;
    @BindView(R.id.share_rv)
    RecyclerView shareRv;
    @BindView(R.id.share_frend_list)
    NoScrollListView shareFriendList;
    @BindView(R.id.tv_friend_show)
    TextView tvFriendShow;
    /**
     * Friend list adapter, built in friendData with different arguments depending on the mode.
     */
    private ShareFriendLVAdapter adapter;
    /**
     * Existing members read from the "groupuserList" extra; they are handed to the friend adapter
     * only in join and create modes.
     */
    private ArrayList<ShowUserInfoBean.GroupuserBean> groupuserList;
    private List<GroupListBean.GrouplistBean> grouplist;
    /**
     * Image paths read from the "shareList" extra; in share mode each path is sent to every
     * selected id.
     */
    private ArrayList<String> shareList;
    /**
     * Mode flags. Join or create mode is active only when the extra equals its own name as a
     * literal; any other value, including null, leads to the share path.
     */
    private String isGroupJoin;
    private String isGroupCreate;
    /**
     * Selected ids mapped to head image URLs. Both the friend and the group adapters write here,
     * so friend ids and group ids share one map, and the avatar row is drawn from it.
     */
    private Map<String, String> shareMap = new HashMap<>();
    /**
     * Selected friend ids mapped to display names. Only friend checks write here, so group picks
     * never appear in it.
     */
    private Map<String, String> createMap = new HashMap<>();
    /**
     * Target group for join mode; both groupid and groupname are placed into the join URL.
     */
    private String groupid;
    private String groupname;
    private String url;
    /**
     * DAO for RequestBean rows that cache raw responses by URL. It is created in initData, so the
     * list requests can only start after initData.
     */
    private Dao dao;
    /**
     * Id of the group being created, as epoch seconds in text. It is set by createGroup or
     * postCreateGroup and read later when the group chat is opened.
     */
    private String mGroupId;
    private static String TAG = "ShareGroupActivity";
    /**
     * Created lazily by each Retrofit-based method the first time one of them runs.
     */
    private RetrofitService restService;
    /**
     * In create mode, the intent's userId and userName are appended as the last member of the new
     * group.
     */
    private String userId;
    private String userName;
    List<ShowUserInfoBean.GroupuserBean> seeGroupuserList = new ArrayList<ShowUserInfoBean.GroupuserBean>();
    /**
     * A single instance is reused for every cache insert; its URL and body are overwritten before
     * each dao.create.
     */
    RequestBean requestBean = new RequestBean();
    /**
     * Backing list for the friend adapter; it is cleared and refilled on each friend response.
     */
    List<AllFriendBean.MaillistBean> maillistRes = new ArrayList<>();
    /**
     * Copy of the last group list that groupData accepted; friendData shows it when the friend
     * response's result is not 1.
     */
    List<AllGroupBean.GrouplistBean> grouplistRes = new ArrayList<>();
    private ShareGroupLVAdapter shareGroupadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_group);
        // Views must be bound before initData, because initData sets their text and visibility.
        ButterKnife.bind(this);

        try {
            MyApplication.add(this);
            // If getDao throws, the rest of initData is skipped, so the flags stay null and the
            // share branch below starts both requests.
            initData();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Join and create modes load only friends. Any other value loads groups and friends, so
        // that both can be picked as share targets.
        if ("isGroupJoin".equals(isGroupJoin)) {
            requestFrienddata();
        } else if ("isGroupCreate".equals(isGroupCreate)) {
            requestFrienddata();
        } else {
            requestdata();
            requestFrienddata();
        }


    }

    private void initData() throws SQLException {
        // The DAO comes from the shared database helper; this is the only line in initData that
        // can throw SQLException.
        dao = DatabaseHelper.getInstance(this).getDao(RequestBean.class);

        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("分享");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The selected-avatar row scrolls horizontally.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareRv.setLayoutManager(linearLayoutManager);
        // A missing extra yields null for these casts and reads.
        shareList = (ArrayList<String>) getIntent().getSerializableExtra("shareList");
        groupuserList = (ArrayList<ShowUserInfoBean.GroupuserBean>) getIntent().getSerializableExtra("groupuserList");
        isGroupJoin = getIntent().getStringExtra("isGroupJoin");
        isGroupCreate = getIntent().getStringExtra("isGroupCreate");
        groupid = getIntent().getStringExtra("groupid");
        groupname = getIntent().getStringExtra("groupname");
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        if (shareMap.size() != 0) {
            btnShareSure.setBackgroundResource(R.drawable.confirm_selected_icon);
        } else if (createMap.size() != 0) {
            btnShareSure.setBackgroundResource(R.drawable.confirm_selected_icon);
        }

        // In join and create modes the title replaces the share title set above.
        if (isGroupJoin.equals("isGroupJoin")) {
            tvTitle.setText("添加群成员");
        }
        if (isGroupCreate.equals("isGroupCreate")) {
            tvTitle.setText("添加群成员");
        }
    }


    /**
     * The modes are tested in a fixed order: create first, then join, then share as the fallback.
     */
    @OnClick({R.id.btn_share_sure, R.id.tv_group_show, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share_sure:
                if ("isGroupCreate".equals(isGroupCreate)) {  //创建群
                    if (!TextUtils.isEmpty(userId)) {
                        StringBuffer userIds = new StringBuffer();
                        StringBuffer userNames = new StringBuffer();
                        // Own IM id and real name come first, the selected friends follow in
                        // HashMap order, and the intent's userId and userName close each list with
                        // no trailing comma. For own id a, picks b and c, and intent id d, the ids
                        // become "a,b,c,d", with b and c in either order.
                        userIds.append(PreferenceUtils.getString(this, UserSP.Imuid, "") + ",");
                        userNames.append(PreferenceUtils.getString(this, UserSP.REALNAME, "") + ",");
                        Iterator<String> iterator = createMap.keySet().iterator();
                        while (iterator.hasNext()) {
                            String next = iterator.next();
                            userIds.append(next + ",");
                            userNames.append(createMap.get(next) + ",");
                        }
                        userIds.append(userId);
                        userNames.append(userName);
                        if (!userIds.toString().isEmpty()) {
                            LogUtils.d("");
                            // The joined names string also becomes the group name inside
                            // createGroup.
                            createGroup(userNames.toString(), userIds.toString());
                        }
                    }
                    // finish() is called as soon as createGroup returns, while its callback chain
                    // is still pending.
                    finish();
                } else if (isGroupJoin.equals("isGroupJoin")) { //加入群
                    // Join mode does nothing but close the screen when no groupid was passed.
                    if (!TextUtils.isEmpty(groupid)) {

                        StringBuffer userIds = new StringBuffer();
                        StringBuffer userNames = new StringBuffer();
                        // Only the selected ids go to the server. For picks b and c the string is
                        // "b,c,", keeping its trailing comma.
                        Iterator<String> iterator = shareMap.keySet().iterator();
                        while (iterator.hasNext()) {
                            String next = iterator.next();
                            userIds.append(next + ",");
                            userNames.append(createMap.get(next) + ",");
                        }
                        // The trimmed names string is used only in the log line below.
                        String string = userNames.toString();
                        // drop the trailing comma, if any names were appended
                        String substring = string.isEmpty() ? string : string.substring(0, (string.length()) - 1);
                        LogUtils.d("这是拼接后的", substring);
                        if (!userIds.toString().isEmpty()) {

                            joingroup(userIds.toString());
                        }
                    }
                    finish();

                } else {
                    // Share mode sends every image to every selected id, so 2 images and 3 ids
                    // give 6 sends.
                    for (int i = 0; i < shareList.size(); i++) {
                        String imgUrl = shareList.get(i);
                        Iterator<String> iterator = shareMap.keySet().iterator();
                        while (iterator.hasNext()) {
                            String next = iterator.next();
                            // ten-character ids are group ids, others are user ids
                            if (next.length() == 10) {
                                sendImageMessage(Conversation.ConversationType.GROUP, imgUrl, next);
                            } else {
                                sendImageMessage(Conversation.ConversationType.PRIVATE, imgUrl, next);
                            }

                            finish();
                        }
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 获取群组接口
     */
    private void requestdata() {
        // The team segment is a two-step preference lookup: the string stored under Max_organize
        // becomes the key for a second read. The access token is an MD5 of the time stamp supplied
        // by MyApplication.
        final String url = "http://api.example/index.php?s=App/Message/getGroupList/uid/"
                + PreferenceUtils.getString(this, UserSP.USERID, "") + "/team/" +
                PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/"
                + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());

        // The key drops everything from "/time_stamp/" onward. A URL ending in
        // "/uid/42/team/7/time_stamp/123/access_token/x" is stored under "…/uid/42/team/7", so
        // every later request for the same user and team shares that key.
        final String cacheKey = url.substring(0, url.indexOf("/time_stamp/"));
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            // Holds the parsed result for whichever callback runs.
            AllGroupBean allGroupBean;

            @Override
            public void onError(Request request, Exception e) {
                try {
                    // On failure a toast appears and the last cached row for the key is shown.
                    // With no cached row, the group section stays hidden.
                    ShowToast.show(ShareGroupActivity.this, "网络无连接!请检查网络");

                    List<RequestBean> requestBeanList = dao.queryBuilder().where().eq("httpUrl", cacheKey).query();
                    if (requestBeanList != null && requestBeanList.size() != 0) {
                        allGroupBean = MyApplication.getGson().fromJson(requestBeanList.get(requestBeanList.size() -
                                        1).
                                        getRequest(),
                                AllGroupBean.class
                        );
                        groupData(allGroupBean);
                    }
                } catch (SQLException e1) {
                    e1.printStackTrace();
                    LogUtils.e("这是群组的数据",e1.toString());
                }
            }

            @Override
            public void onResponse(String response) {
                try {
                    LogUtils.e("这是清酒", response);
                    // Each success adds a new row, and earlier rows for the same key are kept.
                    requestBean.setHttpUrl(cacheKey);
                    requestBean.setRequest(response);
                    dao.create(requestBean);
                    Gson gson = new Gson();
                    // All rows for the key are read back and the last one returned is parsed. The
                    // raw response is parsed directly only when the query comes back empty.
                    List<RequestBean> requestBeanList = dao.queryBuilder().where().eq("httpUrl", cacheKey).query();
                    LogUtils.e("这是清酒---", requestBeanList.toString());
                    if (requestBeanList != null && requestBeanList.size() != 0) {
                        allGroupBean = gson.fromJson(requestBeanList.get(requestBeanList.size() -
                                        1).
                                        getRequest(),
                                AllGroupBean.class
                        );
                    } else {
                        allGroupBean = gson.fromJson(response, AllGroupBean.class);
                    }

                    groupData(allGroupBean);
                } catch (SQLException e) {
                    e.printStackTrace();
                    LogUtils.e("这是群组的数据",e.toString());
                }
            }


        });
    }

    /**
     * 转发给联系人
     */
    public void sendImageMessage(final Conversation.ConversationType conversationType, String imgUrl, String
            next) {
        // The same local file URI serves as both thumbnail and original; the path is simply
        // prefixed with "file:/".
        ImageMessage imageMessage = ImageMessage.obtain(Uri.parse("file:/" + imgUrl), Uri.parse("file:/" + imgUrl));
        // Push content and push data are passed as null. Results come back through the callback,
        // one call per message.
        RongIM.getInstance().sendImageMessage(conversationType, next, imageMessage, null, null, new
                RongIMClient.SendImageMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                        LogUtils.e("发送消息保存数据库成功", message.toString());
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        LogUtils.e("发送消息onError", message.toString() + "----" + errorCode);
                        // Each failed send shows its own toast, so one batch can show several.
                        ShowToast.show(ShareGroupActivity.this, "分享失败");
                    }

                    @Override
                    public void onSuccess(Message message) {
                        LogUtils.e("发送消息onSuccess", message.toString());
                        ShowToast.show(ShareGroupActivity.this, "分享成功");

                    }

                    @Override
                    public void onProgress(Message message, int i) {
                    }
                });
    }

    /**
     * 处理群组数据
     */
    private void groupData(AllGroupBean allGroupBean) {
        // Both status and result must be 1. Otherwise nothing changes and the group section keeps
        // its earlier state.
        if (allGroupBean.getStatus() == 1 && allGroupBean.getResult() == 1) {
            List<AllGroupBean.GrouplistBean> grouplist = allGroupBean.getGrouplist();
            // Either branch leaves grouplistRes equal to grouplist. Clearing first keeps a
            // repeated call from doubling the entries.
            if(grouplistRes.size() != 0){
                grouplistRes.clear();
                grouplistRes.addAll(grouplist);
            }else {
                grouplistRes.addAll(grouplist);
                }
            llGroup.setVisibility(View.VISIBLE);
            // The adapter is given the fresh response list, not grouplistRes.
            shareGroupadapter = new ShareGroupLVAdapter(grouplist, this);
            shareGrouplist.setAdapter(shareGroupadapter);
            shareGroupadapter.notifyDataSetChanged();
            // Checking a group stores its id with its head URL. The avatar row is then rebuilt
            // from the whole map.
            shareGroupadapter.setOnCheckedBoxListener(new ShareGroupLVAdapter.OnCheckedBoxListener() {

                @Override
                public void onCheckedBox(String uid, AllGroupBean.GrouplistBean groupBean) {
                    shareMap.put(uid, groupBean.getHead_url());
                    LogUtils.d("选中的毛map集合---", shareMap.size());
                    LogUtils.d("选中的毛map集合---", shareMap.toString());
                    // A new ShareRVAdapter is made on every change, always over the same shareMap
                    // instance.
                    ShareRVAdapter shareRVAdapter = new ShareRVAdapter(ShareGroupActivity.this, shareMap);
                    shareRv.setAdapter(shareRVAdapter);
                    shareRVAdapter.notifyDataSetChanged();

                }
            });
            shareGroupadapter.setOnDeleteBoxListener(new ShareGroupLVAdapter.OnDeleteListener() {
                @Override
                public void OnDelete(String uid, AllGroupBean.GrouplistBean groupBean) {
                   // Unchecking removes the id from shareMap only, since group picks never enter
                   // createMap.
                   shareMap.remove(uid);
                    LogUtils.d("选中的毛map集合++", shareMap.size());
                    LogUtils.d("选中的毛map集合++", shareMap.toString());
                    ShareRVAdapter shareRVAdapter = new ShareRVAdapter(ShareGroupActivity.this, shareMap);
                    shareRv.setAdapter(shareRVAdapter);
                    shareRVAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 获取好友接口
     */
    private void requestFrienddata() {
        // Same URL scheme as requestdata, and the same rule for the cache key.
        final String url = "http://api.example/index.php?s=App/Message/userMailList/uid/"
                + PreferenceUtils.getString(this, UserSP.USERID, "") + "/team/" +
                PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/"
                + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());

        final String cacheKey = url.substring(0, url.indexOf("/time_stamp/"));
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            private AllFriendBean allFriendBean;

            @Override
            public void onError(Request request, Exception e) {
                try {
                    ShowToast.show(ShareGroupActivity.this, "网络无连接!请检查网络");
                    // On network failure the last cached friend list for this key is used, if
                    // there is one.
                    List<RequestBean> requestBeanList = dao.queryBuilder().where().eq("httpUrl", cacheKey).query();
                    if (requestBeanList != null && requestBeanList.size() != 0) {
                        allFriendBean = MyApplication.getGson().fromJson(requestBeanList.get(requestBeanList.size() -
                                        1).
                                        getRequest(),
                                AllFriendBean.class
                        );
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
                    // Caching works as in requestdata and uses the same shared requestBean.
                    requestBean.setHttpUrl(cacheKey);
                    requestBean.setRequest(response);
                    dao.create(requestBean);
                    List<RequestBean> requestBeanList = dao.queryBuilder().where().eq("httpUrl", cacheKey).query();
                    if (requestBeanList != null && requestBeanList.size() != 0) {
                        allFriendBean = gson.fromJson(requestBeanList.get(requestBeanList.size() -
                                        1).
                                        getRequest(),
                                AllFriendBean.class
                        );
                    } else {
                        allFriendBean = gson.fromJson(response, AllFriendBean.class);
                    }
                    friendData(allFriendBean);
                } catch (SQLException e) {
                    e.printStackTrace();
                    LogUtils.e("这是好友的数据",e.toString());
                }


            }
        });
    }

    /**
     * 处理获取到的好友列表数据
     */
    private void friendData(AllFriendBean allFriendBean) {
        // Status must be 1. A result of 1 shows friends; any other result shows the stored groups
        // instead.
        if (allFriendBean.getStatus() == 1) {

            if (allFriendBean.getResult() == 1) {

                List<AllFriendBean.MaillistBean> maillist = allFriendBean.getMaillist();
                tvFriendShow.setVisibility(View.VISIBLE);
                maillistRes.clear();
                maillistRes.addAll(maillist);
                // The same list also replaces the contents of MyApplication.maillistRes.
                MyApplication.maillistRes.clear();
                MyApplication.maillistRes.addAll(maillist);
                shareFriendList.setVisibility(View.VISIBLE);
                // Join and create modes pass the existing members and the intent's userId. Share
                // mode passes null and an empty string.
                if ("isGroupJoin".equals(isGroupJoin)) {  //加入群
                    adapter = new ShareFriendLVAdapter(groupuserList, maillistRes, this, userId);
                } else if ("isGroupCreate".equals(isGroupCreate)) {//创建群
                    adapter = new ShareFriendLVAdapter(groupuserList, maillistRes, this,userId);
                } else {  //只显示好友
                    adapter = new ShareFriendLVAdapter(null, maillistRes, this,"");
                }
                shareFriendList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                adapter.setOnCheckedBoxListener(new ShareFriendLVAdapter.OnCheckedBoxListener() {

                    @Override
                    public void onCheckedBox(String uid, AllFriendBean.MaillistBean maillistBean) {
                        // A friend check writes both maps: the head URL for the avatar row and the
                        // name for group creation.
                        shareMap.put(uid, maillistBean.getHead_url());
                        createMap.put(uid, maillistBean.getName());
                        LogUtils.d("选中的毛map集合---", shareMap.size());
                        LogUtils.d("选中的毛map集合---", shareMap.toString());
                        ShareRVAdapter shareRVAdapter = new ShareRVAdapter(ShareGroupActivity.this, shareMap);
                        shareRv.setAdapter(shareRVAdapter);
                        shareRVAdapter.notifyDataSetChanged();

                    }
                });
                adapter.setOnDeleteBoxListener(new ShareFriendLVAdapter.OnDeleteListener() {

                    @Override
                    public void OnDelete(String uid, AllFriendBean.MaillistBean maillistBean) {
                        // Unchecking removes the id from both maps, so friend entries stay in step
                        // between them.
                        shareMap.remove(uid);
                        createMap.remove(uid);
                        LogUtils.d("选中的毛map集合++", shareMap.size());
                        LogUtils.d("选中的毛map集合++", shareMap.toString());
                        ShareRVAdapter shareRVAdapter = new ShareRVAdapter(ShareGroupActivity.this, shareMap);
                        shareRv.setAdapter(shareRVAdapter);
                        shareRVAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                // This fallback reads grouplistRes, which is empty if groupData has not run yet.
                // That is always the case in join and create modes, where requestdata is never
                // called.
                tvFriendShow.setVisibility(View.GONE);
                llGroup.setVisibility(View.VISIBLE);
                llGroup.setVisibility(View.VISIBLE);
                shareGroupadapter = new ShareGroupLVAdapter(grouplistRes, this);
                shareGrouplist.setAdapter(shareGroupadapter);
                shareGroupadapter.notifyDataSetChanged();
                shareGroupadapter.setOnCheckedBoxListener(new ShareGroupLVAdapter.OnCheckedBoxListener() {

                    @Override
                    public void onCheckedBox(String uid, AllGroupBean.GrouplistBean groupBean) {
                        shareMap.put(uid, groupBean.getHead_url());
                        LogUtils.d("选中的毛map集合---", shareMap.size());
                        LogUtils.d("选中的毛map集合---", shareMap.toString());
                        ShareRVAdapter shareRVAdapter = new ShareRVAdapter(ShareGroupActivity.this, shareMap);
                        shareRv.setAdapter(shareRVAdapter);
                        shareRVAdapter.notifyDataSetChanged();

                    }
                });
                shareGroupadapter.setOnDeleteBoxListener(new ShareGroupLVAdapter.OnDeleteListener() {

                    @Override
                    public void OnDelete(String uid, AllGroupBean.GrouplistBean groupBean) {
                        shareMap.remove(uid);
                        LogUtils.d("选中的毛map集合++", shareMap.size());
                        LogUtils.d("选中的毛map集合++", shareMap.toString());
                        ShareRVAdapter shareRVAdapter = new ShareRVAdapter(ShareGroupActivity.this, shareMap);
                        shareRv.setAdapter(shareRVAdapter);
                        shareRVAdapter.notifyDataSetChanged();
                    }
                });

            }
        }
    }

    /**
     * 创建群
     */
    private void postCreateGroup(String GroupName, String UserIds) {
        // The id is the current epoch seconds as text, so two creations within the same second get
        // the same id.
        mGroupId = String.valueOf(System.currentTimeMillis() / 1000);

        MyApplication.setRongIMGroupId(mGroupId);

        int GroupId = 0;
        try {
            // The catch rethrows, so a parse failure still leaves the method.
            GroupId = Integer.parseInt(mGroupId);
        } catch (Exception ex) {
            throw ex;
        }
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        // The call runs on an io thread and the callbacks on the main thread. onNext ignores the
        // body; only an error gives feedback, as a toast.
        restService.getService().groupCreate(UserIds, GroupId, GroupName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).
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
                        ShowToast.show(ShareGroupActivity.this,"网络连接错误!请检查网络");
                    }


                    @Override
                    public void onNext(String s) {
                    }

                });
    }

    /**
     * 同步群组信息
     */
    private void postGroupSync() {
        // The user id from MyApplication is parsed as an int, so non-numeric text throws before
        // any request is sent. The last-update value sent is 0.
        int UserId = Integer.parseInt(MyApplication.getUserId_2());
        int LastUpdate = 0;
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        restService.getService().groupSync(UserId, LastUpdate).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).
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
                        ShowToast.show(ShareGroupActivity.this,"网络连接错误!请检查网络");
                    }


                    @Override
                    public void onNext(String s) {
                    }

                });
    }

    /**
     * 创建群
     */
    private void createGroup(final String sbname, final String sbid) {
        // Uses the same id scheme as postCreateGroup and registers the id with MyApplication
        // before the POST.
        mGroupId = String.valueOf(System.currentTimeMillis() / 1000);
        MyApplication.setRongIMGroupId(mGroupId);

        final String url = "http://api.example/index.php?s=App/Message/groupCreate/uid/"
                + PreferenceUtils.getString(this, UserSP.USERID, "") + "/team/" +
                PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/"
                + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.d("群组的名字", sbname);
        LogUtils.d("群组的id", sbid);
        LogUtils.d("群组的url", url);
        // The POST carries the comma-joined member ids, an empty organize value, the generated
        // group id, and the names string as the group name.
        OkHttpUtils.post().url(url).addParams("userId", sbid).addParams("organize", "").addParams("groupId",
                mGroupId).addParams("groupName", sbname).build()
                .

                        execute(new StringCallback() {
                                    @Override
                                    public void onError(Request request, Exception e) {
                                        LogUtils.d("wll88--", "失败----" + e.toString());
                                        ShowToast.show(ShareGroupActivity.this,"网络无连接!请检查网络");
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        // The create response is only logged; any successful HTTP
                                        // reply moves on to the sync step.
                                        LogUtils.d("wll88--", response);
                                        String string = PreferenceUtils.getString(ShareGroupActivity.this, UserSP.USERID, "");
                                        String url = "http://api.example/index.php?s=App/Message/groupSync/uid/"

                                                + string + "/team/" + PreferenceUtils.getString(ShareGroupActivity.this,
                                                PreferenceUtils.getString(ShareGroupActivity.this, UserSP.Max_organize)) + "/time_stamp/"
                                                + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
                                        // Second step of the chain. A failure here ends the chain
                                        // with a toast.
                                        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                                            @Override
                                            public void onError(Request request, Exception e) {
                                                LogUtils.d("wll88999--", "失败----" + e.toString());
                                                ShowToast.show(ShareGroupActivity.this,"网络无连接!请检查网络");
                                            }

                                            @Override
                                            public void onResponse(String response) {
                                                LogUtils.d("wll88999--", response);
                                                // Third step: refresh the group list, then sync and
                                                // open the chat under the same name.
                                                getAllGroupRequest(sbname);
                                            }
                                        });
                                    }
                                }

                        );
    }


//=======================获取所有群组列表===================

    private void requestIMGroupList(final String GroupName) {

        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        String UserId = "";
        // The Retrofit endpoint takes the user id as a string.
        UserId = "" + MyApplication.getUserId_2();
        restService.getService().getGroupList(UserId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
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
                    }


                    @Override
                    public void onNext(String s) {
                        LogUtils.d(TAG, "取分组成功：" + s);
                        Gson gson = new Gson();
                        final AllGroupBean allGroupBean = gson.fromJson(s, AllGroupBean.class);
                        if (allGroupBean.getStatus() == 1) {
                            final List<AllGroupBean.GrouplistBean> grouplist = allGroupBean.getGrouplist();
                            MyApplication.grouplist.clear();
                            MyApplication.grouplist.addAll(grouplist);
                            // The provider resolves a RongIM group id by a linear search over this
                            // response's list. An empty head URL maps to Uri.parse(""), and an
                            // unknown id yields null. The list is captured, so later lookups see
                            // this snapshot.
                            RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
                                @Override
                                public Group getGroupInfo(String uid) {
                                    for (AllGroupBean.GrouplistBean grouplistBean : grouplist) {
                                        if (grouplistBean.getGroupid().equals(uid)) {
                                            if (grouplistBean.getHead_url().isEmpty()) {
                                                return new Group(grouplistBean.getGroupid(), grouplistBean
                                                        .getGroupname(), Uri.parse(""));
                                            } else {
                                                return new Group(grouplistBean.getGroupid(), grouplistBean
                                                        .getGroupname(), Uri.parse(grouplistBean.getHead_url()));
                                            }
                                        }
                                    }
                                    return null;
                                }
                            }, false);
                        }
                        // Sync and finish() run even when status is not 1, and errors are ignored.
                        postGroupSync(GroupName);
                        finish();
                    }

                });
    }

    private void getAllGroupRequest(final String GroupName) {
        OkHttpUtils.get().url("http://api.example/index.php?s=App/Message/getGroupList/uid/" +
                PreferenceUtils.getString(this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString
                (this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication
                .getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication
                        .getTimeMillis())).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.d("wll88999777", "失败----" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("wll889999777", response);
                Gson gson = new Gson();
                // Status 1 refreshes MyApplication.grouplist and installs the same kind of
                // provider. The second argument here is true, where requestIMGroupList passes
                // false.
                final AllGroupBean allGroupBean = gson.fromJson(response, AllGroupBean.class);
                if (allGroupBean.getStatus() == 1) {
                    final List<AllGroupBean.GrouplistBean> grouplist = allGroupBean.getGrouplist();
                    MyApplication.grouplist.clear();
                    MyApplication.grouplist.addAll(grouplist);
                    RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
                        @Override
                        public Group getGroupInfo(String uid) {
                            for (AllGroupBean.GrouplistBean grouplistBean : grouplist) {
                                if (grouplistBean.getGroupid().equals(uid)) {
                                    if (grouplistBean.getHead_url().isEmpty()) {
                                        return new Group(grouplistBean.getGroupid(), grouplistBean.getGroupname
                                                (), Uri.parse(""));
                                    } else {
                                        return new Group(grouplistBean.getGroupid(), grouplistBean.getGroupname
                                                (), Uri.parse(grouplistBean.getHead_url()));
                                    }
                                }
                            }
                            return null;
                        }
                    }, true);
                }
                // Continues to groupSync whatever the status was; groupSync opens the chat for
                // mGroupId.
                groupSync(GroupName);
                finish();
            }
        });

    }

    /**
     * 加入群
     */
    private void joingroup(String s) {
        // The member ids come from the caller with their trailing comma and are placed into the
        // URL path along with groupid and groupname.
        String joingroupUrl = "http://api.example/index.php?s=App/Message/joinGroup/uid/"
                + PreferenceUtils.getString(this, UserSP.USERID, "") + "/groupId/" + groupid + "/groupName/" + groupname + "/userId/" + s
                + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.d("加入群组的借楼地址", joingroupUrl);
        OkHttpUtils.get().url(joingroupUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.d("加入群组", e.toString());
            }

            @Override
            public void onResponse(String response) {
                // The toast and finish() happen only when status and result are both 1. Other
                // replies give no feedback, and request errors are only logged.
                BaseBean baseBean = MyApplication.getGson().fromJson(response, BaseBean.class);
                if (baseBean.getStatus() == 1) {
                    if (baseBean.getResult() == 1) {
                        ShowToast.show(ShareGroupActivity.this, "加入成功");
                        finish();
                    }
                }

            }
        });

    }

    private void postGroupSync(final String GroupName) {
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        int UserId = Integer.parseInt(MyApplication.getUserId_2());
        int LastUpdate = 0;
        // Retrofit variant of the sync. On success it opens the group chat for mGroupId under the
        // given name.
        restService.getService().groupSync(UserId, LastUpdate).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).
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
                        LogUtils.e(TAG, e.getMessage());
                        Toast.makeText(ShareGroupActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }


                    @Override
                    public void onNext(String s) {
                        // mGroupId must already have been set by one of the create methods.
                        RongIM.getInstance().startGroupChat(ShareGroupActivity.this, mGroupId, GroupName);
                    }

                });
    }

    private void groupSync(final String sbname) {
        // The user id is read here without a default value, unlike the other URLs.
        String groupSyncUrl = "http://api.example/index.php?s=App/Message/groupSync/uid/"
                + PreferenceUtils.getString(this, UserSP.USERID) + "/team/"
                + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/"
                + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());

        OkHttpUtils.get().url(groupSyncUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.d("wll88", "失败----" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("wll88", response);
                // Opens the chat for any successful HTTP reply, whatever the body says.
                RongIM.getInstance().startGroupChat(ShareGroupActivity.this, mGroupId, sbname.toString());
            }
        });
    }

}
