/*
 * Runs the off-duty roll call for one shift, using shift details passed in through the launching
 * intent. onCreate reads those extras, builds the list header in initData and then asks the server
 * for the people to check through requsetNet, which shows them with NightAdapter. The commit
 * button calls requsetComit. It turns the entries held in the shared MyApplication.endChangeMap
 * into User objects through addUser, serializes them to JSON and posts them to the server. A
 * success response opens a dialog whose confirm button finishes the activity, and any response
 * clears endChangeMap.
 */
package welrelia.com.oa.ui.Fragment.activity.rollcall;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.BaseBean;
import welrelia.com.oa.bean.ShiftBean;
import welrelia.com.oa.bean.User;
import welrelia.com.oa.ui.Fragment.adapter.rolladapter.NightAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.view.NoScrollListView;

/**
 * One screen for a single shift, configured entirely from intent extras read in onCreate.
 */
public class NightShiftActivity extends AppCompatActivity {
    private static String TAG = "NightShiftActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_commit)
    LinearLayout rlCommit;
    @BindView(R.id.user_list_view)
    NoScrollListView userListView;
    private String shiftName;
    private String shiftP_name;
    private String shiftid;
    /**
     * Header views come from the inflated shilft_tou layout in initData, not from ButterKnife, so
     * they exist only after initData runs.
     */
    private TextView tvDianmingNameTou;
    private TextView tvDianmingTou;
    private ImageView ivDianmingTou;
    private String cid;
    /**
     * Controls the commit bar: "1" shows it and "2" hides it. The value is also passed on to
     * NightAdapter.
     */
    private String end;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morning_shift);
        ButterKnife.bind(this);
        // The extra keys are read exactly as written, including the mixed-case "shiftP_Name", and
        // must match the sender's keys.
        shiftName = getIntent().getStringExtra("shiftName");
        shiftP_name = getIntent().getStringExtra("shiftP_Name");
        shiftid = getIntent().getStringExtra("shift_id");
        cid = getIntent().getStringExtra("cid");
        end = getIntent().getStringExtra("end");
        // initData adds the header view before requsetNet's asynchronous callback sets the
        // adapter, so the header is already in place when the list is filled.
        initData();
        requsetNet();

    }

    /**
     * Cleared and refilled on each successful response, and then handed to a new NightAdapter.
     */
    List<ShiftBean.DataBean> dataList = new ArrayList<>();

    private void requsetNet() {
        // The team segment is a two-step preference lookup: the stored Max_organize value is used
        // as the key for a second read. calltype 2 matches the commit request. The access token is
        // the MD5 of a time value passed in the same URL.
        String url = "http://api.example/index.php?s=/App/Work/rollCallInfo/shift_id/" + shiftid + "/" + "uid/"
                + PreferenceUtils.getString(this, UserSP.USERID, "") + "/calltype/2/team/"
                + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize))
                +"/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/"
                + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i("地址", url);


        // onError only logs, so a failed load leaves the list empty and shows no message.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.i("请求数据--", e.toString());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.i("请求数据", response);
                Gson gson = new Gson();
                ShiftBean shiftBean = gson.fromJson(response, ShiftBean.class);
                // Only status 1 is handled. Result 1 fills the list and result 2 tells the user
                // there is nobody to call. Any other value does nothing.
                if (shiftBean.getStatus() == 1) {
                    if (shiftBean.getResult() == 1) {
                        final List<ShiftBean.DataBean> dataBeanList = shiftBean.getData();
                        dataList.clear();
                        dataList.addAll(dataBeanList);
                        final NightAdapter adapter = new NightAdapter(NightShiftActivity.this, dataList,end);
                        userListView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        LogUtils.i("请求数据====", dataList.size());
                    } else if (shiftBean.getResult() == 2) {
                        showCustomizeDialog("noOne");
                    }
                }
            }
        });
    }

    /**
     * Requires the "end" extra to be present, because equals is called on it. A value other than
     * "1" or "2" leaves the commit bar at its layout default.
     */
    private void initData() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("点名");
        ivBack.setVisibility(View.VISIBLE);
        //加载列表头部
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent because ListView sizes its header views itself.
        View headerview = inflater.inflate(R.layout.shilft_tou, null);
        tvDianmingNameTou = (TextView) headerview.findViewById(R.id.tv_dianming_name);
        tvDianmingTou = (TextView) headerview.findViewById(R.id.tv_dianming);
        ivDianmingTou = (ImageView) headerview.findViewById(R.id.iv_dianming);
        userListView.addHeaderView(headerview);

        // The header icon and label are fixed to the off-duty roll call, whatever the shift.
        ivDianmingTou.setBackgroundResource(R.drawable.go_off_work_icon);
        tvDianmingTou.setText("下班点名");
        tvDianmingNameTou.setText(shiftP_name + "   " + shiftName);
        if (end.equals("1")) {
            rlCommit.setVisibility(View.VISIBLE);
        } else if (end.equals("2")) {
            rlCommit.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.rl_back, R.id.rl_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;


            case R.id.rl_commit:
                requsetComit();
                break;
        }
    }

    /**
     * Reuses the shared dialog_customize layout with the yes/no row hidden and only the single
     * confirm row shown. "add" shows the icon with a completion title, and "noOne" hides the icon.
     * For either value the confirm button dismisses the dialog and finishes the activity. Touches
     * outside the dialog are ignored, so the user has to press a button.
     */
    private void showCustomizeDialog(final String stauts) {
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(NightShiftActivity.this);
        final View dialogView = LayoutInflater.from(NightShiftActivity.this)
                .inflate(R.layout.dialog_customize, null);
        TextView tvDisaiss = (TextView) dialogView.findViewById(R.id.tv_dismiss);
        TextView tvSure = (TextView) dialogView.findViewById(R.id.tv_sure);
        final TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_dis_title);
        final TextView tvWangchengSure = (TextView) dialogView.findViewById(R.id.tv_wangcheng_sure);
        final ImageView ivTitle = (ImageView) dialogView.findViewById(R.id.iv_title);

        LinearLayout yes_or = (LinearLayout) dialogView.findViewById(R.id.ll_yes_or);
        LinearLayout llWangcheng = (LinearLayout) dialogView.findViewById(R.id.ll_wangcheng);
        yes_or.setVisibility(View.GONE);
        llWangcheng.setVisibility(View.VISIBLE);

        if (stauts.equals("add")) {
            ivTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("点名完成");
        } else if (stauts.equals("noOne")) {
            tvTitle.setText("没有需要点名的人员");
            ivTitle.setVisibility(View.GONE);
        }

        customizeDialog.setView(dialogView);
        final AlertDialog dialog = customizeDialog.show();
        dialog.setCanceledOnTouchOutside(false);
        tvDisaiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消返回待提交
                dialog.dismiss();
            }
        });


        tvWangchengSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (stauts.equals("add")) {
                    ivTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText("点名完成");
                    finish();
                } else if (stauts.equals("noOne")) {
                    finish();
                }
            }
        });

    }

    /**
     * Written only by addUser while endChangeMap is non-null. Otherwise it keeps its previous
     * value, null on first use, and that value is what gets posted.
     */
    private String json;

    /**
     * Builds one User(uid, status) for each entry in endChangeMap, in the map's key iteration
     * order. For example, a map with two uids yields two Users, which serialize to a two-element
     * JSON array.
     */
    private void addUser() {
        // Clearing first keeps a repeated commit from sending duplicate users.
        accountList.clear();
        if (MyApplication.endChangeMap != null) {
            LogUtils.i("MyApplication.changeMap-------", MyApplication.endChangeMap.size());
            Iterator<String> iterator = MyApplication.endChangeMap.keySet().iterator();
            while (iterator.hasNext()) {
                String uid = iterator.next();
                ShiftBean.DataBean dataBean = MyApplication.endChangeMap.get(uid);
                User user = new User(dataBean.getUid(), dataBean.getStatus());
                accountList.add(user);
            }
            LogUtils.d("这是json----", accountList.size());
            json = new Gson().toJson(accountList);
            LogUtils.d("这是json----", json);

        }


    }

    List<User> accountList = new ArrayList<>();

    /**
     * Must rebuild json through addUser before the URL is sent, so the post carries the current
     * contents of endChangeMap in the "userarr" form field.
     */
    private void requsetComit() {
        addUser();
        LogUtils.i("json--------", json);
        LogUtils.i("json--------", shiftid);
        LogUtils.i("json--------", cid);
        String url = "http://api.example/index.php?s=/App/Work/addCallResult/uid/"
                + PreferenceUtils.getString(this, UserSP.USERID, "") + "/calltype/2/" + "shift_id/"
                + shiftid+"/cid/"+cid
                +"/team/"+ PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize))
                +"/time_stamp/"+MyApplication.getTimeMillis()
                +"/access_token/"+MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i("地址", url);
        OkHttpUtils.post().url(url)
                .addParams("userarr",json)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.i("请求数据--", e.toString());
                ShowToast.show(NightShiftActivity.this,"点名提交失败");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.i("请求数据0000", response);
                // The pending changes are dropped on any server reply, even on result 2. Only
                // onError keeps them, so a retry after a network failure sends them again.
                MyApplication.endChangeMap.clear();
                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(response, BaseBean.class);
                // Result 1 opens the "add" dialog, which closes the screen on confirm. Result 2
                // only shows a failure toast, and the user stays on the screen.
                if (baseBean.getStatus() == 1) {
                    if (baseBean.getResult() == 1){
                        showCustomizeDialog("add");
                    }else if (baseBean.getResult() == 2){
                        ShowToast.show(NightShiftActivity.this,"点名提交失败");
                    }
                }
            }
        });
    }
}
