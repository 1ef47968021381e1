/*
 * Wires TeamAttendanceActivity's view fields to views found in a layout, sends clicks on three
 * views to its onViewClicked, and undoes all of this in unbind. The one-argument constructor
 * searches the activity's window decor view; the two-argument one looks up each view by id.
 * ButterKnife's Utils lookups throw if an id is missing or the view has another type, and the
 * quoted text names the field or method in that error. Views that get listeners are also kept in
 * fields so unbind can detach them. Call unbind at most once: a second call throws.
 */
package welrelia.com.oa.ui.Fragment.activity.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class TeamAttendanceActivity_ViewBinding implements Unbinder {
  private TeamAttendanceActivity target;

  private View view2131296971;

  private View view2131296972;

  private View view2131297848;

  @UiThread
  public TeamAttendanceActivity_ViewBinding(TeamAttendanceActivity target) {
    // Starting from the decor view puts every view in the window's content within reach of the
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamAttendanceActivity_ViewBinding(final TeamAttendanceActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listTeamView = Utils.findRequiredViewAsType(source, R.id.list_team_view, "field 'listTeamView'", ListView.class);
    // One lookup supplies both the ivListLeft field and the click target, so the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.iv_list_left, "field 'ivListLeft' and method 'onViewClicked'");
    target.ivListLeft = Utils.castView(view, R.id.iv_list_left, "field 'ivListLeft'", RelativeLayout.class);
    // Kept only so unbind can remove this listener later.
    view2131296971 = view;
    // ButterKnife's debouncing listener ignores further clicks until a reset posted to the main
    // thread has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeamTime = Utils.findRequiredViewAsType(source, R.id.tv_team_time, "field 'tvTeamTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_list_right, "field 'ivListRight' and method 'onViewClicked'");
    target.ivListRight = Utils.castView(view, R.id.iv_list_right, "field 'ivListRight'", RelativeLayout.class);
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_back is only a click target with no matching field, so it is used as a plain View without
    // a cast.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131297848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamAttendanceActivity target = this.target;
    // Clearing target first makes a second unbind fail loudly instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.listTeamView = null;
    target.ivListLeft = null;
    target.tvTeamTime = null;
    target.ivListRight = null;

    // Removing the listeners drops the anonymous classes' references to the activity, along with
    // the stored views.
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131297848.setOnClickListener(null);
    view2131297848 = null;
  }
}
