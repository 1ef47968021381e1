/*
 * Shows the current user's duty-shift notices in a pull-to-refresh list, and keeps the last server
 * reply in a local LitePal table keyed by cacheKey, which is the request URL without its time
 * stamp and token. initData builds both URLs, fills the list from that cache, then sends a GET;
 * onResume and a pull-down refresh send the same GET again. A successful reply is stored, either
 * as a new row or as an update to the first matching row, and then parsed; a failed one shows a
 * toast and falls back to the cache. Both paths refill the shared list field and build a new
 * adapter each time.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.dao.RequestCacheBean;
import welrelia.com.oa.model.Noticeinfo;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.adapter.communication.QinwuNoticeAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

import org.litepal.crud.DataSupport;

public class QinwuNoticeActivity extends BaseActivity {


    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.title_tv_left)
    TextView titleTvLeft;
    @BindView(R.id.title_tv_left2)
    TextView titleTvLeft2;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.title_tv_right)
    TextView titleTvRight;
    @BindView(R.id.title_tv_right2)
    TextView titleTvRight2;
    @BindView(R.id.title_iv_right2)
    ImageView titleIvRight2;
    @BindView(R.id.title_iv_right)
    ImageView titleIvRight;
    @BindView(R.id.twinkreflaylayout)
    TwinklingRefreshLayout twinkreflaylayout;

    private static String TAG = "QinwuNoticeActivity";
    private String url;
    /**
     * Row key in the RequestCacheBean table; it stays the same between launches because it leaves
     * out the per-call time stamp and token.
     */
    private String cacheKey;
    /**
     * Last parsed reply, from either the cache or the network; it is kept across calls, so a
     * lookup that finds no row leaves the previous value in place.
     */
    private Noticeinfo noticeinfo;
    private QinwuNoticeAdapter adapter;
    /**
     * Backing list handed to every adapter this class creates; both the cache path and the network
     * path clear and refill it.
     */
    ArrayList<Noticeinfo.DataBean> list = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initData() {
        MyApplication.add(this);
        setTitleText("勤务班次");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            finish();
            }
        });
        titleTvRight.setVisibility(View.GONE);
        // The team segment comes from a two-step preference read: the string stored under
        // UserSP.Max_organize is used as the key of a second read, which here is given no default
        // argument.
        cacheKey = "http://oa-server.example/index.php?s=App/Workclock/noteShift/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize));
        // The request URL adds the current time in milliseconds and an MD5 token made from it, so
        // it differs on every build; that is why the cache is looked up by cacheKey, not by url.
        url = cacheKey + "/time_stamp/" +
                MyApplication.getTimeMillis() + "/access_token/" +
                MyApplication.getMD5(MyApplication.getTimeMillis());

        LinearLayoutManager mrg = new LinearLayoutManager(BMapManager.getContext());
        mrg.setOrientation(LinearLayoutManager.VERTICAL);
        recyview.setLayoutManager(mrg);

        // Cached data is shown first so the screen is filled before the network reply arrives and
        // overwrites it.
        list.clear();
        getCache();
        requset();

        SinaRefreshView headerView = new SinaRefreshView(BMapManager.getContext());
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        twinkreflaylayout.setHeaderView(headerView);

        //onLoading,  加载更多。
        LoadingView loadingView = new LoadingView(BMapManager.getContext());
        twinkreflaylayout.setBottomView(loadingView);

        //设置监听
        twinkreflaylayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                //下拉刷新  onRefreshing
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                        list.clear();
                        requset();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // There is no paging: load-more only closes its indicator after 1 ms and fetches
                // nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 1);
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
        // Refetches every time the activity comes to the foreground, in addition to the fetch in
        // initData.
        requset();
    }

    private void requset() {
        LogUtils.d(TAG,"勤务公告："+url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.d(TAG, "勤务公告错误:"+e.toString());
                ShowToast.show(QinwuNoticeActivity.this, "网络连接错误，请检查网络");
                // On failure the cached reply is shown instead; any exception from the cache read
                // is only logged.
                try{
                    getCache();
                }catch (Exception e1){
                    LogUtils.d(TAG,"公告错误"+e1);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d(TAG, "公告" + response);
                try{
                    // Looks up rows whose httlUrl equals cacheKey. With none, a row is inserted
                    // and the reply parsed straight away; otherwise the first row is overwritten
                    // with the reply, then read back by id and parsed, so the shown data is what
                    // the table now holds.
                    List<RequestCacheBean> mDestList=DataSupport.where("httlUrl = ?",cacheKey).find(RequestCacheBean.class);
                    if(mDestList.size()==0){
                        RequestCacheBean requestCacheBean=new RequestCacheBean();
                        requestCacheBean.setHttlUrl(cacheKey);
                        requestCacheBean.setRequestJson(response);
                        requestCacheBean.save();
                        noticeinfo= MyApplication.getGson().fromJson(response,Noticeinfo.class);
                    }else {
                        RequestCacheBean cacheBean=mDestList.get(0);
                        int id=cacheBean.getId();
                        cacheBean.setHttlUrl(cacheKey);
                        cacheBean.setRequestJson(response);
                        cacheBean.update(id);
                        // With a non-positive id the reread is skipped and noticeinfo keeps
                        // whatever it held before.
                        if(id>0){
                            RequestCacheBean mDest=DataSupport.find(RequestCacheBean.class,id);
                            noticeinfo=MyApplication.getGson().fromJson(mDest.getRequestJson(),Noticeinfo.class);
                        }
                    }
                    // The list is only replaced when the reply has at least one item; an empty or
                    // missing data array leaves the earlier entries on screen.
                    if(noticeinfo!=null&&noticeinfo.getData()!=null&&noticeinfo.getData().size()>0){
                        list.clear();
                        list.addAll(noticeinfo.getData());
                        // A fresh adapter is created and attached on every successful parse rather
                        // than reusing the old one.
                        adapter=new QinwuNoticeAdapter(list,QinwuNoticeActivity.this);
                        recyview.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }catch (Exception e){
                    // Parse or database errors are logged and leave the current list as it is.
                    LogUtils.d(TAG,"公告错误"+e);
                }
            }
        });
    }

    /**
     * requstcache数据库缓存
     * */
    private void getCache() {
        // Reads the cached reply for cacheKey; with no row, noticeinfo is left unchanged, so the
        // check below may still redraw an earlier reply.
        List<RequestCacheBean> mDestList=DataSupport.where("httlUrl = ?",cacheKey).find(RequestCacheBean.class);
        LogUtils.d(TAG, "getCache "+mDestList.size());
        if(mDestList.size()!=0){
            LogUtils.d(TAG, "getCache--"+mDestList.get(0).getId());
            RequestCacheBean cacheBean=mDestList.get(0);
            int  id=cacheBean.getId();
            // Writes the row back under its own id with no field changed, before it is reread by
            // id.
            cacheBean.update(id);
            if(id>0){
                RequestCacheBean mDest=DataSupport.find(RequestCacheBean.class,id);
                noticeinfo=MyApplication.getGson().fromJson(mDest.getRequestJson(),Noticeinfo.class);
            }
        }
        if(noticeinfo!=null&&noticeinfo.getData()!=null&&noticeinfo.getData().size()>0){
            list.clear();
            list.addAll(noticeinfo.getData());
            adapter=new QinwuNoticeAdapter(list,QinwuNoticeActivity.this);
            recyview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through QinwuNoticeActivity_ViewBinding; until this call they
        // are null.
        ButterKnife.bind(this);
    }
}
