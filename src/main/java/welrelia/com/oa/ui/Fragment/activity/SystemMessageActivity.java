package welrelia.com.oa.ui.Fragment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.ConstantRongIM;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.FenceBean;
import welrelia.com.oa.ui.Fragment.activity.tongxunlu.TongXunLuUserInfoBean;
import welrelia.com.oa.ui.Fragment.adapter.QuickAdapter;
import welrelia.com.oa.utils.DateWeekUtil;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SystemMessageActivity extends AppCompatActivity {
    private static String TAG = "SystemMessageActivity";
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_quxinxi)
    TextView tvQuxinxi;
    @BindView(R.id.ll_wuxiaoxi)
    LinearLayout llWuxiaoxi;
    @BindView(R.id.rv_MessageList)
    RecyclerView rvMessageList;
    @BindView(R.id.twinklingRefreshLayout_nomal)
    TwinklingRefreshLayout twinklingRefreshLayout_nomal;

    private QuickAdapter<FenceBean.DataBean> mAdapter;
    private RetrofitService restService;
    private int mPageIndex = 1;//当前页
    private int mPageSize = 20;//每页显示的条数
    private int mTotalCount = 0;//总条数
    private List<FenceBean.DataBean> mFenceList = new ArrayList<>();//数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        ButterKnife.bind(this);
        String nowTime = DateWeekUtil.getNowTime("yyyy-MM-dd HH:mm:ss");
        PreferenceUtils.setString(SystemMessageActivity.this,"LastFenceTime",nowTime);//保存此时此刻时间
        llWuxiaoxi.setVisibility(View.VISIBLE);
        tvQuxinxi.setText("加载中...");

        mPageIndex = 1;
        tvTitle.setText("围栏消息");
        //加入Activity集合
        MyApplication.add(this);

        SinaRefreshView headerView = new SinaRefreshView(this);
        // 设置快速下拉箭头图片
        headerView.setArrowResource(R.drawable.arrow);
        // 设置提示文字颜色
        headerView.setTextColor(Color.parseColor("#888888"));
        // 添加到刷新布局的头部
        twinklingRefreshLayout_nomal.setHeaderView(headerView);

        // 设置刷新布局低部显示样式
        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout_nomal.setBottomView(loadingView);

        // 添加监听事件
        twinklingRefreshLayout_nomal.setOnRefreshListener(new RefreshListenerAdapter() {
            // 下拉刷新
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPageIndex = 1;
                        mFenceList.clear();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        requestMessageList();
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
            // 上拉加载
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPageIndex++;
                        int i = (mTotalCount + mPageSize - 1) / mPageSize;

                        if (mPageIndex <= i) {
                            requestMessageList();
                        } else {
                            ShowToast.show(SystemMessageActivity.this, "没有更多数据");
                        }
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

        mPageIndex = 1;
        requestMessageList();
    }

    private void requestMessageList() {
        restService = new RetrofitService(Constant.getServerUrl());

        String startTime = "1997-01-01";
        String endTime = DateWeekUtil.dateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
        int userid = Integer.parseInt(MyApplication.getUserId_2());
        int company = MyApplication.getCompanyId();

        restService.getService().getFenceList(startTime,endTime,userid,company,mPageIndex,mPageSize)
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
                        LogUtils.e(TAG, e.getMessage());
                        Toast.makeText(SystemMessageActivity.this,"网络错误",Toast.LENGTH_LONG).show();
                        llWuxiaoxi.setVisibility(View.VISIBLE);
                        tvQuxinxi.setText("暂无信息");
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNext(String mMessageBean) {
                        FenceBean bean = new FenceBean();
                        try {
                            bean = MyApplication.getGson().fromJson(mMessageBean,FenceBean.class);
                        } catch (Exception ex) {
                            ToastUtils.showLong(SystemMessageActivity.this,"数据错误");
                            return;
                        }
                        mTotalCount = bean.getCount();
                        if (mTotalCount == 0) {
                            llWuxiaoxi.setVisibility(View.VISIBLE);
                            tvQuxinxi.setText("暂无信息");
                            return;
                        } else {
                            llWuxiaoxi.setVisibility(View.GONE);
                        }

                        mFenceList.addAll(bean.getData());
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            LinearLayoutManager manager = new LinearLayoutManager(SystemMessageActivity.this);
                            rvMessageList.setLayoutManager(manager);
                            rvMessageList.addItemDecoration(new DividerItemDecoration(SystemMessageActivity.this, DividerItemDecoration.VERTICAL));
                            mAdapter = new QuickAdapter<FenceBean.DataBean>(mFenceList) {
                                @Override
                                public int getLayoutId(int viewType) {
                                    return R.layout.item_system_message;
                                }

                                @Override
                                public void convert(VH holder, FenceBean.DataBean data, final int position) {
                                    holder.setText(R.id.tv_Title, data.getFenceAlarm().getFenceName());
                                    final TongXunLuUserInfoBean.DataBean user = MyApplication.getUserInfo(data.getFenceAlarm().getCreaterId());
                                    holder.setText(R.id.tv_Name, user.getName());
                                    holder.setText(R.id.tv_DateTime, data.getFenceAlarm().getCreateTime());
                                    holder.setText(R.id.tv_Reason, data.getFenceAlarm().getContent());
                                    ImageView iv_Phone = holder.getView(R.id.iv_Phone);
                                    iv_Phone.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            Uri data = Uri.parse("tel:" + user.getMobile());
                                            intent.setData(data);
                                            SystemMessageActivity.this.startActivity(intent);
                                        }
                                    });
                                    ImageView iv_RonngIM = holder.getView(R.id.iv_Talking);
                                    iv_RonngIM.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (RongIM.getInstance() != null) {
                                                RongIM.getInstance().startPrivateChat(SystemMessageActivity.this, ConstantRongIM.getPreId() + user.getId(), user.getName());
                                            }
                                        }
                                    });
                                }
                            };
                            rvMessageList.setAdapter(mAdapter);
                        }
                    }
                });
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
