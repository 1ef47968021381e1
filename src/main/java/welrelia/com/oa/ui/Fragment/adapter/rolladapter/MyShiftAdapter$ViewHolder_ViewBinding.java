/*
 * Binds the four row-view fields of MyShiftAdapter.ViewHolder by looking each one up by id in an
 * inflated row and casting it to its widget type. unbind() sets the fields back to null and drops
 * the holder. A second unbind() throws IllegalStateException.
 */
package welrelia.com.oa.ui.Fragment.adapter.rolladapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class MyShiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind is detected.
   */
  private MyShiftAdapter.ViewHolder target;

  @UiThread
  public MyShiftAdapter$ViewHolder_ViewBinding(MyShiftAdapter.ViewHolder target, View source) {
    this.target = target;

    target.myShilftName = Utils.findRequiredViewAsType(source, R.id.my_shilft_name, "field 'myShilftName'", TextView.class);
    target.myShilftTime = Utils.findRequiredViewAsType(source, R.id.my_shilft_time, "field 'myShilftTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The nested ListView that MyShiftAdapter fills with each shift's call persons.
    target.listName = Utils.findRequiredViewAsType(source, R.id.list_name, "field 'listName'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShiftAdapter.ViewHolder target = this.target;
    // Because the field is cleared right after this check, only the first unbind() call gets past
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myShilftName = null;
    target.myShilftTime = null;
    target.tvStatus = null;
    target.listName = null;
  }
}
