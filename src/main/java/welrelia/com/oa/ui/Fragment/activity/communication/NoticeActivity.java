/*
 * Shows a searchable, paged list of notices for the signed-in user. initData sets up the title
 * bar, the search box and the pull-to-refresh layout. requestNoticeList then fetches one page
 * through the Retrofit service off the main thread and appends the mapped rows to the shared list
 * that NoticeAdapter displays. Search edits, pull-down refresh and pull-up load each reset or
 * advance mPage before calling it, and a search sequence number discards replies that belong to an
 * older search. onActivityResult marks a row as read when the detail screen reports it, while
 * request and getCache load the list from a GET address and keep the reply in a LitePal cache
 * table.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.BMapManager;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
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
import welrelia.com.oa.dao.RequestCacheBean;
import welrelia.com.oa.model.NoticeListBean;
import welrelia.com.oa.model.Noticeinfo;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.adapter.communication.NoticeAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.ToastUtils;

import org.litepal.crud.DataSupport;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticeActivity extends BaseActivity {

    private static String TAG = "NoticeActivity";
    @BindView(R.id.title_iv_right)
    ImageView titleIvRight;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.twinkreflaylayout)
    TwinklingRefreshLayout twinkreflaylayout;
    @BindView(R.id.title_tv_left)
    TextView titleTvLeft;
    @BindView(R.id.title_tv_left2)
    TextView titleTvLeft2;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.title_tv_right)
    TextView titleTvRight;
    @BindView(R.id.title_iv_right2)
    ImageView titleIvRight2;
    @BindView(R.id.title_tv_right2)
    TextView titleTvRight2;
    /**
     * Rows shown on screen; the adapter is built on this same list, so every clear or add here
     * followed by notifyDataSetChanged changes what is displayed.
     */
    ArrayList<Noticeinfo.DataBean> list = new ArrayList<>();
    private String url;
    private NoticeAdapter adapter = null;
    private Noticeinfo noticeinfo;
    @BindView(R.id.et_Key)
    EditText etKey;
    private RetrofitService restService;
    /**
     * Page number sent to the server, starting at 1; reset to 1 for a new search or refresh and
     * incremented on load-more.
     */
    int mPage = 1;
    /**
     * Page size sent with each request, also used with mTotalCount to work out how many pages
     * exist.
     */
    int mLimit = 20;
    private int mTotalCount = 0; //总记录数
    private String mSearchKey=""; //搜索关键字
    /**
     * Each request captures this value, and its reply is dropped if the value has changed by the
     * time the reply arrives.
     */
    private int mSearchSeq = 0; //搜索序号

    @Override
    protected int initContentView() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initData() {

        MyApplication.add(this);
        setTitleText("通知公告");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTvRight.setVisibility(View.GONE);
        // Every edit of the search box starts a fresh search from page 1.
        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 搜索框内容变化
                mSearchKey = editable.toString();
                // Incrementing before the request marks replies to earlier keys as stale: typing
                // "a" then "ab" sends requests with seq 1 and 2, and a late reply for seq 1 is
                // ignored in onNext.
                mSearchSeq++;
                mPage =1;
                // Cleared here because onNext only appends rows.
                list.clear();
                requestNoticeList();
            }
        });
        // Address used only by request and getCache; it carries the stored user id, a team value
        // read under a key that is itself looked up in preferences, the current time stamp and an
        // MD5 of that stamp as the access token.
        url = "http://notice.example/index.php?s=App/Message/notificationList" + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LinearLayoutManager mrg = new LinearLayoutManager(BMapManager.getContext());
        mrg.setOrientation(LinearLayoutManager.VERTICAL);
        recyview.setLayoutManager(mrg);
        list.clear();
        // Loads page 1 with the empty search key as soon as the screen is set up.
        requestNoticeList();
        SinaRefreshView headerView = new SinaRefreshView(BMapManager.getContext());
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        twinkreflaylayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(BMapManager.getContext());
        twinkreflaylayout.setBottomView(loadingView);
        twinkreflaylayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The 2-second delay keeps the refresh header visible; the header is closed before
                // page 1 is reloaded, so the new rows arrive after it is gone.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                        // 刷新处理  加载第一页的数据  清空原有数据
                        mPage = 1;
                        list.clear();
                        requestNoticeList();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 上拉加载更多的数据
                        int pages =mTotalCount/mLimit;
                        if (mTotalCount%mLimit!=0){
                            pages = pages+1;
                        }
                        // mPage is advanced before the check, so the request below asks for the
                        // next page.
                        mPage++;
                        if (mPage<=pages){
                            requestNoticeList();
                        }else{
                            ToastUtils.showLong(NoticeActivity.this,"没有更多信息了");
                        }
                        // The footer is closed right away whether or not a request was sent; rows
                        // from a sent request are appended later, when the reply arrives.
                        refreshLayout.finishLoadmore();
                    }
                }, 1);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the pause and resume to the Umeng analytics agent so that the screen's time is
        // tracked.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 加载通知公告列表
     */
    private void requestNoticeList(){
        // Captured so that onNext can tell whether a newer search started while this request was
        // in flight.
        final int seq = mSearchSeq;
        // A new service is built for each request from the current server address.
        restService=new RetrofitService(Constant.getServerUrl());
        // The stored user id must be a decimal integer string; otherwise parseInt throws before
        // any request is sent.
        int UserId=Integer.parseInt(MyApplication.getUserId_2());
        int CompanyId = MyApplication.getCompanyId();
        // The network call runs on the IO scheduler and the subscriber runs on the main thread, so
        // list and adapter are only touched on the UI thread.
        restService.getService().getNoticeList(UserId,CompanyId,mSearchKey,mPage,mLimit).subscribeOn(Schedulers.io())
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
                        // Any failure is logged and shown as a network-error toast; list and mPage
                        // are left as they were.
                        LogUtils.e(TAG,e.getMessage());
                        Toast.makeText(NoticeActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String s) {
                        if (seq != mSearchSeq){
                            return;
                        }
                        NoticeListBean rcb = new NoticeListBean();
                        // An unparsable body is dropped without any message.
                        try {
                            rcb = MyApplication.getGson().fromJson(s,NoticeListBean.class);
                        }catch (Exception e){
                            return;
                        }
                        // Any code other than 200 shows the server's message and leaves the list
                        // unchanged.
                        if (rcb.getCode()!=200){
                            ToastUtils.showLong(NoticeActivity.this,rcb.getMsg());
                            return;
                        }
                        // A zero count still refreshes the adapter, so rows already cleared by the
                        // caller disappear.
                        if (rcb.getCount()==0){
                            ToastUtils.showLong(NoticeActivity.this,"没有公告");
                            if (adapter!=null){
                                adapter.notifyDataSetChanged();
                            }
                            return;
                        }

                        // Stored for the page-count calculation in onLoadMore.
                        mTotalCount = rcb.getCount();
                        List<NoticeListBean.DataBean> dbList = rcb.getData();
                        Noticeinfo.DataBean mDB = null;
                        // Each server row is copied into the Noticeinfo.DataBean type the adapter
                        // uses, with the numeric id and read flag turned into strings, and
                        // appended so that pages accumulate.
                        for (NoticeListBean.DataBean d:dbList){
                            mDB = new Noticeinfo.DataBean();
                            mDB.setAname(d.getOperatorName());//发布人姓名
                            mDB.setCtime(d.getCreateTime());//创建时间
                            mDB.setId(String.valueOf(d.getId()));//通知ID
                            mDB.setIsread(String.valueOf(d.getIsRead()));//是否已读
                            mDB.setTitle(d.getTitle());//通知标题
                            mDB.setNote(d.getContent());//通知内容

                            list.add(mDB);
                        }

                        // 设置适配器
                        if (adapter!=null){
                            adapter.notifyDataSetChanged();
                        }else{
                            // The adapter is created on the first non-empty reply and reused
                            // afterwards, since it already holds this list.
                            adapter = new NoticeAdapter(list, NoticeActivity.this);
                            recyview.setAdapter(adapter);
                        }

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the detail screen reporting the notice as read changes a row; the
        // position comes from the result intent and defaults to 0.
        if (requestCode==NoticeAdapter.REQUEST_SHOWINFO&&resultCode==NoticeDateActivity.RESULT_READED){
            int pos = data.getIntExtra(TransfParams.POSITION,0);
            if (pos<list.size()){
                try {
                    // findViewByPosition returns null for a row that is not laid out, so a
                    // scrolled-off row throws here and the catch leaves it unchanged; the list
                    // data itself is not modified.
                    TextView tvIsReaded = (TextView) recyview.getLayoutManager().findViewByPosition(pos).findViewById(R.id.tv_ReadFlag);
                    tvIsReaded.setText("已读");
                    tvIsReaded.setTextColor(Color.parseColor("#4293FE"));
                }catch (Exception e){}
            }
        }
    }

    /**
     * Loads the list with a plain GET on url; a reply is cached and shown, and a failure falls
     * back to the cached copy.
     */
    private void request() {
        LogUtils.d(TAG, "公告" + url);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtils.d(TAG, "公告错误" + e.toString());
                        ShowToast.show(NoticeActivity.this, "网络连接错误，请检查网络");
                        try {
                            // After a network error, the cached reply stored under this exact url
                            // is shown, if there is one.
                            getCache();
                        } catch (Exception e1) {
                            LogUtils.d(TAG, "公告错误" + e1);
                        }

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d(TAG, "公告" + response);

                        try {
                            // The LIKE pattern matches any cached row whose URL contains the
                            // notification-list path, whatever the user, team or time stamp.
                            List<RequestCacheBean> mDestList = DataSupport.where("httlUrl like ?", "%s" + "=App/Message/notificationList/" + "%").find(RequestCacheBean.class);
                            LogUtils.d(TAG,"缓存.size:"+mDestList.size());
                            // With no cached row, the reply is saved as a new row and parsed
                            // directly.
                            if (mDestList.size()==0){
                                RequestCacheBean requestCacheBean = new RequestCacheBean();
                                requestCacheBean.setHttlUrl(url);
                                requestCacheBean.setRequestJson(response);
                                requestCacheBean.save();
                                noticeinfo = MyApplication.getGson().fromJson(response, Noticeinfo.class);
                            }else {
                                LogUtils.d(TAG,"缓存-"+mDestList.get(mDestList.size() - 1).getId());
                                // Otherwise the last matching row is overwritten with the current
                                // url and reply, then read back by id and parsed.
                                RequestCacheBean cacheBean = mDestList.get(mDestList.size() - 1);
                                int id = cacheBean.getId();
                                cacheBean.setHttlUrl(url);
                                cacheBean.setRequestJson(response);
                                cacheBean.update(id);
                                // Only a positive id is read back; otherwise noticeinfo keeps its
                                // earlier value.
                                if (id > 0) {
                                    RequestCacheBean mDest = DataSupport.find(RequestCacheBean.class, id);
                                    noticeinfo = MyApplication.getGson().fromJson(mDest.getRequestJson(), Noticeinfo.class);
                                }
                            }
                            if (noticeinfo != null) {
                                // Replaces the list and builds a new adapter only when the parsed
                                // reply has rows; an empty reply leaves the screen as it was.
                                if (noticeinfo != null && noticeinfo.getData() != null && noticeinfo.getData().size() > 0) {
                                    list.clear();
                                    list.addAll(noticeinfo.getData());
                                    adapter = new NoticeAdapter(list, NoticeActivity.this);
                                    recyview.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }
                            }

                        } catch (Exception e) {
                            // Database and parse errors are only logged.
                            LogUtils.d(TAG, "公告错误" + e);
                        }

                    }
                });
    }

    /**
     * Shows the cached reply stored under exactly the current url.
     */
    private void getCache() {
        // 请求缓存处理
        List<RequestCacheBean> mDestList = DataSupport.where("httlUrl = ?",url).find(RequestCacheBean.class);
        LogUtils.d(TAG,"getCache-"+mDestList.size());
        if (mDestList.size()!=0){
            LogUtils.d(TAG,"getCache ID--"+mDestList.get(0).getId());
            // Uses the first match: the row is updated under its id, then read back by that id and
            // parsed.
            RequestCacheBean cacheBean = mDestList.get(0);
            int id = cacheBean.getId();
            cacheBean.update(id);
            if (id > 0) {
                RequestCacheBean mDest = DataSupport.find(RequestCacheBean.class, id);
                noticeinfo = MyApplication.getGson().fromJson(mDest.getRequestJson(), Noticeinfo.class);
            }
        }
        // 数据展示
        if (noticeinfo != null) {
            // If no row was found, the previously parsed noticeinfo, if any, is shown again.
            if (noticeinfo != null && noticeinfo.getData() != null && noticeinfo.getData().size() > 0) {
                list.clear();
                list.addAll(noticeinfo.getData());
                adapter = new NoticeAdapter(list, NoticeActivity.this);
                recyview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields of this activity from its views.
        ButterKnife.bind(this);
    }
}
