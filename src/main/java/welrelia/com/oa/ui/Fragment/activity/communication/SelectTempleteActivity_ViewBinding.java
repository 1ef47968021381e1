/*
 * ButterKnife binder for SelectTempleteActivity: finds its template RecyclerView and the right
 * title text view by id, stores them in the activity's fields and clears them on unbind.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class SelectTempleteActivity_ViewBinding implements Unbinder {
  private SelectTempleteActivity target;

  @UiThread
  public SelectTempleteActivity_ViewBinding(SelectTempleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTempleteActivity_ViewBinding(SelectTempleteActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if either id is absent from the layout or belongs to a
    // view of the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTvRight = Utils.findRequiredViewAsType(source, R.id.title_tv_right, "field 'titleTvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTempleteActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTvRight = null;
  }
}
