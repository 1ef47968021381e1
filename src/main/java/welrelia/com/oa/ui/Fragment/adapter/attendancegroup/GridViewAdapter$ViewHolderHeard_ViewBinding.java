/*
 * Finds the img_add ImageView in the grid's trailing add cell and stores it in the holder's imgAdd
 * field; unbind nulls it again. unbind may run only once, since a second call finds target null
 * and throws.
 */
package welrelia.com.oa.ui.Fragment.adapter.attendancegroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class GridViewAdapter$ViewHolderHeard_ViewBinding implements Unbinder {
  private GridViewAdapter.ViewHolderHeard target;

  @UiThread
  public GridViewAdapter$ViewHolderHeard_ViewBinding(GridViewAdapter.ViewHolderHeard target,
      View source) {
    this.target = target;

    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridViewAdapter.ViewHolderHeard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAdd = null;
  }
}
