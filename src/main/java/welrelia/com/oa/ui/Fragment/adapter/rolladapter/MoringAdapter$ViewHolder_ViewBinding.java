/*
 * Binds the eight row-view fields of MoringAdapter.ViewHolder by looking each one up by id in an
 * inflated row and casting it to its declared widget type. The constructor fills every field of
 * the given holder. unbind() sets them all back to null and drops the holder. A second unbind()
 * throws IllegalStateException, because the target field has already been set to null.
 */
package welrelia.com.oa.ui.Fragment.adapter.rolladapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class MoringAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind(); a null value here means the bindings have already been
   * cleared.
   */
  private MoringAdapter.ViewHolder target;

  @UiThread
  public MoringAdapter$ViewHolder_ViewBinding(MoringAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field description is only used in the error raised when the id is absent from
    // source or the view has the wrong type.
    target.ivStaust = Utils.findRequiredViewAsType(source, R.id.iv_staust, "field 'ivStaust'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // Both right-hand status views are looked up as Button, even though their field names start
    // with tv.
    target.tvRightChidao = Utils.findRequiredViewAsType(source, R.id.tv_right_chidao, "field 'tvRightChidao'", Button.class);
    target.tvRightDaogang = Utils.findRequiredViewAsType(source, R.id.tv_right_daogang, "field 'tvRightDaogang'", Button.class);
    target.rlRightStauts = Utils.findRequiredViewAsType(source, R.id.rl_right_stauts, "field 'rlRightStauts'", RelativeLayout.class);
    target.ivDeleteUser = Utils.findRequiredViewAsType(source, R.id.iv_delete_user, "field 'ivDeleteUser'", ImageView.class);
    target.rlZhengchang = Utils.findRequiredViewAsType(source, R.id.rl_zhengchang, "field 'rlZhengchang'", RelativeLayout.class);
    target.tvLeaveDesc = Utils.findRequiredViewAsType(source, R.id.tv_leave_desc, "field 'tvLeaveDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local and the field is nulled before clearing, so any later
    // unbind() hits the null check and throws.
    MoringAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStaust = null;
    target.tvUserName = null;
    target.tvRightChidao = null;
    target.tvRightDaogang = null;
    target.rlRightStauts = null;
    target.ivDeleteUser = null;
    target.rlZhengchang = null;
    target.tvLeaveDesc = null;
  }
}
