/*
 * Shows the signed-in user's shifts for one day and lets the user step to the previous day, the
 * next day, or back to the device's current day. onCreate binds the views and asks for the
 * device's current date. Every request goes through requestNet, whose callback fills the date and
 * weekday labels, the list adapter and the empty-state label from the server reply. The field
 * today holds the day the server last reported and is the base for the previous and next buttons,
 * while select holds the day last requested and is what pull-to-refresh reloads. The static
 * helpers turn a yyyy-MM-dd string into the day before or after.
 */
package welrelia.com.oa.ui.Fragment.activity.rollcall;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.MyShiftBean;
import welrelia.com.oa.ui.Fragment.adapter.rolladapter.MyShiftAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

public class NewShiftActivity extends AppCompatActivity {
    private static String TAG = "NewShiftActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.my_shift_list)
    ListView myShiftList;
    @BindView(R.id.btn_qian)
    TextView btnQian;
    @BindView(R.id.btn_today)
    TextView btnToday;
    @BindView(R.id.btn_hou)
    TextView btnHou;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.zanwushuju)
    TextView zanwushuju;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;


    /**
     * Day string taken from the last reply with status 1; it stays null until such a reply
     * arrives, so the previous and next buttons do nothing before then because the helpers return
     * an empty string for it.
     */
    private String today;
    /**
     * Device time captured once in onCreate; the reply handler compares the server's day with this
     * value, not with a fresh clock reading.
     */
    private Date date;
    /**
     * Day last requested; pull-to-refresh sends it again.
     */
    private String select = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_shift);
        // Binding must come before initData and requestNet, because both touch the bound views.
        ButterKnife.bind(this);
        initData();
        //获取当前的时间
        date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        // This local shadows the field today, which is left null here and is only filled by the
        // reply.
        String today = df.format(date);
        select = today;
        requestNet(today);

        // Only pull-down refresh is used; loading more at the bottom is turned off.
        twinklingRefreshLayout.setEnableLoadmore(false);

        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        twinklingRefreshLayout.setHeaderView(headerView);


        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout.setBottomView(loadingView);

        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The reload starts after two seconds, and finishRefreshing runs right after the
                // request is sent, so the header closes before the reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestNet(select);
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });
    }

    private void initData() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("我的班次");
    }

    /**
     * 请求网络
     */
    private void requestNet(final String myTime) {
        // The URL carries the day, the user id, a team value, a timestamp and a token from
        // MyApplication.getMD5; the team value is looked up in preferences under a key that is
        // itself read from preferences under UserSP.Max_organize.
        String url = "http://oa.example/index.php?s=/App/Work/myShift/" +
                "search_day/" + myTime + "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") +
                "/team/" + PreferenceUtils.getString(this,
                PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i("dizhi----", url);
        LogUtils.i("dizhi--sss--", myTime);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.i("网络请求", e.toString());
                // On failure only a toast appears; the labels and list keep showing the previous
                // day.
                ShowToast.show(NewShiftActivity.this, "网络请求错误,请检查网络");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.i("网络请求", response);
                Gson gson = new Gson();
                MyShiftBean myShiftBean = gson.fromJson(response, MyShiftBean.class);
                // Only status 1 changes the screen; any other status, or a result other than 1 or
                // 2, is only logged.
                if (myShiftBean.getStatus() == 1) {
                    // Stored before the result check, so later previous and next clicks step from
                    // the day the server reported even when that day had no shifts.
                    today = myShiftBean.getToday();
                    final String week = myShiftBean.getWeek();
                    if (myShiftBean.getResult() == 1) {
                        tvData.setText(today);
                        tvWeek.setText("周" + week);
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                        String mytoday = df.format(date);
                        // The today button is hidden only while the shown day equals the device
                        // date captured in onCreate.
                        if (mytoday.equals(today)) {
                            btnToday.setVisibility(View.GONE);
                        } else {
                            btnToday.setVisibility(View.VISIBLE);
                        }

                        zanwushuju.setVisibility(View.GONE);
                        List<MyShiftBean.DataBean> dataBeanList = myShiftBean.getData();
                        // Each reply builds a new adapter and replaces the old one instead of
                        // updating its list.
                        MyShiftAdapter myShiftAdapter = new MyShiftAdapter(NewShiftActivity.this, dataBeanList, getWindowManager(), getWindow());
                        myShiftList.setAdapter(myShiftAdapter);
                        myShiftAdapter.notifyDataSetChanged();
                    } else if (myShiftBean.getResult() == 2) {//当前没有数据
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                        String mytoday = df.format(date);

                        tvData.setText(today);
                        tvWeek.setText("周" + week);

                        if (mytoday.equals(today)) {
                            btnToday.setVisibility(View.GONE);
                        } else {
                            btnToday.setVisibility(View.VISIBLE);
                        }

                        zanwushuju.setVisibility(View.VISIBLE);
                        MyShiftAdapter myShiftAdapter = new MyShiftAdapter(NewShiftActivity.this, null, getWindowManager(), getWindow());
                        myShiftList.setAdapter(myShiftAdapter);
                        myShiftAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @OnClick({R.id.btn_qian, R.id.btn_today, R.id.btn_hou, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_qian://前一天
                // Steps from the server-reported day, not from select; if a request for another
                // day failed, the next click still steps from the day last shown.
                String beforeDay = getSpecifiedDayBefore(today);
                if (!TextUtils.isEmpty(beforeDay)) {
                    LogUtils.i("前一天",beforeDay);
                    requestNet(beforeDay);
                    // select changes only when a day was computed, so pull-to-refresh keeps the
                    // old day otherwise.
                    select = beforeDay;
                }
                break;
            case R.id.btn_today://今天
                // A fresh Date is made here, unlike the field used by the reply handler.
                Date date = new Date();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                String mytoday = df.format(date);
                // Logs the day currently shown, not the device date about to be requested.
                LogUtils.i("当前的时间", today);
                requestNet(mytoday);
                select = mytoday;
                break;
            case R.id.btn_hou://后一天
                String afterDay = getSpecifiedDayAfter(today);
                if (!TextUtils.isEmpty(afterDay)) {
                    requestNet(afterDay);
                    select = afterDay;
                }
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * 得到指定日期的前一天
     */
    public static String getSpecifiedDayBefore(String specifiedDay) {
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        Date date = null;
        if (!TextUtils.isEmpty(specifiedDay)) {
            try {
                // With the yy pattern, SimpleDateFormat reads a year that has more than two digits
                // literally, so a four-digit yyyy-MM-dd input keeps its own year.
                date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            c.setTime(date);
            int day = c.get(Calendar.DATE);
            // Relies on Calendar's default leniency: on the first of a month the day becomes 0,
            // which rolls back to the last day of the previous month, and of the previous year in
            // January.
            c.set(Calendar.DATE, day - 1);
            String dayBefore = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            LogUtils.i("前一天", dayBefore);
            return dayBefore;
        } else {
            // An empty or null day gives an empty string, which onViewClicked takes as a sign not
            // to send a request.
            return "";
        }
    }

    /**
     * 获取指定日期的后一天
     */
    public static String getSpecifiedDayAfter(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        if (!TextUtils.isEmpty(specifiedDay)) {
            try {
                date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            c.setTime(date);
            int day = c.get(Calendar.DATE);
            // Past the end of a month the day overflows and is normalised forward; for example day
            // 32 of a 31-day month becomes the 1st of the following month.
            c.set(Calendar.DATE, day + 1);
            String dayAfter = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            LogUtils.i("后一天", dayAfter);
            return dayAfter;
        } else {
            return "";
        }
    }

    /**
     * Shows a dialog with only the single-button row visible; for the "noOne" status it sets a
     * no-data title and hides the icon. The dismiss button always closes it, while the confirm
     * button closes it only for "noOne".
     */
    private void showCustomizeDialog(final String stauts) {
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_customize, null);
        TextView tvDisaiss = (TextView) dialogView.findViewById(R.id.tv_dismiss);
        TextView tvSure = (TextView) dialogView.findViewById(R.id.tv_sure);
        TextView tvTitle1 = (TextView) dialogView.findViewById(R.id.tv_dis_title);
        TextView tvWangchengSure = (TextView) dialogView.findViewById(R.id.tv_wangcheng_sure);
        ImageView ivTitle = (ImageView) dialogView.findViewById(R.id.iv_title);
        final LinearLayout yes_or = (LinearLayout) dialogView.findViewById(R.id.ll_yes_or);
        final LinearLayout llWangcheng = (LinearLayout) dialogView.findViewById(R.id.ll_wangcheng);
        yes_or.setVisibility(View.GONE);
        llWangcheng.setVisibility(View.VISIBLE);
        if (stauts.equals("noOne")) {
            tvTitle1.setText("没有当前的数据");
            ivTitle.setVisibility(View.GONE);
        }
        customizeDialog.setView(dialogView);
        // show() builds and displays the dialog and returns it, so the listeners below can close
        // it; taps outside do not cancel it.
        final AlertDialog dialog = customizeDialog.show();

        dialog.setCanceledOnTouchOutside(false);

        tvDisaiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvWangchengSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stauts.equals("noOne")) {
                    dialog.dismiss();
                }
            }
        });
    }
}
