/*
 * Wires a ShareGroupLVAdapter.ViewHolder to the views of one inflated row: the constructor looks
 * up the avatar image, the name text and the share checkbox by id and stores them in the holder's
 * fields, and unbind sets those fields back to null.
 */
package welrelia.com.oa.ui.Fragment.adapter.conversation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class ShareGroupLVAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareGroupLVAdapter.ViewHolder target;

  @UiThread
  public ShareGroupLVAdapter$ViewHolder_ViewBinding(ShareGroupLVAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the id is missing or the view has a
    // different type, so the row layout must contain all three views.
    target.headSculpture = Utils.findRequiredViewAsType(source, R.id.head_sculpture, "field 'headSculpture'", ImageView.class);
    target.tvUname = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'tvUname'", TextView.class);
    target.checkBoxShare = Utils.findRequiredViewAsType(source, R.id.checkbox_share, "field 'checkBoxShare'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareGroupLVAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headSculpture = null;
    target.tvUname = null;
    target.checkBoxShare = null;
  }
}
