/*
 * Binds the four row views of an AdaUserAdapter.ViewHolder by id (avatar image, name text,
 * selection icon and row layout) and releases them in unbind. Each lookup fails if its view is
 * missing or has another type. unbind works once: it nulls the target first, so a second call
 * throws IllegalStateException, and then it clears all four fields.
 */
package welrelia.com.oa.ui.Fragment.adapter.rolladapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class AdaUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdaUserAdapter.ViewHolder target;

  @UiThread
  public AdaUserAdapter$ViewHolder_ViewBinding(AdaUserAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivNewOne = Utils.findRequiredViewAsType(source, R.id.iv_new_one, "field 'ivNewOne'", ImageView.class);
    target.tvNewOneName = Utils.findRequiredViewAsType(source, R.id.tv_new_one_name, "field 'tvNewOneName'", TextView.class);
    target.ivSelectOne = Utils.findRequiredViewAsType(source, R.id.iv_select_one, "field 'ivSelectOne'", ImageView.class);
    target.rlNewOne = Utils.findRequiredViewAsType(source, R.id.rl_new_one, "field 'rlNewOne'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdaUserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewOne = null;
    target.tvNewOneName = null;
    target.ivSelectOne = null;
    target.rlNewOne = null;
  }
}
