/*
 * Shows a shift's roll-call list and submits the changed attendance statuses to the server.
 * onCreate reads the shift extras and builds the header and footer in initData, then requsetNet
 * fetches the list asynchronously and attaches a new MoringAdapter. Two lists on MyApplication are
 * shared with other screens: sedataList mirrors the rows currently shown and is handed to
 * AddUserActivity, and beginChangeMap holds the edited rows. On commit, addUser turns
 * beginChangeMap into the JSON string that requsetComit posts. A successful post opens a dialog
 * that closes the activity.
 */
package welrelia.com.oa.ui.Fragment.activity.rollcall;

import android.content.Intent;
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
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.BaseBean;
import welrelia.com.oa.bean.ShiftBean;
import welrelia.com.oa.bean.User;
import welrelia.com.oa.ui.Fragment.adapter.rolladapter.MoringAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.view.NoScrollListView;

public class MorningShiftActivity extends AppCompatActivity {
    private static String TAG = "MorningShiftActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.user_list_view)
    NoScrollListView userListView;
    @BindView(R.id.rl_commit)
    LinearLayout rlCommit;

    //定义List接受
    List<ShiftBean.DataBean> dataList = new ArrayList<>();
    private String shiftName;
    private String shiftP_name;
    private String shiftid;
    private String[] extraStrings;
    private String begin;
    //用来生成上传的json
    List<User> accountList = new ArrayList<>();
    //上传的json
    private String json;
    /**
     * Roll-call id from the launching intent; used only in the commit URL.
     */
    private String cid;
    /**
     * Stays null until the first successful fetch, so the add-user footer forwards null if it is
     * tapped earlier.
     */
    private String organize_id;
    //Dialog布局部分
    private TextView tvDisaiss,tvSure,tvTitle1,tvWangchengSure;
    private ImageView ivTitle;
    private LinearLayout yes_or,llWangcheng;
    private TextView tvDianmingNameTou,tvDianmingTou;
    private ImageView ivDianmingTou;
    /**
     * Replaced, not updated, after every fetch and after every add-user result.
     */
    private MoringAdapter adapter;
    private LinearLayout llAddUser;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morning_shift);
        // Binding must follow setContentView because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        //获取到上个界面的传递过来的数据
        shiftName = getIntent().getStringExtra("shiftName");
        shiftP_name = getIntent().getStringExtra("shiftP_Name");
        shiftid = getIntent().getStringExtra("shift_id");
        cid = getIntent().getStringExtra("cid");
        // Selects the layout mode in initData, which calls begin.equals, so the launching intent
        // must supply a "begin" extra.
        begin= getIntent().getStringExtra("begin");

        // initData runs before requsetNet, so the header and footer are already in the list before
        // any adapter is attached.
        initData();
        requsetNet();
    }

    private void requsetNet() {

       // The team segment is a double lookup: the value stored under UserSP.Max_organize is itself
       // used as the preference key. The time_stamp and access_token segments are each computed
       // from their own getTimeMillis call. calltype 1 is also used by the commit URL.
       String url = "http://rollcall.example/index.php?s=/App/Work/rollCallInfo" + "/shift_id/" + shiftid + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") +
               "/calltype/1" +
               "/team/" + PreferenceUtils.getString(this,PreferenceUtils.getString(this, UserSP.Max_organize)) +
               "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i("地址",url);

        // Asynchronous GET; the callbacks below update the list when the response arrives.
        OkHttpUtils
                .get()
                .url(url).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed request is only logged, so the list keeps whatever it showed
                        // before.
                        LogUtils.i("请求数据--", e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.i("请求数据", response);
                        Gson gson = new Gson();
                        ShiftBean shiftBean;
                        // Malformed JSON becomes null, and the status check below then ignores the
                        // response.
                        try {
                            shiftBean = gson.fromJson(response, ShiftBean.class);
                        } catch (JsonParseException e) {
                            shiftBean = null;
                        }
                        // Only status 1 is handled. Result 1 fills the list, result 2 shows the
                        // "no one to call" dialog, and any other result leaves the screen
                        // unchanged.
                        if(shiftBean!=null && shiftBean.getStatus()==1){
                                if(shiftBean.getResult()==1){
                                    List<ShiftBean.DataBean> dataBeanList = shiftBean.getData();
                                    organize_id = shiftBean.getOrganize_id();
                                    // Logs the size before the replacement, so it shows the
                                    // previous row count.
                                    LogUtils.i("请求数据====",dataList.size());
                                    dataList.clear();
                                    dataList.addAll(dataBeanList);

                                    // The global copy is what the add-user screen receives, so it
                                    // must track the rows just shown.
                                    MyApplication.sedataList.clear();
                                    MyApplication.sedataList.addAll(dataBeanList);
                                    // The adapter receives begin and shiftid along with the rows,
                                    // so each mode has its own adapter.
                                    adapter = new MoringAdapter(MorningShiftActivity.this,dataList,begin,shiftid);
                                    userListView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }else if(shiftBean.getResult()==2){
                                    showCustomizeDialog("noOne");
                                }

                        }
                    }
                });





    }


    //初始化参数
    private void initData() {
        ivBack.setVisibility(View.VISIBLE);//返回显示
        tvTitle.setText("点名");
        // Mode "1" is editable: commit button, header and add-user footer. Mode "2" is read-only
        // with the header only. Any other value adds neither header nor footer.
        if(begin.equals("1")){
            rlCommit.setVisibility(View.VISIBLE);

            //添加头布局
            View tou = LayoutInflater.from(this).inflate(R.layout.shilft_tou,null);
            tvDianmingNameTou = tou.findViewById(R.id.tv_dianming_name);
            tvDianmingTou = tou.findViewById(R.id.tv_dianming);
            ivDianmingTou = tou.findViewById(R.id.iv_dianming);
            userListView.addHeaderView(tou);

            //添加脚布局
            View foot =LayoutInflater.from(this).inflate(R.layout.add_user_btn,null);
            llAddUser = foot.findViewById(R.id.ll_add_user);
            userListView.addFooterView(foot);

            //点名名称是上班还是下班
            tvDianmingTou.setText("上班点名");
            ivDianmingTou.setImageResource(R.drawable.work_icon);
            //班次类别和班次时间
            tvDianmingNameTou.setText(shiftP_name+"   "+shiftName);


            //点击添加人员
            llAddUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MorningShiftActivity.this,AddUserActivity.class);
                    intent.putExtra("organize_id",organize_id);
                    intent.putExtra("shift_id",shiftid);
                    // The cast requires MyApplication.sedataList to be a Serializable list
                    // implementation, or putExtra cannot accept it.
                    intent.putExtra("dataList", (Serializable) MyApplication.sedataList);
                    // Request code 1; onActivityResult checks only the result code, not this
                    // request code.
                    startActivityForResult(intent,1);
                }
            });

        }else if(begin.equals("2")){
            rlCommit.setVisibility(View.GONE);

            //添加头布局
            View tou = LayoutInflater.from(this).inflate(R.layout.shilft_tou,null);
            tvDianmingNameTou = tou.findViewById(R.id.tv_dianming_name);
            tvDianmingTou = tou.findViewById(R.id.tv_dianming);
            ivDianmingTou = tou.findViewById(R.id.iv_dianming);
            userListView.addHeaderView(tou);

            //点名名称是上班还是下班
            tvDianmingTou.setText("上班点名");
            ivDianmingTou.setImageResource(R.drawable.work_icon);
            //班次类别和班次时间
            tvDianmingNameTou.setText(shiftP_name+"   "+shiftName);
        }
    }
    /**
     * Back closes the screen; commit builds the JSON and posts it.
     */
    @OnClick({R.id.rl_back, R.id.rl_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back://返回
                MorningShiftActivity.this.finish();
                break;
            case R.id.rl_commit://提交
                requsetComit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen that finishes with result code 1 is handled here, and data must then be
        // non-null and carry "SelectDataList".
        if(resultCode==1){
            List<ShiftBean.DataBean> selectDataList = (List<ShiftBean.DataBean>) data.getSerializableExtra("SelectDataList");
            if(selectDataList!=null){
                // The global mirror takes the selection, and a new adapter is built over
                // selectDataList itself, while dataList keeps the rows from the last fetch.
                MyApplication.sedataList.clear();
                MyApplication.sedataList.addAll(selectDataList);

                adapter = new MoringAdapter(MorningShiftActivity.this,selectDataList,begin,shiftid);
                userListView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * show自定义Dialog
     */
    private void showCustomizeDialog(final String stauts) {
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(MorningShiftActivity.this);
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_customize, null);

        tvDisaiss = (TextView) dialogView.findViewById(R.id.tv_dismiss);
        tvSure = (TextView) dialogView.findViewById(R.id.tv_sure);
        //完成的组件
        tvTitle1 = (TextView) dialogView.findViewById(R.id.tv_dis_title);
        tvWangchengSure = (TextView) dialogView.findViewById(R.id.tv_wangcheng_sure);
        ivTitle = (ImageView) dialogView.findViewById(R.id.iv_title);
        
        yes_or = (LinearLayout) dialogView.findViewById(R.id.ll_yes_or);
        llWangcheng = (LinearLayout) dialogView.findViewById(R.id.ll_wangcheng);
        
        // Both statuses show only the single-button completion panel and hide the yes/no row.
        yes_or.setVisibility(View.GONE);
        llWangcheng.setVisibility(View.VISIBLE);

        if(stauts.equals("add")){

            ivTitle.setVisibility(View.VISIBLE);
            tvTitle1.setText("点名完成");
        }else if(stauts.equals("noOne")){
            tvTitle1.setText("没有需要点名的人员");
            ivTitle.setVisibility(View.GONE);
        }


        customizeDialog.setView(dialogView);
        AlertDialog dialog = customizeDialog.show();
        // Touching outside does not close the dialog, so the user has to press a button.
        dialog.setCanceledOnTouchOutside(false);//点阴影的地方无法取消Dialog
        //点击取消按钮事件
        tvDisaiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        
        //完成的点击事件
        tvWangchengSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(stauts.equals("add")){
                    ivTitle.setVisibility(View.VISIBLE);
                    tvTitle1.setText("点名完成");
                    finish();
                }else if(stauts.equals("noOne")){
                    tvTitle1.setText("没有需要点名的人员");
                    ivTitle.setVisibility(View.GONE);
                    llWangcheng.setVisibility(View.VISIBLE);
                    finish();
                }
            }
        });

    }

    /**
     * 把改动过的人员状态转换成json格式
     */
    private void addUser() {

        if(MyApplication.beginChangeMap!=null){
            LogUtils.i("MyApplication.changeMap-------",MyApplication.beginChangeMap.size());

            //集合的遍历
            accountList.clear();
            Iterator iterator = MyApplication.beginChangeMap.keySet().iterator();
            // 迭代的过程中添加User到集合
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                ShiftBean.DataBean user = MyApplication.beginChangeMap.get(key);
                User u = new User(user.getUid(),user.getStatus());
                accountList.add(u);
            }

            LogUtils.d("这是json----",accountList.size());
            Gson gson = new Gson();
            json = gson.toJson(accountList);
            LogUtils.d("这是json----",json);
        }
    }

    /**
     * 正常情况下的提交
     */
    private void requsetComit() {
        // Must run before the URL is built so that the posted userarr reflects the current edits.
        addUser();

      

        LogUtils.i("json--------",json);
        LogUtils.i("json--------",shiftid);
        LogUtils.i("json--------",cid);


        // Same identity, team and token segments as the fetch URL, plus cid; the user array is
        // sent as a form field rather than in the path.
        String url = "http://rollcall.example/index.php?s=/App/Work"+"/addCallResult/uid/"
                + PreferenceUtils.getString(this, UserSP.USERID, "")
                + "/calltype/1"
                + "/shift_id/" + shiftid
                + "/cid/" + cid
                + "/team/"+PreferenceUtils.getString(this,PreferenceUtils.getString(this, UserSP.Max_organize))
                + "/time_stamp/" + MyApplication.getTimeMillis()
                + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i("地址",url);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("userarr",json)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtils.i("请求数据--", e.toString());
                        // beginChangeMap is not cleared on a network error, so pressing commit
                        // again resends the same changes.
                        ShowToast.show(MorningShiftActivity.this,"网络连接错误,请检查网络");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.i("请求数据0000", response);
                        // The change map is emptied as soon as any response arrives, before the
                        // body is parsed, even when the result is 2 or the JSON is malformed.
                        MyApplication.beginChangeMap.clear();
                        Gson gson = new Gson();
                        BaseBean baseBean;
                        try {
                            baseBean = gson.fromJson(response, BaseBean.class);
                        } catch (JsonParseException e) {
                            baseBean = null;
                        }
                        if(baseBean!=null && baseBean.getStatus()==1){
                            if(baseBean.getResult()==1){
                                // Result 1 opens the completion dialog, whose button closes this
                                // screen.
                                showCustomizeDialog("add");
                            }else if(baseBean.getResult()==2){
                                ShowToast.show(MorningShiftActivity.this,"点名提交失败");
                            }

                        }
                    }
                });
        



    }


}
