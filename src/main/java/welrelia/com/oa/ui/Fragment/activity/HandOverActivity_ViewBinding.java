/*
 * Wires HandOverActivity's fields to views in its layout and sends clicks from four of those views
 * to the activity's single onViewClicked handler. The constructor finds each view by resource id
 * under a root view and assigns it to the matching field on the activity. For each clickable view,
 * it also keeps its own reference so the listener can be removed later. unbind may be called only
 * once; afterwards the activity's view fields are null and the four listeners are detached.
 */
package welrelia.com.oa.ui.Fragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class HandOverActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the binding as already
     * released.
     */
    private HandOverActivity target;
    /**
     * Raw view references kept only so unbind can detach their click listeners; they are separate
     * from the typed fields set on the activity.
     */
    private View tvHandOverTimeView;
    private View etToolView;
    private View tvCheckStationView;
    private View rlCheckStationView;

    @UiThread
    public HandOverActivity_ViewBinding(HandOverActivity target) {
        // Uses the window's decor view as the search root, so every id below must be in the
        // activity's current content hierarchy and the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HandOverActivity_ViewBinding(final HandOverActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is absent instead of returning
        // null, so a layout that drops an id breaks binding when the activity starts.
        view = Utils.findRequiredView(source, R.id.tvHandOverTime, "field 'tvHandOverTime' and method 'onViewClicked'");
        target.tvHandOverTime = Utils.castView(view, R.id.tvHandOverTime, "field 'tvHandOverTime'", TextView.class);
        tvHandOverTimeView = view;
        // The debouncing listener suppresses repeat clicks that arrive in quick succession, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views share this handler, which receives the clicked view and
                // must tell them apart itself, for example by id.
                target.onViewClicked(p0);
            }
        });
        // Views bound only as fields get no listener and are not tracked here, so unbind only has
        // to null the activity field.
        target.etPreUnit = Utils.findRequiredViewAsType(source, R.id.etPreUnit, "field 'etPreUnit'", EditText.class);
        target.etPreNumber = Utils.findRequiredViewAsType(source, R.id.et_PreNumber, "field 'etPreNumber'", EditText.class);
        target.etPreName = Utils.findRequiredViewAsType(source, R.id.et_PreName, "field 'etPreName'", EditText.class);
        target.etPreMobile = Utils.findRequiredViewAsType(source, R.id.et_PreMobile, "field 'etPreMobile'", EditText.class);
        target.etLastUnit = Utils.findRequiredViewAsType(source, R.id.et_LastUnit, "field 'etLastUnit'", EditText.class);
        target.etLastNumber = Utils.findRequiredViewAsType(source, R.id.et_LastNumber, "field 'etLastNumber'", EditText.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_LastName, "field 'etLastName'", EditText.class);
        target.etLastMobile = Utils.findRequiredViewAsType(source, R.id.et_LastMobile, "field 'etLastMobile'", EditText.class);
        // The tool field is an EditText but is also clickable, so taps on it go to onViewClicked
        // as well.
        view = Utils.findRequiredView(source, R.id.et_Tool, "field 'etTool' and method 'onViewClicked'");
        target.etTool = Utils.castView(view, R.id.et_Tool, "field 'etTool'", EditText.class);
        etToolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_CheckStation, "field 'tvCheckStation' and method 'onViewClicked'");
        target.tvCheckStation = Utils.castView(view, R.id.tv_CheckStation, "field 'tvCheckStation'", TextView.class);
        tvCheckStationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both the station text and its surrounding layout get listeners, so a tap on either one
        // reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_CheckStation, "field 'rlCheckStation' and method 'onViewClicked'");
        target.rlCheckStation = Utils.castView(view, R.id.rl_CheckStation, "field 'rlCheckStation'", RelativeLayout.class);
        rlCheckStationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HandOverActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other steps, so the binding already counts as released if a later
        // step throws.
        this.target = null;

        target.tvHandOverTime = null;
        target.etPreUnit = null;
        target.etPreNumber = null;
        target.etPreName = null;
        target.etPreMobile = null;
        target.etLastUnit = null;
        target.etLastNumber = null;
        target.etLastName = null;
        target.etLastMobile = null;
        target.etTool = null;
        target.title = null;
        target.tvCheckStation = null;
        target.rlCheckStation = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // reference the activity.
        tvHandOverTimeView.setOnClickListener(null);
        tvHandOverTimeView = null;
        etToolView.setOnClickListener(null);
        etToolView = null;
        tvCheckStationView.setOnClickListener(null);
        tvCheckStationView = null;
        rlCheckStationView.setOnClickListener(null);
        rlCheckStationView = null;
    }
}
