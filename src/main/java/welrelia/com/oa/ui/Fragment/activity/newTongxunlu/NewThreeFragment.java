/*
 * Shows a two-pane organization picker. The left list holds the second-level entries in
 * MyApplication.organizeListTwoList, and the right list holds the entries the server returns for
 * the selected left row. onCreate reads the smid and DbType arguments. onCreateView fills the left
 * list, requests the right-hand entries for smid and highlights the matching row. Each successful
 * response rebuilds the right list and stores the entries in MyApplication caches keyed by the
 * requested id. Tapping the header goes back to NewSecondFragment, passing the smidMap key whose
 * value equals smid.
 */
package welrelia.com.oa.ui.Fragment.activity.newTongxunlu;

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

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

public class NewThreeFragment extends Fragment {

    private static String TAG = "NewThreeFragment";
    private NewThreeAdapter newThreeAdapter;

    @BindView(R.id.one_list)
    ListView oneList;
    Unbinder unbinder;

    /**
     * Id of the left-hand entry that is selected first; it comes from the fragment arguments.
     */
    private String smid;
    @BindView(R.id.second_list)
    ListView secondList;
    private NewThreeRightAdapter newThreeRightAdapter;
    List<TongxunluBean.OrganizeListBean> organizeListrightList = new ArrayList<>();
    /**
     * Sent to the server as the dbtype path segment and passed unchanged to NewSecondFragment when
     * going back.
     */
    private int DbType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are expected to hold smid and DbType; getInt returns 0 when DbType is
        // absent.
        Bundle bundle = getArguments();
        smid = bundle.getString("smid");
        DbType = bundle.getInt("DbType");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.new_second_fragemt, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        LogUtils.i(TAG, "这是选择的二级组织---" + MyApplication.organizeListTwoList.size());
        newThreeAdapter = new NewThreeAdapter(getContext(), MyApplication.organizeListTwoList);
        oneList.setAdapter(newThreeAdapter);
        newThreeAdapter.notifyDataSetChanged();

        // The request is asynchronous, so the right list stays empty until onResponse runs.
        requestNet(smid);
        LogUtils.i(TAG, organizeListrightList.size());
        // Highlights the left row whose id equals smid; if several rows match, the last one wins,
        // and if none match the adapter keeps its default selection.
        if (MyApplication.organizeListTwoList != null) {
            for (int i = 0; i < MyApplication.organizeListTwoList.size(); i++) {
                TongxunluBean.OrganizeListBean organizeListBean = MyApplication.organizeListTwoList.get(i);
                if (organizeListBean.getId().equals(smid)) {
                    newThreeAdapter.setDefSelect(i);
                    newThreeAdapter.notifyDataSetChanged();
                }
            }
        }

        initEvent();

        return inflate;
    }

    private void initEvent() {
        //一级选择列表
        oneList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the left adapter was built on, so the tapped row
                // and the entry agree. The highlight changes at once, while the right list is
                // replaced only when the response arrives.
                TongxunluBean.OrganizeListBean organizeListBean = MyApplication.organizeListTwoList.get(position);
                newThreeAdapter.setDefSelect(position);
                requestNet(organizeListBean.getId());
            }
        });
    }

    private void requestNet(String uid) {
        // The query is built from path segments: id, dbtype, uid (the stored user id, empty by
        // default) and team. The team value is looked up with a preference key that is itself read
        // from preferences under Max_organize. Then come time_stamp and access_token, the MD5 of
        // the timestamp.
        String url = "http://oa.example/index.php?s=App/Message/getMailList/id/" + uid +
                "/dbtype/" + DbType + "/uid/" + PreferenceUtils.getString(getContext(), UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(getContext(), PreferenceUtils.getString(getContext(), UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i(TAG, url);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    //错误回调方法
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure only a toast is shown; the lists and caches keep their
                        // earlier contents.
                        ShowToast.show(getActivity(), "网络连接错误,请检查网络");
                        LogUtils.i(TAG, e.toString());
                    }

                    //正确回调方法
                    @Override
                    public void onResponse(String response) {
                        // The third-level cache is emptied before the status is checked, so a
                        // response whose status is not 1 leaves it empty.
                        MyApplication.organizeListThreeList.clear();
                        Map<String, TongxunluBean.OrganizeListBean> organizeListBeanMap;
                        organizeListBeanMap = new HashMap<>();
                        Map<String, TongxunluBean.OrganizeListBean> haveThreedMap = new HashMap<>();
                        LogUtils.i(TAG, response);
                        TongxunluBean tongxunluBean = MyApplication.getGson().fromJson(response, TongxunluBean.class);

                        // Status 1 marks success; any other status leaves the right list and both
                        // maps untouched.
                        if (tongxunluBean.getStatus() == 1) {

                            List<TongxunluBean.OrganizeListBean> organizeList = tongxunluBean.getOrganizeList();

                            if (organizeList != null) {
                                // A new adapter is built for each response and receives the
                                // requested id and the fragment manager.
                                newThreeRightAdapter = new NewThreeRightAdapter(getContext(), organizeList, getFragmentManager(), uid);
                                secondList.setAdapter(newThreeRightAdapter);
                                newThreeRightAdapter.notifyDataSetChanged();

                                //二级包含三级的集合
                                MyApplication.organizeListThreeList.addAll(organizeList);
                            }

                            // The entries are indexed by id, and a duplicate id keeps the last
                            // entry. With a null list, this id still maps to an empty map in
                            // SecondMap and to null in organizeListBeenHaveThreeMap.
                            if (organizeList != null) {
                                for (int i = 0; i < organizeList.size(); i++) {
                                    TongxunluBean.OrganizeListBean organizeListBean = organizeList.get(i);
                                    haveThreedMap.put(organizeListBean.getId(), organizeListBean);
                                }
                            }

                            // SecondMap：选择的二级的Id 与三级集合的组合
                            MyApplication.SecondMap.put(uid, haveThreedMap);
                            LogUtils.i(TAG, "二级包含三级所有的人员" + MyApplication.SecondMap.toString());

                            //根据二级的ID 所有的三级标签
                            MyApplication.organizeListBeenHaveThreeMap.put(uid, organizeList);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; onCreateView binds them again when the view is recreated.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_two_left_bg)
    public void onViewClicked() {
        LogUtils.i(TAG, "选择的IDS--" + MyApplication.smidMap.toString());

        FragmentManager supportFragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        NewSecondFragment newSecondFragment = new NewSecondFragment();
        Bundle bundle = new Bundle();

        // Searches smidMap for the keys whose value equals smid; the last match becomes the smid
        // argument, and with no match NewSecondFragment gets no smid at all.
        if (MyApplication.smidMap != null) {
            for (String keyIds : MyApplication.smidMap.keySet()) {

                if (smid.equals(MyApplication.smidMap.get(keyIds))) {
                    bundle.putString("smid", keyIds);
                    LogUtils.i(TAG, "smid---" + keyIds);
                }
            }
        }
        bundle.putInt("DbType", DbType);
        newSecondFragment.setArguments(bundle);
        // Replaces this fragment in new_fl_contans under tag "second" without adding to the back
        // stack.
        fragmentTransaction.replace(R.id.new_fl_contans, newSecondFragment, "second");
        fragmentTransaction.commit();
    }
}
