/*
 * Binds the check box, label and layout of an EventTypeSmallListAdapter.ViewHolder from a row view
 * and releases them on unbind. Each lookup goes by resource id and is required to exist with the
 * declared class.
 */
package welrelia.com.oa.ui.Fragment.adapter.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class EventTypeSmallListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventTypeSmallListAdapter.ViewHolder target;

  @UiThread
  public EventTypeSmallListAdapter$ViewHolder_ViewBinding(EventTypeSmallListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cboxSelect = Utils.findRequiredViewAsType(source, R.id.cbox_select, "field 'cboxSelect'", CheckBox.class);
    target.tvEventType = Utils.findRequiredViewAsType(source, R.id.tv_event_type, "field 'tvEventType'", TextView.class);
    // llStart is bound to the small_ll_start id, not to an id matching its field name.
    target.llStart = Utils.findRequiredViewAsType(source, R.id.small_ll_start, "field 'llStart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventTypeSmallListAdapter.ViewHolder target = this.target;
    // Allowed only once; after the first call target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cboxSelect = null;
    target.tvEventType = null;
    target.llStart = null;
  }
}
