/*
 * Fills the six view fields of a LeaveListViewExAdapter.ViewHolder by resource id from a row view,
 * and clears them on unbind. Binding keeps the holder as target, and unbind may run only once.
 */
package welrelia.com.oa.ui.Fragment.adapter.leave;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class LeaveListViewExAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaveListViewExAdapter.ViewHolder target;

  @UiThread
  public LeaveListViewExAdapter$ViewHolder_ViewBinding(LeaveListViewExAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an error naming the quoted field if source lacks the id or holds a view
    // of another class.
    target.ivLeavetype = Utils.findRequiredViewAsType(source, R.id.iv_leavetype, "field 'ivLeavetype'", ImageView.class);
    target.tvLeavename = Utils.findRequiredViewAsType(source, R.id.tv_leavename, "field 'tvLeavename'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
    target.tvDatespan = Utils.findRequiredViewAsType(source, R.id.tv_datespan, "field 'tvDatespan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveListViewExAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views reachable.
    target.ivLeavetype = null;
    target.tvLeavename = null;
    target.tvContent = null;
    target.tvState = null;
    target.tvCreatetime = null;
    target.tvDatespan = null;
  }
}
