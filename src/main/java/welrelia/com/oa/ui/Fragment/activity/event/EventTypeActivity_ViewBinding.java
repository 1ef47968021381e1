/*
 * Connects EventTypeActivity's annotated fields and its rl_back click to the views of the
 * activity's layout. The constructor looks up each view by id and assigns it to the target. unbind
 * later clears those fields and the click listener, and may run only once per binding.
 */
package welrelia.com.oa.ui.Fragment.activity.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class EventTypeActivity_ViewBinding implements Unbinder {
  private EventTypeActivity target;

  private View viewRlBack;

  @UiThread
  public EventTypeActivity_ViewBinding(EventTypeActivity target) {
    // With no explicit root, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventTypeActivity_ViewBinding(final EventTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has another type. The
    // text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.rlSure = Utils.findRequiredViewAsType(source, R.id.rl_sure, "field 'rlSure'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    // The debouncing listener drops taps that come in quick succession, so onViewClicked does not
    // run twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventTypeActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSelect = null;
    target.btnSure = null;
    target.rlSure = null;

    // Removing the listener stops the view from keeping the activity reachable after unbinding.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
