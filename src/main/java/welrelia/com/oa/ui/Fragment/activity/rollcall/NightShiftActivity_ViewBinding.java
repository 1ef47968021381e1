/*
 * Connects NightShiftActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view by id and fails if a view is missing or has the wrong type. It
 * also attaches debouncing click listeners that forward to onViewClicked. unbind clears those
 * fields and listeners, and a second call throws.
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

public class NightShiftActivity_ViewBinding implements Unbinder {
  private NightShiftActivity target;

  private View rlCommitView;
  private View rlBackView;

  @UiThread
  public NightShiftActivity_ViewBinding(NightShiftActivity target) {
    // With no explicit root, the activity's decor view is used as the view tree to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NightShiftActivity_ViewBinding(final NightShiftActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rl_commit is both stored in a field and given a click listener, so its view is found once
    // and cast separately.
    view = Utils.findRequiredView(source, R.id.rl_commit, "field 'rlCommit' and method 'onViewClicked'");
    target.rlCommit = Utils.castView(view, R.id.rl_commit, "field 'rlCommit'", LinearLayout.class);
    rlCommitView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, which keeps a
    // double tap from sending the commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userListView = Utils.findRequiredViewAsType(source, R.id.user_list_view, "field 'userListView'", NoScrollListView.class);
    // rl_back only gets a click listener. It has no field in the activity.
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
    NightShiftActivity target = this.target;
    // Bindings can be cleared only once. After that the target reference is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlCommit = null;
    target.userListView = null;

    // Click listeners are removed so the views no longer keep the activity reachable once it is
    // unbound.
    rlCommitView.setOnClickListener(null);
    rlCommitView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
