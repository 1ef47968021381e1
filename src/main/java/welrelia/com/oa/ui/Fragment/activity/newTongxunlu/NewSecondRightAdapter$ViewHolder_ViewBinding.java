/*
 * Connects the seven views of a NewSecondRightAdapter row holder to their ids in the row layout:
 * an image, name and job texts, a user block, an organization-name text, the row layout and a
 * selection image. Each lookup requires its id to exist with the given view type, so a layout
 * missing one of them fails as soon as the holder is bound. unbind drops the target first and then
 * nulls every field, so a second call throws IllegalStateException.
 */
package welrelia.com.oa.ui.Fragment.activity.newTongxunlu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class NewSecondRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewSecondRightAdapter.ViewHolder target;

  @UiThread
  public NewSecondRightAdapter$ViewHolder_ViewBinding(NewSecondRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivNewOne = Utils.findRequiredViewAsType(source, R.id.iv_new_one, "field 'ivNewOne'", ImageView.class);
    target.tvNewOneName = Utils.findRequiredViewAsType(source, R.id.tv_new_one_name, "field 'tvNewOneName'", TextView.class);
    target.tvNewOneJob = Utils.findRequiredViewAsType(source, R.id.tv_new_one_job, "field 'tvNewOneJob'", TextView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.tvNewOrgName = Utils.findRequiredViewAsType(source, R.id.tv_new_org_name, "field 'tvNewOrgName'", TextView.class);
    target.rlNewOne = Utils.findRequiredViewAsType(source, R.id.rl_new_one, "field 'rlNewOne'", RelativeLayout.class);
    target.ivselectOne = Utils.findRequiredViewAsType(source, R.id.iv_select_one, "field 'ivselectOne'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSecondRightAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the holder with no references to the row's views.
    target.ivNewOne = null;
    target.tvNewOneName = null;
    target.tvNewOneJob = null;
    target.rlUser = null;
    target.tvNewOrgName = null;
    target.rlNewOne = null;
    target.ivselectOne = null;
  }
}
