/*
 * Connects each view field of AttendanceRecordActivity to its view in the layout, and clears the
 * fields again. The one-argument constructor uses the activity window's decor view as the root and
 * delegates to the two-argument constructor. That constructor looks up every field by resource id
 * and checks its type. unbind sets the same fields to null and can run only once per binding.
 */
package welrelia.com.oa.ui.Fragment.activity.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class AttendanceRecordActivity_ViewBinding implements Unbinder {
  private AttendanceRecordActivity target;

  @UiThread
  public AttendanceRecordActivity_ViewBinding(AttendanceRecordActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceRecordActivity_ViewBinding(AttendanceRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not in the layout or the view is not of the given
    // class; the quoted field text is used in that error message.
    target.progressbarqingjia = Utils.findRequiredViewAsType(source, R.id.progressbarqingjia, "field 'progressbarqingjia'", ProgressBar.class);
    target.tvqingjia = Utils.findRequiredViewAsType(source, R.id.tvqingjia, "field 'tvqingjia'", TextView.class);
    target.progressbarchidao = Utils.findRequiredViewAsType(source, R.id.progressbarchidao, "field 'progressbarchidao'", ProgressBar.class);
    target.tvchidao = Utils.findRequiredViewAsType(source, R.id.tvchidao, "field 'tvchidao'", TextView.class);
    target.progressbarzaotui = Utils.findRequiredViewAsType(source, R.id.progressbarzaotui, "field 'progressbarzaotui'", ProgressBar.class);
    target.tvzaotui = Utils.findRequiredViewAsType(source, R.id.tvzaotui, "field 'tvzaotui'", TextView.class);
    target.progressbarweidaka = Utils.findRequiredViewAsType(source, R.id.progressbarweidaka, "field 'progressbarweidaka'", ProgressBar.class);
    target.tvweidaka = Utils.findRequiredViewAsType(source, R.id.tvweidaka, "field 'tvweidaka'", TextView.class);
    target.progressbarshijianyicang = Utils.findRequiredViewAsType(source, R.id.progressbarshijianyicang, "field 'progressbarshijianyicang'", ProgressBar.class);
    target.tvshijianyicang = Utils.findRequiredViewAsType(source, R.id.tvshijianyicang, "field 'tvshijianyicang'", TextView.class);
    target.progressbardidianyichang = Utils.findRequiredViewAsType(source, R.id.progressbardidianyichang, "field 'progressbardidianyichang'", ProgressBar.class);
    target.tvdidianyichang = Utils.findRequiredViewAsType(source, R.id.tvdidianyichang, "field 'tvdidianyichang'", TextView.class);
    // Field names and ids do not always match: contentLayout comes from R.id.l and statsContainer
    // from R.id.aajaa. The layout ids must stay in sync with these lines.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.l, "field 'l'", LinearLayout.class);
    target.lstrajectoryRg = Utils.findRequiredViewAsType(source, R.id.lstrajectory_rg, "field 'lstrajectoryRg'", RadioGroup.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.statsContainer = Utils.findRequiredViewAsType(source, R.id.aajaa, "field 'aajaa'", LinearLayout.class);
    target.attendanceList = Utils.findRequiredViewAsType(source, R.id.attendance_list, "field 'attendanceList'", ListView.class);
    target.lstrajectory = Utils.findRequiredViewAsType(source, R.id.lstrajectory, "field 'lstrajectory'", RadioButton.class);
    target.lsfirstrajectory = Utils.findRequiredViewAsType(source, R.id.lsfirstrajectory, "field 'lsfirstrajectory'", RadioButton.class);
    target.lslatttrajectory = Utils.findRequiredViewAsType(source, R.id.lslatttrajectory, "field 'lslatttrajectory'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceRecordActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the binding no longer holds on to the activity.
    this.target = null;

    target.progressbarqingjia = null;
    target.tvqingjia = null;
    target.progressbarchidao = null;
    target.tvchidao = null;
    target.progressbarzaotui = null;
    target.tvzaotui = null;
    target.progressbarweidaka = null;
    target.tvweidaka = null;
    target.progressbarshijianyicang = null;
    target.tvshijianyicang = null;
    target.progressbardidianyichang = null;
    target.tvdidianyichang = null;
    target.contentLayout = null;
    target.lstrajectoryRg = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.statsContainer = null;
    target.attendanceList = null;
    target.lstrajectory = null;
    target.lsfirstrajectory = null;
    target.lslatttrajectory = null;
  }
}
