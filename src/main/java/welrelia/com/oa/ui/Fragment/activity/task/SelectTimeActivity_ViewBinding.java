/*
 * Connects SelectTimeActivity's four view fields to views found by id in a view tree, and clears
 * them again on unbind. findRequiredViewAsType throws when a view is missing or has another type,
 * so the layout must hold all four ids. unbind may run only once, because a second call throws.
 */
package welrelia.com.oa.ui.Fragment.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class SelectTimeActivity_ViewBinding implements Unbinder {
  private SelectTimeActivity target;

  @UiThread
  public SelectTimeActivity_ViewBinding(SelectTimeActivity target) {
    // This constructor searches the window's decor view, so it must run after setContentView, or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTimeActivity_ViewBinding(SelectTimeActivity target, View source) {
    this.target = target;

    target.tvkstime = Utils.findRequiredViewAsType(source, R.id.tvkstime, "field 'tvkstime'", TextView.class);
    target.rlyKaishi = Utils.findRequiredViewAsType(source, R.id.rly_kaishi, "field 'rlyKaishi'", RelativeLayout.class);
    target.tvjstime = Utils.findRequiredViewAsType(source, R.id.tvjstime, "field 'tvjstime'", TextView.class);
    target.rlyJieshu = Utils.findRequiredViewAsType(source, R.id.rly_jieshu, "field 'rlyJieshu'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvkstime = null;
    target.rlyKaishi = null;
    target.tvjstime = null;
    target.rlyJieshu = null;
  }
}
