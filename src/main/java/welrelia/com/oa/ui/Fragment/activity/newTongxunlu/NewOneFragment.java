package welrelia.com.oa.ui.Fragment.activity.newTongxunlu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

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

/**
 * 组织结构第一级: 顶层单位与人员; 点单位进入 NewSecondFragment
 */
public class NewOneFragment extends Fragment {
    private static String TAG = "NewOneFragment";
    private ListView oneList;
    private NewOneAdapter newOneAdapter;
    private List<TongxunluBean.OrganizeListBean> organizeList = new ArrayList<>();
    private int DbType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            DbType = bundle.getInt("DbType");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_one_fragment, container, false);
        oneList = view.findViewById(R.id.new_one_list);
        newOneAdapter = new NewOneAdapter(getContext(), organizeList, getFragmentManager(), DbType);
        oneList.setAdapter(newOneAdapter);
        requestNet();
        return view;
    }

    private void requestNet() {
        String url = "http://oa-server.example/index.php?s=App/Message/getMailList/id/0" +
                "/dbtype/" + DbType + "/uid/" + PreferenceUtils.getString(getContext(), UserSP.USERID, "") +
                "/team/" + PreferenceUtils.getString(getContext(), PreferenceUtils.getString(getContext(), UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i(TAG, url.substring(0, url.indexOf("/access_token/")));
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ShowToast.show(getContext(), "网络连接错误,请检查网络");
                LogUtils.i(TAG, e.toString());
            }

            @Override
            public void onResponse(String response) {
                TongxunluBean tongxunluBean = MyApplication.getGson().fromJson(response, TongxunluBean.class);
                if (tongxunluBean == null || tongxunluBean.getStatus() != 1 || tongxunluBean.getOrganizeList() == null) {
                    return;
                }
                organizeList.clear();
                organizeList.addAll(tongxunluBean.getOrganizeList());
                // 第一级的单位, 供第二级页面左侧列表使用
                MyApplication.organizeListoneList.clear();
                for (TongxunluBean.OrganizeListBean bean : organizeList) {
                    if ("1".equals(bean.getShowtype())) {
                        MyApplication.organizeListoneList.add(bean);
                    }
                }
                if (isAdded()) {
                    newOneAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
