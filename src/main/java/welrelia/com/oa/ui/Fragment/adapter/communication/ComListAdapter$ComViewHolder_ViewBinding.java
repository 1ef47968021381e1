/*
 * Connects a ComListAdapter.ComViewHolder's avatar image and user-name text to views found by id
 * in a name row, and clears them on unbind. A missing or wrongly typed view makes binding throw,
 * and a second unbind throws because the target is already null.
 */
package welrelia.com.oa.ui.Fragment.adapter.communication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class ComListAdapter$ComViewHolder_ViewBinding implements Unbinder {
  private ComListAdapter.ComViewHolder target;

  @UiThread
  public ComListAdapter$ComViewHolder_ViewBinding(ComListAdapter.ComViewHolder target, View source) {
    this.target = target;

    target.headSculpture = Utils.findRequiredViewAsType(source, R.id.head_sculpture, "field 'headSculpture'", ImageView.class);
    target.tvUname = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'tvUname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComListAdapter.ComViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes the check above catch a repeated unbind.
    this.target = null;

    target.headSculpture = null;
    target.tvUname = null;
  }
}
