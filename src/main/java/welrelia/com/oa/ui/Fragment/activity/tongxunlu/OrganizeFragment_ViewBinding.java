/*
 * Connects OrganizeFragment's go-up label and two recycler views to views found under a given
 * source view, and routes clicks on the label to onViewClicked. unbind nulls those fields,
 * detaches the click listener, and throws if called a second time.
 */
package welrelia.com.oa.ui.Fragment.activity.tongxunlu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class OrganizeFragment_ViewBinding implements Unbinder {
  private OrganizeFragment target;

  private View tvGoUpView;

  /**
   * There is only this two-argument constructor, so the caller must pass the fragment's inflated
   * root as source.
   */
  @UiThread
  public OrganizeFragment_ViewBinding(final OrganizeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_goUp, "field 'tvGoUp' and method 'onViewClicked'");
    target.tvGoUp = Utils.castView(view, R.id.tv_goUp, "field 'tvGoUp'", TextView.class);
    tvGoUpView = view;
    // The go-up label is the only clickable binding here; the recycler views are bound as plain
    // fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvDeptList = Utils.findRequiredViewAsType(source, R.id.rv_DeptList, "field 'rvDeptList'", RecyclerView.class);
    target.rvSubDeptList = Utils.findRequiredViewAsType(source, R.id.rv_SubDeptList, "field 'rvSubDeptList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoUp = null;
    target.rvDeptList = null;
    target.rvSubDeptList = null;

    // The listener is removed before the view reference is dropped, which releases its hold on the
    // fragment.
    tvGoUpView.setOnClickListener(null);
    tvGoUpView = null;
  }
}
