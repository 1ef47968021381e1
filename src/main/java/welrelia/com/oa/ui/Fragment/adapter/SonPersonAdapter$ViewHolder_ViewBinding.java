/*
 * Connects the three TextViews of a SonPersonAdapter row to its ViewHolder fields by id, failing
 * if a view is missing or has the wrong type, and clears those fields again on unbind.
 */
package welrelia.com.oa.ui.Fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class SonPersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SonPersonAdapter.ViewHolder target;

  @UiThread
  public SonPersonAdapter$ViewHolder_ViewBinding(SonPersonAdapter.ViewHolder target, View source) {
    this.target = target;

    target.sonName = Utils.findRequiredViewAsType(source, R.id.son_name, "field 'sonName'", TextView.class);
    target.sonXiaban = Utils.findRequiredViewAsType(source, R.id.son_xiaban, "field 'sonXiaban'", TextView.class);
    target.sonShangban = Utils.findRequiredViewAsType(source, R.id.son_shangban, "field 'sonShangban'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SonPersonAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sonName = null;
    target.sonXiaban = null;
    target.sonShangban = null;
  }
}
