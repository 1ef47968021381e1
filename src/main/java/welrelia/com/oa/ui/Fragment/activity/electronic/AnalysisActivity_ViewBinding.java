/*
 * Binds AnalysisActivity's title bar views, the date label, the six category radio buttons and the
 * list to their IDs, and releases them in unbind. Every lookup is required, so a missing or
 * mistyped view fails as soon as binding runs.
 */
package welrelia.com.oa.ui.Fragment.activity.electronic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class AnalysisActivity_ViewBinding implements Unbinder {
  private AnalysisActivity target;

  @UiThread
  public AnalysisActivity_ViewBinding(AnalysisActivity target) {
    // The one-argument form searches from the window's decor view, which holds the activity's
    // content only after its layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalysisActivity_ViewBinding(AnalysisActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType resolves each ID under source and casts the view to the given class.
    // It throws with the quoted field name if the view is absent or of another type.
    target.titleTvLeft = Utils.findRequiredViewAsType(source, R.id.title_tv_left, "field 'titleTvLeft'", TextView.class);
    target.titleTvLeft2 = Utils.findRequiredViewAsType(source, R.id.title_tv_left2, "field 'titleTvLeft2'", TextView.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.titleTvRight = Utils.findRequiredViewAsType(source, R.id.title_tv_right, "field 'titleTvRight'", TextView.class);
    target.titleTvRight2 = Utils.findRequiredViewAsType(source, R.id.title_tv_right2, "field 'titleTvRight2'", TextView.class);
    target.titleIvRight2 = Utils.findRequiredViewAsType(source, R.id.title_iv_right2, "field 'titleIvRight2'", ImageView.class);
    target.titleIvRight = Utils.findRequiredViewAsType(source, R.id.title_iv_right, "field 'titleIvRight'", ImageView.class);
    target.zuotian = Utils.findRequiredViewAsType(source, R.id.zuotian, "field 'zuotian'", TextView.class);
    // The six radio buttons are bound one by one here, but AnalysisActivity derives its type from
    // their child order in the parent, not from these fields.
    target.rbtnLicheng = Utils.findRequiredViewAsType(source, R.id.rbtn_licheng, "field 'rbtnLicheng'", RadioButton.class);
    target.rbtnGuiji = Utils.findRequiredViewAsType(source, R.id.rbtn_guiji, "field 'rbtnGuiji'", RadioButton.class);
    target.rbtnGjzc = Utils.findRequiredViewAsType(source, R.id.rbtn_gjzc, "field 'rbtnGjzc'", RadioButton.class);
    target.rbtnGjbq = Utils.findRequiredViewAsType(source, R.id.rbtn_gjbq, "field 'rbtnGjbq'", RadioButton.class);
    target.rbtnWgj = Utils.findRequiredViewAsType(source, R.id.rbtn_wgj, "field 'rbtnWgj'", RadioButton.class);
    target.rbtnWrw = Utils.findRequiredViewAsType(source, R.id.rbtn_wrw, "field 'rbtnWrw'", RadioButton.class);
    target.anaListview = Utils.findRequiredViewAsType(source, R.id.ana_listview, "field 'anaListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind fails the null check. Nulling the
    // fields afterwards keeps the activity from holding on to its views.
    AnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvLeft = null;
    target.titleTvLeft2 = null;
    target.titleTvTitle = null;
    target.titleTvRight = null;
    target.titleTvRight2 = null;
    target.titleIvRight2 = null;
    target.titleIvRight = null;
    target.zuotian = null;
    target.rbtnLicheng = null;
    target.rbtnGuiji = null;
    target.rbtnGjzc = null;
    target.rbtnGjbq = null;
    target.rbtnWgj = null;
    target.rbtnWrw = null;
    target.anaListview = null;
  }
}
