/*
 * Lists the top-level event types as rows, each with a name, a select-all checkbox and a tap area
 * that opens the sub-type screen. Every bind requests the company's full type list and caches that
 * row's child types in static maps on MyApplication. newBigIdSmallListtypelist maps a parent id to
 * its children, and newSmallIdSeclectAndBigMap maps a parent id to the children chosen, keyed by
 * child id. The checkbox reads both maps to show whether every child is chosen and rewrites the
 * chosen map when toggled. Because of this, selecting a parent only takes effect once that
 * parent's fetch has filled its child list.
 */
package welrelia.com.oa.ui.Fragment.adapter.event;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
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
import welrelia.com.oa.ui.Fragment.activity.event.NewsmallTypeFragment;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewBigAdapter extends RecyclerView.Adapter {
    private Context context;
    private FragmentManager fragmentManager;
    private RetrofitService restService;
    //大类相关的
    private List<EventTypeBean.TypelistBean> newBigtypelist;

    private static String TAG = "NewBigAdapter";

    /**
     * The list is kept by reference, so changes the caller makes to it show up here after notify
     * calls; a null list gives zero rows.
     */
    public NewBigAdapter(Context context, FragmentManager fragmentManager, List<EventTypeBean.TypelistBean> typelist) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.newBigtypelist = typelist;
    }

    @Override
    public int getItemCount() {
        return newBigtypelist != null ? newBigtypelist.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.event_type_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.cboxSelect.setVisibility(View.VISIBLE);
        // The old listener is removed before the reset to false, so recycling a row does not fire
        // the previous row's listener and wipe that parent's selection in the shared map.
        viewHolder.cboxSelect.setOnCheckedChangeListener(null);
        viewHolder.cboxSelect.setChecked(false);
        final EventTypeBean.TypelistBean typelistBean = newBigtypelist.get(position);
        LogUtils.d(TAG, "position:" + position + " TypeId:" + typelistBean.getId() + " Name:" + typelistBean.getName());
        viewHolder.tvEventType.setText(typelistBean.getName());

        // This starts a network request each time the row is bound, including on scroll. Its
        // result arrives later, so the checkbox restore below only sees children that earlier
        // requests cached.
        requestSmallType(typelistBean.getId());
        //点击某个上报类型
        viewHolder.rlStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the fl_contans container with the sub-type fragment, tagged "small",
                // and passes the parent id, name and adapter position. The transaction is not
                // added to the back stack.
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                NewsmallTypeFragment newsmallTypeFragment = new NewsmallTypeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", typelistBean.getId());
                bundle.putString("name", typelistBean.getName());
                bundle.putInt("position", position);
                newsmallTypeFragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.fl_contans, newsmallTypeFragment, "small");
                fragmentTransaction.commit();
            }
        });

        //需要判断大类型是否全选
        for (String next : MyApplication.newSmallIdSeclectAndBigMap.keySet()
                ) {
            if (typelistBean.getId().equals(next)) {
                Map<String, EventTypeBean.TypelistBean> stringTypelistBeanMap = MyApplication.newSmallIdSeclectAndBigMap.get(next);
                if (stringTypelistBeanMap != null) {
                    List<EventTypeBean.TypelistBean> typelistBeenList = MyApplication.newBigIdSmallListtypelist.get(next);
                    if (typelistBeenList != null) {
                        if (stringTypelistBeanMap.size() == typelistBeenList.size()) { //全选了
                            LogUtils.d(TAG, " next:" + next + " TypeId:" + typelistBean.getId() + " map size:" + stringTypelistBeanMap.size());
                            viewHolder.cboxSelect.setChecked(true);
                        }
                    }
                }
            }
        }


        // The listener is attached after the restore above, so the setChecked(true) done there
        // does not rewrite the shared map.
        viewHolder.cboxSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking stores a fresh map of every cached child keyed by id, replacing any
                // partial selection for this parent.
                if (isChecked) { //全选时，小类的选中也要换成已经选中了
                    Map<String, EventTypeBean.TypelistBean> newSmalltypemap = new HashMap<String, EventTypeBean.TypelistBean>();
                    List<EventTypeBean.TypelistBean> typelistBeenSmallList = MyApplication.newBigIdSmallListtypelist.get(typelistBean.getId());
                    if (typelistBeenSmallList == null) {
                        // With no cached children, unchecking the box fires this listener again
                        // with false, and that call stores null for the parent.
                        buttonView.setChecked(false);
                        return;
                    }
                    for (int i = 0; i < typelistBeenSmallList.size(); i++) {
                        EventTypeBean.TypelistBean smallBean = typelistBeenSmallList.get(i);
                        newSmalltypemap.put(smallBean.getId(), smallBean);
                    }
                    MyApplication.newSmallIdSeclectAndBigMap.put(typelistBean.getId(), newSmalltypemap);
                } else { //没有全选时
                    // Unchecking stores null under the parent id instead of removing the key. The
                    // restore loop therefore meets the key and relies on its null check.
                    MyApplication.newSmallIdSeclectAndBigMap.put(typelistBean.getId(), null);
                }
                LogUtils.d(TAG, "大类选择 " + MyApplication.newSmallIdSeclectAndBigMap.toString());
            }
        });
    }


    /**
     * Downloads the whole type list for the company and keeps the items whose fatherId, turned
     * into a string, equals FatherId. For example, FatherId "5" matches an item with fatherId 5. A
     * new RetrofitService is built on each call. The request runs on the io scheduler and the
     * callbacks run on the main thread.
     */
    private void requestSmallType(final String FatherId) {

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
                        // On a network failure only a toast is shown, and both caches stay as they
                        // were.
                        ShowToast.show(context, "网络连接错误!请检查网络");
                    }

                    @Override
                    public void onNext(String eventType) {
                        EventTypeExBean bean = null;
                        try {
                            //解析
                            bean = MyApplication.getGson().fromJson(eventType, EventTypeExBean.class);
                        } catch (Exception e) {
                            // A response that cannot be parsed shows a toast and returns before
                            // either cache is touched.
                            ShowToast.show(context, "反馈错误");
                            LogUtils.e(TAG, e.getMessage());
                            return;
                        }
                        List<EventTypeBean.TypelistBean> typelist = new ArrayList<>();
                        for (EventTypeExBean.DataBean item : bean.getData()
                                ) {
                            String typeFatherId = "" + item.getFatherId();
                            if (FatherId.equals(typeFatherId)) {
                                EventTypeBean.TypelistBean data = new EventTypeBean.TypelistBean("" + item.getId(), item.getName(), false);
                                typelist.add(data);
                            }
                        }



                        // newSmalltypelist is replaced with this parent's children, so it holds
                        // the children from whichever response arrived last, not necessarily the
                        // row the user is looking at.
                        MyApplication.newSmalltypelist.clear();
                        MyApplication.newSmalltypelist.addAll(typelist);
                        // This replaces any earlier child list for this parent. The list instance
                        // is the same one that was copied into newSmalltypelist.
                        MyApplication.newBigIdSmallListtypelist.put(FatherId, typelist);
                    }
                });


    }

    /**
     * Requests the children of smallPid from a second endpoint. The URL is built from the parent
     * id, the stored user id, an organization value, a timestamp and an MD5 token of the
     * timestamp. The organization value comes from a two-step lookup: the preference stored under
     * UserSP.Max_organize is itself used as the key of a second lookup.
     */
    private void requsetSmallNet(final String smallPid) {
        String userId = PreferenceUtils.getString(context, UserSP.USERID);
        String max_organize = PreferenceUtils.getString(context, PreferenceUtils.getString(context, UserSP.Max_organize));
        String url = "http://events.example/index.php?s=/App/Event/getEventType/pid/" + smallPid + "/uid/" + userId + "/team/" + max_organize +
                "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());


        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtils.d("wllEventTypesmal", e);
                        ShowToast.show(context, "当前网络无连接,请检查网络!");
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.d("wllEventTypesmal", s);
                        Gson gson = new Gson();
                        EventTypeBean eventTypeBean = gson.fromJson(s, EventTypeBean.class);
                        // Only a result of 1 updates the caches, in the same way requestSmallType
                        // does. Any other result leaves them unchanged and shows nothing.
                        if (eventTypeBean.getResult() == 1) {
                            List<EventTypeBean.TypelistBean> typelist = eventTypeBean.getTypelist();
                            MyApplication.newSmalltypelist.clear();
                            MyApplication.newSmalltypelist.addAll(typelist);
                            MyApplication.newBigIdSmallListtypelist.put(smallPid, typelist);
                        }
                    }
                });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cbox_select)
        CheckBox cboxSelect;
        @BindView(R.id.tv_event_type)
        TextView tvEventType;
        @BindView(R.id.rl_start)
        RelativeLayout rlStart;

        /**
         * ButterKnife.bind fills the three annotated fields from this row view through the
         * generated binding class.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
