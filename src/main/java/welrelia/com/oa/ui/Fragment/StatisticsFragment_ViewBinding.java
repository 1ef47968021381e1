/*
 * Connects a StatisticsFragment to the views of its layout. The constructor looks up each view by
 * id under source, casts it to its expected class and stores it in the fragment. It gives seven of
 * the TextViews a debounced click listener that forwards to the fragment's onViewClicked. The
 * other views are stored only for display, among them progress bars, a RecyclerView, a Toolbar and
 * two DashBoard views. unbind, allowed once, nulls the target and each field it set, and then
 * removes the seven listeners.
 */
package welrelia.com.oa.ui.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;
import welrelia.com.oa.view.DashBoard;

/**
 * Holds the target until unbind, plus a separate reference to each clickable TextView, so its
 * listener can be removed after the fragment field is nulled.
 */
public class StatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which checks it to refuse a second call.
   */
  private StatisticsFragment target;

  /**
   * unbind uses this reference, not target.tvMileDetail, to clear the listener. The other view
   * fields below do the same for their TextViews.
   */
  private View viewTvMileDetail;

  private View viewTvChiDao;

  private View viewTvLeave;

  private View viewTvZaoTui;

  private View viewTvExcept;

  private View viewTvEventDetail;

  private View viewTvInventoryDetail;

  @UiThread
  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    View view;
    // Display-only views are found and cast in one call and get no listener.
    target.rlTotal = Utils.findRequiredViewAsType(source, R.id.rl_Total, "field 'rlTotal'", RelativeLayout.class);
    // Clickable views are looked up uncast first, so the same view can go to the field, the view
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_MileDetail, "field 'tvMileDetail' and method 'onViewClicked'");
    target.tvMileDetail = Utils.castView(view, R.id.tv_MileDetail, "field 'tvMileDetail'", TextView.class);
    viewTvMileDetail = view;
    // The debounced listener drops a click that arrives before the main thread re-enables clicks
    // after an earlier debounced click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven TextViews call the same onViewClicked, so that method must tell them apart by
        // the view it receives.
        target.onViewClicked(clickedView);
      }
    });
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_Total, "field 'llTotal'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_Total, "field 'tvTotal'", TextView.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_Normal, "field 'tvNormal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ChiDao, "field 'tvChiDao' and method 'onViewClicked'");
    target.tvChiDao = Utils.castView(view, R.id.tv_ChiDao, "field 'tvChiDao'", TextView.class);
    viewTvChiDao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Leave, "field 'tvLeave' and method 'onViewClicked'");
    target.tvLeave = Utils.castView(view, R.id.tv_Leave, "field 'tvLeave'", TextView.class);
    viewTvLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ZaoTui, "field 'tvZaoTui' and method 'onViewClicked'");
    target.tvZaoTui = Utils.castView(view, R.id.tv_ZaoTui, "field 'tvZaoTui'", TextView.class);
    viewTvZaoTui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Except, "field 'tvExcept' and method 'onViewClicked'");
    target.tvExcept = Utils.castView(view, R.id.tv_Except, "field 'tvExcept'", TextView.class);
    viewTvExcept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Everything from here through tvOnDutyDetail is display-only, including the ProgressBar and
    // RecyclerView fields.
    target.tvTodayEventnum = Utils.findRequiredViewAsType(source, R.id.tv_today_eventnum, "field 'tvTodayEventnum'", TextView.class);
    target.pbTodayEvent = Utils.findRequiredViewAsType(source, R.id.pb_today_event, "field 'pbTodayEvent'", ProgressBar.class);
    target.pbYesterdayEvent = Utils.findRequiredViewAsType(source, R.id.pb_yesterday_event, "field 'pbYesterdayEvent'", ProgressBar.class);
    target.tvYesterdayEventnum = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_eventnum, "field 'tvYesterdayEventnum'", TextView.class);
    target.tvEventCompare = Utils.findRequiredViewAsType(source, R.id.tv_event_compare, "field 'tvEventCompare'", TextView.class);
    target.tvTodayInventorynum = Utils.findRequiredViewAsType(source, R.id.tv_today_inventorynum, "field 'tvTodayInventorynum'", TextView.class);
    target.pbTodayInventory = Utils.findRequiredViewAsType(source, R.id.pb_today_inventory, "field 'pbTodayInventory'", ProgressBar.class);
    target.pbYesterdayInventory = Utils.findRequiredViewAsType(source, R.id.pb_yesterday_inventory, "field 'pbYesterdayInventory'", ProgressBar.class);
    target.tvYesterdayInventorynum = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_inventorynum, "field 'tvYesterdayInventorynum'", TextView.class);
    target.tvInventoryCompare = Utils.findRequiredViewAsType(source, R.id.tv_inventorycompare, "field 'tvInventoryCompare'", TextView.class);
    target.rvOndutystatistics = Utils.findRequiredViewAsType(source, R.id.rv_ondutystatistics, "field 'rvOndutystatistics'", RecyclerView.class);
    target.tvOnDutyDetail = Utils.findRequiredViewAsType(source, R.id.tv_OnDutyDetail, "field 'tvOnDutyDetail'", TextView.class);
    // The last two clickable TextViews follow the display-only group above.
    view = Utils.findRequiredView(source, R.id.tv_EventDetail, "field 'tvEventDetail' and method 'onViewClicked'");
    target.tvEventDetail = Utils.castView(view, R.id.tv_EventDetail, "field 'tvEventDetail'", TextView.class);
    viewTvEventDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_InventoryDetail, "field 'tvInventoryDetail' and method 'onViewClicked'");
    target.tvInventoryDetail = Utils.castView(view, R.id.tv_InventoryDetail, "field 'tvInventoryDetail'", TextView.class);
    viewTvInventoryDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The views from here to the end are display-only. tvBack and tvSubmit get no listener in this
    // class.
    target.tvLichengCompare = Utils.findRequiredViewAsType(source, R.id.tv_licheng_compare, "field 'tvLichengCompare'", TextView.class);
    target.tvLichengToday = Utils.findRequiredViewAsType(source, R.id.tv_licheng_today, "field 'tvLichengToday'", TextView.class);
    target.tvLichengYesterday = Utils.findRequiredViewAsType(source, R.id.tv_licheng_yesterday, "field 'tvLichengYesterday'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.rlOnDuty = Utils.findRequiredViewAsType(source, R.id.rl_onduty, "field 'rlOnDuty'", RelativeLayout.class);
    // Cast to the custom DashBoard view class, so a layout that has a different view class under
    // dash1 or dash2 throws IllegalStateException.
    target.dash1 = Utils.findRequiredViewAsType(source, R.id.dash1, "field 'dash1'", DashBoard.class);
    target.dash2 = Utils.findRequiredViewAsType(source, R.id.dash2, "field 'dash2'", DashBoard.class);
  }

  /**
   * Clears the binding in three steps: take and null the target, null each field set on the
   * fragment, then detach the seven listeners. A second call throws because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    StatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated call is refused even if the clearing below throws partway.
    this.target = null;

    // Fragment code that reads these fields after unbind sees null.
    target.rlTotal = null;
    target.tvMileDetail = null;
    target.llTotal = null;
    target.tvTotal = null;
    target.tvNormal = null;
    target.tvChiDao = null;
    target.tvLeave = null;
    target.tvZaoTui = null;
    target.tvExcept = null;
    target.tvTodayEventnum = null;
    target.pbTodayEvent = null;
    target.pbYesterdayEvent = null;
    target.tvYesterdayEventnum = null;
    target.tvEventCompare = null;
    target.tvTodayInventorynum = null;
    target.pbTodayInventory = null;
    target.pbYesterdayInventory = null;
    target.tvYesterdayInventorynum = null;
    target.tvInventoryCompare = null;
    target.rvOndutystatistics = null;
    target.tvOnDutyDetail = null;
    target.tvEventDetail = null;
    target.tvInventoryDetail = null;
    target.tvLichengCompare = null;
    target.tvLichengToday = null;
    target.tvLichengYesterday = null;
    target.tvBack = null;
    target.mainTitle = null;
    target.tvSubmit = null;
    target.mToolbar = null;
    target.rlOnDuty = null;
    target.dash1 = null;
    target.dash2 = null;

    // Listeners are detached through the stored view fields, because the matching fragment fields
    // are already null. This also drops each listener's hold on the fragment.
    viewTvMileDetail.setOnClickListener(null);
    viewTvMileDetail = null;
    viewTvChiDao.setOnClickListener(null);
    viewTvChiDao = null;
    viewTvLeave.setOnClickListener(null);
    viewTvLeave = null;
    viewTvZaoTui.setOnClickListener(null);
    viewTvZaoTui = null;
    viewTvExcept.setOnClickListener(null);
    viewTvExcept = null;
    viewTvEventDetail.setOnClickListener(null);
    viewTvEventDetail = null;
    viewTvInventoryDetail.setOnClickListener(null);
    viewTvInventoryDetail = null;
  }
}
