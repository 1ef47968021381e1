/*
 * Shows the top-level event types in a RecyclerView and routes a tap to one of two places. A type
 * with no subtypes goes back to EventTypeActivity as its result; any other type opens an
 * EventSmallTypeFragment that lists its subtypes. The constructor fetches subtype data once and
 * files it under each top-level id in the shared MyApplication.typeBeanSamllAllMap. The click
 * handler only reads that map, so a tap before the response arrives is treated as a type without
 * subtypes. setBigList fills the same map through a separate HTTP request for each type.
 */
package welrelia.com.oa.ui.Fragment.adapter.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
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
import welrelia.com.oa.ui.Fragment.activity.event.EventSmallTypeFragment;
import welrelia.com.oa.ui.Fragment.activity.event.EventTypeActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventTypeAdapter extends RecyclerView.Adapter {

    private static String TAG = "EventTypeAdapter";
    private Context context;
    private List<EventTypeBean.TypelistBean> typelist;
    /**
     * Result code that the activity hands back to its caller when a top-level type is picked
     * directly.
     */
    public static int RESULT_SMALLTYPE = 1;
    private FragmentManager manager;
    private Boolean isShow;
    private Button btnSure;//确定按钮
    private ArrayList<EventTypeBean.TypelistBean> listId = new ArrayList<>(); //所有选中的类型id集合
    /**
     * Keyed by id; handed to the subtype fragment under "bigListMap". Nothing in this class adds
     * entries.
     */
    private Map<String, EventTypeBean.TypelistBean> bigList = new HashMap<>();//选中的更大类型集合

    /**
     * Maps id to name. It is filled in onBindViewHolder, so it holds only the rows bound so far.
     */
    private Map<String, String> bigAllList = new HashMap<>();//所有的更大类型集合

    private Map<String, String> selectBig;//选中的更大类型集合
    private RequestBean requestBean = new RequestBean();
    private EventTypeBean eventTypeBean;
    private Gson gson = new Gson();
    private RetrofitService restService;
    private Dao dao;

    public EventTypeAdapter(Context context, List<EventTypeBean.TypelistBean> typelist, FragmentManager manager, Boolean isShow, Button btnSure) {
        this.context = context;
        this.typelist = typelist;
        this.manager = manager;
        this.isShow = isShow;
        this.btnSure = btnSure;
        // The request is asynchronous, so the adapter can be shown before the subtype map is
        // filled.
        requestEventType();

    }

    /**
     * 跟事件类型分类
     */
    private void requestEventType() {
        // A new RetrofitService is built on every call, from the server URL returned by
        // Constant.getServerUrl().
        restService = new RetrofitService(Constant.getServerUrl());
        // The user id string goes through Integer.valueOf, so a non-numeric id throws before any
        // request is made.
        restService.getService()
                .getEventTypeByAuz(Integer.valueOf(MyApplication.getUserIdString()), MyApplication.getCompanyId())
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Subscriber<String>() {//添加订阅者监听
                    /**
                     * 1.事件开始前准备
                     */
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    /**
                     * 3.事件终止
                     * @param error
                     */
                    @Override
                    public void onError(Throwable error) {
                        LogUtils.e(TAG, error.getMessage());
                        Toast.makeText(context, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String response) {
                        EventTypeExBean bean;
                        try {
                            // On a parse failure the map is left untouched and a toast reports the
                            // error.
                            bean = MyApplication.getGson().fromJson(response, EventTypeExBean.class);
                        } catch (Exception e) {
                            ShowToast.show(context, "反馈错误");
                            LogUtils.e(TAG, e.getMessage());
                            return;
                        }

                        // Matches every subtype to its parent by comparing the parent's string id
                        // with the subtype's fatherId turned into a string. For example, type id
                        // "12" collects every item whose fatherId is 12. The cost is the number of
                        // types times the number of items.
                        for (EventTypeBean.TypelistBean data : typelist) {
                            List<EventTypeBean.TypelistBean> smallList = new ArrayList<>();
                            for (EventTypeExBean.DataBean item : bean.getData()) {
                                if (data.getId().equals(item.getFatherId() + "")) {
                                    // Subtypes are created unselected (false); the id is turned
                                    // into a string in the same way as fatherId.
                                    smallList.add(new EventTypeBean.TypelistBean(item.getId() + "", item.getName(), false));
                                }
                            }
                            // Every top-level type gets an entry, an empty list if nothing
                            // matched. The click handler treats that the same as no entry.
                            MyApplication.typeBeanSamllAllMap.put(data.getId(), smallList);
                        }
                    }
                });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.event_type_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final EventTypeBean.TypelistBean typelistBean = typelist.get(position);
        viewHolder.tvEventType.setText(typelistBean.getName());

        // Recording each id and name here is what fills bigAllList before it is passed to the
        // fragment.
        bigAllList.put(typelistBean.getId(), typelistBean.getName());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 没有小类型时直接返回所选大类型，否则进入小类型选择页
                List<EventTypeBean.TypelistBean> smallList = MyApplication.typeBeanSamllAllMap.get(typelistBean.getId());
                // Whichever request, requestEventType or setBigList, wrote this key last decides
                // the branch. A null value stored by setBigList also leads to the direct-result
                // branch.
                if (smallList == null || smallList.size() == 0) {
                    // The cast below requires the adapter's context to be an EventTypeActivity;
                    // any other context throws ClassCastException on tap.
                    Intent intent = new Intent();
                    intent.putExtra("typeName", typelistBean.getName());
                    intent.putExtra("wllid", typelistBean.getId());
                    ((EventTypeActivity) context).setResult(RESULT_SMALLTYPE, intent);
                    ((EventTypeActivity) context).finish();
                } else {
                    FragmentTransaction transaction = manager.beginTransaction();
                    EventSmallTypeFragment eventSmallTypeFragment = new EventSmallTypeFragment();
                    Bundle bundle = new Bundle();

                    // The fragment receives the tapped type, its row position, the full type list
                    // and both type maps as arguments.
                    bundle.putString("id", typelistBean.getId());
                    bundle.putString("name", typelistBean.getName());
                    bundle.putInt("position", position);
                    // These casts require the passed-in list and the maps to be Serializable;
                    // HashMap is, but a list type that is not throws ClassCastException.
                    bundle.putSerializable("typeBeanList", (Serializable) typelist);
                    bundle.putSerializable("bigListMap", (Serializable) bigList);
                    bundle.putSerializable("bigAllList", (Serializable) bigAllList);
                    eventSmallTypeFragment.setArguments(bundle);
                    // Whatever is in fl_contans is replaced. The transaction is not added to the
                    // back stack.
                    transaction.replace(R.id.fl_contans, eventSmallTypeFragment);
                    transaction.commit();
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return typelist == null ? 0 : typelist.size();
    }


    /**
     * Fires one asynchronous GET for each top-level type. Responses may arrive in any order, but
     * each writes only its own type's key.
     */
    public void setBigList() {
        for (final EventTypeBean.TypelistBean typelistBean : typelist) {
            //小类型数据请求
            String pid = typelistBean.getId();
            String uid = PreferenceUtils.getString(context, UserSP.USERID);
            // The team id is looked up indirectly: the value stored under Max_organize is itself
            // used as the preference key.
            String filed = PreferenceUtils.getString(context, UserSP.Max_organize);
            String teamid = PreferenceUtils.getString(context, filed);
            // The query is carried in path segments, with the request timestamp and a token that
            // MyApplication.getMD5 derives from a timestamp.
            String urlPath = "http://events.example/index.php?s=/App/Event/getEventType/pid/" + pid + "/uid/" + uid + "/team/" + teamid + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
            OkHttpUtils.get()
                    .url(urlPath)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            ShowToast.show(context, "当前网络无连接,请检查网络!");
                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                // The parsed response goes into the field eventTypeBean, which
                                // every response overwrites.
                                eventTypeBean = gson.fromJson(response, EventTypeBean.class);
                            } catch (Exception e) {
                                ShowToast.show(context, "反馈错误");
                                LogUtils.e(TAG, e.getMessage());
                                return;
                            }
                            // Only status 1 changes the map. Result 1 stores the returned
                            // subtypes, result 2 stores null, and any other result leaves the
                            // existing entry in place.
                            if (eventTypeBean != null && eventTypeBean.getStatus() == 1) {
                                if (eventTypeBean.getResult() == 1) {
                                    // This local list shadows the adapter's typelist field.
                                    List<EventTypeBean.TypelistBean> typelist = eventTypeBean.getTypelist();
                                    MyApplication.typeBeanSamllAllMap.put(typelistBean.getId(), typelist);
                                } else if (eventTypeBean.getResult() == 2) {
                                    MyApplication.typeBeanSamllAllMap.put(typelistBean.getId(), null);
                                }
                                LogUtils.d("typeBeanaLL-----", MyApplication.typeBeanSamllAllMap.toString());
                            }

                        }
                    });


        }
    }


    /**
     * ButterKnife.bind fills the annotated fields from the ids in the row view as soon as the
     * holder is constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cbox_select)
        CheckBox cboxSelect;
        @BindView(R.id.tv_event_type)
        TextView tvEventType;
        @BindView(R.id.rl_start)
        RelativeLayout rlStart;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
