/*
 * Looks up twenty-five views by id under a layout root and stores each one in a field of the shift
 * activity. No listeners are attached here, so any click or input handling on these views is wired
 * up by the activity itself. unbind nulls every field once and marks the binding as cleared, and
 * calling it again throws.
 */
package welrelia.com.oa.ui.Fragment.activity.attendancegroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class AddShiftActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null after unbind, which is what the guard in unbind checks.
   */
  private AddShiftActivity target;

  @UiThread
  public AddShiftActivity_ViewBinding(AddShiftActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShiftActivity_ViewBinding(AddShiftActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // class. The quoted text names the field in that error message.
    target.addShiftEtshiftname = Utils.findRequiredViewAsType(source, R.id.add_shift_etshiftname, "field 'addShiftEtshiftname'", EditText.class);
    // The three radio buttons are bound only as separate fields. Any grouping or selection
    // behaviour between them comes from the layout or the activity, not from this code.
    target.shiftOne = Utils.findRequiredViewAsType(source, R.id.shift_one, "field 'shiftOne'", RadioButton.class);
    target.shiftTwo = Utils.findRequiredViewAsType(source, R.id.shift_two, "field 'shiftTwo'", RadioButton.class);
    target.shiftThere = Utils.findRequiredViewAsType(source, R.id.shift_there, "field 'shiftThere'", RadioButton.class);
    target.tvOneShangtime = Utils.findRequiredViewAsType(source, R.id.tv_one_shangtime, "field 'tvOneShangtime'", TextView.class);
    target.rlyShangbanOne = Utils.findRequiredViewAsType(source, R.id.rly_shangban_one, "field 'rlyShangbanOne'", RelativeLayout.class);
    target.tvXiabanOne = Utils.findRequiredViewAsType(source, R.id.tv_xiaban_one, "field 'tvXiabanOne'", TextView.class);
    target.rlyXiaOne = Utils.findRequiredViewAsType(source, R.id.rly_xia_one, "field 'rlyXiaOne'", RelativeLayout.class);
    target.llyOne = Utils.findRequiredViewAsType(source, R.id.lly_one, "field 'llyOne'", LinearLayout.class);
    target.tvShangTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_shang_time_two, "field 'tvShangTimeTwo'", TextView.class);
    target.rlytShangTwo = Utils.findRequiredViewAsType(source, R.id.rlyt_shang_two, "field 'rlytShangTwo'", RelativeLayout.class);
    target.tvXiaTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_xia_time_two, "field 'tvXiaTimeTwo'", TextView.class);
    target.rlyXia = Utils.findRequiredViewAsType(source, R.id.rly_xia, "field 'rlyXia'", RelativeLayout.class);
    target.llyTwo = Utils.findRequiredViewAsType(source, R.id.lly_two, "field 'llyTwo'", LinearLayout.class);
    target.tvThereShangtime = Utils.findRequiredViewAsType(source, R.id.tv_there_shangtime, "field 'tvThereShangtime'", TextView.class);
    target.rlyThereShang = Utils.findRequiredViewAsType(source, R.id.rly_there_shang, "field 'rlyThereShang'", RelativeLayout.class);
    target.tvXiaTheretime = Utils.findRequiredViewAsType(source, R.id.tv_xia_theretime, "field 'tvXiaTheretime'", TextView.class);
    target.rlyXiaThere = Utils.findRequiredViewAsType(source, R.id.rly_xia_there, "field 'rlyXiaThere'", RelativeLayout.class);
    target.lltThrere = Utils.findRequiredViewAsType(source, R.id.llt_threre, "field 'lltThrere'", LinearLayout.class);
    // Container views and the text views inside them are bound as separate fields, so the activity
    // can set text and handle the container independently.
    target.rlySettime = Utils.findRequiredViewAsType(source, R.id.rly_settime, "field 'rlySettime'", RelativeLayout.class);
    target.tvChidaoTime = Utils.findRequiredViewAsType(source, R.id.tv_chidao_time, "field 'tvChidaoTime'", TextView.class);
    target.rlySetchida = Utils.findRequiredViewAsType(source, R.id.rly_setchida, "field 'rlySetchida'", RelativeLayout.class);
    target.tvKuanggongTime = Utils.findRequiredViewAsType(source, R.id.tv_kuanggong_time, "field 'tvKuanggongTime'", TextView.class);
    target.rlyKuanggong = Utils.findRequiredViewAsType(source, R.id.rly_kuanggong, "field 'rlyKuanggong'", RelativeLayout.class);
    // The save button is bound only as a field, with no click listener here.
    target.btnBaocun = Utils.findRequiredViewAsType(source, R.id.btn_baocun, "field 'btnBaocun'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShiftActivity target = this.target;
    // The null target means unbind already ran. Throwing stops a second pass from silently doing
    // nothing useful.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so it no longer holds the activity even if
    // clearing the fields below fails.
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to the constructor must
    // also be cleared here, or the activity keeps a stale view.
    target.addShiftEtshiftname = null;
    target.shiftOne = null;
    target.shiftTwo = null;
    target.shiftThere = null;
    target.tvOneShangtime = null;
    target.rlyShangbanOne = null;
    target.tvXiabanOne = null;
    target.rlyXiaOne = null;
    target.llyOne = null;
    target.tvShangTimeTwo = null;
    target.rlytShangTwo = null;
    target.tvXiaTimeTwo = null;
    target.rlyXia = null;
    target.llyTwo = null;
    target.tvThereShangtime = null;
    target.rlyThereShang = null;
    target.tvXiaTheretime = null;
    target.rlyXiaThere = null;
    target.lltThrere = null;
    target.rlySettime = null;
    target.tvChidaoTime = null;
    target.rlySetchida = null;
    target.tvKuanggongTime = null;
    target.rlyKuanggong = null;
    target.btnBaocun = null;
  }
}
