/*
 * Shows the days in one month for which a user's track history exists, and hands the day the user
 * picks back to the calling screen. The target user id arrives as the "uid" intent extra. The year
 * and month are kept in nian and yue, and the previous and next buttons and the date-picker dialog
 * change them before calling requestHistory. requestHistory fetches the day list on an IO thread,
 * parses it on the main thread and refills the shared list that the RecyclerView adapter reads.
 * Tapping a row puts that row's year, month and day into the result intent and finishes.
 */
package welrelia.com.oa.ui.Fragment.activity.trajectory;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnChangeLisener;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.TrackHistoryBean;
import welrelia.com.oa.model.HisTrajectoryinfo;
import welrelia.com.oa.ui.Fragment.activity.base.BaseActivity;
import welrelia.com.oa.ui.Fragment.adapter.trajectory.HistoricalTrajectory;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HistoricalTrajectoryActivity extends BaseActivity {
    private static String TAG = "HistoricalTrajectoryActivity";
    @BindView(R.id.his_alllist_rlyview)
    RecyclerView hisAlllistRlyview;
    @BindView(R.id.his_alllist_tvrflayout)
    TwinklingRefreshLayout hisAlllistTvrflayout;
    private HistoricalTrajectory adapter;
    @BindView(R.id.lstrajectory_rg)
    RadioGroup lstrajectoryRg;
    @BindView(R.id.lstrajectory)
    RadioButton lstrajectory;
    @BindView(R.id.lsfirstrajectory)
    RadioButton lsfirstrajectory;
    @BindView(R.id.lslatttrajectory)
    RadioButton lslatttrajectory;
    /**
     * Raw id string from the intent; every request parses it to an int, and if it is null or not
     * numeric the request is sent with user id 0.
     */
    private String uid;
    private Calendar calendar;
    int nian;
    int yue;
    /**
     * The one list the adapter was built with; responses clear and refill it in place so that
     * notifyDataSetChanged shows the new rows, and swapping in a new list object would leave the
     * adapter showing the old one.
     */
    ArrayList<HisTrajectoryinfo.DataBean> list = new ArrayList<>();
    private int mYear;
    private int mMonth;
    private int mDay;
    int i;

    @Override
    protected int initContentView() {
        return R.layout.activity_historical_trajectory;
    }

    @Override
    protected void initData() {
        MyApplication.add(this);
        uid = getIntent().getStringExtra("uid");
        calendar = Calendar.getInstance();
        nian = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding one gives 1 to 12; for example, the third month
        // reads as 2 and is shown as 3.
        yue = calendar.get(Calendar.MONTH) + 1;
        i = yue;
        if (calendar != null) {
            setTitleText("历史轨迹(" + nian + "年" + yue + "月)");
        }

        setTitleLeft(R.drawable.jiantou_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager mrg = new LinearLayoutManager(this);
        mrg.setOrientation(LinearLayoutManager.VERTICAL);
        hisAlllistRlyview.setLayoutManager(mrg);

        lsfirstrajectory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one month and wraps the year, so year N month 1 becomes year N-1
                // month 12.
                yue--;
                if (yue < 1) {
                    nian--;
                    yue = 12;
                }
                // Stays 0 when uid cannot be parsed; the exception is swallowed and the request
                // still goes out.
                int UserId = 0;
                try {
                    UserId = Integer.parseInt(uid);
                } catch (Exception e) {

                }
                // The month is not zero-padded, so the query reads like "N-3", not "N-03".
                requestHistory(UserId, nian + "-" + yue);
                setTitleText("历史轨迹(" + nian + "年" + yue + "月)");

                LogUtils.d("adadsasdadsasd" + nian + "年" + yue + "月");
            }
        });
        lslatttrajectory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward one month and wraps the year, so year N month 12 becomes year N+1
                // month 1.
                yue++;
                if (yue > 12) {
                    nian++;
                    yue = 1;
                }
                int UserId = 0;
                try {
                    UserId = Integer.parseInt(uid);
                } catch (Exception e) {

                }
                requestHistory(UserId, nian + "-" + yue);
                setTitleText("历史轨迹(" + nian + "年" + yue + "月)");

                LogUtils.d("adadsasdadsasd" + nian + "年" + yue + "月");
            }
        });
        int UserId = 0;
        try {
            UserId = Integer.parseInt(uid);
        } catch (Exception e) {

        }
        // The first load is for the current month. It is issued before the adapter exists, but
        // onNext is delivered on the main thread only after initData has returned, and by then the
        // adapter has been set.
        requestHistory(UserId, nian + "-" + yue);
        lstrajectory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showdioalg();
            }
        });

        // The adapter holds the same list instance that requestHistory refills.
        adapter = new HistoricalTrajectory(list);
        hisAlllistRlyview.setAdapter(adapter);

        adapter.setOnItemListener(new HistoricalTrajectory.OnItemListener() {
            @Override
            public void onClick(View v, int position) {
                Intent intent = new Intent();
                intent.putExtra("nian", list.get(position).getYear());
                intent.putExtra("yue", list.get(position).getMonth());
                intent.putExtra("day", list.get(position).getDay());
                setResult(0, intent);
                finish();
            }
        });
    }

    /**
     * Created lazily on the first requestHistory call and then reused for all later months.
     */
    private RetrofitService restService;

    /**
     * Loads the days with track data for one user and month, given as "year-month", for the
     * current company id, and replaces the list contents when the reply is valid.
     */
    private void requestHistory(int UserId, String SearchMonth) {
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        int CompanyId = MyApplication.getCompanyId();
        // Runs the network call on the IO scheduler and delivers the result on the main thread, so
        // onNext can touch the list and adapter directly.
        restService.getService().getDateList(UserId, SearchMonth, CompanyId)
                .subscribeOn(Schedulers.io())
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
                // Failures are only logged, so the list keeps whatever month it showed before.
                LogUtils.d(TAG, " " + error);
            }

            @Override
            public void onNext(String response) {
                // A reply that cannot be parsed shows a toast and returns before the list is
                // cleared, so the previous rows stay visible.
                TrackHistoryBean bean;
                try {
                    //解析json数据
                    bean = MyApplication.getGson().fromJson(response, TrackHistoryBean.class);
                } catch (Exception e) {
                    ToastUtils.showLong(HistoricalTrajectoryActivity.this, "数据错误");
                    return;
                }
                // Any code other than 200 is treated as a failed query, and the list is again left
                // untouched.
                if (bean.getCode() != 200) {
                    ToastUtils.showLong(HistoricalTrajectoryActivity.this, "查询错误");
                    return;
                }
                // The list is cleared before the count check, so a count of 0 empties the view
                // instead of leaving the last month on screen.
                list.clear();
                if (bean.getCount() > 0) {
                    List<HisTrajectoryinfo.DataBean> lst = new ArrayList<>();

                    for (TrackHistoryBean.DataBean.MonthDaysListBean data : bean.getData().getMonthDaysList()) {
                        HisTrajectoryinfo.DataBean item = new HisTrajectoryinfo.DataBean();
                        // A day string of the form yyyy-MM-dd splits into three parts. With fewer
                        // than three parts the date fields stay unset, but the row is still added.
                        String splits[] = data.getDayTime().split("-");
                        if(splits.length >= 3) {
                            item.setYear(splits[0]);
                            item.setMonth(splits[1]);
                            item.setDay(splits[2]);
                        }
                        // The mileage slot is filled with the week text, and the status is fixed
                        // to "1" for every row.
                        item.setMileage(data.getWeekText());
                        item.setStatus("1");
                        lst.add(item);
                    }
                    list.addAll(lst);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void request(String nian, String yue) {
        String url = "http://app.example/index.php?s=/App/Orbit/historyList" +
                "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") +
                "/year/" + nian +
                "/month/" + yue +
                "/suid/" + uid +
                "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.d("历史轨迹" + url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.d("sssssss" + e);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("sssssss" + response);
                HisTrajectoryinfo hisTrajectoryinfo = MyApplication.getGson().fromJson(response, HisTrajectoryinfo.class);
                if (hisTrajectoryinfo.getStatus() == 1) {
                    if (hisTrajectoryinfo.getData() != null) {
                        list.clear();
                        list.addAll(hisTrajectoryinfo.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            String days;
            if (mMonth + 1 < 10) {
                days = mYear + "年" + (mMonth + 1) + "月";
            } else {
                days = mYear + "年0" + (mMonth + 1) + "月";
            }
            int UserId = 0;
            try {
                UserId = Integer.parseInt(uid);
            } catch (Exception e) {

            }
            requestHistory(UserId, mYear + "-" + mMonth);
            setTitleText(days);
        }
    };

    /**
     * Opens a year-month-day picker limited to five years. On confirm, only the chosen year and
     * month are kept and that month is loaded; the day is dropped.
     */
    private void showdioalg() {
        DatePickDialog dialog = new DatePickDialog(this);
        dialog.setYearLimt(5);//设置年份
        dialog.setTitle("选择时间");//设置标题
        dialog.setType(DateType.TYPE_YMD);//显示类型
        dialog.setMessageFormat("yyyy:MM:dd");//显示格式
        dialog.setOnChangeLisener(new OnChangeLisener() {
            @Override
            public void onChanged(Date date) {
            }
        });
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // Formatting as yyyy-MM and parsing each part drops leading zeros, so "03" becomes
                // 3, the same unpadded form the previous and next buttons produce.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
                String[] split = formatter.format(date).split("-");
                nian = Integer.parseInt(split[0]);
                yue = Integer.parseInt(split[1]);
                setTitleText("历史轨迹(" + nian + "年" + yue + "月)");
                int UserId = 0;
                try {
                    UserId = Integer.parseInt(uid);
                } catch (Exception e) {

                }
                requestHistory(UserId, nian + "-" + yue);
            }
        });
        dialog.show();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The analytics agent's pause and resume calls are paired across the two lifecycle methods
        // so it can track the session.
        MobclickAgent.onPause(this); //友盟统计
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); //友盟统计
    }

}
