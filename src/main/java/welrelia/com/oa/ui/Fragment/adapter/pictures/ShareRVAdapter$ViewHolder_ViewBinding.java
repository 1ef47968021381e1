/*
 * Binds and releases the share_iv ImageView of a ShareRVAdapter.ViewHolder. The constructor looks
 * the view up by id and fails if it is missing or is not an ImageView. unbind clears the field. A
 * second unbind throws IllegalStateException because the target is already null.
 */
package welrelia.com.oa.ui.Fragment.adapter.pictures;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class ShareRVAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareRVAdapter.ViewHolder target;

  @UiThread
  public ShareRVAdapter$ViewHolder_ViewBinding(ShareRVAdapter.ViewHolder target, View source) {
    this.target = target;

    target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'shareIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRVAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareIv = null;
  }
}
