/*
 * Binds an OrganizeSearchActivity's annotated view fields to its layout by id and connects clicks
 * on rl_back to onViewClicked. The back view is stored here so unbind can remove its listener;
 * unbind may be called only once, and it nulls each bound field on the activity.
 */
package welrelia.com.oa.ui.Fragment.activity.organize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class OrganizeSearchActivity_ViewBinding implements Unbinder {
  private OrganizeSearchActivity target;

  private View rlBackView;

  @UiThread
  public OrganizeSearchActivity_ViewBinding(OrganizeSearchActivity target) {
    // Uses the decor view as the search root, so the layout must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizeSearchActivity_ViewBinding(final OrganizeSearchActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Throws if rl_back is absent; the debouncing listener drops repeat clicks until the current
    // one is dispatched, then calls onViewClicked, which finishes the activity.
    View view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields have no click handlers, so they are only found and type-checked.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBtnOk = Utils.findRequiredViewAsType(source, R.id.tv_btn_ok, "field 'tvBtnOk'", TextView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_Users, "field 'rvUsers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvBtnOk = null;
    target.rlTitleBg = null;
    target.searchView = null;
    target.linearLayout2 = null;
    target.rvUsers = null;

    // Only rl_back was given a listener, so it alone needs detaching; this stops a late click from
    // calling back into the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
