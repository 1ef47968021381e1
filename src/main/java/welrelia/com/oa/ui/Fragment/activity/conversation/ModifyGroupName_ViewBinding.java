/*
 * Connects ModifyGroupName's annotated fields and click method to the views in its layout. The
 * constructor looks up each required view by id and stores it in the activity's fields. It then
 * gives both clickable rows a debouncing listener, which ignores rapid repeat taps and forwards
 * the click to onViewClicked. unbind reverses all of this and may run only once.
 */
package welrelia.com.oa.ui.Fragment.activity.conversation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class ModifyGroupName_ViewBinding implements Unbinder {
  private ModifyGroupName target;

  private View rlBackView;
  private View rlSelectView;

  @UiThread
  public ModifyGroupName_ViewBinding(ModifyGroupName target) {
    // Uses the window's decor view as the root, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyGroupName_ViewBinding(final ModifyGroupName target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if an id is missing, instead of leaving a null field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBaocun = Utils.findRequiredViewAsType(source, R.id.tv_baocun, "field 'tvBaocun'", TextView.class);
    target.modifyEt = Utils.findRequiredViewAsType(source, R.id.modify_et, "field 'modifyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ModifyGroupName target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvBaocun = null;
    target.modifyEt = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSelectView.setOnClickListener(null);
    rlSelectView = null;
  }
}
