package welrelia.com.oa.ui.Fragment.activity.communication;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.ResponseBean;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.utils.DateWeekUtil;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 写值班日志，可从日志模板带入标题和内容
 */
public class DailyNoteActivity extends BaseActivity {
    private static final String TAG = "DailyNoteActivity";
    public static final int RESULT_YES = 1;
    private static final int REQUEST_TEMPLETE = 33;
    private EditText etTitle;
    private EditText etContent;

    @Override
    protected int initContentView() {
        return R.layout.activity_daily_note;
    }

    @Override
    protected void initData() {
        MyApplication.add(this);
        setTitleText("写日志");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleRight("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postAddNote();
            }
        });
        etTitle = (EditText) findViewById(R.id.et_Title);
        etContent = (EditText) findViewById(R.id.et_Content);
        etTitle.setText(DateWeekUtil.getNowTime("yyyy-MM-dd") + "值班日志");
        findViewById(R.id.tv_Templete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(DailyNoteActivity.this, SelectTempleteActivity.class), REQUEST_TEMPLETE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TEMPLETE && resultCode == SelectTempleteActivity.RESULT_SELECTED) {
            etTitle.setText(data.getStringExtra("title"));
            etContent.setText(data.getStringExtra("content"));
        }
    }

    private void postAddNote() {
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            ShowToast.show(this, "不能为空");
            return;
        }
        int UserId = Integer.parseInt(MyApplication.getUserIdString());
        new RetrofitService(Constant.getServerUrl()).getService()
                .postAddNote(0, title, content, UserId, MyApplication.getCompanyId(), MyApplication.getDeptId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e.getMessage());
                        Toast.makeText(DailyNoteActivity.this, "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String value) {
                        ResponseBean bean;
                        try {
                            bean = MyApplication.getGson().fromJson(value, ResponseBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(DailyNoteActivity.this, "数据错误");
                            return;
                        }
                        if (bean.getCode() != 200) {
                            ToastUtils.showLong(DailyNoteActivity.this, bean.getMessage());
                            return;
                        }
                        ToastUtils.showLong(DailyNoteActivity.this, "保存成功");
                        setResult(RESULT_YES);
                        finish();
                    }
                });
    }
}
