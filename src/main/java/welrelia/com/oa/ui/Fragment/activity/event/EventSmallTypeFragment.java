/*
 * Shows the parent ("big") event types beside the child ("small") types of the chosen parent, and
 * turns a pick into the host activity's result. onCreate reads the arguments, clears every flag in
 * MyApplication.selectMap, re-marks the parents listed in bigListMap, then loads the children of
 * the starting parent. onCreateView wires both lists: a parent click replaces the pid and name
 * fields and reloads the children, while a child click appends to those same fields and finishes
 * the activity. requestSmallType builds the child list; if a parent has no children, the parent
 * itself becomes the result. The pid and name fields therefore always hold the most recently
 * clicked parent until a child is chosen.
 */
package welrelia.com.oa.ui.Fragment.activity.event;

import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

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
import welrelia.com.oa.bean.EventTypeBean;
import welrelia.com.oa.bean.EventTypeExBean;
import welrelia.com.oa.dao.RequestBean;
import welrelia.com.oa.ui.Fragment.EventTypeListAdapter;
import welrelia.com.oa.ui.Fragment.adapter.event.EventTypeSmallListAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventSmallTypeFragment extends Fragment {


    private static String TAG = "EventSmallTypeFragment";
    @BindView(R.id.lv_small)
    ListView lvSmall;
    @BindView(R.id.lv_big)
    ListView lvBig;
    /**
     * Result code passed to setResult when a type is chosen.
     */
    public static int RESULT_SMALLTYPE = 1;

    private String pid;
    private String name;
    private EventTypeListAdapter bigAdapter;
    private ArrayList<EventTypeBean.TypelistBean> typeBeanBigList;
    private Map<String, EventTypeBean.TypelistBean> bigListMap;
    private Map<String, String> bigAllList;
    private int mposition;
    private EventTypeSmallListAdapter smalldapter;
    private Map<String, List<EventTypeBean.TypelistBean>> smallListMap = new HashMap<>();
    private Dao dao;
    private RequestBean requestBean = new RequestBean();
    private EventTypeBean eventTypeBean;
    private List<EventTypeBean.TypelistBean> typeSmalllist;
    private EventTypeActivity eventTypeActivity;
    private boolean isShow;
    Unbinder unbinder;
    private ArrayList<EventTypeBean.TypelistBean> bigTypeNullList = new ArrayList<>();
    private List<EventTypeBean.TypelistBean> typelist;
    private String url;
    private RetrofitService restService;
    private List<EventTypeBean.TypelistBean> typelistsmall;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        try {
            pid = bundle.getString("id");
            name = bundle.getString("name");
            mposition = bundle.getInt("position");
            typeBeanBigList = (ArrayList<EventTypeBean.TypelistBean>) bundle.getSerializable("typeBeanList");
            bigListMap = (Map<String, EventTypeBean.TypelistBean>) bundle.getSerializable("bigListMap");
            bigAllList = (Map<String, String>) bundle.getSerializable("bigAllList");


            // Resets the selection flag of every parent that has children to false, so only the
            // entries re-marked from bigListMap below end up true.
            Iterator<String> iterator = MyApplication.typeBeanSamllAllMap.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                MyApplication.selectMap.put(next, false);
            }
            //收集有小类的大类
            for (EventTypeBean.TypelistBean t : typeBeanBigList) {
                if (MyApplication.typeBeanSamllAllMap.get(t.getId()) != null) {
                    bigTypeNullList.add(t);

                }
            }

            // Both branches load the children of pid. The else branch first copies each selected
            // parent's child entry into smallAllSelectMap and flags it in selectMap.
            if (bigListMap.size() == 0) {
                requestSmallType(pid, name);
            } else {
                Iterator<String> i = bigListMap.keySet().iterator();
                // If mposition is outside typeBeanBigList this throws, the catch below swallows
                // it, and no children are requested.
                EventTypeBean.TypelistBean t = typeBeanBigList.get(mposition);
                while (i.hasNext()) {
                    String next = i.next();

                    EventTypeBean.TypelistBean typelistBean = bigListMap.get(next);
                    MyApplication.smallAllSelectMap.put(next, MyApplication.typeBeanSamllAllMap.get(next));
                    MyApplication.selectMap.put(next, true);

                    // Compares object references, not equals, so only the same instance in both
                    // collections marks the parent at mposition as selected.
                    if (typelistBean == t) {
                        t.select = true;
                    }


                }
                requestSmallType(pid, name);

            }

            LogUtils.d("wllmap", MyApplication.smallAllSelectMap.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smal_event_type, container, false);
        unbinder = ButterKnife.bind(this, view);
        //初始化
        bigAdapter = new EventTypeListAdapter(getContext(), typeBeanBigList);


        lvBig.setAdapter(bigAdapter);
        // Highlights the parent that was passed in, matching the children loaded in onCreate.
        bigAdapter.setDefSelect(mposition);
        bigAdapter.notifyDataSetChanged();


        // The host must be EventTypeActivity; its btnSure is handed to each child adapter later,
        // and this call sets the title.
        eventTypeActivity = (EventTypeActivity) getActivity();
        eventTypeActivity.setMyTitle("选择小类");

        //监听点击事件
        lvBig.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                bigAdapter.setDefSelect(position);

                // Overwrites the shared pid and name fields, so a later child pick is combined
                // with this parent, not the one from the arguments.
                EventTypeBean.TypelistBean t = typeBeanBigList.get(position);
                pid = t.getId();
                name = t.getName();
                Iterator<String> iterator = bigListMap.keySet().iterator();

                while (iterator.hasNext()) {
                    EventTypeBean.TypelistBean typelistBean = bigListMap.get(iterator.next());
                    // Same reference comparison as in onCreate: marks the clicked parent only if
                    // bigListMap holds that very instance.
                    if (typelistBean == t) {
                        t.select = true;
                    }
                }

                requestSmallType(pid, name);

            }
        });

        //监听点击事件
        lvSmall.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // smalldapter exists here because lvSmall only has rows after requestSmallType has
                // built it.
                smalldapter.setDefSelect(position);

                EventTypeBean.TypelistBean t = (EventTypeBean.TypelistBean) smalldapter.getItem(position);
                // Builds the combined choice, for example name "A" with child "B" gives "A-B", and
                // pid "3" with child id "7" gives "3,7".
                name += "-" + t.getName();
                pid += "," + t.getId();


                Intent intent = new Intent(getContext(), EventReportActivity.class);
                intent.putExtra("typeName", name);
                intent.putExtra("wllid", pid);
                // Only the extras reach the caller through setResult; the activity then closes.
                getActivity().setResult(RESULT_SMALLTYPE, intent);
                getActivity().finish();

            }
        });

        return view;
    }

    /**
     * Fetches the company's whole event type list on an IO thread, handles it on the main thread,
     * and keeps only the entries whose father id is FatherPid. Each call replaces the child
     * adapter.
     */
    private void requestSmallType(String FatherPid, String FatherName) {
        restService = new RetrofitService(Constant.getServerUrl());
        restService.getService()
                .getEventType(MyApplication.getCompanyId())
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
                        // A network failure only shows a toast; the child list keeps its previous
                        // contents.
                        ShowToast.show(getActivity(), "网络连接错误!请检查网络");
                    }

                    @Override
                    public void onNext(String s) {
                        // The response can arrive after the fragment is detached or after
                        // onDestroyView has unbound lvSmall, so it is dropped then.
                        if (getActivity() == null || lvSmall == null) {
                            return;
                        }
                        EventTypeExBean bean = null;
                        try {
                            bean = MyApplication.getGson().fromJson(s, EventTypeExBean.class);

                        } catch (Exception ex) {
                            // A response that cannot be parsed only shows a toast and logs the
                            // error; the screen is left as it was.
                            ShowToast.show(getActivity(), "反馈错误");
                            LogUtils.e(TAG, ex.getMessage());
                            return;
                        }
                        typelistsmall = new ArrayList<EventTypeBean.TypelistBean>();
                        for (EventTypeExBean.DataBean item : bean.getData()) {
                            // The id is turned into a string before comparing, so a father id of
                            // 12 matches a pid of "12".
                            if (FatherPid.equals("" + item.getFatherId()))
                            {
                                EventTypeBean.TypelistBean typelistBean = new EventTypeBean.TypelistBean("" + item.getId(), item.getName(), false);
                                typelistsmall.add(typelistBean);
                            }
                        }

                        // A parent with no children is itself the final choice: its name and id
                        // are returned and the activity finishes.
                        if (typelistsmall.size()==0)
                        {
                            Intent intent = new Intent();
                            intent.putExtra("typeName", FatherName);
                            intent.putExtra("wllid", FatherPid);
                            getActivity().setResult(RESULT_SMALLTYPE, intent);
                            getActivity().finish();
                        }
                        else
                        {
                            // Passes the parent id, the full parent list and the activity's
                            // confirm button to the adapter along with the filtered children.
                            smalldapter = new EventTypeSmallListAdapter(getContext(), typelistsmall, isShow, eventTypeActivity.btnSure, FatherPid, typeBeanBigList);
                            if (smalldapter != null) {
                                LogUtils.d("添加", smallListMap.toString());
                                lvSmall.setAdapter(smalldapter);
                                // Keeps the adapter's own child list in typeSmalllist.
                                typeSmalllist = smalldapter.getTypeSmalllist();
                                smalldapter.notifyDataSetChanged();
                            }
                        }


                    }
                });
    }

    /**
     * Alternative loader that asks the server for the children of one pid with a GET request. The
     * team segment is looked up in two steps: the preference stored under Max_organize is used as
     * the key of a second preference. The token is an MD5 of the timestamp.
     */
    private void requsetSmallNet(final String pid) {
        url = "http://app.example/index.php?s=/App/Event/getEventType/pid/" + pid
                + "/uid/" + PreferenceUtils.getString(getContext(), UserSP.USERID)
                + "/team/" + PreferenceUtils.getString(getContext(),
                PreferenceUtils.getString(getContext(), UserSP.Max_organize))
                + "/time_stamp/" + MyApplication.getTimeMillis()
                + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtils.d("wllEventTypesmal", e);
                        ShowToast.show(getContext(), "当前网络无连接,请检查网络!");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            LogUtils.d("wllEventTypesmal", response + "---");
                            Gson gson = new Gson();
                            eventTypeBean = gson.fromJson(response, EventTypeBean.class);
                            // Status 1 with result 1 means there are children to show. Result 2
                            // means the parent has none, so the current name and pid are returned
                            // directly.
                            if (eventTypeBean.getStatus() == 1) {
                                if (eventTypeBean.getResult() == 1) {
                                    typelistsmall = eventTypeBean.getTypelist();
                                    smalldapter = new EventTypeSmallListAdapter(getContext(), typelistsmall, isShow, eventTypeActivity.btnSure, pid, typeBeanBigList);

                                    if (smalldapter != null) {
                                        LogUtils.d("添加", smallListMap.toString());
                                        lvSmall.setAdapter(smalldapter);
                                        typeSmalllist = smalldapter.getTypeSmalllist();
                                        smalldapter.notifyDataSetChanged();
                                    }
                                } else if (eventTypeBean.getResult() == 2) {
                                    Intent intent = new Intent(getContext(), EventReportActivity.class);
                                    intent.putExtra("typeName", name);
                                    intent.putExtra("wllid", pid);
                                    LogUtils.d("wllllltype", pid);
                                    getActivity().setResult(1, intent);
                                    getActivity().finish();
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.d("wllEventTypesmal", e.toString() + "---");
                        }
                    }
                });
    }

    /**
     * 处理已解析的类型数据
     */
    private void analysisData(String pid) {
        // Same branching as in requsetSmallNet, applied to an eventTypeBean that was already
        // parsed. It fails if eventTypeBean is still null.
        if (eventTypeBean.getStatus() == 1) {
            if (eventTypeBean.getResult() == 1) {
                typelistsmall = eventTypeBean.getTypelist();
                smalldapter = new EventTypeSmallListAdapter(getContext(), typelistsmall, isShow, eventTypeActivity.btnSure, pid, typeBeanBigList);
                LogUtils.d("添加", smallListMap.toString());
                lvSmall.setAdapter(smalldapter);
                typeSmalllist = smalldapter.getTypeSmalllist();
                smalldapter.notifyDataSetChanged();
            } else if (eventTypeBean.getResult() == 2) {
                Intent intent = new Intent(getContext(), EventReportActivity.class);
                intent.putExtra("typeName", name);
                intent.putExtra("wllid", pid);
                LogUtils.d("wllllltype", pid);
                getActivity().setResult(1, intent);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views, which is why onNext checks lvSmall for null.
        unbinder.unbind();
    }

    //退回按钮
    @OnClick(R.id.tv_return)
    public void onViewClicked(View view) {
        // Goes back to the parent-type screen by replacing this fragment in fl_contans with a new
        // EventBigTypeFragment. The transaction is not added to the back stack.
        if (view.getId() == R.id.tv_return){
            FragmentManager fg = getFragmentManager();
            FragmentTransaction fi = fg.beginTransaction();
            EventBigTypeFragment fs = new EventBigTypeFragment();
            fi.replace(R.id.fl_contans,fs);
            fi.commit();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the page session in Umeng analytics; onPause closes it.
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }
}
