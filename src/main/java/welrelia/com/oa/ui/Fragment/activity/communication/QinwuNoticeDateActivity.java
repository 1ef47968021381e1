package welrelia.com.oa.ui.Fragment.activity.communication;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.model.Noticeinfo;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

/**
 * 勤务班次详情
 */
public class QinwuNoticeDateActivity extends BaseActivity {
    private static String TAG = "QinwuNoticeDateActivity";
    @BindView(R.id.notice_title)
    TextView noticeTitle;
    @BindView(R.id.notice_time)
    TextView noticeTime;
    @BindView(R.id.notice_cont)
    WebView noticeCont;
    @BindView(R.id.notice_down)
    Button noticeDown;

    @Override
    protected int initContentView() {
        return R.layout.activity_qinwu_notice_date;
    }

    @Override
    protected void initData() {
        MyApplication.add(this);
        setTitleText("勤务班次");
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        noticeDown.setVisibility(View.GONE);
        String url = "http://oa-server.example/index.php?s=App/Workclock/noteShiftInfo/id/" + getIntent().getStringExtra("id")
                + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize))
                + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.d(TAG, "勤务详情错误:" + e.toString());
                ShowToast.show(QinwuNoticeDateActivity.this, "网络连接错误，请检查网络");
            }

            @Override
            public void onResponse(String response) {
                NoteShiftInfo info;
                try {
                    info = MyApplication.getGson().fromJson(response, NoteShiftInfo.class);
                } catch (Exception e) {
                    LogUtils.d(TAG, "勤务详情错误:" + e);
                    return;
                }
                if (info == null || info.data == null) {
                    ShowToast.show(QinwuNoticeDateActivity.this, "没有找到该勤务班次");
                    return;
                }
                final Noticeinfo.DataBean data = info.data;
                noticeTitle.setText(data.getTitle());
                noticeTime.setText(data.getCtime());
                noticeCont.loadDataWithBaseURL(Constant.getGroupUrl(), data.getNote(), "text/html", "utf-8", null);
                if (!TextUtils.isEmpty(data.getUrl())) {
                    noticeDown.setVisibility(View.VISIBLE);
                    noticeDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String fileUrl = data.getUrl().startsWith("http") ? data.getUrl() : Constant.getGroupUrl() + data.getUrl();
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl)));
                        }
                    });
                }
            }
        });
    }

    /**
     * App/Workclock/noteShiftInfo 的返回：{data{id, title, note, ctime, url}}
     */
    static class NoteShiftInfo {
        Noticeinfo.DataBean data;
    }
}
