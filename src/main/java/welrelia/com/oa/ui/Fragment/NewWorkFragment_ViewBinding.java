/*
 * Connects a NewWorkFragment to the views of its inflated layout. The constructor looks up each
 * view by resource id under source and stores it in a field of the fragment. Sixteen of those
 * views are Buttons, and each gets a debounced click listener that forwards to the fragment's
 * single onViewClicked method. unbind reverses this: it drops the fragment reference, nulls each
 * field it set and detaches each listener. The constructor must run first, and unbind may run only
 * once per instance, because a second call throws.
 */
package welrelia.com.oa.ui.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

/**
 * Keeps the target until unbind, plus a second reference to each clickable Button, so the
 * listeners can still be removed after the fragment's own fields are cleared.
 */
public class NewWorkFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it as its once-only guard.
   */
  private NewWorkFragment target;

  /**
   * Kept apart from target.workReports because unbind nulls that fragment field first and then
   * reaches the same Button through this field to remove its listener. Each view field below works
   * the same way for its own Button.
   */
  private View viewWorkReports;

  private View viewWorkDzdc;

  private View viewWorkInspentionDetails;

  private View viewWorkAttendanceGroup;

  private View viewPunchCard;

  private View viewWorkLeave;

  private View viewWorkNotice;

  private View viewWorkTask;

  private View viewWorkEvent;

  private View viewWorkInventory;

  private View viewWorkDraft;

  private View viewWorkPhotograph;

  private View viewWorkPhotos;

  private View viewWorkTongxunlu;

  private View viewWorkQinwu;

  private View viewWorkMyShift;

  @UiThread
  public NewWorkFragment_ViewBinding(final NewWorkFragment target, View source) {
    this.target = target;

    View view;
    // Views with no click handling are found and cast in one step, and a view of the wrong class
    // throws IllegalStateException rather than ClassCastException.
    target.mDailyNote = Utils.findRequiredViewAsType(source, R.id.work_dailynote, "field 'mDailyNote'", TextView.class);
    target.mCurrentShift = Utils.findRequiredViewAsType(source, R.id.work_currentshift, "field 'mCurrentShift'", TextView.class);
    target.mMine = Utils.findRequiredViewAsType(source, R.id.work_mine, "field 'mMine'", TextView.class);
    target.tonggaoNum = Utils.findRequiredViewAsType(source, R.id.img_btn_tonggao_num, "field 'tonggaoNum'", TextView.class);
    target.TaskNum = Utils.findRequiredViewAsType(source, R.id.img_btn_task_num, "field 'TaskNum'", TextView.class);
    // Clickable views take two steps. An uncast lookup gives the one view that the field, the view
    // field and the listener all share, and castView then turns it into a Button, throwing if it
    // is not one.
    view = Utils.findRequiredView(source, R.id.work_reports, "field 'workReports' and method 'onViewClicked'");
    target.workReports = Utils.castView(view, R.id.work_reports, "field 'workReports'", Button.class);
    viewWorkReports = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending. So two quick taps on any of these buttons, before the main thread re-enables
    // clicks, reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every button passes the clicked view to the same onViewClicked, so that method has to
        // tell the buttons apart by the view it receives, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_dzdc, "field 'workDzdc' and method 'onViewClicked'");
    target.workDzdc = Utils.castView(view, R.id.work_dzdc, "field 'workDzdc'", Button.class);
    viewWorkDzdc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_inspention_details, "field 'workInspentionDetails' and method 'onViewClicked'");
    target.workInspentionDetails = Utils.castView(view, R.id.work_inspention_details, "field 'workInspentionDetails'", Button.class);
    viewWorkInspentionDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as a plain LinearLayout between the clickable Buttons, with no listener and no
    // separate view field.
    target.llInspection = Utils.findRequiredViewAsType(source, R.id.ll_Inspection, "field 'llInspection'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.work_attendance_group, "field 'workAttendanceGroup' and method 'onViewClicked'");
    target.workAttendanceGroup = Utils.castView(view, R.id.work_attendance_group, "field 'workAttendanceGroup'", Button.class);
    viewWorkAttendanceGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.punch_card, "field 'punchCard' and method 'onViewClicked'");
    target.punchCard = Utils.castView(view, R.id.punch_card, "field 'punchCard'", Button.class);
    viewPunchCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_leave, "field 'workLeave' and method 'onViewClicked'");
    target.workLeave = Utils.castView(view, R.id.work_leave, "field 'workLeave'", Button.class);
    viewWorkLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain TextView, bound for display only.
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_notice, "field 'workNotice' and method 'onViewClicked'");
    target.workNotice = Utils.castView(view, R.id.work_notice, "field 'workNotice'", Button.class);
    viewWorkNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_task, "field 'workTask' and method 'onViewClicked'");
    target.workTask = Utils.castView(view, R.id.work_task, "field 'workTask'", Button.class);
    viewWorkTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_event, "field 'workEvent' and method 'onViewClicked'");
    target.workEvent = Utils.castView(view, R.id.work_event, "field 'workEvent'", Button.class);
    viewWorkEvent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_inventory, "field 'workInventory' and method 'onViewClicked'");
    target.workInventory = Utils.castView(view, R.id.work_inventory, "field 'workInventory'", Button.class);
    viewWorkInventory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_draft, "field 'workDraft' and method 'onViewClicked'");
    target.workDraft = Utils.castView(view, R.id.work_draft, "field 'workDraft'", Button.class);
    viewWorkDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_photograph, "field 'workPhotograph' and method 'onViewClicked'");
    target.workPhotograph = Utils.castView(view, R.id.work_photograph, "field 'workPhotograph'", Button.class);
    viewWorkPhotograph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_photos, "field 'workPhotos' and method 'onViewClicked'");
    target.workPhotos = Utils.castView(view, R.id.work_photos, "field 'workPhotos'", Button.class);
    viewWorkPhotos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_tongxunlu, "field 'workTongxunlu' and method 'onViewClicked'");
    target.workTongxunlu = Utils.castView(view, R.id.work_tongxunlu, "field 'workTongxunlu'", Button.class);
    viewWorkTongxunlu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_qinwu, "field 'workQinwu' and method 'onViewClicked'");
    target.workQinwu = Utils.castView(view, R.id.work_qinwu, "field 'workQinwu'", Button.class);
    viewWorkQinwu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Another display-only TextView, found between the last two clickable Buttons.
    target.qinghuaNum = Utils.findRequiredViewAsType(source, R.id.img_btn_qingjia_num, "field 'qinghuaNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_my_shift, "field 'workMyShift' and method 'onViewClicked'");
    target.workMyShift = Utils.castView(view, R.id.work_my_shift, "field 'workMyShift'", Button.class);
    viewWorkMyShift = view;
    // This is the last of the sixteen listeners. Adding a button means adding a view field, a
    // lookup here and a matching removal in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears the binding in three steps: take and null the target, null each fragment field the
   * constructor set, then remove each listener through the view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewWorkFragment target = this.target;
    // A second call fails here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing below, so a repeated call is refused even if that clearing throws
    // partway.
    this.target = null;

    // After this, any fragment code that reads these fields sees null instead of a view.
    target.mDailyNote = null;
    target.mCurrentShift = null;
    target.mMine = null;
    target.tonggaoNum = null;
    target.TaskNum = null;
    target.workReports = null;
    target.workDzdc = null;
    target.workInspentionDetails = null;
    target.llInspection = null;
    target.workAttendanceGroup = null;
    target.punchCard = null;
    target.workLeave = null;
    target.textView10 = null;
    target.workNotice = null;
    target.workTask = null;
    target.workEvent = null;
    target.workInventory = null;
    target.workDraft = null;
    target.workPhotograph = null;
    target.workPhotos = null;
    target.workTongxunlu = null;
    target.workQinwu = null;
    target.qinghuaNum = null;
    target.workMyShift = null;

    // Listeners are removed through the stored view fields, because target.workReports and the
    // other fragment fields are already null here. Setting the listener to null also drops the
    // anonymous listener's hold on the fragment.
    viewWorkReports.setOnClickListener(null);
    viewWorkReports = null;
    viewWorkDzdc.setOnClickListener(null);
    viewWorkDzdc = null;
    viewWorkInspentionDetails.setOnClickListener(null);
    viewWorkInspentionDetails = null;
    viewWorkAttendanceGroup.setOnClickListener(null);
    viewWorkAttendanceGroup = null;
    viewPunchCard.setOnClickListener(null);
    viewPunchCard = null;
    viewWorkLeave.setOnClickListener(null);
    viewWorkLeave = null;
    viewWorkNotice.setOnClickListener(null);
    viewWorkNotice = null;
    viewWorkTask.setOnClickListener(null);
    viewWorkTask = null;
    viewWorkEvent.setOnClickListener(null);
    viewWorkEvent = null;
    viewWorkInventory.setOnClickListener(null);
    viewWorkInventory = null;
    viewWorkDraft.setOnClickListener(null);
    viewWorkDraft = null;
    viewWorkPhotograph.setOnClickListener(null);
    viewWorkPhotograph = null;
    viewWorkPhotos.setOnClickListener(null);
    viewWorkPhotos = null;
    viewWorkTongxunlu.setOnClickListener(null);
    viewWorkTongxunlu = null;
    viewWorkQinwu.setOnClickListener(null);
    viewWorkQinwu = null;
    // The last removal; every Button given a listener in the constructor has a matching pair of
    // lines in this block.
    viewWorkMyShift.setOnClickListener(null);
    viewWorkMyShift = null;
  }
}
