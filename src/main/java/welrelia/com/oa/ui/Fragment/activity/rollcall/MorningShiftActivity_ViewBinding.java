/*
 * Connects MorningShiftActivity's annotated view fields and its onViewClicked handler to the views
 * in a root view, and undoes this in unbind.
 */
package welrelia.com.oa.ui.Fragment.activity.rollcall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;
import welrelia.com.oa.view.NoScrollListView;

public class MorningShiftActivity_ViewBinding implements Unbinder {
  private MorningShiftActivity target;

  private View viewRlCommit;
  private View viewRlBack;

  @UiThread
  public MorningShiftActivity_ViewBinding(MorningShiftActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorningShiftActivity_ViewBinding(final MorningShiftActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.userListView = Utils.findRequiredViewAsType(source, R.id.user_list_view, "field 'userListView'", NoScrollListView.class);
    View view;
    // rl_commit is both stored in a field and given a click listener, while rl_back only gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_commit, "field 'rlCommit' and method 'onViewClicked'");
    target.rlCommit = Utils.castView(view, R.id.rl_commit, "field 'rlCommit'", LinearLayout.class);
    viewRlCommit = view;
    // The debouncing listener drops taps that arrive while another click is still being
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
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
    MorningShiftActivity target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.userListView = null;
    target.rlCommit = null;

    // The listeners are removed so that the views no longer hold a reference to the activity.
    viewRlCommit.setOnClickListener(null);
    viewRlCommit = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
