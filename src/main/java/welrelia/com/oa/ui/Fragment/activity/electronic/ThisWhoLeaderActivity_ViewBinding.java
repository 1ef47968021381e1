/*
 * Connects ThisWhoLeaderActivity's @BindView fields and its rl_back click handler by id lookups in
 * a source view, and undoes both in unbind. The one-argument constructor uses the activity's decor
 * view, so setContentView must already have run; unbind may be called only once.
 */
package welrelia.com.oa.ui.Fragment.activity.electronic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import welrelia.com.oa.R;
import welrelia.com.oa.view.NoScrollListView;

public class ThisWhoLeaderActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as released.
     */
    private ThisWhoLeaderActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View rlBackView;

    @UiThread
    public ThisWhoLeaderActivity_ViewBinding(ThisWhoLeaderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThisWhoLeaderActivity_ViewBinding(final ThisWhoLeaderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is absent or the view has another type, naming
        // the field in the message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.listViewLeadership = Utils.findRequiredViewAsType(source, R.id.list_view_leadership, "field 'listViewLeadership'", NoScrollListView.class);
        target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
        target.tvXie = Utils.findRequiredViewAsType(source, R.id.tv_xie, "field 'tvXie'", TextView.class);
        target.rlOrganization = Utils.findRequiredViewAsType(source, R.id.rl_organization, "field 'rlOrganization'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click's reset is
        // posted, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ThisWhoLeaderActivity target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.listViewLeadership = null;
        target.twinklingRefreshLayout = null;
        target.tvXie = null;
        target.rlOrganization = null;

        // Removing the listener drops the anonymous class that captured target, so the view no
        // longer holds the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
