/*
 * Connects NoticeActivity's annotated view fields to the views in its layout and later releases
 * them. The constructor looks up each view by id under a root view, which is the window's decor
 * view by default, and stores it in the matching field. unbind sets every field back to null and
 * can succeed only once.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import welrelia.com.oa.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.twinkreflaylayout = Utils.findRequiredViewAsType(source, R.id.twinkreflaylayout, "field 'twinkreflaylayout'", TwinklingRefreshLayout.class);
    target.titleTvLeft = Utils.findRequiredViewAsType(source, R.id.title_tv_left, "field 'titleTvLeft'", TextView.class);
    target.titleTvLeft2 = Utils.findRequiredViewAsType(source, R.id.title_tv_left2, "field 'titleTvLeft2'", TextView.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.titleTvRight = Utils.findRequiredViewAsType(source, R.id.title_tv_right, "field 'titleTvRight'", TextView.class);
    target.titleTvRight2 = Utils.findRequiredViewAsType(source, R.id.title_tv_right2, "field 'titleTvRight2'", TextView.class);
    target.titleIvRight2 = Utils.findRequiredViewAsType(source, R.id.title_iv_right2, "field 'titleIvRight2'", ImageView.class);
    target.titleIvRight = Utils.findRequiredViewAsType(source, R.id.title_iv_right, "field 'titleIvRight'", ImageView.class);
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_Key, "field 'etKey'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // target is cleared before the fields are, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.twinkreflaylayout = null;
    target.titleTvLeft = null;
    target.titleTvLeft2 = null;
    target.titleTvTitle = null;
    target.titleTvRight = null;
    target.titleTvRight2 = null;
    target.titleIvRight2 = null;
    target.titleIvRight = null;
    target.etKey = null;
  }
}
