/*
 * Connects ShowUserInfoActivity to its layout. The constructor finds and casts each required view
 * into the activity's fields and routes clicks on rl_back to the activity's no-argument
 * onViewClicked. unbind clears those fields and the listener, and it may be called only once.
 */
package welrelia.com.oa.ui.Fragment.activity.conversation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class ShowUserInfoActivity_ViewBinding implements Unbinder {
  private ShowUserInfoActivity target;

  private View rlBackView;

  @UiThread
  public ShowUserInfoActivity_ViewBinding(ShowUserInfoActivity target) {
    // The decor view is used as the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowUserInfoActivity_ViewBinding(final ShowUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each find call throws IllegalStateException if the id is missing or the view has the wrong
    // type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.rvShowUserInfo = Utils.findRequiredViewAsType(source, R.id.rv_show_user_info, "field 'rvShowUserInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowUserInfoActivity target = this.target;
    // Fails on a second call, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvSelect = null;
    target.rvShowUserInfo = null;

    // Removing the listener drops the reference it holds to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
