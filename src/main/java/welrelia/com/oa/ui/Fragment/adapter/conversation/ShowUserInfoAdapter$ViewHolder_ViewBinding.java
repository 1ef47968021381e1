/*
 * Wires a ShowUserInfoAdapter.ViewHolder to one inflated member row: the constructor looks up the
 * avatar, the name text, the position text and the clickable container by id and stores them in
 * the holder's fields, and unbind sets those four fields back to null.
 */
package welrelia.com.oa.ui.Fragment.adapter.conversation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class ShowUserInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShowUserInfoAdapter.ViewHolder target;

  @UiThread
  public ShowUserInfoAdapter$ViewHolder_ViewBinding(ShowUserInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the id is missing or the view has a
    // different type.
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_user_position, "field 'tvUserPosition'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowUserInfoAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTouxiang = null;
    target.tvUserName = null;
    target.tvUserPosition = null;
    target.rlItem = null;
  }
}
