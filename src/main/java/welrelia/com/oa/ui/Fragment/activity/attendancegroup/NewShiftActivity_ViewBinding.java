/*
 * Binds NewShiftActivity's add label, shift list and confirm button for ButterKnife, and clears
 * them on unbind.
 */
package welrelia.com.oa.ui.Fragment.activity.attendancegroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class NewShiftActivity_ViewBinding implements Unbinder {
  private NewShiftActivity target;

  @UiThread
  public NewShiftActivity_ViewBinding(NewShiftActivity target) {
    // Uses the window's decor view as the search root, so all three ids must be present in the
    // activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewShiftActivity_ViewBinding(NewShiftActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, and the message names
    // the field.
    target.addShift = Utils.findRequiredViewAsType(source, R.id.add_shift, "field 'addShift'", TextView.class);
    target.newShiftList = Utils.findRequiredViewAsType(source, R.id.new_shift_list, "field 'newShiftList'", ListView.class);
    target.shiftShap = Utils.findRequiredViewAsType(source, R.id.shift_shap, "field 'shiftShap'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewShiftActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addShift = null;
    target.newShiftList = null;
    target.shiftShap = null;
  }
}
