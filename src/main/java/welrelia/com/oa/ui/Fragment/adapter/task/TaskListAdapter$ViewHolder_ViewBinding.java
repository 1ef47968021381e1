/*
 * Binds a TaskListAdapter.ViewHolder's four fields to views found by id in an operation row, and
 * nulls them on unbind. Each lookup is required and type-checked, so a missing id or a view of
 * another class fails when binding.
 */
package welrelia.com.oa.ui.Fragment.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class TaskListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskListAdapter.ViewHolder target;

  @UiThread
  public TaskListAdapter$ViewHolder_ViewBinding(TaskListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvGone = Utils.findRequiredViewAsType(source, R.id.tv_gone, "field 'tvGone'", TextView.class);
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.tvCtime = Utils.findRequiredViewAsType(source, R.id.tv_ctime, "field 'tvCtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGone = null;
    target.ivTips = null;
    target.tvAction = null;
    target.tvCtime = null;
  }
}
