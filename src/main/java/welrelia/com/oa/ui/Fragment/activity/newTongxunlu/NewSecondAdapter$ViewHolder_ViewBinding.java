/*
 * Binds the single name TextView of a NewSecondAdapter row holder to R.id.new_tv_uname in the row
 * view, and unbind later clears that reference again.
 */
package welrelia.com.oa.ui.Fragment.activity.newTongxunlu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class NewSecondAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewSecondAdapter.ViewHolder target;

  @UiThread
  public NewSecondAdapter$ViewHolder_ViewBinding(NewSecondAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.newTvUname = Utils.findRequiredViewAsType(source, R.id.new_tv_uname, "field 'newTvUname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSecondAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newTvUname = null;
  }
}
