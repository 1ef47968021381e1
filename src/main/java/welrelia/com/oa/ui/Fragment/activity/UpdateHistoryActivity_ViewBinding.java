/*
 * Connects UpdateHistoryActivity's annotated fields to the views in its window and wires up the
 * back click. The one-argument constructor uses the window's decor view as the place to look views
 * up, and the two-argument one does the actual lookups. Each lookup requires the id to be present
 * and casts the view to the field's declared type. unbind reverses the work by clearing every
 * field and the click listener, and it may only run once.
 */
package welrelia.com.oa.ui.Fragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class UpdateHistoryActivity_ViewBinding implements Unbinder {
    private UpdateHistoryActivity target;

    /**
     * Keeps the back container so unbind can remove the listener it was given.
     */
    private View view2131297848;

    @UiThread
    public UpdateHistoryActivity_ViewBinding(UpdateHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateHistoryActivity_ViewBinding(final UpdateHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        // Looked up as a plain View first because the same view both fills rlBack and receives the
        // click listener.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        view2131297848 = view;
        // The debouncing listener drops rapid repeat clicks and forwards the rest to the
        // activity's onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.rvHistoryList = Utils.findRequiredViewAsType(source, R.id.rvHistoryList, "field 'rvHistoryList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateHistoryActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call throws
        // IllegalStateException instead of clearing them again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.rlBack = null;
        target.mainTitle = null;
        target.tvSubmit = null;
        target.mToolbar = null;
        target.rvHistoryList = null;

        view2131297848.setOnClickListener(null);
        view2131297848 = null;


    }
}
