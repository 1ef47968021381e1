/*
 * Binds the ten view fields of RollAdapter.ViewHolder to child views of one inflated row, then
 * clears them again. The constructor finds each field by its id in source and checks its type.
 * unbind drops its own reference first and then nulls the same fields.
 */
package welrelia.com.oa.ui.Fragment.adapter.rolladapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class RollAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the holder. Setting it to null marks this binding as already
   * cleared.
   */
  private RollAdapter.ViewHolder target;

  @UiThread
  public RollAdapter$ViewHolder_ViewBinding(RollAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears only in the error ButterKnife raises when the id is missing or
    // has the wrong view type.
    target.tvBanciName = Utils.findRequiredViewAsType(source, R.id.tv_banci_name, "field 'tvBanciName'", TextView.class);
    target.tvBanciTime = Utils.findRequiredViewAsType(source, R.id.tv_banci_time, "field 'tvBanciTime'", TextView.class);
    target.tvBanciShangbanJoin = Utils.findRequiredViewAsType(source, R.id.tv_banci_shangban_join, "field 'tvBanciShangbanJoin'", Button.class);
    target.tvShangbanYidian = Utils.findRequiredViewAsType(source, R.id.tv_shangban_yidian, "field 'tvShangbanYidian'", Button.class);
    target.tvShangbanYijian = Utils.findRequiredViewAsType(source, R.id.tv_shangban_yijian, "field 'tvShangbanYijian'", Button.class);
    target.rlShang = Utils.findRequiredViewAsType(source, R.id.rl_shang, "field 'rlShang'", RelativeLayout.class);
    target.tvBanciXiabanJoin = Utils.findRequiredViewAsType(source, R.id.tv_banci_xiaban_join, "field 'tvBanciXiabanJoin'", Button.class);
    target.tvXiabanYidian = Utils.findRequiredViewAsType(source, R.id.tv_xiaban_yidian, "field 'tvXiabanYidian'", Button.class);
    target.tvXiabanYijian = Utils.findRequiredViewAsType(source, R.id.tv_xiaban_yijian, "field 'tvXiabanYijian'", Button.class);
    target.rlXiaban = Utils.findRequiredViewAsType(source, R.id.rl_xiaban, "field 'rlXiaban'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RollAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views alive after unbind.
    target.tvBanciName = null;
    target.tvBanciTime = null;
    target.tvBanciShangbanJoin = null;
    target.tvShangbanYidian = null;
    target.tvShangbanYijian = null;
    target.rlShang = null;
    target.tvBanciXiabanJoin = null;
    target.tvXiabanYidian = null;
    target.tvXiabanYijian = null;
    target.rlXiaban = null;
  }
}
