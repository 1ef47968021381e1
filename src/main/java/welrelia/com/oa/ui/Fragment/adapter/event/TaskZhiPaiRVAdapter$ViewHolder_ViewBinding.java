/*
 * Finds the iv_show_photo ImageView in a TaskZhiPaiRVAdapter.ViewHolder's root and stores it on
 * the holder. unbind nulls that field and the holder reference.
 */
package welrelia.com.oa.ui.Fragment.adapter.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class TaskZhiPaiRVAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskZhiPaiRVAdapter.ViewHolder target;

  @UiThread
  public TaskZhiPaiRVAdapter$ViewHolder_ViewBinding(TaskZhiPaiRVAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or is not an ImageView.
    target.ivShowPhoto = Utils.findRequiredViewAsType(source, R.id.iv_show_photo, "field 'ivShowPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskZhiPaiRVAdapter.ViewHolder target = this.target;
    // The target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShowPhoto = null;
  }
}
