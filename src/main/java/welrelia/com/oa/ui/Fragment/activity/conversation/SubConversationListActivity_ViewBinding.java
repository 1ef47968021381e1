/*
 * Connects SubConversationListActivity to its layout by filling three view fields from a root view
 * and forwarding debounced clicks on rl_back to the activity's onViewClicked. unbind undoes this
 * exactly once.
 */
package welrelia.com.oa.ui.Fragment.activity.conversation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class SubConversationListActivity_ViewBinding implements Unbinder {
  private SubConversationListActivity target;

  private View rlBackView;

  @UiThread
  public SubConversationListActivity_ViewBinding(SubConversationListActivity target) {
    // The window's decor view is the root, so this works only after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubConversationListActivity_ViewBinding(final SubConversationListActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    // rl_back is looked up only to attach the click handler; no activity field receives it, so it
    // is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubConversationListActivity target = this.target;
    // A repeat call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSelect = null;

    // Detaching the listener drops its captured reference to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
