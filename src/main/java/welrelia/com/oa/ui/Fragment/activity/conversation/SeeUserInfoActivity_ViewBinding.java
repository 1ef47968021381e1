/*
 * Connects SeeUserInfoActivity to its layout. The constructor finds each required view by id under
 * a root view, casts it, and stores it in the activity's fields. It also attaches a debounced
 * click listener to five of those views, and every listener forwards the clicked view to the
 * activity's single onViewClicked handler. unbind reverses all of this once: it clears the fields,
 * detaches the listeners and drops its own references.
 */
package welrelia.com.oa.ui.Fragment.activity.conversation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class SeeUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a second unbind uses that null to detect
   * that the bindings were already cleared.
   */
  private SeeUserInfoActivity target;

  /**
   * This field and the other view fields below are kept only so that unbind can remove the click
   * listeners the constructor attaches.
   */
  private View rlBackView;

  private View rlAddcUserView;

  private View rlAddoUserView;

  private View cleanMsgView;

  private View cboxNoDisturbView;

  @UiThread
  public SeeUserInfoActivity_ViewBinding(SeeUserInfoActivity target) {
    // The lookup root is the window's decor view, so this constructor only finds the views after
    // the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeUserInfoActivity_ViewBinding(final SeeUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is missing.
    // A layout without any of these ids therefore fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // All five listeners call the same onViewClicked and pass the clicked view, so the activity
    // must tell the clicks apart by view id. The debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    // The tvSelect field is filled from the view whose id is tv_submit.
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSelect'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_addc_user, "field 'rlAddcUser' and method 'onViewClicked'");
    target.rlAddcUser = Utils.castView(view, R.id.rl_addc_user, "field 'rlAddcUser'", RelativeLayout.class);
    rlAddcUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addo_user, "field 'rlAddoUser' and method 'onViewClicked'");
    target.rlAddoUser = Utils.castView(view, R.id.rl_addo_user, "field 'rlAddoUser'", RelativeLayout.class);
    rlAddoUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSeeinfo = Utils.findRequiredViewAsType(source, R.id.rl_seeinfo, "field 'rlSeeinfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.clean_msg, "field 'cleanMsg' and method 'onViewClicked'");
    target.cleanMsg = Utils.castView(view, R.id.clean_msg, "field 'cleanMsg'", RelativeLayout.class);
    cleanMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbox_no_disturb, "field 'cboxNoDisturb' and method 'onViewClicked'");
    // castView throws if the view with id cbox_no_disturb is not a CheckBox.
    target.cboxNoDisturb = Utils.castView(view, R.id.cbox_no_disturb, "field 'cboxNoDisturb'", CheckBox.class);
    cboxNoDisturbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seeGroup = Utils.findRequiredViewAsType(source, R.id.see_group, "field 'seeGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeUserInfoActivity target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared before the listeners are detached; after this the
    // activity must not touch these views.
    target.rlBack = null;
    target.mainTitle = null;
    target.tvSelect = null;
    target.mToolbar = null;
    target.tvMsg = null;
    target.rlAddcUser = null;
    target.rlAddoUser = null;
    target.rlSeeinfo = null;
    target.cleanMsg = null;
    target.cboxNoDisturb = null;
    target.seeGroup = null;

    // The anonymous listeners capture the activity, so removing them drops the views' last path
    // back to it.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlAddcUserView.setOnClickListener(null);
    rlAddcUserView = null;
    rlAddoUserView.setOnClickListener(null);
    rlAddoUserView = null;
    cleanMsgView.setOnClickListener(null);
    cleanMsgView = null;
    cboxNoDisturbView.setOnClickListener(null);
    cboxNoDisturbView = null;
  }
}
