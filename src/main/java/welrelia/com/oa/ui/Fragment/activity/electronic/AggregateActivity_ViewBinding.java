/*
 * Connects AggregateActivity's @BindView fields to views by ID and clears them again. The
 * constructor looks up each ID under a root view and assigns the matching field. unbind nulls the
 * same fields, drops the target, and may be called only once.
 */
package welrelia.com.oa.ui.Fragment.activity.electronic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class AggregateActivity_ViewBinding implements Unbinder {
  private AggregateActivity target;

  @UiThread
  public AggregateActivity_ViewBinding(AggregateActivity target) {
    // With no explicit source, lookups start from the activity window's decor view. The layout
    // must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AggregateActivity_ViewBinding(AggregateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view is not of the given class; the
    // quoted field name appears in that error.
    target.huizongIv = Utils.findRequiredViewAsType(source, R.id.huizong_iv, "field 'huizongIv'", ImageView.class);
    target.huizongMeiri = Utils.findRequiredViewAsType(source, R.id.huizong_meiri, "field 'huizongMeiri'", RadioButton.class);
    target.huizongMeiyue = Utils.findRequiredViewAsType(source, R.id.huizong_meiyue, "field 'huizongMeiyue'", RadioButton.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.agg_listview, "field 'listview'", ListView.class);
    target.attendanceXuanyue = Utils.findRequiredViewAsType(source, R.id.attendance_xuanyue, "field 'attendanceXuanyue'", RadioButton.class);
    target.attendanceQianyiyue = Utils.findRequiredViewAsType(source, R.id.attendance_qianyiyue, "field 'attendanceQianyiyue'", RadioButton.class);
    target.attendanceHouyiyue = Utils.findRequiredViewAsType(source, R.id.attendance_houyiyue, "field 'attendanceHouyiyue'", RadioButton.class);
    target.tvagganme = Utils.findRequiredViewAsType(source, R.id.tvagganme, "field 'tvagganme'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AggregateActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huizongIv = null;
    target.huizongMeiri = null;
    target.huizongMeiyue = null;
    target.listview = null;
    target.attendanceXuanyue = null;
    target.attendanceQianyiyue = null;
    target.attendanceHouyiyue = null;
    target.tvagganme = null;
  }
}
