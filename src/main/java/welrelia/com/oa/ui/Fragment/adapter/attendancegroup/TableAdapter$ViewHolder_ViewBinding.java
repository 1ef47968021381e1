/*
 * Butter Knife view binding for one row of the weekly schedule table. The constructor finds each
 * of the eighteen row views by resource id in the inflated row and stores it in the matching field
 * of a TableAdapter.ViewHolder. unbind() later nulls the same fields and can run only once. The
 * holder's own constructor creates this binding through ButterKnife.bind, so a row's views are all
 * in place before the adapter first writes to them.
 */
package welrelia.com.oa.ui.Fragment.adapter.attendancegroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class TableAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled in; set to null by unbind(), which is how a second unbind call
   * is detected.
   */
  private TableAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. `source` is the inflated row root, and every id below must exist
   * under it with the stated widget type.
   */
  @UiThread
  public TableAdapter$ViewHolder_ViewBinding(TableAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has another class, so a layout change shows up at bind time instead of as a later null.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imgName = Utils.findRequiredViewAsType(source, R.id.img_name, "field 'imgName'", ImageView.class);
    target.rlImgName = Utils.findRequiredViewAsType(source, R.id.rl_img_name, "field 'rlImgName'", RelativeLayout.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.textOnMondayTime = Utils.findRequiredViewAsType(source, R.id.text_on_monday_time, "field 'textOnMondayTime'", TextView.class);
    target.rlMonday = Utils.findRequiredViewAsType(source, R.id.rl_monday, "field 'rlMonday'", RelativeLayout.class);
    target.textOnTuesdayTime = Utils.findRequiredViewAsType(source, R.id.text_on_tuesday_time, "field 'textOnTuesdayTime'", TextView.class);
    target.rlTuesday = Utils.findRequiredViewAsType(source, R.id.rl_tuesday, "field 'rlTuesday'", RelativeLayout.class);
    target.textOnWednesdayTime = Utils.findRequiredViewAsType(source, R.id.text_on_wednesday_time, "field 'textOnWednesdayTime'", TextView.class);
    target.rlWednesday = Utils.findRequiredViewAsType(source, R.id.rl_wednesday, "field 'rlWednesday'", RelativeLayout.class);
    target.textOnThursdayTime = Utils.findRequiredViewAsType(source, R.id.text_on_thursday_time, "field 'textOnThursdayTime'", TextView.class);
    target.rlThursday = Utils.findRequiredViewAsType(source, R.id.rl_thursday, "field 'rlThursday'", RelativeLayout.class);
    target.textOnFridayTime = Utils.findRequiredViewAsType(source, R.id.text_on_friday_time, "field 'textOnFridayTime'", TextView.class);
    target.rlFriday = Utils.findRequiredViewAsType(source, R.id.rl_friday, "field 'rlFriday'", RelativeLayout.class);
    target.textOnSaturdayTime = Utils.findRequiredViewAsType(source, R.id.text_on_saturday_time, "field 'textOnSaturdayTime'", TextView.class);
    target.rlSaturday = Utils.findRequiredViewAsType(source, R.id.rl_saturday, "field 'rlSaturday'", RelativeLayout.class);
    target.textOnSundayTime = Utils.findRequiredViewAsType(source, R.id.text_on_sunday_time, "field 'textOnSundayTime'", TextView.class);
    target.rlSunday = Utils.findRequiredViewAsType(source, R.id.rl_sunday, "field 'rlSunday'", RelativeLayout.class);
  }

  /**
   * Callers use this to drop view references; subclasses that override it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    TableAdapter.ViewHolder target = this.target;
    // A second call lands here because target was cleared on the first, so unbinding twice throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the object counts as unbound even if a later step fails.
    this.target = null;

    target.textName = null;
    target.imgName = null;
    target.rlImgName = null;
    target.rlName = null;
    target.textOnMondayTime = null;
    target.rlMonday = null;
    target.textOnTuesdayTime = null;
    target.rlTuesday = null;
    target.textOnWednesdayTime = null;
    target.rlWednesday = null;
    target.textOnThursdayTime = null;
    target.rlThursday = null;
    target.textOnFridayTime = null;
    target.rlFriday = null;
    target.textOnSaturdayTime = null;
    target.rlSaturday = null;
    target.textOnSundayTime = null;
    target.rlSunday = null;
  }
}
