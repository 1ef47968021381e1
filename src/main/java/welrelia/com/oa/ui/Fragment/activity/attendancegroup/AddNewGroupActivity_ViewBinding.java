/*
 * Fills the activity's view fields from a layout root and sends clicks on seven views to the
 * activity's single onViewClicked handler. The second constructor looks up each view by id and
 * stores it on the activity. For the clickable views it also keeps a private reference, so unbind
 * can detach their listeners later. unbind clears everything and may run only once per binding,
 * and a second call throws. The views must already exist under the given root when the constructor
 * runs, so binding happens after the layout is inflated.
 */
package welrelia.com.oa.ui.Fragment.activity.attendancegroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import welrelia.com.oa.R;

public class AddNewGroupActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private AddNewGroupActivity target;

  /**
   * Each clickable view is kept here as well as on the activity, so unbind can still reach it to
   * remove the listener after the activity's field has been nulled.
   */
  private View rlBackView;

  private View llGroupOrgView;

  private View llOtherPersonView;

  private View llNoPersonView;

  private View llAboutPersonView;

  private View llPrincipalView;

  private View tvNextView;

  @UiThread
  public AddNewGroupActivity_ViewBinding(AddNewGroupActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewGroupActivity_ViewBinding(final AddNewGroupActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given class. The
    // quoted description names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // The shared local is reused for each clickable view in the same steps: find it, cast it into
    // the activity field, remember it, then attach the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener filters rapid repeated clicks. Every listener here forwards to the
    // same onViewClicked with the clicked view, so the activity must tell the seven sources apart
    // by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editGroupName = Utils.findRequiredViewAsType(source, R.id.edit_group_name, "field 'editGroupName'", EditText.class);
    target.llGroupName = Utils.findRequiredViewAsType(source, R.id.ll_group_name, "field 'llGroupName'", LinearLayout.class);
    // The field is named like an edit box but is bound and checked as a TextView.
    target.editGroupNum = Utils.findRequiredViewAsType(source, R.id.edit_group_num, "field 'editGroupNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_org, "field 'llGroupOrg' and method 'onViewClicked'");
    // The cast is checked against RelativeLayout despite the "ll" prefix. If the layout changes
    // this view's type, castView throws at bind time.
    target.llGroupOrg = Utils.castView(view, R.id.ll_group_org, "field 'llGroupOrg'", RelativeLayout.class);
    llGroupOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvOtherPerson = Utils.findRequiredViewAsType(source, R.id.tv_other_person, "field 'tvOtherPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_other_person, "field 'llOtherPerson' and method 'onViewClicked'");
    target.llOtherPerson = Utils.castView(view, R.id.ll_other_person, "field 'llOtherPerson'", RelativeLayout.class);
    llOtherPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNoPerson = Utils.findRequiredViewAsType(source, R.id.tv_no_person, "field 'tvNoPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_person, "field 'llNoPerson' and method 'onViewClicked'");
    target.llNoPerson = Utils.castView(view, R.id.ll_no_person, "field 'llNoPerson'", RelativeLayout.class);
    llNoPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_person, "field 'llAboutPerson' and method 'onViewClicked'");
    // Unlike its clickable siblings, this one is checked as a LinearLayout.
    target.llAboutPerson = Utils.castView(view, R.id.ll_about_person, "field 'llAboutPerson'", LinearLayout.class);
    llAboutPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_principal, "field 'llPrincipal' and method 'onViewClicked'");
    target.llPrincipal = Utils.castView(view, R.id.ll_principal, "field 'llPrincipal'", RelativeLayout.class);
    llPrincipalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last two views only fill fields. No listener is attached, so they have nothing for
    // unbind to detach.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'flowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewGroupActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields and call methods on views
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of a layout that may be
    // discarded.
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.editGroupName = null;
    target.llGroupName = null;
    target.editGroupNum = null;
    target.llGroupOrg = null;
    target.tvOtherPerson = null;
    target.llOtherPerson = null;
    target.tvNoPerson = null;
    target.llNoPerson = null;
    target.llAboutPerson = null;
    target.tvPrincipal = null;
    target.llPrincipal = null;
    target.tvNext = null;
    target.gridView = null;
    target.flowLayout = null;

    // Detaching each listener breaks the path from the view back to the activity through the
    // anonymous listener. Every one of the seven remembered views is handled the same way.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llGroupOrgView.setOnClickListener(null);
    llGroupOrgView = null;
    llOtherPersonView.setOnClickListener(null);
    llOtherPersonView = null;
    llNoPersonView.setOnClickListener(null);
    llNoPersonView = null;
    llAboutPersonView.setOnClickListener(null);
    llAboutPersonView = null;
    llPrincipalView.setOnClickListener(null);
    llPrincipalView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
