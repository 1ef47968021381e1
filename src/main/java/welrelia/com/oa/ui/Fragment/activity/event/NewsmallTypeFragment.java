/*
 * Shows the sub-types of one event type beside the list of top-level types. onCreate reads the
 * parent id, name and position from the arguments and starts an Rx request for the company's event
 * types. Its onNext keeps only the entries whose father id equals the parent id and fills the
 * small list with them. onCreateView binds the views, fills the big list with the given position
 * selected, and swaps the small list's adapter from MyApplication's shared lists when another big
 * type is tapped. The return label puts a NewBigTypeFragment into fl_contans, and requsetNet with
 * getCache is an OkHttp path that stores responses by URL with LitePal and reads them back when
 * the request fails.
 */
package welrelia.com.oa.ui.Fragment.activity.event;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.squareup.okhttp.Request;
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
import welrelia.com.oa.dao.RequestBean;
import welrelia.com.oa.dao.RequestCacheBean;
import welrelia.com.oa.ui.Fragment.adapter.event.BigListAdapter;
import welrelia.com.oa.ui.Fragment.adapter.event.NewSmallAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.ToastUtils;

import org.litepal.crud.DataSupport;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 说明：小类--标题
 */

public class NewsmallTypeFragment extends Fragment {

    /*******************************
     * 变量
     ************************************/

    Unbinder unbinder;
    /**
     * These bound views are set by ButterKnife.bind in onCreateView and nulled by unbind in
     * onDestroyView, so they are null before the view exists and after it is destroyed.
     */
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.lv_big)
    ListView lvBig;
    @BindView(R.id.lv_small)
    ListView lvSmall;

    /**
     * Set in initData; the cast requires the host activity to be a NewEventTypeActivity, otherwise
     * it throws ClassCastException.
     */
    private NewEventTypeActivity newEventTypeActivity;

    private static String TAG = "NewsmallTypeFragment";
    /**
     * Big-list row selected on entry, taken from the "position" argument; Bundle.getInt gives 0
     * when the key is absent.
     */
    private int mposition;
    private BigListAdapter bigListAdapter;
    /**
     * Parent type id from the "id" argument; onNext compares it as text against each entry's
     * father id.
     */
    private String pid;
    private String name;
    /**
     * Request URL and also the key for cached rows in requsetNet and getCache; onCreate builds it
     * from pid and the stored user id.
     */
    private String url;
    private RetrofitService restService;

    //缓存相关变量设置
    private RequestBean requestBean = new RequestBean();
    private Dao dao;
    /**
     * Last parsed response, written and then read within the same requsetNet or getCache call.
     */
    private EventTypeBean eventTypeBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment requires arguments; with none, getArguments returns null and the next line
        // throws.
        Bundle bundle = getArguments();
        pid = bundle.getString("id");
        name = bundle.getString("name");
        mposition = bundle.getInt("position");

        url = "http://oa.example/index.php?s=/App/Event/getEventType/pid/" + pid + "/uid/" + PreferenceUtils.getString(MyApplication.getInstance(), UserSP.USERID, "");
        // The request starts before any view exists, which is why onNext checks lvSmall before
        // using it.
        requestSmallType(pid);

    }

    /**
     * 请求小类别
     *
     * @param pid
     */
    private void requestSmallType(String pid) {
        restService = new RetrofitService(Constant.getServerUrl());
        // Fetches every event type of the company, not just the children of pid; the filtering
        // happens in onNext.
        restService.getService()
                .getEventType(MyApplication.getCompanyId())
                .subscribeOn(Schedulers.io())//IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())//回到主线程 更新UI
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onCompleted() {

                    }

                    // On failure nothing is shown and the small list keeps its current adapter.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        EventTypeExBean eventTypeExBean;
                        try {
                            // If the JSON cannot be parsed, a toast is shown, the message is
                            // logged, and the list is left untouched.
                            eventTypeExBean = MyApplication.getGson().fromJson(s, EventTypeExBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(getActivity(), "反馈错误");
                            LogUtils.e(TAG, e.getMessage());
                            return;
                        }
                        List<EventTypeBean.TypelistBean> typelistBeanList = new ArrayList<EventTypeBean.TypelistBean>();
                        for (EventTypeExBean.DataBean exDataLine : eventTypeExBean.getData()) {
                            // The father id is turned into a string so it can be compared with
                            // pid. For example, pid "3" keeps an entry with father id 3 and drops
                            // one with father id 4, and kept entries stay in response order.
                            if (pid.equals(exDataLine.getFatherId() + "")) {
                                EventTypeBean.TypelistBean typelistBeanLine = new EventTypeBean.TypelistBean(exDataLine.getId() + "", exDataLine.getName(), false);
                                typelistBeanList.add(typelistBeanLine);
                            }
                        }
                        // The response may arrive before onCreateView binds the views or after
                        // onDestroyView unbinds them; in both cases lvSmall is null and the result
                        // is dropped.
                        if (lvSmall == null) {
                            return;
                        }
                        NewSmallAdapter newSmallAdapter = new NewSmallAdapter(getContext(), typelistBeanList, pid);
                        lvSmall.setAdapter(newSmallAdapter);
                        newSmallAdapter.notifyDataSetChanged();

                    }
                })
        ;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smal_event_type, container, false);
        // Binding must come before initData, which uses lvBig.
        unbinder = ButterKnife.bind(this, view);
        initData();
        //绑定并实现设置item点击监听
        lvBig.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置小类跟随大类变化
                bigListAdapter.setDefSelect(position);
                // The row position indexes MyApplication.newBigtypelist, so that list must be in
                // the same order as the big list's rows. The type's id then selects its sub-type
                // list from newBigIdSmallListtypelist.
                EventTypeBean.TypelistBean typelistBean = MyApplication.newBigtypelist.get(position);
                NewSmallAdapter newSmallAdapter = new NewSmallAdapter(getContext(),
                        MyApplication.newBigIdSmallListtypelist.get(typelistBean.getId()), typelistBean.getId());
                lvSmall.setAdapter(newSmallAdapter);
                newSmallAdapter.notifyDataSetChanged();

            }
        });

        return view;
    }


    private void initData() {
        newEventTypeActivity = (NewEventTypeActivity) getActivity();
        // Changes the shared title in the host activity, so it only works once the fragment is
        // attached.
        newEventTypeActivity.setMyTitle("选择小类");

        //设置适配器
        bigListAdapter = new BigListAdapter(getContext());
        lvBig.setAdapter(bigListAdapter);
        bigListAdapter.notifyDataSetChanged();
        //设置选中
        bigListAdapter.setDefSelect(mposition);//默认选中点击的大类对应的position

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a second call throws from the binding's unbind.
        unbinder.unbind();
    }


    @OnClick(R.id.tv_return)
    public void onViewClicked() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        NewBigTypeFragment newbigTypeFragment = new NewBigTypeFragment();
        // The replacement is not added to the back stack, so pressing Back does not return to this
        // fragment.
        transaction.replace(R.id.fl_contans, newbigTypeFragment, "big");
        transaction.commit();
    }


    private void requsetNet(String FatherId) {
        // The team segment comes from two preference reads: the stored Max_organize value is used
        // as the key of a second lookup. The timestamp and its MD5 digest are also part of the URL
        // and therefore of the cache key.
        url = "http://oa.example/index.php?s=/App/Event/getEventType/pid/" + FatherId + "/uid/" + PreferenceUtils.getString(getContext(), UserSP.USERID) + "/team/" + PreferenceUtils.getString(getContext(), PreferenceUtils.getString(getContext(),
                UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());

        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception n) {
                        LogUtils.d("wllEventTypesmal", n);
                        // After the toast it falls back to the cached response for the same url;
                        // any failure there is only printed.
                        ShowToast.show(getContext(), "当前网络无连接,请检查网络!");
                        try {
                            getCache(FatherId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("wllEventTypesmal", response);

                        try {
                            Gson gson = new Gson();
                            // A cached row is looked up by the full url. With no row, the response
                            // is inserted and parsed directly; otherwise the first row is
                            // overwritten and its stored JSON is read back by id.
                            List<RequestCacheBean> mDestList = DataSupport.where("httlUrl = ?", (url)).find(RequestCacheBean.class);
                            LogUtils.d("这是哪个---cfe-", mDestList.size());
                            if (mDestList.size() == 0) {
                                RequestCacheBean requestCacheBean1 = new RequestCacheBean();
                                requestCacheBean1.setHttlUrl(url);
                                requestCacheBean1.setRequestJson(response);
                                requestCacheBean1.save();
                                eventTypeBean = MyApplication.getGson().fromJson(response, EventTypeBean.class);
                            } else {
                                LogUtils.d("这是哪个-----cfe--", mDestList.get(0).getId());
                                RequestCacheBean requestCacheBean = mDestList.get(0);
                                int id = requestCacheBean.getId();
                                requestCacheBean.setHttlUrl(url);
                                requestCacheBean.setRequestJson(response);
                                requestCacheBean.update(id);
                                // When the id is not positive, this block is skipped and
                                // eventTypeBean keeps whatever an earlier call left in it.
                                if (id > 0) {
                                    RequestCacheBean mDest = DataSupport.find(RequestCacheBean.class, id); //获取requestJSON
                                    eventTypeBean = MyApplication.getGson().fromJson(mDest.getRequestJson(), EventTypeBean.class);
                                }
                            }

                            // Only a result of 1 fills the list. If eventTypeBean is still null
                            // here, the exception goes to the catch below.
                            if (eventTypeBean.getResult() == 1) {
                                List<EventTypeBean.TypelistBean> typelistBean = eventTypeBean.getTypelist();
                                NewSmallAdapter newSmallAdapter = new NewSmallAdapter(getContext(), typelistBean, FatherId);

                                lvSmall.setAdapter(newSmallAdapter);
                                newSmallAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            // Any parsing or database failure is printed and leaves the list
                            // unchanged.
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Reads the row cached under the current url and shows its type list if its result is 1; when
     * no row exists, nothing changes.
     */
    private void getCache(String FatherId) {
        Gson gson = new Gson();
        List<RequestCacheBean> mDestList = DataSupport.where("httlUrl = ?", (url)).find(RequestCacheBean.class);
        LogUtils.d("这是哪个---cfe-", mDestList.size());
        if (mDestList.size() != 0) {

            LogUtils.d("这是哪个-----cfe--", mDestList.get(0).getId());
            RequestCacheBean requestCacheBean = mDestList.get(0);
            int id = requestCacheBean.getId();

            requestCacheBean.update(id);
            if (id > 0) {
                RequestCacheBean mDest = DataSupport.find(RequestCacheBean.class, id); //获取requestJSON
                eventTypeBean = gson.fromJson(mDest.getRequestJson(), EventTypeBean.class);
                // A row with unparseable JSON throws back to the caller, which in onError only
                // prints it.
                if (eventTypeBean.getResult() == 1) {
                    List<EventTypeBean.TypelistBean> typelistBean = eventTypeBean.getTypelist();
                    NewSmallAdapter newSmallAdapter = new NewSmallAdapter(getContext(), typelistBean, FatherId);

                    lvSmall.setAdapter(newSmallAdapter);
                    newSmallAdapter.notifyDataSetChanged();
                }
            }
        }

    }

}
