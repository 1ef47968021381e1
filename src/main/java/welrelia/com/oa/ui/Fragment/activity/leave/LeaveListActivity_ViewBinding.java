/*
 * Wires a LeaveListActivity's views into its fields and sends clicks on the back area and the
 * submit text to its onViewClicked, then undoes all of it in unbind. The one-argument constructor
 * uses the window's decor view as the search root, and the two-argument one does the lookups. The
 * two clickable views are kept in fields of their own so that unbind can detach their listeners.
 * unbind may run only once, because a second call finds the target already cleared and throws.
 */
package welrelia.com.oa.ui.Fragment.activity.leave;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import welrelia.com.oa.R;
import welrelia.com.oa.view.NoScrollListView;

public class LeaveListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null marks a binding that has been released.
   */
  private LeaveListActivity target;

  /**
   * Kept separately from target.rlBack so unbind can still reach the view to remove its listener
   * after nulling the activity's field.
   */
  private View rlBackView;

  private View tvSubmitView;

  @UiThread
  public LeaveListActivity_ViewBinding(LeaveListActivity target) {
    // The decor view is searched, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveListActivity_ViewBinding(final LeaveListActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field in its message, if the id is missing from the
    // tree or the view has another type.
    target.leaveListview_nomal = Utils.findRequiredViewAsType(source, R.id.leave_nomal_listview, "field 'leaveListview_nomal'", NoScrollListView.class);
    target.twinklingRefreshLayout_nomal = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout_nomal, "field 'twinklingRefreshLayout_nomal'", TwinklingRefreshLayout.class);
    target.llWuxiaoxi = Utils.findRequiredViewAsType(source, R.id.ll_wuxiaoxi, "field 'llWuxiaoxi'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.scrollView_nomal = Utils.findRequiredViewAsType(source, R.id.scrollView_nomal, "field 'scrollView_nomal'", ScrollView.class);
    target.tvQuxinxi = Utils.findRequiredViewAsType(source, R.id.tv_quxinxi, "field 'tvQuxinxi'", TextView.class);
    View view;
    // Fetched untyped first so one view serves both the typed field and the click listener; the
    // message string names both uses.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps do not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    // Submit shares onViewClicked with the back area, and the handler tells the two apart by the
    // view it is passed.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveListActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaveListview_nomal = null;
    target.twinklingRefreshLayout_nomal = null;
    target.llWuxiaoxi = null;
    target.drawerLayout = null;
    target.scrollView_nomal = null;
    target.tvQuxinxi = null;
    target.rlBack = null;
    target.tvBack = null;
    target.mainTitle = null;
    target.tvSubmit = null;
    target.mToolbar = null;

    // The listeners are removed so the released views stop holding the anonymous classes that
    // point back at the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
