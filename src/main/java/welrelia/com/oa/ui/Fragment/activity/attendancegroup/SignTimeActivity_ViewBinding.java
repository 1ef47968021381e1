/*
 * Fills each @BindView field of a SignTimeActivity with the view of the matching id found under a
 * source view, and clears those fields again on unbind. The one-argument constructor uses the
 * activity window's decor view as the source. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails at bind time if the id is absent or the view is not of
 * the expected class. The field name is passed along so the error names the field that failed. The
 * three labels SignTimeActivity finds itself with findViewById are not touched here.
 */
package welrelia.com.oa.ui.Fragment.activity.attendancegroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class SignTimeActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind, and doubles as the "already unbound" flag once set to null.
     */
    private SignTimeActivity target;

    @UiThread
    public SignTimeActivity_ViewBinding(SignTimeActivity target) {
        // The decor view is the root of the whole window, so any id in the activity's inflated
        // layout is reachable from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignTimeActivity_ViewBinding(SignTimeActivity target, View source) {
        // The target is stored before the lookups so unbind can later reach the same instance.
        this.target = target;

        target.tiemOne = Utils.findRequiredViewAsType(source, R.id.tiem_one, "field 'tiemOne'", LinearLayout.class);
        target.tiemTwo = Utils.findRequiredViewAsType(source, R.id.tiem_two, "field 'tiemTwo'", LinearLayout.class);
        target.tiemThere = Utils.findRequiredViewAsType(source, R.id.tiem_there, "field 'tiemThere'", LinearLayout.class);
        target.btnBaocun = Utils.findRequiredViewAsType(source, R.id.btn_baocun, "field 'btnBaocun'", Button.class);
        target.titleTvLeft = Utils.findRequiredViewAsType(source, R.id.title_tv_left, "field 'titleTvLeft'", TextView.class);
        target.titleTvLeft2 = Utils.findRequiredViewAsType(source, R.id.title_tv_left2, "field 'titleTvLeft2'", TextView.class);
        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
        target.titleTvRight = Utils.findRequiredViewAsType(source, R.id.title_tv_right, "field 'titleTvRight'", TextView.class);
        target.titleTvRight2 = Utils.findRequiredViewAsType(source, R.id.title_tv_right2, "field 'titleTvRight2'", TextView.class);
        target.titleIvRight2 = Utils.findRequiredViewAsType(source, R.id.title_iv_right2, "field 'titleIvRight2'", ImageView.class);
        target.titleIvRight = Utils.findRequiredViewAsType(source, R.id.title_iv_right, "field 'titleIvRight'", ImageView.class);
        // Each time field and the RelativeLayout around it are bound separately. SignTimeActivity
        // puts the click listener on the layout and writes the picked time into the TextView.
        target.shangTiemOne = Utils.findRequiredViewAsType(source, R.id.shang_tiem_one, "field 'shangTiemOne'", TextView.class);
        target.rlyShangTiemOne = Utils.findRequiredViewAsType(source, R.id.rly_shang_tiem_one, "field 'rlyShangTiemOne'", RelativeLayout.class);
        target.xiaTiemOne = Utils.findRequiredViewAsType(source, R.id.xia_tiem_one, "field 'xiaTiemOne'", TextView.class);
        target.rlyXiaTiemOne = Utils.findRequiredViewAsType(source, R.id.rly_xia_tiem_one, "field 'rlyXiaTiemOne'", RelativeLayout.class);
        target.tvshangtwotime = Utils.findRequiredViewAsType(source, R.id.tvshangtwotime, "field 'tvshangtwotime'", TextView.class);
        target.rlyShangTiemTwo = Utils.findRequiredViewAsType(source, R.id.rly_shang_tiem_two, "field 'rlyShangTiemTwo'", RelativeLayout.class);
        target.tvxiatiemtwo = Utils.findRequiredViewAsType(source, R.id.tvxiatiemtwo, "field 'tvxiatiemtwo'", TextView.class);
        target.rlyXiaTiemTwo = Utils.findRequiredViewAsType(source, R.id.rly_xia_tiem_two, "field 'rlyXiaTiemTwo'", RelativeLayout.class);
        target.tvshangtiemthere = Utils.findRequiredViewAsType(source, R.id.tvshangtiemthere, "field 'tvshangtiemthere'", TextView.class);
        target.rlyShangTiemThere = Utils.findRequiredViewAsType(source, R.id.rly_shang_tiem_there, "field 'rlyShangTiemThere'", RelativeLayout.class);
        target.tvxiatiemthere = Utils.findRequiredViewAsType(source, R.id.tvxiatiemthere, "field 'tvxiatiemthere'", TextView.class);
        target.rlyXiaTiemThere = Utils.findRequiredViewAsType(source, R.id.rly_xia_tiem_there, "field 'rlyXiaTiemThere'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local first so it can be nulled while the copy is still used to
        // clear the views.
        SignTimeActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field assigned in the constructor is set back to null here, so after unbind the
        // activity no longer holds any of these views.
        target.tiemOne = null;
        target.tiemTwo = null;
        target.tiemThere = null;
        target.btnBaocun = null;
        target.titleTvLeft = null;
        target.titleTvLeft2 = null;
        target.titleTvTitle = null;
        target.titleTvRight = null;
        target.titleTvRight2 = null;
        target.titleIvRight2 = null;
        target.titleIvRight = null;
        target.shangTiemOne = null;
        target.rlyShangTiemOne = null;
        target.xiaTiemOne = null;
        target.rlyXiaTiemOne = null;
        target.tvshangtwotime = null;
        target.rlyShangTiemTwo = null;
        target.tvxiatiemtwo = null;
        target.rlyXiaTiemTwo = null;
        target.tvshangtiemthere = null;
        target.rlyShangTiemThere = null;
        target.tvxiatiemthere = null;
        target.rlyXiaTiemThere = null;
    }
}
