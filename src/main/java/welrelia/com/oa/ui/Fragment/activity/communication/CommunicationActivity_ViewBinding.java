/*
 * Connects CommunicationActivity's annotated fields to views in a layout tree and routes clicks to
 * its onViewClicked method. The constructor looks up each id as a required view, casts it to the
 * field's type and stores it on the target. Three of the views also get a debounced click listener
 * and are kept here so unbind can detach them. unbind nulls every bound field and listener, and a
 * second call throws.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;
import welrelia.com.oa.view.NoScrollListView;

public class CommunicationActivity_ViewBinding implements Unbinder {
  private CommunicationActivity target;

  private View communicationAddView;
  private View communicationSearView;
  private View communicationTvzzView;

  @UiThread
  public CommunicationActivity_ViewBinding(CommunicationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunicationActivity_ViewBinding(final CommunicationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and its message names both the field and the
    // handler that need the view.
    view = Utils.findRequiredView(source, R.id.communication_add, "field 'communicationAdd' and method 'onViewClicked'");
    target.communicationAdd = Utils.castView(view, R.id.communication_add, "field 'communicationAdd'", LinearLayout.class);
    // Kept so unbind can remove the listener later.
    communicationAddView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.communication_sear, "field 'communicationSear' and method 'onViewClicked'");
    target.communicationSear = Utils.castView(view, R.id.communication_sear, "field 'communicationSear'", LinearLayout.class);
    communicationSearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.communication_tvzz, "field 'communicationTvzz' and method 'onViewClicked'");
    target.communicationTvzz = Utils.castView(view, R.id.communication_tvzz, "field 'communicationTvzz'", TextView.class);
    communicationTvzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views get no listener; findRequiredViewAsType also checks that each one matches
    // the field's type.
    target.communicationFriendlist = Utils.findRequiredViewAsType(source, R.id.communication_friendlist, "field 'communicationFriendlist'", NoScrollListView.class);
    target.tvFriendShow = Utils.findRequiredViewAsType(source, R.id.tv_friend_show, "field 'tvFriendShow'", TextView.class);
    target.ntvGroupShow = Utils.findRequiredViewAsType(source, R.id.tv_group_show, "field 'ntvGroupShow'", TextView.class);
    target.ncommunicationGrouplist = Utils.findRequiredViewAsType(source, R.id.communication_grouplist, "field 'ncommunicationGrouplist'", NoScrollListView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicationActivity target = this.target;
    // target doubles as the bound flag, and it is cleared first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communicationAdd = null;
    target.communicationSear = null;
    target.communicationTvzz = null;
    target.communicationFriendlist = null;
    target.tvFriendShow = null;
    target.ntvGroupShow = null;
    target.ncommunicationGrouplist = null;
    target.llGroup = null;

    // Detaching the listeners drops their references to the target activity.
    communicationAddView.setOnClickListener(null);
    communicationAddView = null;
    communicationSearView.setOnClickListener(null);
    communicationSearView = null;
    communicationTvzzView.setOnClickListener(null);
    communicationTvzzView = null;
  }
}
