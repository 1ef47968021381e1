/*
 * Wires an OrganizeActivity to its layout: the constructor looks up each required view by id,
 * stores it in the matching activity field, and routes clicks on new_tv_sure, rl_back and
 * chkSelectAll into the activity's one onViewClicked method. Those three clickable views are also
 * kept here so unbind can detach their listeners. unbind may run only once; afterwards every bound
 * field on the activity is null.
 */
package welrelia.com.oa.ui.Fragment.activity.organize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class OrganizeActivity_ViewBinding implements Unbinder {
  private OrganizeActivity target;

  /**
   * Raw view for new_tv_sure, kept apart from the typed activity field so unbind can still reach
   * it to clear its click listener after that field is nulled.
   */
  private View newTvSureView;

  private View rlBackView;

  private View chkSelectAllView;

  @UiThread
  public OrganizeActivity_ViewBinding(OrganizeActivity target) {
    // Searches from the window's decor view, so every id below must already be in the inflated
    // content; this constructor belongs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizeActivity_ViewBinding(final OrganizeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvSelectedUser = Utils.findRequiredViewAsType(source, R.id.rv_SelectedUser, "field 'rvSelectedUser'", RecyclerView.class);
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // missing, rather than leaving null, and castView then checks the view is a TextView. The
    // debouncing listener drops repeat clicks that arrive before the current one has been
    // dispatched, then hands the view to onViewClicked, where the activity tells the three sources
    // apart by their ids.
    View view = Utils.findRequiredView(source, R.id.new_tv_sure, "field 'newTvSure' and method 'onViewClicked'");
    target.newTvSure = Utils.castView(view, R.id.new_tv_sure, "field 'newTvSure'", TextView.class);
    newTvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSelectUserList = Utils.findRequiredViewAsType(source, R.id.rl_SelectUserList, "field 'rlSelectUserList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBtnOk = Utils.findRequiredViewAsType(source, R.id.tv_btn_ok, "field 'tvBtnOk'", TextView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.flOrganize = Utils.findRequiredViewAsType(source, R.id.fl_organize, "field 'flOrganize'", FrameLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.mSearchName = Utils.findRequiredViewAsType(source, R.id.tv_SearchName, "field 'mSearchName'", TextView.class);
    // The CheckBox's own toggle still happens; this listener only adds the call to onViewClicked
    // after the click.
    view = Utils.findRequiredView(source, R.id.chkSelectAll, "field 'chkSelectAll' and method 'onViewClicked'");
    target.chkSelectAll = Utils.castView(view, R.id.chkSelectAll, "field 'chkSelectAll'", CheckBox.class);
    chkSelectAllView = view;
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
    OrganizeActivity target = this.target;
    // A second unbind fails here instead of working on an activity whose fields are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps means this binding stays spent even if a later step
    // throws.
    this.target = null;

    target.tvTitle = null;
    target.rvSelectedUser = null;
    target.newTvSure = null;
    target.rlSelectUserList = null;
    target.rlBack = null;
    target.tvBtnOk = null;
    target.rlTitleBg = null;
    target.flOrganize = null;
    target.ivBack = null;
    target.mSearchName = null;

    target.chkSelectAll = null;

    // The anonymous listeners capture target, so they are removed here; otherwise a click after
    // unbinding would still call onViewClicked on the activity.
    newTvSureView.setOnClickListener(null);
    newTvSureView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    chkSelectAllView.setOnClickListener(null);
    chkSelectAllView = null;
  }
}
