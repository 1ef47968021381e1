/*
 * Connects a WorkStatusAdapter.ViewHolder's three text fields to views found by id in one inflated
 * row, and clears them again on unbind. Binding throws if a required view is missing or has the
 * wrong type, and each binding can be unbound only once.
 */
package welrelia.com.oa.ui.Fragment.adapter.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class WorkStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkStatusAdapter.ViewHolder target;

  @UiThread
  public WorkStatusAdapter$ViewHolder_ViewBinding(WorkStatusAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvWorkPname = Utils.findRequiredViewAsType(source, R.id.tv_work_pname, "field 'tvWorkPname'", TextView.class);
    target.tvWorkName = Utils.findRequiredViewAsType(source, R.id.tv_work_name, "field 'tvWorkName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkStatusAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call fails at the check above
    // instead of silently nulling fields again.
    this.target = null;

    target.tvWorkPname = null;
    target.tvWorkName = null;
    target.tvTime = null;
  }
}
