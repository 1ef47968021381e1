/*
 * Binds the six view fields of HistoricalTrajectoryActivity to views looked up by id, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view,
 * while the two-argument form takes any root view. The lookups fail with an exception when a view
 * is missing or has the wrong type, and the quoted field name is used in that error.
 */
package welrelia.com.oa.ui.Fragment.activity.trajectory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import welrelia.com.oa.R;

public class HistoricalTrajectoryActivity_ViewBinding implements Unbinder {

    private HistoricalTrajectoryActivity target;

    @UiThread
    public HistoricalTrajectoryActivity_ViewBinding(HistoricalTrajectoryActivity target) {
        // Uses the window's decor view as the search root, so every view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoricalTrajectoryActivity_ViewBinding(HistoricalTrajectoryActivity target, View source) {
        this.target = target;

        target.hisAlllistRlyview = Utils.findRequiredViewAsType(source, R.id.his_alllist_rlyview, "field 'hisAlllistRlyview'", RecyclerView.class);
        target.hisAlllistTvrflayout = Utils.findRequiredViewAsType(source, R.id.his_alllist_tvrflayout, "field 'hisAlllistTvrflayout'", TwinklingRefreshLayout.class);
        target.lstrajectoryRg = Utils.findRequiredViewAsType(source, R.id.lstrajectory_rg, "field 'lstrajectoryRg'", RadioGroup.class);
        target.lstrajectory = Utils.findRequiredViewAsType(source, R.id.lstrajectory, "field 'lstrajectory'", RadioButton.class);
        target.lsfirstrajectory = Utils.findRequiredViewAsType(source, R.id.lsfirstrajectory, "field 'lsfirstrajectory'", RadioButton.class);
        target.lslatttrajectory = Utils.findRequiredViewAsType(source, R.id.lslatttrajectory, "field 'lslatttrajectory'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoricalTrajectoryActivity target = this.target;
        // Unbinding is allowed only once; a second call throws because target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call is caught by the check above.
        this.target = null;

        target.hisAlllistRlyview = null;
        target.hisAlllistTvrflayout = null;
        target.lstrajectoryRg = null;
        target.lstrajectory = null;
        target.lsfirstrajectory = null;
        target.lslatttrajectory = null;
    }
}
