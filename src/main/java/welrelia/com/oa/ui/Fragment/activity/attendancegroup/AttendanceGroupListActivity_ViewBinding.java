/*
 * Binds the activity's view fields and its two click handlers to views found under a root view,
 * and clears them again in unbind. Both clickable views route to the activity's onViewClicked,
 * which switches on the view id.
 */
package welrelia.com.oa.ui.Fragment.activity.attendancegroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import welrelia.com.oa.R;
import welrelia.com.oa.view.NoScrolRecycleView;

/**
 * Holds the bound activity and the clickable views so unbind can later drop every reference and
 * listener.
 */
public class AttendanceGroupListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AttendanceGroupListActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View rlBackView;

  private View rlSelectView;

  @UiThread
  public AttendanceGroupListActivity_ViewBinding(AttendanceGroupListActivity target) {
    // The window's decor view serves as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceGroupListActivity_ViewBinding(final AttendanceGroupListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field when a view id is missing from the
    // layout or has the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops clicks that come in quick succession, then passes the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddattendBtn = Utils.findRequiredViewAsType(source, R.id.tv_addattend_btn, "field 'tvAddattendBtn'", TextView.class);
    target.imgAllTeam = Utils.findRequiredViewAsType(source, R.id.img_all_team, "field 'imgAllTeam'", ImageView.class);
    target.tvTongji = Utils.findRequiredViewAsType(source, R.id.tv_tongji, "field 'tvTongji'", TextView.class);
    target.lvAttendance = Utils.findRequiredViewAsType(source, R.id.lv_attendance, "field 'lvAttendance'", NoScrolRecycleView.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.llLeibiao = Utils.findRequiredViewAsType(source, R.id.ll_leibiao, "field 'llLeibiao'", LinearLayout.class);
    // rl_select has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.rl_select, "method 'onViewClicked'");
    rlSelectView = view;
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
    AttendanceGroupListActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvAddattendBtn = null;
    target.imgAllTeam = null;
    target.tvTongji = null;
    target.lvAttendance = null;
    target.twinklingRefreshLayout = null;
    target.scrollView = null;
    target.loading = null;
    target.llLeibiao = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSelectView.setOnClickListener(null);
    rlSelectView = null;
  }
}
