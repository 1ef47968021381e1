/*
 * Shows a paged, searchable list of notices for one of five notice kinds, chosen by the "type"
 * extra of the starting intent (1 to 5, default 1). initData sets the title, wires the search box,
 * the pull-down refresh and the pull-up load-more, then sends the first list request. Each of the
 * five list loaders sends the user id, company id, search key, page and page size, copies the
 * reply's items into the shared list, and builds the adapter on the first reply that has items.
 * Tapping a row opens either ZGTBInfoActivity or WebViewActivity, and onActivityResult relabels
 * that row as read. The loaders only append, so every caller that wants page one must first clear
 * list and set mPage to 1.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mapapi.BMapManager;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.model.NoticeListBean;
import welrelia.com.oa.model.Noticeinfo;
import welrelia.com.oa.ui.Fragment.activity.WebViewActivity;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.adapter.QuickAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.StringUtils;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 通报
 * 战果通报
 */

public class ZGTBActivity extends BaseActivity {
    private static String TAG = "ZGTBActivity";
    @BindView(R.id.title_tv_left2)
    TextView titleTvLeft2;
    @BindView(R.id.title_tv_left)
    TextView titleTvLeft;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.title_tv_right)
    TextView titleTvRight;
    @BindView(R.id.title_tv_right2)
    TextView titleTvRight2;
    @BindView(R.id.title_iv_right)
    ImageView titleIvRight;
    @BindView(R.id.view2)
    TextView view2;
    @BindView(R.id.title_iv_right2)
    ImageView titleIvRight2;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.rl_add_notice)
    RelativeLayout rlAddNotice;
    @BindView(R.id.twinkreflaylayout)
    TwinklingRefreshLayout twinkreflaylayout;
    @BindView(R.id.ll_tianxie)
    LinearLayout llTianxie;
    @BindView(R.id.et_Key)
    EditText etKey;
    /**
     * Backing data shared by all five list loaders, by the adapter built over this same instance,
     * and by onActivityResult's bounds check. Pages are appended in order after a clear, so an
     * adapter position equals an index into this list.
     */
    ArrayList<Noticeinfo.DataBean> list = new ArrayList<>();
    /**
     * Null until the first reply that has items; after that it is reused, and later pages and
     * reloads only call notifyDataSetChanged. mType is set only in initData, so the loader that
     * builds the adapter is also the one that later refreshes it.
     */
    private QuickAdapter<Noticeinfo.DataBean> quickAdapter = null;
    /**
     * One-based page number read by the loaders at call time. It is reset to 1 by the search
     * watcher and by pull-down refresh, and advanced by load-more.
     */
    int mPage = 1;
    /**
     * Page size sent with each list request, and the divisor load-more uses to turn mTotalCount
     * into a page count.
     */
    int mLimit = 20;
    /**
     * Total item count from the last reply with a non-zero count. A reply with count zero returns
     * before this is written, so the old total stays.
     */
    private int mTotalCount = 0;
    /**
     * Keyword passed to every list request. The search watcher rewrites it on each edit before it
     * reloads.
     */
    private String mSearchKey = "";
    /**
     * Request code for ZGTBInfoActivity, opened for rows without a URL. onActivityResult treats
     * that screen as read only when it answers with result code REQUEST_WEB.
     */
    public static final int REQUEST_SHOWINFO = 20;
    /**
     * Request code for WebViewActivity, opened for rows with a URL. Its value, 21, is also the
     * result code expected back from the detail screen.
     */
    public static final int REQUEST_WEB = 21;
    //通报类型(1：战果通报；2：督察通报；3：每日食谱；4：警营风采；5：学习园地)
    private int mType = 1;
    /**
     * Replaced by a new RetrofitService built from Constant.getServerUrl() at the start of every
     * list and detail request.
     */
    private RetrofitService restService;
    /**
     * Latest list request only; the detail requests are not kept here. The search watcher
     * unsubscribes it so a reply to an older keyword cannot append to the list it has just
     * cleared.
     */
    private Subscription mListSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The setup lives in the initContentView and initData overrides; onCreate adds nothing of
        // its own.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initContentView() {

        // Layout whose view ids the @BindView fields above refer to.
        return R.layout.activity_zgtb;
    }

    @Override
    protected void initData() throws ParseException {
        MyApplication.add(this);
        // The same codes 1 to 5 pick the list endpoint and are forwarded as the "type" extra to
        // ZGTBInfoActivity. A value outside 1 to 5 sets no title and sends no request in any of
        // the dispatch blocks.
        mType = getIntent().getIntExtra("type", 1);

        // One title per notice kind. The empty-result toast later reads the title back from
        // titleTvTitle.
        if(mType==1){
            setTitleText("战果通报");
        }
        else if (mType==2){
            setTitleText("督察通报");
        }
        else if (mType==3){
            setTitleText("每日食谱");
        }
        else if (mType==4){
            setTitleText("警营风采");
        }
        else if (mType==5){
            setTitleText("学习园地");
        }
        //左边标题
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen without setting a result.
                finish();
            }
        });


        // This screen has no right-side title action.
        titleTvRight.setVisibility(View.GONE);
        // Every edit restarts the list from page one with the new keyword, so typing a word of
        // several letters sends one request per change.
        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored before the request because the loaders read mSearchKey when they build
                // the call.
                mSearchKey = s.toString();
                // Results for a new keyword start from the first page.
                mPage = 1;
                // Cancels the pending list request so its reply, for the old keyword or page, is
                // not appended after the clear below.
                if (mListSubscription != null) {
                    mListSubscription.unsubscribe();
                }
                // Clears and redraws at once, so old rows disappear even if the new request fails
                // or returns no items.
                list.clear();
                if (quickAdapter != null) {
                    quickAdapter.notifyDataSetChanged();
                }
                // Same five-way dispatch as the first load. A type outside 1 to 5 sends nothing
                // and leaves the list empty.
                if(mType == 1){
                    requestZhanGuoTongBaoList();
                }
                else if (mType ==2){
                    requestDuChaTongBaoList();
                }
                else if (mType == 3){
                    requestDailyFoodList();
                }
                else if (mType == 4){
                    requestCampShowList();
                }
                else if (mType == 5){
                    requestStudyGardenList();
                }
            }
        });

        // Vertical list. The layout manager is given the context that BMapManager.getContext()
        // returns.
        LinearLayoutManager mrg = new LinearLayoutManager(BMapManager.getContext());
        mrg.setOrientation(LinearLayoutManager.VERTICAL);
        recyview.setLayoutManager(mrg);


        // First load. The list starts empty and mPage still holds its initial 1, so the reply
        // fills page one.
        list.clear();
        if(mType == 1){
            requestZhanGuoTongBaoList();
        }
        else if (mType ==2){
            requestDuChaTongBaoList();
        }
        else if (mType == 3){
            requestDailyFoodList();
        }
        else if (mType == 4){
            requestCampShowList();
        }
        else if (mType == 5){
            requestStudyGardenList();
        }

        //刷新
        SinaRefreshView headerView = new SinaRefreshView(BMapManager.getContext());
        // Pull-down header with the app's arrow drawable and grey status text.
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        twinkreflaylayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(BMapManager.getContext());
        // Footer shown during pull-up load-more.
        twinkreflaylayout.setBottomView(loadingView);
        // Pull-down reloads from page one. Pull-up fetches the next page while pages remain.
        twinkreflaylayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The reload runs 2000 ms after the pull, on a Handler bound to the looper of the
                // thread that runs this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner is closed before the request goes out, so it does not wait
                        // for the reply.
                        refreshLayout.finishRefreshing();
                        // Page reset and clear come before the loader call, so the reply replaces
                        // the rows instead of appending to them.
                        mPage = 1;
                        list.clear();
                        if(mType == 1){
                            requestZhanGuoTongBaoList();
                        }
                        else if (mType ==2){
                            requestDuChaTongBaoList();
                        }
                        else if (mType == 3){
                            requestDailyFoodList();
                        }
                        else if (mType == 4){
                            requestCampShowList();
                        }
                        else if (mType == 5){
                            requestStudyGardenList();
                        }
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Load-more runs after a 1 ms delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Ceiling division gives the page count. For example, 45 items at 20 per
                        // page gives (45 + 19) / 20 = 3 pages. When mTotalCount is 0 the result is
                        // 0, so every pull-up shows the no-more toast.
                        int totalPageSize = (mTotalCount + mLimit - 1) / mLimit;
                        // The page is advanced before the check. With 3 pages, mPage goes 1→2 and
                        // 2→3 and both load; 3→4 fails the check and shows the toast instead.
                        mPage++;
                        if (mPage <= totalPageSize) {
                            if(mType == 1){
                                requestZhanGuoTongBaoList();
                            }
                            else if (mType ==2){
                                requestDuChaTongBaoList();
                            }
                            else if (mType == 3){
                                requestDailyFoodList();
                            }
                            else if (mType == 4){
                                requestCampShowList();
                            }
                            else if (mType == 5){
                                requestStudyGardenList();
                            }

                        } else {
                            ToastUtils.showLong(ZGTBActivity.this, "没有更多信息了");
                        }
                        // The footer is closed right away in both branches, without waiting for
                        // the reply.
                        refreshLayout.finishLoadmore();
                    }
                }, 1);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the pause to MobclickAgent, paired with the onResume call below for session
        // statistics.
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Matching resume report to MobclickAgent.
        MobclickAgent.onResume(this);

    }

    //学习园地
    private void requestStudyGardenList() {
        // Loads page mPage of the type-5 list, filtered by mSearchKey, and appends it to list. It
        // never clears list or resets mPage, so a fresh load depends on the caller doing both
        // first.
        restService = new RetrofitService(Constant.getServerUrl());
        // The stored user id must parse as an int. Otherwise NumberFormatException is thrown here,
        // on the calling thread, before any request is sent.
        int UserId = Integer.parseInt(MyApplication.getUserIdString());
        int CompanyId = MyApplication.getCompanyId();
        // The request runs on the io scheduler and the callbacks are delivered on the main thread,
        // where onNext can change list, the adapter and views. The subscription is kept so the
        // search watcher can cancel it.
        mListSubscription = restService.getService().getStudyGardenList(UserId,CompanyId,mSearchKey,mPage,mLimit)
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
                        // A failed request logs the message and shows a generic network error
                        // toast. list and mTotalCount stay as they were.
                        LogUtils.e(TAG, e.getMessage());
                        Toast.makeText(ZGTBActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String response) {
                        // This default object is replaced by the parse result. Any exception from
                        // Gson ends the reply silently, with no toast and no list change.
                        NoticeListBean noticeinfo = new NoticeListBean();
                        try{
                            noticeinfo = MyApplication.getGson().fromJson(response, NoticeListBean.class);
                        } catch (Exception e) {
                            return;
                        }
                        // A code other than 200 shows the server's msg text and leaves the list
                        // untouched.
                        if (noticeinfo.getCode() != 200) {
                            ToastUtils.showLong(ZGTBActivity.this, noticeinfo.getMsg());
                            return;
                        }
                        // With count zero nothing is appended. The adapter is notified so a list
                        // the caller just cleared is redrawn empty, and the toast joins "没有" with
                        // the current title text.
                        if (noticeinfo.getCount() == 0) {
                            if (quickAdapter != null) {
                                quickAdapter.notifyDataSetChanged();
                            }
                            ToastUtils.showLong(ZGTBActivity.this, "没有" + titleTvTitle.getText());
                            return;
                        }
                        // The server's total across all pages, not the size of this page.
                        // load-more divides it by mLimit.
                        mTotalCount = noticeinfo.getCount();
                        // Copies each server item into the row type the adapter binds. Operator
                        // name becomes aname, create time becomes ctime, content becomes note, and
                        // the id and isRead values are turned into strings; the click handler
                        // parses the id back with Integer.parseInt.
                        for (NoticeListBean.DataBean itemdata : noticeinfo.getData()){
                            Noticeinfo.DataBean newItem = new Noticeinfo.DataBean();
                            newItem.setAname(itemdata.getOperatorName());
                            newItem.setCtime(itemdata.getCreateTime());
                            newItem.setId(String.valueOf(itemdata.getId()));
                            newItem.setIsread(String.valueOf(itemdata.getIsRead()));
                            newItem.setTitle(itemdata.getTitle());
                            newItem.setNote(itemdata.getContent());
                            newItem.setUrl(itemdata.getUrl());
                            list.add(newItem);
                        }
                        // The adapter holds this same list, so after the first build a notify is
                        // enough to show appended rows.
                        if (quickAdapter != null) {
                            quickAdapter.notifyDataSetChanged();
                        } else {
                            quickAdapter = new QuickAdapter<Noticeinfo.DataBean>(list) {
                                /**
                                 * 返回布局文件id
                                 */
                                @Override
                                public int getLayoutId(int type) {
                                    // Every row uses the notice_item layout, whatever the view
                                    // type.
                                    return R.layout.notice_item;
                                }

                                @Override
                                public void convert(VH holder, final Noticeinfo.DataBean data, final int position) {
                                    // The date column shows the first ten characters of ctime. A
                                    // value in the form yyyy-MM-dd HH:mm:ss yields yyyy-MM-dd. A
                                    // ctime shorter than ten characters throws
                                    // StringIndexOutOfBoundsException while the row binds.
                                    holder.setText(R.id.tv_NoticeDate, data.getCtime().substring(0,10));
                                    holder.setText(R.id.tv_Title, data.getTitle());
                                    holder.setText(R.id.tv_Writer, "发布人："+data.getAname());
                                    // The content is parsed as HTML and turned back into a plain
                                    // string, so the row shows text without tags.
                                    holder.setText(R.id.tv_Content, Html.fromHtml(data.getNote()).toString());
                                    final TextView txtUnread = (TextView)holder.getView(R.id.tv_ReadFlag);
                                    // Only the exact string "1" counts as read. Null or any other
                                    // value shows the unread label and colour.
                                    if ((data.getIsread() == null) || !data.getIsread().equals("1")) {
                                        txtUnread.setText("未读");
                                        txtUnread.setTextColor(Color.parseColor("#FF4A73"));
                                    } else {
                                        txtUnread.setText("已读");
                                        txtUnread.setTextColor(Color.parseColor("#4293FE"));
                                    }
                                    // The listener is replaced on every bind and captures this
                                    // row's data and position. The position travels as the
                                    // POSITION extra so onActivityResult can find the row again.
                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Rows without a URL open the in-app detail screen.
                                            // Rows with a URL send the detail request and then
                                            // open the web view.
                                            if (StringUtils.isEmpty(data.getUrl())) {
                                                Intent intent = new Intent(ZGTBActivity.this, ZGTBInfoActivity.class);
                                                // The id goes as a string, and type 5 matches this
                                                // loader's mType code.
                                                intent.putExtra(TransfParams.ID, data.getId()).putExtra("type",5).putExtra(TransfParams.POSITION, position);
                                                startActivityForResult(intent, REQUEST_SHOWINFO);
                                            } else {
                                                // The detail call is sent before the web view opens.
                                                // Its reply is not read, so the read label changes
                                                // only through onActivityResult.
                                                requestStudyGardenInfo(Integer.parseInt(data.getId()));
                                                // The web view receives the row's URL, its title as
                                                // the page title, and the row position to send back.
                                                Intent intent = new Intent(ZGTBActivity.this, WebViewActivity.class).putExtra("url", data.getUrl()).putExtra("title", data.getTitle()).putExtra(TransfParams.POSITION, position);
                                                startActivityForResult(intent, REQUEST_WEB);
                                            }
                                        }
                                    });
                                }
                            };
                            // Attached once. Later replies reach the screen through
                            // notifyDataSetChanged on this adapter.
                            recyview.setAdapter(quickAdapter);
                        }
                    }
                });
    }
    //战果通报
    private void requestZhanGuoTongBaoList() {
        // Same flow as the type-5 loader, through getZhanGuoTongBaoList for type 1. Rows forward
        // type 1 and call requestZhanGuoTongBaoInfo when tapped.
        restService = new RetrofitService(Constant.getServerUrl());
        // Same rule as the other loaders: a non-numeric user id throws here before the request.
        int UserId = Integer.parseInt(MyApplication.getUserIdString());
        int CompanyId = MyApplication.getCompanyId();
        // Stored so a search edit can cancel this page before it appends.
        mListSubscription = restService.getService().getZhanGuoTongBaoList(UserId,CompanyId,mSearchKey,mPage,mLimit)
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
                        LogUtils.e(TAG, e.getMessage());
                        Toast.makeText(ZGTBActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String response) {
                        // A reply that cannot be parsed is dropped without a message.
                        NoticeListBean noticeinfo = new NoticeListBean();
                        try{
                            noticeinfo = MyApplication.getGson().fromJson(response, NoticeListBean.class);
                        } catch (Exception e) {
                            return;
                        }
                        // A non-200 code shows the server's msg and appends nothing.
                        if (noticeinfo.getCode() != 200) {
                            ToastUtils.showLong(ZGTBActivity.this, noticeinfo.getMsg());
                            return;
                        }
                        // With no matches, the cleared list is redrawn and the title-based toast
                        // is shown.
                        if (noticeinfo.getCount() == 0) {
                            if (quickAdapter != null) {
                                quickAdapter.notifyDataSetChanged();
                            }
                            ToastUtils.showLong(ZGTBActivity.this, "没有" + titleTvTitle.getText());
                            return;
                        }
                        // The total sets how many pages load-more will request.
                        mTotalCount = noticeinfo.getCount();
                        // Field mapping matches the other loaders, so one adapter layout serves
                        // every notice kind.
                        for (NoticeListBean.DataBean itemdata : noticeinfo.getData()){
                            Noticeinfo.DataBean newItem = new Noticeinfo.DataBean();
                            newItem.setAname(itemdata.getOperatorName());
                            newItem.setCtime(itemdata.getCreateTime());
                            newItem.setId(String.valueOf(itemdata.getId()));
                            newItem.setIsread(String.valueOf(itemdata.getIsRead()));
                            newItem.setTitle(itemdata.getTitle());
                            newItem.setNote(itemdata.getContent());
                            newItem.setUrl(itemdata.getUrl());
                            list.add(newItem);
                        }
                        // The adapter is built only on the first reply with items.
                        if (quickAdapter != null) {
                            quickAdapter.notifyDataSetChanged();
                        } else {
                            quickAdapter = new QuickAdapter<Noticeinfo.DataBean>(list) {
                                /**
                                 * 返回布局文件id
                                 */
                                @Override
                                public int getLayoutId(int type) {
                                    return R.layout.notice_item;
                                }

                                @Override
                                public void convert(VH holder, final Noticeinfo.DataBean data, final int position) {
                                    // Needs a ctime of at least ten characters, as in the other
                                    // loaders.
                                    holder.setText(R.id.tv_NoticeDate, data.getCtime().substring(0,10));
                                    holder.setText(R.id.tv_Title, data.getTitle());
                                    holder.setText(R.id.tv_Writer, "发布人："+data.getAname());
                                    holder.setText(R.id.tv_Content, Html.fromHtml(data.getNote()).toString());
                                    final TextView txtUnread = (TextView)holder.getView(R.id.tv_ReadFlag);
                                    // Only "1" marks a row as read.
                                    if ((data.getIsread() == null) || !data.getIsread().equals("1")) {
                                        txtUnread.setText("未读");
                                        txtUnread.setTextColor(Color.parseColor("#FF4A73"));
                                    } else {
                                        txtUnread.setText("已读");
                                        txtUnread.setTextColor(Color.parseColor("#4293FE"));
                                    }
                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (StringUtils.isEmpty(data.getUrl())) {
                                                Intent intent = new Intent(ZGTBActivity.this, ZGTBInfoActivity.class);
                                                // Type 1 tells ZGTBInfoActivity which kind of notice
                                                // this id belongs to.
                                                intent.putExtra(TransfParams.ID, data.getId()).putExtra("type",1).putExtra(TransfParams.POSITION, position);
                                                startActivityForResult(intent, REQUEST_SHOWINFO);
                                            } else {
                                                // Detail call for type 1; its reply is discarded.
                                                requestZhanGuoTongBaoInfo(Integer.parseInt(data.getId()));
                                                Intent intent = new Intent(ZGTBActivity.this, WebViewActivity.class).putExtra("url", data.getUrl()).putExtra("title", data.getTitle()).putExtra(TransfParams.POSITION, position);
                                                startActivityForResult(intent, REQUEST_WEB);
                                            }
                                        }
                                    });
                                }
                            };
                            recyview.setAdapter(quickAdapter);
                        }
                    }
                });
    }
    //督察通报
    private void requestDuChaTongBaoList() {
        // Same flow for type 2 through getDuChaTongBaoList. Tapped rows forward type 2 and use
        // requestDuChaTongBaoInfo.
        restService = new RetrofitService(Constant.getServerUrl());
        int UserId = Integer.parseInt(MyApplication.getUserIdString());
        int CompanyId = MyApplication.getCompanyId();
        // Kept in mListSubscription for the search watcher to cancel.
        mListSubscription = restService.getService().getDuChaTongBaoList(UserId,CompanyId,mSearchKey,mPage,mLimit)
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
                        LogUtils.e(TAG, e.getMessage());
                        Toast.makeText(ZGTBActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String response) {
                        // A parse failure ends this reply silently.
                        NoticeListBean noticeinfo = new NoticeListBean();
                        try{
                            noticeinfo = MyApplication.getGson().fromJson(response, NoticeListBean.class);
                        } catch (Exception e) {
                            return;
                        }
                        // A non-200 code shows the server message.
                        if (noticeinfo.getCode() != 200) {
                            ToastUtils.showLong(ZGTBActivity.this, noticeinfo.getMsg());
                            return;
                        }
                        // An empty result redraws the list and shows the title-based toast.
                        if (noticeinfo.getCount() == 0) {
                            if (quickAdapter != null) {
                                quickAdapter.notifyDataSetChanged();
                            }
                            ToastUtils.showLong(ZGTBActivity.this, "没有" + titleTvTitle.getText());
                            return;
                        }
                        // Updates the total that load-more divides by mLimit.
                        mTotalCount = noticeinfo.getCount();
                        for (NoticeListBean.DataBean itemdata : noticeinfo.getData()){
                            Noticeinfo.DataBean newItem = new Noticeinfo.DataBean();
                            newItem.setAname(itemdata.getOperatorName());
                            newItem.setCtime(itemdata.getCreateTime());
                            newItem.setId(String.valueOf(itemdata.getId()));
                            newItem.setIsread(String.valueOf(itemdata.getIsRead()));
                            newItem.setTitle(itemdata.getTitle());
                            newItem.setNote(itemdata.getContent());
                            newItem.setUrl(itemdata.getUrl());
                            list.add(newItem);
                        }
                        // Later pages only notify the existing adapter.
                        if (quickAdapter != null) {
                            quickAdapter.notifyDataSetChanged();
                        } else {
                            quickAdapter = new QuickAdapter<Noticeinfo.DataBean>(list) {
                                /**
                                 * 返回布局文件id
                                 */
                                @Override
                                public int getLayoutId(int type) {
                                    return R.layout.notice_item;
                                }

                                @Override
                                public void convert(VH holder, final Noticeinfo.DataBean data, final int position) {
                                    // Date column is the ten-character prefix of ctime.
                                    holder.setText(R.id.tv_NoticeDate, data.getCtime().substring(0,10));
                                    holder.setText(R.id.tv_Title, data.getTitle());
                                    holder.setText(R.id.tv_Writer, "发布人："+data.getAname());
                                    holder.setText(R.id.tv_Content, Html.fromHtml(data.getNote()).toString());
                                    final TextView txtUnread = (TextView)holder.getView(R.id.tv_ReadFlag);
                                    // Read state comes from the isread string equal to "1".
                                    if ((data.getIsread() == null) || !data.getIsread().equals("1")) {
                                        txtUnread.setText("未读");
                                        txtUnread.setTextColor(Color.parseColor("#FF4A73"));
                                    } else {
                                        txtUnread.setText("已读");
                                        txtUnread.setTextColor(Color.parseColor("#4293FE"));
                                    }
                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (StringUtils.isEmpty(data.getUrl())) {
                                                Intent intent = new Intent(ZGTBActivity.this, ZGTBInfoActivity.class);
                                                // Type 2 is forwarded with the id and position.
                                                intent.putExtra(TransfParams.ID, data.getId()).putExtra("type",2).putExtra(TransfParams.POSITION, position);
                                                startActivityForResult(intent, REQUEST_SHOWINFO);
                                            } else {
                                                // Detail call for type 2; nothing from its reply is
                                                // used.
                                                requestDuChaTongBaoInfo(Integer.parseInt(data.getId()));
                                                Intent intent = new Intent(ZGTBActivity.this, WebViewActivity.class).putExtra("url", data.getUrl()).putExtra("title", data.getTitle()).putExtra(TransfParams.POSITION, position);
                                                startActivityForResult(intent, REQUEST_WEB);
                                            }
                                        }
                                    });
                                }
                            };
                            recyview.setAdapter(quickAdapter);
                        }
                    }
                });
    }

    //每日食谱
    private void requestDailyFoodList() {
        // Same flow for type 3 through getDailyFoodList. Tapped rows forward type 3 and use
        // requestDailyFoodInfo.
        restService = new RetrofitService(Constant.getServerUrl());
        int UserId = Integer.parseInt(MyApplication.getUserIdString());
        int CompanyId = MyApplication.getCompanyId();
        // Stored so a new keyword cancels this request.
        mListSubscription = restService.getService().getDailyFoodList(UserId,CompanyId,mSearchKey,mPage,mLimit)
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
                        LogUtils.e(TAG, e.getMessage());
                        Toast.makeText(ZGTBActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String response) {
                        // Unparseable replies are dropped.
                        NoticeListBean noticeinfo = new NoticeListBean();
                        try{
                            noticeinfo = MyApplication.getGson().fromJson(response, NoticeListBean.class);
                        } catch (Exception e) {
                            return;
                        }
                        // A non-200 code shows the server's msg.
                        if (noticeinfo.getCode() != 200) {
                            ToastUtils.showLong(ZGTBActivity.this, noticeinfo.getMsg());
                            return;
                        }
                        // An empty result shows the toast with the current title.
                        if (noticeinfo.getCount() == 0) {
                            if (quickAdapter != null) {
                                quickAdapter.notifyDataSetChanged();
                            }
                            ToastUtils.showLong(ZGTBActivity.this, "没有" + titleTvTitle.getText());
                            return;
                        }
                        // Total count for the load-more page limit.
                        mTotalCount = noticeinfo.getCount();
                        for (NoticeListBean.DataBean itemdata : noticeinfo.getData()){
                            Noticeinfo.DataBean newItem = new Noticeinfo.DataBean();
                            newItem.setAname(itemdata.getOperatorName());
                            newItem.setCtime(itemdata.getCreateTime());
                            newItem.setId(String.valueOf(itemdata.getId()));
                            newItem.setIsread(String.valueOf(itemdata.getIsRead()));
                            newItem.setTitle(itemdata.getTitle());
                            newItem.setNote(itemdata.getContent());
                            newItem.setUrl(itemdata.getUrl());
                            list.add(newItem);
                        }
                        // The first reply with items builds the adapter; later replies only
                        // notify.
                        if (quickAdapter != null) {
                            quickAdapter.notifyDataSetChanged();
                        } else {
                            quickAdapter = new QuickAdapter<Noticeinfo.DataBean>(list) {
                                /**
                                 * 返回布局文件id
                                 */
                                @Override
                                public int getLayoutId(int type) {
                                    return R.layout.notice_item;
                                }

                                @Override
                                public void convert(VH holder, final Noticeinfo.DataBean data, final int position) {
                                    // Shows the first ten characters of ctime.
                                    holder.setText(R.id.tv_NoticeDate, data.getCtime().substring(0,10));
                                    holder.setText(R.id.tv_Title, data.getTitle());
                                    holder.setText(R.id.tv_Writer, "发布人："+data.getAname());
                                    holder.setText(R.id.tv_Content, Html.fromHtml(data.getNote()).toString());
                                    final TextView txtUnread = (TextView)holder.getView(R.id.tv_ReadFlag);
                                    // A null or non-"1" isread shows the unread state.
                                    if ((data.getIsread() == null) || !data.getIsread().equals("1")) {
                                        txtUnread.setText("未读");
                                        txtUnread.setTextColor(Color.parseColor("#FF4A73"));
                                    } else {
                                        txtUnread.setText("已读");
                                        txtUnread.setTextColor(Color.parseColor("#4293FE"));
                                    }
                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (StringUtils.isEmpty(data.getUrl())) {
                                                Intent intent = new Intent(ZGTBActivity.this, ZGTBInfoActivity.class);
                                                // Type 3 accompanies the id to the detail screen.
                                                intent.putExtra(TransfParams.ID, data.getId()).putExtra("type",3).putExtra(TransfParams.POSITION, position);
                                                startActivityForResult(intent, REQUEST_SHOWINFO);
                                            } else {
                                                // Detail call for type 3; its callbacks are empty.
                                                requestDailyFoodInfo(Integer.parseInt(data.getId()));
                                                Intent intent = new Intent(ZGTBActivity.this, WebViewActivity.class).putExtra("url", data.getUrl()).putExtra("title", data.getTitle()).putExtra(TransfParams.POSITION, position);
                                                startActivityForResult(intent, REQUEST_WEB);
                                            }
                                        }
                                    });
                                }
                            };
                            recyview.setAdapter(quickAdapter);
                        }
                    }
                });
    }

    //警营风采
    private void requestCampShowList() {
        // Same flow for type 4 through getCampShowList. Tapped rows forward type 4 and use
        // requestCampShowInfo.
        restService = new RetrofitService(Constant.getServerUrl());
        int UserId = Integer.parseInt(MyApplication.getUserIdString());
        int CompanyId = MyApplication.getCompanyId();
        // Stored for cancellation by the search watcher.
        mListSubscription = restService.getService().getCampShowList(UserId,CompanyId,mSearchKey,mPage,mLimit)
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
                        LogUtils.e(TAG, e.getMessage());
                        Toast.makeText(ZGTBActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String response) {
                        // Parse errors end the reply with no change.
                        NoticeListBean noticeinfo = new NoticeListBean();
                        try{
                            noticeinfo = MyApplication.getGson().fromJson(response, NoticeListBean.class);
                        } catch (Exception e) {
                            return;
                        }
                        // A non-200 code shows the server's msg.
                        if (noticeinfo.getCode() != 200) {
                            ToastUtils.showLong(ZGTBActivity.this, noticeinfo.getMsg());
                            return;
                        }
                        // A zero count shows the title-based toast and leaves the list as the
                        // caller left it.
                        if (noticeinfo.getCount() == 0) {
                            if (quickAdapter != null) {
                                quickAdapter.notifyDataSetChanged();
                            }
                            ToastUtils.showLong(ZGTBActivity.this, "没有" + titleTvTitle.getText());
                            return;
                        }
                        // Total used by load-more.
                        mTotalCount = noticeinfo.getCount();
                        for (NoticeListBean.DataBean itemdata : noticeinfo.getData()){
                            Noticeinfo.DataBean newItem = new Noticeinfo.DataBean();
                            newItem.setAname(itemdata.getOperatorName());
                            newItem.setCtime(itemdata.getCreateTime());
                            newItem.setId(String.valueOf(itemdata.getId()));
                            newItem.setIsread(String.valueOf(itemdata.getIsRead()));
                            newItem.setTitle(itemdata.getTitle());
                            newItem.setNote(itemdata.getContent());
                            newItem.setUrl(itemdata.getUrl());
                            list.add(newItem);
                        }
                        // Reuses the adapter after the first build.
                        if (quickAdapter != null) {
                            quickAdapter.notifyDataSetChanged();
                        } else {
                            quickAdapter = new QuickAdapter<Noticeinfo.DataBean>(list) {
                                /**
                                 * 返回布局文件id
                                 */
                                @Override
                                public int getLayoutId(int type) {
                                    return R.layout.notice_item;
                                }

                                @Override
                                public void convert(VH holder, final Noticeinfo.DataBean data, final int position) {
                                    // The date shown is the ten-character prefix of ctime.
                                    holder.setText(R.id.tv_NoticeDate, data.getCtime().substring(0,10));
                                    holder.setText(R.id.tv_Title, data.getTitle());
                                    holder.setText(R.id.tv_Writer, "发布人："+data.getAname());
                                    holder.setText(R.id.tv_Content, Html.fromHtml(data.getNote()).toString());
                                    final TextView txtUnread = (TextView)holder.getView(R.id.tv_ReadFlag);
                                    // Only "1" counts as read.
                                    if ((data.getIsread() == null) || !data.getIsread().equals("1")) {
                                        txtUnread.setText("未读");
                                        txtUnread.setTextColor(Color.parseColor("#FF4A73"));
                                    } else {
                                        txtUnread.setText("已读");
                                        txtUnread.setTextColor(Color.parseColor("#4293FE"));
                                    }
                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (StringUtils.isEmpty(data.getUrl())) {
                                                Intent intent = new Intent(ZGTBActivity.this, ZGTBInfoActivity.class);
                                                // Type 4 is passed to the detail screen.
                                                intent.putExtra(TransfParams.ID, data.getId()).putExtra("type",4).putExtra(TransfParams.POSITION, position);
                                                startActivityForResult(intent, REQUEST_SHOWINFO);
                                            } else {
                                                // Detail call for type 4; its reply is ignored.
                                                requestCampShowInfo(Integer.parseInt(data.getId()));
                                                Intent intent = new Intent(ZGTBActivity.this, WebViewActivity.class).putExtra("url", data.getUrl()).putExtra("title", data.getTitle()).putExtra(TransfParams.POSITION, position);
                                                startActivityForResult(intent, REQUEST_WEB);
                                            }
                                        }
                                    });
                                }
                            };
                            recyview.setAdapter(quickAdapter);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the on-screen label changes here; the isread value stored in list is left as it
        // was.
        super.onActivityResult(requestCode, resultCode, data);
        // Two returns mark a row read: ZGTBInfoActivity answering REQUEST_SHOWINFO with result
        // code REQUEST_WEB, or WebViewActivity answering REQUEST_WEB with its RESULT_READED code.
        // Any other pair, including a back press, changes nothing.
        if ((requestCode == REQUEST_SHOWINFO && resultCode == REQUEST_WEB) || (requestCode == REQUEST_WEB && resultCode == WebViewActivity.RESULT_READED)) {
            // Row index sent back in the result intent; 0 if the extra is missing.
            int pos = data.getIntExtra(TransfParams.POSITION,0);
            // An index at or beyond the current list size is ignored, for example after a reload
            // that shortened the list.
            if(pos < list.size()) {
                try{
                    // 按适配器位置取条目视图，列表滚动后子视图下标与位置不一致
                    View view = recyview.getLayoutManager().findViewByPosition(pos);
                    // If the row is not laid out, findViewByPosition returns null and the
                    // exception thrown here is caught, so nothing changes on screen.
                    TextView txtUnread = (TextView) view.findViewById(R.id.tv_ReadFlag);
                    txtUnread.setText("已读");
                    txtUnread.setTextColor(Color.parseColor("#4293FE"));
                } catch (Exception ex) {}
            }
        }
    }

    //学习园地
    private void requestStudyGardenInfo(int noticeid) {
        // Sends the type-5 detail request for noticeid with the user and company ids, off the main
        // thread. Every callback is empty, so neither the reply nor an error reaches the screen.
        // The call is not stored in mListSubscription, so search edits do not cancel it.
        restService = new RetrofitService(Constant.getServerUrl());
        // A non-numeric stored user id throws here, before the request and before the tap handler
        // opens the web view.
        int UserId = Integer.parseInt(MyApplication.getUserIdString());
        int CompanyId = MyApplication.getCompanyId();
        // The argument order is notice id, user id, company id, unlike the list calls where the
        // user id comes first.
        restService.getService().getStudyGardenInfo(noticeid, UserId, CompanyId)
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
                    }

                });
    }
    //战果通报
    private void requestZhanGuoTongBaoInfo(int noticeid) {
        // Type-1 detail request sent from a row tap just before the web view opens. Its callbacks
        // discard the reply and any error.
        restService = new RetrofitService(Constant.getServerUrl());
        int UserId = Integer.parseInt(MyApplication.getUserIdString());
        int CompanyId = MyApplication.getCompanyId();
        // Not kept in any field, so it runs to completion even if the list reloads.
        restService.getService().getZhanGuoTongBaoInfo(noticeid, UserId, CompanyId)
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
                    }

                });
    }
    //督察通报
    private void requestDuChaTongBaoInfo(int noticeid) {
        // Type-2 detail request for a tapped row with a URL. The reply is not read.
        restService = new RetrofitService(Constant.getServerUrl());
        int UserId = Integer.parseInt(MyApplication.getUserIdString());
        int CompanyId = MyApplication.getCompanyId();
        // Runs on io and is observed on the main thread, though no callback does any work.
        restService.getService().getDuChaTongBaoInfo(noticeid, UserId, CompanyId)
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
                    }

                });
    }

    //每日食谱
    private void requestDailyFoodInfo(int noticeid) {
        // Type-3 detail request issued on tap. Its empty callbacks drop the reply and any error.
        restService = new RetrofitService(Constant.getServerUrl());
        int UserId = Integer.parseInt(MyApplication.getUserIdString());
        int CompanyId = MyApplication.getCompanyId();
        // Takes the id parsed back from the row's string id.
        restService.getService().getDailyFoodInfo(noticeid, UserId, CompanyId)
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
                    }

                });
    }

    //警营风采
    private void requestCampShowInfo(int noticeid) {
        // Type-4 detail request issued on tap. The reply is discarded, and the read label changes
        // only through onActivityResult.
        restService = new RetrofitService(Constant.getServerUrl());
        int UserId = Integer.parseInt(MyApplication.getUserIdString());
        int CompanyId = MyApplication.getCompanyId();
        // Same argument order as the other detail calls: notice id, then user id, then company id.
        restService.getService().getCampShowInfo(noticeid, UserId, CompanyId)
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
                    }

                });
    }
}
