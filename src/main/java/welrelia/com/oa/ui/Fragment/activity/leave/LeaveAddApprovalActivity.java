package welrelia.com.oa.ui.Fragment.activity.leave;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.leave.ApprovalUserBean;
import welrelia.com.oa.ui.Fragment.activity.base.BaseExActivity;
import welrelia.com.oa.ui.Fragment.adapter.QuickAdapter;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.StatusBarUtil;

/**
 * 选择本级审批人：列表来自填写请假单（TransfParams.GSON），点中一人返回其 UserId
 */
public class LeaveAddApprovalActivity extends BaseExActivity {
    /**
     * 返回给填写请假单的结果码
     */
    private static final int ADD_Approval = 2;
    private List<ApprovalUserBean.ReturnDataBean.ApprovalUsersResponsesBean.ApprovalUsersListBean> mLeaders = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_add_approval;
    }

    @Override
    protected void initData() {
        super.initData();
        StatusBarUtil.setTransparentForWindow(this, (Toolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.main_title)).setText("选择审批人");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String json = getIntent().getStringExtra(TransfParams.GSON);
        if (!TextUtils.isEmpty(json)) {
            List<ApprovalUserBean.ReturnDataBean.ApprovalUsersResponsesBean.ApprovalUsersListBean> leaders =
                    MyApplication.getGson().fromJson(json, new TypeToken<List<ApprovalUserBean.ReturnDataBean.ApprovalUsersResponsesBean.ApprovalUsersListBean>>() {
                    }.getType());
            if (leaders != null) {
                mLeaders.addAll(leaders);
            }
        }
        findViewById(R.id.ll_wuxiaoxi).setVisibility(mLeaders.size() == 0 ? View.VISIBLE : View.GONE);
        RecyclerView rvLeader = (RecyclerView) findViewById(R.id.rv_leader);
        rvLeader.setLayoutManager(new LinearLayoutManager(this));
        rvLeader.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvLeader.setAdapter(new QuickAdapter<ApprovalUserBean.ReturnDataBean.ApprovalUsersResponsesBean.ApprovalUsersListBean>(mLeaders) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.add_leadership;
            }

            @Override
            public void convert(VH holder, final ApprovalUserBean.ReturnDataBean.ApprovalUsersResponsesBean.ApprovalUsersListBean data, int position) {
                holder.setText(R.id.tv_uname, data.getName());
                holder.setText(R.id.tv_zhiwei, data.getJobName());
                holder.getView(R.id.select_checkbox).setVisibility(View.GONE);
                if (!TextUtils.isEmpty(data.getUserLogo())) {
                    Glide.with(LeaveAddApprovalActivity.this).load(data.getUserLogo()).into(holder.<ImageView>getView(R.id.iv_touxiang));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.getUserId() == MyApplication.getCurrentUserId()) {
                            ShowToast.show(LeaveAddApprovalActivity.this, "您不能选择自己");
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra(TransfParams.USERID, data.getUserId());
                        setResult(ADD_Approval, intent);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
