/*
 * Looks up each view of an attendance group row by its resource id inside the row's root view,
 * stores it in the matching holder field, and clears those fields again on unbind. The constructor
 * must run before any field is read. unbind reverses the constructor and succeeds only once,
 * because it nulls the target reference and a second call throws. findRequiredViewAsType fails
 * when an id is missing from the layout or the view has another type, so the layout, the holder
 * fields and this class must change together.
 */
package welrelia.com.oa.ui.Fragment.adapter.attendancegroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class AttendanceGroupRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private AttendanceGroupRecycleAdapter.ViewHolder target;

  /**
   * Runs on the UI thread when the holder calls ButterKnife.bind; source is the inflated row, and
   * the quoted field names only appear in the error raised for a missing or mistyped view.
   */
  @UiThread
  public AttendanceGroupRecycleAdapter$ViewHolder_ViewBinding(AttendanceGroupRecycleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.attendanceTvName = Utils.findRequiredViewAsType(source, R.id.attendance_tv_name, "field 'attendanceTvName'", TextView.class);
    target.attendanceImgDel = Utils.findRequiredViewAsType(source, R.id.attendance_img_del, "field 'attendanceImgDel'", ImageView.class);
    target.attendanceRlName = Utils.findRequiredViewAsType(source, R.id.attendance_rl_name, "field 'attendanceRlName'", RelativeLayout.class);
    target.attendanceImgPerson = Utils.findRequiredViewAsType(source, R.id.attendance_img_person, "field 'attendanceImgPerson'", ImageView.class);
    target.attendanceTvPerson = Utils.findRequiredViewAsType(source, R.id.attendance_tv_person, "field 'attendanceTvPerson'", TextView.class);
    target.attendanceLlPerson = Utils.findRequiredViewAsType(source, R.id.attendance_ll_person, "field 'attendanceLlPerson'", LinearLayout.class);
    target.attendanceImgLeader = Utils.findRequiredViewAsType(source, R.id.attendance_img_leader, "field 'attendanceImgLeader'", ImageView.class);
    target.attendanceTvLeader = Utils.findRequiredViewAsType(source, R.id.attendance_tv_leader, "field 'attendanceTvLeader'", TextView.class);
    target.attendanceLlLeader = Utils.findRequiredViewAsType(source, R.id.attendance_ll_leader, "field 'attendanceLlLeader'", LinearLayout.class);
    target.attendanceImgScheduling = Utils.findRequiredViewAsType(source, R.id.attendance_img_scheduling, "field 'attendanceImgScheduling'", ImageView.class);
    target.attendanceTvScheduling = Utils.findRequiredViewAsType(source, R.id.attendance_tv_scheduling, "field 'attendanceTvScheduling'", TextView.class);
    target.attendanceLlScheduling = Utils.findRequiredViewAsType(source, R.id.attendance_ll_scheduling, "field 'attendanceLlScheduling'", LinearLayout.class);
    target.attendanceImgAddress = Utils.findRequiredViewAsType(source, R.id.attendance_img_address, "field 'attendanceImgAddress'", ImageView.class);
    target.attendanceTvAddress = Utils.findRequiredViewAsType(source, R.id.attendance_tv_address, "field 'attendanceTvAddress'", TextView.class);
    target.attendanceLlAddress = Utils.findRequiredViewAsType(source, R.id.attendance_ll_address, "field 'attendanceLlAddress'", LinearLayout.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    target.btnModify = Utils.findRequiredViewAsType(source, R.id.btn_modify, "field 'btnModify'", TextView.class);
    target.btnRule = Utils.findRequiredViewAsType(source, R.id.btn_rule, "field 'btnRule'", TextView.class);
    target.attendanceLlIteam = Utils.findRequiredViewAsType(source, R.id.attendance_ll_iteam, "field 'attendanceLlIteam'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version so the holder's fields still get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    AttendanceGroupRecycleAdapter.ViewHolder target = this.target;
    // The first call nulls this.target, so a repeated call lands here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is dropped so the holder no longer pins the row's view tree; this list
    // mirrors the constructor, and a field added there needs a matching line here.
    target.attendanceTvName = null;
    target.attendanceImgDel = null;
    target.attendanceRlName = null;
    target.attendanceImgPerson = null;
    target.attendanceTvPerson = null;
    target.attendanceLlPerson = null;
    target.attendanceImgLeader = null;
    target.attendanceTvLeader = null;
    target.attendanceLlLeader = null;
    target.attendanceImgScheduling = null;
    target.attendanceTvScheduling = null;
    target.attendanceLlScheduling = null;
    target.attendanceImgAddress = null;
    target.attendanceTvAddress = null;
    target.attendanceLlAddress = null;
    target.btnEdit = null;
    target.btnModify = null;
    target.btnRule = null;
    target.attendanceLlIteam = null;
  }
}
