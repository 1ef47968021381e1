/*
 * Assigns the fragment's RecyclerView and TwinklingRefreshLayout from the inflated root view,
 * throwing if either id is missing or has another type, and sets both back to null in unbind.
 */
package welrelia.com.oa.ui.Fragment.activity.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import welrelia.com.oa.R;

public class EventBigTypeFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private EventBigTypeFragment target;

    @UiThread
    public EventBigTypeFragment_ViewBinding(EventBigTypeFragment target, View source) {
        this.target = target;

        target.myRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_recyclerview, "field 'myRecyclerview'", RecyclerView.class);
        target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventBigTypeFragment target = this.target;
        // A second unbind throws IllegalStateException; EventBigTypeFragment calls it once, from
        // onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myRecyclerview = null;
        target.twinklingRefreshLayout = null;
    }
}
