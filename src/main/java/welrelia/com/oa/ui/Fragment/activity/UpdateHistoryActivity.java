/*
 * Shows the app's update history in a list. After the base class calls initData, the screen makes
 * the status bar transparent over the toolbar, sets the title and sends one request for update
 * records. The request runs on an IO thread, and its result string is handled on the main thread.
 * There it is parsed with the app's shared Gson into an UpdateBean. Only a response with code 200
 * and a non-zero count reaches the RecyclerView, through a QuickAdapter that shows each record's
 * version name and text. The back control finishes the activity.
 */
package welrelia.com.oa.ui.Fragment.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.UpdateBean;
import welrelia.com.oa.ui.Fragment.activity.base.BaseExActivity;
import welrelia.com.oa.ui.Fragment.adapter.QuickAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.StatusBarUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateHistoryActivity extends BaseExActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rvHistoryList)
    RecyclerView rvHistoryList;

    /**
     * Stays null until the first accepted response builds it.
     */
    private QuickAdapter<UpdateBean.DataBean> mAdapter;
    /**
     * Starts empty and is then replaced, not filled, by the list taken from the response.
     */
    private List<UpdateBean.DataBean> mList = new ArrayList<>();
    private static String TAG = "UpdateHistoryActivity";

    /**
     * Layout resource id reported to BaseExActivity for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        super.initData();
        StatusBarUtil.setTransparentForWindow(this, mToolbar);
        MyApplication.add(this);
        mainTitle.setText("更新记录");
        requestUpDateEx();

    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {

        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    /**
     * Created on the first request and reused by any later ones.
     */
    private RetrofitService restService;

    private void requestUpDateEx() {

        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }

        // Work runs on Schedulers.io() and results are delivered on the Android main thread, which
        // is what lets onNext touch the RecyclerView directly.
        restService.getService().getUpdate()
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
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String result) {

                        UpdateBean beans;
                        // A parse failure logs the exception message and returns, so the list and
                        // adapter keep whatever they held before.
                        try {
                            beans = MyApplication.getGson().fromJson(result,
                                    UpdateBean.class);
                        } catch (Exception e) {
                            LogUtils.e(TAG, e.getMessage());
                            return;
                        }

                        // A code other than 200, or a count of 0, returns without touching the
                        // view; on the first load the list then stays empty.
                        if (beans.getCode() != 200) {
                            return;
                        }

                        if (beans.getCount() == 0) {
                            return;
                        }
                        mList.clear();
                        // The list reference is swapped for the response's list, and the adapter
                        // built below is given that new list.
                        mList = beans.getData();

                        // The layout manager and the divider drawable are set up inside the
                        // response handler, so they are only applied once data has arrived.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(UpdateHistoryActivity.this);
                        rvHistoryList.setLayoutManager(layoutManager);
                        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                                UpdateHistoryActivity.this, LinearLayoutManager.VERTICAL);
                        itemDecoration.setDrawable(ContextCompat.getDrawable(UpdateHistoryActivity.this, R.drawable.item_divider));
                        rvHistoryList.addItemDecoration(itemDecoration);
                        mAdapter = new QuickAdapter<UpdateBean.DataBean>(mList) {
                            @Override
                            public int getLayoutId(int viewType) {
                                return R.layout.item_history;
                            }

                            @Override
                            public void convert(VH holder, final UpdateBean.DataBean data,
                                                int position) {

                                holder.setText(R.id.tv_VersionName, data.getAndroid_edition());
                                holder.setText(R.id.tv_Content, data.getAndroid_text());

                            }

                        };

                        // Attaching the new adapter replaces any earlier one, so the list shows
                        // only the latest response.
                        rvHistoryList.setAdapter(mAdapter);


                    }
                });


    }
}
