/*
 * Lets a user write and submit a notice. initData clears the shared selection lists in
 * MyApplication, fetches the company's notice types, and wires up the submit button and two
 * recipient pickers. OrganizeActivity leaves its chosen users in
 * MyApplication.mSelectedOrgUserList, while MultiSelectDeptActivity returns user ids in its result
 * intent, which are kept in deptUsers. On submit, both sources are merged into one comma-separated
 * id string and posted with the title, the content and the last fetched notice type. A 200
 * response closes the activity. Fetching types and submitting share one RetrofitService, created
 * on first use.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.CompanyBean;
import welrelia.com.oa.bean.NoticeTypeBean;
import welrelia.com.oa.bean.ResponseBean;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.activity.organize.OrganizeActivity;
import welrelia.com.oa.ui.Fragment.activity.tongxunlu.MultiSelectDeptActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddNoticeActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult uses to tell the two pickers apart.
     */
    private static final int REQUEST_PARTNER = 5;
    private static final int REQUEST_DEPT = 6;
    /**
     * User ids from the department picker. Each picker result replaces the whole list instead of
     * adding to it.
     */
    private List<String> deptUsers = new ArrayList<>();
    private static String TAG = AddNoticeActivity.class.getSimpleName();
    private RetrofitService restService;
    @BindView(R.id.title_tv_left)
    TextView titleTvLeft;
    @BindView(R.id.title_tv_left2)
    TextView titleTvLeft2;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.title_tv_right)
    TextView titleTvRight;
    @BindView(R.id.title_tv_right2)
    TextView titleTvRight2;
    @BindView(R.id.title_iv_right2)
    ImageView titleIvRight2;
    @BindView(R.id.title_iv_right)
    ImageView titleIvRight;
    @BindView(R.id.notice_title)
    EditText noticeTitle;
    @BindView(R.id.notice_cont)
    EditText noticeCont;
    @BindView(R.id.notice_selectrange)
    TextView noticeSelectrange;
    /**
     * Empty until the type request succeeds, then replaced by the server's list. If it is still
     * empty at submit, type 0 is sent.
     */
    private List<NoticeTypeBean.DataBean> mNoticeTypeList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_add_notice;
    }

    @Override
    protected void initData() {
        // Clearing here keeps selections from an earlier visit out of this notice.
        MyApplication.mSelectedOrgDeptList.clear();
        MyApplication.mSelectedOrgUserList.clear();
        MyApplication.add(this);
        setTitleText("发布通报");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        requestNoticeTypeList();

        titleTvRight2.setText("提交");
        titleTvRight2.setCompoundDrawables(null, null, getResources().getDrawable(R.drawable.sendout_icon), null);
        titleTvRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = noticeTitle.getText().toString().trim();
                String content = noticeCont.getText().toString().trim();
                // Takes the last type in the fetched list, or 0 if none has arrived.
                int NoticeTypeId = 0;
                if (mNoticeTypeList.size() > 0) {
                    NoticeTypeId = mNoticeTypeList.get(mNoticeTypeList.size() - 1).getId();
                }
                // Both fields were trimmed above, so input that is only whitespace counts as
                // empty.
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                    ShowToast.show(AddNoticeActivity.this, "不能为空");
                } else if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {

                    postAddNotice(NoticeTypeId, title, content);
                }
            }
        });

        noticeSelectrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(AddNoticeActivity.this, OrganizeActivity.class);
                intent.putExtra(TransfParams.SHOWSELECT, true);
                intent.putExtra(TransfParams.SHOWCHECKBOX, true);
                intent.putExtra(TransfParams.SHOWDEPTCHECKBOX, true);
                // Company level 3 never sees sub-companies. Other levels see them only when
                // isAllowNotice returns 1.
                if (MyApplication.getCompanyLevel() == 3) {
                    intent.putExtra(TransfParams.SHOWSUBCOMPANY, false);
                } else {
                    intent.putExtra(TransfParams.SHOWSUBCOMPANY, MyApplication.isAllowNotice() == 1 ? true : false);
                }
                // The result is read from MyApplication.mSelectedOrgUserList in onActivityResult,
                // not from the returned intent.
                startActivityForResult(intent, REQUEST_PARTNER);
            }
        });
        findViewById(R.id.notice_selectdept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(AddNoticeActivity.this, MultiSelectDeptActivity.class), REQUEST_DEPT);
            }
        });
    }

    /**
     * Reuses the RetrofitService if one exists. With code 200, the response data replaces
     * mNoticeTypeList; any other code shows the server message and leaves the list as it was.
     */
    private void requestNoticeTypeList() {
        if (restService == null)
            restService = new RetrofitService(Constant.getServerUrl());
        restService.getService().getNoticeType(MyApplication.getCompanyId()).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e.getMessage());
                        Toast.makeText(AddNoticeActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(String value) {
                        NoticeTypeBean bean;
                        try {
                            bean = MyApplication.getGson().fromJson(value, NoticeTypeBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(AddNoticeActivity.this, "数据错误");
                            return;
                        }
                        if (bean.getCode() != 200) {
                            ToastUtils.showLong(AddNoticeActivity.this, bean.getMsg());
                            return;
                        }
                        mNoticeTypeList = bean.getData();
                    }
                });
    }

    /**
     * Merges the org-picker users and deptUsers into one string. For example, ids "U12" and "U7"
     * plus deptUsers ["30"] join to "U12,U7,30", and removing every "U" gives "12,7,30".
     */
    private void postAddNotice(final int NoticeTypeId, String Title, String Content) {
        List<String> selected = new ArrayList<>();
        for (CompanyBean.DataBean data : MyApplication.mSelectedOrgUserList)
            selected.add(data.getId());
        selected.addAll(deptUsers);

        String Users = TextUtils.join(",", selected).replace("U", "");
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }

        // The arguments are passed by position: a leading 0, the type id, title, content, id
        // string, an empty string, the current user id and the company id. A non-numeric user id
        // string makes parseInt throw before any request is sent.
        restService.getService().addNotice(0, NoticeTypeId, Title, Content, Users, "",Integer.parseInt(MyApplication.getUserIdString()),MyApplication.getCompanyId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {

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
                Toast.makeText(AddNoticeActivity.this, "网络错误", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(String value) {

                ResponseBean bean;
                try {
                    bean = MyApplication.getGson().fromJson(value, ResponseBean.class);
                } catch (Exception e) {
                    ToastUtils.showLong(AddNoticeActivity.this, "数据错误");
                    return;
                }
                // Only code 200 counts as success. Any other code shows the server's message and
                // keeps the form open for another try.
                if (bean.getCode() != 200) {
                    ToastUtils.showLong(AddNoticeActivity.this, bean.getMessage());
                    return;
                }
                ToastUtils.showLong(AddNoticeActivity.this, "保存成功");
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty selection resets the label to the prompt. Otherwise the titles are joined with
        // commas, so users titled A and B show as "A,B".
        if (requestCode == REQUEST_PARTNER && resultCode == OrganizeActivity.RESULT_SELECTED) {
            if (MyApplication.mSelectedOrgUserList.size() == 0)
                noticeSelectrange.setText("请选择");
            else {
                String names = "";
                for (CompanyBean.DataBean item : MyApplication.mSelectedOrgUserList) {
                    if (TextUtils.isEmpty(names)) {
                        names += item.getTitle();
                    } else {
                        names += "," + item.getTitle();
                    }
                }
                noticeSelectrange.setText(names);
            }
        }
        // A department result replaces the label text from the org picker, but submit still sends
        // users from both sources.
        if (requestCode == REQUEST_DEPT && resultCode == MultiSelectDeptActivity.RESULT_SELECTED) {
            // Arrays.asList returns a fixed-size list backed by the array. It is only read
            // afterwards, when postAddNotice copies it.
            deptUsers = Arrays.asList(data.getStringArrayExtra(TransfParams.SELECTUSERLIST));
            noticeSelectrange.setText(TextUtils.join(",", data.getStringArrayExtra(TransfParams.SELECTUSERNAMELIST)));
        }
    }


}
