/*
 * Binds nine TextViews of AttendanceShiftActivity to views looked up by resource id, and clears
 * them again in unbind. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches any root it is given. Binding can therefore work only after the
 * activity's content view is in place. unbind may run once; it drops its own reference and every
 * bound field on the activity.
 */
package welrelia.com.oa.ui.Fragment.activity.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class AttendanceShiftActivity_ViewBinding implements Unbinder {
  private AttendanceShiftActivity target;

  @UiThread
  public AttendanceShiftActivity_ViewBinding(AttendanceShiftActivity target) {
    // The window's decor view is the search root, so every id below must be in the layout already
    // set on this window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceShiftActivity_ViewBinding(AttendanceShiftActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source tree or the view is not a TextView,
    // and the quoted field name appears in that error.
    target.shangbanshijian = Utils.findRequiredViewAsType(source, R.id.shangbanshijian, "field 'shangbanshijian'", TextView.class);
    target.shangbanzhuangtai = Utils.findRequiredViewAsType(source, R.id.shangbanzhuangtai, "field 'shangbanzhuangtai'", TextView.class);
    target.dakaweizhi = Utils.findRequiredViewAsType(source, R.id.dakaweizhi, "field 'dakaweizhi'", TextView.class);
    target.shangbanshuoming = Utils.findRequiredViewAsType(source, R.id.shangbanshuoming, "field 'shangbanshuoming'", TextView.class);
    target.xiabanshijain = Utils.findRequiredViewAsType(source, R.id.xiabanshijain, "field 'xiabanshijain'", TextView.class);
    target.xiabanzhuangtai = Utils.findRequiredViewAsType(source, R.id.xiabanzhuangtai, "field 'xiabanzhuangtai'", TextView.class);
    target.xiabanweizhi = Utils.findRequiredViewAsType(source, R.id.xiabanweizhi, "field 'xiabanweizhi'", TextView.class);
    target.xiabanshuoming = Utils.findRequiredViewAsType(source, R.id.xiabanshuoming, "field 'xiabanshuoming'", TextView.class);
    target.bc = Utils.findRequiredViewAsType(source, R.id.bc, "field 'bc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceShiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail the null check above instead of
    // running again.
    this.target = null;

    target.shangbanshijian = null;
    target.shangbanzhuangtai = null;
    target.dakaweizhi = null;
    target.shangbanshuoming = null;
    target.xiabanshijain = null;
    target.xiabanzhuangtai = null;
    target.xiabanweizhi = null;
    target.xiabanshuoming = null;
    target.bc = null;
  }
}
