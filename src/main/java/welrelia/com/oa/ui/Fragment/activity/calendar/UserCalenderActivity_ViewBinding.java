/*
 * Binds UserCalenderActivity's back view, title, toolbar and name fields from a layout, and sends
 * clicks on the back view to onViewClicked; unbind clears all of it. Each lookup throws if its id
 * is missing or the view has another type. calendarView is not bound here; the activity finds it
 * itself.
 */
package welrelia.com.oa.ui.Fragment.activity.calendar;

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

public class UserCalenderActivity_ViewBinding implements Unbinder {
  private UserCalenderActivity target;

  /**
   * Kept only so unbind can detach the back view's click listener.
   */
  private View view2131297848;

  @UiThread
  public UserCalenderActivity_ViewBinding(UserCalenderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCalenderActivity_ViewBinding(final UserCalenderActivity target, View source) {
    this.target = target;

    View view;
    // One lookup supplies both the rlBack field and the click target.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131297848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCalenderActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.mainTitle = null;
    target.mToolbar = null;
    target.tvName = null;

    view2131297848.setOnClickListener(null);
    view2131297848 = null;
  }
}
