/*
 * Fills the three view fields of a LeaveTypeListAdapter.ViewHolder (leaveTypeTv, checkbox and
 * typeRl) by resource id from a row view, and clears them on unbind, which may run only once.
 */
package welrelia.com.oa.ui.Fragment.adapter.leave;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class LeaveTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaveTypeListAdapter.ViewHolder target;

  @UiThread
  public LeaveTypeListAdapter$ViewHolder_ViewBinding(LeaveTypeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an error naming the quoted field if source lacks the id or holds a view
    // of another class.
    target.leaveTypeTv = Utils.findRequiredViewAsType(source, R.id.leave_type_tv, "field 'leaveTypeTv'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.typeRl = Utils.findRequiredViewAsType(source, R.id.type_rl, "field 'typeRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveTypeListAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaveTypeTv = null;
    target.checkbox = null;
    target.typeRl = null;
  }
}
