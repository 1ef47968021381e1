/*
 * Binds the views of PeripheryMapActivity's layout to its fields, and later clears them. The
 * two-argument constructor looks up each view by id under a root view and stores it in the
 * matching field of the activity. The one-argument constructor uses the window's decor view as
 * that root. unbind() sets every bound field back to null and works only once per binding.
 */
package welrelia.com.oa.ui.Fragment.activity.punchcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import welrelia.com.oa.R;

public class PeripheryMapActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). A null value marks the binding as already
   * cleared.
   */
  private PeripheryMapActivity target;

  @UiThread
  public PeripheryMapActivity_ViewBinding(PeripheryMapActivity target) {
    // The decor view is the window's top-level view, so the layout given to setContentView must
    // already be set for its views to be found below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeripheryMapActivity_ViewBinding(PeripheryMapActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted string names the field in that error message.
    target.periMapview = Utils.findRequiredViewAsType(source, R.id.peri_mapview, "field 'periMapview'", MapView.class);
    target.titleTvLeft = Utils.findRequiredViewAsType(source, R.id.title_tv_left, "field 'titleTvLeft'", TextView.class);
    target.titleTvLeft2 = Utils.findRequiredViewAsType(source, R.id.title_tv_left2, "field 'titleTvLeft2'", TextView.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.titleTvRight = Utils.findRequiredViewAsType(source, R.id.title_tv_right, "field 'titleTvRight'", TextView.class);
    target.titleTvRight2 = Utils.findRequiredViewAsType(source, R.id.title_tv_right2, "field 'titleTvRight2'", TextView.class);
    target.titleIvRight2 = Utils.findRequiredViewAsType(source, R.id.title_iv_right2, "field 'titleIvRight2'", ImageView.class);
    target.titleIvRight = Utils.findRequiredViewAsType(source, R.id.title_iv_right, "field 'titleIvRight'", ImageView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    target.tvAddrss = Utils.findRequiredViewAsType(source, R.id.tv_addrss, "field 'tvAddrss'", TextView.class);
    target.etBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'etBz'", EditText.class);
    target.ivPz = Utils.findRequiredViewAsType(source, R.id.iv_pz, "field 'ivPz'", ImageView.class);
    target.btnPuchcard = Utils.findRequiredViewAsType(source, R.id.btn_puchcard, "field 'btnPuchcard'", Button.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeripheryMapActivity target = this.target;
    // A second unbind() call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its hold on the activity even though the
    // local variable is still used below.
    this.target = null;

    target.periMapview = null;
    target.titleTvLeft = null;
    target.titleTvLeft2 = null;
    target.titleTvTitle = null;
    target.titleTvRight = null;
    target.titleTvRight2 = null;
    target.titleIvRight2 = null;
    target.titleIvRight = null;
    target.tvMy = null;
    target.tvAddrss = null;
    target.etBz = null;
    target.ivPz = null;
    target.btnPuchcard = null;
    target.tvAgain = null;
  }
}
