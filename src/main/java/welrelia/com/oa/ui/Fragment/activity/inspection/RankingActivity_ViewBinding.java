/*
 * Connects RankingActivity to its layout. The constructor fills five view fields, including a
 * refresh layout and an empty-state view. It routes debounced clicks on rl_back to the activity's
 * no-argument onViewClicked. unbind nulls those fields, detaches the listener and refuses to run
 * twice.
 */
package welrelia.com.oa.ui.Fragment.activity.inspection;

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

public class RankingActivity_ViewBinding implements Unbinder {
  private RankingActivity target;

  /**
   * Holds rl_back, the only view given a listener here, so that unbind can remove it.
   */
  private View view2131297848;

  @UiThread
  public RankingActivity_ViewBinding(RankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingActivity_ViewBinding(final RankingActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is bound only as a field; clicks reach onViewClicked through rl_back instead.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listViewData = Utils.findRequiredViewAsType(source, R.id.list_view_data, "field 'listViewData'", ListView.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    // Looked up with TextView as the required type, so the layout's view with this id must be a
    // TextView or binding fails.
    target.ivKongbaiye = Utils.findRequiredViewAsType(source, R.id.iv_kongbaiye, "field 'ivKongbaiye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131297848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingActivity target = this.target;
    // Clearing target first makes any later call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.listViewData = null;
    target.twinklingRefreshLayout = null;
    target.ivKongbaiye = null;

    view2131297848.setOnClickListener(null);
    view2131297848 = null;
  }
}
