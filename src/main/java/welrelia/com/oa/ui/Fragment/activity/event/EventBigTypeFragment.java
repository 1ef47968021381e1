/*
 * Lists top-level event categories inside EventTypeActivity. onCreateView binds the views, builds
 * a URL, takes the host activity and sets its title. It then calls requestEventType, which fetches
 * every type through RetrofitService on an io thread and delivers the result on the main thread.
 * onNext keeps only entries whose fatherId is 0, converts them to TypelistBean and installs a new
 * EventTypeAdapter that also receives the fragment manager, isShow and the activity's btnSure.
 * Pull-down refresh reruns requestEventType after two seconds, and onDestroyView unsubscribes
 * before unbinding. requsetNet with analysisData fills the same adapter from url, parsing the
 * EventTypeBean format instead.
 */
package welrelia.com.oa.ui.Fragment.activity.event;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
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
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.EventTypeBean;
import welrelia.com.oa.bean.EventTypeExBean;
import welrelia.com.oa.ui.Fragment.adapter.event.EventTypeAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc  :事件类型
 */

public class EventBigTypeFragment extends Fragment {
    private static String TAG = "EventBigTypeFragment";
    @BindView(R.id.my_recyclerview)
    RecyclerView myRecyclerview;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    /**
     * Kept from bind so onDestroyView can release the view fields.
     */
    Unbinder unbinder;
    private EventTypeBean eventTypeBean;
    private List<EventTypeBean.TypelistBean> typelist;
    private EventTypeAdapter eventTypeAdapter;
    private RetrofitService restService;
    private String url;
    private Gson gson = new Gson();
    private Boolean isShow;

    /**
     * Host activity, set in onCreateView; onNext and analysisData read its btnSure, so it must be
     * set before any response arrives.
     */
    private EventTypeActivity eventTypeActivity;
    private FragmentManager manager;
    /**
     * Holds the subscription from the latest requestEventType call so onDestroyView can cancel it.
     */
    private Subscription subscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_big_event_type, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Built once per view creation, so its time_stamp and access_token stay fixed for every
        // requsetNet call until the view is recreated. The team value comes from a two-step lookup
        // in which the stored Max_organize value is used as the key.
        url = "http://api.example/index.php?s=/App/Event/getEventType" +
                "/pid/0" +
                "/uid/" + PreferenceUtils.getString(getContext(), UserSP.USERID) +
                "/team/" + PreferenceUtils.getString(getContext(), PreferenceUtils.getString(getContext(), UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        // If the host is not an EventTypeActivity the cast throws and the exception is printed.
        // Both the request and the layout manager setup are then skipped, while the refresh setup
        // below still runs.
        try {
            manager = getFragmentManager();
            eventTypeActivity = (EventTypeActivity) getActivity();
            eventTypeActivity.setMyTitle("选择大类");
            // Results are delivered later through the main-thread scheduler, by which point the
            // layout manager below is already set.
            requestEventType();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            //垂直滚动，ListView的效果
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            myRecyclerview.setLayoutManager(layoutManager);

        } catch (Exception e) {
            e.printStackTrace();
        }

        //设置刷新后是否可以加载更多，true是加载更多，flase是禁止加载更多。
        twinklingRefreshLayout.setEnableLoadmore(false);
        SinaRefreshView headerView = new SinaRefreshView(getContext());
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        // 设置下拉刷新头布局
        twinklingRefreshLayout.setHeaderView(headerView);
        // 设置上拉家在更多显示的布局
        final LoadingView loadingView = new LoadingView(getContext());
        // 设置布局可以加载更多,该布局将会显示到TwinklingRefreshLayout刷新布局的底部。
        twinklingRefreshLayout.setBottomView(loadingView);

        // 下拉刷新的监听
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // 下拉刷新加载数据UI线程延迟2秒
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestEventType();
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    private void requestEventType() {
        // A new RetrofitService is built for each call from Constant.getServerUrl().
        restService = new RetrofitService(Constant.getServerUrl());
        // 参数：用户ID, 企业id
        Observable<String> observable = restService.getService().getEventTypeByAuz(Integer.valueOf(MyApplication.getUserId_2()), MyApplication.getCompanyId());
        // Network work runs on the io scheduler and callbacks on the main thread, since onNext and
        // onError touch views and show toasts.
        subscription = observable.subscribeOn(Schedulers.io())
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
                        Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String response) {
                        EventTypeExBean bean;
                        try {
                            // Malformed JSON shows a toast and returns, leaving the current
                            // adapter in place.
                            bean = MyApplication.getGson().fromJson(response, EventTypeExBean.class);
                        } catch (Exception e) {
                            ShowToast.show(getActivity(), "反馈错误");
                            LogUtils.e(TAG, e.getMessage());
                            return;
                        }
                        // A count of 0 shows the server's msg text and stops without clearing the
                        // list.
                        if (bean.getCount() == 0) {
                            ToastUtils.showLong(getActivity(), bean.getMsg());
                            return;
                        }
                        //将bean transform to original type
                        List<EventTypeBean.TypelistBean> typelist = new ArrayList<>();
                        // Keeps only top-level entries: for data items {id 3, fatherId 0} and {id
                        // 7, fatherId 3}, typelist gets one entry with id "3", and the item with
                        // fatherId 3 is dropped.
                        for (EventTypeExBean.DataBean item : bean.getData()) {
                            if (item.getFatherId() == 0) {
                                // The int id becomes a String by concatenation, and each entry
                                // starts with its boolean flag set to false.
                                EventTypeBean.TypelistBean data = new EventTypeBean.TypelistBean(item.getId() + "", item.getName(), false);
                                typelist.add(data);
                            }
                        }
                        // Every response builds a new adapter rather than updating the existing
                        // one.
                        eventTypeAdapter = new EventTypeAdapter(getContext(), typelist, manager, isShow, eventTypeActivity.btnSure);
                        myRecyclerview.setAdapter(eventTypeAdapter);
                        eventTypeAdapter.notifyDataSetChanged();
                    }
                });

    }

    //请求网络
    private void requsetNet() {
        // Sends a GET to url; both callbacks catch and print their own exceptions, so a failing
        // toast, log call, parse or adapter setup does not escape the callback.
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        try {
                            LogUtils.d("wllEventTypeActivityononError", e);
                            ShowToast.show(getContext(), "当前网络无连接,请检查网络!");
                        } catch (
                                Exception sqle) {
                            sqle.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("wllEventTypeActivityonResponse", response);
                        try {
                            // Stored in the field because analysisData reads eventTypeBean rather
                            // than taking it as a parameter.
                            eventTypeBean = gson.fromJson(response, EventTypeBean.class);
                            //加载数据
                            analysisData();

                        } catch (Exception e) {

                            e.printStackTrace();
                        }

                    }

                });

    }


    //加载数据
    private void analysisData() {
        if (eventTypeBean != null) {

            // Both status and result must be 1; otherwise the list keeps its current adapter.
            if (eventTypeBean.getStatus() == 1 && eventTypeBean.getResult() == 1) {
                typelist = eventTypeBean.getTypelist();
                eventTypeAdapter = new EventTypeAdapter(getContext(), typelist, manager, isShow, eventTypeActivity.btnSure);
                myRecyclerview.setAdapter(eventTypeAdapter);
                eventTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // subscription stays null if requestEventType never ran, for example when the host cast
        // failed. Unsubscribing before unbinding stops a late onNext from touching myRecyclerview
        // after it is nulled.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        unbinder.unbind();
    }

}
