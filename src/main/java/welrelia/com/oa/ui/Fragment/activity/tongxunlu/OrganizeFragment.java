/*
 * Shows one level of a company organization tree as two lists. The left list holds the child
 * departments or companies of a parent id, and the right list holds the children of whichever left
 * row is highlighted. Each instance fetches the whole tree once from getDeptUsersForDtree as a
 * flat list of nodes linked by parent id, then filters it in memory by id prefix: "U" ids are
 * handled as users and "D" ids as departments that can be entered. Moving down into a department,
 * or up to the parent, replaces this fragment with a new instance in the fl_organize container,
 * and that instance fetches the tree again. In checkbox mode, picks are kept in MyApplication's
 * shared selected-department and selected-user lists, so they outlive each instance, and each
 * change is reported to the host activity through OnActivityListener.
 */
package welrelia.com.oa.ui.Fragment.activity.tongxunlu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.CompanyBean;
import welrelia.com.oa.ui.Fragment.activity.UserInfoActivity;
import welrelia.com.oa.ui.Fragment.adapter.QuickAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The host activity must implement OnActivityListener, which onAttach checks. The arguments must
 * not be null and must carry ParentDeptId, because onCreate reads them without a check.
 */
public class OrganizeFragment extends Fragment {
    /**
     * Button that replaces this fragment with one showing the parent level; onViewClicked handles
     * it.
     */
    @BindView(R.id.tv_goUp)
    TextView tvGoUp;
    /**
     * Left list. It holds the parent node itself when that node has direct users, followed by its
     * "D" and "C" children, and is filled from mDeptList.
     */
    @BindView(R.id.rv_DeptList)
    RecyclerView rvDeptList;
    /**
     * Right list, holding the children of the highlighted left row and filled from mSubDeptList.
     */
    @BindView(R.id.rv_SubDeptList)
    RecyclerView rvSubDeptList;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private static String TAG = "OrganizeFragment";
    private RetrofitService restService;
    /**
     * "0" marks the top level; any other value is a node id from the server tree. onCreate
     * overwrites it from the ParentDeptId argument.
     */
    private String mParentDeptId = "0";
    /**
     * When true, user rows show a checkbox, and checkbox clicks select users instead of opening
     * UserInfoActivity.
     */
    private boolean mShowCheckBox = false;
    /**
     * When true, "D" rows in the right list show a checkbox, and the host is told whether the
     * whole right list is selected.
     */
    private boolean mShowDeptCheckBox = false;
    /**
     * Passed to the left adapter when that adapter is created. Later responses append to this same
     * list and then only call notifyDataSetChanged; it is never reassigned or cleared.
     */
    private List<CompanyBean.DataBean> mDeptList = new ArrayList<CompanyBean.DataBean>();
    /**
     * Cleared and refilled in place on each left-row click, then redrawn through mSubDeptAdapter.
     */
    private List<CompanyBean.DataBean> mSubDeptList = new ArrayList<CompanyBean.DataBean>();
    /**
     * Every node from the last response. onNext replaces it rather than filling it, and the rest
     * of the class searches it by id and parent id.
     */
    private List<CompanyBean.DataBean> mOrgList = new ArrayList<CompanyBean.DataBean>();
    /**
     * Both adapters are created once, on the first successful response, and afterwards only
     * refreshed.
     */
    QuickAdapter<CompanyBean.DataBean> mDeptAdapter = null;
    QuickAdapter<CompanyBean.DataBean> mSubDeptAdapter = null;
    /**
     * Position of the highlighted left row; convert compares each row's position against it.
     */
    private int  mCurrentDeptIdex = 0;
    /**
     * When true, the tree is requested for the father company with the sub-company flag set to 1.
     */
    private boolean mCanShowSubCompany = false;
    /**
     * Host activity, set in onAttach and cleared in onDetach.
     */
    private  OnActivityListener mListener;
    /**
     * Kept so onDestroyView can stop a request that is still running.
     */
    private Subscription mDeptSubscription;
    /**
     * Local receiver that clears a user's selected flag on a "refresh" broadcast.
     */
    private BroadcastReceiver mItemViewListClickReceiver;

    /**
     * Callbacks to the host activity: checkbox visibility for the department level, the state of
     * its select-all control, and any change to the shared selected users.
     */
    public interface OnActivityListener {
         /**
          * Receives a View visibility constant; this class passes View.GONE or View.VISIBLE.
          */
         void onDeptCheckBoxVisible(int bVisible);
         void onSelectedAllDeptChecked(boolean bChecked);
         void onNotifySelectedUserChanged();
    }

    //实例化的时候调用
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after onAttach, so mListener is already set here. The two flags read with an
        // explicit default fall back to false when absent, and SHOWCHECKBOX uses getBoolean's own
        // false default.
        Bundle bundle = getArguments();
        mParentDeptId = bundle.getString("ParentDeptId");
        mShowCheckBox = bundle.getBoolean(TransfParams.SHOWCHECKBOX);
        mShowDeptCheckBox = bundle.getBoolean(TransfParams.SHOWDEPTCHECKBOX,false);
        mCanShowSubCompany = bundle.getBoolean(TransfParams.SHOWSUBCOMPANY,false);
        // With department checkboxes on, the host hides its select-all control inside a "D"
        // department. It shows the control at the top level and under any other id, such as a "C"
        // node.
        if (mShowDeptCheckBox) {
            if (mParentDeptId.startsWith("D")) {
                //部门不显示checkbox
                mListener.onDeptCheckBoxVisible(View.GONE);
            } else {
                //部门显示checkbox
                mListener.onDeptCheckBoxVisible(View.VISIBLE);
            }
        }
    }

    //初始化界面的时候调用
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_organize, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The request starts only after ButterKnife has bound the views, because onNext writes
        // into rvDeptList and rvSubDeptList.
        requestDeptList();
        return view;
    }

    /**
     * Applies select-all or clear-all to every row in the right list and mirrors the result into
     * MyApplication's shared lists. Each row goes into the department list; users hanging directly
     * under a row, and users one "D" level below it, go into the user list. Example: right list
     * [D6], with U1 under D6 and U2 under D7 whose parent is D6; selecting adds D6, U1 and U2, and
     * clearing removes all three by id.
     */
    public void SelectedAll(boolean bSelected) {
        // Nothing to do before the first response has filled the right list.
        if (mSubDeptList.size() == 0) {
            return;
        }
        boolean bFind = false;
        //部门全选
        for (CompanyBean.DataBean data : mSubDeptList) {
            // Every row's flag is set, user rows included. Each row, whatever its prefix, is
            // matched by id against the shared department list.
            data.setSelected(bSelected);
            bFind = false;
            for (CompanyBean.DataBean obj : MyApplication.mSelectedOrgDeptList) {
                if (obj.getId().equals(data.getId())) {
                    bFind = true;
                    if (!bSelected) {
                        // Breaking right after the remove stops the for-each from stepping on over
                        // the list it just changed.
                        MyApplication.mSelectedOrgDeptList.remove(obj);
                    }
                    break;
                }
            }
            // Selecting adds only ids that are missing, so a repeated select-all adds no duplicate
            // entries.
            if (!bFind && bSelected) {
                MyApplication.mSelectedOrgDeptList.add(data);
            }
        }
        //通知子部门选中
        if (mSubDeptAdapter != null) {
            // Redraws the checkboxes from the flags just set.
            mSubDeptAdapter.notifyDataSetChanged();
        }
        //整理用户
        for (CompanyBean.DataBean dept : mSubDeptList) {
            for (CompanyBean.DataBean user : mOrgList) {
                // First case: a user whose parent is the row itself.
                if (user.getId().startsWith("U") && user.getParentId().equals(dept.getId())) {
                    //用户挂在部门上
                    bFind = false;
                    for (CompanyBean.DataBean obj : MyApplication.mSelectedOrgUserList) {
                        if (obj.getId().equals(user.getId())) {
                            bFind = true;
                            if (!bSelected) {
                                MyApplication.mSelectedOrgUserList.remove(obj);
                            }
                            break;
                        }
                    }
                    if (!bFind && bSelected) {
                        // Only newly added users get their flag set here; users already in the
                        // list keep whatever flag they had.
                        user.setSelected(true);
                        MyApplication.mSelectedOrgUserList.add(user);
                    }
                } else if (user.getId().startsWith("D") && user.getParentId().equals(dept.getId())) {
                    //用户挂在科室上
                    for (CompanyBean.DataBean user1 : mOrgList) {
                        // Second case: users under a "D" child of the row. The search goes only
                        // one level down.
                        if (user1.getId().startsWith("U") && user1.getParentId().equals(user.getId())) {
                            bFind = false;
                            for (CompanyBean.DataBean obj : MyApplication.mSelectedOrgUserList) {
                                if (obj.getId().equals(user1.getId())) {
                                    bFind = true;
                                    if (!bSelected) {
                                        MyApplication.mSelectedOrgUserList.remove(obj);
                                    }
                                    break;
                                }
                            }
                            if (!bFind && bSelected) {
                                user1.setSelected(true);
                                MyApplication.mSelectedOrgUserList.add(user1);
                            }
                        }
                    }
                }
            }
        }
        // Told once at the end, after both shared lists have been updated.
        mListener.onNotifySelectedUserChanged();
    }

    /**
     * Requests the whole tree for one company. In onNext it builds both lists for mParentDeptId
     * and creates the adapters on first use.
     */
    private void requestDeptList() {
        // A new RetrofitService is built on each call from the current server URL.
        restService = new RetrofitService(Constant.getServerUrl());
        //是否显示子公司(1显示，0不显示）
        int CompanyId = MyApplication.getCompanyId();
        // With sub-companies shown, the father company id is sent with flag 1; otherwise the
        // user's own company id is sent with flag 0.
        if (mCanShowSubCompany) {
            CompanyId = MyApplication.getFatherCompanyId();
        }
        // Work runs on the io scheduler and results arrive on the main thread, because onNext
        // changes views and adapters.
        mDeptSubscription = restService.getService().getDeptUsersForDtree(
                CompanyId,
                mCanShowSubCompany ? 1 : 0)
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
                    public void onError(Throwable error) {
                        // Network or server failures are logged and shown as a toast; the lists
                        // stay as they were.
                        LogUtils.e(TAG, error.getMessage());
                        ToastUtils.showLong(getContext(), "网络错误");
                    }

                    @Override
                    public void onNext(String response) {
                        CompanyBean bean = null;
                        // A body that Gson cannot parse ends the handling with a toast and leaves
                        // all lists untouched.
                        try {
                            bean = MyApplication.getGson().fromJson(response, CompanyBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(getContext(), "数据错误");
                            return;
                        }
                        // An empty tree also stops here, before mOrgList or the shared search list
                        // are touched.
                        if (bean.getData().size() == 0) {
                            ToastUtils.showLong(getContext(), "没有记录");
                            return;
                        }
                        // mOrgList is reassigned to the parsed list. It is not the list given to
                        // either adapter, so no redraw is tied to it.
                        mOrgList = bean.getData();
                        //搜索用的人员
                        MyApplication.getmOrganizeUserList().clear();
                        for (CompanyBean.DataBean item : mOrgList) {
                            if (item.getId().startsWith("U")) {
                                // Maps tree fields to the user-info shape. getBasicData supplies
                                // the id; gender 1 becomes the male label and any other value the
                                // female one.
                                TongXunLuUserInfoBean.DataBean user = new TongXunLuUserInfoBean.DataBean();
                                user.setId(item.getBasicData());
                                user.setName(item.getTitle());
                                user.setMobile(item.getMobile());
                                user.setUserLogo(item.getUserLogo());
                                user.setJobName(item.getJobName());
                                user.setGender(item.getGender() == 1 ? "男" : "女");
                                user.setCompanyId(item.getCompanyId());
                                user.setCompanyName(item.getCompanyName());
                                user.setDepartName(item.getDepartmentName());
                                MyApplication.getmOrganizeUserList().add(user);
                            }
                        }
                        //添加子节点
                        int nPersonNum = 0;
                        // At the top level ("0") the count stays 0, so the parent node is never
                        // added as a row.
                        if (!mParentDeptId.equals("0")) {
                            //检查部门是否有人员
                            for (CompanyBean.DataBean item : mOrgList) {
                                // Counts users hanging directly on the current parent.
                                if (item.getParentId().equals(mParentDeptId) && item.getId().startsWith("U")) {
                                    nPersonNum++;
                                }
                            }
                        }
                        String FirstDeptId = "";
                        // When the parent has its own users, the parent node becomes the first
                        // left row so those users can be listed. Example: parent D5 with U1, U2
                        // and child D6 gives left rows [D5, D6] and FirstDeptId D5.
                        if (nPersonNum > 0) {
                            for (CompanyBean.DataBean item : mOrgList) {
                                if (item.getId().equals(mParentDeptId)) {
                                    mDeptList.add(item);
                                    FirstDeptId = item.getId();
                                    break;
                                }
                            }
                        }
                        for (CompanyBean.DataBean item : mOrgList) {
                            // Each "D" or "C" child of the parent is then added in server order,
                            // and the first one becomes FirstDeptId if the parent was not added.
                            // Example: at "0" with children C1 and C2, the left list is [C1, C2]
                            // and FirstDeptId is C1.
                            if (item.getParentId().equals(mParentDeptId) && (item.getId().startsWith("D") || item.getId().startsWith("C"))) {
                                if (TextUtils.isEmpty(FirstDeptId)) {
                                    FirstDeptId = item.getId();
                                }
                                mDeptList.add(item);
                            }
                        }
                        // With no parent users and no D or C children, FirstDeptId stays empty and
                        // the right list stays empty.
                        if (TextUtils.isEmpty(FirstDeptId) == false) {
                            for (CompanyBean.DataBean item : mOrgList) {
                                if (item.getParentId().equals(FirstDeptId)) {
                                    //显示第一栏数据
                                    if (FirstDeptId.startsWith("C")) {
                                        for (CompanyBean.DataBean data : MyApplication.mSelectedOrgDeptList) {
                                            if (item.getId().equals(data.getId())) {
                                                item.setSelected(true);
                                                break;
                                            }
                                        }
                                        mSubDeptList.add(item);
                                    } else {
                                        if (item.getId().startsWith("U")) {
                                            for (CompanyBean.DataBean data : MyApplication.mSelectedOrgUserList) {
                                                if (data.getId().equals(item.getId())) {
                                                    item.setSelected(true);
                                                    break;
                                                }
                                            }
                                            mSubDeptList.add(item);
                                        }
                                    }
                                }
                            }
                            //如果存在部门checkbox则检查部门是否都被选择
                            if (mShowDeptCheckBox) {
                                // An empty right list keeps bAllSelect true. The host is told only
                                // when everything is selected; a partial selection sends nothing
                                // from here.
                                boolean bAllSelect = true;
                                for (CompanyBean.DataBean d : mSubDeptList) {
                                    if (!d.isSelected()) {
                                        bAllSelect = false;
                                    }
                                }
                                if (bAllSelect) {
                                    mListener.onSelectedAllDeptChecked(true);
                                }
                            }
                        }
                        // A later response has appended to the same mDeptList that was given to
                        // the adapter, so a redraw is enough.
                        if (mDeptAdapter != null) {
                            mDeptAdapter.notifyDataSetChanged();
                        } else {
                            // The layout manager and the divider decoration are added only here,
                            // when the adapter is first created, so dividers are not stacked on
                            // later responses.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                            rvDeptList.setLayoutManager(layoutManager);
                            rvDeptList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                            // Left-row adapter: highlights the row at mCurrentDeptIdex and, on
                            // click, refills the right list with that row's children.
                            mDeptAdapter = new QuickAdapter<CompanyBean.DataBean>(mDeptList) {
                                @Override
                                public int getLayoutId(int type) {
                                    return R.layout.new_left_item;
                                }

                                @Override
                                public void convert(VH holder, final CompanyBean.DataBean data, final int position) {
                                    TextView tvName = (TextView) holder.getView(R.id.new_tv_uname);
                                    tvName.setText(data.getTitle());
                                    // The highlighted row gets next_icon with white text and every
                                    // other row gets beijing with black text, so recycled views
                                    // are reset both ways.
                                    if (mCurrentDeptIdex == position) {
                                        tvName.setBackgroundResource(R.drawable.next_icon);
                                        tvName.setTextColor(Color.parseColor("#ffffff"));
                                    } else {
                                        tvName.setBackgroundResource(R.drawable.beijing);
                                        tvName.setTextColor(Color.parseColor("#000000"));
                                    }
                                    LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_one_item);
                                    llItem.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The highlight moves first; then mSubDeptList is
                                            // cleared and refilled in place.
                                            mCurrentDeptIdex = position;
                                            mSubDeptList.clear();
                                            for (CompanyBean.DataBean item : mOrgList) {
                                                if (item.getParentId().equals(data.getId()) ) {
                                                    // Row 0 counts as a return to the first level. At
                                                    // the top level it shows every child; elsewhere it
                                                    // shows only users, matching how onNext built the
                                                    // first right list. Flags are not read from the
                                                    // shared lists in this branch.
                                                    if (position == 0) {
                                                        //返回第一层
                                                        if ("0".equals(mParentDeptId)) {
                                                            mSubDeptList.add(item);
                                                        } else {
                                                            if (item.getId().startsWith("U")) {
                                                                mSubDeptList.add(item);
                                                            }
                                                        }
                                                    } else {
                                                        //更新部门和用户的选中状态
                                                        for (CompanyBean.DataBean u : MyApplication.mSelectedOrgUserList) {
                                                            // Other rows take every child and mark it selected
                                                            // if its id appears in either shared list; flags are
                                                            // only ever set to true here.
                                                            if (u.getId().equals(item.getId())) {
                                                                item.setSelected(true);
                                                                break;
                                                            }
                                                        }
                                                        for (CompanyBean.DataBean d : MyApplication.mSelectedOrgDeptList) {
                                                            if (d.getId().equals(item.getId())) {
                                                                item.setSelected(true);
                                                                break;
                                                            }
                                                        }
                                                        mSubDeptList.add(item);
                                                    }
                                                }
                                            }
                                            //检查是否都被选择
                                            boolean bAllSelected = true;
                                            // All-selected check over the new right list. With an
                                            // empty list the host is not called, so its select-all
                                            // control keeps its last state.
                                            for(CompanyBean.DataBean obj : mSubDeptList) {
                                                if (!obj.isSelected()) {
                                                    bAllSelected = false;
                                                    break;
                                                }
                                            }
                                            if (mSubDeptList.size() > 0) {
                                                mListener.onSelectedAllDeptChecked(bAllSelected);
                                            }
                                            // The left adapter redraws to move the highlight.
                                            // mSubDeptAdapter exists by now because the same
                                            // onNext creates it right after this adapter.
                                            notifyDataSetChanged();
                                            mSubDeptAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            };
                            rvDeptList.setAdapter(mDeptAdapter);
                        }

                        if (mSubDeptAdapter != null) {
                            mSubDeptAdapter.notifyDataSetChanged();
                        } else {
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                            rvSubDeptList.setLayoutManager(layoutManager);
                            rvSubDeptList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                            // Right-row adapter. "D" rows show a name and an optional department
                            // checkbox. Other rows show avatar, name and job, and their checkbox
                            // and row clicks select, open or enter.
                            mSubDeptAdapter = new QuickAdapter<CompanyBean.DataBean>(mSubDeptList) {
                                @Override
                                public int getLayoutId(int type) {
                                    return R.layout.new_one_iteam;
                                }

                                @Override
                                public void convert(VH holder, final CompanyBean.DataBean data, final int position) {
                                    LogUtils.d(TAG, "convert " + data.toString());
                                    ImageView ivCheckBox = (ImageView) holder.getView(R.id.iv_select_one);
                                    // Clears any listener left on a recycled view before this
                                    // row's own listener is attached below.
                                    ivCheckBox.setOnClickListener(null);
                                    // "D" rows show the checkbox only in department-checkbox mode,
                                    // and its image follows the row's selected flag.
                                    if (data.getId().startsWith("D")) {
                                        TextView org_Name = (TextView) holder.getView(R.id.tv_new_org_name);
                                        org_Name.setText(data.getTitle());
                                        org_Name.setVisibility(View.VISIBLE);
                                        View rl_User = holder.getView(R.id.rl_user);
                                        rl_User.setVisibility(View.GONE);
                                        ivCheckBox.setVisibility(View.GONE);
                                        ImageView ivLeft = (ImageView) holder.getView(R.id.iv_new_one);
                                        ivLeft.setImageResource(R.drawable.organization_icon);
                                        if (mShowDeptCheckBox) {
                                            ivCheckBox.setVisibility(View.VISIBLE);
                                            if (data.isSelected()) {
                                                ivCheckBox.setImageResource(R.drawable.selected2x);
                                            } else {
                                                ivCheckBox.setImageResource(R.drawable.choice2x);
                                            }
                                        }
                                    } else {
                                        ImageView ivLeft = (ImageView) holder.getView(R.id.iv_new_one);
                                        String UserLogo = data.getUserLogo();
                                        // A logo that does not start with http is treated as a
                                        // path under Constant.getGroupUrl. These loads skip the
                                        // memory cache.
                                        if (TextUtils.isEmpty(UserLogo) == false) {
                                            if (UserLogo.startsWith("http") == false) {
                                                UserLogo = Constant.getGroupUrl() + UserLogo;
                                            }
                                            Glide.with(getActivity()).load(UserLogo).apply(new RequestOptions()
                                                    .placeholder(R.drawable.touxiang_nan)
                                                    .skipMemoryCache(true)
                                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                                    .error(R.drawable.touxiang_nan)).into(ivLeft);
                                        } else {
                                            // Without a logo, gender 1 gets the male default image
                                            // and any other value the female one.
                                            if (data.getGender() == 1) {
                                                Glide.with(getActivity()).load(R.drawable.touxiang_nan).into(ivLeft);
                                            } else {
                                                Glide.with(getActivity()).load(R.drawable.touxiang_nv).into(ivLeft);
                                            }
                                        }
                                        holder.setText(R.id.tv_new_one_name, data.getTitle());
                                        holder.setText(R.id.tv_new_one_job, data.getJobName());
                                        View rl_User = holder.getView(R.id.rl_user);
                                        rl_User.setVisibility(View.VISIBLE);
                                        // User rows show the checkbox only when mShowCheckBox is
                                        // true, with the image following the row's flag.
                                        if (mShowCheckBox) {
                                            ivCheckBox.setVisibility(View.VISIBLE);
                                            if (data.isSelected()) {
                                                ivCheckBox.setImageResource(R.drawable.selected2x);
                                            } else {
                                                ivCheckBox.setImageResource(R.drawable.choice2x);
                                            }
                                        }
                                        TextView org_Name = (TextView) holder.getView(R.id.tv_new_org_name);
                                        org_Name.setVisibility(View.GONE);
                                    }
                                    ivCheckBox.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            LogUtils.d(TAG, "CheckBox onClick " + data.toString());
                                            // Reads the data and ivCheckBox captured for this
                                            // bind.
                                            if (data.getId().startsWith("D")) {
                                                //部门
                                                if (mShowCheckBox) {
                                                    if (data.isSelected()) {
                                                        //取消
                                                        ivCheckBox.setImageResource(R.drawable.choice2x);
                                                        data.setSelected(false);
                                                        //取消全选
                                                        mListener.onSelectedAllDeptChecked(false);
                                                    } else {
                                                        //选中
                                                        ivCheckBox.setImageResource(R.drawable.selected2x);
                                                        data.setSelected(true);
                                                    }
                                                    // The shared department list is toggled by presence,
                                                    // not by the new flag: an id that is present is
                                                    // removed and an absent one is added, so flag and
                                                    // list are expected to agree beforehand.
                                                    int pos = -1;
                                                    for (int i = 0; i < MyApplication.mSelectedOrgDeptList.size(); i++) {
                                                        if (MyApplication.mSelectedOrgDeptList.get(i).getId().equals(data.getId())) {
                                                            pos = i;
                                                            break;
                                                        }
                                                    }
                                                    if (pos == -1) {
                                                        MyApplication.mSelectedOrgDeptList.add(data);
                                                    } else {
                                                        MyApplication.mSelectedOrgDeptList.remove(pos);
                                                    }
                                                    //通知用户被选中
                                                    for (CompanyBean.DataBean user : mOrgList) {
                                                        boolean bFind = false;
                                                        if (user.getId().startsWith("U") && user.getParentId().equals(data.getId())) {
                                                            //用户挂在部门上
                                                            bFind = false;
                                                            for (CompanyBean.DataBean obj : MyApplication.mSelectedOrgUserList) {
                                                                if (obj.getId().equals(user.getId())) {
                                                                    bFind = true;
                                                                    if (!data.isSelected()) {
                                                                        MyApplication.mSelectedOrgUserList.remove(obj);
                                                                    }
                                                                    break;
                                                                }
                                                            }
                                                            if (!bFind && data.isSelected()) {
                                                                user.setSelected(true);
                                                                MyApplication.mSelectedOrgUserList.add(user);
                                                            }
                                                        } else if (user.getId().startsWith("D") && user.getParentId().equals(data.getId())) {
                                                            //用户挂在科室上
                                                            for (CompanyBean.DataBean user1 : mOrgList) {
                                                                if (user1.getId().startsWith("U") && user1.getParentId().equals(user.getId())) {
                                                                    bFind = false;
                                                                    for (CompanyBean.DataBean obj : MyApplication.mSelectedOrgUserList) {
                                                                        if (obj.getId().equals(user1.getId())) {
                                                                            bFind = true;
                                                                            if (!data.isSelected()) {
                                                                                MyApplication.mSelectedOrgUserList.remove(obj);
                                                                            }
                                                                            break;
                                                                        }
                                                                    }
                                                                    if (!bFind && data.isSelected()) {
                                                                        user1.setSelected(true);
                                                                        MyApplication.mSelectedOrgUserList.add(user1);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } else if (data.getId().startsWith("U")) {
                                                //个人
                                                if (mShowCheckBox) {
                                                    // User toggle: the flag flips first, then the parent
                                                    // department's selection follows the siblings.
                                                    ImageView ivSelectOne = (ImageView) holder.getView(R.id.iv_select_one);
                                                    if (data.isSelected()) {
                                                        ivSelectOne.setImageResource(R.drawable.choice2x);
                                                        data.setSelected(false);
                                                    } else {
                                                        ivSelectOne.setImageResource(R.drawable.selected2x);
                                                        data.setSelected(true);
                                                    }
                                                    //判断个人是否全被选择
                                                    boolean bSelectedAll = true;
                                                    // Only right-list users with the same parent count.
                                                    // Example: siblings U1 and U2 under D5 with U1
                                                    // already selected; checking U2 makes all of them
                                                    // selected, so D5 is marked, either found in the
                                                    // shared department list or taken from mOrgList and
                                                    // added. Unchecking either user removes D5.
                                                    for (CompanyBean.DataBean u : mSubDeptList) {
                                                        if (!u.isSelected() && u.getId().startsWith("U") && u.getParentId().equals(data.getParentId())) {
                                                            bSelectedAll = false;
                                                            break;
                                                        }
                                                    }
                                                    boolean bFind = false;
                                                    if (bSelectedAll) {
                                                        //用户部门选中
                                                        for (CompanyBean.DataBean d : MyApplication.mSelectedOrgDeptList) {
                                                            if (d.getId().equals(data.getParentId())) {
                                                                d.setSelected(true);
                                                                bFind = true;
                                                                break;
                                                            }
                                                        }
                                                        if (!bFind) {
                                                            for (CompanyBean.DataBean d : mOrgList) {
                                                                if (d.getId().equals(data.getParentId())) {
                                                                    d.setSelected(true);
                                                                    MyApplication.mSelectedOrgDeptList.add(d);
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        //用户部门取消
                                                        for (CompanyBean.DataBean d : MyApplication.mSelectedOrgDeptList) {
                                                            if (d.getId().equals(data.getParentId())) {
                                                                MyApplication.mSelectedOrgDeptList.remove(d);
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    // The user's own entry is toggled by presence, as in
                                                    // the department case.
                                                    int pos = -1;
                                                    for (int i = 0; i < MyApplication.mSelectedOrgUserList.size(); i++) {
                                                        if (MyApplication.mSelectedOrgUserList.get(i).getId().equals(data.getId())) {
                                                            pos = i;
                                                            break;
                                                        }
                                                    }
                                                    if (pos == -1) {
                                                        MyApplication.mSelectedOrgUserList.add(data);
                                                    } else {
                                                        MyApplication.mSelectedOrgUserList.remove(pos);
                                                    }
                                                    mListener.onNotifySelectedUserChanged();
                                                } else {
                                                    //显示用户信息
                                                    Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                                                    // Without checkboxes, a click opens UserInfoActivity
                                                    // with the user sent as Gson JSON under
                                                    // TransfParams.GSON; gender is sent both as its raw
                                                    // number and as a label.
                                                    TongXunLuUserInfoBean.DataBean UserInfo = new TongXunLuUserInfoBean.DataBean();
                                                    UserInfo.setUserLogo(data.getUserLogo());
                                                    UserInfo.setJobName(data.getJobName());
                                                    UserInfo.setGender("" + data.getGender());
                                                    UserInfo.setName(data.getTitle());
                                                    UserInfo.setCompanyId(data.getCompanyId());
                                                    UserInfo.setCompanyName(data.getCompanyName());
                                                    UserInfo.setDepartName(data.getDepartmentName());
                                                    UserInfo.setGenderName(data.getGender() == 1 ? "男" : "女");
                                                    UserInfo.setId(data.getBasicData());
                                                    UserInfo.setMobile(data.getMobile());
                                                    intent.putExtra(TransfParams.GSON, MyApplication.getGson().toJson(UserInfo));
                                                    startActivity(intent);
                                                }
                                            }
                                            // Runs after every checkbox click, so in the
                                            // user-selection branch the host is notified a second
                                            // time.
                                            mListener.onNotifySelectedUserChanged();
                                        }
                                    });
                                    LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_new_one_item);
                                    llItem.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            LogUtils.d(TAG, "行 Click " + data.toString());
                                            // A "D" row replaces this fragment in fl_organize with
                                            // a new instance rooted at that department, passing on
                                            // all three flags; the new instance requests the tree
                                            // again. The transaction is not added to the back
                                            // stack.
                                            if (data.getId().startsWith("D")) {
                                                //进入部门
                                                FragmentManager manager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction  transaction = manager.beginTransaction();
                                                OrganizeFragment fragment = new OrganizeFragment();
                                                Bundle bundle = new Bundle();
                                                bundle.putString("ParentDeptId", data.getId());
                                                bundle.putBoolean(TransfParams.SHOWSUBCOMPANY,mCanShowSubCompany);
                                                bundle.putBoolean(TransfParams.SHOWCHECKBOX, mShowCheckBox);
                                                bundle.putBoolean(TransfParams.SHOWDEPTCHECKBOX, mShowDeptCheckBox);
                                                fragment.setArguments(bundle);
                                                transaction.remove(OrganizeFragment.this);
                                                transaction.add(R.id.fl_organize, fragment, "");
                                                transaction.commit();
                                            } else if (data.getId().startsWith("U")) {
                                                // User rows open details only outside checkbox mode.
                                                // In checkbox mode, a user row click does nothing,
                                                // and so does a click on a "C" row.
                                                if (!mShowCheckBox) {
                                                    //显示用户信息
                                                    Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                                                    TongXunLuUserInfoBean.DataBean UserInfo = new TongXunLuUserInfoBean.DataBean();
                                                    UserInfo.setUserLogo(data.getUserLogo());
                                                    UserInfo.setJobName(data.getJobName());
                                                    UserInfo.setGender("" + data.getGender());
                                                    UserInfo.setName(data.getTitle());
                                                    UserInfo.setCompanyId(data.getCompanyId());
                                                    UserInfo.setCompanyName(data.getCompanyName());
                                                    UserInfo.setDepartName(data.getDepartmentName());
                                                    UserInfo.setGenderName(data.getGender() == 1 ? "男" : "女");
                                                    UserInfo.setId(data.getBasicData());
                                                    UserInfo.setMobile(data.getMobile());
                                                    intent.putExtra(TransfParams.GSON, MyApplication.getGson().toJson(UserInfo));
                                                    startActivity(intent);
                                                }
                                            }
                                        }
                                    });
                                }
                            };
                            rvSubDeptList.setAdapter(mSubDeptAdapter);
                        }
                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Registers on the local broadcast manager, so only broadcasts sent within this app
        // arrive; onDestroyView unregisters it.
        super.onActivityCreated(savedInstanceState);
        // 获取广播管理类
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // 定义意图过滤器
        IntentFilter intentFilter = new IntentFilter();
        // Matches by this action string, so senders must use the same one.
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String msg = intent.getStringExtra(TransfParams.TYPE);
                // USERID defaults to 0 when missing.
                int UserId = intent.getIntExtra(TransfParams.USERID,0);
                if ("refresh".equals(msg)) {
                    refresh(UserId);
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }

    private void refresh(int UserId) {
        // Clears the selected flag on the first right-list row whose getBasicData equals UserId,
        // then redraws; the shared selection lists are not changed here. It expects the first
        // response to have arrived, since it uses mSubDeptAdapter.
        for (CompanyBean.DataBean data : mSubDeptList) {
            if (UserId == data.getBasicData()) {
                data.setSelected(false);
                break;
            }
        }
        mSubDeptAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing first keeps a late response from writing into views that ButterKnife is
        // about to unbind.
        if (mDeptSubscription != null) {
            mDeptSubscription.unsubscribe();
        }
        if (mItemViewListClickReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mItemViewListClickReceiver);
            mItemViewListClickReceiver = null;
        }
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws when the host does not implement OnActivityListener, since the fragment calls the
        // listener from onCreate and from clicks.
        if (context instanceof OnActivityListener) {
            mListener = (OnActivityListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the detached fragment keeps no reference to the activity.
        mListener = null;
    }

    @OnClick(R.id.tv_goUp)
    public void onViewClicked(View view) {
        // Goes up one level by building a new instance with the same three flags.
        switch (view.getId()) {
            case R.id.tv_goUp:
                FragmentManager manager = getActivity().getSupportFragmentManager();
                FragmentTransaction  transaction = manager.beginTransaction();
                OrganizeFragment fragment = new OrganizeFragment();
                Bundle bundle = new Bundle();
                //获取上层的父亲
                String CurrentParentDeptId = "0";
                // Finds the current node's parent in the loaded tree. If the tree has not loaded,
                // or the id is absent, the target stays "0".
                for(CompanyBean.DataBean d : mOrgList) {
                    if (d.getId().equals(mParentDeptId)) {
                        CurrentParentDeptId = d.getParentId();
                        break;
                    }
                }
                //子公司不显示
                if (CurrentParentDeptId.startsWith("C")) {
                    CurrentParentDeptId = "0";
                }
                bundle.putString("ParentDeptId", CurrentParentDeptId);
                bundle.putBoolean(TransfParams.SHOWCHECKBOX, mShowCheckBox);
                bundle.putBoolean(TransfParams.SHOWDEPTCHECKBOX,mShowDeptCheckBox);
                bundle.putBoolean(TransfParams.SHOWSUBCOMPANY,mCanShowSubCompany);
                fragment.setArguments(bundle);
                // Same replacement as entering a department: this instance is removed and the new
                // one is added to fl_organize, without a back-stack entry.
                transaction.remove(this);
                transaction.add(R.id.fl_organize, fragment, "");
                transaction.commit();
                break;
        }
    }
}
