/*
 * Binds three views of EventModelListActivity to its fields by resource id and clears them again
 * on unbind.
 */
package welrelia.com.oa.ui.Fragment.activity.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import welrelia.com.oa.R;
import welrelia.com.oa.view.NoScrollListView;

public class EventModelListActivity_ViewBinding implements Unbinder {
  private EventModelListActivity target;

  @UiThread
  public EventModelListActivity_ViewBinding(EventModelListActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventModelListActivity_ViewBinding(EventModelListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or has another type.
    target.eventModel = Utils.findRequiredViewAsType(source, R.id.event_model, "field 'eventModel'", NoScrollListView.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    target.llAddEventModel = Utils.findRequiredViewAsType(source, R.id.ll_add_event_model, "field 'llAddEventModel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventModelListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventModel = null;
    target.twinklingRefreshLayout = null;
    target.llAddEventModel = null;
  }
}
