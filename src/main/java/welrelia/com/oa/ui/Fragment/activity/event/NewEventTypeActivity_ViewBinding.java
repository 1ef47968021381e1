/*
 * Binds NewEventTypeActivity's views from a root view and releases them again. The constructor
 * looks up each required view by id, stores it in the matching activity field, and makes a click
 * on rl_back call the activity's onViewClicked. unbind nulls those fields and detaches the
 * listener, and it may run only once per binding.
 */
package welrelia.com.oa.ui.Fragment.activity.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

/**
 * butterknife框架绑定与解绑
 */

public class NewEventTypeActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as cleared.
     */
    private NewEventTypeActivity target;
    /**
     * Kept only so unbind can remove the click listener installed on it.
     */
    private View rlBackView;

    @UiThread
    public NewEventTypeActivity_ViewBinding(NewEventTypeActivity target) {
        // The window's decor view is the search root, so every required id must exist in the
        // activity's content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewEventTypeActivity_ViewBinding(final NewEventTypeActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.flContans = Utils.findRequiredViewAsType(source, R.id.fl_contans, "field 'flContans'", FrameLayout.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
        target.rlSure = Utils.findRequiredViewAsType(source, R.id.rl_sure, "field 'rlSure'", RelativeLayout.class);
        // rl_back is looked up only for its click handler; no activity field receives it.
        View view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView = view;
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
        NewEventTypeActivity target = this.target;
        // A second unbind call fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.flContans = null;
        target.btnSure = null;
        target.rlSure = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
