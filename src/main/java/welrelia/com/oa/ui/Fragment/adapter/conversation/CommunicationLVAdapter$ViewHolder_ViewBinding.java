/*
 * Binds the three row views of a CommunicationLVAdapter.ViewHolder: head_sculpture, tv_uname and
 * ll_iteam. Each is looked up by id and type, and binding fails if one is missing. unbind clears
 * the target and all three fields, and calling it a second time throws IllegalStateException.
 */
package welrelia.com.oa.ui.Fragment.adapter.conversation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class CommunicationLVAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunicationLVAdapter.ViewHolder target;

  @UiThread
  public CommunicationLVAdapter$ViewHolder_ViewBinding(CommunicationLVAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.headSculpture = Utils.findRequiredViewAsType(source, R.id.head_sculpture, "field 'headSculpture'", ImageView.class);
    target.tvUname = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'tvUname'", TextView.class);
    // ll_iteam has to exist in the row layout or binding fails, even though the adapter's getView
    // only uses the other two views.
    target.llIteam = Utils.findRequiredViewAsType(source, R.id.ll_iteam, "field 'llIteam'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicationLVAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headSculpture = null;
    target.tvUname = null;
    target.llIteam = null;
  }
}
