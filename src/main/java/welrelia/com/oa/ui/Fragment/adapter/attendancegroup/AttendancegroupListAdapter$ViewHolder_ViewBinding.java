/*
 * Binds each view field of the attendance-group row holder by finding its id in the row view, and
 * clears those fields again on unbind. The constructor fills all nineteen fields of the target
 * from `source`. Utils.findRequiredViewAsType fails if an id is missing from the layout or the
 * view has an unexpected type. unbind may run only once: after the first call target is null and a
 * second call throws.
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

public class AttendancegroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null means the bindings have already been cleared.
   */
  private AttendancegroupListAdapter.ViewHolder target;

  @UiThread
  public AttendancegroupListAdapter$ViewHolder_ViewBinding(AttendancegroupListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error that is raised when the view cannot be found
    // or cast.
    target.attendanceTvName = Utils.findRequiredViewAsType(source, R.id.attendance_tv_name, "field 'attendanceTvName'", TextView.class);
    target.attendanceImgDel = Utils.findRequiredViewAsType(source, R.id.attendance_img_del, "field 'attendanceImgDel'", ImageView.class);
    target.attendanceRlName = Utils.findRequiredViewAsType(source, R.id.attendance_rl_name, "field 'attendanceRlName'", RelativeLayout.class);
    target.attendanceImgPerson = Utils.findRequiredViewAsType(source, R.id.attendance_img_person, "field 'attendanceImgPerson'", ImageView.class);
    target.attendanceTvPerson = Utils.findRequiredViewAsType(source, R.id.attendance_tv_person, "field 'attendanceTvPerson'", TextView.class);
    target.attendanceLlPerson = Utils.findRequiredViewAsType(source, R.id.attendance_ll_person, "field 'attendanceLlPerson'", LinearLayout.class);
    target.attendanceImgScheduling = Utils.findRequiredViewAsType(source, R.id.attendance_img_scheduling, "field 'attendanceImgScheduling'", ImageView.class);
    target.attendanceTvScheduling = Utils.findRequiredViewAsType(source, R.id.attendance_tv_scheduling, "field 'attendanceTvScheduling'", TextView.class);
    target.attendanceLlScheduling = Utils.findRequiredViewAsType(source, R.id.attendance_ll_scheduling, "field 'attendanceLlScheduling'", LinearLayout.class);
    target.attendanceImgAddress = Utils.findRequiredViewAsType(source, R.id.attendance_img_address, "field 'attendanceImgAddress'", ImageView.class);
    target.attendanceTvAddress = Utils.findRequiredViewAsType(source, R.id.attendance_tv_address, "field 'attendanceTvAddress'", TextView.class);
    target.attendanceLlAddress = Utils.findRequiredViewAsType(source, R.id.attendance_ll_address, "field 'attendanceLlAddress'", LinearLayout.class);
    target.attendanceImgleader = Utils.findRequiredViewAsType(source, R.id.attendance_img_leader, "field 'attendanceImgleader'", ImageView.class);
    target.attendanceTvleader = Utils.findRequiredViewAsType(source, R.id.attendance_tv_leader, "field 'attendanceTvleader'", TextView.class);
    target.attendanceLlleader = Utils.findRequiredViewAsType(source, R.id.attendance_ll_leader, "field 'attendanceLlleader'", LinearLayout.class);
    // The three buttons are bound as TextView, so the row layout must declare btn_edit, btn_modify
    // and btn_rule as TextView or a subclass of it.
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    target.btnModify = Utils.findRequiredViewAsType(source, R.id.btn_modify, "field 'btnModify'", TextView.class);
    target.btnRule = Utils.findRequiredViewAsType(source, R.id.btn_rule, "field 'btnRule'", TextView.class);
    target.attendanceLlIteam = Utils.findRequiredViewAsType(source, R.id.attendance_ll_iteam, "field 'attendanceLlIteam'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local and the field is nulled before the views are cleared, which
    // makes any later unbind hit the null check and throw.
    AttendancegroupListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference stops the holder from keeping the row's views reachable after
    // unbind.
    target.attendanceTvName = null;
    target.attendanceImgDel = null;
    target.attendanceRlName = null;
    target.attendanceImgPerson = null;
    target.attendanceTvPerson = null;
    target.attendanceLlPerson = null;
    target.attendanceImgScheduling = null;
    target.attendanceTvScheduling = null;
    target.attendanceLlScheduling = null;
    target.attendanceImgAddress = null;
    target.attendanceTvAddress = null;
    target.attendanceLlAddress = null;
    target.attendanceImgleader = null;
    target.attendanceTvleader = null;
    target.attendanceLlleader = null;
    target.btnEdit = null;
    target.btnModify = null;
    target.btnRule = null;
    target.attendanceLlIteam = null;
  }
}
