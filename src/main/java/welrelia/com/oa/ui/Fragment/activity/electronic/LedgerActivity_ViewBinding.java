/*
 * Looks up LedgerActivity's RecyclerView, refresh layout and report container by id when
 * constructed, and nulls them again in unbind(). The one-argument constructor searches from the
 * activity's decor view. findRequiredViewAsType throws if a view is missing or of the wrong type.
 */
package welrelia.com.oa.ui.Fragment.activity.electronic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import welrelia.com.oa.R;

public class LedgerActivity_ViewBinding implements Unbinder {
  private LedgerActivity target;

  @UiThread
  public LedgerActivity_ViewBinding(LedgerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LedgerActivity_ViewBinding(LedgerActivity target, View source) {
    this.target = target;

    target.Recyview = Utils.findRequiredViewAsType(source, R.id.eventlist_recyview, "field 'Recyview'", RecyclerView.class);
    target.Twinkreflaylayout = Utils.findRequiredViewAsType(source, R.id.eventlist_twinkreflaylayout, "field 'Twinkreflaylayout'", TwinklingRefreshLayout.class);
    target.upEvent = Utils.findRequiredViewAsType(source, R.id.up_event, "field 'upEvent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerActivity target = this.target;
    // unbind works once: target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Recyview = null;
    target.Twinkreflaylayout = null;
    target.upEvent = null;
  }
}
