package welrelia.com.oa.ui.Fragment.activity.communication;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.WorkNoteListBean;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 值班日志详情
 */
public class DailyNoteDetailActivity extends BaseActivity {
    private static final String TAG = "DailyNoteDetailActivity";

    @Override
    protected int initContentView() {
        return R.layout.activity_daily_note_detail;
    }

    @Override
    protected void initData() {
        MyApplication.add(this);
        setTitleText("日志详情");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int id = Integer.parseInt(getIntent().getStringExtra("id"));
        int CompanyId = getIntent().getIntExtra("CompanyId", MyApplication.getCompanyId());
        new RetrofitService(Constant.getServerUrl()).getService().getWorkNoteInfo(id, CompanyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e.getMessage());
                        Toast.makeText(DailyNoteDetailActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String response) {
                        WorkNoteInfoBean bean;
                        try {
                            bean = MyApplication.getGson().fromJson(response, WorkNoteInfoBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(DailyNoteDetailActivity.this, "数据错误");
                            return;
                        }
                        if (bean == null || bean.Data == null) {
                            ToastUtils.showLong(DailyNoteDetailActivity.this, "没有找到该日志");
                            return;
                        }
                        WorkNoteListBean.DataBean note = bean.Data;
                        String writer = TextUtils.isEmpty(note.getDepartName()) ? "" : note.getDepartName() + " ";
                        ((TextView) findViewById(R.id.tv_Title)).setText(note.getTitle());
                        ((TextView) findViewById(R.id.tv_Writer)).setText(writer + note.getUname());
                        ((TextView) findViewById(R.id.tvTime)).setText(note.getCreateTime());
                        ((TextView) findViewById(R.id.tvContent)).setText(note.getContent());
                    }
                });
    }

    /**
     * api/WorkNote/GetSingle 的返回：{Data{Id, Uid, Title, Content, Uname, DepartName, CreateTime}}
     */
    static class WorkNoteInfoBean {
        WorkNoteListBean.DataBean Data;
    }
}
