/*
 * Binds the views of Covid19InventoryActivity's layout into the activity's fields and routes
 * clicks on nine of them (back, commit, scan, add user, plate photo, on-site photo, handle result,
 * check station, car type) to the activity's single onViewClicked(View) handler. The constructor
 * must run on the UI thread after the layout is inflated, because each lookup is required and
 * fails when its ID is absent. The binding also keeps its own references to the nine clickable
 * views, so unbind() can clear the activity's fields and still detach every listener afterwards.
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
 * Each instance is single-use: unbind() clears target, and any later unbind() call throws.
 */
public class Covid19InventoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value marks the bindings as already cleared.
   */
  private Covid19InventoryActivity target;

  /**
   * These nine View fields hold the clickable views apart from the activity's typed fields,
   * because unbind() nulls the activity's fields before it removes the listeners.
   */
  private View rlBackView;

  private View tvCommitView;

  private View ivScanView;

  private View ivAddUserView;

  private View ivTakePlatePhotoView;

  private View ivOnSiteView;

  private View llHandleResultView;

  private View llCheckStationView;

  private View llCarTypeView;

  /**
   * Uses the window's decor view as the lookup root, so every ID is searched across the whole
   * window; setContentView must already have run or the first required lookup throws.
   */
  @UiThread
  public Covid19InventoryActivity_ViewBinding(Covid19InventoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Covid19InventoryActivity_ViewBinding(final Covid19InventoryActivity target, View source) {
    this.target = target;

    // Reused as a scratch variable for each clickable view between finding it, casting it, saving
    // it and attaching its listener.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // Clickable views follow a four-step pattern: find the view untyped, cast it for the
    // activity's field, keep it in this binding's own field, then attach the listener. The
    // description names both the field and the method, so a lookup error points at either one.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's debouncing listeners share one enabled flag that is reset by a post to the
    // main thread, so a second tap in the same frame on any of these nine views is dropped; for
    // example, a quick double tap on commit reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the tapped view itself, so the activity has to branch on its ID.
        // A new clickable view needs its own case there, as well as a field and a cleanup step
        // here.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaocun = Utils.findRequiredViewAsType(source, R.id.tv_baocun, "field 'tvBaocun'", TextView.class);
    target.tvMyShifts = Utils.findRequiredViewAsType(source, R.id.tv_my_shifts, "field 'tvMyShifts'", TextView.class);
    target.tvDetailsBtn = Utils.findRequiredViewAsType(source, R.id.tv_details_btn, "field 'tvDetailsBtn'", TextView.class);
    target.tvEditBtn = Utils.findRequiredViewAsType(source, R.id.tv_edit_btn, "field 'tvEditBtn'", TextView.class);
    target.tvWangchengBtn = Utils.findRequiredViewAsType(source, R.id.tv_wangcheng_btn, "field 'tvWangchengBtn'", TextView.class);
    target.tvAddattendBtn = Utils.findRequiredViewAsType(source, R.id.tv_addattend_btn, "field 'tvAddattendBtn'", TextView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.tvTheDriver = Utils.findRequiredViewAsType(source, R.id.tv_the_driver, "field 'tvTheDriver'", TextView.class);
    target.textView59 = Utils.findRequiredViewAsType(source, R.id.textView59, "field 'textView59'", TextView.class);
    // Scan, add-user, plate-photo and on-site images are bound the same way as the back area, each
    // with its own saved view for unbind().
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.etDriverName = Utils.findRequiredViewAsType(source, R.id.et_driver_name, "field 'etDriverName'", EditText.class);
    target.tvDriverSex = Utils.findRequiredViewAsType(source, R.id.tv_driver_sex, "field 'tvDriverSex'", TextView.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.tvDriverIdCard = Utils.findRequiredViewAsType(source, R.id.tv_driver_id_card, "field 'tvDriverIdCard'", TextView.class);
    target.etDriverIdCard = Utils.findRequiredViewAsType(source, R.id.et_driver_id_card, "field 'etDriverIdCard'", EditText.class);
    target.TextView70 = Utils.findRequiredViewAsType(source, R.id.TextView70, "field 'TextView70'", TextView.class);
    target.etIDCARDAddress = Utils.findRequiredViewAsType(source, R.id.et_IDCARDAddress, "field 'etIDCARDAddress'", EditText.class);
    target.TextView71 = Utils.findRequiredViewAsType(source, R.id.TextView71, "field 'TextView71'", TextView.class);
    target.etDriverAddress = Utils.findRequiredViewAsType(source, R.id.et_driver_address, "field 'etDriverAddress'", EditText.class);
    target.TextView72 = Utils.findRequiredViewAsType(source, R.id.TextView72, "field 'TextView72'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_user, "field 'ivAddUser' and method 'onViewClicked'");
    target.ivAddUser = Utils.castView(view, R.id.iv_add_user, "field 'ivAddUser'", ImageView.class);
    ivAddUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noScrollListView = Utils.findRequiredViewAsType(source, R.id.no_scroll_list_view, "field 'noScrollListView'", NoScrollListView.class);
    target.llUserMessage = Utils.findRequiredViewAsType(source, R.id.ll_user_message, "field 'llUserMessage'", LinearLayout.class);
    target.rlPedestrians = Utils.findRequiredViewAsType(source, R.id.rl_pedestrians, "field 'rlPedestrians'", RelativeLayout.class);
    target.addLeavePhotoSum = Utils.findRequiredViewAsType(source, R.id.add_leave_photo_sum, "field 'addLeavePhotoSum'", TextView.class);
    target.textView60 = Utils.findRequiredViewAsType(source, R.id.textView60, "field 'textView60'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_TakePlatePhoto, "field 'ivTakePlatePhoto' and method 'onViewClicked'");
    target.ivTakePlatePhoto = Utils.castView(view, R.id.iv_TakePlatePhoto, "field 'ivTakePlatePhoto'", ImageView.class);
    ivTakePlatePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvOnSite = Utils.findRequiredViewAsType(source, R.id.rv_on_site, "field 'rvOnSite'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_on_site, "field 'ivOnSite' and method 'onViewClicked'");
    target.ivOnSite = Utils.castView(view, R.id.iv_on_site, "field 'ivOnSite'", ImageView.class);
    ivOnSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'etCarNumber'", EditText.class);
    target.tvHandleResult = Utils.findRequiredViewAsType(source, R.id.tv_HandleResult, "field 'tvHandleResult'", TextView.class);
    // The handle-result, check-station and car-type rows are bound as LinearLayouts, so the whole
    // row takes the tap, not only its label.
    view = Utils.findRequiredView(source, R.id.ll_HandleResult, "field 'llHandleResult' and method 'onViewClicked'");
    target.llHandleResult = Utils.castView(view, R.id.ll_HandleResult, "field 'llHandleResult'", LinearLayout.class);
    llHandleResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWheretogo = Utils.findRequiredViewAsType(source, R.id.et_wheretogo, "field 'etWheretogo'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rvProbar = Utils.findRequiredViewAsType(source, R.id.rv_probar, "field 'rvProbar'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvCheckStation = Utils.findRequiredViewAsType(source, R.id.tv_CheckStation, "field 'tvCheckStation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_CheckStation, "field 'llCheckStation' and method 'onViewClicked'");
    target.llCheckStation = Utils.castView(view, R.id.ll_CheckStation, "field 'llCheckStation'", LinearLayout.class);
    llCheckStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbDirectOut = Utils.findRequiredViewAsType(source, R.id.rbDirectOut, "field 'rbDirectOut'", RadioButton.class);
    target.rbDirectIn = Utils.findRequiredViewAsType(source, R.id.rbDirectIn, "field 'rbDirectIn'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_CarType, "field 'llCarType' and method 'onViewClicked'");
    target.llCarType = Utils.castView(view, R.id.ll_CarType, "field 'llCarType'", LinearLayout.class);
    llCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_CarType, "field 'tvCarType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so that this.target can be cleared before the fields are nulled; a
    // repeated call then finds null and throws instead of running twice.
    Covid19InventoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the view hierarchy from the activity. Code in the
    // activity that touches these fields after unbind() gets a NullPointerException.
    target.ivBack = null;
    target.tvBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.tvCommit = null;
    target.tvBaocun = null;
    target.tvMyShifts = null;
    target.tvDetailsBtn = null;
    target.tvEditBtn = null;
    target.tvWangchengBtn = null;
    target.tvAddattendBtn = null;
    target.rlSelect = null;
    target.rlTitleBg = null;
    target.tvTheDriver = null;
    target.textView59 = null;
    target.ivScan = null;
    target.tvDriverName = null;
    target.etDriverName = null;
    target.tvDriverSex = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgSex = null;
    target.tvDriverIdCard = null;
    target.etDriverIdCard = null;
    target.TextView70 = null;
    target.etIDCARDAddress = null;
    target.TextView71 = null;
    target.etDriverAddress = null;
    target.TextView72 = null;
    target.etMobile = null;
    target.ivAddUser = null;
    target.noScrollListView = null;
    target.llUserMessage = null;
    target.rlPedestrians = null;
    target.addLeavePhotoSum = null;
    target.textView60 = null;
    target.ivTakePlatePhoto = null;
    target.rvOnSite = null;
    target.ivOnSite = null;
    target.tvCarNumber = null;
    target.etCarNumber = null;
    target.tvHandleResult = null;
    target.llHandleResult = null;
    target.etWheretogo = null;
    target.progressBar = null;
    target.rvProbar = null;
    target.llAll = null;
    target.tvCheckStation = null;
    target.llCheckStation = null;
    target.rbDirectOut = null;
    target.rbDirectIn = null;
    target.llCarType = null;
    target.tvCarType = null;

    // Listeners are removed through the saved views, because target.rlBack and the other fields
    // are already null at this point. Clearing both the listener and the saved reference breaks
    // the link from the view through the listener back to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivAddUserView.setOnClickListener(null);
    ivAddUserView = null;
    ivTakePlatePhotoView.setOnClickListener(null);
    ivTakePlatePhotoView = null;
    ivOnSiteView.setOnClickListener(null);
    ivOnSiteView = null;
    llHandleResultView.setOnClickListener(null);
    llHandleResultView = null;
    llCheckStationView.setOnClickListener(null);
    llCheckStationView = null;
    llCarTypeView.setOnClickListener(null);
    llCarTypeView = null;
  }
}
