/*
 * Binds TongXunLuFragment's annotated views: the constructor finds each required view in source,
 * assigns it to the matching field and routes clicks on the organization and IM group views to
 * onViewClicked through debouncing listeners. unbind reverses this once.
 */
package welrelia.com.oa.ui.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class TongXunLuFragment_ViewBinding implements Unbinder {
  private TongXunLuFragment target;

  private View tvOrganizationView;

  private View tvIMGroupView;

  @UiThread
  public TongXunLuFragment_ViewBinding(final TongXunLuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.tv_Organization, "field 'tvOrganization' and method 'onViewClicked'");
    target.tvOrganization = Utils.castView(view, R.id.tv_Organization, "field 'tvOrganization'", TextView.class);
    tvOrganizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_IMGroup, "method 'onViewClicked'");
    tvIMGroupView = view;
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
    TongXunLuFragment target = this.target;
    // target is nulled first, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrganization = null;
    target.tvBack = null;
    target.mainTitle = null;
    target.tvSubmit = null;
    target.mToolbar = null;

    // Clearing the click listeners stops the views from holding a reference to the fragment.
    tvOrganizationView.setOnClickListener(null);
    tvOrganizationView = null;
    tvIMGroupView.setOnClickListener(null);
    tvIMGroupView = null;
  }
}
