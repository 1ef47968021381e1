/*
 * Finds the three TextViews of one ranking row by resource id and stores them in the row holder's
 * fields; unbind clears them again. Construction must come before unbind, and unbind may run only
 * once per binding.
 */
package welrelia.com.oa.ui.Fragment.adapter.inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class RankingOrganizeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankingOrganizeAdapter.ViewHolder target;

  @UiThread
  public RankingOrganizeAdapter$ViewHolder_ViewBinding(RankingOrganizeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view found is not a TextView, so the row
    // layout must contain all three views.
    target.ivRankingName = Utils.findRequiredViewAsType(source, R.id.iv_ranking_name, "field 'ivRankingName'", TextView.class);
    target.tvRankingName = Utils.findRequiredViewAsType(source, R.id.tv_ranking_name, "field 'tvRankingName'", TextView.class);
    target.tvRankingNum = Utils.findRequiredViewAsType(source, R.id.tv_ranking_num, "field 'tvRankingNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingOrganizeAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRankingName = null;
    target.tvRankingName = null;
    target.tvRankingNum = null;
  }
}
