/*
 * Lets the user pick announcement recipients by department. It fetches the organisation tree as
 * JSON, lists the departments directly under the root, and collects the ids of the non-department
 * entries below whatever is checked. mBean holds the whole tree, mOrgList holds the unfiltered
 * top-level departments, and mDeptList holds the rows shown, which the search box rebuilds and the
 * adapter displays. Checking a row or select-all walks the tree through AddUserInSelectList or
 * RemoveUserFromSelectList. Tapping a department name opens MultiSelectUserActivity, whose result
 * replaces the selection, and OK returns the selected ids and their titles.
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

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.CompanyBean;
import welrelia.com.oa.ui.Fragment.adapter.QuickAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MultiSelectDeptActivity extends AppCompatActivity {

    private static String TAG = "MultiSelectDeptActivity";

    @BindView(R.id.rl_back)
    RelativeLayout           rlBack;
    @BindView(R.id.tv_title)
    TextView                 tvTitle;
    @BindView(R.id.tv_btn_ok)
    TextView                 tvBtnOk;
    @BindView(R.id.sv_Key)
    SearchView               svKey;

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
    @BindView(R.id.cb_selectall)
    CheckBox cbSelectall;

    private RetrofitService               restService;

    /**
     * Holds the rows currently shown. The adapter is built on this same list object, so the list
     * is changed in place and never reassigned.
     */
    private List<CompanyBean.DataBean> mDeptList = new ArrayList<>();
    /**
     * The parsed response with every department and user. It stays null until onNext parses
     * successfully, and the add and remove walks and the OK name lookup all read it.
     */
    private CompanyBean mBean;
    /**
     * A copy of the top-level departments, taken when the data arrives; search uses it as the
     * source when it rebuilds mDeptList.
     */
    private List<CompanyBean.DataBean> mOrgList = new ArrayList<>();
    /**
     * Ids of the selected entries. Items whose id starts with "D" are walked as departments and
     * are never stored here.
     */
    private List<String> mSelectedList = new ArrayList<>();

    private QuickAdapter<CompanyBean.DataBean> adapter;
    /**
     * Result code sent with the selection when OK is pressed.
     */
    public static int RESULT_SELECTED = 23;
    /**
     * Request code for MultiSelectUserActivity, checked in onActivityResult.
     */
    public static int REQUEST_USER = 34;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_select_dept);
        ButterKnife.bind(this);
        tvTitle.setText("发布公告");
        tvBtnOk.setText("确定");
        tvBtnOk.setVisibility(View.VISIBLE);

        // The empty-state layout serves as a loading notice until onCompleted hides it.
        llWuxiaoxi.setVisibility(View.VISIBLE);
        tvQuxinxi.setText("加载中...");

        MyApplication.add(this);
        scrollView_nomal.smoothScrollTo(0, 0);

        // Ids chosen earlier arrive from the caller so they stay selected; if the extra is
        // missing, the selection starts as an empty list.
        mSelectedList = getIntent().getStringArrayListExtra(TransfParams.SELECTUSERLIST);
        if ( mSelectedList == null) mSelectedList = new ArrayList<>();

        // Select-all stays disabled because its handler walks mBean, which is null until the
        // response arrives.
        cbSelectall.setEnabled(false);   // 等数据请求完成以后在设置为可用
        requestDeptList();    // 获取公告发布范围内的部门
        //创建一个新浪刷新视图 SinaRefreshView
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        twinklingRefreshLayout_nomal.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout_nomal.setBottomView(loadingView);
        // Pull-to-refresh only plays the header for 2000 ms, then ends it and scrolls to the top.
        // No request is made, and load-more does nothing beyond the base class.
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
        svKey.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The shown list is rebuilt from mOrgList by title substring, and empty text
                // matches every title, which restores the full list. Before data arrives, mOrgList
                // is empty and adapter is null, hence the null check.
                mDeptList.clear();
                for (CompanyBean.DataBean d : mOrgList) {
                    if (d.getTitle().contains(newText)) {
                        mDeptList.add(d);
                    }
                }
                if (adapter != null) adapter.notifyDataSetChanged();
                return true;
            }
        });
    }


    @OnClick({R.id.rl_back, R.id.tv_btn_ok, R.id.cb_selectall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_btn_ok:
                // The ids go back as a String array, and a parallel array of titles is built by
                // finding each id in mBean. Ids with no match are skipped, so the two arrays can
                // differ in length, and if mBean is null the name array is empty.
                Intent intent = new Intent();
                intent.putExtra(TransfParams.SELECTUSERLIST,
                        mSelectedList.toArray(new String[mSelectedList.size()]));

                List<String> nameList = new ArrayList<>();
                if (mBean != null)
                for (String u : mSelectedList) {
                    for (CompanyBean.DataBean item : mBean.getData()) {
                        if (item.getId().equals(u)) {
                            nameList.add(item.getTitle());
                            break;
                        }
                    }
                }
                intent.putExtra(TransfParams.SELECTUSERNAMELIST,
                        nameList.toArray(new String[nameList.size()]));
                setResult(RESULT_SELECTED, intent);
                finish();
                break;
            case R.id.cb_selectall:
                // Select-all covers only the rows currently shown, so after a search it affects
                // just the matches. Each row's flag is set first, and then its whole subtree is
                // added to or removed from mSelectedList.
                boolean bChecked = false;
                if ( cbSelectall.isChecked()) {
                    bChecked = true;
                }
                for (CompanyBean.DataBean item : mDeptList) {
                    item.setSelected(bChecked);   // 全部选中或全部取消选中
                } adapter.notifyDataSetChanged();

                for (CompanyBean.DataBean data : mDeptList) {
                    if (bChecked ) {
                        String Id = data.getId();
                        AddUserInSelectList(Id);
                    } else {
                        String Id = data.getId();
                        RemoveUserFromSelectList(Id);
                    }
                }
                break;
        }
    }

    private void requestDeptList() {
        // The request runs on the io scheduler and delivers its callbacks on the main thread,
        // which lets them update views directly.
        restService = new RetrofitService(Constant.getServerUrl());
        int CompanyId = MyApplication.getFatherCompanyId();
        // true 可以通讯录  false 不可以
        restService.getService().getDeptUsersForDtree(CompanyId,
                MyApplication.isAllowMailList())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // Hides the loading notice once the stream finishes.
                        llWuxiaoxi.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // An error logs its message and shows a toast; the loading notice stays
                        // visible.
                        LogUtils.e(TAG, error.getMessage());
                        ToastUtils.showLong(MultiSelectDeptActivity.this, "网络错误");
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            // A parse failure shows a toast and returns, leaving mBean unchanged,
                            // select-all disabled and no adapter set.
                            mBean = MyApplication.getGson()
                                    .fromJson(response, CompanyBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(MultiSelectDeptActivity.this, "数据错误");
                            return;
                        }

                        // An empty tree also returns early, so select-all stays disabled and the
                        // list stays empty.
                        if (mBean.getData().size() == 0) {
                            ToastUtils.showLong(MultiSelectDeptActivity.this, "没有记录");
                            return;
                        }

                        cbSelectall.setEnabled(true);
                        // The root is the first item whose parent id is "0", and its direct
                        // children become the rows. If no root exists, ParentId stays empty, and
                        // only items whose parent id is the empty string are listed.
                        String ParentId = "";
                        for (CompanyBean.DataBean item : mBean.getData()) {
                            if (item.getParentId().equals("0")) {
                                ParentId = item.getId();
                                break;
                            }
                        }
                        for (CompanyBean.DataBean item : mBean.getData()) {
                            if (item.getParentId().equals(String.valueOf(ParentId))) {
                                mDeptList.add(item);
                            }
                        }
                        LinearLayoutManager layoutManager = new LinearLayoutManager(MultiSelectDeptActivity.this);

                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.addItemDecoration(new DividerItemDecoration(MultiSelectDeptActivity.this,
                                DividerItemDecoration.VERTICAL));
                        // mOrgList is filled from mDeptList before any search can run, so search
                        // has the full set to filter.
                        mOrgList.clear();
                        mOrgList.addAll(mDeptList);
                        adapter = new QuickAdapter<CompanyBean.DataBean>(mDeptList) {
                            @Override
                            public int getLayoutId(int viewType) {
                                return R.layout.multi_select_dept;
                            }

                            // Each bind sets the checkbox from the item's selected flag and
                            // attaches fresh listeners that capture this row's data, so recycled
                            // holders act on the item they now show.
                            @Override
                            public void convert(VH holder, final CompanyBean.DataBean data,
                                    int position) {
                                holder.setText(R.id.tv_DeptName, data.getTitle());
                                holder.setChecked(R.id.cb_Name, data.isSelected());

                                View deptName = holder.getView(R.id.tv_DeptName);
                                deptName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The user picker gets the department id and title, the
                                        // whole tree re-serialised as JSON and the current
                                        // selection, and it reports back through onActivityResult
                                        // with REQUEST_USER.
                                        Intent intent = new Intent(MultiSelectDeptActivity.this,
                                                MultiSelectUserActivity.class);
                                        intent.putExtra(TransfParams.DEPTID, data.getId());
                                        intent.putExtra(TransfParams.DEPTNAME, data.getTitle());
                                        String org = MyApplication.getGson().toJson(
                                                mBean, CompanyBean.class);
                                        intent.putExtra(TransfParams.ORGANIZELIST, org);
                                        intent.putStringArrayListExtra(TransfParams.SELECTUSERLIST,
                                                (ArrayList<String>) mSelectedList);
                                        MultiSelectDeptActivity.this.startActivityForResult(intent,
                                                REQUEST_USER);
                                    }
                                });
                                final CheckBox cbView = (CheckBox)holder.getView(R.id.cb_Name);
                                cbView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The flag is updated first so the checked state survives
                                        // rebinding; then the department's subtree is added or
                                        // removed.
                                        data.setSelected(cbView.isChecked());
                                        if (cbView.isChecked()) {
                                            String Id = data.getId();
                                            AddUserInSelectList(Id);
                                        } else {
                                            String Id = data.getId();
                                            RemoveUserFromSelectList(Id);
                                        }
                                    }
                                });
                            }
                        };
                        recyclerView.setAdapter(adapter);
                    }
                });
    }

    /**
     * Adds every non-department entry below DeptId: children whose id starts with "D" are recursed
     * into, and other children are added once. Example: if D1 has children D2 and U5, and D2 has
     * child U7, adding D1 gives U5 and U7. Each level scans all of mBean's data, so mBean must be
     * set first.
     */
    private void AddUserInSelectList(String DeptId) {
        for (CompanyBean.DataBean item : mBean.getData()) {
            if (item.getParentId().equals(DeptId)) {
                if (item.getId().startsWith("D")) {    // 是部门，是个递归函数
                    AddUserInSelectList(item.getId());
                } else {
                    if (!mSelectedList.contains(item.getId())) {
                        mSelectedList.add(item.getId());
                    }
                }
            }
        }
    }
    /**
     * Mirrors AddUserInSelectList. One remove per id is enough because adding never stores
     * duplicates.
     */
    private void RemoveUserFromSelectList(String DeptId) {
        for (CompanyBean.DataBean item : mBean.getData()) {
            if (item.getParentId().equals(DeptId)) {
                if (item.getId().startsWith("D")) {
                    RemoveUserFromSelectList(item.getId());
                } else {
                    if (mSelectedList.contains(item.getId())) {
                        mSelectedList.remove(item.getId());
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the user picker, its list replaces the selection wholesale. A positive
        // SELECTFLAG marks the matching department row checked, and zero leaves that row's
        // checkbox as it was.
        if ( requestCode == REQUEST_USER ) {
            if ( resultCode == MultiSelectUserActivity.RESULT_SELECTED ) {
                mSelectedList = data.getStringArrayListExtra(TransfParams.SELECTUSERLIST);
                int SelectFlag = data.getIntExtra(TransfParams.SELECTFLAG,0);
                String DeptId = data.getStringExtra(TransfParams.DEPTID);
                if ( SelectFlag > 0) {
                    for (CompanyBean.DataBean item : mDeptList) {
                        if (item.getId().equals(DeptId)) {
                            item.setSelected(true);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }
}
