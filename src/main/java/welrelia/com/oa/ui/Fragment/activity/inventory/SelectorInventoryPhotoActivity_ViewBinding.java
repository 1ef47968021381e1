/*
 * Wires the activity's annotated view fields and sends clicks on its back, done and camera views
 * to onViewClicked. The constructor finds each view in the given root and fails if one is missing
 * or has the wrong type. It keeps the three clickable views in fields so that unbind can detach
 * their listeners. unbind clears the fields and throws if it is called a second time.
 */
package welrelia.com.oa.ui.Fragment.activity.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class SelectorInventoryPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private SelectorInventoryPhotoActivity target;

  /**
   * Back view, kept so unbind can remove its listener.
   */
  private View view2131297848;

  /**
   * Done view, kept so unbind can remove its listener.
   */
  private View view2131297885;

  /**
   * Camera view, kept so unbind can remove its listener.
   */
  private View view2131297007;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  @UiThread
  public SelectorInventoryPhotoActivity_ViewBinding(SelectorInventoryPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectorInventoryPhotoActivity_ViewBinding(final SelectorInventoryPhotoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given type.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131297848 = view;
    // DebouncingOnClickListener drops clicks that come right after one it handled, so a double tap
    // does not finish the screen or launch the camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onViewClicked'");
    target.rlSelect = Utils.castView(view, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    view2131297885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.showtext = Utils.findRequiredViewAsType(source, R.id.showtext, "field 'showtext'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", LinearLayout.class);
    target.selectLl = Utils.findRequiredViewAsType(source, R.id.select_ll, "field 'selectLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_take_pictures, "field 'ivTakePictures' and method 'onViewClicked'");
    target.ivTakePictures = Utils.castView(view, R.id.iv_take_pictures, "field 'ivTakePictures'", ImageView.class);
    view2131297007 = view;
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
    SelectorInventoryPhotoActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvSelect = null;
    target.rlSelect = null;
    target.recyclerView = null;
    target.showtext = null;
    target.delete = null;
    target.selectLl = null;
    target.ivTakePictures = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    view2131297848.setOnClickListener(null);
    view2131297848 = null;
    view2131297885.setOnClickListener(null);
    view2131297885 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
  }
}
