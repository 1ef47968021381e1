/*
 * Shows the top-level event categories as a vertical checkbox list, where checking a row selects
 * all of its subcategories and tapping a row opens the subcategory screen. onCreateView binds the
 * views, builds a request URL, starts requestEventTypeData and arms pull-to-refresh to repeat that
 * request. The Retrofit response is split into top-level items (fatherId 0) and child lists per
 * parent. The checkbox state is restored from selections kept in MyApplication. A second,
 * URL-based path (requestNetData) stores the raw response in a LitePal RequestCacheBean row keyed
 * by the URL, falls back to getCache on failure, and shows the list through NewBigAdapter instead
 * of QuickAdapter.
 */
package welrelia.com.oa.ui.Fragment.activity.event;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.j256.ormlite.dao.Dao;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.EventTypeBean;
import welrelia.com.oa.bean.EventTypeExBean;
import welrelia.com.oa.dao.RequestBean;
import welrelia.com.oa.dao.RequestCacheBean;
import welrelia.com.oa.ui.Fragment.adapter.QuickAdapter;
import welrelia.com.oa.ui.Fragment.adapter.event.NewBigAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

import org.litepal.crud.DataSupport;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Must be hosted by NewEventTypeActivity, because onCreateView casts getActivity() to it to set
 * the header title.
 */
public class NewBigTypeFragment extends Fragment {

    private final static String TAG = "NewBigTypeFragment";
    /**
     * Created on the first successful Retrofit response and then reused, so later responses only
     * call notifyDataSetChanged on the list it already holds.
     */
    private QuickAdapter<EventTypeBean.TypelistBean> mBigAdapter;
    private FragmentManager fragmentManager;
    /**
     * Backs every adapter this fragment creates; it is always cleared and refilled in place, never
     * replaced, so an attached adapter sees the new contents.
     */
    List<EventTypeBean.TypelistBean> newBigtypelist = new ArrayList<>();

    @BindView(R.id.my_recyclerview)
    RecyclerView myRecyclerview;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    Unbinder unbinder;

    /**
     * Last response parsed by the URL or cache path; a list is shown only when its result is 1.
     */
    private EventTypeBean eventTypeBean;
    private RequestBean requestBean = new RequestBean();
    private Dao dao;
    /**
     * Besides being the request address for requestNetData, this exact string is the lookup key in
     * the httlUrl column of the cache table.
     */
    private String url;
    private RetrofitService restService;
    /**
     * Each request overwrites this, so onDestroyView unsubscribes only the most recent request.
     */
    private Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_big_event_type, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((NewEventTypeActivity) getActivity()).setMyTitle("选择大类");
        // Kept for the row click handlers, which replace the container content with
        // NewsmallTypeFragment.
        fragmentManager = getFragmentManager();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myRecyclerview.setLayoutManager(layoutManager);

        // Combines the stored user id, a preference value, a timestamp and an MD5 token of a
        // timestamp; the cache read in getCache finds a row only if this string matches the stored
        // httlUrl exactly.
        url = "http://oa.example/index.php?s=/App/Event/getEventType/pid/0/uid/" + PreferenceUtils.getString(getContext(), UserSP.USERID) + "/team/" + PreferenceUtils.getString(getContext(), PreferenceUtils.getString(getContext(), UserSP.Max_organize))
                + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());

        // The first load uses the Retrofit path, not the URL and cache path.
        requestEventTypeData();


        SinaRefreshView headerView = new SinaRefreshView(getContext());
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        twinklingRefreshLayout.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(getContext());
        twinklingRefreshLayout.setBottomView(loadingView);
        // Only pull-down refresh is active; the loading footer is set but load-more is off.
        twinklingRefreshLayout.setEnableLoadmore(false);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                //延迟2秒重新请求数据并结束刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestEventTypeData();

                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });

        return view;
    }

    //从缓存读取事件类型
    private void getCache() {

        // Only the first matching row is used, even if several rows share the same URL.
        List<RequestCacheBean> mDestList = DataSupport.where("httlUrl = ?", url).find(RequestCacheBean.class);
        LogUtils.d("这是哪个---cfe-", mDestList.size());
        if (mDestList.size() != 0) {
            LogUtils.d("这是哪个-----cfe--", mDestList.get(0).getId());
            RequestCacheBean cacheBean = mDestList.get(0);
            int id = cacheBean.getId();
            // Writes the row back under its id, and the data is then re-read from the database by
            // that id rather than taken from cacheBean.
            cacheBean.update(id);
            // LitePal ids of saved rows are positive, so a non-positive id means there is no
            // stored row to reload.
            if (id > 0) {
                RequestCacheBean mDest = DataSupport.find(RequestCacheBean.class, id);
                eventTypeBean = MyApplication.getGson().fromJson(mDest.getRequestJson(), EventTypeBean.class);

                if (eventTypeBean.getResult() == 1) {
                    List<EventTypeBean.TypelistBean> typelist = eventTypeBean.getTypelist();
                    newBigtypelist.clear();
                    newBigtypelist.addAll(typelist);


                    // The id index is not cleared first, so ids from earlier loads stay in it; a
                    // duplicate id keeps the last item with that id.
                    MyApplication.newBigtypelist.clear();
                    MyApplication.newBigtypelist.addAll(typelist);
                    for (int i = 0; i < MyApplication.newBigtypelist.size(); i++) {
                        EventTypeBean.TypelistBean typelistBigBean = MyApplication.newBigtypelist.get(i);
                        MyApplication.newBigIdSeclectBeanMap.put(typelistBigBean.getId(), typelistBigBean);
                    }


                    // Replaces whatever adapter is attached, including mBigAdapter.
                    NewBigAdapter newBigAdapter = new NewBigAdapter(getContext(), fragmentManager, newBigtypelist);
                    myRecyclerview.setAdapter(newBigAdapter);
                    newBigAdapter.notifyDataSetChanged();

                }
            }

        }
    }

    /**
     * Fetches all event types for the company id; the work runs on the io scheduler and the
     * callbacks run on the main thread, so onNext may touch views directly.
     */
    private  void requestEventTypeData(){
        restService = new RetrofitService(Constant.getServerUrl());

        subscription = restService.getService().getEventType(MyApplication.getCompanyId())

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
                    public void onError(Throwable error) {
                        // Only a toast is shown; the list keeps whatever it showed before.
                        ShowToast.show(getActivity(), "网络连接错误!请检查网络");
                    }

                    @Override
                    public void onNext(String response) {
                        EventTypeExBean bean;
                        try{
                             // A response that cannot be parsed shows a toast and returns before
                             // any shared state is changed.
                             bean = MyApplication.getGson().fromJson(response,EventTypeExBean.class);
                        }catch (Exception ex){
                            ShowToast.show(getActivity(), "反馈错误");
                            LogUtils.e(TAG,ex.getMessage());
                            return;
                        }

                        List<EventTypeBean.TypelistBean> typelist = new ArrayList<EventTypeBean.TypelistBean>();
                        // First pass: entries with fatherId 0 become top-level items with string
                        // ids, all unchecked. Example: {3,father 0}, {7,father 3}, {8,father 3}
                        // gives the top-level list [3].
                        for (EventTypeExBean.DataBean item : bean.getData())
                        {
                            //大类
                            if(item.getFatherId() == 0)
                            {
                                EventTypeBean.TypelistBean data = new EventTypeBean.TypelistBean(item.getId() + "", item.getName(), false);
                                typelist.add(data);
                            }
                        }
                        //遍历大类，然后把对应的小类保存
                        for (EventTypeBean.TypelistBean item : typelist)
                        {
                            List<EventTypeBean.TypelistBean>  smallList = new ArrayList<EventTypeBean.TypelistBean>();
                            Map<String, List<EventTypeBean.TypelistBean>> smallMap = new HashMap<>();
                            for (EventTypeExBean.DataBean obj :bean.getData())
                            {
                                //如果大类id等于小类父ID
                                if(item.getId().equals(obj.getFatherId()+""))
                                {
                                    EventTypeBean.TypelistBean data = new EventTypeBean.TypelistBean(obj.getId() + "", obj.getName(), false);
                                    smallList.add(data);
                                }
                            }
                            smallMap.put(item.getId() + "", smallList);
                            MyApplication.newBigIdSmallListtypelist.put(item.getId() + "", smallList);
                        }

                        //然后遍历大类, 判断小类选中的个数是否一样
                        for (EventTypeBean.TypelistBean item : typelist)
                        {
                            for (String next : MyApplication.newSmallIdSeclectAndBigMap.keySet())
                            {
                                if((item.getId() + "").equals(next))
                                {
                                    Map<String, EventTypeBean.TypelistBean> stringTypelistBeanMap = MyApplication.newSmallIdSeclectAndBigMap.get(next);
                                    if (stringTypelistBeanMap != null) {
                                        List<EventTypeBean.TypelistBean> typelistBeenList = MyApplication.newBigIdSmallListtypelist.get(next);
                                        if (typelistBeenList !=null){
                                            if (stringTypelistBeanMap.size() == typelistBeenList.size()) {
                                                item.select = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }




                        // Refilled in place so that mBigAdapter, if it exists, shows the new items
                        // after notifyDataSetChanged.
                        newBigtypelist.clear();
                        newBigtypelist.addAll(typelist);

                        // The list and the id index are copied into MyApplication so that other
                        // screens can read the current top-level items.
                        MyApplication.newBigtypelist.clear();
                        MyApplication.newBigtypelist.addAll(typelist);
                        for (int i = 0; i < MyApplication.newBigtypelist.size(); i++)
                        {
                            EventTypeBean.TypelistBean typelistBigBean = MyApplication.newBigtypelist.get(i);
                            MyApplication.newBigIdSeclectBeanMap.put(typelistBigBean.getId(), typelistBigBean);
                        }

                        if (mBigAdapter != null) {
                            mBigAdapter.notifyDataSetChanged();
                        } else {
                            mBigAdapter = new QuickAdapter<EventTypeBean.TypelistBean>(newBigtypelist) {

                                @Override
                                public int getLayoutId(int viewType) {
                                    return R.layout.event_type_item;
                                }

                                @Override
                                public void convert(VH holder, final EventTypeBean.TypelistBean data, final int position) {
                                    LogUtils.d(TAG, data.toString());
                                    holder.setText(R.id.tv_event_type, data.getName());
                                    final CheckBox cbSelect = (CheckBox) holder.getView(R.id.cbox_select);
                                    cbSelect.setVisibility(View.VISIBLE);
                                    // The listener is removed before setChecked, so a recycled
                                    // view's old listener cannot fire and write this state onto a
                                    // different item.
                                    cbSelect.setOnCheckedChangeListener(null);
                                    cbSelect.setChecked(data.select);

                                    RelativeLayout rlStart = (RelativeLayout) holder.getView(R.id.rl_start);
                                    // Opens the subcategory screen for this row, passing its id,
                                    // name and adapter position. replace is committed without
                                    // addToBackStack.
                                    rlStart.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            FragmentManager manager = fragmentManager;
                                            FragmentTransaction transaction = manager.beginTransaction();
                                            NewsmallTypeFragment newsmallTypeFragment = new NewsmallTypeFragment();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("id", data.getId());
                                            bundle.putString("name", data.getName());
                                            bundle.putInt("position", position);
                                            newsmallTypeFragment.setArguments(bundle);

                                            transaction.replace(R.id.fl_contans, newsmallTypeFragment, "small");
                                            transaction.commit();
                                        }
                                    });

                                    cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                                            // Stored on the item so that rebinding, for example
                                            // while scrolling, shows the same state.
                                            data.select = isChecked;

                                            if (isChecked) {
                                                // Checking marks every child as selected and stores
                                                // all of them keyed by child id, so the map size
                                                // equals the child count. That is exactly the test
                                                // the third pass uses to re-check this row. It
                                                // relies on the child list stored for this id by the
                                                // second pass.
                                                Map<String, EventTypeBean.TypelistBean> newSmalltypemap = new HashMap<>();
                                                List<EventTypeBean.TypelistBean> typelistBeenSmallList = MyApplication.newBigIdSmallListtypelist.get(data.getId());
                                                for (int i = 0; i < typelistBeenSmallList.size(); i++) {
                                                    EventTypeBean.TypelistBean smallBean = typelistBeenSmallList.get(i);
                                                    smallBean.select = true;
                                                    newSmalltypemap.put(smallBean.getId(), smallBean);
                                                }
                                                MyApplication.newSmallIdSeclectAndBigMap.put(data.getId(), newSmalltypemap);
                                            } else {
                                                // Unchecking stores null under the id instead of
                                                // removing the key, and the third pass reads null as
                                                // not selected. The children's own select flags are
                                                // left as they were.
                                                MyApplication.newSmallIdSeclectAndBigMap.put(data.getId(), null);
                                            }

                                            LogUtils.d(TAG, "大类选择 " + MyApplication.newSmallIdSeclectAndBigMap.toString());

                                        }
                                    });

                                }
                            };

                            myRecyclerview.setAdapter(mBigAdapter);
                        }

                    }
                });
    }

    /**
     * Alternate load path: a plain GET on url whose response is cached in the database and shown
     * through NewBigAdapter.
     */
    private void requestNetData() {
        OkHttpUtils
				.get()//
				.url(url)//
				.build()//
				.execute(new StringCallback() {
					@Override
					public void onError(Request request, Exception e) {
						// On a network failure the cached copy for the same URL is shown instead.
						// Any exception in the fallback is only printed.
						try{
							LogUtils.d("wllEventTypeActivityononError", e);
							ShowToast.show(getContext(), "当前网络无连接,请检查网络!");
							getCache();
						}catch(Exception ex){
							ex.printStackTrace();
						}
					}

					@Override
					public void onResponse(String response) {
                        try{
						LogUtils.d("wllEventTypeActivityonResponse", response);
                        // Inserts a cache row for this URL if there is none; otherwise it
                        // overwrites the first row's JSON and re-reads it by id before parsing.
                        List<RequestCacheBean> mDestList = DataSupport.where("httlUrl = ?", url).find(RequestCacheBean.class);
                        LogUtils.d("这是哪个---cfe-", mDestList.size());
                        if (mDestList.size() == 0) {
                            RequestCacheBean requestCacheBean = new RequestCacheBean();
                            requestCacheBean.setHttlUrl(url);
                            requestCacheBean.setRequestJson(response);
                            requestCacheBean.save();
                            eventTypeBean = MyApplication.getGson().fromJson(response, EventTypeBean.class);
                        } else {
                            LogUtils.d("这是哪个-----cfe--", mDestList.get(0).getId());
                            RequestCacheBean cacheBean = mDestList.get(0);
                            int id = cacheBean.getId();
                            cacheBean.setHttlUrl(url);
                            cacheBean.setRequestJson(response);
                            cacheBean.update(id);
                            if (id > 0) {
                                RequestCacheBean mDest = DataSupport.find(RequestCacheBean.class, id);
                                eventTypeBean = MyApplication.getGson().fromJson(mDest.getRequestJson(), EventTypeBean.class);
                            }
                        }
                        // Same display steps as getCache: fill the local and shared lists, index
                        // by id, then attach a new NewBigAdapter.
                        if (eventTypeBean.getResult() == 1) {
                            List<EventTypeBean.TypelistBean> typelist = eventTypeBean.getTypelist();
                            newBigtypelist.clear();
                            newBigtypelist.addAll(typelist);


                            MyApplication.newBigtypelist.clear();
                            MyApplication.newBigtypelist.addAll(typelist);
                            for (int i = 0; i < MyApplication.newBigtypelist.size(); i++) {
                                EventTypeBean.TypelistBean typelistBigBean = MyApplication.newBigtypelist.get(i);
                                MyApplication.newBigIdSeclectBeanMap.put(typelistBigBean.getId(), typelistBigBean);
                            }


                            NewBigAdapter newBigAdapter = new NewBigAdapter(getContext(), fragmentManager, newBigtypelist);
                            myRecyclerview.setAdapter(newBigAdapter);
                            newBigAdapter.notifyDataSetChanged();

                        }
					}catch(Exception ex){

					}
                    }
				});

    }

    /**
     * Unsubscribing first stops a pending Retrofit response from reaching onNext and touching
     * views after ButterKnife has released them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
