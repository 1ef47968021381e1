/*
 * Binds SelectDefaultTabActivity's annotated view fields to views found under a root view and
 * routes clicks on rl_back to onViewClicked. The one-argument constructor uses the activity's
 * window decor view as that root. The target and the clickable view are kept, so unbind can null
 * every field and remove the click listener. After one unbind the target is cleared, so a second
 * call throws IllegalStateException.
 */
package welrelia.com.oa.ui.Fragment.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import welrelia.com.oa.R;

public class SelectDefaultTabActivity_ViewBinding implements Unbinder {
  private SelectDefaultTabActivity target;

  /**
   * Holds the rl_back view so unbind can remove the listener it was given.
   */
  private View view2131297848;

  @UiThread
  public SelectDefaultTabActivity_ViewBinding(SelectDefaultTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDefaultTabActivity_ViewBinding(final SelectDefaultTabActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is not found under source or the view has the wrong type, so the
    // layout must contain every bound id.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // rl_back is looked up once and then cast, because the same view is stored in the field and
    // also given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131297848 = view;
    // Debouncing drops rapid repeat taps, so onViewClicked does not run twice before finish takes
    // effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.leaveListview = Utils.findRequiredViewAsType(source, R.id.leave_listview, "field 'leaveListview'", ListView.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    target.llWuxiaoxi = Utils.findRequiredViewAsType(source, R.id.ll_type_wuxinxi, "field 'llWuxiaoxi'", LinearLayout.class);
    target.tvQuxinxi = Utils.findRequiredViewAsType(source, R.id.tv_quxinxi, "field 'tvQuxinxi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDefaultTabActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear the fields of a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.leaveListview = null;
    target.twinklingRefreshLayout = null;
    target.llWuxiaoxi = null;
    target.tvQuxinxi = null;

    // Detaches the listener so the view no longer refers to the activity through target.
    view2131297848.setOnClickListener(null);
    view2131297848 = null;
  }
}
