/*
 * Binds SignActivity's views to its fields and wires one click handler. The sign_tvtime view is
 * assigned to a field and also gets a debounced listener that calls the activity's no-argument
 * onViewClicked(). That view is also kept in signTvtimeView, so unbind() can remove the listener
 * after it has nulled the activity's fields.
 */
package welrelia.com.oa.ui.Fragment.activity.punchcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * Kept apart from target.signTvtime because unbind() nulls that field first and still needs the
   * view to detach its listener.
   */
  private View signTvtimeView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    target.signIv = Utils.findRequiredViewAsType(source, R.id.sign_iv, "field 'signIv'", ImageView.class);
    target.signTvname = Utils.findRequiredViewAsType(source, R.id.sign_tvname, "field 'signTvname'", TextView.class);
    target.signTvgrope = Utils.findRequiredViewAsType(source, R.id.sign_tvgrope, "field 'signTvgrope'", TextView.class);
    // Looked up as a plain View first, so the same instance serves as the field value and as the
    // click source. The message names both uses for the missing-view error.
    View view = Utils.findRequiredView(source, R.id.sign_tvtime, "field 'signTvtime' and method 'onViewClicked'");
    target.signTvtime = Utils.castView(view, R.id.sign_tvtime, "field 'signTvtime'", TextView.class);
    signTvtimeView = view;
    // Taps that come in quick succession are debounced before they reach onViewClicked().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.sighListview = Utils.findRequiredViewAsType(source, R.id.sigh_listview, "field 'sighListview'", ListView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", TextView.class);
    target.xiu = Utils.findRequiredViewAsType(source, R.id.xiu, "field 'xiu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signIv = null;
    target.signTvname = null;
    target.signTvgrope = null;
    target.signTvtime = null;
    target.sighListview = null;
    target.no = null;
    target.xiu = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    signTvtimeView.setOnClickListener(null);
    signTvtimeView = null;
  }
}
