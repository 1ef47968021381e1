/*
 * Shows one user's duty days for a month on a calendar. initData reads the duty id, month, user
 * id, company id and user name from the launching intent, then requests the schedule. Gson parses
 * the response, and each record's year, month and day becomes a Date in mDateList. Decorators then
 * draw a blue circle with white text on those dates. Selection is turned off, and the back view
 * closes the activity. RangeDayDecorator holds the same mDateList instance the response handler
 * fills.
 */
package welrelia.com.oa.ui.Fragment.activity.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.Toolbar;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineBackgroundSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.UserScheduleBean;
import welrelia.com.oa.ui.Fragment.activity.base.BaseExActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.StatusBarUtil;
import welrelia.com.oa.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserCalenderActivity extends BaseExActivity {
    private static final String TAG = UserCalenderActivity.class.getSimpleName();
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_Name)
    TextView tvName;
    /**
     * Set with findViewById in initData rather than by binding, so it is null until initData has
     * run.
     */
    MaterialCalendarView calendarView;
    /**
     * Filled on the main thread in onNext. RangeDayDecorator reads this same list instance.
     */
    List<Date> mDateList;
    private RetrofitService restService;

    public UserCalenderActivity() {
        mDateList = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_calender;
    }

    @Override
    protected void initData() {
        super.initData();
        StatusBarUtil.setTransparentForWindow(this, mToolbar);
        MyApplication.add(this);
        // mainTitle and tvName are bound fields set just below, so binding has to happen before
        // those calls.
        ButterKnife.bind(this);

        calendarView = (MaterialCalendarView) findViewById(R.id.calendarView);
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE);
        mainTitle.setText("值班详情");
        // Missing int extras default to 0, and a missing SearchMonth arrives as null; both go to
        // the request as they are.
        int OnDutyId = getIntent().getIntExtra("OnDutyId", 0);
        String SearchMonth = getIntent().getStringExtra("SearchMonth");
        int UserId = getIntent().getIntExtra(TransfParams.USERID, 0);
        int CompanyId = getIntent().getIntExtra(TransfParams.COMPANYID, 0);

        tvName.setText(getIntent().getStringExtra(TransfParams.USERNAME));
        requestScheduleByUser(OnDutyId,SearchMonth,UserId,CompanyId);
    }

    /**
     * Creates a new RetrofitService on each call. The request runs on the io scheduler and its
     * callbacks on the main thread, so onNext and onError can touch views and show toasts.
     */
    public void requestScheduleByUser(int OnDutyId,String YearMonth,int UserId, int CompanyId) {
        restService = new RetrofitService(Constant.getServerUrl());
        restService.getService().getScheduleByUser(OnDutyId,YearMonth,UserId,CompanyId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, e.getMessage());
                       ToastUtils.showLong(UserCalenderActivity.this,"网络错误");
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(String value) {
                        UserScheduleBean bean;
                        try {
                            // Any parse failure ends handling with a toast, and the calendar gets
                            // no decorators.
                            bean = MyApplication.getGson().fromJson(value, UserScheduleBean.class);
                        } catch (Exception e) {
                          ToastUtils.showLong(UserCalenderActivity.this,"数据错误");
                            return;
                        }
                        // A zero count stops here with a "no records" toast, before any dates are
                        // collected.
                        if (bean.getCount()==0){
                            ToastUtils.showLong(UserCalenderActivity.this,"没有记录");
                            return;
                        }
                        for (UserScheduleBean.DataBean item : bean.getData()) {

                          // The server month is one-based and CalendarDay.from takes a zero-based
                          // month, so a record with month 3 becomes index 2. shouldDecorate
                          // compares against Dates also made by CalendarDay.getDate.
                          mDateList.add(CalendarDay.from(item.getOnDutyYear(), item.getOnDutyMonth()-1, item.getOnDutyDay()).getDate());
                          }

                        // Both decorators are added together, once per successful response.
                        calendarView.addDecorators(new RangeDayDecorator(mDateList), new DoNotClickDecorator());
                    }
                });
    }


    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Decorates exactly the days whose Date is in the list. List.contains uses Date.equals, so the
     * two times must match to the millisecond.
     */
    public class RangeDayDecorator implements DayViewDecorator {
        private List<Date> dates;

        /**
         * Keeps the caller's list by reference, not a copy, so dates added later are still seen.
         */
        public RangeDayDecorator(List<Date> mDateList) {
            this.dates = mDateList;
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return dates.contains(day.getDate());
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")));
            view.addSpan(new CircleBackGroundSpan());
        }
    }

    /**
     * Draws a filled circle behind a day's label.
     */
    public class CircleBackGroundSpan implements LineBackgroundSpan {
        @Override
        public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text,
                                   int start, int end, int lnum) {
            System.out.println(text);
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#4293FE"));
            // The center is half the span's width and height, not offset by left or top. The
            // radius is 16dp converted to pixels, for example 32 px at a density of 2.0.
            c.drawCircle((right - left) / 2, (bottom - top) / 2, dip2px(UserCalenderActivity.this, 16), paint);
        }
    }

    /**
     * Matches every day and passes false to setDaysDisabled, so no day is drawn as disabled.
     */
    private static class DoNotClickDecorator implements DayViewDecorator {
        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return true;
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.setDaysDisabled(false);
        }
    }

    /**
     * Scales dp by the display density, so 16dp at a density of 3.0 gives 48 px; the cast drops
     * any fraction.
     */
    private int dip2px(Context context, float dipValue) {
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, r.getDisplayMetrics());
    }

}
