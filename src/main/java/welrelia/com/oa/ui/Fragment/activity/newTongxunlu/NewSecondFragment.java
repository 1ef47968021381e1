/*
 * Shows a two-pane address list: the left ListView lists the top-level organizations held in
 * MyApplication.organizeListoneList, and the right one lists the children of the selected
 * organization, fetched from the server. The fragment arguments supply the starting organization
 * id ("smid") and a DbType that goes into every request and every right-pane adapter. requestNet
 * refills organizeListrightList, the one list every right-pane adapter wraps; it also rewrites the
 * shared organizeListTwoList and caches the children per id in MyApplication. Clicking a left row
 * repeats the fetch for that row, and the back icon swaps this fragment for NewOneFragment with
 * the same arguments.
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
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

public class NewSecondFragment extends Fragment {
    List<TongxunluBean.OrganizeListBean> organizeListleftList;
    @BindView(R.id.one_list)
    ListView oneList;
    @BindView(R.id.second_list)
    ListView secondList;
    Unbinder unbinder;
    private static String TAG = "NewSecondFragment";
    private Bundle bundle;
    private String smid;
    private String url;
    private TongxunluBean tongxunluBean;
    List<TongxunluBean.OrganizeListBean> organizeListrightList = new ArrayList<>();
    private NewSecondAdapter newSecondAdapter;
    private NewSecondRightAdapter newSecondRightAdapter;
    private int DbType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getArguments();
        // getArguments must return a bundle here; a missing "smid" gives null and a missing
        // "DbType" gives 0.
        smid = bundle.getString("smid");
        DbType = bundle.getInt("DbType");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_second_fragemt, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Starts fetching the children of the starting organization; the result lands in
        // organizeListrightList, which the right adapter below is built on.
        requestNet(smid);

        newSecondAdapter = new NewSecondAdapter(getContext(), MyApplication.organizeListoneList);
        oneList.setAdapter(newSecondAdapter);
        newSecondAdapter.notifyDataSetChanged();


        // The right adapter wraps the same organizeListrightList instance that requestNet clears
        // and refills, so notifying it is enough to show new data.
        newSecondRightAdapter = new NewSecondRightAdapter(getContext(), organizeListrightList, getFragmentManager(), smid, DbType);
        secondList.setAdapter(newSecondRightAdapter);
        newSecondRightAdapter.notifyDataSetChanged();


        // Highlights the left row whose id equals smid; if none matches, defItem stays 0 and the
        // first row is highlighted, and if several match the last one wins. Example: ids "3", "7",
        // "9" with smid "7" select position 1.
        for (int i = 0; i < MyApplication.organizeListoneList.size(); i++) {
            TongxunluBean.OrganizeListBean organizeListBean = MyApplication.organizeListoneList.get(i);
            if (organizeListBean.getId().equals(smid)) {
                newSecondAdapter.setDefSelect(i);
                newSecondAdapter.notifyDataSetChanged();
            }
        }

        initEvent();
        return view;
    }

    private void initEvent() {
        oneList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the shared top-level list directly, which matches the rows
                // because the left adapter was built on that same list.
                TongxunluBean.OrganizeListBean organizeListBean = MyApplication.organizeListoneList.get(position);
                newSecondAdapter.setDefSelect(position);

                requestNet(organizeListBean.getId());
                // A new right adapter is built so it carries the clicked organization's id instead
                // of the starting smid; it still wraps the same organizeListrightList, which the
                // request just started will refill.
                newSecondRightAdapter = new NewSecondRightAdapter(getContext(), organizeListrightList, getFragmentManager(), organizeListBean.getId(), DbType);

                secondList.setAdapter(newSecondRightAdapter);
                newSecondRightAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The parameter smid shadows the field, so the id sent and the cache key used below are the
     * requested organization's, not necessarily the starting one.
     */
    private void requestNet(final String smid) {
        String token = PreferenceUtils.getString(getContext(), UserSP.USERID, "");
        // The team id is read in two steps: the value stored under UserSP.Max_organize is itself
        // used as the preference key whose value becomes teamId.
        String teamId = PreferenceUtils.getString(getContext(),
                PreferenceUtils.getString(getContext(), UserSP.Max_organize));
        // For id "12" and DbType 2 the path reads
        // .../getMailList/id/12/dbtype/2/uid/<token>/team/<teamId>/time_stamp/<millis>/access_token/<MD5
        // of millis>, where both time parts come from MyApplication.getTimeMillis and the token
        // from MyApplication.getMD5.
        url = "http://oa-server.example/index.php?s=App/Message/getMailList/id/" + smid +
                "/dbtype/" + DbType + "/uid/"
                + token + "" + "/team/" + teamId +
                "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i(TAG, url);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure only a toast (a network connection error message) and a log
                        // line are produced; the right pane keeps the rows it showed before.
                        ShowToast.show(getContext(), "网络连接错误,请检查网络");
                        LogUtils.i(TAG, e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.i(TAG, response);
                        // A null parse result is skipped by the check below, leaving both lists
                        // unchanged.
                        tongxunluBean = MyApplication.getGson().fromJson(response, TongxunluBean.class);
                        if (tongxunluBean != null) {

                            // Only status 1 updates anything; any other status leaves the right
                            // pane and the shared lists as they were.
                            if (tongxunluBean.getStatus() == 1) {
                                List<TongxunluBean.OrganizeListBean> organizeList = tongxunluBean.getOrganizeList();

                                if (organizeList != null) {
                                    // Clearing and refilling in place keeps the list instance the
                                    // adapter holds, so the adapter sees the new rows after the
                                    // notify.
                                    organizeListrightList.clear();
                                    organizeListrightList.addAll(organizeList);
                                    newSecondRightAdapter.notifyDataSetChanged();
                                }
                                // The shared second-level list is emptied even when the response
                                // has no organizeList, so afterwards it holds only those rows of
                                // the latest status-1 response whose showtype is "1".
                                MyApplication.organizeListTwoList.clear();
                                if (organizeList != null) {
                                    for (int i = 0; i < organizeList.size(); i++) {
                                        TongxunluBean.OrganizeListBean organizeListBean = organizeList.get(i);
                                        if ("1".equals(organizeListBean.getShowtype())) {
                                            MyApplication.organizeListTwoList.add(organizeListBean);
                                        }
                                    }
                                }
                                LogUtils.i(TAG, "这是选择的二级组织:" + MyApplication.organizeListTwoList.size());
                                LogUtils.i(TAG, "这是选择的二级组织" + MyApplication.organizeListTwoList.toString());
                                // Caches the child list under the requested id; a null
                                // organizeList is stored as null for that id.
                                MyApplication.organizeListBeenHaveSeconeMap.put(smid, organizeList);


                            }
                        }

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views together with the destroyed view hierarchy; the unbinder can be
        // released only once.
        unbinder.unbind();
    }

    @OnClick(R.id.new_iv_left)
    public void onViewClicked() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        NewOneFragment newOneFragment = new NewOneFragment();
        // Passes on the same argument bundle, so NewOneFragment receives the same "smid" and
        // "DbType".
        newOneFragment.setArguments(bundle);
        // Replacing inside R.id.new_fl_contans removes this fragment from that container, and the
        // transaction is not added to the back stack.
        transaction.replace(R.id.new_fl_contans, newOneFragment, "one");
        transaction.commit();

    }
}
