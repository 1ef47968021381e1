/*
 * Generated ButterKnife binding that links the activity's annotated view fields to its layout. The
 * constructor looks up each id in the given root view and assigns it straight to the matching
 * package-private field. unbind clears those fields and the stored target so the views can be
 * released.
 */
package welrelia.com.oa.ui.Fragment.activity.trajectory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import welrelia.com.oa.R;

public class TrajectoryActivity_ViewBinding implements Unbinder {
  private TrajectoryActivity target;

  @UiThread
  public TrajectoryActivity_ViewBinding(TrajectoryActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrajectoryActivity_ViewBinding(TrajectoryActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing or the view has a different
    // type, and the quoted text names the field in that error.
    target.taskAlllistRlyview1 = Utils.findRequiredViewAsType(source, R.id.task_alllist_rlyview, "field 'taskAlllistRlyview1'", RecyclerView.class);
    target.taskAlllistTvrflayout = Utils.findRequiredViewAsType(source, R.id.task_alllist_tvrflayout, "field 'taskAlllistTvrflayout'", TwinklingRefreshLayout.class);
    target.trajectoryRg = Utils.findRequiredViewAsType(source, R.id.trajectory_rg, "field 'trajectoryRg'", RadioGroup.class);
    target.trajectoryIv = Utils.findRequiredViewAsType(source, R.id.trajectory_iv, "field 'trajectoryIv'", ImageView.class);
    target.tvLoadTitle = Utils.findRequiredViewAsType(source, R.id.tv_LoadTitle, "field 'tvLoadTitle'", TextView.class);
    target.trajectory = Utils.findRequiredViewAsType(source, R.id.trajectory, "field 'trajectory'", RadioButton.class);
    target.trajectoryZjgt = Utils.findRequiredViewAsType(source, R.id.trajectory_zjgt, "field 'trajectoryZjgt'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrajectoryActivity target = this.target;
    // A second unbind call fails here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskAlllistRlyview1 = null;
    target.taskAlllistTvrflayout = null;
    target.trajectoryRg = null;
    target.trajectoryIv = null;
    target.tvLoadTitle = null;
    target.trajectory = null;
    target.trajectoryZjgt = null;
  }
}
