/*
 * Shows one leave request, lets its creator revoke it, and lets an assigned approver pass or
 * reject it. initData reads the leave id from the intent and calls LoadLeaveList. LoadLeaveList
 * fetches the record through the RxJava service, and InitLeaveDetail fills the form and photo grid
 * and sets the revoke and contact controls. InitLeaveDetail then calls requestApprovalProgress,
 * which lists the approval steps under a submitter header and decides whether the pass/fail
 * buttons stay visible. The methods share lid, restService, position and the senddialog progress
 * dialog. The URL-path methods build GET/POST requests through OkHttpUtils instead of the Retrofit
 * service.
 */
package welrelia.com.oa.ui.Fragment.activity.leave;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.BaseBean;
import welrelia.com.oa.bean.ResponseBean;
import welrelia.com.oa.bean.ResultBean;
import welrelia.com.oa.bean.leave.ApprovalListRequest;
import welrelia.com.oa.bean.leave.ApprovalProgressBean;
import welrelia.com.oa.bean.leave.LeaveDetailBean;
import welrelia.com.oa.bean.leave.LeaveListBean;
import welrelia.com.oa.bean.leave.LeaveListExBean;
import welrelia.com.oa.enums.ApprovalResult;
import welrelia.com.oa.enums.LeaveApprovalResult;
import welrelia.com.oa.ui.Fragment.activity.base.BaseExActivity;
import welrelia.com.oa.ui.Fragment.activity.communication.PersonalActivity;
import welrelia.com.oa.ui.Fragment.adapter.event.TaskZhiPaiRVAdapter;
import welrelia.com.oa.ui.Fragment.adapter.leave.LeaveDetailsAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PoppupUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.StatusBarUtil;
import welrelia.com.oa.utils.ToastUtils;
import welrelia.com.oa.view.NoScrollListView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 请假详情
 */

public class LeaveDetailsActivity extends BaseExActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.add_leave_tv_type)
    TextView addLeaveTvType;
    @BindView(R.id.add_leave_start_time)
    TextView addLeaveStartTime;
    @BindView(R.id.add_leave_tv_end_time)
    TextView addLeaveTvEndTime;
    @BindView(R.id.add_leave_rl_end_time)
    RelativeLayout addLeaveRlEndTime;
    @BindView(R.id.add_leave_event_type)
    TextView addLeaveEventType;
    @BindView(R.id.add_leave_exit_shuoming)
    TextView addLeaveExitShuoming;
    @BindView(R.id.add_leave_photo_sum)
    TextView addLeavePhotoSum;
    @BindView(R.id.event_rv_photo)
    RecyclerView eventRvPhoto;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.add_leave_add_ren_list)
    NoScrollListView addLeaveAddRenList;
    /**
     * Log tag used by every LogUtils call in this activity.
     */
    private static String TAG = "LeaveDetailsActivity";
    /**
     * Leave id taken from the "lid" string extra. It stays 0 when the extra is missing or not
     * numeric, because initData catches the parse error and carries on.
     */
    private int lid;
    /**
     * Stays empty in the code shown here. It is appended as the "t_flag" path segment in
     * requestNet and requesShengpi.
     */
    private String t_flag = "";
    /**
     * Created in initData and again in LoadLeaveList. postUserApproval and postCancelLeave use it
     * without a null check, so they rely on initData having run first.
     */
    private RetrofitService restService;
    /**
     * Set only from the requestNet response. The contact click and CancelMyLeave read it, so it is
     * null until that response arrives.
     */
    private LeaveDetailBean.LeaveBean leaveBean;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.add_leave_tv_commit_time)
    TextView addLeaveTvCommitTime;
    @BindView(R.id.add_leave_tv_time_count)
    TextView addLeaveTvTimeCount;
    @BindView(R.id.tv_tongguo)
    TextView tvTongguo;
    @BindView(R.id.tv_weitongguo)
    TextView tvWeitongguo;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_lianxi)
    TextView tvLianxi;
    /**
     * The caller's list position, from the "position" extra with default 0. It is sent back in the
     * result intent so the caller can update that row.
     */
    private int position;
    @BindView(R.id.ll_lianxi)
    LinearLayout llLianxi;
    private LeaveListBean.DataBean dataBean;
    /**
     * The "saving" dialog shared by postUserApproval and postCancelLeave. Each call replaces the
     * reference, so only the newest dialog can be dismissed through it.
     */
    private AlertDialog senddialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_details;
    }

    /**
     * Setup runs in this order: bind the views, set the title, parse the intent extras, create the
     * service, register with MyApplication, then start the detail request.
     */
    @Override
    protected void initData() {
        super.initData();
        StatusBarUtil.setTransparentForWindow(this, mToolbar);
        // Injects the @BindView fields. Every view access that follows needs this to have run.
        ButterKnife.bind(this);
        mainTitle.setText("请假详情");
        try {
            // getStringExtra returns a string, so the id must be parsed. A null or non-numeric
            // value throws, is only logged, and leaves lid at 0.
            lid = Integer.parseInt(getIntent().getStringExtra("lid"));
        } catch (Exception ex) {
            LogUtils.e(TAG, "传过来的请假ID错误");
        }
        // Read here only for logging purposes. The back click reads the same extra again to return
        // it to the caller.
        String status = getIntent().getStringExtra("status");
        LogUtils.d(TAG, "这是对应的请假id-----" + lid);
        LogUtils.d(TAG, "这是对应的t_flag-----" + t_flag);
        // Created here so the later calls have a service. LoadLeaveList creates its own instance
        // again before its request.
        restService = new RetrofitService(Constant.getServerUrl());
        MyApplication.add(this);
        position = getIntent().getIntExtra("position", 0);
        // Everything else shown on this screen is chained from this call's response.
        LoadLeaveList(lid);
    }
    /**
     * Fetches the approval steps of the given leave and maps each step to a SubjectBean, so the
     * same LeaveDetailsAdapter can render them. It adds a header row for the submitter and decides
     * visibility of the pass/fail buttons. When bCancel is true, this method never shows those
     * buttons.
     */
    private void requestApprovalProgress(LeaveListExBean.DataBean Approval, boolean bCancel)
    {
        // Creates the service on demand, so this method still works if called before initData has
        // created it.
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        // The network call runs on the io scheduler. Callbacks come back on the main thread, which
        // is why onNext can touch views directly.
        restService.getService().getApprovalProgressList(Approval.getId())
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

                        LogUtils.e(TAG,error.getMessage());
                        // A transport failure only logs and toasts. The approver list stays empty
                        // and the buttons keep their current visibility.
                        Toast.makeText(LeaveDetailsActivity.this,"网络错误",Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String response) {
                        ApprovalProgressBean bean;
                        try {
                            // Malformed JSON stops here with a toast, before any view is changed.
                            bean = MyApplication.getGson().fromJson(response, ApprovalProgressBean.class);
                        } catch (Exception ex) {
                            ToastUtils.showLong(LeaveDetailsActivity.this,"数据错误");
                            return;
                        }
                        // Only code 200 counts as success. Any other code shows a generic toast
                        // and leaves the list unfilled.
                        if (bean.getCode() != 200) {
                            ToastUtils.showLong(LeaveDetailsActivity.this,"查询进度出错");
                            return;
                        }
                        List<LeaveDetailBean.LeaveBean.SubjectBean> subjectBeanList = new ArrayList<>();
                        for (ApprovalProgressBean.ReturnDataBean item : bean.getReturnData()
                                ) {
                            LeaveDetailBean.LeaveBean.SubjectBean one = new LeaveDetailBean.LeaveBean.SubjectBean();
                            one.setName(item.getUserName());
                            one.setStatus(item.getApprovalResult());
                            // The user id is turned into a string so it can be compared with
                            // MyApplication.getUserId_2() in the button check below. For example,
                            // the number 15 becomes "15".
                            one.setAuditor(item.getUserId() + "");
                            one.setExplain(item.getExplain());
                            subjectBeanList.add(one);
                        }
                        //begin: 提交人
                        View view = LayoutInflater.from(LeaveDetailsActivity.this).inflate(R.layout.leave_dtils_iteam, null);
                        // The header is added before setAdapter further down, the order older
                        // ListView versions require. Each run of this callback adds one more
                        // header row.
                        addLeaveAddRenList.addHeaderView(view);
                        ImageView leaveDtilsIvCommitType = (ImageView) view.findViewById(R.id.leave_dtils_iv_commit_type);
                        TextView leaveDtilsTvCommitName = (TextView) view.findViewById(R.id.leave_dtils_tv_commit_name);
                        TextView leaveDtilsIvCommitTime = (TextView) view.findViewById(R.id.leave_dtils_tv_commit_time);
                        leaveDtilsIvCommitType.setBackgroundResource(R.drawable.dot_adopt_icon);
                        // The submitter row uses the creator name and creation time from the
                        // record passed in, not from the progress response.
                        leaveDtilsTvCommitName.setText(Approval.getCreaterName() + " 已提交");
                        leaveDtilsIvCommitTime.setText(Approval.getCreateTime());
                        //end: 提交人
                        //begin: 当前用户的审批按钮
                        if(subjectBeanList.size()!=0)
                        {
                            for (int i = 0; i < subjectBeanList.size(); i++) {
                                LeaveDetailBean.LeaveBean.SubjectBean subjectBean = subjectBeanList.get(i);
                                // bCancel is checked first, so a revoked request never reaches the
                                // line that shows the buttons.
                                if (!bCancel && MyApplication.getUserId_2().equals(subjectBean.getAuditor())) {
                                    tvTongguo.setVisibility(View.VISIBLE);
                                    tvWeitongguo.setVisibility(View.VISIBLE);
                                    if (subjectBean.getStatus().equals(ApprovalResult.PROGRESS_PASSED.getName())) {//已通过
                                        tvTongguo.setVisibility(View.GONE);
                                        tvWeitongguo.setVisibility(View.GONE);

                                    } else if (subjectBean.getStatus().equals(ApprovalResult.PROGRESS_FAIL.getName())) {//未通过
                                        tvTongguo.setVisibility(View.GONE);
                                        tvWeitongguo.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                        //end: 当前用户的审批按钮

                        LeaveDetailsAdapter leaveDetailsAdapter = new LeaveDetailsAdapter(LeaveDetailsActivity.this, subjectBeanList);
                        // The adapter is set after the header is added; the header occupies list
                        // position 0, ahead of the steps.
                        addLeaveAddRenList.setAdapter(leaveDetailsAdapter);
                        leaveDetailsAdapter.notifyDataSetChanged();

                    }
                });
    }
    /**
     * Fills the screen from one leave record. It decides the revoke button and contact bar, fills
     * the text fields and the photo grid, handles the revoked state, and finally chains into the
     * progress request.
     */
    private void InitLeaveDetail(LeaveListExBean.DataBean bean)
    {
        String Status = bean.getFinalApprovalResult();
        // The contact button starts hidden. Nothing in this method shows it again; only llLianxi,
        // the bar around it, is toggled below.
        tvLianxi.setVisibility(View.GONE);
        // The current user's id from preferences, with "" as the default. It is compared as a
        // string against numeric ids converted to text.
        String UserId = PreferenceUtils.getString(this, UserSP.USERID, "");
        // The revoke button and the contact bar are only adjusted while the request is still
        // waiting for approval. In other states they keep the visibility from the layout.
        if(LeaveApprovalResult.WAITFOR.getName().equals(Status))
        {
            // Only the creator gets the revoke button. Clearing the compound drawables removes any
            // icon the layout gave the submit view.
            if(UserId.equals(""+bean.getCreaterId()))
            {
                tvSubmit.setText("撤回");
                tvSubmit.setVisibility(View.VISIBLE);
                tvSubmit.setCompoundDrawables(null,null,null,null);
            }
            // Wrapping both sides in commas matches whole ids only. With approvers "3,15,27", user
            // "15" finds ",15," in ",3,15,27," and the bar is shown. User "5" looks for ",5," and
            // does not match inside "15".
            if(("," + bean.getApprevalUsersId() + ",").contains("," + UserId + ","))
            {
                llLianxi.setVisibility(View.VISIBLE);
            }
            else {
                llLianxi.setVisibility(View.GONE);
            }

        }
        //begin:基本信息
        addLeaveTvType.setText(bean.getLeaveType());
        String begin = bean.getStartTime();
        addLeaveStartTime.setText(begin);
        String end = bean.getEndTime();
        addLeaveTvEndTime.setText(end);
        addLeaveExitShuoming.setText(bean.getRemark());
        addLeaveTvCommitTime.setText(bean.getCreateTime());
        // stripTrailingZeros drops the padded decimals before display. For example, 1.50 is shown
        // as "1.5 天".
        addLeaveTvTimeCount.setText(bean.getDays().stripTrailingZeros() + " 天");
        //end:基本信息
        //begin:请假照片
        List<String> imgList = new ArrayList<>();
        // Images arrive as one comma-separated string. A missing value leaves the list empty, and
        // the photo section is then hidden.
        if(bean.getLeaveImages()!= null )
        {
            String[] splits = bean.getLeaveImages().split(",");
            for (String pic: splits
                    ) {
                // 相对路径补全为完整地址
                if(!pic.startsWith("http"))
                {
                    pic = Constant.getGroupUrl() + pic;
                }
                imgList.add(pic);
            }

        }
        if (imgList.size() > 0) {
            llPhoto.setVisibility(View.VISIBLE);
            addLeavePhotoSum.setText("照片(" + imgList.size() + ")");
            // The photos are laid out in a grid of four columns. The section title shows the
            // count, for example "照片(6)" for six images.
            eventRvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
            TaskZhiPaiRVAdapter taskZhiPaiRVAdapter = new TaskZhiPaiRVAdapter(this, imgList);
            eventRvPhoto.setAdapter(taskZhiPaiRVAdapter);
            taskZhiPaiRVAdapter.notifyDataSetChanged();
        } else {
            llPhoto.setVisibility(View.GONE);
        }
        //end:请假照片
        boolean bCancel = false;
        // A revoked request has its pass/fail buttons hidden here. bCancel is passed on so
        // requestApprovalProgress does not show them again.
        if ("已撤销".equals(bean.getFinalApprovalResult()))
        {
            tvTongguo.setVisibility(View.GONE);
            tvWeitongguo.setVisibility(View.GONE);
            bCancel = true;
        }
        //调用进度请求
        requestApprovalProgress(bean,bCancel);
    }
    /**
     * Requests the leave record through the Retrofit service, filtered by company, leave id and
     * current user. It hands the first record returned to InitLeaveDetail.
     */
    private void LoadLeaveList(int lid)
    {
        // Replaces any earlier service instance with a new one built on the current server URL.
        restService = new RetrofitService(Constant.getServerUrl());
        ApprovalListRequest request  = new ApprovalListRequest();
        request.setCompanyId(MyApplication.getCompanyId());
        request.setId(lid);
        // Integer.parseInt throws if the stored user id is not numeric, so a numeric id must
        // already be saved before this screen opens.
        request.setUserId(Integer.parseInt(MyApplication.getUserId_2()));
        restService.getService().getleaveList(request)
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

                        LogUtils.e(TAG,error.getMessage());
                        Toast.makeText(LeaveDetailsActivity.this,"网络错误",Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String response) {
                        LeaveListExBean bean;
                        try {
                            bean = MyApplication.getGson().fromJson(response, LeaveListExBean.class);
                        } catch (Exception ex) {
                            ToastUtils.showLong(LeaveDetailsActivity.this,"数据错误");
                            return;
                        }

                        // If no record comes back, the method returns without a message and the
                        // screen stays blank apart from the title.
                        if (bean.getData() == null || bean.getData().size() == 0) { return; }
                        //初始化
                        InitLeaveDetail(bean.getData().get(0));

                    }
                });

    }
    /**
     * 请求网络
     */
    private void requestNet() {
        // Builds a path-style GET URL. The team segment is read from preferences using the stored
        // Max_organize value as the key. The token segment is MyApplication.getMD5 applied to a
        // timestamp.
        String url = "http://app-server.example/index.php?s=/App/Leave/leaveInfo/lid/" + lid +
                "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") +
                "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis()) +
                "/t_flag/" + t_flag;
        LogUtils.d(TAG, url );
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ShowToast.show(LeaveDetailsActivity.this, "网络连接错误!请检查网络");
                        LogUtils.d(TAG, "请求失败--" + e.toString());

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d(TAG, "请求成功--" + response);
                        // The parse is not inside a try, and a status of 1 is taken as success.
                        // Any other status leaves the screen unchanged.
                        LeaveDetailBean leaveDetailBean = MyApplication.getGson().fromJson(response, LeaveDetailBean.class);
                        if (leaveDetailBean.getStatus() == 1) {
                            leaveBean = leaveDetailBean.getLeave();
                            // The revoke button is shown when the leave status is "1" and the
                            // current user is its owner (uid).
                            if (leaveBean.getStatus().equals("1") && PreferenceUtils.getString(LeaveDetailsActivity.this, UserSP.USERID, "").equals(leaveBean.getUid())) {
                                tvSubmit.setText("撤回");
                                tvSubmit.setVisibility(View.VISIBLE);
                                tvSubmit.setCompoundDrawables(null,null,null,null);
                            }

                            String isflag = leaveBean.getIsflag();
                            addLeaveTvType.setText(leaveBean.getType());
                            String begin = leaveBean.getBegin_time();
                            // Keeps only the text before the first space, so a "day time" value is
                            // shown as "day". A value with no space is shown as it is.
                            int n = begin.indexOf(" ");
                            if (n != -1) {
                                begin = begin.substring(0, n);
                            }
                            addLeaveStartTime.setText(begin);
                            String end = leaveBean.getEnd_time();
                            n = end.indexOf(" ");
                            if (n != -1) {
                                end = end.substring(0, n);
                            }
                            addLeaveTvEndTime.setText(end);
                            addLeaveExitShuoming.setText(leaveBean.getExplain());
                            addLeaveTvCommitTime.setText(leaveBean.getCtime());
                            addLeaveTvTimeCount.setText(leaveBean.getLeave_days() + " 天");
                            // A null list hides the photo section. An empty but non-null list
                            // still shows it, with "照片(0)".
                            List<String> imgList = leaveBean.getImg();
                            if (imgList != null) {
                                llPhoto.setVisibility(View.VISIBLE);
                                addLeavePhotoSum.setText("照片(" + imgList.size() + ")");
                                eventRvPhoto.setLayoutManager(new GridLayoutManager(LeaveDetailsActivity.this, 4));
                                TaskZhiPaiRVAdapter taskZhiPaiRVAdapter = new TaskZhiPaiRVAdapter(LeaveDetailsActivity.this, imgList);
                                eventRvPhoto.setAdapter(taskZhiPaiRVAdapter);
                                taskZhiPaiRVAdapter.notifyDataSetChanged();
                            } else {
                                llPhoto.setVisibility(View.GONE);
                            }
                            List<LeaveDetailBean.LeaveBean.SubjectBean> subjectBeanList = leaveBean.getSubject();
                            //begin: 提交人
                            View view = LayoutInflater.from(LeaveDetailsActivity.this).inflate(R.layout.leave_dtils_iteam, null);
                            addLeaveAddRenList.addHeaderView(view);
                            ImageView leaveDtilsIvCommitType = (ImageView) view.findViewById(R.id.leave_dtils_iv_commit_type);
                            TextView leaveDtilsTvCommitName = (TextView) view.findViewById(R.id.leave_dtils_tv_commit_name);
                            TextView leaveDtilsIvCommitTime = (TextView) view.findViewById(R.id.leave_dtils_tv_commit_time);
                            // The submitter dot only gets its icon when a subject list exists. The
                            // name and time are always filled in.
                            if (subjectBeanList != null) {
                                leaveDtilsIvCommitType.setBackgroundResource(R.drawable.dot_adopt_icon);
                            }
                            leaveDtilsTvCommitName.setText(leaveBean.getName() + " 已提交");
                            leaveDtilsIvCommitTime.setText(leaveBean.getCtime());
                            //end: 提交人
                            //begin: 当前用户的审批按钮
                            String auditor = leaveBean.getAuditor();
                            if(subjectBeanList!= null)
                            {
                                if(subjectBeanList.size()!=0)
                                {
                                    if (!TextUtils.isEmpty(auditor)) {
                                        String[] split = auditor.split(",");
                                    }
                                    // This is the same rule as in requestApprovalProgress, but
                                    // with the literal status codes: "2" counts as passed and "3"
                                    // as failed. Either one hides the buttons for the current
                                    // user's step.
                                    for (int i = 0; i < subjectBeanList.size(); i++) {
                                        LeaveDetailBean.LeaveBean.SubjectBean subjectBean = subjectBeanList.get(i);
                                        if (PreferenceUtils.getString(LeaveDetailsActivity.this,UserSP.USERID,"").equals(subjectBean.getAuditor())) {
                                            tvTongguo.setVisibility(View.VISIBLE);
                                            tvWeitongguo.setVisibility(View.VISIBLE);
                                            if (subjectBean.getStatus().equals("2")) {//已通过
                                                tvTongguo.setVisibility(View.GONE);
                                                tvWeitongguo.setVisibility(View.GONE);

                                            } else if (subjectBean.getStatus().equals("3")) {//未通过
                                                tvTongguo.setVisibility(View.GONE);
                                                tvWeitongguo.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                                //end: 当前用户的审批按钮

                                LeaveDetailsAdapter leaveDetailsAdapter = new LeaveDetailsAdapter(LeaveDetailsActivity.this, subjectBeanList);
                                addLeaveAddRenList.setAdapter(leaveDetailsAdapter);
                                leaveDetailsAdapter.notifyDataSetChanged();
                            }
                            // isflag is applied after the loop, so it overrides the loop: "1"
                            // hides both buttons and "2" shows both. Any other value keeps the
                            // loop's outcome.
                            if (isflag.equals("1")) {
                                tvTongguo.setVisibility(View.GONE);
                                tvWeitongguo.setVisibility(View.GONE);
                            } else if (isflag.equals("2")) {
                                tvTongguo.setVisibility(View.VISIBLE);
                                tvWeitongguo.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                });
    }

    /**
     * 撤回 对话框
     */
    private void showCustomizeDialog() {
        // Builds a confirmation dialog from a custom layout. The layout's own two text views act
        // as the buttons, instead of the builder's buttons.
        android.app.AlertDialog.Builder customizeDialog =
                new android.app.AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_customize, null);
        final TextView tvDisaiss = (TextView) dialogView.findViewById(R.id.tv_dismiss);
        final TextView tvSure = (TextView) dialogView.findViewById(R.id.tv_sure);
        TextView tvDisTitle = (TextView) dialogView.findViewById(R.id.tv_dis_title);
        tvDisTitle.setText("确认撤销吗？");
        customizeDialog.setView(dialogView);
        final android.app.AlertDialog dialog = customizeDialog.show();
        // The dialog cannot be closed by tapping outside it; only the two text views close it.
        dialog.setCanceledOnTouchOutside(false);
        tvDisaiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is closed before the revoke request starts, so that request's saving
                // dialog does not stack on top of this one.
                postCancelLeave(lid);
            }
        });
    }

    /***
     * 提交审核结果到服务器
     * @param leaveId
     * @param UserId
     * @param Result
     * @param Reason
     */
    public void postUserApproval(int leaveId,int UserId, int Result,String Reason)
    {
        // Shows a "保存中..." dialog, then posts the decision through the Retrofit service. The
        // decision is 1 from the pass button or 2 from the fail button, with the typed opinion as
        // the reason. The activity closes only when the response has code 200.
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.send_customize, null);
        final TextView tvDisTitle = (TextView) dialogView.findViewById(R.id.tv_dis_title);
        tvDisTitle.setText("保存中...");
        customizeDialog.setView(dialogView);
        // Stored in senddialog so the asynchronous callbacks can dismiss it.
        senddialog = customizeDialog.show();
        senddialog.setCanceledOnTouchOutside(false);
        // restService must already exist; it is set in initData.
        restService.getService().postUserApproval(leaveId,UserId,Result,Reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // Dismiss is called in onCompleted, onError and onNext, so the dialog
                        // closes whichever way the call ends. It may be dismissed twice on
                        // success.
                        senddialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable error) {
                        senddialog.dismiss();
                        ShowToast.show(LeaveDetailsActivity.this, "网络连接错误!请检查网络");
                    }

                    @Override
                    public void onNext(String response) {
                        LogUtils.d("提交审批回复：" + response);
                        senddialog.dismiss();
                        ResponseBean bean = new ResponseBean();
                        try {
                            bean = MyApplication.getGson().fromJson(response, ResponseBean.class);
                        } catch (Exception ex) {
                            ShowToast.show(LeaveDetailsActivity.this, "反馈错误");
                            LogUtils.e(TAG, ex.getMessage());
                            return;
                        }
                        // When the code is not 200, the server's own message is shown and the
                        // screen stays open, so the user can try again.
                        if (bean.getCode() != 200) {
                            ShowToast.show(LeaveDetailsActivity.this, bean.getMessage());
                            return;
                        }
                        ShowToast.show(LeaveDetailsActivity.this, "提交成功");
                        // Closes the screen without setResult, unlike the back click, so the
                        // caller gets no position or status from here.
                        finish();
                    }
                });
    }
    private void postCancelLeave(int leaveId)
    {
        // Works like postUserApproval, but sends only the leave id to the revoke endpoint. It
        // shows "撤销成功" and closes the screen on code 200.
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.send_customize, null);
        final TextView tvDisTitle = (TextView) dialogView.findViewById(R.id.tv_dis_title);
        tvDisTitle.setText("保存中...");
        customizeDialog.setView(dialogView);
        senddialog = customizeDialog.show();
        senddialog.setCanceledOnTouchOutside(false);
        restService.getService().postUserApprovalRevoke(leaveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        senddialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable error) {
                        senddialog.dismiss();
                        ShowToast.show(LeaveDetailsActivity.this, "网络连接错误!请检查网络");
                    }

                    @Override
                    public void onNext(String response) {
                        LogUtils.d("提交审批回复：" + response);
                        senddialog.dismiss();
                        // This default instance is replaced by the parsed one; if parsing fails,
                        // the method returns early instead of using it.
                        ResponseBean bean = new ResponseBean();
                        try {
                            bean = MyApplication.getGson().fromJson(response, ResponseBean.class);
                        } catch (Exception ex) {
                            ShowToast.show(LeaveDetailsActivity.this, "反馈错误");
                            LogUtils.e(TAG, ex.getMessage());
                            return;
                        }
                        if (bean.getCode() != 200) {
                            ShowToast.show(LeaveDetailsActivity.this, bean.getMessage());
                            return;
                        }
                        ShowToast.show(LeaveDetailsActivity.this, "撤销成功");
                        finish();
                    }
                });

    }
    /**
     * 撤回请求
     *
     * @param leavId
     */
    public void CancelMyLeave(String leavId) {
        // Posts the leave id to the delete path. Any response that reaches onResponse shows the
        // success toast, then opens AddLeaveActivity with leaveBean under the "leadersBean" extra
        // and closes this screen.
        String url = "http://app-server.example/index.php?s=/App/Leave/delLeave/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") +
                "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.d(TAG,"请求地址--"+url);
        OkHttpUtils.post()
                .url(url)
                .addParams("id",leavId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ShowToast.show(LeaveDetailsActivity.this, "网络连接错误!请检查网络");
                        LogUtils.d(TAG,"请求失败--"+e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d(TAG,"请求成功--"+response);
                        // The parsed result is not checked before the success path runs.
                        ResultBean resultBean = MyApplication.getGson().fromJson(response, ResultBean.class);
                        ShowToast.show(LeaveDetailsActivity.this, "撤销成功!");
                        Intent intent = new Intent(LeaveDetailsActivity.this, AddLeaveActivity.class);
                        intent.putExtra("leadersBean", leaveBean);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @OnClick({R.id.rl_back, R.id.tv_lianxi, R.id.tv_submit, R.id.tv_tongguo, R.id.tv_weitongguo})
    public void onViewClicked(View view) {
        // Routes the bound clicks to one of the actions: go back, contact, revoke, pass or fail.
        switch (view.getId()) {
            case R.id.rl_back://返回
                // Returns the caller's position and the original "status" extra with result code
                // 0, which lets the caller locate the row it opened.
                Intent intent = new Intent();
                intent.putExtra("position", position);
                intent.putExtra("status", getIntent().getStringExtra("status"));
                setResult(0, intent);
                finish();
                break;
            case R.id.tv_lianxi://联系
                // Opens the applicant's profile by leaveBean's uid. leaveBean is set only by
                // requestNet, so this click needs that response to have arrived.
                startActivity(new Intent(this, PersonalActivity.class).putExtra("id",leaveBean.getUid()));
                break;
            case R.id.tv_submit://撤回
                showCustomizeDialog();
                break;
            case R.id.tv_tongguo://通过
                // Asks for an opinion, then submits result 1 (pass). The opinion may be empty; it
                // is sent as typed.
                final EditText et = new EditText(this);
                new android.app.AlertDialog.Builder(this)
                        .setTitle("请输入意见")
                        .setIcon(android.R.drawable.sym_def_app_icon)
                        .setView(et)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //按下确定键后的事件
                                postUserApproval(lid,Integer.parseInt(MyApplication.getUserId_2()),1,et.getText().toString());

                            }
                        }).setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.tv_weitongguo://不通过
                // Same as the pass dialog, but submits result 2 (fail).
                final EditText et1 = new EditText(this);
                new android.app.AlertDialog.Builder(this)
                        .setTitle("请输入意见")
                        .setIcon(android.R.drawable.sym_def_app_icon)
                        .setView(et1)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //按下确定键后的事件
                                postUserApproval(lid,Integer.parseInt(MyApplication.getUserId_2()),2,et1.getText().toString());
                            }
                        }).setNegativeButton("取消", null)
                        .show();
                break;
        }
    }

    /**
     * 请求审批结果
     *
     * @param lid
     */
    private void requesShengpi(String lid, final String shengpiType, String Content) {
        // Sends the approval decision as a GET with every value in URL path segments. The Content
        // text is appended as typed, without encoding.
        String url = "http://app-server.example/index.php?s=/App/Leave/doSubject/lid/" + lid +
                "/status/" + shengpiType +
                "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") +
                "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis()) +
                "/t_flag/" + t_flag +
                "/content/" + Content;
        LogUtils.d(TAG,"请求地址--"+url);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ShowToast.show(LeaveDetailsActivity.this, "网络连接错误!请检查网络");
                        LogUtils.d(TAG,"请求失败--"+e.toString());

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d(TAG,"请求成功--"+response);
                        BaseBean baseBean = MyApplication.getGson().fromJson(response, BaseBean.class);
                        // A result of 1 returns the caller's position and the decision type as the
                        // new status, then closes the screen. Any other result leaves the screen
                        // unchanged.
                        if (baseBean.getResult() == 1) {
                            if (baseBean.getResult() == 1) {
                                ShowToast.show(LeaveDetailsActivity.this, "审批成功");
                                Intent intent = new Intent();
                                intent.putExtra("position", position);
                                intent.putExtra("status", shengpiType);
                                setResult(0, intent);
                                finish();
                            } else {
                                ShowToast.show(LeaveDetailsActivity.this, "审批失败");
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * 联系 弹出内容
     */
    private void showLanxi() {
        // Opens a full-width popup anchored on tvLianxi with three contact choices and a dismiss
        // entry.
        View popupWindowView = PoppupUtils.showPopupWindow(this,
                R.layout.lianxi_pop_leave, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                true, getWindowManager(), getWindow(), tvLianxi);
        TextView tvJingxin = (TextView) popupWindowView.findViewById(R.id.tv_jingxin_leave);
        TextView tvPhone = (TextView) popupWindowView.findViewById(R.id.tv_phone_leave);
        TextView tvSms = (TextView) popupWindowView.findViewById(R.id.tv_sms_leave);
        TextView tvdimiss = (TextView) popupWindowView.findViewById(R.id.tv_shift_dismiss);
        tvdimiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry closes the popup through PoppupUtils. Only the phone entry also
                // performs an action.
                PoppupUtils.popDismiss();
            }
        });
        tvJingxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PoppupUtils.popDismiss();
            }
        });
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PoppupUtils.popDismiss();
                // Opens the system dialer with no number filled in; the user enters it by hand.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                LeaveDetailsActivity.this.startActivity(intent);
            }
        });
        tvSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PoppupUtils.popDismiss();
            }
        });
    }

    /**
     * The pause and resume calls to the analytics agent must come in pairs so it can time the page
     * visit.
     */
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
