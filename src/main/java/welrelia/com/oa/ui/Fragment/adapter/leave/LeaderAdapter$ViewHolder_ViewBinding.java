/*
 * Binds the avatar, name, job and selection-mark views of LeaderAdapter's row holder by id, and
 * clears those references on unbind. unbind works once; any later call throws because target is
 * already null.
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

public class LeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaderAdapter.ViewHolder target;

  @UiThread
  public LeaderAdapter$ViewHolder_ViewBinding(LeaderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view found is not the ImageView or
    // TextView requested.
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvUname = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'tvUname'", TextView.class);
    target.tvZhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tvZhiwei'", TextView.class);
    target.selectCheckbox = Utils.findRequiredViewAsType(source, R.id.select_checkbox, "field 'selectCheckbox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTouxiang = null;
    target.tvUname = null;
    target.tvZhiwei = null;
    target.selectCheckbox = null;
  }
}
