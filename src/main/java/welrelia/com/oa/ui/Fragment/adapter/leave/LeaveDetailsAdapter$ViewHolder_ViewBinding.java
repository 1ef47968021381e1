/*
 * Binds the status dot, name text, time text and call button of LeaveDetailsAdapter's row holder
 * by id, and nulls them on unbind. The target reference is dropped at the same time, so a repeated
 * unbind is reported rather than ignored.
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

public class LeaveDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaveDetailsAdapter.ViewHolder target;

  @UiThread
  public LeaveDetailsAdapter$ViewHolder_ViewBinding(LeaveDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or the view is not an ImageView.
    target.leaveDtilsIvCommitType = Utils.findRequiredViewAsType(source, R.id.leave_dtils_iv_commit_type, "field 'leaveDtilsIvCommitType'", ImageView.class);
    target.leaveDtilsTvCommitName = Utils.findRequiredViewAsType(source, R.id.leave_dtils_tv_commit_name, "field 'leaveDtilsTvCommitName'", TextView.class);
    target.leaveDtilsTvCommitTime = Utils.findRequiredViewAsType(source, R.id.leave_dtils_tv_commit_time, "field 'leaveDtilsTvCommitTime'", TextView.class);
    // The call button is looked up as an ImageView; the adapter toggles its visibility and click
    // listener per row.
    target.ivCallOut = Utils.findRequiredViewAsType(source, R.id.iv_callout, "field 'ivCallOut'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the already-cleared check
    // above.
    this.target = null;

    target.leaveDtilsIvCommitType = null;
    target.leaveDtilsTvCommitName = null;
    target.leaveDtilsTvCommitTime = null;
    target.ivCallOut = null;
  }
}
