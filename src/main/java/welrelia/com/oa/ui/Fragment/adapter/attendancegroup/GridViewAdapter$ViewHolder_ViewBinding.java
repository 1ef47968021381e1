/*
 * Finds the tv_orgname TextView of a department cell and stores it in the holder's tvOrgName
 * field. unbind nulls both that field and the target, and throws if it is called a second time.
 */
package welrelia.com.oa.ui.Fragment.adapter.attendancegroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class GridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridViewAdapter.ViewHolder target;

  @UiThread
  public GridViewAdapter$ViewHolder_ViewBinding(GridViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tvOrgName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgName = null;
  }
}
