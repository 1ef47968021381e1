/*
 * Fills the twelve view fields of NightAdapter.ViewHolder from views found by id under a row view,
 * and clears them again. The constructor looks up each id and casts the result to the field's
 * type. unbind nulls every field and may run only once per binding.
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

public class NightAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the same holder later; it becomes null once unbind has run,
   * which marks the binding as used up.
   */
  private NightAdapter.ViewHolder target;

  @UiThread
  public NightAdapter$ViewHolder_ViewBinding(NightAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the source view or has a different
    // type; the quoted text names the field in that error.
    target.ivStaust = Utils.findRequiredViewAsType(source, R.id.iv_staust, "field 'ivStaust'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvRightZaotui = Utils.findRequiredViewAsType(source, R.id.tv_right_zaotui, "field 'tvRightZaotui'", Button.class);
    target.tvRightWangcheng = Utils.findRequiredViewAsType(source, R.id.tv_right_wangcheng, "field 'tvRightWangcheng'", Button.class);
    target.tvRightKuanggong = Utils.findRequiredViewAsType(source, R.id.tv_right_kuanggong, "field 'tvRightKuanggong'", Button.class);
    target.rlRightStauts = Utils.findRequiredViewAsType(source, R.id.rl_right_stauts, "field 'rlRightStauts'", RelativeLayout.class);
    target.tvLeftKuanggong = Utils.findRequiredViewAsType(source, R.id.tv_left_kuanggong, "field 'tvLeftKuanggong'", Button.class);
    target.tvLeftWangcheng = Utils.findRequiredViewAsType(source, R.id.tv_left_wangcheng, "field 'tvLeftWangcheng'", Button.class);
    target.tvLeftZaotui = Utils.findRequiredViewAsType(source, R.id.tv_left_zaotui, "field 'tvLeftZaotui'", Button.class);
    target.rlLeftStaust = Utils.findRequiredViewAsType(source, R.id.rl_left_staust, "field 'rlLeftStaust'", RelativeLayout.class);
    target.rlZhengchang = Utils.findRequiredViewAsType(source, R.id.rl_zhengchang, "field 'rlZhengchang'", RelativeLayout.class);
    target.tvLeaveDesc = Utils.findRequiredViewAsType(source, R.id.tv_leave_desc, "field 'tvLeaveDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NightAdapter.ViewHolder target = this.target;
    // A second call throws here instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call stops at the check
    // above.
    this.target = null;

    target.ivStaust = null;
    target.tvUserName = null;
    target.tvRightZaotui = null;
    target.tvRightWangcheng = null;
    target.tvRightKuanggong = null;
    target.rlRightStauts = null;
    target.tvLeftKuanggong = null;
    target.tvLeftWangcheng = null;
    target.tvLeftZaotui = null;
    target.rlLeftStaust = null;
    target.rlZhengchang = null;
    target.tvLeaveDesc = null;
  }
}
