/*
 * Connects a SchedulingActivity to the views of its inflated layout. Each field is looked up by
 * resource id, checked against its expected widget class, and assigned onto the activity. Eleven
 * clickable views also get a debounced click listener that forwards to the activity's single
 * onViewClicked(View) handler. The constructor must run on the UI thread after the layout exists.
 * unbind() is called once afterwards to null every assigned field and detach every listener, in
 * that order.
 */
package welrelia.com.oa.ui.Fragment.activity.attendancegroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;
import welrelia.com.oa.view.NoScrollListView;

/**
 * Implements Unbinder so the activity can keep this object and release all bindings through one
 * unbind() call when its views are no longer wanted.
 */
public class SchedulingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() uses null here as its marker that bindings
   * were already cleared.
   */
  private SchedulingActivity target;

  /**
   * Each View field below keeps a clickable view so unbind() can remove its listener. The listener
   * captures the activity, so the view would otherwise keep the activity reachable.
   */
  private View viewRlSelect;

  private View viewRlTimeMonday;

  private View viewRlTimeTuesday;

  private View viewRlWednesday;

  private View viewRlTimeThursday;

  private View viewRlFriday;

  private View viewRlTimeSaturday;

  private View viewRlTimeSunday;

  private View viewTvUp;

  private View viewTvDwon;

  /**
   * Unlike the other clickable views, this one has no matching field on the activity. It is bound
   * only for its click, so this reference is the only way unbind() can reach it.
   */
  private View viewRlBack;

  @UiThread
  public SchedulingActivity_ViewBinding(SchedulingActivity target) {
    // Searches the whole window from the decor view. The activity's content must already be set,
    // or the first required lookup fails and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills fields in layout order and stops at the first failure. If a view is missing or has the
   * wrong class, it throws IllegalStateException, and fields assigned before that point stay set
   * on the activity.
   */
  @UiThread
  public SchedulingActivity_ViewBinding(final SchedulingActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the untyped result of findRequiredView until that
    // view is cast and stored.
    View view;
    // The quoted text is only used in the exception message if the id is absent or the view is not
    // an ImageView. It does not affect a successful lookup.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The id list must resolve to this project's NoScrollListView. A plain ListView under that id
    // would fail the type check and abort binding.
    target.tableListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'tableListView'", NoScrollListView.class);
    target.tvBaocun = Utils.findRequiredViewAsType(source, R.id.tv_baocun, "field 'tvBaocun'", TextView.class);
    // Clickable views take two steps: find untyped, then cast. The same View instance is used for
    // the typed field, the listener field and setOnClickListener. The description names both the
    // field and the handler so an error message covers either use.
    view = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onViewClicked'");
    target.rlSelect = Utils.castView(view, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    viewRlSelect = view;
    // The debouncing listener ignores a click that arrives while an earlier click from any such
    // listener is still being handled. Rapid double taps across these eleven views reach
    // onViewClicked at most once per main-thread cycle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards the clicked view itself. onViewClicked must tell them
        // apart, for example by p0.getId(), so adding a clickable view here also needs a branch
        // there.
        target.onViewClicked(p0);
      }
    });
    target.textTimeName = Utils.findRequiredViewAsType(source, R.id.text_time_name, "field 'textTimeName'", TextView.class);
    target.rlTimeName = Utils.findRequiredViewAsType(source, R.id.rl_time_name, "field 'rlTimeName'", RelativeLayout.class);
    target.textTimeOnMondayTime = Utils.findRequiredViewAsType(source, R.id.text_time_on_monday_time, "field 'textTimeOnMondayTime'", TextView.class);
    target.textTimeOnMonday = Utils.findRequiredViewAsType(source, R.id.text_time_on_monday, "field 'textTimeOnMonday'", TextView.class);
    target.llTimeOnMonday = Utils.findRequiredViewAsType(source, R.id.ll_time_on_monday, "field 'llTimeOnMonday'", LinearLayout.class);
    target.imgTimeOnMonday = Utils.findRequiredViewAsType(source, R.id.img_time_on_monday, "field 'imgTimeOnMonday'", ImageView.class);
    target.rlTimeImgMonday = Utils.findRequiredViewAsType(source, R.id.rl_time_img_monday, "field 'rlTimeImgMonday'", RelativeLayout.class);
    // Each weekday repeats the same group: a time text, a label text, a LinearLayout, an image and
    // its RelativeLayout container, then the clickable row. Only the row gets a click listener.
    view = Utils.findRequiredView(source, R.id.rl_time_monday, "field 'rlTimeMonday' and method 'onViewClicked'");
    target.rlTimeMonday = Utils.castView(view, R.id.rl_time_monday, "field 'rlTimeMonday'", RelativeLayout.class);
    viewRlTimeMonday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTimeOnTuesdayTime = Utils.findRequiredViewAsType(source, R.id.text_time_on_tuesday_time, "field 'textTimeOnTuesdayTime'", TextView.class);
    target.textTimeOnTuesday = Utils.findRequiredViewAsType(source, R.id.text_time_on_tuesday, "field 'textTimeOnTuesday'", TextView.class);
    target.llTimeOnTuesday = Utils.findRequiredViewAsType(source, R.id.ll_time_on_tuesday, "field 'llTimeOnTuesday'", LinearLayout.class);
    target.imgTimeOnTuesday = Utils.findRequiredViewAsType(source, R.id.img_time_on_tuesday, "field 'imgTimeOnTuesday'", ImageView.class);
    target.rlTimeImgOnTuesday = Utils.findRequiredViewAsType(source, R.id.rl_time_img_on_tuesday, "field 'rlTimeImgOnTuesday'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_time_tuesday, "field 'rlTimeTuesday' and method 'onViewClicked'");
    target.rlTimeTuesday = Utils.castView(view, R.id.rl_time_tuesday, "field 'rlTimeTuesday'", RelativeLayout.class);
    viewRlTimeTuesday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTimeOnWednesdayTime = Utils.findRequiredViewAsType(source, R.id.text_time_on_wednesday_time, "field 'textTimeOnWednesdayTime'", TextView.class);
    target.textTimeOnWednesday = Utils.findRequiredViewAsType(source, R.id.text_time_on_wednesday, "field 'textTimeOnWednesday'", TextView.class);
    target.llTimeOnWednesday = Utils.findRequiredViewAsType(source, R.id.ll_time_on_wednesday, "field 'llTimeOnWednesday'", LinearLayout.class);
    target.imgTimeOnWednesday = Utils.findRequiredViewAsType(source, R.id.img_time_on_wednesday, "field 'imgTimeOnWednesday'", ImageView.class);
    target.rlTimeImgOnWednesday = Utils.findRequiredViewAsType(source, R.id.rl_time_img_on_wednesday, "field 'rlTimeImgOnWednesday'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_wednesday, "field 'rlWednesday' and method 'onViewClicked'");
    target.rlWednesday = Utils.castView(view, R.id.rl_wednesday, "field 'rlWednesday'", RelativeLayout.class);
    viewRlWednesday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTimeOnThursdayTime = Utils.findRequiredViewAsType(source, R.id.text_time_on_thursday_time, "field 'textTimeOnThursdayTime'", TextView.class);
    target.textTimeOnThursday = Utils.findRequiredViewAsType(source, R.id.text_time_on_thursday, "field 'textTimeOnThursday'", TextView.class);
    target.llTimeOnThursday = Utils.findRequiredViewAsType(source, R.id.ll_time_on_thursday, "field 'llTimeOnThursday'", LinearLayout.class);
    target.imgTimeOnThursday = Utils.findRequiredViewAsType(source, R.id.img_time_on_thursday, "field 'imgTimeOnThursday'", ImageView.class);
    target.rlTimeImgOnThursday = Utils.findRequiredViewAsType(source, R.id.rl_time_img_on_thursday, "field 'rlTimeImgOnThursday'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_time_thursday, "field 'rlTimeThursday' and method 'onViewClicked'");
    target.rlTimeThursday = Utils.castView(view, R.id.rl_time_thursday, "field 'rlTimeThursday'", RelativeLayout.class);
    viewRlTimeThursday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTimeOnFridayTime = Utils.findRequiredViewAsType(source, R.id.text_time_on_friday_time, "field 'textTimeOnFridayTime'", TextView.class);
    target.textTimeOnFriday = Utils.findRequiredViewAsType(source, R.id.text_time_on_friday, "field 'textTimeOnFriday'", TextView.class);
    target.llTimeOnFriday = Utils.findRequiredViewAsType(source, R.id.ll_time_on_friday, "field 'llTimeOnFriday'", LinearLayout.class);
    target.imgTimeOnFriday = Utils.findRequiredViewAsType(source, R.id.img_time_on_friday, "field 'imgTimeOnFriday'", ImageView.class);
    target.rlTimeImgOnFriday = Utils.findRequiredViewAsType(source, R.id.rl_time_img_on_friday, "field 'rlTimeImgOnFriday'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_friday, "field 'rlFriday' and method 'onViewClicked'");
    target.rlFriday = Utils.castView(view, R.id.rl_friday, "field 'rlFriday'", RelativeLayout.class);
    viewRlFriday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTimeOnSaturdayTime = Utils.findRequiredViewAsType(source, R.id.text_time_on_saturday_time, "field 'textTimeOnSaturdayTime'", TextView.class);
    target.textTimeOnSaturday = Utils.findRequiredViewAsType(source, R.id.text_time_on_saturday, "field 'textTimeOnSaturday'", TextView.class);
    target.llTimeOnSaturday = Utils.findRequiredViewAsType(source, R.id.ll_time_on_saturday, "field 'llTimeOnSaturday'", LinearLayout.class);
    target.imgTimeOnSaturday = Utils.findRequiredViewAsType(source, R.id.img_time_on_saturday, "field 'imgTimeOnSaturday'", ImageView.class);
    target.rlTimeImgOnSaturday = Utils.findRequiredViewAsType(source, R.id.rl_time_img_on_saturday, "field 'rlTimeImgOnSaturday'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_time_saturday, "field 'rlTimeSaturday' and method 'onViewClicked'");
    target.rlTimeSaturday = Utils.castView(view, R.id.rl_time_saturday, "field 'rlTimeSaturday'", RelativeLayout.class);
    viewRlTimeSaturday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTimeOnSundayTime = Utils.findRequiredViewAsType(source, R.id.text_time_on_sunday_time, "field 'textTimeOnSundayTime'", TextView.class);
    target.textTimeOnSunday = Utils.findRequiredViewAsType(source, R.id.text_time_on_sunday, "field 'textTimeOnSunday'", TextView.class);
    target.llTimeOnSunday = Utils.findRequiredViewAsType(source, R.id.ll_time_on_sunday, "field 'llTimeOnSunday'", LinearLayout.class);
    target.imgTimeOnSunday = Utils.findRequiredViewAsType(source, R.id.img_time_on_sunday, "field 'imgTimeOnSunday'", ImageView.class);
    target.rlTimeImgOnSunday = Utils.findRequiredViewAsType(source, R.id.rl_time_img_on_sunday, "field 'rlTimeImgOnSunday'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_time_sunday, "field 'rlTimeSunday' and method 'onViewClicked'");
    target.rlTimeSunday = Utils.castView(view, R.id.rl_time_sunday, "field 'rlTimeSunday'", RelativeLayout.class);
    viewRlTimeSunday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Assigned but never given a listener; the activity is expected to manage this header
    // container directly.
    target.tableTitle = Utils.findRequiredViewAsType(source, R.id.table_title, "field 'tableTitle'", LinearLayout.class);
    // tvUp and tvDwon are the only TextViews wired to the shared click handler. Their fields are
    // typed as TextView, so the layout ids must map to TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    viewTvUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dwon, "field 'tvDwon' and method 'onViewClicked'");
    target.tvDwon = Utils.castView(view, R.id.tv_dwon, "field 'tvDwon'", TextView.class);
    viewTvDwon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the id differ by a letter (tvShiftName versus tv_shifts_name). Renaming
    // either side must keep this lookup in step.
    target.tvShiftName = Utils.findRequiredViewAsType(source, R.id.tv_shifts_name, "field 'tvShiftName'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    // No castView follows because nothing on the activity stores this view. Any View class is
    // accepted for this id.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper means an overriding unbind must call this one, or the activity fields and listeners
   * set up here would stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    SchedulingActivity target = this.target;
    // A second call throws instead of silently succeeding. Callers must invoke unbind exactly once
    // per binding, for example only in the activity's teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a failure further down still leaves this binding marked
    // as already unbound.
    this.target = null;

    // Every activity field assigned in the constructor is reset, so the activity no longer holds
    // views after unbinding. Any later code in the activity that touches these fields will see
    // null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tableListView = null;
    target.tvBaocun = null;
    target.rlSelect = null;
    target.textTimeName = null;
    target.rlTimeName = null;
    target.textTimeOnMondayTime = null;
    target.textTimeOnMonday = null;
    target.llTimeOnMonday = null;
    target.imgTimeOnMonday = null;
    target.rlTimeImgMonday = null;
    target.rlTimeMonday = null;
    target.textTimeOnTuesdayTime = null;
    target.textTimeOnTuesday = null;
    target.llTimeOnTuesday = null;
    target.imgTimeOnTuesday = null;
    target.rlTimeImgOnTuesday = null;
    target.rlTimeTuesday = null;
    target.textTimeOnWednesdayTime = null;
    target.textTimeOnWednesday = null;
    target.llTimeOnWednesday = null;
    target.imgTimeOnWednesday = null;
    target.rlTimeImgOnWednesday = null;
    target.rlWednesday = null;
    target.textTimeOnThursdayTime = null;
    target.textTimeOnThursday = null;
    target.llTimeOnThursday = null;
    target.imgTimeOnThursday = null;
    target.rlTimeImgOnThursday = null;
    target.rlTimeThursday = null;
    target.textTimeOnFridayTime = null;
    target.textTimeOnFriday = null;
    target.llTimeOnFriday = null;
    target.imgTimeOnFriday = null;
    target.rlTimeImgOnFriday = null;
    target.rlFriday = null;
    target.textTimeOnSaturdayTime = null;
    target.textTimeOnSaturday = null;
    target.llTimeOnSaturday = null;
    target.imgTimeOnSaturday = null;
    target.rlTimeImgOnSaturday = null;
    target.rlTimeSaturday = null;
    target.textTimeOnSundayTime = null;
    target.textTimeOnSunday = null;
    target.llTimeOnSunday = null;
    target.imgTimeOnSunday = null;
    target.rlTimeImgOnSunday = null;
    target.rlTimeSunday = null;
    target.tableTitle = null;
    target.tvUp = null;
    target.tvDwon = null;
    target.tvShiftName = null;
    target.scrollView = null;
    target.loading = null;
    target.llList = null;

    // Removing each listener drops the anonymous listener, which holds the activity captured from
    // the constructor parameter. Clearing this.target alone would not release it, because the
    // listener keeps its own reference.
    viewRlSelect.setOnClickListener(null);
    viewRlSelect = null;
    viewRlTimeMonday.setOnClickListener(null);
    viewRlTimeMonday = null;
    viewRlTimeTuesday.setOnClickListener(null);
    viewRlTimeTuesday = null;
    viewRlWednesday.setOnClickListener(null);
    viewRlWednesday = null;
    viewRlTimeThursday.setOnClickListener(null);
    viewRlTimeThursday = null;
    viewRlFriday.setOnClickListener(null);
    viewRlFriday = null;
    viewRlTimeSaturday.setOnClickListener(null);
    viewRlTimeSaturday = null;
    viewRlTimeSunday.setOnClickListener(null);
    viewRlTimeSunday = null;
    viewTvUp.setOnClickListener(null);
    viewTvUp = null;
    viewTvDwon.setOnClickListener(null);
    viewTvDwon = null;
    // The back view has no activity field to clear, so this listener reset and the nulled
    // reference are its only cleanup.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
