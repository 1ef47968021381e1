/*
 * Binds the three count TextViews of a DetailsStatisticsAdapter.ViewHolder from its row view and
 * clears them again in unbind. The constructor looks each view up by id and fails, naming the
 * quoted field, when a required view is missing or has another type.
 */
package welrelia.com.oa.ui.Fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class DetailsStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailsStatisticsAdapter.ViewHolder target;

  @UiThread
  public DetailsStatisticsAdapter$ViewHolder_ViewBinding(DetailsStatisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvFtype = Utils.findRequiredViewAsType(source, R.id.tv_ftype, "field 'tvFtype'", TextView.class);
    target.tvStype = Utils.findRequiredViewAsType(source, R.id.tv_stype, "field 'tvStype'", TextView.class);
    target.tvTcount = Utils.findRequiredViewAsType(source, R.id.tv_tcount, "field 'tvTcount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsStatisticsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFtype = null;
    target.tvStype = null;
    target.tvTcount = null;
  }
}
