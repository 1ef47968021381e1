/*
 * Connects StatisticsDetailLeaveActivity's annotated fields to views found inside a source view
 * and routes back-view clicks to onViewClicked. The one-argument constructor uses the window's
 * decor view as that source. Every lookup is required, so a missing or wrongly typed view fails at
 * construction. unbind clears the fields and the click listener and may run only once.
 */
package welrelia.com.oa.ui.Fragment.activity.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import welrelia.com.oa.R;

public class StatisticsDetailLeaveActivity_ViewBinding implements Unbinder {
  private StatisticsDetailLeaveActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131297848;

  @UiThread
  public StatisticsDetailLeaveActivity_ViewBinding(StatisticsDetailLeaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsDetailLeaveActivity_ViewBinding(final StatisticsDetailLeaveActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131297848 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding a click to the
    // activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rvDetails'", RecyclerView.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    target.tvQuxinxi = Utils.findRequiredViewAsType(source, R.id.tv_quxinxi, "field 'tvQuxinxi'", TextView.class);
    target.llWuxiaoxi = Utils.findRequiredViewAsType(source, R.id.ll_wuxiaoxi, "field 'llWuxiaoxi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsDetailLeaveActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rvDetails = null;
    target.twinklingRefreshLayout = null;
    target.tvQuxinxi = null;
    target.llWuxiaoxi = null;

    // Detaching the listener drops the anonymous class's captured reference to the activity.
    view2131297848.setOnClickListener(null);
    view2131297848 = null;
  }
}
