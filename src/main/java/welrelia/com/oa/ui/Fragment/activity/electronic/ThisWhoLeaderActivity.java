/*
 * Shows the leader list for the user whose id arrives in the "suid" intent extra. onCreate binds
 * the views, reads suid, adjusts the header, then calls requestNet. requestNet parses the GET
 * response with Gson and, on status 1, hands it to a fresh WhoLeaderAdapter on the list. Pull-down
 * refresh reruns the same request after a two-second delay, and load-more is off. The back row
 * finishes the screen, and onPause/onResume keep MobclickAgent's session calls paired.
 */
package welrelia.com.oa.ui.Fragment.activity.electronic;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.leave.LeaderListBean;
import welrelia.com.oa.ui.Fragment.adapter.WhoLeaderAdapter;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.view.NoScrollListView;

/**
 * 显示指定用户的领导列表
 */

public class ThisWhoLeaderActivity extends AppCompatActivity {

    private static String TAG = "ThisWhoLeaderActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_view_leadership)
    NoScrollListView listViewLeadership;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @BindView(R.id.tv_xie)
    TextView tvXie;
    @BindView(R.id.rl_organization)
    RelativeLayout rlOrganization;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_add_approval);
        // Must follow setContentView, since binding looks the ids up in the window's decor view;
        // initData would otherwise touch unset fields.
        ButterKnife.bind(this);
        // Read before requestNet because the URL embeds it; a missing extra gives null, which
        // string concatenation writes into the URL as the text null.
        suid = getIntent().getStringExtra("suid");
        initData();
        requestNet();

        final SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        twinklingRefreshLayout.setHeaderView(headerView);
        final LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout.setBottomView(loadingView);

        twinklingRefreshLayout.setEnableLoadmore(false);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The Handler is built on the main thread, so requestNet runs there 2000 ms later;
                // finishRefreshing follows at once because execute only queues the request, so the
                // header closes before the response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestNet();
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Id of the user whose leaders are listed; set once in onCreate and reused by every refresh.
     */
    private String suid;

    private void initData() {
        ivBack.setVisibility(View.VISIBLE);

        // Hides the organization row and tvXie and shows the back arrow, leaving only the title
        // and the list.
        rlOrganization.setVisibility(View.GONE);
        tvTitle.setText("他的领导");

        tvXie.setVisibility(View.GONE);


    }


    private void requestNet() {

        // Parameters travel as path segments: uid (empty if unset), suid, a team value found by a
        // two-step lookup where the stored Max_organize value is itself the key, then time_stamp
        // and an access_token from MyApplication.getMD5 of MyApplication.getTimeMillis().
        OkHttpUtils.get()
                .url("http://api.example/index.php?s=/App/Leave/getleaderList" + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") +
                        "/suid/" + suid +
                        "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                        "/time_stamp/" + MyApplication.getTimeMillis() +
                        "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis()))
                .build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed request only toasts; the list keeps whatever adapter it already
                        // had.
                        ShowToast.show(ThisWhoLeaderActivity.this, "网络连接错误!请检查网络");

                    }

                    @Override
                    public void onResponse(String response) {

                        LeaderListBean leaderListBean = MyApplication.getGson().fromJson(response, LeaderListBean.class);
                        // Only status 1 updates the list; any other status leaves it untouched
                        // with no message.
                        if (leaderListBean.getStatus() == 1) {
                            //返回的结果
                            List<LeaderListBean.LeadersBean> leadersBeanList = leaderListBean.getLeaders();
                            // Each successful response replaces the adapter instead of updating
                            // the old one, so a refresh swaps in the new list wholesale.
                            WhoLeaderAdapter leaderAdapter = new WhoLeaderAdapter(ThisWhoLeaderActivity.this, leadersBeanList);
                            listViewLeadership.setAdapter(leaderAdapter);
                            leaderAdapter.notifyDataSetChanged();

                        }

                    }
                });
    }

    /**
     * Wired to rl_back through ThisWhoLeaderActivity_ViewBinding, which debounces rapid taps.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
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
