/*
 * Binds HuiHuaActivity's header views by id and sends clicks on rl_back to the activity's
 * onViewClicked; unbind nulls the fields and detaches that listener.
 */
package welrelia.com.oa.ui.Fragment.activity.conversation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class HuiHuaActivity_ViewBinding implements Unbinder {
  private HuiHuaActivity target;

  /**
   * Held so unbind can clear the listener on the back area.
   */
  private View viewRlBack;

  @UiThread
  public HuiHuaActivity_ViewBinding(HuiHuaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiHuaActivity_ViewBinding(final HuiHuaActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    // rl_back is fetched untyped once, then cast for the field and reused for the debounced
    // listener. rl_select gets no listener here because the activity sets its own in onCreate.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiHuaActivity target = this.target;
    // A second unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.rlBack = null;
    target.rlSelect = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
