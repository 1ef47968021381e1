/*
 * Lets the user pick departments and returns the picks to AddNewGroupActivity as an activity
 * result. onCreate reads the "type" extra and seeds the local selection map, and one of two
 * app-wide maps in MyApplication, from the incoming myOrgSelectMap. requestOrganize then loads the
 * company tree and builds the list adapter around that map. Leaving through the back key or
 * rl_back returns the app-wide map as it is. tv_sure for type "1" first asks the server, through
 * shaixuanOrg, whether the chosen departments already clock in elsewhere. Type "1" results use
 * code 101 and orgSelectMap, while any other non-empty type uses 102 and orgEventSelectMap.
 */
package welrelia.com.oa.ui.Fragment.activity.attendancegroup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import java.util.TreeMap;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.CompanyBean;
import welrelia.com.oa.bean.ShaixuanorgBean;
import welrelia.com.oa.bean.calendar.BridgeBean;
import welrelia.com.oa.ui.Fragment.adapter.attendancegroup.AboutDartmentAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutDepartmentActivity extends AppCompatActivity {

    private static String TAG = AboutDepartmentActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tishi_name)
    TextView tvTishi;
    @BindView(R.id.ll_org_list)
    ListView llOrgList;
    private AboutDartmentAdapter aboutDartmentAdapter;
    /**
     * Selection keyed by organisation id. A TreeMap keeps its keys in String order, so the comma
     * list built in onViewClicked follows that order; "10" sorts before "3".
     */
    Map<String, BridgeBean.OrganizeBean> OrgSelectMap = new TreeMap<>();
    /**
     * The value "1" selects the attendance-group selection and any other non-empty value selects
     * the event selection. When it is empty or absent, no map is read here and no result is set on
     * exit.
     */
    private String type;
    private RetrofitService restService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_department);
        ButterKnife.bind(this);
        tvTitle.setText("选择参与部门");
        ivBack.setVisibility(View.VISIBLE);

        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("1")) {
                tvTishi.setVisibility(View.VISIBLE);
                Map<String, BridgeBean.OrganizeBean> myOrgSelectMap = (Map) getIntent().getSerializableExtra("myOrgSelectMap");
                if (myOrgSelectMap != null) {
                    // An absent or empty incoming map leaves OrgSelectMap empty and the app-wide
                    // map untouched. A selection left in MyApplication from an earlier visit is
                    // then what the back paths return.
                    if (myOrgSelectMap.size() != 0) {
                        OrgSelectMap.clear();
                        MyApplication.orgSelectMap.clear();
                        OrgSelectMap.putAll(myOrgSelectMap);
                        MyApplication.orgSelectMap.putAll(myOrgSelectMap);
                    }

                }


            } else {
                // This is the same seeding as above, but against MyApplication.orgEventSelectMap,
                // and it covers every non-empty type other than "1".
                Map<String, BridgeBean.OrganizeBean> myOrgSelectMap = (Map) getIntent().getSerializableExtra("myOrgSelectMap");
                if (myOrgSelectMap != null) {
                    if (myOrgSelectMap.size() != 0) {
                        OrgSelectMap.clear();
                        MyApplication.orgEventSelectMap.clear();
                        OrgSelectMap.putAll(myOrgSelectMap);
                        MyApplication.orgEventSelectMap.putAll(myOrgSelectMap);
                    }

                }

            }
        }


        // Loading runs after the seeding, so the adapter built in onNext starts with the seeded
        // OrgSelectMap.
        requestOrganize();
    }

    /**
     * Calls getDeptUsersForDtree(companyId, 0) on the io scheduler and handles the reply on the
     * main thread, where the ListView and adapter may be touched.
     */
    private void requestOrganize() {
        restService = new RetrofitService(Constant.getServerUrl());
        int CompanyId = MyApplication.getCompanyId();

        restService.getService().getDeptUsersForDtree(CompanyId, 0)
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
                        LogUtils.e(TAG, e.getMessage());
                        ToastUtils.showLong(AboutDepartmentActivity.this, "网络错误");
                    }

                    @Override
                    public void onNext(String response) {
                        CompanyBean companyBean = new CompanyBean();
                        try {
                            // If parsing fails, a toast is shown and the method returns without
                            // setting an adapter. tv_sure then falls back to OrgSelectMap.
                            companyBean = MyApplication.getGson().fromJson(response, CompanyBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(AboutDepartmentActivity.this, "数据错误");
                            return;
                        }
                        // An empty data list shows a toast and stops, so the list stays without an
                        // adapter.
                        if (companyBean.getData().size() == 0) {
                            ToastUtils.showLong(AboutDepartmentActivity.this, "没有记录");
                            return;
                        }
                        List<BridgeBean.OrganizeBean> allOrgList = new ArrayList<>();

                        // ids starting with "C" are companies (level 1), "D" are departments (level 2 under a company, else level 3)
                        for (CompanyBean.DataBean dataBean : companyBean.getData()) {
                            if (dataBean.getId().startsWith("C")) {
                                BridgeBean.OrganizeBean module = new BridgeBean.OrganizeBean();
                                module.setId(dataBean.getId().substring(1));
                                module.setName(dataBean.getTitle());
                                module.setLevel("1");
                                allOrgList.add(module);
                            } else if (dataBean.getId().startsWith("D") && dataBean.getParentId().startsWith("C")) {
                                BridgeBean.OrganizeBean module = new BridgeBean.OrganizeBean();
                                module.setId(dataBean.getId().substring(1));
                                module.setName(dataBean.getTitle());
                                module.setLevel("2");
                                allOrgList.add(module);
                            } else if (dataBean.getId().startsWith("D")) {
                                BridgeBean.OrganizeBean module = new BridgeBean.OrganizeBean();
                                module.setId(dataBean.getId().substring(1));
                                module.setName(dataBean.getTitle());
                                module.setLevel("3");
                                allOrgList.add(module);
                            }
                        }


                        // Each reply builds a fresh adapter that shares OrgSelectMap and type.
                        // onViewClicked later reads the selection back from this adapter.
                        aboutDartmentAdapter = new AboutDartmentAdapter(AboutDepartmentActivity.this, allOrgList, OrgSelectMap, type);
                        llOrgList.setAdapter(aboutDartmentAdapter);
                        aboutDartmentAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Fetches the organisation list with a plain GET and builds the same kind of adapter from the
     * reply's organize list. The access token comes from MyApplication.getMD5 applied to a
     * timestamp.
     */
    private void allBridge() {
        // The team segment reads a preference whose key is itself the stored Max_organize value.
        String url = "http://api.example/index.php?s=/App/Work/getOrganize/" +
                 "/uid/" + PreferenceUtils.getString(this, UserSP.USERID) +
                "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());

        LogUtils.i(TAG, "获取所有大队的名称--" + url);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        ShowToast.show(AboutDepartmentActivity.this, "网络连接错误!请检查网络");

                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        BridgeBean bridgeBean = gson.fromJson(response, BridgeBean.class);
                        // Any status other than 1 leaves the list as it was.
                        if (bridgeBean.getStatus() == 1) {
                            List<BridgeBean.OrganizeBean> allOrgList = bridgeBean.getOrganize();

                            aboutDartmentAdapter = new AboutDartmentAdapter(AboutDepartmentActivity.this, allOrgList, OrgSelectMap, type);
                            llOrgList.setAdapter(aboutDartmentAdapter);
                            aboutDartmentAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a type set, the back key returns the matching app-wide map and finishes the
        // activity. Either way false is returned without calling super, so the default back
        // handling does not run for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(type)) {
                Intent intent = new Intent();
                intent.setClass(this, AddNewGroupActivity.class);
                if (type.equals("1")) {
                    intent.putExtra("orgSelectMap", (Serializable) MyApplication.orgSelectMap);
                    // orgshaixuanId is sent empty on this path because no server check has run.
                    intent.putExtra("orgshaixuanId", "");
                    setResult(101, intent);
                    finish();

                } else {

                    intent.putExtra("orgSelectMap", (Serializable) MyApplication.orgEventSelectMap);
                    setResult(102, intent);
                    finish();

                }
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both buttons share this handler, and the rl_back case repeats the back-key path step for
     * step.
     */
    @OnClick({R.id.rl_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                if (!TextUtils.isEmpty(type)) {
                    Intent intent = new Intent();
                    intent.setClass(this, AddNewGroupActivity.class);
                    if (type.equals("1")) {
                        intent.putExtra("orgSelectMap", (Serializable) MyApplication.orgSelectMap);
                        intent.putExtra("orgshaixuanId", "");
                        setResult(101, intent);
                        finish();

                    } else {

                        intent.putExtra("orgSelectMap", (Serializable) MyApplication.orgEventSelectMap);
                        setResult(102, intent);
                        finish();

                    }
                }

                break;
            case R.id.tv_sure:
                // The selection comes from the adapter once the list has loaded, and otherwise
                // from the seeded OrgSelectMap.
                Map<String, BridgeBean.OrganizeBean> orgSelectMap = aboutDartmentAdapter != null ? aboutDartmentAdapter.getOrgSelectMap() : OrgSelectMap;
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("1")) {
                        if (orgSelectMap != null) {
                            if (orgSelectMap.size() != 0) {
                                // Keys are joined with a trailing comma each, and the last comma
                                // is cut off. Keys "3" and "7" give "3,7," and then "3,7".
                                Iterator orgId = orgSelectMap.keySet().iterator();
                                String allOrgId = "";
                                String organizeId = "";
                                while (orgId.hasNext()) {
                                    organizeId = (String) orgId.next();
                                    allOrgId = allOrgId + organizeId + ",";
                                }
                                if (!TextUtils.isEmpty(allOrgId)) {
                                    String substring = allOrgId.substring(0, allOrgId.length() - 1);

                                    // jointype chooses the server check: "1" sends no group id and
                                    // "2" sends the gid extra. Any other value, or none, keeps the
                                    // screen open and sends nothing.
                                    String jointype = getIntent().getStringExtra("jointype");
                                    if (!TextUtils.isEmpty(jointype)) {
                                        if (jointype.equals("1")) {

                                            shaixuanOrg(orgSelectMap, substring, "");
                                        } else if (jointype.equals("2")) {
                                            String gid = getIntent().getStringExtra("gid");
                                            shaixuanOrg(orgSelectMap, substring, gid);
                                        }
                                    }

                                }
                            } else {
                                // An empty selection skips the server check. It clears the
                                // app-wide map and returns that now-empty map with code 101.
                                ShowToast.show(AboutDepartmentActivity.this, "没有选中任何部门");
                                MyApplication.orgSelectMap.clear();
                                Intent intent = new Intent();
                                intent.setClass(this, AddNewGroupActivity.class);
                                intent.putExtra("orgSelectMap", (Serializable) MyApplication.orgSelectMap);
                                intent.putExtra("orgshaixuanId", "");
                                setResult(101, intent);
                                finish();
                            }
                        } else {
                            ShowToast.show(AboutDepartmentActivity.this, "没有选中任何部门");
                            Intent intent = new Intent();
                            intent.setClass(this, AddNewGroupActivity.class);
                            // With no map at all, the orgSelectMap extra is returned as null.
                            intent.putExtra("orgSelectMap", (Serializable) null);
                            intent.putExtra("orgshaixuanId", "");
                            setResult(101, intent);
                            finish();
                        }


                    } else {

                        // The event selection needs no server check: the picks replace
                        // orgEventSelectMap and go back with 102, but only when non-empty. An
                        // empty selection keeps the screen open, with the app-wide map now
                        // cleared.
                        if (orgSelectMap != null) {
                            MyApplication.orgEventSelectMap.clear();
                            MyApplication.orgEventSelectMap.putAll(orgSelectMap);
                            if (MyApplication.orgEventSelectMap != null)
                                if (MyApplication.orgEventSelectMap.size() != 0) {
                                    Intent intent = new Intent();
                                    intent.putExtra("orgSelectMap", (Serializable) MyApplication.orgEventSelectMap);
                                    setResult(102, intent);
                                    finish();
                                }

                        }

                    }
                }


                break;

        }
    }

    /**
     * Sends the comma-separated ids in substring to checkOrganize, adding gid when one is given.
     * Depending on the reply, it either warns about clashes or returns the selection.
     */
    private void shaixuanOrg(Map<String, BridgeBean.OrganizeBean> orgSelectMap, String substring, String gid) {
        String url;
        if (TextUtils.isEmpty(gid)) {
            url = "http://api.example/index.php?s=/App/Workclock/checkOrganize/organize/" + substring +
                    "/uid/" + PreferenceUtils.getString(this, UserSP.USERID) +
                    "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                    "/time_stamp/" + MyApplication.getTimeMillis() +
                    "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());

        } else {
            url = "http://api.example/index.php?s=/App/Workclock/checkOrganize/organize/" + substring +
                    "/gid/" + gid +
                    "/uid/" + PreferenceUtils.getString(this, UserSP.USERID) +
                    "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                    "/time_stamp/" + MyApplication.getTimeMillis() +
                    "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        }

        LogUtils.i(TAG, "筛选的组织:" + url);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        ShowToast.show(AboutDepartmentActivity.this, "网络连接错误!请检查网络");
                        LogUtils.i(TAG, "筛选的组织报错：" + e.toString());

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.i(TAG, "筛选的组织回复:" + response);

                        Gson gson = new Gson();
                        ShaixuanorgBean shaixuanorgBean = gson.fromJson(response, ShaixuanorgBean.class);

                        // Any status other than 1 does nothing, so the screen stays open.
                        if (shaixuanorgBean.getStatus() == 1) {
                            // The reply's organize list names organisations that clash. Each one
                            // whose id matches a selected id adds its name and id, each followed
                            // by a comma.
                            String[] orgId = substring.split(",");
                            String orgname = "";
                            String orgshaixuanId = "";
                            List<ShaixuanorgBean.OrganizeBean> organize = shaixuanorgBean.getOrganize();
                            if (organize != null) {
                                if (organize.size() != 0) {
                                    for (int i = 0; i < organize.size(); i++) {
                                        for (int j = 0; j < orgId.length; j++) {
                                            ShaixuanorgBean.OrganizeBean organizeBean = organize.get(i);
                                            if (orgId[j].equals(organizeBean.getId())) {
                                                orgname = orgname + organizeBean.getName() + ",";
                                                orgshaixuanId = orgshaixuanId + organizeBean.getId() + ",";

                                            }
                                        }
                                    }

                                    // When the clash list is non-empty, only a toast is shown and
                                    // the activity stays open. The collected orgshaixuanId is not
                                    // passed on from here.
                                    ShowToast.show(AboutDepartmentActivity.this, orgname + "已在其他考勤组中考勤");
                                } else {
                                    // An empty list means no clash, so the selection goes back
                                    // with code 101. orgshaixuanId is still empty at this point.
                                    Intent intent = new Intent();
                                    intent.setClass(AboutDepartmentActivity.this, AddNewGroupActivity.class);
                                    intent.putExtra("orgSelectMap", (Serializable) orgSelectMap);
                                    intent.putExtra("orgshaixuanId", orgshaixuanId);
                                    setResult(101, intent);
                                    finish();
                                }

                            } else {
                                Intent intent = new Intent();
                                intent.setClass(AboutDepartmentActivity.this, AddNewGroupActivity.class);
                                intent.putExtra("orgSelectMap", (Serializable) orgSelectMap);
                                intent.putExtra("orgshaixuanId", orgshaixuanId);
                                setResult(101, intent);
                                finish();
                            }


                        }
                    }
                });


    }

    /**
     * Shows a dialog that touches outside it cannot dismiss, asking whether the listed
     * organisations should move to this group. orgName is expected to end with a comma, which is
     * cut off before display.
     */
    private void showCustomizeDialog(String orgName, String orgshaixuanId, Map<String, BridgeBean.OrganizeBean> orgSelectMap) {
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_customize, null);
        TextView tvDisaiss = (TextView) dialogView.findViewById(R.id.tv_dismiss);
        TextView tvSure = (TextView) dialogView.findViewById(R.id.tv_sure);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_dis_title);
        customizeDialog.setView(dialogView);
        if (!TextUtils.isEmpty(orgName))
            tvTitle.setText(orgName.substring(0, orgName.length() - 1) + "已在其他考勤组中考勤,是否改为到此考勤组中考勤?");
        final AlertDialog dialog = customizeDialog.show();
        dialog.setCanceledOnTouchOutside(false);
        tvDisaiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancelling empties the map that was passed in.
                orgSelectMap.clear();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Confirming copies the passed selection into MyApplication.orgSelectMap and
                // returns it with code 101, together with orgshaixuanId.
                MyApplication.orgSelectMap.clear();
                MyApplication.orgSelectMap.putAll(orgSelectMap);
                Intent intent = new Intent();
                intent.setClass(AboutDepartmentActivity.this, AddNewGroupActivity.class);
                intent.putExtra("orgSelectMap", (Serializable) orgSelectMap);
                intent.putExtra("orgshaixuanId", orgshaixuanId);
                setResult(101, intent);
                finish();
            }
        });
    }
}
