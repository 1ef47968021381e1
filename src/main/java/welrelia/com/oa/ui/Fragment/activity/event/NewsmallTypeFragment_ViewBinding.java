/*
 * Binds NewsmallTypeFragment's return label and its big and small lists from the fragment's root
 * view, and makes a click on the label call onViewClicked. unbind nulls those fields and removes
 * the listener, and it throws if the binding was already cleared.
 */
package welrelia.com.oa.ui.Fragment.activity.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

/**
 * butterknife框架绑定与解绑
 */

public class NewsmallTypeFragment_ViewBinding implements Unbinder {
  private NewsmallTypeFragment target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View tvReturnView;

  @UiThread
  public NewsmallTypeFragment_ViewBinding(final NewsmallTypeFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the tvReturn field and the click handler, so tv_return must exist and
    // be a TextView, otherwise castView throws.
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
    tvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lvBig = Utils.findRequiredViewAsType(source, R.id.lv_big, "field 'lvBig'", ListView.class);
    target.lvSmall = Utils.findRequiredViewAsType(source, R.id.lv_small, "field 'lvSmall'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsmallTypeFragment target = this.target;
    // Guards against a second unbind, which would otherwise null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReturn = null;
    target.lvBig = null;
    target.lvSmall = null;

    // Detaching the listener drops its reference to the fragment.
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
  }
}
