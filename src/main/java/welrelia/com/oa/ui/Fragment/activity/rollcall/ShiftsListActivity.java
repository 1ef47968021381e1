/*
 * Shows a shift list backed by a local cache: the last stored response is rendered first, then a
 * network request runs and its JSON is saved under a fixed cache key and shown. onCreate builds
 * the cache key and request URL from stored preferences, then calls getCache before requetNet.
 * Both methods parse into the shared shiftListBean field and fill the list with a RollAdapter only
 * when status and result are both 1. When status is 1 but result is not, a one-button dialog
 * appears, and confirming it closes the activity. Pull-to-refresh and onResume each repeat the
 * network request.
 */
package welrelia.com.oa.ui.Fragment.activity.rollcall;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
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
import welrelia.com.oa.bean.ShiftListBean;
import welrelia.com.oa.dao.RequestCacheBean;
import welrelia.com.oa.ui.Fragment.adapter.rolladapter.RollAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

import org.litepal.crud.DataSupport;

public class ShiftsListActivity extends AppCompatActivity {
    private static String TAG = "ShiftsListActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.roll_list)
    ListView rollList;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    /**
     * Written by both getCache and requetNet, so when no cache row exists getCache renders
     * whatever the last parse left here.
     */
    private ShiftListBean shiftListBean;
    private RollAdapter rollAdapter;
    private String url;
    /**
     * Holds the URL without timestamp and token, so cached rows still match on later launches even
     * though each request URL differs.
     */
    private String cacheKey;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roll_call_list);
        ButterKnife.bind(this);
        cacheKey = "http://api.example/index.php?s=/App/Work/shiftList/" + "uid/" +
                PreferenceUtils.getString(this, UserSP.USERID, "")
                + "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize));
        // Built once per onCreate, so refreshes and onResume calls reuse the same timestamp and
        // MD5 token.
        url = cacheKey + "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/"
                + MyApplication.getMD5(MyApplication.getTimeMillis());
        // Order matters: the title is set and cached data shown before the network request can
        // replace the adapter.
        initData();
        getCache();
        requetNet();

        //下拉刷新上啦加载
        //不允许上啦加载
        twinklingRefreshLayout.setEnableLoadmore(false);
        //设置头部样式
        SinaRefreshView headerView = new SinaRefreshView(this);
        //设置下拉刷新箭头
        headerView.setArrowResource(R.drawable.arrow);
        //设置文头部字颜色
        headerView.setTextColor(Color.parseColor("#888888"));
        //设置头部
        twinklingRefreshLayout.setHeaderView(headerView);
        //设置底部样式
        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout.setBottomView(loadingView);
        // Only pull-down refresh is active, because load-more was disabled above.
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                /**
                 * 2s之后重新请求并结束刷新
                 * */
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The request returns before its response arrives, so the refresh header
                        // closes after the 2000 ms delay without waiting for the data.
                        requetNet();
                        //完成刷新(必须调用)
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

        });
    }



    /**
     * Fetches the list, upserts the raw JSON into RequestCacheBean keyed by cacheKey, and then
     * renders the fresh response.
     */
    private void requetNet() {
        LogUtils.i("地址--", url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ShowToast.show(ShiftsListActivity.this, "网络请求失败");
                // On failure the screen falls back to the stored response, or to the last parsed
                // bean if nothing is stored.
                getCache();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.i("请求成功", response);
                Gson gson = new Gson();
                // Matching uses cacheKey, not url, so one row per user and team is reused across
                // requests.
                List<RequestCacheBean> mDestList = DataSupport.where("httlUrl = ?", cacheKey).find(RequestCacheBean.class);
                LogUtils.d("这是哪个---cfe-", mDestList.size());
                // An empty result means this key was never cached, so a new row is inserted;
                // otherwise the first matching row is overwritten by id.
                if (mDestList.size() == 0) {
                    RequestCacheBean requestCacheBean = new RequestCacheBean();
                    requestCacheBean.setHttlUrl(cacheKey);
                    requestCacheBean.setRequestJson(response);
                    requestCacheBean.save();
                } else {
                    LogUtils.d("这是哪个-----cfe--", mDestList.get(0).getId());

                    RequestCacheBean cacheBean = mDestList.get(0);
                    int id = cacheBean.getId();
                    cacheBean.setHttlUrl(cacheKey);
                    cacheBean.setRequestJson(response);
                    cacheBean.update(id);
                    if (id > 0) {                // 使用find()方法按id查找数据
                        RequestCacheBean mDest = DataSupport
                                .find(RequestCacheBean.class, id);

                        String requestString = mDest.getRequestJson();
                        shiftListBean = gson.fromJson(requestString, ShiftListBean.class);
                    }
                }
                // Whatever was read back from the cache row just above, the displayed bean always
                // comes from this fresh response.
                shiftListBean = gson.fromJson(response, ShiftListBean.class);
                if (shiftListBean != null) {
                    // Status 1 with result 1 fills the list; status 1 with any other result shows
                    // the "noOne" dialog; any other status changes nothing on screen.
                    if (shiftListBean.getStatus() == 1) {
                        if (shiftListBean.getResult() == 1) {
                            final List<ShiftListBean.DataBean> dataBeanList = shiftListBean.getData();
                            rollAdapter = new RollAdapter(ShiftsListActivity.this, dataBeanList);
                            rollList.setAdapter(rollAdapter);
                        } else {
                            // Any exception thrown while building or showing the dialog is
                            // swallowed here.
                            try {
                                showCustomizeDialog("noOne");
                            } catch (Exception e) {

                            }

                        }
                    }
                }
            }
        });
    }


    /**
     * Loads the first cached row for cacheKey, parses its JSON, and applies the same status and
     * result rules as requetNet, without a try block around the dialog.
     */
    private void getCache() {
        Gson gson = new Gson();
        List<RequestCacheBean> mDestList = DataSupport.where("httlUrl = ?", cacheKey).find(RequestCacheBean.class);
        LogUtils.d("这是哪个---cfe-", mDestList.size());
        if (mDestList.size() != 0) {
            LogUtils.d("这是哪个-----cfe--", mDestList.get(0).getId());

            RequestCacheBean cacheBean = mDestList.get(0);
            int id = cacheBean.getId();
            // The row is updated by its own id with no field changed, and then read back by id
            // before parsing.
            cacheBean.update(id);
            if (id > 0) {                // 使用find()方法按id查找数据
                RequestCacheBean mDest = DataSupport
                        .find(RequestCacheBean.class, id);
                String requestString = mDest.getRequestJson();
                shiftListBean = gson.fromJson(requestString, ShiftListBean.class);
                LogUtils.d("这是哪个-----cfe--", requestString);
            }
        }
        // Null only when no parse has happened yet, for example on the first launch without a
        // cache row.
        if (shiftListBean != null) {
            if (shiftListBean.getStatus() == 1) {
                if (shiftListBean.getResult() == 1) {
                    final List<ShiftListBean.DataBean> dataBeanList = shiftListBean.getData();
                    rollAdapter = new RollAdapter(ShiftsListActivity.this, dataBeanList);
                    rollList.setAdapter(rollAdapter);
                } else {
                    showCustomizeDialog("noOne");
                }
            }
        }



    }

    private void initData() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("班次列表");
    }

    /**
     * The back handler is bound to rl_back, while initData makes iv_back visible.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume so the analytics session covers only the time this
        // screen is in the foreground.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Runs after onCreate as well, so a fresh launch makes this request a second time.
        requetNet();
    }

    /**
     * Builds a custom AlertDialog from dialog_customize; only the "noOne" status changes its text
     * and its confirm action.
     */
    private void showCustomizeDialog(final String stauts) {
        // Skips the dialog when the activity is finishing, since a late network callback can
        // arrive after finish().
        if (!isFinishing()) {
            AlertDialog.Builder customizeDialog = new AlertDialog.Builder(ShiftsListActivity.this);
            final View dialogView = LayoutInflater.from(ShiftsListActivity.this)
                    .inflate(R.layout.dialog_customize, null);
            TextView tvDisaiss = (TextView) dialogView.findViewById(R.id.tv_dismiss);
            TextView tvSure = (TextView) dialogView.findViewById(R.id.tv_sure);
            final TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_dis_title);
            final TextView tvWangchengSure = (TextView) dialogView.findViewById(R.id.tv_wangcheng_sure);
            final ImageView ivTitle = (ImageView) dialogView.findViewById(R.id.iv_title);
            final LinearLayout llWangcheng = (LinearLayout) dialogView.findViewById(R.id.ll_wangcheng);
            LinearLayout yes_or = (LinearLayout) dialogView.findViewById(R.id.ll_yes_or);
            // Hides the two-button row and shows the single-confirm row instead.
            yes_or.setVisibility(View.GONE);
            llWangcheng.setVisibility(View.VISIBLE);
            // For "noOne" the title says there is nobody to call, and the icon is hidden.
            if (stauts.equals("noOne")) {
                tvTitle.setText("没有需要点名的人员");
                ivTitle.setVisibility(View.GONE);
            }
            customizeDialog.setView(dialogView);
            final AlertDialog dialog = customizeDialog.show();
            // Touching outside does not close the dialog, so one of its two buttons has to be
            // used.
            dialog.setCanceledOnTouchOutside(false);
            // Only closes the dialog and keeps the user on the list.
            tvDisaiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                    //取消返回待提交
                }
            });

            tvWangchengSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Dismisses the dialog and then ends the activity, because an empty shift list
                    // leaves nothing to show here.
                    if (stauts.equals("noOne")) {
                        tvTitle.setText("没有需要点名的人员");
                        ivTitle.setVisibility(View.GONE);
                        llWangcheng.setVisibility(View.VISIBLE);
                        finish();
                    }
                }
            });
        }
    }
}
