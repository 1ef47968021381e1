/*
 * Looks up the btn_photo Button in the given root view and stores it on a
 * SelectorEventPhotoAdapter.ButtonViewHolder. unbind clears both that holder field and this
 * object's own reference to the holder.
 */
package welrelia.com.oa.ui.Fragment.adapter.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class SelectorEventPhotoAdapter$ButtonViewHolder_ViewBinding implements Unbinder {
  private SelectorEventPhotoAdapter.ButtonViewHolder target;

  @UiThread
  public SelectorEventPhotoAdapter$ButtonViewHolder_ViewBinding(SelectorEventPhotoAdapter.ButtonViewHolder target,
      View source) {
    this.target = target;

    // Throws if the root has no btn_photo view or it is not a Button, with the field name in the
    // message.
    target.btnPhoto = Utils.findRequiredViewAsType(source, R.id.btn_photo, "field 'btnPhoto'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectorEventPhotoAdapter.ButtonViewHolder target = this.target;
    // Because the target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPhoto = null;
  }
}
