/*
 * Binds the five view fields of ApprovalListAdapter's row holder to the views with matching ids
 * inside one row, and clears them again on unbind. The constructor looks up each required view and
 * casts it to the field's declared type. unbind nulls the same five fields and drops its own
 * target, so it works only once per binding.
 */
package welrelia.com.oa.ui.Fragment.adapter.leave;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class ApprovalListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and held until the first unbind; null afterwards means the bindings are
   * already cleared.
   */
  private ApprovalListAdapter.ViewHolder target;

  @UiThread
  public ApprovalListAdapter$ViewHolder_ViewBinding(ApprovalListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // requested class; the quoted field name appears in that error.
    target.addLeaveTvRen = Utils.findRequiredViewAsType(source, R.id.add_leave_tv_ren, "field 'addLeaveTvRen'", TextView.class);
    target.addLeaveTvUname = Utils.findRequiredViewAsType(source, R.id.add_leave_tv_uname, "field 'addLeaveTvUname'", TextView.class);
    target.addLeaveRlShenpiren = Utils.findRequiredViewAsType(source, R.id.add_leave_rl_shenpiren, "field 'addLeaveRlShenpiren'", RelativeLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", LinearLayout.class);
    target.iv_dialout = Utils.findRequiredViewAsType(source, R.id.iv_dialout, "field 'iv_dialout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addLeaveTvRen = null;
    target.addLeaveTvUname = null;
    target.addLeaveRlShenpiren = null;
    target.ivDelete = null;
    target.iv_dialout = null;
  }
}
