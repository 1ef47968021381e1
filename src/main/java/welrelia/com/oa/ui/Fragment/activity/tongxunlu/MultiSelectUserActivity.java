/*
 * Lets the user pick people from one department of an organisation tree passed in as JSON and
 * returns the picked user ids to the caller. onCreate parses the tree into mCompanyBean, keeps
 * only the direct children of mDeptId in mDeptList for the checkbox list, and pre-checks entries
 * whose id is already in the incoming selection. Checkbox clicks keep mSelectedList in step: a
 * user row adds or removes its own id, and any other row walks the whole subtree through the two
 * recursive helpers. The OK button returns the id list, the department id and a 0/1/2 flag for how
 * many listed rows are checked.
 */
package welrelia.com.oa.ui.Fragment.activity.tongxunlu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.CompanyBean;
import welrelia.com.oa.ui.Fragment.adapter.QuickAdapter;

public class MultiSelectUserActivity extends AppCompatActivity {

    private static String TAG = "MultiSelectUserActivity";
    /**
     * Result code handed to setResult when OK is pressed; the back button finishes without setting
     * it.
     */
    public static int RESULT_SELECTED = 24;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_btn_ok)
    TextView tvBtnOk;
    @BindView(R.id.sv_Key)
    SearchView svKey;
    @BindView(R.id.tv_DeptName)
    TextView tvDeptName;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_quxinxi)
    TextView tvQuxinxi;
    @BindView(R.id.ll_wuxiaoxi)
    LinearLayout llWuxiaoxi;
    @BindView(R.id.scrollView_nomal)
    ScrollView scrollView_nomal;
    @BindView(R.id.twinklingRefreshLayout_nomal)
    TwinklingRefreshLayout twinklingRefreshLayout_nomal;
    private CompanyBean mCompanyBean;
    /**
     * Only the direct children of mDeptId. The adapter shows this list and the OK flag counts over
     * it.
     */
    private List<CompanyBean.DataBean> mDeptList = new ArrayList<>();
    /**
     * Ids of selected users, including users found deeper in sub-departments that are not shown as
     * rows.
     */
    private List<String> mSelectedList = new ArrayList<>();

    private QuickAdapter<CompanyBean.DataBean> adapter;
    private String mDeptId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_select_user);
        ButterKnife.bind(this);
        tvTitle.setText("发布公告");
        tvBtnOk.setText("确定");
        tvBtnOk.setVisibility(View.VISIBLE);
        llWuxiaoxi.setVisibility(View.VISIBLE);
        tvQuxinxi.setText("加载中...");
        MyApplication.add(this);
        scrollView_nomal.smoothScrollTo(0, 0);
        String Organize = getIntent().getStringExtra(TransfParams.ORGANIZELIST); //部门列表信息
        mDeptId = getIntent().getStringExtra(TransfParams.DEPTID); //当前部门id
        String DeptName = getIntent().getStringExtra(TransfParams.DEPTNAME); //部门名称
        // Replaces the field's initial list with the caller's list, which can be null when the
        // extra is missing; the next line restores an empty list in that case.
        mSelectedList = getIntent().getStringArrayListExtra(TransfParams.SELECTUSERLIST); //已经选中好的部门用户
        if (mSelectedList==null)
            mSelectedList = new ArrayList<>();
        try {
            mCompanyBean = MyApplication.getGson().fromJson(Organize,CompanyBean.class);
        }catch (Exception e) {

        }

        // Scans every entry of the tree and keeps those whose parent id equals mDeptId (compareTo
        // == 0 is string equality). A row starts checked only if its own id is in the incoming
        // list, so a department row starts unchecked unless the caller put its id there.
        for (CompanyBean.DataBean item : mCompanyBean.getData()) {
            if (item.getParentId().compareTo(mDeptId) == 0) {
                if (mSelectedList.contains(item.getId()))
                    item.setSelected(true);
                mDeptList.add(item);
            }
        }
        // The loading placeholder is hidden once the list has been built, because the data comes
        // from the intent rather than a network call.
        llWuxiaoxi.setVisibility(View.GONE);
        // Shows the department name with its row count, for example "Sales(5)" for five direct
        // children.
        tvDeptName.setText(DeptName + "("+mDeptList.size()+")");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        //设置分隔线
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));

        adapter = new QuickAdapter<CompanyBean.DataBean>(mDeptList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.multi_select_user;
            }

            @Override
            public void convert(VH holder, final CompanyBean.DataBean data, int position) {
                holder.setText(R.id.tv_UserName, data.getTitle());

                final CheckBox cb = (CheckBox) holder.getView(R.id.cb_User);
                // The checked state is set from the bean on every bind because recycled holders
                // reuse CheckBox instances.
                cb.setChecked(data.isSelected());
                cb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The state is stored on the bean so rebinding and the OK flag count both
                        // see it.
                        data.setSelected(cb.isChecked());
                        if (cb.isChecked()) {
                            String Id = data.getId();
                            // Ids starting with "U" are handled as single users; every other id is
                            // expanded through its subtree.
                            if (data.getId().startsWith("U")) {
                                if (!mSelectedList.contains(Id))
                                    mSelectedList.add(Id);
                            }else {
                                AddUserInSelectList(Id);
                            }
                        } else {
                            String Id = data.getId();
                            if (data.getId().startsWith("U")) {
                                if (mSelectedList.contains(Id))
                                    mSelectedList.remove(Id);
                            }else {
                                RemoveUserFromSelectList(Id);
                            }
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        //刷新控件
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        twinklingRefreshLayout_nomal.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout_nomal.setBottomView(loadingView);
        // Pull-to-refresh reloads nothing; it just closes after 2000 ms and scrolls back to the
        // top.
        twinklingRefreshLayout_nomal.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                        scrollView_nomal.smoothScrollTo(0, 0);
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
    }

    /**
     * 递归把该部门及其下级部门中的用户加入选中列表
     * */
    private void AddUserInSelectList(String DeptId) {
        // Each level rescans the whole data list for children of DeptId. Children whose id starts
        // with "D" are descended into, and any other child is added once. Example: D1 holds U1 and
        // D2, and D2 holds U2; a call with D1 adds U1, then recurses into D2 and adds U2.
        for(CompanyBean.DataBean item : mCompanyBean.getData()) {
            if (!item.getParentId().equals(DeptId))
                continue;
            if (item.getId().startsWith("D"))
                AddUserInSelectList(item.getId());
            else {
                if (!mSelectedList.contains(item.getId()))
                    mSelectedList.add(item.getId());
            }

        }
    }

    /**
     * 递归把该部门及其下级部门中的用户从选中列表移除
     * */
    private void RemoveUserFromSelectList(String DeptId) {
        // Mirrors AddUserInSelectList. It removes every non-"D" id found under DeptId at any
        // depth, even if that user had also been picked on its own.
        for(CompanyBean.DataBean item : mCompanyBean.getData()) {
            if (!item.getParentId().equals(DeptId))
                continue;
            if (item.getId().startsWith("D"))
                RemoveUserFromSelectList(item.getId());
            else {
                if (mSelectedList.contains(item.getId()))
                    mSelectedList.remove(item.getId());
            }

        }
    }

    @OnClick({R.id.rl_back, R.id.tv_btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_btn_ok:
                Intent intent = new Intent();
                // The cast holds because the list is either the ArrayList from
                // getStringArrayListExtra or the ArrayList created in onCreate.
                intent.putStringArrayListExtra(TransfParams.SELECTUSERLIST, (ArrayList<String>)mSelectedList);
                int SelectFlag = 0;
                int nSelectedNum = 0;
                for (CompanyBean.DataBean data : mDeptList) {
                    if (data.isSelected())
                        nSelectedNum++;
                }
                // Flag rule: 2 when every listed row is checked, 1 when some are, and 0 when none
                // are. With 3 rows, 3 checked gives 2 and 1 checked gives 1. An empty list gives 0
                // == 0, so it returns 2.
                if (nSelectedNum == mDeptList.size())
                    SelectFlag = 2;
                else if (nSelectedNum > 0)
                    SelectFlag = 1;
                intent.putExtra(TransfParams.DEPTID, mDeptId);
                intent.putExtra(TransfParams.SELECTFLAG,SelectFlag);
                setResult(RESULT_SELECTED, intent);
                finish();
                break;
        }
    }
}
