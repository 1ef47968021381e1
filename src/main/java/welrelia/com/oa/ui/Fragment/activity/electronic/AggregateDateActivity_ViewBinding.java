/*
 * Binds AggregateDateActivity's title bar views, its two radio buttons, the count label and the
 * list to their IDs, and unbinds them. Every binding is a required lookup, so a layout missing any
 * of these IDs fails at bind time rather than later.
 */
package welrelia.com.oa.ui.Fragment.activity.electronic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class AggregateDateActivity_ViewBinding implements Unbinder {
  private AggregateDateActivity target;

  @UiThread
  public AggregateDateActivity_ViewBinding(AggregateDateActivity target) {
    // Uses the window's decor view as the search root, so the content layout has to be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AggregateDateActivity_ViewBinding(AggregateDateActivity target, View source) {
    this.target = target;

    // Each call finds the view by ID under source and checks it is of the stated class. If not, it
    // throws with the quoted field name.
    target.titleTvLeft = Utils.findRequiredViewAsType(source, R.id.title_tv_left, "field 'titleTvLeft'", TextView.class);
    target.titleTvLeft2 = Utils.findRequiredViewAsType(source, R.id.title_tv_left2, "field 'titleTvLeft2'", TextView.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.titleTvRight = Utils.findRequiredViewAsType(source, R.id.title_tv_right, "field 'titleTvRight'", TextView.class);
    target.titleTvRight2 = Utils.findRequiredViewAsType(source, R.id.title_tv_right2, "field 'titleTvRight2'", TextView.class);
    target.titleIvRight2 = Utils.findRequiredViewAsType(source, R.id.title_iv_right2, "field 'titleIvRight2'", ImageView.class);
    target.titleIvRight = Utils.findRequiredViewAsType(source, R.id.title_iv_right, "field 'titleIvRight'", ImageView.class);
    target.btntg = Utils.findRequiredViewAsType(source, R.id.btntg, "field 'btntg'", RadioButton.class);
    target.btnyc = Utils.findRequiredViewAsType(source, R.id.btnyc, "field 'btnyc'", RadioButton.class);
    target.tvnnum = Utils.findRequiredViewAsType(source, R.id.tvnnum, "field 'tvnnum'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target first, so a repeat call hits the null check and throws. The fields
    // are then nulled so the activity keeps no view references.
    AggregateDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvLeft = null;
    target.titleTvLeft2 = null;
    target.titleTvTitle = null;
    target.titleTvRight = null;
    target.titleTvRight2 = null;
    target.titleIvRight2 = null;
    target.titleIvRight = null;
    target.btntg = null;
    target.btnyc = null;
    target.tvnnum = null;
    target.listView = null;
  }
}
