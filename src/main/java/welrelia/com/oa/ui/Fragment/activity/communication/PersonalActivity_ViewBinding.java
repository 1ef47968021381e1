/*
 * Connects PersonalActivity's annotated fields to views in a layout and routes clicks from three
 * views to its onViewClicked. The constructor looks up each view by id and casts it to the field's
 * type. It also keeps the three clickable views, so unbind can later remove their listeners and
 * set every field to null. Binding must happen before the fields are used, and unbind may run only
 * once.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class PersonalActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings were already released.
     */
    private PersonalActivity target;

    /**
     * Kept so unbind can detach the listeners set on these views.
     */
    private View view2131296518;
    private View view2131297389;
    private View view2131297844;

    @UiThread
    public PersonalActivity_ViewBinding(PersonalActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or wrong type throws here, and the quoted text names the field in the
        // error message.
        target.personal_ivhead = Utils.findRequiredViewAsType(source, R.id.personal_ivhead, "field 'personal_ivhead'", ImageView.class);
        target.personalTvname = Utils.findRequiredViewAsType(source, R.id.personal_tvname, "field 'personalTvname'", TextView.class);
        target.personalTvdz = Utils.findRequiredViewAsType(source, R.id.personal_tvdz, "field 'personalTvdz'", TextView.class);
        target.personalIv = Utils.findRequiredViewAsType(source, R.id.personal_iv, "field 'personalIv'", ImageView.class);
        target.personalTvphone = Utils.findRequiredViewAsType(source, R.id.personal_tvphone, "field 'personalTvphone'", TextView.class);
        target.personalTvdh = Utils.findRequiredViewAsType(source, R.id.personal_tvdh, "field 'personalTvdh'", TextView.class);
        // This view is both a field and a click source, so it is found once, cast, and kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.cbox_no_disturb, "field 'personalIvSwbtn' and method 'onViewClicked'");
        target.personalIvSwbtn = Utils.castView(view, R.id.cbox_no_disturb, "field 'personalIvSwbtn'", CheckBox.class);
        view2131296518 = view;
        // DebouncingOnClickListener drops clicks that repeat in quick succession and forwards the
        // rest to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_btn_sendmsg, "field 'personalBtnSendmsg' and method 'onViewClicked'");
        target.personalBtnSendmsg = Utils.castView(view, R.id.personal_btn_sendmsg, "field 'personalBtnSendmsg'", Button.class);
        view2131297389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
        // rl_addc_uesr has no field; it is bound only to forward its clicks.
        view = Utils.findRequiredView(source, R.id.rl_addc_uesr, "method 'onViewClicked'");
        view2131297844 = view;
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
        PersonalActivity target = this.target;
        // A second call to unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.personal_ivhead = null;
        target.personalTvname = null;
        target.personalTvdz = null;
        target.personalIv = null;
        target.personalTvphone = null;
        target.personalTvdh = null;
        target.personalIvSwbtn = null;
        target.personalBtnSendmsg = null;
        target.imgSex = null;

        // Removing the listeners means the views no longer reach the activity through them.
        view2131296518.setOnClickListener(null);
        view2131296518 = null;
        view2131297389.setOnClickListener(null);
        view2131297389 = null;
        view2131297844.setOnClickListener(null);
        view2131297844 = null;
    }
}
