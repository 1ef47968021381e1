/*
 * Loads a ranking of users or departments for one statistics category and shows it in a
 * pull-to-refresh list. onCreate copies the launching Intent's extras into fields and calls
 * initData, which runs again two seconds after each pull-down. initData chooses between two paths.
 * request() builds a path-style URL and fetches it with OkHttpUtils; the other path uses six
 * RxJava calls on one lazily created RetrofitService. Each success handler turns the parsed JSON
 * into user or organize row beans and installs a new adapter on listViewData, or shows ivKongbaiye
 * when there are no rows.
 */
package welrelia.com.oa.ui.Fragment.activity.inspection;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.inspection.RankingOrganizeBean;
import welrelia.com.oa.bean.inspection.RankingUserBean;
import welrelia.com.oa.bean.statistics_user_event_detail_rankbean;
import welrelia.com.oa.bean.statistics_usermile_detail_rankBean;
import welrelia.com.oa.ui.Fragment.activity.trajectory.TrajectoryActivity;
import welrelia.com.oa.ui.Fragment.adapter.inspection.RankingAdapter;
import welrelia.com.oa.ui.Fragment.adapter.inspection.RankingOrganizeAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps all query state in fields filled once in onCreate, so every refresh repeats the same
 * query. The ButterKnife-bound views below are written by every response handler.
 */
public class RankingActivity extends AppCompatActivity {

    /**
     * Tag passed to LogUtils for the extras, raw responses and errors logged below.
     */
    private static String TAG = "RankingActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @BindView(R.id.list_view_data)
    ListView listViewData;
    @BindView(R.id.iv_kongbaiye)
    TextView ivKongbaiye;
    /**
     * Extra "type", shown as the title and used to choose user or department rows. initData
     * compares it with JOINTYPE_USER and JOINTYPE_DEPT, while request() compares it with its own
     * literals "员工排行" and "部门排行", so the two paths match different text for the user ranking.
     */
    private String jointype;
    /**
     * Extra "organize". The service path parses it with Integer.parseInt, while request() pastes
     * it into the URL as text.
     */
    private String organizeid;
    /**
     * Extra "searchtype", parsed into the int type argument of the six service calls. request()
     * instead receives the separate extra "dataStatus".
     */
    private String dataStatus;
    /**
     * Extra "searchdate". The service path always splits it as "start~end"; request() splits it or
     * sends it whole, depending on the type code.
     */
    private String searchdate;
    /**
     * Reset to the base address at the start of every request() call, so segments from an earlier
     * refresh never carry over.
     */
    private String url;
    /**
     * Compared only in initData; request() uses its own literal for the user ranking.
     */
    private static String JOINTYPE_USER = "队员排行";
    private static String JOINTYPE_DEPT = "部门排行";
    /**
     * Extra "showtype". It must be present, because initData calls equals on it before any other
     * check, and a null value throws NullPointerException.
     */
    private String showtype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        // Views must be bound before initData runs, because initData writes ivBack and tvTitle at
        // once.
        ButterKnife.bind(this);

        // 初始化
        jointype = getIntent().getStringExtra("type");
        organizeid = getIntent().getStringExtra("organize");
        dataStatus = getIntent().getStringExtra("searchtype");
        searchdate = getIntent().getStringExtra("searchdate");
        showtype = getIntent().getStringExtra("showtype");
        LogUtils.i(TAG,"查询日期："+searchdate);
        LogUtils.i(TAG,"查询类型："+dataStatus);

        // First load. Apart from the "dataStatus" extra, initData reads only the fields set above,
        // so they must be filled first.
        initData();


        //twinklingLayout设置
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        twinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout.setBottomView(loadingView);
        // Only pull-down refresh is offered. Every request asks for page 1, so there is nothing
        // further to load.
        twinklingRefreshLayout.setEnableLoadmore(false);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // This Handler is created on the main thread in onCreate, so the Runnable runs
                // there after 2000 ms and may touch views. finishRefreshing is called right after
                // initData only starts an asynchronous request, so the header closes before the
                // new rows arrive.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });


    }


    /**
     * Resets the title and dispatches exactly one request. If showtype or jointype matches no
     * branch, it dispatches none and the list keeps what it shows. Called from onCreate and from
     * each refresh.
     */
    private void initData() {
        //显示title
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText(jointype);
        // The three Chinese statistics labels take the URL path, and the "dataStatus" extra
        // becomes request()'s type, not the field dataStatus. The early return keeps searchdate
        // from being split here, since request() also accepts it without "~".
        if (showtype.equals("事件统计") || showtype.equals("盘查统计") || showtype.equals("里程统计")) {
            //统计页的排行: 按所选机构查询
            request(showtype, getIntent().getStringExtra("dataStatus"));
            return;
        }
        // For example, "A~B" gives StartTime "A" and EndTime "B". A value with nothing after "~"
        // leaves one element, and splits[1] throws ArrayIndexOutOfBoundsException.
        String[] splits = searchdate.split("~");
        String StartTime = splits[0];
        String EndTime = splits[1];
        // "event", "inventory" and "mile" each pick a user or a department call by jointype. A
        // jointype equal to neither constant makes no call.
        if (showtype.equals("event")){
            //查询事件统计
            if (JOINTYPE_USER.equals(jointype)){
                // organizeid and dataStatus must be decimal integer text, or Integer.parseInt
                // throws NumberFormatException before any request starts.
                requestUserEvent(Integer.parseInt(organizeid),StartTime,EndTime,Integer.parseInt(dataStatus));
            }else if (JOINTYPE_DEPT.equals(jointype)){
                requestDeptEvent(Integer.parseInt(organizeid),StartTime,EndTime,Integer.parseInt(dataStatus));
            }
        }else if (showtype.equals("inventory")){
            //查询盘查统计
            if (JOINTYPE_USER.equals(jointype)){
                requestUserInventory(Integer.parseInt(organizeid),StartTime,EndTime,Integer.parseInt(dataStatus));
            }else if (JOINTYPE_DEPT.equals(jointype)){
                requestDeptInventory(Integer.parseInt(organizeid),StartTime,EndTime,Integer.parseInt(dataStatus));
            }
        }else if (showtype.equals("mile")){
            //查询里程统计
            if (JOINTYPE_USER.equals(jointype)){
                requestUserMile(Integer.parseInt(organizeid),StartTime,EndTime,Integer.parseInt(dataStatus));
            }else if (JOINTYPE_DEPT.equals(jointype)){
                requestDeptMile(Integer.parseInt(organizeid),StartTime,EndTime,Integer.parseInt(dataStatus));
            }
        }
    }

    /**
     * Created by whichever of the six request methods runs first, using the server URL returned at
     * that moment, then reused by all later calls, including those from refreshes.
     */
    private RetrofitService restService;

    /**
     * Fetches per-user event counts for the organization and date range and shows them with
     * RankingAdapter. Like its five siblings, it sends the current user's id, page 1 and limit
     * 1000 in one call, and no later page is ever requested.
     */
    private void requestUserEvent(final int CompanyId, String Start, String End, final int type) {

        // getUserId_2 must return integer text; otherwise parseInt throws before the request is
        // built.
        final int userId = Integer.parseInt(MyApplication.getUserId_2());
        final int page = 1;
        final int limit = 1000;
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        // The call runs on the io scheduler and results arrive on the main thread, which the
        // handlers need because they change views.
        restService.getService().getEventUserRankings(CompanyId,Start,End,userId,page,limit,type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable error) {
                // A failure only shows a toast; the list and the empty view keep their previous
                // state.
                LogUtils.e(TAG,error.getMessage());
                ToastUtils.showLong(RankingActivity.this, "网络错误");
            }

            @Override
            public void onNext(String response) {
                LogUtils.i(TAG , response);

                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // statistics_user_event_detail_rankbean objects. The body must be a JSON array,
                // because size() is called on the result without a check.
                Type token = new TypeToken<List<statistics_user_event_detail_rankbean>>(){}.getType();
                List<statistics_user_event_detail_rankbean> bean = MyApplication.getGson().fromJson(response, token);
                if (bean.size()>0) {
                    // Copies name, id and count into the bean type RankingAdapter displays. Id and
                    // count become strings by concatenation with "", so an id of 7 becomes "7".
                    List<RankingUserBean.UserRankingBean> user_ranking = new ArrayList<RankingUserBean.UserRankingBean>();
                    for (statistics_user_event_detail_rankbean data : bean) {
                        RankingUserBean.UserRankingBean item = new RankingUserBean.UserRankingBean();
                        item.setName(data.getName());
                        item.setUid(data.getId() + "");
                        item.setCc(data.getCount() + "");
                        user_ranking.add(item);
                    }

                    ivKongbaiye.setVisibility(View.GONE);
                    // A new adapter for each response replaces the earlier rows rather than adding
                    // to them.
                    RankingAdapter rankingAdapter = new RankingAdapter(RankingActivity.this, user_ranking);
                    listViewData.setAdapter(rankingAdapter);
                    rankingAdapter.notifyDataSetChanged();
                }else {
                    // An empty array only reveals the empty view; any adapter set by an earlier
                    // load stays on the list.
                    ivKongbaiye.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Department version of requestUserEvent. It sends the same arguments and parses the same
     * element type, but maps name to organize_name and id to organize, and shows the rows with
     * RankingOrganizeAdapter.
     */
    private void requestDeptEvent(final int CompanyId, String Start, String End, final int type) {

        final int userId = Integer.parseInt(MyApplication.getUserId_2());
        final int page = 1;
        final int limit = 1000;
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        restService.getService().getEventDeptRankings(CompanyId,Start,End,userId,page,limit,type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable error) {
                LogUtils.e(TAG,error.getMessage());
                ToastUtils.showLong(RankingActivity.this, "网络错误");
            }

            @Override
            public void onNext(String response) {
                LogUtils.i(TAG , response);

                Type token = new TypeToken<List<statistics_user_event_detail_rankbean>>(){}.getType();
                // Department rows are read with the same element type and getters as the user
                // event rows.
                List<statistics_user_event_detail_rankbean> bean = MyApplication.getGson().fromJson(response, token);
                if (bean.size()>0) {
                    List<RankingOrganizeBean.OrganizeRankingBean> organize_ranking = new ArrayList<RankingOrganizeBean.OrganizeRankingBean>();
                    for (statistics_user_event_detail_rankbean data : bean) {
                        RankingOrganizeBean.OrganizeRankingBean item = new RankingOrganizeBean.OrganizeRankingBean();
                        item.setOrganize_name(data.getName());
                        item.setOrganize(data.getId() + "");
                        item.setCc(data.getCount() + "");
                        organize_ranking.add(item);
                    }

                    ivKongbaiye.setVisibility(View.GONE);
                    // As on the user path, each response installs a fresh adapter instead of
                    // changing the old one.
                    RankingOrganizeAdapter rankingAdapter = new RankingOrganizeAdapter(RankingActivity.this, organize_ranking);
                    listViewData.setAdapter(rankingAdapter);
                    rankingAdapter.notifyDataSetChanged();
                }else {
                    ivKongbaiye.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Inventory version of requestUserEvent. It reuses statistics_user_event_detail_rankbean for
     * parsing and builds the same user rows; only the service method differs.
     */
    private void requestUserInventory(final int CompanyId, String Start, String End, final int type) {

        final int userId = Integer.parseInt(MyApplication.getUserId_2());
        final int page = 1;
        final int limit = 1000;
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        restService.getService().getInventoryUserRankings(CompanyId,Start,End,userId,page,limit,type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable error) {
                LogUtils.e(TAG,error.getMessage());
                ToastUtils.showLong(RankingActivity.this, "网络错误");
            }

            @Override
            public void onNext(String response) {
                LogUtils.i(TAG , response);
                // Created before the size check, so an empty response leaves it unused and nothing
                // is shown from it.
                List<RankingUserBean.UserRankingBean> user_ranking = new ArrayList<RankingUserBean.UserRankingBean>();
                Type token = new TypeToken<List<statistics_user_event_detail_rankbean>>(){}.getType();
                List<statistics_user_event_detail_rankbean> bean = MyApplication.getGson().fromJson(response, token);
                // At least one element shows the list; an empty array only shows the empty view.
                if (bean.size() > 0) {
                    for (statistics_user_event_detail_rankbean data : bean) {
                        RankingUserBean.UserRankingBean item = new RankingUserBean.UserRankingBean();
                        item.setName(data.getName());
                        item.setUid(data.getId() + "");
                        item.setCc(data.getCount() + "");
                        user_ranking.add(item);
                    }

                    ivKongbaiye.setVisibility(View.GONE);
                    RankingAdapter rankingAdapter = new RankingAdapter(RankingActivity.this, user_ranking);
                    listViewData.setAdapter(rankingAdapter);
                    rankingAdapter.notifyDataSetChanged();
                }else {
                    ivKongbaiye.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Department inventory ranking, parsed like requestDeptEvent and mapped into organize rows for
     * RankingOrganizeAdapter.
     */
    private void requestDeptInventory(final int CompanyId, String Start, String End, final int type) {

        final int userId = Integer.parseInt(MyApplication.getUserId_2());
        final int page = 1;
        final int limit = 1000;
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        restService.getService().getInventoryDeptRankings(CompanyId,Start,End,userId,page,limit,type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable error) {
                LogUtils.e(TAG,error.getMessage());
                ToastUtils.showLong(RankingActivity.this, "网络错误");
            }

            @Override
            public void onNext(String response) {
                LogUtils.i(TAG , response);
                List<RankingOrganizeBean.OrganizeRankingBean> organize_ranking = new ArrayList<RankingOrganizeBean.OrganizeRankingBean>();
                Type token = new TypeToken<List<statistics_user_event_detail_rankbean>>(){}.getType();
                // The body must be a JSON array whose elements supply what getName, getId and
                // getCount return.
                List<statistics_user_event_detail_rankbean> bean = MyApplication.getGson().fromJson(response , token);

                if (bean.size()>0) {
                    for (statistics_user_event_detail_rankbean data : bean) {
                        RankingOrganizeBean.OrganizeRankingBean item = new RankingOrganizeBean.OrganizeRankingBean();
                        item.setOrganize_name(data.getName());
                        item.setOrganize(data.getId() + "");
                        item.setCc(data.getCount() + "");
                        organize_ranking.add(item);
                    }

                    ivKongbaiye.setVisibility(View.GONE);
                    RankingOrganizeAdapter rankingAdapter = new RankingOrganizeAdapter(RankingActivity.this, organize_ranking);
                    listViewData.setAdapter(rankingAdapter);
                    rankingAdapter.notifyDataSetChanged();
                }else {
                    ivKongbaiye.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * User mileage ranking. Unlike the event and inventory versions, it parses
     * statistics_usermile_detail_rankBean, formats a mileage instead of a count, and makes each
     * row open that user's trajectory.
     */
    private void requestUserMile(final int CompanyId, String Start, String End, final int type) {

        final int userId = Integer.parseInt(MyApplication.getUserId_2());
        final int page = 1;
        final int limit = 1000;
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        // getUserMileageList takes the same argument order as the ranking calls above.
        restService.getService().getUserMileageList(CompanyId,Start,End,userId,page,limit,type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable error) {
                LogUtils.e(TAG,error.getMessage());
                ToastUtils.showLong(RankingActivity.this, "网络错误");
            }

            @Override
            public void onNext(String response) {
                LogUtils.i(TAG , response);
                // Pattern "#" keeps no fraction digits and rounds with DecimalFormat's default
                // HALF_EVEN mode after the division by 1000. For example, 12500 gives 12.5 and
                // shows "12", 13500 gives 13.5 and shows "14", and 999 gives 0.999 and shows "1".
                DecimalFormat df = new DecimalFormat("#");
                // Final so that the click listener below can read the uid at the tapped position.
                final List<RankingUserBean.UserRankingBean> user_ranking = new ArrayList<RankingUserBean.UserRankingBean>();
                Type token = new TypeToken<List<statistics_usermile_detail_rankBean>>(){}.getType();
                List<statistics_usermile_detail_rankBean> bean = MyApplication.getGson().fromJson(response, token);
                if (bean.size()>0) {
                    for (statistics_usermile_detail_rankBean data : bean) {
                        RankingUserBean.UserRankingBean item = new RankingUserBean.UserRankingBean();
                        item.setName(data.getName());
                        item.setUid(data.getId() + "");
                        //除以1000
                        item.setCc(df.format(data.getMileages() / 1000.0) + "");
                        user_ranking.add(item);
                    }

                    ivKongbaiye.setVisibility(View.GONE);
                    RankingAdapter rankingAdapter = new RankingAdapter(RankingActivity.this, user_ranking);
                    listViewData.setAdapter(rankingAdapter);
                    rankingAdapter.notifyDataSetChanged();

                    // Installed only after a non-empty load, and it stays on listViewData across
                    // later refreshes. position is used directly as the index into user_ranking.
                    listViewData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The trajectory date is today's date from the device clock, not the
                            // searched range. Calendar.MONTH is zero-based, hence the +1: January
                            // is 0 and is sent as "1". Year, month and day are sent without zero
                            // padding.
                            Calendar cd = Calendar.getInstance();
                            String year = cd.get(Calendar.YEAR)+"";
                            String month = (cd.get(Calendar.MONTH)+1)+"";
                            String day = cd.get(Calendar.DAY_OF_MONTH)+"";
                            String uid = user_ranking.get(position).getUid();
                            // Passes the row's uid, the three date parts and "online" set to "1"
                            // to TrajectoryActivity as extras.
                            startActivity(new Intent(RankingActivity.this,TrajectoryActivity.class)
                                    .putExtra("uid",uid).putExtra("nian",year)
                                    .putExtra("yue",month).putExtra("day",day)
                                    .putExtra("online","1"));

                        }
                    });

                }else {
                    ivKongbaiye.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Department mileage ranking. It formats values like requestUserMile but builds organize rows,
     * and installs no click listener.
     */
    private void requestDeptMile(final int CompanyId, String Start, String End, final int type) {

        final int userId = Integer.parseInt(MyApplication.getUserId_2());
        final int page = 1;
        final int limit = 1000;
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        // getDeptMileageList takes the same argument order as the user mileage call.
        restService.getService().getDeptMileageList(CompanyId,Start,End,userId,page,limit,type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable error) {
                LogUtils.e(TAG,error.getMessage());
                ToastUtils.showLong(RankingActivity.this, "网络错误");
            }

            @Override
            public void onNext(String response) {
                LogUtils.i(TAG , response);
                // Same rounding as requestUserMile: 2500 gives 2.5 and shows "2", and 3500 gives
                // 3.5 and shows "4".
                DecimalFormat df = new DecimalFormat("#");
                List<RankingOrganizeBean.OrganizeRankingBean> organize_ranking = new ArrayList<RankingOrganizeBean.OrganizeRankingBean>();
                Type token = new TypeToken<List<statistics_usermile_detail_rankBean>>(){}.getType();
                List<statistics_usermile_detail_rankBean> bean = MyApplication.getGson().fromJson(response, token);
                if (bean.size()>0) {
                    for (statistics_usermile_detail_rankBean data : bean) {
                        RankingOrganizeBean.OrganizeRankingBean item = new RankingOrganizeBean.OrganizeRankingBean();
                        item.setOrganize_name(data.getName());
                        item.setOrganize(data.getId() + "");
                        //除以1000
                        item.setCc(df.format(data.getMileages() / 1000.0) + "");
                        organize_ranking.add(item);
                    }

                    ivKongbaiye.setVisibility(View.GONE);
                    RankingOrganizeAdapter rankingAdapter = new RankingOrganizeAdapter(RankingActivity.this, organize_ranking);
                    listViewData.setAdapter(rankingAdapter);
                    rankingAdapter.notifyDataSetChanged();

                }else {
                    ivKongbaiye.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Builds a GET URL from datatype (one of the three statistics labels), the type code and the
     * fields, fetches it, and parses the reply by jointype. Only "员工排行" and "部门排行" add a query
     * path. For any other jointype, datatype or type code, url stays the bare base address, and
     * that address is still requested.
     */
    private void request(String datatype,String type) {

        // Every call starts again from the base address, so a refresh builds a new URL instead of
        // appending to the previous one.
        url = "http://ranking.example/index.php?";
        // The user ranking uses the endpoint segment userRanking. The labels 事件统计, 盘查统计 and 里程统计
        // map to path values "1", "2" and "3".
        if (jointype.equals("员工排行")) {
            if (datatype.equals("事件统计")) {

                // For codes "3" and "4", searchdate is split on "~". If both ends are equal, the
                // request uses the single-date form with type sent as 1. Otherwise the given type
                // is sent with separate start and end segments. An empty searchdate adds no
                // segments.
                if (type.equals("3") || type.equals("4")) {
                    //周和月  以2017-05-30~2017-06-06形式传过来
                    if (!TextUtils.isEmpty(searchdate)) {
                        String[] split = searchdate.split("~");
                        // This only skips input such as "~", which splits into an empty array.
                        // Text with nothing after "~" still gives one element, and split[1] throws
                        // ArrayIndexOutOfBoundsException.
                        if (split.length != 0) {
                            String start = split[0];
                            String end = split[1];
                            // For example, "A~A" sends /type/1/searchdate/A, while "A~B" with code
                            // "4" sends /type/4/start/A/end/B.
                            if (start.equals(end)) {
                                // The team value comes from two preference lookups: the string
                                // stored under UserSP.Max_organize is used as the key of a second
                                // lookup. The URL ends with one getTimeMillis result and getMD5
                                // applied to a second getTimeMillis call.
                                url = url + "s=/App/Datacount/userRanking/datatype/" + "1" + "/organize/" + organizeid + "/type/" +
                                        1 + "/searchdate/" + start + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID) +
                                        "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                                        "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
                            }else {
                                // Same segments as the single-date form, except that it sends the
                                // type passed in and separate start and end values.
                                url = url + "s=/App/Datacount/userRanking/datatype/" + "1" + "/organize/" + organizeid + "/type/" +
                                        type + "/start/"+start+"/end/"+end+"/uid/" + PreferenceUtils.getString(this, UserSP.USERID) +
                                        "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                                        "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
                            }
                        }
                    }
                } else if (type.equals("2") || type.equals("1")) {
                    //  昨天   今天  以2017-05-30形式传过来
                    url = url + "s=/App/Datacount/userRanking/datatype/" + "1" + "/organize/" + organizeid + "/type/" +
                            type + "/searchdate/"+searchdate+"/uid/" + PreferenceUtils.getString(this, UserSP.USERID) +
                            "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                            "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
                }

            } else if (datatype.equals("盘查统计")) {
                // Built like the 事件统计 branch, with datatype path value "2".
                if (type.equals("3") || type.equals("4")) {
                    //周和月  以2017-05-30~2017-06-06形式传过来
                    if (!TextUtils.isEmpty(searchdate)) {
                        String[] split = searchdate.split("~");
                        if (split.length != 0) {
                            String start = split[0];
                            String end = split[1];
                            if (start.equals(end)) {
                                url = url + "s=/App/Datacount/userRanking/datatype/" + "2" + "/organize/" + organizeid + "/type/" +
                                        1 + "/searchdate/" + start + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID) +
                                        "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                                        "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
                            }else {
                                url = url + "s=/App/Datacount/userRanking/datatype/" + "2" + "/organize/" + organizeid + "/type/" +
                                        type + "/start/"+start+"/end/"+end+"/uid/" + PreferenceUtils.getString(this, UserSP.USERID) +
                                        "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                                        "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
                            }
                        }
                    }
                } else if (type.equals("2") || type.equals("1")) {
                    //  昨天   今天  以2017-05-30形式传过来
                    url = url + "s=/App/Datacount/userRanking/datatype/" + "2" + "/organize/" + organizeid + "/type/" +
                            type + "/searchdate/"+searchdate+"/uid/" + PreferenceUtils.getString(this, UserSP.USERID) +
                            "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                            "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
                }

            } else if (datatype.equals("里程统计")) {
                // Built like the 事件统计 branch, with datatype path value "3".
                if (type.equals("3") || type.equals("4")) {
                    //周和月  以2017-05-30~2017-06-06形式传过来
                    if (!TextUtils.isEmpty(searchdate)) {
                        String[] split = searchdate.split("~");
                        if (split.length != 0) {
                            String start = split[0];
                            String end = split[1];
                            if (start.equals(end)) {
                                url = url + "s=/App/Datacount/userRanking/datatype/" + "3" + "/organize/" + organizeid + "/type/" +
                                        1 + "/searchdate/" + start + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID) +
                                        "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                                        "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
                            }else {
                                url = url + "s=/App/Datacount/userRanking/datatype/" + "3" + "/organize/" + organizeid + "/type/" +
                                        type + "/start/"+start+"/end/"+end+"/uid/" + PreferenceUtils.getString(this, UserSP.USERID) +
                                        "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                                        "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
                            }
                        }
                    }
                } else if (type.equals("2") || type.equals("1")) {
                    //  昨天   今天  以2017-05-30形式传过来
                    url = url + "s=/App/Datacount/userRanking/datatype/" + "3" + "/organize/" + organizeid + "/type/" +
                            type + "/searchdate/"+searchdate+"/uid/" + PreferenceUtils.getString(this, UserSP.USERID) +
                            "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                            "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
                }

            }
        }

        // A separate if rather than else-if. The two jointype literals exclude each other, so at
        // most one block writes url. Department ranking uses the endpoint segment organizeRaning,
        // with the same datatype values and date rules as the user block.
        if (jointype.equals("部门排行")) {
            if (datatype.equals("事件统计")) {

                // Same split and equal-ends rules as the user block.
                if (type.equals("3") || type.equals("4")) {
                    //周和月  以2017-05-30~2017-06-06形式传过来
                    if (!TextUtils.isEmpty(searchdate)) {
                        String[] split = searchdate.split("~");
                        if (split.length != 0) {
                            String start = split[0];
                            String end = split[1];
                            if (start.equals(end)) {
                                url = url + "s=/App/Datacount/organizeRaning/datatype/" + "1" + "/organize/" + organizeid + "/type/" +
                                        1 + "/searchdate/" + start + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID) +
                                        "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                                        "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
                            }else {
                                url = url + "s=/App/Datacount/organizeRaning/datatype/" + "1" + "/organize/" + organizeid + "/type/" +
                                        type + "/start/"+start+"/end/"+end+"/uid/" + PreferenceUtils.getString(this, UserSP.USERID) +
                                        "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                                        "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
                            }
                        }
                    }
                } else if (type.equals("2") || type.equals("1")) {
                    //  昨天   今天  以2017-05-30形式传过来
                    url = url + "s=/App/Datacount/organizeRaning/datatype/" + "1" + "/organize/" + organizeid + "/type/" +
                            type + "/searchdate/"+searchdate+"/uid/" + PreferenceUtils.getString(this, UserSP.USERID) +
                            "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                            "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
                }

            } else if (datatype.equals("盘查统计")) {
                if (type.equals("3") || type.equals("4")) {
                    //周和月  以2017-05-30~2017-06-06形式传过来
                    if (!TextUtils.isEmpty(searchdate)) {
                        String[] split = searchdate.split("~");
                        if (split.length != 0) {
                            String start = split[0];
                            String end = split[1];
                            if (start.equals(end)) {
                                url = url + "s=/App/Datacount/organizeRaning/datatype/" + "2" + "/organize/" + organizeid + "/type/" +
                                        1 + "/searchdate/" + start + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID) +
                                        "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                                        "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
                            }else {
                                url = url + "s=/App/Datacount/organizeRaning/datatype/" + "2" + "/organize/" + organizeid + "/type/" +
                                        type + "/start/"+start+"/end/"+end+"/uid/" + PreferenceUtils.getString(this, UserSP.USERID) +
                                        "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                                        "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
                            }
                        }
                    }
                } else if (type.equals("2") || type.equals("1")) {
                    //  昨天   今天  以2017-05-30形式传过来
                    url = url + "s=/App/Datacount/organizeRaning/datatype/" + "2" + "/organize/" + organizeid + "/type/" +
                            type + "/searchdate/"+searchdate+"/uid/" + PreferenceUtils.getString(this, UserSP.USERID) +
                            "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                            "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
                }

            } else if (datatype.equals("里程统计")) {
                if (type.equals("3") || type.equals("4")) {
                    //周和月  以2017-05-30~2017-06-06形式传过来
                    if (!TextUtils.isEmpty(searchdate)) {
                        String[] split = searchdate.split("~");
                        if (split.length != 0) {
                            String start = split[0];
                            String end = split[1];
                            if (start.equals(end)) {
                                url = url + "s=/App/Datacount/organizeRaning/datatype/" + "3" + "/organize/" + organizeid + "/type/" +
                                        1 + "/searchdate/" + start + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID) +
                                        "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                                        "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
                            }else {
                                url = url + "s=/App/Datacount/organizeRaning/datatype/" + "3" + "/organize/" + organizeid + "/type/" +
                                        type + "/start/"+start+"/end/"+end+"/uid/" + PreferenceUtils.getString(this, UserSP.USERID) +
                                        "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                                        "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
                            }
                        }
                    }
                } else if (type.equals("2") || type.equals("1")) {
                    //  昨天   今天  以2017-05-30形式传过来
                    url = url + "s=/App/Datacount/organizeRaning/datatype/" + "3" + "/organize/" + organizeid + "/type/" +
                            type + "/searchdate/"+searchdate+"/uid/" + PreferenceUtils.getString(this, UserSP.USERID) +
                            "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                            "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
                }

            }
        }

        // Logs the complete URL, including uid and access_token, before the request is sent.
        LogUtils.i("ranking请求的地址", url);
        // OkHttpUtils runs the GET asynchronously; the outcome arrives in onError or onResponse.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {

            @Override
            public void onError(Request request, Exception e) {
                // A failure shows a toast and leaves the list as it was.
                ShowToast.show(RankingActivity.this, "网络请求错误,请检查网络");
                LogUtils.i("ranking请求的失败", e.toString());
            }

            @Override
            public void onResponse(String response) {

                // Parses by jointype again. A jointype matching neither branch ignores the
                // response.
                Gson gson = new Gson();
                if (jointype.equals("员工排行")){

                    RankingUserBean rankingUserBean = gson.fromJson(response, RankingUserBean.class);
                    // A status other than 1 changes nothing on screen and shows no message.
                    if (rankingUserBean.getStatus() == 1){
                        final List<RankingUserBean.UserRankingBean> user_ranking = rankingUserBean.getUser_ranking();
                        // The parsed list must be present, because size() is called on it
                        // directly.
                        if (user_ranking.size() != 0) {

                            ivKongbaiye.setVisibility(View.GONE);
                            RankingAdapter rankingAdapter = new RankingAdapter(RankingActivity.this, user_ranking);
                            listViewData.setAdapter(rankingAdapter);
                            rankingAdapter.notifyDataSetChanged();
                        }else {
                            // An empty list only shows the empty view; rows from an earlier load
                            // stay on the list.
                            ivKongbaiye.setVisibility(View.VISIBLE);
                        }
                    }

                }else if (jointype.equals("部门排行")){

                    RankingOrganizeBean rankingOrganizeBean = gson.fromJson(response, RankingOrganizeBean.class);
                    // Same status rule as the user rows: only status 1 updates the screen.
                    if (rankingOrganizeBean.getStatus() == 1){
                        List<RankingOrganizeBean.OrganizeRankingBean> organize_ranking = rankingOrganizeBean.getOrganize_ranking();
                        // The parsed list must be present, because size() is called on it
                        // directly.
                        if (organize_ranking.size() != 0) {

                            ivKongbaiye.setVisibility(View.GONE);
                            RankingOrganizeAdapter rankingAdapter = new RankingOrganizeAdapter(RankingActivity.this, organize_ranking);
                            listViewData.setAdapter(rankingAdapter);
                            rankingAdapter.notifyDataSetChanged();
                        }else {
                            ivKongbaiye.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

        });
    }

    /**
     * Bound by ButterKnife; initData makes this icon visible on every load.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // finish returns to whichever screen started this one.
        finish();
    }
}
