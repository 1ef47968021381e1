/*
 * Fills the seven view fields of a LeaveListViewAdapter.ViewHolder from a row view, and clears
 * them again on unbind. The constructor keeps the holder as target and looks up each field by
 * resource id in the source view. unbind works only once: it nulls target before clearing the
 * fields and throws IllegalStateException if called again.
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

public class LeaveListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaveListViewAdapter.ViewHolder target;

  @UiThread
  public LeaveListViewAdapter$ViewHolder_ViewBinding(LeaveListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an error naming the quoted field if source lacks the id or holds a view
    // of a different class. A layout change therefore breaks binding at once instead of failing
    // later.
    target.leaveTvEventType = Utils.findRequiredViewAsType(source, R.id.leave_tv_event_type, "field 'leaveTvEventType'", TextView.class);
    target.leaveTvTime = Utils.findRequiredViewAsType(source, R.id.leave_tv_time, "field 'leaveTvTime'", TextView.class);
    target.leaveTvEventTime = Utils.findRequiredViewAsType(source, R.id.leave_tv_event_time, "field 'leaveTvEventTime'", TextView.class);
    target.leaveTvCommitTime = Utils.findRequiredViewAsType(source, R.id.leave_tv_commit_time, "field 'leaveTvCommitTime'", TextView.class);
    target.leaveTvCommitData = Utils.findRequiredViewAsType(source, R.id.leave_tv_commit_data, "field 'leaveTvCommitData'", TextView.class);
    target.ivShengHeType = Utils.findRequiredViewAsType(source, R.id.iv_shenghe_type, "field 'ivShengHeType'", ImageView.class);
    target.leave_tv_organize = Utils.findRequiredViewAsType(source, R.id.leave_tv_organize, "field 'leave_tv_organize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveListViewAdapter.ViewHolder target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind fail loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every reference means a holder kept after unbind no longer keeps its row views
    // reachable.
    target.leaveTvEventType = null;
    target.leaveTvTime = null;
    target.leaveTvEventTime = null;
    target.leaveTvCommitTime = null;
    target.leaveTvCommitData = null;
    target.ivShengHeType = null;
    target.leave_tv_organize = null;
  }
}
