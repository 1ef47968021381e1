/*
 * Looks up the widgets of RuleSettingActivity's layout by id, stores them in the activity's
 * fields, and sends clicks on seven of them to the activity's single onViewClicked method.
 * Construction does all the binding and unbind reverses it. The seven clickable views are also
 * kept in this object's own fields, so unbind can still detach their listeners after the
 * activity's fields have been nulled. unbind works once per instance, and a second call throws.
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

import welrelia.com.oa.R;
import welrelia.com.oa.view.NoScrollListView;

public class RuleSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. A null value is how unbind detects that the
   * bindings were already cleared.
   */
  private RuleSettingActivity target;

  /**
   * Each of these seven fields holds a view that got a click listener. Two of them, rlBackView and
   * radioOpenView, have no matching field on the activity, so this object is the only place that
   * keeps them.
   */
  private View llKaoqinTimeView;

  private View rlSelectFanweiView;

  private View tvAddAdrressView;

  private View radioDakaOkView;

  private View tvSaveGroupView;

  private View rlBackView;

  private View radioOpenView;

  @UiThread
  public RuleSettingActivity_ViewBinding(RuleSettingActivity target) {
    // Uses the window's decor view as the root for every id lookup, so the activity's content must
    // already be set. Otherwise each required lookup finds nothing and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuleSettingActivity_ViewBinding(final RuleSettingActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a click listener. Each
    // value is copied into its own field before the next lookup overwrites it.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvKaoqinGroupName = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_group_name, "field 'tvKaoqinGroupName'", TextView.class);
    target.tvKaoqinTime = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_time, "field 'tvKaoqinTime'", TextView.class);
    target.tvTishiShifts = Utils.findRequiredViewAsType(source, R.id.tv_tishi_shifts, "field 'tvTishiShifts'", TextView.class);
    target.noScrollListView = Utils.findRequiredViewAsType(source, R.id.no_scroll_list_view, "field 'noScrollListView'", NoScrollListView.class);
    target.rlShilftList = Utils.findRequiredViewAsType(source, R.id.rl_shilft_list, "field 'rlShilftList'", RelativeLayout.class);
    // The description string names both the field and the method. If the id is missing, the error
    // message then says which bindings needed this view.
    view = Utils.findRequiredView(source, R.id.ll_kaoqin_time, "field 'llKaoqinTime' and method 'onViewClicked'");
    target.llKaoqinTime = Utils.castView(view, R.id.ll_kaoqin_time, "field 'llKaoqinTime'", LinearLayout.class);
    llKaoqinTimeView = view;
    // The debouncing listener ignores a click that arrives before an earlier debounced click has
    // finished, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call this same method with the clicked view. onViewClicked has to
        // tell them apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.addressNoScrollList = Utils.findRequiredViewAsType(source, R.id.address_no_scroll_list, "field 'addressNoScrollList'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_fanwei, "field 'rlSelectFanwei' and method 'onViewClicked'");
    target.rlSelectFanwei = Utils.castView(view, R.id.rl_select_fanwei, "field 'rlSelectFanwei'", RelativeLayout.class);
    rlSelectFanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_adrress, "field 'tvAddAdrress' and method 'onViewClicked'");
    target.tvAddAdrress = Utils.castView(view, R.id.tv_add_adrress, "field 'tvAddAdrress'", TextView.class);
    tvAddAdrressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_daka_ok, "field 'radioDakaOk' and method 'onViewClicked'");
    target.radioDakaOk = Utils.castView(view, R.id.radio_daka_ok, "field 'radioDakaOk'", RelativeLayout.class);
    radioDakaOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFanwei = Utils.findRequiredViewAsType(source, R.id.img_fanwei, "field 'imgFanwei'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_group, "field 'tvSaveGroup' and method 'onViewClicked'");
    target.tvSaveGroup = Utils.castView(view, R.id.tv_save_group, "field 'tvSaveGroup'", TextView.class);
    tvSaveGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFanweiNum = Utils.findRequiredViewAsType(source, R.id.tv_fanwei_num, "field 'tvFanweiNum'", TextView.class);
    // The description names only the method, because this view is bound for its click and not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_open, "method 'onViewClicked'");
    radioOpenView = view;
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
    // The target is read into a local, checked, and nulled before anything else runs. A repeated
    // unbind therefore throws instead of touching views that were already cleared.
    RuleSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding views after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvKaoqinGroupName = null;
    target.tvKaoqinTime = null;
    target.tvTishiShifts = null;
    target.noScrollListView = null;
    target.rlShilftList = null;
    target.llKaoqinTime = null;
    target.addressNoScrollList = null;
    target.rlSelectFanwei = null;
    target.tvAddAdrress = null;
    target.radioDakaOk = null;
    target.imgFanwei = null;
    target.scrollView = null;
    target.tvSaveGroup = null;
    target.tvFanweiNum = null;

    // Each anonymous listener captured the final target parameter. Removing the listeners ends the
    // views' references back to the activity.
    llKaoqinTimeView.setOnClickListener(null);
    llKaoqinTimeView = null;
    rlSelectFanweiView.setOnClickListener(null);
    rlSelectFanweiView = null;
    tvAddAdrressView.setOnClickListener(null);
    tvAddAdrressView = null;
    radioDakaOkView.setOnClickListener(null);
    radioDakaOkView = null;
    tvSaveGroupView.setOnClickListener(null);
    tvSaveGroupView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    radioOpenView.setOnClickListener(null);
    radioOpenView = null;
  }
}
