/*
 * Binds LoginActivity's input fields, login button, layout and verification-code widgets to views
 * found by id. Clicks on the delete icon go to the activity's onViewClicked; that icon is the only
 * view given a listener. unbind nulls every bound field, removes the listener, and may be called
 * only once.
 */
package welrelia.com.oa.ui.Fragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    private View ivDeleteView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the decor view, so the activity's content must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing or the view has
        // another type.
        target.units = Utils.findRequiredViewAsType(source, R.id.units, "field 'units'", EditText.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        target.loginactivityLogin = Utils.findRequiredViewAsType(source, R.id.loginactivity_login, "field 'loginactivityLogin'", Button.class);
        target.allLl = Utils.findRequiredViewAsType(source, R.id.all_ll, "field 'allLl'", RelativeLayout.class);
        target.etcode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etcode'", EditText.class);
        target.tvcode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvcode'", TextView.class);
        // The delete icon is also kept as a raw view so unbind can detach its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteView = view;
        // Debounced, so rapid repeat taps produce a single callback.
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
        LoginActivity target = this.target;
        // Throws on a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.units = null;
        target.username = null;
        target.password = null;
        target.loginactivityLogin = null;
        target.allLl = null;
        target.etcode = null;
        target.tvcode = null;
        target.ivDelete = null;

        // Detaching the listener removes the view's reference to the anonymous listener, and
        // through it to the activity.
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
    }
}
