/*
 * Butter Knife binding for InspectionActivity that finds its one WebView by id inside the root
 * view and stores it in the activity's webview field. unbind clears that field and the target, and
 * a second unbind throws.
 */
package welrelia.com.oa.ui.Fragment.activity.electronic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class InspectionActivity_ViewBinding implements Unbinder {
  private InspectionActivity target;

  @UiThread
  public InspectionActivity_ViewBinding(InspectionActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionActivity_ViewBinding(InspectionActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
