/*
 * Shows a statistics dashboard. Attendance, event, inventory and mileage figures come from one
 * server request, made on an IO thread and rendered on the main thread, with day-over-day
 * comparison text. Attendance counts get ring images sized by their share of the headcount through
 * GetCircleRes. Up to five duty officers appear in a list, and taps open detail screens. Views are
 * bound to fields in onCreateView, and initData and the response handler both rely on that
 * binding. onDestroyView cancels the pending request and then releases the binding.
 */
package welrelia.com.oa.ui.Fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.ComprehensiveStatisticsBean;
import welrelia.com.oa.ui.Fragment.activity.base.BaseFragment;
import welrelia.com.oa.ui.Fragment.activity.calendar.UserCalenderActivity;
import welrelia.com.oa.ui.Fragment.activity.communication.ShiftStatisticActivity;
import welrelia.com.oa.ui.Fragment.activity.event.StatisticsEventActivity;
import welrelia.com.oa.ui.Fragment.activity.statistics.StatisticsDetailActivity;
import welrelia.com.oa.ui.Fragment.activity.statistics.StatisticsDetailLeaveActivity;
import welrelia.com.oa.ui.Fragment.adapter.QuickAdapter;
import welrelia.com.oa.utils.DateWeekUtil;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.StatusBarUtil;
import welrelia.com.oa.utils.ToastUtils;
import welrelia.com.oa.view.DashBoard;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StatisticsFragment extends BaseFragment {
    /**
     * Tag passed to LogUtils when the request fails.
     */
    private static String TAG = "StatisticsFragment";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Attendance row: the total shown as "/N人" plus the per-category head counts, whose
     * backgrounds are ring drawables.
     */
    @BindView(R.id.tv_Total)
    TextView tvTotal;
    @BindView(R.id.tv_Normal)
    TextView tvNormal;
    @BindView(R.id.tv_ChiDao)
    TextView tvChiDao;
    @BindView(R.id.tv_Leave)
    TextView tvLeave;
    @BindView(R.id.tv_ZaoTui)
    TextView tvZaoTui;
    @BindView(R.id.tv_Except)
    TextView tvExcept;
    @BindView(R.id.ll_Total)
    LinearLayout llTotal;
    @BindView(R.id.rl_Total)
    RelativeLayout rlTotal;
    /**
     * Event and inventory counts for today and yesterday, each shown as text and as a progress
     * bar.
     */
    @BindView(R.id.tv_today_eventnum)
    TextView tvTodayEventnum;
    @BindView(R.id.tv_yesterday_eventnum)
    TextView tvYesterdayEventnum;
    @BindView(R.id.tv_today_inventorynum)
    TextView tvTodayInventorynum;
    @BindView(R.id.tv_yesterday_inventorynum)
    TextView tvYesterdayInventorynum;
    /**
     * Mileage texts for both days and the comparison line; the matching gauges are dash1 and
     * dash2.
     */
    @BindView(R.id.tv_licheng_today)
    TextView tvLichengToday;
    @BindView(R.id.tv_licheng_yesterday)
    TextView tvLichengYesterday;
    @BindView(R.id.tv_licheng_compare)
    TextView tvLichengCompare;
    @BindView(R.id.tv_event_compare)
    TextView tvEventCompare;
    @BindView(R.id.tv_inventorycompare)
    TextView tvInventoryCompare;
    @BindView(R.id.pb_today_event)
    ProgressBar pbTodayEvent;
    @BindView(R.id.pb_yesterday_event)
    ProgressBar pbYesterdayEvent;
    @BindView(R.id.pb_today_inventory)
    ProgressBar pbTodayInventory;
    @BindView(R.id.pb_yesterday_inventory)
    ProgressBar pbYesterdayInventory;
    @BindView(R.id.tv_EventDetail)
    TextView tvEventDetail;
    @BindView(R.id.tv_InventoryDetail)
    TextView tvInventoryDetail;
    @BindView(R.id.tv_MileDetail)
    TextView tvMileDetail;

    @BindView(R.id.rl_onduty)
    RelativeLayout rlOnDuty;
    @BindView(R.id.tv_OnDutyDetail)
    TextView tvOnDutyDetail;//值班统计
    @BindView(R.id.rv_ondutystatistics)
    RecyclerView rvOndutystatistics;
    /**
     * Gauges fed the mileage divided by 300 km; dash1 shows today and dash2 shows yesterday.
     */
    @BindView(R.id.dash1)
    DashBoard dash1;
    @BindView(R.id.dash2)
    DashBoard dash2;
    /**
     * A new instance is built on every requestStatistics call from the current server URL in
     * Constant.
     */
    private RetrofitService restService;
    /**
     * Held so onDestroyView can cancel a request still in flight before the views are unbound.
     */
    private Subscription mStatisticsSubscription;

    /**
     * Built inside the response handler, so it stays null until a response with a duty list has
     * arrived.
     */
    private QuickAdapter<ComprehensiveStatisticsBean.ReturnDataBean.DutyOfficerListBean> mOnDutyAdapter;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Intentionally empty: request failures are reported by the toasts in requestStatistics
     * instead.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_statistics;
    }

    @Override
    public void initData() {
        super.initData();
        // Makes the status bar transparent, with the toolbar passed in alongside the host
        // activity.
        StatusBarUtil.setTransparentForWindow(mActivity, mToolbar);
        tvBack.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.GONE);
        mainTitle.setText("统计");
        // The on-duty section appears only when the stored preference "值班统计" is exactly "1"; a
        // missing key yields "" and hides it.
        String p = PreferenceUtils.getString(mActivity, "值班统计", "");
        if (!TextUtils.isEmpty(p) && p.equals("1")) {
            rlOnDuty.setVisibility(View.VISIBLE);
        } else {
            rlOnDuty.setVisibility(View.GONE);
        }
        // 请求统计
        requestStatistics();
    }

    /**
     * Builds the service and sends the current time, company id and numeric user id. It renders
     * the reply in onNext, on the main thread. Every section is filled in from that single
     * response; nothing is cached between calls.
     */
    private void requestStatistics() {
        restService = new RetrofitService(Constant.getServerUrl());
        // Timestamp with seconds, sent as the reference moment for the "today" and "yesterday"
        // figures.
        String today=DateWeekUtil.getNowTime("yyyy-MM-dd HH:mm:ss");
        // Integer.parseInt runs before the request is built, so a user id string that is not
        // numeric throws NumberFormatException here, in the calling thread.
        mStatisticsSubscription = restService.getService().getComprehensiveStatistics(today,MyApplication.getCompanyId(),Integer.parseInt(MyApplication.getUserIdString()))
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

                    // Any transport or parsing failure in the chain ends here. It logs the message
                    // and shows a long "网络错误" toast, and the screen keeps whatever it showed
                    // before.
                    @Override
                    public void onError(Throwable throwable) {
                        LogUtils.e(TAG, throwable.getMessage());
                        Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(String s) {
                        // Gson failures are caught and shown as "数据错误"; only a code of 200 lets
                        // rendering continue, and otherwise the server's message is toasted.
                        ComprehensiveStatisticsBean bean = null;
                        try {
                            bean = MyApplication.getGson().fromJson(s, ComprehensiveStatisticsBean.class);
                        } catch (Exception e) {
                            ToastUtils.showLong(getActivity(), "数据错误");
                            return;
                        }
                        if (bean.getCode() != 200) {
                            ToastUtils.showLong(getActivity(), bean.getMessage());
                            return;
                        }
                        ComprehensiveStatisticsBean.ReturnDataBean.AttendanceBean attend = bean.getReturnData().getAttendance();
                        // Job level 0 hides the attendance total block and the three event,
                        // inventory and mileage detail links, though the values below are still
                        // written into the hidden views.
                        if (MyApplication.getJobLevel() == 0) {
                            rlTotal.setVisibility(View.GONE);

                            llTotal.setVisibility(View.GONE);

                            tvEventDetail.setVisibility(View.GONE);
                            tvInventoryDetail.setVisibility(View.GONE);
                            tvMileDetail.setVisibility(View.GONE);
                        }
                        // Rendered as a denominator after the normal count, for example "/20人".
                        tvTotal.setText("/" + attend.getTotalNumber()+"人");
                        int nTotal=attend.getTotalNumber();
                        // Converting to Double makes the later divisions floating-point, so a
                        // count smaller than the total gives a fraction instead of 0.
                        Double dTotal=new Double(nTotal);

                        tvNormal.setText(attend.getNormalNum()+"人");
                        tvChiDao.setText(attend.getLateNum()+"人");
                        // Maps the late count to a ring level from 0 to 8 by rounding up its share
                        // of eight parts. Example: 3 late of 20 gives 3/20*8 = 1.2, ceil 2, so
                        // circle_blue_2. With a total of 0, a non-zero count divides to Infinity,
                        // which casts to Integer.MAX_VALUE and is clamped to 8; 0/0 is NaN, which
                        // casts to 0.
                        int num=(int)Math.ceil(attend.getLateNum()/dTotal*8);
                        if(num>8)
                        {
                            num=8;
                        }
                        // Level 0 maps to huan_7 rather than a coloured ring.
                        tvChiDao.setBackgroundResource(GetCircleRes("blue",num));

                        tvLeave.setText(attend.getLeaveNum()+"人");
                        // Same scaling for leave: 10 of 20 gives 4.0, so level 4 in red.
                        num=(int)Math.ceil(attend.getLeaveNum()/dTotal*8);
                        if(num>8)
                        {
                            num=8;
                        }
                        tvLeave.setBackgroundResource(GetCircleRes("red",num));

                        tvZaoTui.setText(attend.getMissSign()+"人");
                        // Missed sign-ins feed the tv_ZaoTui view with the same eighths scaling,
                        // drawn in green.
                        num=(int)Math.ceil(attend.getMissSign()/dTotal*8);
                        if(num>8)
                        {
                            num=8;
                        }
                        tvZaoTui.setBackgroundResource(GetCircleRes("green",num));

                        tvExcept.setText(attend.getAbnormalNum()+"人");
                        // Abnormal count, scaled the same way and drawn with the "orig" ring set.
                        num=(int)Math.ceil(attend.getAbnormalNum()/dTotal*8);
                        if(num>8)
                        {
                            num=8;
                        }
                        tvExcept.setBackgroundResource(GetCircleRes("orig",num));

                        final ComprehensiveStatisticsBean.ReturnDataBean.EventReportLatelyBean eventReport=bean.getReturnData().getEventReportLately();

                        tvTodayEventnum.setText(eventReport.getToday()+"件");
                        tvYesterdayEventnum.setText(eventReport.getYesterday()+"件");

                        // The raw counts are used directly as progress values, so the bar's own
                        // maximum decides how full each looks.
                        pbTodayEvent.setProgress(eventReport.getToday());
                        pbYesterdayEvent.setProgress(eventReport.getYesterday());

                        String eventcompare="比前一日";
                        // Equal counts, including both being zero, read "与前一日持平".
                        if((eventReport.getYesterday()==0&&eventReport.getToday()==0)||eventReport.getYesterday()==eventReport.getToday())
                        {
                            eventcompare="与前一日持平";
                        }else if(eventReport.getYesterday()==0)
                        {
                            // With nothing yesterday there is no base, so the rise is today's
                            // count times 100. Example: 3 today gives "比前一日上升300%".
                            eventcompare+="上升"+(eventReport.getToday()-eventReport.getYesterday())*100+"%";
                        }else if(eventReport.getToday()>eventReport.getYesterday())
                        {
                            // The arithmetic is integer, so the division truncates before
                            // Math.rint, which then returns a double. Example: today 5, yesterday
                            // 3 gives 200/3 = 66, shown as "比前一日上升66.0%".
                            eventcompare+="上升"+Math.rint((eventReport.getToday()-eventReport.getYesterday())*100/eventReport.getYesterday())+"%";
                        }else if(eventReport.getToday()<eventReport.getYesterday())
                        {
                            // The fall is measured against yesterday. Example: today 1, yesterday
                            // 4 gives 300/4 = 75, shown as "比前一日下降75.0%".
                            eventcompare+="下降"+Math.rint((eventReport.getYesterday()-eventReport.getToday())*100/eventReport.getYesterday())+"%";
                        }
                        tvEventCompare.setText(eventcompare);

                        final ComprehensiveStatisticsBean.ReturnDataBean.InventoryReportLatelyBean inventory=bean.getReturnData().getInventoryReportLately();

                        tvTodayInventorynum.setText(inventory.getToday()+"件");
                        tvYesterdayInventorynum.setText(inventory.getYesterday()+"件");

                        pbTodayInventory.setProgress(inventory.getToday());
                        pbYesterdayInventory.setProgress(inventory.getYesterday());

                        String inventorycompare="比前一日";
                        // Inventory comparison follows the same rules as events.
                        if((inventory.getYesterday()==0&&inventory.getToday()==0)||inventory.getYesterday()==inventory.getToday())
                        {
                            inventorycompare="与前一日持平";
                        }else if(inventory.getYesterday()==0)
                        {
                            // With a zero yesterday the rise is today times 100. Example: 2 today
                            // gives "上升200%".
                            inventorycompare+="上升"+inventory.getToday()*100+"%";
                        }else if(inventory.getToday()>inventory.getYesterday())
                        {
                            inventorycompare+="上升"+Math.rint((inventory.getToday()-inventory.getYesterday())*100/inventory.getYesterday())+"%";
                        }else if(inventory.getToday()<inventory.getYesterday())
                        {
                            inventorycompare+="下降"+Math.rint((inventory.getYesterday()-inventory.getToday())*100/inventory.getYesterday())+"%";
                        }
                        tvInventoryCompare.setText(inventorycompare);

                        final ComprehensiveStatisticsBean.ReturnDataBean.DistanceLatelyBean distance = bean.getReturnData().getDistanceLately();

                        // Two fixed decimals with no forced leading zero: 12.5 formats as "12.50",
                        // and 0.5 formats as ".50".
                        DecimalFormat df = new DecimalFormat("#.00");
                        // The raw value divided by 1000 is shown as kilometres, and the gauge gets
                        // that figure over 300. Example: 150 km passes 0.5. Any exception here is
                        // swallowed, leaving the gauge and text unchanged.
                        try {
                            double TodayMile = distance.getToday();
                            TodayMile = TodayMile/1000;
                            dash1.cgangePer((float) TodayMile/300);
                            tvLichengToday.setText("今日" + df.format(TodayMile) + "公里");
                        } catch (Exception e) {
                        }
                        // Same handling for yesterday's figure, into dash2; a failure here does
                        // not affect today's gauge.
                        try {
                            double YesterdayMile = distance.getYesterday();
                            YesterdayMile = YesterdayMile/1000;
                            dash2.cgangePer((float) YesterdayMile/300);
                            tvLichengYesterday.setText("昨日" + df.format(YesterdayMile) + "公里");
                        } catch (Exception e) {
                        }

                        String distanceCompare="比前一日";
                        // Unlike the guarded blocks above, this comparison reads distance outside
                        // any try.
                        if((distance.getYesterday()==0&&distance.getToday()==0)||distance.getYesterday()==distance.getToday())
                        {
                            distanceCompare="与前一日持平";
                        }else if(distance.getYesterday()==0)
                        {
                            // With a zero yesterday, the rise is today's raw value over 1000,
                            // times 100, in the "#.00" format. Example: 3000 gives
                            // "比前一日上升300.00%".
                            distanceCompare+="上升"+df.format(distance.getToday()/1000*100)+"%";
                        }else if(distance.getToday()>distance.getYesterday())
                        {
                            // Math.rint rounds to the nearest whole number but returns a double,
                            // so the text ends in ".0", as in "上升33.0%".
                            distanceCompare+="上升"+Math.rint((distance.getToday()-distance.getYesterday())*100/distance.getYesterday())+"%";
                        }else if(distance.getToday()<distance.getYesterday())
                        {
                            distanceCompare+="下降"+Math.rint((distance.getYesterday()-distance.getToday())*100/distance.getYesterday())+"%";
                        }
                        tvLichengCompare.setText(distanceCompare);

                        // The on-duty detail link is wired only after a successful response has
                        // been parsed.
                        tvOnDutyDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), ShiftStatisticActivity.class);
                                startActivity(intent);
                            }
                        });


                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        // Any exception in building the list, such as a null duty officer list, is
                        // swallowed, and the RecyclerView is left without this adapter.
                        try {
                            int OnDutyNum = bean.getReturnData().getDutyOfficerList().size();
                            List<ComprehensiveStatisticsBean.ReturnDataBean.DutyOfficerListBean> list = new ArrayList<>();
                            // Only the first five officers are shown; shorter lists are shown in
                            // full, and an empty list gives an empty adapter.
                            if (OnDutyNum > 5) {
                                for (int i = 0; i < 5; i++) {
                                    list.add(bean.getReturnData().getDutyOfficerList().get(i));
                                }
                            } else {
                                list.addAll(bean.getReturnData().getDutyOfficerList());
                            }

                            rvOndutystatistics.setLayoutManager(layoutManager);
                            // A divider decoration is added on each successful response, on top of
                            // any added earlier.
                            rvOndutystatistics.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
                            mOnDutyAdapter = new QuickAdapter<ComprehensiveStatisticsBean.ReturnDataBean.DutyOfficerListBean>(list) {
                                @Override
                                public int getLayoutId(int viewType) {
                                    return R.layout.item_statistic_onduty;
                                }

                                @Override
                                public void convert(VH holder, final ComprehensiveStatisticsBean.ReturnDataBean.DutyOfficerListBean data, final int position) {
                                    holder.setText(R.id.tv_DeptName, data.getDepartName());
                                    holder.setText(R.id.tv_Name, data.getName());

                                    holder.setText(R.id.tv_ThisWeek, data.getWeeks() + "");
                                    holder.setText(R.id.tv_ThisMonth, data.getMonths() + "");
                                    holder.setText(R.id.tv_ThisYear, data.getYears() + "");
                                    View view = holder.getView(R.id.ll_OnDuty);
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The calendar opens on the current month in "yyyy-MM"
                                            // form, along with the officer's company, user id,
                                            // name and duty id.
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                                            String SearchMonth = sdf.format(new Date(System.currentTimeMillis()));
                                            Intent intent = new Intent(getActivity(), UserCalenderActivity.class);
                                            intent.putExtra(TransfParams.COMPANYID, data.getCompanyId());
                                            intent.putExtra(TransfParams.USERID, data.getUserId());
                                            intent.putExtra("SearchMonth",SearchMonth);
                                            intent.putExtra(TransfParams.USERNAME, data.getName());
                                            intent.putExtra("OnDutyId",data.getOnDutyId());
                                            startActivity(intent);
                                        }
                                    });
                                }
                            };
                            rvOndutystatistics.setAdapter(mOnDutyAdapter);


                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Picks the ring drawable for a colour set ("blue", "green", "orig" or "red") and a level.
     * Levels 1 to 8 choose the matching ring. Level 0, any other level, and an unknown colour all
     * fall back to huan_7. Each inner switch returns in every branch, so control never falls
     * through to the next colour.
     */
    private int GetCircleRes(String Type, int num) {
        switch (Type)
        {
            case "blue":
                switch (num) {
                    case 0:
                        return R.drawable.huan_7;
                    case 1:
                        return R.drawable.circle_blue_1;

                    case 2:
                        return R.drawable.circle_blue_2;
                    case 3:
                        return R.drawable.circle_blue_3;
                    case 4:
                        return R.drawable.circle_blue_4;
                    case 5:
                        return R.drawable.circle_blue_5;
                    case 6:
                        return R.drawable.circle_blue_6;
                    case 7:
                        return R.drawable.circle_blue_7;
                    case 8:
                        return R.drawable.circle_blue_8;
                    default:
                        return R.drawable.huan_7;
                }
            case "green":
                switch (num) {
                    case 0:
                        return R.drawable.huan_7;
                    case 1:
                        return R.drawable.circle_green_1;

                    case 2:
                        return R.drawable.circle_green_2;
                    case 3:
                        return R.drawable.circle_green_3;
                    case 4:
                        return R.drawable.circle_green_4;
                    case 5:
                        return R.drawable.circle_green_5;
                    case 6:
                        return R.drawable.circle_green_6;
                    case 7:
                        return R.drawable.circle_green_7;
                    case 8:
                        return R.drawable.circle_green_8;
                    default:
                        return R.drawable.huan_7;
                }
            case "orig":
                switch (num) {
                    case 0:
                        return R.drawable.huan_7;
                    case 1:
                        return R.drawable.circle_orig_1;

                    case 2:
                        return R.drawable.circle_orig_2;
                    case 3:
                        return R.drawable.circle_orig_3;
                    case 4:
                        return R.drawable.circle_orig_4;
                    case 5:
                        return R.drawable.circle_orig_5;
                    case 6:
                        return R.drawable.circle_orig_6;
                    case 7:
                        return R.drawable.circle_orig_7;
                    case 8:
                        return R.drawable.circle_orig_8;
                    default:
                        return R.drawable.huan_7;
                }
            case "red":
                switch (num) {
                    case 0:
                        return R.drawable.huan_7;
                    case 1:
                        return R.drawable.circle_red_1;

                    case 2:
                        return R.drawable.circle_red_2;
                    case 3:
                        return R.drawable.circle_red_3;
                    case 4:
                        return R.drawable.circle_red_4;
                    case 5:
                        return R.drawable.circle_red_5;
                    case 6:
                        return R.drawable.circle_red_6;
                    case 7:
                        return R.drawable.circle_red_7;
                    case 8:
                        return R.drawable.circle_red_8;
                    default:
                        return R.drawable.huan_7;
                }
        }
        return R.drawable.huan_7;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Cancels the pending request before unbinding, so a late response does not write into views
     * that are no longer bound. unbinder must already have been set by onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mStatisticsSubscription != null && !mStatisticsSubscription.isUnsubscribed()) {
            mStatisticsSubscription.unsubscribe();
        }
        unbinder.unbind();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Binds the annotated fields to the view returned by the base class; the bound fields are
     * usable only after this runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Each listed view opens a detail screen. Attendance items pass a numeric TYPE, the event,
     * inventory and mileage links pass a string TYPE, and leave opens its own screen with no
     * extra.
     */
    @OnClick({2131298414, 2131298472, 2131298436, 2131298430, 2131298429, 2131298434, 2131298440})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Leave:
                 Intent intent = new Intent(getActivity(), StatisticsDetailLeaveActivity.class);
                  startActivity(intent);
                break;
            // Late arrivals open the shared detail screen with TYPE 2; the early-leave item uses 4
            // and the abnormal item uses 5.
            case R.id.tv_ChiDao:
                intent = new Intent(getActivity(), StatisticsDetailActivity.class);
                intent.putExtra(TransfParams.TYPE, 2);
                startActivity(intent);
                break;
            case R.id.tv_ZaoTui:
                intent = new Intent(getActivity(), StatisticsDetailActivity.class);
                intent.putExtra(TransfParams.TYPE, 4);
                startActivity(intent);
                break;
            case R.id.tv_Except:
                intent = new Intent(getActivity(), StatisticsDetailActivity.class);
                intent.putExtra(TransfParams.TYPE, 5);
                startActivity(intent);
                break;
            // The same event statistics screen serves all three links; the string "event",
            // "inventory" or "mile" selects what it shows.
            case R.id.tv_EventDetail:
                intent = new Intent(getActivity(), StatisticsEventActivity.class);
                intent.putExtra(TransfParams.TYPE, "event");
                startActivity(intent);
                break;
            case R.id.tv_InventoryDetail:
                intent = new Intent(getActivity(), StatisticsEventActivity.class);
                intent.putExtra(TransfParams.TYPE, "inventory");
                startActivity(intent);
                break;
            case R.id.tv_MileDetail:
                intent = new Intent(getActivity(), StatisticsEventActivity.class);
                intent.putExtra(TransfParams.TYPE, "mile");
                startActivity(intent);
                break;
        }
    }
}
