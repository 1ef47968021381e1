/*
 * Connects a ShiftsListActivity to its layout. The constructor looks up four required views by id,
 * stores them in the activity's fields, and puts a click listener on the back row that calls the
 * activity's onViewClicked. unbind undoes all of this: it clears those fields and the listener,
 * and it may run only once per binding.
 */
package welrelia.com.oa.ui.Fragment.activity.rollcall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import welrelia.com.oa.R;

public class ShiftsListActivity_ViewBinding implements Unbinder {
  private ShiftsListActivity target;

  private View view2131297848;

  @UiThread
  public ShiftsListActivity_ViewBinding(ShiftsListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShiftsListActivity_ViewBinding(final ShiftsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the member in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rollList = Utils.findRequiredViewAsType(source, R.id.roll_list, "field 'rollList'", ListView.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    // The back-row view is kept so unbind can detach its listener later.
    view2131297848 = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiftsListActivity target = this.target;
    // target is set to null on the first call, so a second unbind lands here and throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rollList = null;
    target.twinklingRefreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    view2131297848.setOnClickListener(null);
    view2131297848 = null;
  }
}
