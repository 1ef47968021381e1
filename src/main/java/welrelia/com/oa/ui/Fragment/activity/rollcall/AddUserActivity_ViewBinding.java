/*
 * Binds AddUserActivity's views to its fields and routes clicks on new_tv_sure and rl_back to
 * onViewClicked(View). Both listeners pass the clicked view, and the activity switches on that
 * view's id. rl_back is only a click source with no field, so it is held only in rlBackView for
 * unbind() to detach.
 */
package welrelia.com.oa.ui.Fragment.activity.rollcall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class AddUserActivity_ViewBinding implements Unbinder {
  private AddUserActivity target;

  /**
   * Both click sources are stored here because unbind() must remove their listeners after it has
   * nulled the target's newTvSure field.
   */
  private View newTvSureView;
  private View rlBackView;

  @UiThread
  public AddUserActivity_ViewBinding(AddUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUserActivity_ViewBinding(final AddUserActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.addUserListView = Utils.findRequiredViewAsType(source, R.id.add_user_list_view, "field 'addUserListView'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvListView = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'rvListView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.new_tv_sure, "field 'newTvSure' and method 'onViewClicked'");
    target.newTvSure = Utils.castView(view, R.id.new_tv_sure, "field 'newTvSure'", TextView.class);
    newTvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reuses the local variable, since newTvSureView already holds the first view.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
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
    AddUserActivity target = this.target;
    // A second call throws rather than detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSelect = null;
    target.addUserListView = null;
    target.tvTitle = null;
    target.rvListView = null;
    target.newTvSure = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity.
    newTvSureView.setOnClickListener(null);
    newTvSureView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
