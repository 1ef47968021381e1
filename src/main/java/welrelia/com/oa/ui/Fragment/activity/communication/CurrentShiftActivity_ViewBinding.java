/*
 * Fills CurrentShiftActivity's four @BindView fields from a root view and sends clicks on
 * tv_ShiftHistory to onViewClicked through a debouncing listener. unbind sets the fields to null,
 * removes the listener and must be called only once.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class CurrentShiftActivity_ViewBinding implements Unbinder {
  private CurrentShiftActivity target;

  private View tvShiftHistoryView;

  @UiThread
  public CurrentShiftActivity_ViewBinding(CurrentShiftActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrentShiftActivity_ViewBinding(final CurrentShiftActivity target, View source) {
    this.target = target;

    View view;
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_ShiftHistory, "field 'tvShiftHistory' and method 'onViewClicked'");
    target.tvShiftHistory = Utils.castView(view, R.id.tv_ShiftHistory, "field 'tvShiftHistory'", TextView.class);
    tvShiftHistoryView = view;
    // DebouncingOnClickListener ignores quick repeated taps, so one tap can't start the history
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentShiftActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.mainTitle = null;
    target.mToolbar = null;
    target.tvShiftHistory = null;

    // Removing the listener drops the view's reference back to the activity.
    tvShiftHistoryView.setOnClickListener(null);
    tvShiftHistoryView = null;
  }
}
