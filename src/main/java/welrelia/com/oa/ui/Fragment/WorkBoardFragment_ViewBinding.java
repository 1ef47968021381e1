/*
 * Assigns the three view fields of a WorkBoardFragment from its inflated layout and clears them
 * again on unbind. Any missing id or wrong view type makes binding fail.
 */
package welrelia.com.oa.ui.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class WorkBoardFragment_ViewBinding implements Unbinder {
  private WorkBoardFragment target;

  @UiThread
  public WorkBoardFragment_ViewBinding(WorkBoardFragment target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.rvGridview = Utils.findRequiredViewAsType(source, R.id.rv_gridview, "field 'rvGridview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkBoardFragment target = this.target;
    // Once target has been nulled, a repeated unbind throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvDate = null;
    target.rvGridview = null;
  }
}
