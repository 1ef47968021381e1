/*
 * Looks up four views in a SelectorEventPhotoAdapter.ViewHolder's root and stores them on the
 * holder. unbind later nulls each of them and drops the holder reference.
 */
package welrelia.com.oa.ui.Fragment.adapter.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class SelectorEventPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectorEventPhotoAdapter.ViewHolder target;

  @UiThread
  public SelectorEventPhotoAdapter$ViewHolder_ViewBinding(SelectorEventPhotoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or has another view type, so the
    // row layout must contain all four ids.
    target.imageFirst = Utils.findRequiredViewAsType(source, R.id.image_first, "field 'imageFirst'", ImageView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", CheckBox.class);
    target.ivselect = Utils.findRequiredViewAsType(source, R.id.ivselect, "field 'ivselect'", ImageView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectorEventPhotoAdapter.ViewHolder target = this.target;
    // Nulling target first makes a repeated unbind throw rather than clear fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the holder from keeping the row's views reachable.
    target.imageFirst = null;
    target.select = null;
    target.ivselect = null;
    target.rlSelect = null;
  }
}
