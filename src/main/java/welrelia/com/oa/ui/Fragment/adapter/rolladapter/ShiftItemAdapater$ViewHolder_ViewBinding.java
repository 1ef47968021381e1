/*
 * Binds a ShiftItemAdapater.ViewHolder's two fields to views found by id in a row, and clears them
 * again on unbind. Each lookup is required and type-checked, so a row missing either id, or
 * holding a view of another class, fails when binding rather than later.
 */
package welrelia.com.oa.ui.Fragment.adapter.rolladapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class ShiftItemAdapater$ViewHolder_ViewBinding implements Unbinder {
  private ShiftItemAdapater.ViewHolder target;

  @UiThread
  public ShiftItemAdapater$ViewHolder_ViewBinding(ShiftItemAdapater.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDianmingName = Utils.findRequiredViewAsType(source, R.id.tv_dianming_name, "field 'tvDianmingName'", TextView.class);
    target.tvLixnxi = Utils.findRequiredViewAsType(source, R.id.tv_lixnxi, "field 'tvLixnxi'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiftItemAdapater.ViewHolder target = this.target;
    // A second unbind lands here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDianmingName = null;
    target.tvLixnxi = null;
  }
}
