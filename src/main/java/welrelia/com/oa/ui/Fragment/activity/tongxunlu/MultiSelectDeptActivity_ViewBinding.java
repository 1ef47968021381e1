/*
 * Wires MultiSelectDeptActivity's views into its fields and sends clicks on the back, OK and
 * select-all views to onViewClicked. The constructor does the lookups and sets the listeners, and
 * unbind reverses both, clearing every field and listener. unbind may run only once.
 */
package welrelia.com.oa.ui.Fragment.activity.tongxunlu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import welrelia.com.oa.R;

public class MultiSelectDeptActivity_ViewBinding implements Unbinder {
  private MultiSelectDeptActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131297848;

  private View view2131298493;

  private View view2131296516;

  @UiThread
  public MultiSelectDeptActivity_ViewBinding(MultiSelectDeptActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiSelectDeptActivity_ViewBinding(final MultiSelectDeptActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, quoting the description string, when the id is not found under
    // source, and castView throws when the view has a different type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131297848 = view;
    // DebouncingOnClickListener suppresses a click that arrives right after another, then forwards
    // the clicked view to onViewClicked, where its id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_ok, "field 'tvBtnOk' and method 'onViewClicked'");
    target.tvBtnOk = Utils.castView(view, R.id.tv_btn_ok, "field 'tvBtnOk'", TextView.class);
    view2131298493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.svKey = Utils.findRequiredViewAsType(source, R.id.sv_Key, "field 'svKey'", SearchView.class);
    target.twinklingRefreshLayout_nomal = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout_nomal, "field 'twinklingRefreshLayout_nomal'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvQuxinxi = Utils.findRequiredViewAsType(source, R.id.tv_quxinxi, "field 'tvQuxinxi'", TextView.class);
    target.llWuxiaoxi = Utils.findRequiredViewAsType(source, R.id.ll_wuxiaoxi, "field 'llWuxiaoxi'", LinearLayout.class);
    target.scrollView_nomal = Utils.findRequiredViewAsType(source, R.id.scrollView_nomal, "field 'scrollView_nomal'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.cb_selectall, "field 'cbSelectall' and method 'onViewClicked'");
    target.cbSelectall = Utils.castView(view, R.id.cb_selectall, "field 'cbSelectall'", CheckBox.class);
    view2131296516 = view;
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
    MultiSelectDeptActivity target = this.target;
    // Clearing target first makes a second call throw instead of touching fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvBtnOk = null;
    target.svKey = null;
    target.twinklingRefreshLayout_nomal = null;
    target.recyclerView = null;
    target.tvQuxinxi = null;
    target.llWuxiaoxi = null;
    target.scrollView_nomal = null;
    target.cbSelectall = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131297848.setOnClickListener(null);
    view2131297848 = null;
    view2131298493.setOnClickListener(null);
    view2131298493 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
  }
}
