/*
 * Shows a pull-to-refresh list of leave types fetched from the server and returns the tapped one
 * to the caller with result code 1. The "type" extra picks the request: "1" asks with IsReport 1,
 * and anything else with 0. The same choice decides which MyApplication map caches the
 * value-to-name pairs. The Rx subscriber parses the JSON array, refills typesBeanList in place and
 * calls InitLeaveType to attach a fresh adapter. A second loader, requeastNet, fetches over OkHttp
 * and stores the raw JSON in a LitePal table keyed by URL; getCache reads that table back into the
 * list.
 */
package welrelia.com.oa.ui.Fragment.activity.leave;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.leave.LeaveTypeBean;
import welrelia.com.oa.bean.leave.LeaveTypeExBean;
import welrelia.com.oa.dao.RequestCacheBean;
import welrelia.com.oa.ui.Fragment.activity.base.BaseExActivity;
import welrelia.com.oa.ui.Fragment.adapter.leave.LeaveTypeListAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.StatusBarUtil;

import org.litepal.crud.DataSupport;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 请假类型选择
 */
public class LeaveTypeActivity extends BaseExActivity {
    private static String TAG = "LeaveTypeActivity";
    /**
     * Used for every result this class sets, both selection and cancel, so only the extras tell
     * them apart: a cancel sends an empty id and name.
     */
    private static final int LEAVE_TYPE = 1;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.leave_listview)
    ListView leaveListview;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @BindView(R.id.ll_type_wuxinxi)
    LinearLayout llWuxiaoxi;
    @BindView(R.id.tv_quxinxi)
    TextView tvQuxinxi;

    /**
     * Backs the adapter, and the item click handler indexes into it by position, so it must match
     * what the list shows.
     */
    private List<LeaveTypeBean.TypesBean> typesBeanList = new ArrayList<>();
    private LeaveTypeBean leaveTypeBean = new LeaveTypeBean();
    private String url;

    private RetrofitService restService;
    /**
     * Overwritten in initData by the intent extra, which may be null; every check uses "1".equals,
     * so null falls through to the IsReport 0 branch.
     */
    private String mType = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_type_list;
    }

    @Override
    protected void initData() {
        super.initData();
        //沉浸式状态栏
        StatusBarUtil.setTransparentForWindow(this, mToolbar);
        ButterKnife.bind(this);
        mType = getIntent().getStringExtra("type");
        mainTitle.setText("请假类型");
        // The empty-state panel doubles as a loading message until a response arrives, and
        // InitLeaveType hides it once the list has items.
        llWuxiaoxi.setVisibility(View.VISIBLE);
        tvQuxinxi.setText("加载中...");

        if ("1".equals(mType)) {
            requestLeaveType(1);
        } else {
            requestLeaveType(0);
        }

        MyApplication.add(this);//添加到栈中

        //刷新
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        twinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout.setBottomView(loadingView);
        twinklingRefreshLayout.setEnableLoadmore(false);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The reload is posted 2000 ms later on a new Handler. finishRefreshing is called
                // as soon as the request is issued, not when its response arrives, so the spinner
                // can stop before the list changes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if ("1".equals(mType)) {
                            requestLeaveType(1);
                        } else {
                            requestLeaveType(0);
                        }
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

        });

        //列表点击监听
        leaveListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LeaveTypeListAdapter.ViewHolder holder = new LeaveTypeListAdapter.ViewHolder(view);
                // The position indexes typesBeanList directly, which holds while the adapter was
                // built over this same list.
                LeaveTypeBean.TypesBean types = typesBeanList.get(position);
                holder.checkbox.setVisibility(View.GONE);
                //保存选中下来
                MyApplication.LeaveTypeMap.put("typeID", types);
                Intent intent = new Intent(LeaveTypeActivity.this, AddLeaveActivity.class);
                // The id is concatenated with "" so the extra is sent as a String.
                intent.putExtra("leavetTypeid", types.getId() + "");
                intent.putExtra("leavetTypeName", types.getName());
                setResult(LEAVE_TYPE, intent);
                finish();
            }
        });
    }

    /**
     * 请求请假类型列表
     *
     * @param IsReport
     */
    private void requestLeaveType(int IsReport) {
        // The Retrofit service is created on the first request and reused by later refreshes.
        if (restService == null) {
                restService = new RetrofitService(Constant.getServerUrl());
        }
        // The call runs on the IO scheduler and delivers on the main thread, which is why onNext
        // may touch the views directly.
        restService.getService().getLeaveType(IsReport).subscribeOn(Schedulers.io())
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
              public void onError(Throwable error) {
              }

              @Override
              public void onNext(String response) {
                List<LeaveTypeExBean> bean;
                try {
                  // The TypeToken keeps the generic List element type for Gson. A body that fails
                  // to parse is logged, and the list and views stay unchanged.
                  bean = MyApplication.getGson().fromJson(response,
                      new TypeToken<List<LeaveTypeExBean>>() {
                      }.getType());
                }catch (Exception ex){
                  LogUtils.e(TAG,"取请假列表失败："+ex.getMessage());
                  return;
                }
                //缓存类型编号与名称的对应关系
                if ("1".equals(mType)) {
                  // Each map is filled only while it is empty, so the first successful response
                  // sets the pairs and later refreshes add nothing. For example, if mpLeaveType
                  // holds 3 entries, a response with 4 leaves it at 3.
                  if (MyApplication.mpFilingType.size() == 0) {
                    for (LeaveTypeExBean data : bean) {
                      MyApplication.mpFilingType.put(data.getEnumValue()+"", data.getEnumName());
                    }
                  }
                } else {
                  if (MyApplication.mpLeaveType.size() == 0) {
                    for (LeaveTypeExBean data : bean) {
                      MyApplication.mpLeaveType.put(data.getEnumValue()+"", data.getEnumName());
                    }
                  }
                }
                List<LeaveTypeBean.TypesBean> list = new ArrayList<>();
                for (LeaveTypeExBean data : bean) {
                  // Each item's enum value becomes the string id and its enum name the display
                  // name.
                  list.add(new LeaveTypeBean.TypesBean(data.getEnumValue()+"", data.getEnumName()));
                }
                // Cleared and refilled rather than replaced, so the field keeps the same list
                // object that the click handler reads.
                typesBeanList.clear();
                typesBeanList.addAll(list);
                InitLeaveType();
              }
            });
    }

  /**
   * Toggles the empty panel on the item count, then attaches a new adapter over typesBeanList; it
   * runs after each successful parse.
   */
  private void InitLeaveType(){
    //数据为空显示提示
    if (typesBeanList.size() != 0) {
      llWuxiaoxi.setVisibility(View.GONE);
    } else {
      llWuxiaoxi.setVisibility(View.VISIBLE);
    }
    LeaveTypeListAdapter leaveTypeListAdapter = new LeaveTypeListAdapter(this, typesBeanList);
    leaveListview.setAdapter(leaveTypeListAdapter);
    leaveTypeListAdapter.notifyDataSetChanged();
  }

    /**
     * The team segment is looked up with another preference's value as its key. The access token
     * is the MD5 of a timestamp that is read again for the URL's time segment.
     */
    private void requeastNet() {
        final String url = "http://oa-server.example/index.php?s=/App/Leave/getLeaveType" + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") +
                "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network failure the user sees a toast and the stored copy is loaded
                        // instead; exceptions from that read are only printed.
                        ShowToast.show(LeaveTypeActivity.this, "网络连接错误!请检查网络");
                        //读取缓存
                        try {
                            getCache();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        llWuxiaoxi.setVisibility(View.GONE);
                        //数据缓存
                        try {
                            //访问缓存
                            List<RequestCacheBean> mDestList = DataSupport.where("httlUrl = ?", url).
                                    find(RequestCacheBean.class);
                            LogUtils.d("这是哪个---cfe-", mDestList.size());
                            if (mDestList.size() == 0) {
                                RequestCacheBean requestCacheBean = new RequestCacheBean();
                                requestCacheBean.setHttlUrl(url);
                                requestCacheBean.setRequestJson(response);
                                requestCacheBean.save();
                                leaveTypeBean = MyApplication.getGson().fromJson(response, LeaveTypeBean.class);
                            } else {
                                LogUtils.d("这是哪个-----cfe--", mDestList.get(0).getId());
                                RequestCacheBean cacheBean = mDestList.get(0);
                                int id = cacheBean.getId();
                                cacheBean.setHttlUrl(url);
                                cacheBean.setRequestJson(response);
                                cacheBean.update(id);
                                // The row is read back and parsed only for a positive id;
                                // otherwise leaveTypeBean keeps its previous value.
                                if (id > 0) {
                                    RequestCacheBean mDest = DataSupport.find(RequestCacheBean.class, id);
                                    leaveTypeBean = MyApplication.getGson().fromJson(mDest.getRequestJson(), LeaveTypeBean.class);
                                }
                            }
                            if (leaveTypeBean != null) {
                                // Status 1 marks usable data; any other status shows the empty
                                // panel and leaves the list as it was.
                                if (leaveTypeBean.getStatus() == 1) {
                                    llWuxiaoxi.setVisibility(View.GONE);
                                    // Replaces the field with the bean's own list instead of
                                    // refilling it, so the click handler then indexes this new
                                    // object.
                                    typesBeanList = leaveTypeBean.getTypes();

                                    //数据为空显示提示
                                    if (typesBeanList.size() != 0) {
                                        llWuxiaoxi.setVisibility(View.GONE);
                                    } else {
                                        llWuxiaoxi.setVisibility(View.VISIBLE);
                                    }

                                    LeaveTypeListAdapter leaveTypeListAdapter = new LeaveTypeListAdapter(LeaveTypeActivity.this, typesBeanList);
                                    leaveListview.setAdapter(leaveTypeListAdapter);
                                    leaveTypeListAdapter.notifyDataSetChanged();
                                } else {
                                    llWuxiaoxi.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Takes the first cached row matching url, rereads it by id and parses it, then fills the list
     * the same way onResponse does. When no row matches, leaveTypeBean keeps its earlier value,
     * which starts as a freshly constructed LeaveTypeBean.
     */
    private void getCache() {
        //访问缓存
        List<RequestCacheBean> mDestList = DataSupport.where("httlUrl = ?", url).
                find(RequestCacheBean.class);
        LogUtils.d("这是哪个---cfe-", mDestList.size());
        if (mDestList.size() != 0) {
            LogUtils.d("这是哪个-----cfe--", mDestList.get(0).getId());
            RequestCacheBean cacheBean = mDestList.get(0);
            int id = cacheBean.getId();
            cacheBean.update(id);
            if (id > 0) {
                RequestCacheBean mDest = DataSupport.find(RequestCacheBean.class, id);
                leaveTypeBean = MyApplication.getGson().fromJson(mDest.getRequestJson(), LeaveTypeBean.class);
            }
        }
        if (leaveTypeBean != null) {
            if (leaveTypeBean.getStatus() == 1) {
                llWuxiaoxi.setVisibility(View.GONE);
                typesBeanList = leaveTypeBean.getTypes();

                //数据为空显示提示
                if (typesBeanList.size() != 0) {
                    llWuxiaoxi.setVisibility(View.GONE);
                } else {
                    llWuxiaoxi.setVisibility(View.VISIBLE);
                }

                LeaveTypeListAdapter leaveTypeListAdapter = new LeaveTypeListAdapter(LeaveTypeActivity.this, typesBeanList);
                leaveListview.setAdapter(leaveTypeListAdapter);
                leaveTypeListAdapter.notifyDataSetChanged();
            } else {
                llWuxiaoxi.setVisibility(View.VISIBLE);
            }
        }
    }


    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        // Cancelling sends an empty id and name under the same result code as a selection.
        Intent intent = new Intent(LeaveTypeActivity.this, AddLeaveActivity.class);
        intent.putExtra("leavetTypeid", "");
        intent.putExtra("leavetTypeName", "");
        setResult(LEAVE_TYPE, intent);
        finish();
    }

    //设置点击返回处理事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Gives the same cancel result as the back row, and super.onKeyDown is skipped for this
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(LeaveTypeActivity.this, AddLeaveActivity.class);
            intent.putExtra("leavetTypeid", "");
            intent.putExtra("leavetTypeName", "");
            setResult(LEAVE_TYPE, intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the analytics session here, paired with the resume in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
