/*
 * Binds the views of InventoryCommitActivity's layout to the activity's fields with ButterKnife
 * and sends their clicks to the activity. The constructor looks up each view by resource id under
 * a root view and stores it in the matching activity field. For the sixteen clickable views it
 * also keeps the view in this class and attaches a debounced listener that calls the activity's
 * onViewClicked with the clicked view. unbind reverses this: it nulls every bound field, removes
 * the listeners and drops the kept views. Binding must happen after the layout is set, and each
 * binding can be unbound only once.
 */
package welrelia.com.oa.ui.Fragment.activity.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;
import welrelia.com.oa.view.NoScrollListView;

/**
 * Callers reach unbind through the Unbinder interface without needing to know this concrete
 * binding class.
 */
public class InventoryCommitActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks a binding that was already
   * released, which makes a second unbind throw.
   */
  private InventoryCommitActivity target;

  /**
   * Each of these sixteen fields keeps one clickable view so unbind can detach its listener later.
   * Unbind nulls the activity's own field for the same view first, so these copies are the only
   * handles left at that point.
   */
  private View tvCommitView;

  private View ivScanView;

  private View rbManView;

  private View rbWomanView;

  private View rgSexView;

  private View etDriverBornTimeView;

  private View tvCarColorView;

  private View ivOnSiteView;

  private View llInventoryResultView;

  private View ivAddCarView;

  private View ivAddUserView;

  private View llInventoryLevelView;

  private View rlBackView;

  private View ivDelCalView;

  private View ivInventoryRefreshView;

  private View llInventoryParticipateView;

  /**
   * Uses the activity window's decor view as the root for every lookup. The decor view holds the
   * content set with setContentView, so this must run after the layout is inflated; before that,
   * the first required lookup throws.
   */
  @UiThread
  public InventoryCommitActivity_ViewBinding(InventoryCommitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source, which may be any root that contains the layout, and fills
   * the activity's fields in place. A missing id or a view of the wrong class throws
   * IllegalStateException naming the field. A layout change that drops or retypes one of these
   * views therefore fails here, at bind time, not later as a null field.
   */
  @UiThread
  public InventoryCommitActivity_ViewBinding(final InventoryCommitActivity target, View source) {
    // Stored first so unbind can reach the activity, even though every lookup below is done
    // against source rather than the activity.
    this.target = target;

    // Reused for each clickable view: it holds the looked-up view long enough to cast it into the
    // activity field, keep it in this class and attach the listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for views that
    // need only a field and no click handling.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports every
    // binding the missing view was meant to serve.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debounced listener drops a click that arrives while an earlier debounced click is still
    // pending. The guard is shared by all such listeners, so a quick tap on a second button right
    // after the first is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen listeners call the same onViewClicked, so the activity must tell the sources
        // apart from the view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDriverName = Utils.findRequiredViewAsType(source, R.id.et_driver_name, "field 'etDriverName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_man, "field 'rbMan' and method 'onViewClicked'");
    target.rbMan = Utils.castView(view, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    // Kept as the plain View from the lookup rather than the cast field, since unbind only needs
    // it to remove the listener.
    rbManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_woman, "field 'rbWoman' and method 'onViewClicked'");
    target.rbWoman = Utils.castView(view, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    rbWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rg_sex, "field 'rgSex' and method 'onViewClicked'");
    target.rgSex = Utils.castView(view, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    rgSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_driver_born_time, "field 'etDriverBornTime' and method 'onViewClicked'");
    // Bound as a TextView, so the cast accepts the view whether the layout declares a TextView or
    // a subclass of it.
    target.etDriverBornTime = Utils.castView(view, R.id.et_driver_born_time, "field 'etDriverBornTime'", TextView.class);
    etDriverBornTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDriverIdCard = Utils.findRequiredViewAsType(source, R.id.et_driver_id_card, "field 'etDriverIdCard'", EditText.class);
    target.etDriverAddress = Utils.findRequiredViewAsType(source, R.id.et_driver_address, "field 'etDriverAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_car_color, "field 'tvCarColor' and method 'onViewClicked'");
    target.tvCarColor = Utils.castView(view, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    tvCarColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCarMessage = Utils.findRequiredViewAsType(source, R.id.ll_car_message, "field 'llCarMessage'", LinearLayout.class);
    target.rlCar = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
    target.noScrollListView = Utils.findRequiredViewAsType(source, R.id.no_scroll_list_view, "field 'noScrollListView'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.iv_on_site, "field 'ivOnSite' and method 'onViewClicked'");
    target.ivOnSite = Utils.castView(view, R.id.iv_on_site, "field 'ivOnSite'", ImageView.class);
    ivOnSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the reference is bound here; this class sets no adapter or layout manager on the
    // RecyclerView.
    target.rvOnSite = Utils.findRequiredViewAsType(source, R.id.rv_on_site, "field 'rvOnSite'", RecyclerView.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
    target.tvInventoryAddress = Utils.findRequiredViewAsType(source, R.id.tv_inventory_address, "field 'tvInventoryAddress'", TextView.class);
    target.tvInventoryResult = Utils.findRequiredViewAsType(source, R.id.tv_inventory_result, "field 'tvInventoryResult'", TextView.class);
    // The listener sits on the container itself, so the view passed to onViewClicked is this
    // layout, not a child inside it.
    view = Utils.findRequiredView(source, R.id.ll_inventory_result, "field 'llInventoryResult' and method 'onViewClicked'");
    target.llInventoryResult = Utils.castView(view, R.id.ll_inventory_result, "field 'llInventoryResult'", LinearLayout.class);
    llInventoryResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInventoryParticipateUser = Utils.findRequiredViewAsType(source, R.id.tv_inventory_participate_user, "field 'tvInventoryParticipateUser'", TextView.class);
    target.tvInventoryParticipateUserName = Utils.findRequiredViewAsType(source, R.id.tv_inventory_participate_user_name, "field 'tvInventoryParticipateUserName'", TextView.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_car, "field 'ivAddCar' and method 'onViewClicked'");
    target.ivAddCar = Utils.castView(view, R.id.iv_add_car, "field 'ivAddCar'", ImageView.class);
    ivAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_user, "field 'ivAddUser' and method 'onViewClicked'");
    target.ivAddUser = Utils.castView(view, R.id.iv_add_user, "field 'ivAddUser'", ImageView.class);
    ivAddUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inventory_level, "field 'llInventoryLevel' and method 'onViewClicked'");
    target.llInventoryLevel = Utils.castView(view, R.id.ll_inventory_level, "field 'llInventoryLevel'", LinearLayout.class);
    llInventoryLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLever = Utils.findRequiredViewAsType(source, R.id.tv_lever, "field 'tvLever'", TextView.class);
    target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'etCarNumber'", EditText.class);
    target.etCarFrame = Utils.findRequiredViewAsType(source, R.id.et_car_frame, "field 'etCarFrame'", EditText.class);
    target.etCarModels = Utils.findRequiredViewAsType(source, R.id.et_car_models, "field 'etCarModels'", EditText.class);
    target.llUserMessage = Utils.findRequiredViewAsType(source, R.id.ll_user_message, "field 'llUserMessage'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.rvProbar = Utils.findRequiredViewAsType(source, R.id.rv_probar, "field 'rvProbar'", RelativeLayout.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.tvBaocun = Utils.findRequiredViewAsType(source, R.id.tv_baocun, "field 'tvBaocun'", TextView.class);
    target.tvMyShifts = Utils.findRequiredViewAsType(source, R.id.tv_my_shifts, "field 'tvMyShifts'", TextView.class);
    target.tvDetailsBtn = Utils.findRequiredViewAsType(source, R.id.tv_details_btn, "field 'tvDetailsBtn'", TextView.class);
    target.tvEditBtn = Utils.findRequiredViewAsType(source, R.id.tv_edit_btn, "field 'tvEditBtn'", TextView.class);
    target.tvWangchengBtn = Utils.findRequiredViewAsType(source, R.id.tv_wangcheng_btn, "field 'tvWangchengBtn'", TextView.class);
    target.tvAddattendBtn = Utils.findRequiredViewAsType(source, R.id.tv_addattend_btn, "field 'tvAddattendBtn'", TextView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.tvTheDriver = Utils.findRequiredViewAsType(source, R.id.tv_the_driver, "field 'tvTheDriver'", TextView.class);
    target.textView59 = Utils.findRequiredViewAsType(source, R.id.textView59, "field 'textView59'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverSex = Utils.findRequiredViewAsType(source, R.id.tv_driver_sex, "field 'tvDriverSex'", TextView.class);
    target.tvDriverBornTime = Utils.findRequiredViewAsType(source, R.id.tv_driver_born_time, "field 'tvDriverBornTime'", TextView.class);
    target.tvDriverIdCard = Utils.findRequiredViewAsType(source, R.id.tv_driver_id_card, "field 'tvDriverIdCard'", TextView.class);
    target.tvDriverAddress = Utils.findRequiredViewAsType(source, R.id.tv_driver_address, "field 'tvDriverAddress'", TextView.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvCarFrame = Utils.findRequiredViewAsType(source, R.id.tv_car_frame, "field 'tvCarFrame'", TextView.class);
    target.tvCarModels = Utils.findRequiredViewAsType(source, R.id.tv_car_models, "field 'tvCarModels'", TextView.class);
    target.TextView70 = Utils.findRequiredViewAsType(source, R.id.TextView70, "field 'TextView70'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del_cal, "field 'ivDelCal' and method 'onViewClicked'");
    target.ivDelCal = Utils.castView(view, R.id.iv_del_cal, "field 'ivDelCal'", ImageView.class);
    ivDelCalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPedestrians = Utils.findRequiredViewAsType(source, R.id.rl_pedestrians, "field 'rlPedestrians'", RelativeLayout.class);
    target.addLeavePhotoSum = Utils.findRequiredViewAsType(source, R.id.add_leave_photo_sum, "field 'addLeavePhotoSum'", TextView.class);
    target.textView60 = Utils.findRequiredViewAsType(source, R.id.textView60, "field 'textView60'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_inventory_refresh, "field 'ivInventoryRefresh' and method 'onViewClicked'");
    target.ivInventoryRefresh = Utils.castView(view, R.id.iv_inventory_refresh, "field 'ivInventoryRefresh'", ImageView.class);
    ivInventoryRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inventory_participate, "field 'llInventoryParticipate' and method 'onViewClicked'");
    target.llInventoryParticipate = Utils.castView(view, R.id.ll_inventory_participate, "field 'llInventoryParticipate'", LinearLayout.class);
    llInventoryParticipateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. If an earlier lookup threw, the fields after it stay unset and no
    // more listeners are attached, while listeners already attached stay on their views.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind must also call this version; otherwise
   * its views and listeners would stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before the field is cleared, so the nulling below can still reach
    // the activity after this.target is null.
    InventoryCommitActivity target = this.target;
    // A second call fails here with a clear message instead of failing on a null target further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-field work, so the binding counts as released even if a later step
    // threw.
    this.target = null;

    // Nulls the activity's fields in the same order the constructor bound them, so the activity no
    // longer holds views from the released layout; keeping the two lists in step makes an added
    // view easy to match.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvCommit = null;
    target.ivScan = null;
    target.etDriverName = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgSex = null;
    target.etDriverBornTime = null;
    target.etDriverIdCard = null;
    target.etDriverAddress = null;
    target.tvCarColor = null;
    target.llCarMessage = null;
    target.rlCar = null;
    target.noScrollListView = null;
    target.ivOnSite = null;
    target.rvOnSite = null;
    target.tvInventory = null;
    target.tvInventoryAddress = null;
    target.tvInventoryResult = null;
    target.llInventoryResult = null;
    target.tvInventoryParticipateUser = null;
    target.tvInventoryParticipateUserName = null;
    target.editRemark = null;
    target.ivAddCar = null;
    target.ivAddUser = null;
    target.llInventoryLevel = null;
    target.tvLever = null;
    target.etCarNumber = null;
    target.etCarFrame = null;
    target.etCarModels = null;
    target.llUserMessage = null;
    target.llAll = null;
    target.rvProbar = null;
    target.rlSelect = null;
    target.tvBack = null;
    target.rlBack = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.tvBaocun = null;
    target.tvMyShifts = null;
    target.tvDetailsBtn = null;
    target.tvEditBtn = null;
    target.tvWangchengBtn = null;
    target.tvAddattendBtn = null;
    target.rlTitleBg = null;
    target.tvTheDriver = null;
    target.textView59 = null;
    target.tvDriverName = null;
    target.tvDriverSex = null;
    target.tvDriverBornTime = null;
    target.tvDriverIdCard = null;
    target.tvDriverAddress = null;
    target.llCar = null;
    target.tvCarNumber = null;
    target.tvCarFrame = null;
    target.tvCarModels = null;
    target.TextView70 = null;
    target.ivDelCal = null;
    target.rlPedestrians = null;
    target.addLeavePhotoSum = null;
    target.textView60 = null;
    target.ivInventoryRefresh = null;
    target.llInventoryParticipate = null;
    target.progressBar = null;

    // Each listener is an anonymous class that captures the activity, so detaching it stops the
    // view from keeping the activity reachable; the kept view is then dropped as well. These views
    // are non-null here because a constructor that throws never yields a binding to unbind.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    rbManView.setOnClickListener(null);
    rbManView = null;
    rbWomanView.setOnClickListener(null);
    rbWomanView = null;
    rgSexView.setOnClickListener(null);
    rgSexView = null;
    etDriverBornTimeView.setOnClickListener(null);
    etDriverBornTimeView = null;
    tvCarColorView.setOnClickListener(null);
    tvCarColorView = null;
    ivOnSiteView.setOnClickListener(null);
    ivOnSiteView = null;
    llInventoryResultView.setOnClickListener(null);
    llInventoryResultView = null;
    ivAddCarView.setOnClickListener(null);
    ivAddCarView = null;
    ivAddUserView.setOnClickListener(null);
    ivAddUserView = null;
    llInventoryLevelView.setOnClickListener(null);
    llInventoryLevelView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivDelCalView.setOnClickListener(null);
    ivDelCalView = null;
    ivInventoryRefreshView.setOnClickListener(null);
    ivInventoryRefreshView = null;
    llInventoryParticipateView.setOnClickListener(null);
    llInventoryParticipateView = null;
  }
}
