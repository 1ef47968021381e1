/*
 * Shows a paged ledger list, fetched over HTTP, in a pull-to-refresh RecyclerView, with a popup
 * and a dialog of actions for each row. request() builds a GET URL from the current page string,
 * stored user and team preferences, a timestamp token and the big and small ids held on
 * MyApplication. Its callback clears the shared list when page is "1", then appends the results
 * and notifies the adapter. onResume, pull-to-refresh and load-more reset or advance page and
 * pageIndex before calling request(). Back navigation depends on the "type" extra that initData
 * reads.
 */
package welrelia.com.oa.ui.Fragment.activity.electronic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.model.EventListinfo;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.activity.event.EventReportActivity;
import welrelia.com.oa.ui.Fragment.activity.event.NewEventTypeActivity;
import welrelia.com.oa.ui.Fragment.adapter.LegderListAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

public class LedgerActivity extends BaseActivity {


    @BindView(R.id.eventlist_recyview)
    RecyclerView Recyview;
    @BindView(R.id.eventlist_twinkreflaylayout)
    TwinklingRefreshLayout Twinkreflaylayout;
    /**
     * Built over the same list instance that request() fills, so changing list and calling
     * notifyDataSetChanged updates what is shown.
     */
    private LegderListAdapter adapter;
    /**
     * Holds the most recently shown popup; its button handlers dismiss it through this field.
     */
    private PopupWindow pop;

    /**
     * Last parsed response, or null until the first response arrives; its total page count decides
     * whether refresh and load-more request again.
     */
    private EventListinfo eventListinfo;
    @BindView(R.id.up_event)
    LinearLayout upEvent;
    /**
     * "main" makes back simply finish; any other value opens InspectionActivity first.
     */
    private String type;


    @Override
    protected int initContentView() {
        return R.layout.activity_ledger;
    }

    /**
     * String form of pageIndex that goes into the URL; every place that changes pageIndex updates
     * this too.
     */
    String page = "1";



    int pageIndex = 1;
    ArrayList<EventListinfo.DataBean> list = new ArrayList<>();


    @Override
    protected void initData() throws ParseException {

        MyApplication.add(this);
        setTitleText("勤务台账");

        type = getIntent().getStringExtra("type");
        page = "1";
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        tm.getLine1Number();
        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener(

        ) {
            @Override
            public void onClick(View v) {
                if (type.equals("main")){
                    finish();

                }else {
                    startActivity(new Intent(LedgerActivity.this,InspectionActivity.class));
                    finish();
                }
            }
        });

        setTitleRight("筛选", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LedgerActivity.this, NewEventTypeActivity.class));
            }
        });
        // Starts the first fetch; the callback that uses adapter runs asynchronously, after the
        // adapter below is assigned.
        request();
        LinearLayoutManager mrg = new LinearLayoutManager(this);
        mrg.setOrientation(LinearLayoutManager.VERTICAL);

        upEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LedgerActivity.this, EventReportActivity.class).putExtra("task","").putExtra("draftBean",(Serializable)null));
            }
        });
        Recyview.setLayoutManager(mrg);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(welrelia.com.oa.R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        Twinkreflaylayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        Twinkreflaylayout.setBottomView(loadingView);
        Twinkreflaylayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Waits 2000 ms, then resets to page 1 and clears the list before refetching.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex=1;
                        list.clear();
                        page="1";
                        // Before any response, eventListinfo is null and the fetch runs;
                        // afterwards it runs only if total pages is at least 1. For example, with
                        // a total of 0, nothing is fetched and the cleared list stays empty.
                        if (eventListinfo == null || pageIndex <= eventListinfo.getTotalPages()){
                            request();
                        }
                        refreshLayout.finishRefreshing();

                    }
                }, 2000);//milliseconds

            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advances to the next page, or rolls back if it is past the end. Example:
                        // at pageIndex 3 with 3 total pages, it tries 4, reverts to 3 and shows a
                        // toast without fetching.
                        pageIndex++;
                        page=pageIndex+"";
                        if (eventListinfo != null && pageIndex <= eventListinfo.getTotalPages()){
                            request();
                        }else {
                            pageIndex--;
                            page=pageIndex+"";
                            ShowToast.show(LedgerActivity.this,"没有更多信息了");
                        }
                        // Ends the loading animation as soon as the request is started, without
                        // waiting for its response.
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);

            }
        });
        adapter = new LegderListAdapter(this, list);
        Recyview.setAdapter(adapter);
        adapter.setOnItemListener(new LegderListAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int position) {
                // The popup is anchored to the tapped row's image view.
                ImageView imageView = (ImageView) v.findViewById(R.id.event_iv);
                show(LedgerActivity.this, imageView, position);
            }


        });

    }

    /**
     * Inflates the action popup, wires its buttons with the row position captured, and shows it
     * beside the anchor view.
     */
    private void show(final Context context, View v, final int position) {

        View view = View.inflate(context, R.layout.responsepoupwindos, null);
        view.findViewById(R.id.saysome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pop already refers to this popup here, because it is assigned below before the
                // popup can be clicked.
                pop.dismiss();
            }
        });
        view.findViewById(R.id.police).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        view.findViewById(R.id.zhibai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the adapter shows all loaded pages, so the position indexes the accumulated list
                EventListinfo.DataBean dataBean = list.get(position);
                if (dataBean!=null) {
                    // Opens the report screen for the chosen row, passing null for the other
                    // extras and "-1" as the position.
                    Intent intent = new Intent(LedgerActivity.this, EventReportActivity.class);
                    intent.putExtra("dataBean",dataBean);
                    intent.putExtra("eventBean",(Serializable)null);

                    intent.putExtra("task","");
                    intent.putExtra("imagelist",(Serializable)null);
                    intent.putExtra("position","-1"   );
                    startActivity(intent);
                }
                LogUtils.d("这是哪个", position);
                pop.dismiss();
            }
        });
        view.findViewById(R.id.gengduo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the popup before opening the dialog of further actions for the same row.
                pop.dismiss();
                showd(position);
            }
        });

        pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Focusable with a background drawable and outside touch enabled, the popup dismisses when
        // the user taps outside it.
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        // Measuring with unspecified specs gives the popup's natural size before it is laid out.
        view.measure(0, 0);

        // Negative offsets move the popup left by its own width and up by its own height. Example:
        // at 200x120, showAsDropDown(v, -200, -120) puts its right edge at the anchor's left and
        // its bottom at the anchor's bottom.
        int mShowMorePopupWindowWidth = -view.getMeasuredWidth();
        int mShowMorePopupWindowHeight = -view.getMeasuredHeight();
        Log.e("rewidth", view.getWidth() + "");


        pop.showAsDropDown(v, mShowMorePopupWindowWidth, mShowMorePopupWindowHeight);
    }

    /**
     * Shows a dialog of actions for the row at position; only the dial and cancel buttons act.
     */
    private void showd(final int position) {
        View inflate = LayoutInflater.from(this).inflate(welrelia.com.oa.R.layout.event_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(LedgerActivity.this).create();
        dialog.show();
        // Set after show(), so the custom layout replaces the dialog's own content.
        dialog.setContentView(inflate);
        Button tv_dianhua = (Button) inflate.findViewById(welrelia.com.oa.R.id.picdialog_xj1);
        Button tv_jingxin = (Button) inflate.findViewById(welrelia.com.oa.R.id.picdialog_xc1);
        Button tv_zhuanfa = (Button) inflate.findViewById(welrelia.com.oa.R.id.picdialog_xc2);
        Button tv_quxiao = (Button) inflate.findViewById(welrelia.com.oa.R.id.picdialog_qx1);
        tv_dianhua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Reads the row when clicked, so it uses whatever list holds at that moment.
                Uri data = Uri.parse("tel:" + list.get(position).getPhone());
                intent.setData(data);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        tv_jingxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



            }
        });
        tv_zhuanfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    private void request() {
        // The team value is read under a key that is itself the stored Max_organize preference.
        // The access token is the MD5 of the timestamp. The big and small ids are the filter
        // currently held on MyApplication.
        String url = "http://oa.example/index.php?s=/App/Inventory/allList/p/" + page +
                "/uid/" + PreferenceUtils.getString(LedgerActivity.this, UserSP.USERID, "") +
                "/team/" + PreferenceUtils.getString(LedgerActivity.this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis()) +
                "/bigid/" + MyApplication.slectecBigId + "/smallid/" + MyApplication.slectecSmallId +
                "/todyevent/1";
        LogUtils.d("这是哪个", url);

        OkHttpUtils.get().url(url).build().execute(new StringCallback() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String s) {
                // Page 1 replaces the list, so refresh and resume do not duplicate rows; later
                // pages append.
                if (page.equals("1")) {
                    list.clear();
                }
                eventListinfo = MyApplication.getGson().fromJson(s, EventListinfo.class);

                // Rows are added only when data_result is 1; the adapter is notified either way,
                // so a failed page-1 response leaves an empty list.
                if (eventListinfo.getData_result() == 1)  {
                    list.addAll(eventListinfo.getData());
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCo, KeyEvent event) {
        // Takes the same branch as the title-left button.
        if (keyCo==KeyEvent.KEYCODE_BACK){
            if (type.equals("main")){
                finish();
            }else {
                startActivity(new Intent(LedgerActivity.this,InspectionActivity.class));
                finish();
            }
            return false;

        } else {
            return super.onKeyDown(keyCo, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reloads from page 1 each time the screen comes back to the foreground.
        pageIndex = 1;
        page = "1";
        request();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
