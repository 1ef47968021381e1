/*
 * Lets the user filter the shared user list by name or mobile number and act on a chosen user.
 * onCreate picks the source list from the intent, binds the views and hooks the SearchView so
 * every text change calls Search, which builds a fresh filtered list and a new adapter each time.
 * A tapped row either returns that user's id to the calling activity, when the checkbox extra is
 * set, or opens UserInfoActivity with a JSON copy of the user.
 */
package welrelia.com.oa.ui.Fragment.activity.organize;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.ui.Fragment.activity.UserInfoActivity;
import welrelia.com.oa.ui.Fragment.activity.tongxunlu.TongXunLuUserInfoBean;
import welrelia.com.oa.ui.Fragment.adapter.QuickAdapter;

public class OrganizeSearchActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_btn_ok)
    TextView tvBtnOk;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.rv_Users)
    RecyclerView rvUsers;

    /**
     * Replaced in onCreate by the list held in MyApplication; Search only reads it and never
     * changes it.
     */
    private List<TongXunLuUserInfoBean.DataBean> mOrgList = new ArrayList<>();
    QuickAdapter<TongXunLuUserInfoBean.DataBean> mAdapter;
    boolean mShowCheckBox = false;
    /**
     * Result code sent with setResult in checkbox mode; the caller reads the user's id from the
     * TransfParams.ID extra.
     */
    public static int RESULT_USER =34;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organize_search);
        ButterKnife.bind(this);
        tvTitle.setText("搜索");
        // With no SHOWSUBCOMPANY extra this defaults to false, so the list from
        // MyApplication.getUserList is searched.
        boolean ShowSubCompany = getIntent().getBooleanExtra(TransfParams.SHOWSUBCOMPANY,false);
        if(ShowSubCompany){
            mOrgList = MyApplication.getmOrganizeUserList();
        }else{
            mOrgList = MyApplication.getUserList();
        }
        // Decides at click time whether a row returns a result or opens the detail screen.
        mShowCheckBox= getIntent().getBooleanExtra(TransfParams.SHOWCHECKBOX,false);


        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        rvUsers.setLayoutManager(layoutManager2);
        rvUsers.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String SearchKey) {
                Search(SearchKey);
                return false;
            }
        });

        // An empty key matches every user, because indexOf("") returns 0 for any string, so the
        // full list shows before the first keystroke.
        Search("");
    }




    /**
     * Filtering is a case-sensitive substring test. For example the key "138" keeps a user whose
     * mobile contains 138 even if the name does not, since the name test fails and the mobile test
     * passes. A new adapter replaces the old one on each call.
     */
    private void Search(String SearchKey) {
        List<TongXunLuUserInfoBean.DataBean> list = new ArrayList<TongXunLuUserInfoBean.DataBean>();
        for (TongXunLuUserInfoBean.DataBean user :mOrgList) {
            if(user.getName().indexOf(SearchKey)!=-1 ||user.getMobile().indexOf(SearchKey)!=-1){
                list.add(user);
            }
        }
        mAdapter = new  QuickAdapter<TongXunLuUserInfoBean.DataBean>(list){
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.new_one_iteam;
            }
            @Override
            public void convert(VH holder, final TongXunLuUserInfoBean.DataBean data, int position) {
                ImageView ivLeft=(ImageView)holder.getView(R.id.iv_new_one);
                String UserLogo = data.getUserLogo();
                // A logo that does not start with "http" is treated as a path relative to
                // Constant.getGroupUrl and prefixed with it before loading.
                if(!TextUtils.isEmpty(UserLogo)){
                    if(!UserLogo.startsWith("http"))
                        UserLogo = Constant.getGroupUrl()+UserLogo;
                    Glide.with(OrganizeSearchActivity.this)
                            .load(UserLogo)
                            .into(ivLeft);
                }else{
                    // Without a logo, a gender equal to 女 loads touxiang_nv and any other value
                    // loads touxiang_nan.
                    if(data.getGender().equals("女")){
                        Glide.with(OrganizeSearchActivity.this)
                                .load(R.drawable.touxiang_nv)
                                .into(ivLeft);
                    }else{
                        Glide.with(OrganizeSearchActivity.this)
                                .load(R.drawable.touxiang_nan)
                                .into(ivLeft);
                    }
                }
                holder.setText(R.id.tv_new_one_name, data.getName());
                holder.setText(R.id.tv_new_one_job, data.getJobName());
                // The shared row layout is reused for users here, so the user block is forced
                // visible and the organisation-name view hidden.
                holder.getView(R.id.rl_user).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_new_org_name).setVisibility(View.GONE);
                LinearLayout llItem= (LinearLayout) holder.getView(R.id.ll_new_one_item);
                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // data is the final parameter of convert, so each row's listener acts on
                        // its own user.
                        if(mShowCheckBox){
                            Intent intent = new Intent();
                            intent.putExtra(TransfParams.ID, data.getId());
                            setResult(RESULT_USER, intent);
                            finish();
                        }else{
                            Intent intent = new Intent(OrganizeSearchActivity.this,
                                    UserInfoActivity.class);
                            // Only the listed fields are copied into a new bean before
                            // serializing, so UserInfoActivity receives just these values.
                            TongXunLuUserInfoBean.DataBean UserInfo = new TongXunLuUserInfoBean.DataBean();
                            UserInfo.setUserLogo(data.getUserLogo());
                            UserInfo.setJobName(data.getJobName());
                            // String concatenation turns a null gender into the text "null" here,
                            // while setGenderName below gets the raw value.
                            UserInfo.setGender(""+data.getGender());
                            UserInfo.setName(data.getName());
                            UserInfo.setCompanyId(data.getCompanyId());
                            UserInfo.setCompanyName(data.getCompanyName());
                            UserInfo.setDepartName(data.getDepartName());
                            UserInfo.setGenderName(data.getGender());
                            UserInfo.setId(data.getId());
                            UserInfo.setMobile(data.getMobile());

                            // The user travels as a JSON string under TransfParams.GSON, made with
                            // the application's shared Gson.
                            intent.putExtra(TransfParams.GSON, MyApplication.getGson().toJson(UserInfo));
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        rvUsers.setAdapter(mAdapter);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        // Also reached through the binding's listener on rl_back; the id check keeps other views
        // from closing the screen.
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }


}
