/*
 * Binds four view fields of AboutDepartmentActivity and sends clicks on rl_back and tv_sure to its
 * onViewClicked, then undoes both in unbind. The two clickable views are kept in fields so unbind
 * can later remove their listeners. unbind may run only once.
 */
package welrelia.com.oa.ui.Fragment.activity.attendancegroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class AboutDepartmentActivity_ViewBinding implements Unbinder {
  private AboutDepartmentActivity target;

  private View viewRlBack;

  private View viewTvSure;

  @UiThread
  public AboutDepartmentActivity_ViewBinding(AboutDepartmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutDepartmentActivity_ViewBinding(final AboutDepartmentActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi_name, "field 'tvTishi'", TextView.class);
    target.llOrgList = Utils.findRequiredViewAsType(source, R.id.ll_org_list, "field 'llOrgList'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both views go to the same method, and onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutDepartmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails the null check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTishi = null;
    target.llOrgList = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes, which capture target.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
