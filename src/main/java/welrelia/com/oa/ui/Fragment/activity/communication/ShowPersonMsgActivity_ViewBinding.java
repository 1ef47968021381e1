/*
 * Binds the views of ShowPersonMsgActivity's layout into that activity's fields and routes clicks
 * on three of them to its onViewClicked method. The constructor looks up each view by id under a
 * root view and stores it on the target. For the clickable views it also keeps the raw View, so
 * unbind can detach the listener later. unbind must run once, after binding, to null every field
 * and clear those listeners so the activity and its views can be released.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class ShowPersonMsgActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ShowPersonMsgActivity target;

  /**
   * Raw views held only so unbind can remove their click listeners; rl_addc_uesr has no matching
   * activity field, so this is its only reference.
   */
  private View viewPersonalBtnSendmsg;

  private View viewCboxNoDisturb;

  private View viewRlAddcUesr;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs or every lookup fails.
   */
  @UiThread
  public ShowPersonMsgActivity_ViewBinding(ShowPersonMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPersonMsgActivity_ViewBinding(final ShowPersonMsgActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.personalIvhead = Utils.findRequiredViewAsType(source, R.id.personal_ivhead, "field 'personalIvhead'", ImageView.class);
    target.personalTvname = Utils.findRequiredViewAsType(source, R.id.personal_tvname, "field 'personalTvname'", TextView.class);
    target.personalTvdz = Utils.findRequiredViewAsType(source, R.id.personal_tvdz, "field 'personalTvdz'", TextView.class);
    target.personalIv = Utils.findRequiredViewAsType(source, R.id.personal_iv, "field 'personalIv'", ImageView.class);
    target.personalTvphone = Utils.findRequiredViewAsType(source, R.id.personal_tvphone, "field 'personalTvphone'", TextView.class);
    target.personalTvdh = Utils.findRequiredViewAsType(source, R.id.personal_tvdh, "field 'personalTvdh'", TextView.class);
    // A missing id throws an IllegalStateException whose message includes the quoted description.
    // The view is fetched untyped first so the same instance can be cast for the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.personal_btn_sendmsg, "field 'personalBtnSendmsg' and method 'onViewClicked'");
    target.personalBtnSendmsg = Utils.castView(view, R.id.personal_btn_sendmsg, "field 'personalBtnSendmsg'", Button.class);
    viewPersonalBtnSendmsg = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked fires once per burst;
    // the activity tells the three click sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbox_no_disturb, "field 'cboxNoDisturbw' and method 'onViewClicked'");
    target.cboxNoDisturbw = Utils.castView(view, R.id.cbox_no_disturb, "field 'cboxNoDisturbw'", CheckBox.class);
    viewCboxNoDisturb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Only the listener is bound for this id; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_addc_uesr, "method 'onViewClicked'");
    viewRlAddcUesr = view;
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
    ShowPersonMsgActivity target = this.target;
    // Clearing target before nulling the fields makes any later call fail here instead of touching
    // a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.personalIvhead = null;
    target.personalTvname = null;
    target.personalTvdz = null;
    target.personalIv = null;
    target.personalTvphone = null;
    target.personalTvdh = null;
    target.personalBtnSendmsg = null;
    target.cboxNoDisturbw = null;
    target.rlBack = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    viewPersonalBtnSendmsg.setOnClickListener(null);
    viewPersonalBtnSendmsg = null;
    viewCboxNoDisturb.setOnClickListener(null);
    viewCboxNoDisturb = null;
    viewRlAddcUesr.setOnClickListener(null);
    viewRlAddcUesr = null;
  }
}
