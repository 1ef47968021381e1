package welrelia.com.oa.ui.Fragment.activity.communication;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.InstituteService;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.adapter.QuickAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 通知公告详情：打开即标记已读，返回时列表把该条改为已读
 */
public class NoticeDateActivity extends BaseActivity {
    private static String TAG = "NoticeDateActivity";
    public static final int RESULT_READED = 21;
    @BindView(R.id.notice_title)
    TextView noticeTitle;
    @BindView(R.id.notice_time)
    TextView noticeTime;
    @BindView(R.id.notice_cont)
    WebView noticeCont;
    @BindView(R.id.rv_files)
    RecyclerView rvFiles;
    @BindView(R.id.tv_Readed)
    TextView tvReaded;

    @Override
    protected int initContentView() {
        return R.layout.activity_notice_date;
    }

    @Override
    protected void initData() {
        MyApplication.add(this);
        setTitleText(getTitleName());
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final int position = getIntent().getIntExtra(TransfParams.POSITION, 0);
        int noticeId = Integer.parseInt(getIntent().getStringExtra(TransfParams.ID));
        int UserId = Integer.parseInt(MyApplication.getUserIdString());
        requestDetail(new RetrofitService(Constant.getServerUrl()).getService(), noticeId, UserId, MyApplication.getCompanyId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e.getMessage());
                        Toast.makeText(NoticeDateActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String response) {
                        NoticeDetailBean bean;
                        try {
                            bean = MyApplication.getGson().fromJson(response, NoticeDetailBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(NoticeDateActivity.this, "数据错误");
                            return;
                        }
                        if (bean == null || bean.code != 200 || bean.data == null) {
                            ToastUtils.showLong(NoticeDateActivity.this, bean == null ? "数据错误" : bean.msg);
                            return;
                        }
                        noticeTitle.setText(bean.data.title);
                        noticeTime.setText(bean.data.createTime + "  发布人：" + bean.data.operatorName);
                        noticeCont.loadDataWithBaseURL(Constant.getGroupUrl(), bean.data.content, "text/html", "utf-8", null);
                        showFiles(bean.data.fileUrl);
                        tvReaded.setText("已读");
                        setResult(RESULT_READED, new Intent().putExtra(TransfParams.POSITION, position));
                    }
                });
    }

    protected String getTitleName() {
        return "通知公告";
    }

    /**
     * 详情接口（GetDetail 同时把该条记为已读）
     */
    protected Observable<String> requestDetail(InstituteService service, int noticeId, int userId, int companyId) {
        return service.getNoticeInfo(noticeId, userId, companyId);
    }

    /**
     * 附件列表，点击用系统程序打开
     */
    private void showFiles(String fileUrl) {
        List<String> files = new ArrayList<>();
        if (!TextUtils.isEmpty(fileUrl))
            files.addAll(Arrays.asList(fileUrl.split(",")));
        rvFiles.setLayoutManager(new LinearLayoutManager(this));
        rvFiles.setAdapter(new QuickAdapter<String>(files) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_notice_file;
            }

            @Override
            public void convert(VH holder, String data, int position) {
                final String url = data.startsWith("http") ? data : Constant.getGroupUrl() + data;
                holder.setText(R.id.tv_FileName, url.substring(url.lastIndexOf('/') + 1));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                });
            }
        });
    }

    /**
     * api/Xxx/GetDetail 的返回：{code, msg, data{title, content, operatorName, createTime, fileUrl}}
     */
    static class NoticeDetailBean {
        int code;
        String msg;
        DataBean data;

        static class DataBean {
            String title;
            String content;
            String operatorName;
            String createTime;
            String fileUrl;
        }
    }
}
