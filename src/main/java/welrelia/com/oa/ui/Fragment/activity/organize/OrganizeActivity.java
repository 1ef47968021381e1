/*
 * Hosts an organization picker. It adds OrganizeFragment at root department "0" and shows a
 * horizontal strip of the users picked so far. Intent flags control the checkboxes, the department
 * checkbox, sub-company display and the strip, and the same flags are passed on to the fragment
 * and the search screen. The selection lives in MyApplication.mSelectedOrgUserList. The fragment
 * calls back through OnActivityListener to refresh the strip and the select-all box. A long press
 * removes a user, a search result adds one, and confirming caches names and avatars in RongIM
 * before returning the list as JSON.
 */
package welrelia.com.oa.ui.Fragment.activity.organize;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.ConstantRongIM;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.CompanyBean;
import welrelia.com.oa.ui.Fragment.activity.tongxunlu.OrganizeFragment;
import welrelia.com.oa.ui.Fragment.activity.tongxunlu.TongXunLuUserInfoBean;
import welrelia.com.oa.ui.Fragment.adapter.QuickAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.ToastUtils;

public class OrganizeActivity extends AppCompatActivity implements OrganizeFragment.OnActivityListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_SearchName)
    TextView mSearchName;
    @BindView(R.id.fl_organize)
    FrameLayout flOrganize;
    private static String TAG = "OrganizeActivity";
    private boolean mShowCheckBox = false;
    private boolean mShowDeptCheckBox = false;
    private boolean mShowSelect = false;
    private QuickAdapter<CompanyBean.DataBean> mSelectUserAdapter;
    @BindView(R.id.rv_SelectedUser)
    RecyclerView rvSelectedUser;
    @BindView(R.id.rl_SelectUserList)
    RelativeLayout rlSelectUserList;
    @BindView(R.id.chkSelectAll)
    CheckBox chkSelectAll;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_btn_ok)
    TextView tvBtnOk;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.new_tv_sure)
    TextView newTvSure;

    private boolean mCanShowSubCompany = false;
    /**
     * Result code set when the selection is confirmed.
     */
    public static int RESULT_SELECTED = 10;

    /**
     * Request code for the search screen, matched in onActivityResult.
     */
    public static int REQUEST_SEARCHUSER = 13;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organize);
        ButterKnife.bind(this);

        // Each flag is false when its extra is missing.
        mShowSelect = getIntent().getBooleanExtra(TransfParams.SHOWSELECT, false);
        mShowCheckBox = getIntent().getBooleanExtra(TransfParams.SHOWCHECKBOX, false);
        mShowDeptCheckBox = getIntent().getBooleanExtra(TransfParams.SHOWDEPTCHECKBOX, false);
        mCanShowSubCompany = getIntent().getBooleanExtra(TransfParams.SHOWSUBCOMPANY, false);

        if (mShowDeptCheckBox == true) {
            chkSelectAll.setVisibility(View.VISIBLE);
        } else {
            chkSelectAll.setVisibility(View.GONE);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        OrganizeFragment fragment1 = new OrganizeFragment();
        Bundle bundle = new Bundle();
        // ParentDeptId "0" makes the fragment open at the top of the tree.
        bundle.putString("ParentDeptId", "0");
        bundle.putBoolean(TransfParams.SHOWCHECKBOX, mShowCheckBox);
        bundle.putBoolean(TransfParams.SHOWDEPTCHECKBOX, mShowDeptCheckBox);
        bundle.putBoolean(TransfParams.SHOWSUBCOMPANY, mCanShowSubCompany);
        fragment1.setArguments(bundle);
        // Added with an empty tag, so the select-all handler finds the fragment by type, not by
        // tag.
        fragmentTransaction.add(R.id.fl_organize, fragment1, "");
        fragmentTransaction.commit();
        tvTitle.setText("组织架构");

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSelectedUser.setLayoutManager(mLinearLayoutManager);

        if (mShowSelect) {
            rlSelectUserList.setVisibility(View.VISIBLE);
        } else {
            rlSelectUserList.setVisibility(View.GONE);
        }

        // The strip adapter is built over MyApplication.mSelectedOrgUserList. Every change to the
        // selection made here edits that list and then calls notifyDataSetChanged.
        mSelectUserAdapter = new QuickAdapter<CompanyBean.DataBean>(MyApplication.mSelectedOrgUserList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.share_rv_item;
            }

            @Override
            public void convert(VH holder, final CompanyBean.DataBean data, int position) {
                ImageView iv = holder.getView(R.id.share_iv);
                // A non-empty logo URL is loaded. Otherwise only the placeholder and error
                // drawables change: gender 1 uses touxiang_nan, and any other value uses
                // touxiang_nv.
                if (!TextUtils.isEmpty(data.getUserLogo())) {
                    Glide.with(OrganizeActivity.this).load(data.getUserLogo()).apply(new RequestOptions()
                            .centerCrop()
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .circleCrop()
                            .placeholder(R.drawable.touxiang_nan)
                            .error(R.drawable.touxiang_nan)).into(iv);
                } else {
                    if (data.getGender() == 1) {
                        Glide.with(OrganizeActivity.this).load(data.getUserLogo()).apply(new RequestOptions()
                                .centerCrop()
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .circleCrop()
                                .placeholder(R.drawable.touxiang_nan)
                                .error(R.drawable.touxiang_nan)).into(iv);
                    } else {
                        Glide.with(OrganizeActivity.this).load(data.getUserLogo()).apply(new RequestOptions()
                                .centerCrop()
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .circleCrop()
                                .placeholder(R.drawable.touxiang_nv)
                                .error(R.drawable.touxiang_nv)).into(iv);
                    }
                }

                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap only shows the user's title in a long toast.
                        ToastUtils.showLong(OrganizeActivity.this, data.getTitle());
                    }
                });
                iv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Removes the first user whose basicData matches. The break right after
                        // remove stops the for-each loop before it goes on over a list changed
                        // during iteration, which would throw ConcurrentModificationException.
                        for (CompanyBean.DataBean user : MyApplication.mSelectedOrgUserList) {
                            if (user.getBasicData() == data.getBasicData()) {
                                MyApplication.mSelectedOrgUserList.remove(user);
                                mSelectUserAdapter.notifyDataSetChanged();
                                // The refresh intent carries the removed user's id. It is sent
                                // through LocalBroadcastManager and also system-wide, so receivers
                                // registered either way get it.
                                Intent intent = new Intent("android.intent.action.CART_BROADCAST");
                                intent.putExtra(TransfParams.TYPE, "refresh");
                                intent.putExtra(TransfParams.USERID, user.getBasicData());
                                LocalBroadcastManager.getInstance(OrganizeActivity.this).sendBroadcast(intent);
                                sendBroadcast(intent);
                                break;
                            }
                        }
                        // Returning true consumes the long press so no click follows it.
                        return true;
                    }
                });
            }
        };
        rvSelectedUser.setAdapter(mSelectUserAdapter);
        mSearchName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrganizeActivity.this, OrganizeSearchActivity.class);
                intent.putExtra(TransfParams.SHOWCHECKBOX, mShowCheckBox);
                intent.putExtra(TransfParams.SHOWSUBCOMPANY, mCanShowSubCompany);
                // The search screen gets the checkbox and sub-company flags; its pick comes back
                // through onActivityResult.
                startActivityForResult(intent, REQUEST_SEARCHUSER);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a search result with RESULT_USER is handled; other results are ignored.
        if (requestCode == REQUEST_SEARCHUSER && resultCode == OrganizeSearchActivity.RESULT_USER) {
            int UserId = data.getIntExtra(TransfParams.ID, 0);
            // An id of 0 means no user was picked, since it is the default when the extra is
            // absent.
            if (UserId == 0) {
                return;
            }
            // The picked user must exist in the cached user info; otherwise nothing is added.
            TongXunLuUserInfoBean.DataBean user = MyApplication.getUserInfo(UserId);
            if (user == null) {
                return;
            }
            // A user already in the selection is not added twice.
            for (CompanyBean.DataBean dd : MyApplication.mSelectedOrgUserList) {
                if (dd.getBasicData() == UserId) {
                    return;
                }
            }
            CompanyBean.DataBean picked = new CompanyBean.DataBean();
            // The id gets a "U" prefix, so user 42 becomes "U42", and basicData keeps the plain
            // number.
            picked.setId("U" + UserId);
            picked.setBasicData(UserId);
            picked.setTitle(user.getName());
            picked.setUserLogo(user.getUserLogo());
            MyApplication.mSelectedOrgUserList.add(picked);
            mSelectUserAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNotifySelectedUserChanged() {
        // The guard covers a callback that arrives before the adapter is assigned in onCreate.
        if (mSelectUserAdapter != null) {
            mSelectUserAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSelectedAllDeptChecked(boolean bChecked) {
        // Keeps the select-all box in step with the state the fragment reports.
        chkSelectAll.setChecked(bChecked);
    }

    @Override
    public void onDeptCheckBoxVisible(int visibility) {
        chkSelectAll.setVisibility(visibility);
    }

    @OnClick({R.id.rl_back, R.id.chkSelectAll, R.id.new_tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // When onClick runs the box has already toggled, so isChecked gives the new state,
            // which is applied to every OrganizeFragment in the manager.
            case R.id.chkSelectAll:
                FragmentManager fragmentManager = getSupportFragmentManager();
                List<Fragment> fragmentList = fragmentManager.getFragments();
                LogUtils.d(TAG, "Fragment 个数：" + fragmentList.size());
                for (Fragment f : fragmentList) {
                    if (f instanceof OrganizeFragment) {
                        OrganizeFragment organizeFragment = (OrganizeFragment) f;
                        if (chkSelectAll.isChecked()) {
                            organizeFragment.SelectedAll(true);
                        } else {
                            organizeFragment.SelectedAll(false);
                        }
                        mSelectUserAdapter.notifyDataSetChanged();
                    }
                }

                break;
            case R.id.new_tv_sure:
                // With nothing selected, a toast is shown and the activity stays open.
                if (MyApplication.mSelectedOrgUserList.size() == 0) {
                    ShowToast.show(OrganizeActivity.this, "您没有选中任何人,请重新选择");
                    break;
                }

                for (CompanyBean.DataBean data : MyApplication.mSelectedOrgUserList) {
                    String HeaderUrl = data.getUserLogo();
                    // A relative logo path gets Constant.getGroupUrl() prepended, so "/a.png"
                    // becomes the group URL followed by "/a.png". Users with an empty logo are not
                    // refreshed. The RongIM user id is ConstantRongIM.getPreId() followed by
                    // basicData.
                    if (!TextUtils.isEmpty(HeaderUrl)) {
                        if (!HeaderUrl.startsWith("http")) {
                            HeaderUrl = Constant.getGroupUrl() + HeaderUrl;
                        }
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(ConstantRongIM.getPreId() + data.getBasicData(), data.getTitle(), Uri.parse(HeaderUrl)));
                    }
                }
                Intent intent = new Intent();
                // The whole selection is serialized with Gson under SELECTUSERLIST; the shared
                // list itself is left as it is.
                intent.putExtra(TransfParams.SELECTUSERLIST, MyApplication.getGson().toJson(MyApplication.mSelectedOrgUserList));
                setResult(RESULT_SELECTED, intent);
                finish();
                break;
        }
    }
}
