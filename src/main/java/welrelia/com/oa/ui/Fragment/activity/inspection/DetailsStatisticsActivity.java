package welrelia.com.oa.ui.Fragment.activity.inspection;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.DetailsStatisticaBean;
import welrelia.com.oa.ui.Fragment.adapter.DetailsStatisticsAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

/**
 * 详细统计: 按事件类型(大类、小类)的数量
 * type "1": organize 为单位id; type "2": organize 为人员id; searchdate 为一天、一月或 "开始~结束"
 */
public class DetailsStatisticsActivity extends AppCompatActivity {
    private static String TAG = DetailsStatisticsActivity.class.getSimpleName();
    private TextView tvNull;
    private DetailsStatisticsAdapter adapter;
    private List<DetailsStatisticaBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_statistics);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("详细统计");
        tvNull = (TextView) findViewById(R.id.tv_null);
        RecyclerView rvDetails = (RecyclerView) findViewById(R.id.rv_details);
        rvDetails.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DetailsStatisticsAdapter(this, list);
        rvDetails.setAdapter(adapter);
        request(getIntent().getStringExtra("type"), getIntent().getStringExtra("organize"), getIntent().getStringExtra("searchdate"));
    }

    private void request(String type, String organize, String searchdate) {
        String date;
        if (!TextUtils.isEmpty(searchdate) && searchdate.contains("~")) {
            String[] split = searchdate.split("~");
            date = "/start/" + split[0].trim() + "/end/" + split[1].trim();
        } else {
            date = "/searchdate/" + (searchdate == null ? "" : searchdate.trim());
        }
        String url = "http://stats.example/index.php?s=/App/Datacount/detailsCount/type/" + type + "/organize/" + organize + date +
                "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") +
                "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i(TAG, url.substring(0, url.indexOf("/access_token/")));
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ShowToast.show(DetailsStatisticsActivity.this, "网络连接错误!请检查网络");
            }

            @Override
            public void onResponse(String response) {
                DetailsStatisticaBean bean = MyApplication.getGson().fromJson(response, DetailsStatisticaBean.class);
                list.clear();
                if (bean != null && bean.getStatus() == 1 && bean.getData() != null) {
                    list.addAll(bean.getData());
                }
                tvNull.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
