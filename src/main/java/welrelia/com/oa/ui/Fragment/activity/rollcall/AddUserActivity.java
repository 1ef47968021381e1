/*
 * Lets the user pick members of an organization and add them to a shift, then returns the enlarged
 * member list to the caller. onCreate reads organize_id, shift_id and the current member list from
 * the intent, sets up the title and a horizontal RecyclerView, and fetches the organization's
 * users, whose response builds an AdaUserAdapter for the ListView. Confirming gathers the
 * adapter's selected users into a comma-separated id string and into selectList, then sends them
 * to the server. On success it appends selectList to dataList and finishes with result code 1.
 * Going back finishes with result code 1 and a null list.
 */
package welrelia.com.oa.ui.Fragment.activity.rollcall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.AddUserBean;
import welrelia.com.oa.bean.BaseBean;
import welrelia.com.oa.bean.ShiftBean;
import welrelia.com.oa.ui.Fragment.adapter.rolladapter.AdaUserAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

public class AddUserActivity extends AppCompatActivity {

    private static String TAG = AddUserActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.add_user_list_view)
    ListView addUserListView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list_view)
    RecyclerView rvListView;
    @BindView(R.id.new_tv_sure)
    TextView newTvSure;
    private String organize_id;

    /**
     * Comma-separated ids of the chosen users, rebuilt on every confirm. requestSure() trims its
     * trailing comma before sending.
     */
    String shilf_uid = "";
    /**
     * Null until the user list request succeeds, and selectUser() returns early while it is null.
     */
    private AdaUserAdapter adapter;
    private String shift_id;
    /**
     * Members already on the shift, as received from the caller. It is passed to the adapter, and
     * new members are appended to it on success.
     */
    private List<ShiftBean.DataBean> dataList;
    /**
     * Entries for the users picked in the last confirm, kept until the server accepts them.
     */
    private List<ShiftBean.DataBean> selectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user);
        ButterKnife.bind(this);
        organize_id = this.getIntent().getStringExtra("organize_id");
        shift_id = this.getIntent().getStringExtra("shift_id");
        // Unchecked cast, so the caller must put a Serializable List of ShiftBean.DataBean under
        // the dataList key.
        dataList = (List<ShiftBean.DataBean>) this.getIntent().getSerializableExtra("dataList");
        // initData() runs first, so rvListView already has its layout manager when the adapter
        // built in the response receives it.
        initData();
        requestNet();
    }

    private void requestNet() {
        // The parameters are path segments: the organization id, the stored user id, a team value
        // read from preferences under the key stored at UserSP.Max_organize, a timestamp, and a
        // token computed by MyApplication.getMD5 from the time.
        String uil = "http://oa.example/index.php?s=/App/Work/getOrganizeUser/organize_id/" + organize_id + "/uid/" +
                PreferenceUtils.getString(this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(this,
                PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i("uil--------", uil);
        OkHttpUtils.get().url(uil).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Failures are only logged. The adapter stays null, so a later confirm does
                // nothing.
                LogUtils.i("请求结果---", e.toString());

            }

            @Override
            public void onResponse(String response) {
                LogUtils.i("请求结果", response);
                Gson gson = new Gson();
                AddUserBean addUserBean = gson.fromJson(response, AddUserBean.class);
                List<AddUserBean.DataBean> dataBeanList = addUserBean.getData();
                // A new adapter replaces any previous one each time a response arrives, and it
                // also receives dataList and rvListView.
                adapter = new AdaUserAdapter(AddUserActivity.this, dataBeanList, dataList,rvListView);
                addUserListView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initData() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("添加队员");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvListView.setLayoutManager(layoutManager);
    }

    @OnClick({R.id.new_tv_sure, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_tv_sure:
                selectUser();
                break;
            case R.id.rl_back: {
                Intent intent = new Intent();
                intent.setClass(this, MorningShiftActivity.class);
                // Result code 1 is used on success too, so the caller can tell a cancel apart only
                // by the null SelectDataList extra.
                intent.putExtra("SelectDataList", (Serializable) null);
                setResult(1, intent);
                finish();
                break;
            }
        }
    }

    private void selectUser() {
        if (adapter == null) {
            return;
        }
        Map<String, AddUserBean.DataBean> map = adapter.getSelectMap();
        // A null map is only logged. An empty map leaves shilf_uid empty, which requestSure()
        // reports with a toast.
        if (map != null) {
            LogUtils.i("选择的人", map.size());
            shilf_uid = "";
            selectList.clear();
            Set<String> keySet = map.keySet();
            for (Iterator it = keySet.iterator(); it.hasNext(); ) {
                String key = (String) it.next();
                AddUserBean.DataBean value = map.get(key);
                // Keys are appended as the ids sent to the server, so keys 12 and 34 give 12,34,
                // with a trailing comma.
                shilf_uid = shilf_uid + key + ",";
                // The new entry takes the user's id and name, with a fixed second value of 1.
                ShiftBean.DataBean dataBean = new ShiftBean.DataBean(value.getId(), "1", value.getName());
                selectList.add(dataBean);
            }
            LogUtils.i("uil-------555-", shilf_uid);
            requestSure();
        } else {
            LogUtils.i("选择的人", "0");
        }

    }

    private void requestSure() {
        if (!TextUtils.isEmpty(shilf_uid)) {
            // Drops the final comma, which turns 12,34, into 12,34.
            shilf_uid = shilf_uid.substring(0, shilf_uid.length() - 1);
            LogUtils.i("uil-------555-", shilf_uid);
            String uil = "http://oa.example/index.php?s=/App/Work/addShiftUser/shift_id/" + shift_id + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") + "/shift_uid/" + shilf_uid + "/team/" +
                    PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
            LogUtils.i("uil--------", uil);
            OkHttpUtils.get().url(uil).build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    LogUtils.i("请求结果---", e.toString());

                }

                @Override
                public void onResponse(String response) {
                    LogUtils.i("请求结果", response);
                    Gson gson = new Gson();
                    BaseBean baseBean = gson.fromJson(response, BaseBean.class);
                    // Only status 1 is acted on: result 1 returns the list and result 2 shows a
                    // failure toast. Any other status or result does nothing.
                    if (baseBean.getStatus() == 1) {
                        if (baseBean.getResult() == 1) {
                            Intent intent = new Intent();
                            intent.setClass(AddUserActivity.this, MorningShiftActivity.class);
                            // This changes the list received from the intent and returns it, so
                            // the caller gets the old and new members together.
                            dataList.addAll(selectList);
                            intent.putExtra("SelectDataList", (Serializable) dataList);
                            setResult(1, intent);
                            finish();
                        } else if (baseBean.getResult() == 2) {
                            ShowToast.show(AddUserActivity.this, "添加人失败");
                        }
                    }
                }
            });
        } else {
            ShowToast.show(this, "您没有选择任何人");
        }

    }
}
