/*
 * Fills AddNoticeActivity's ten view fields from a layout: the title bar's texts and icons, the
 * two notice inputs and the range label. unbind sets them back to null. No click listeners are
 * attached here; the activity sets its own in initData. Each lookup throws if its id is missing or
 * the view has another type, and the error message names the quoted field.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class AddNoticeActivity_ViewBinding implements Unbinder {
  private AddNoticeActivity target;

  @UiThread
  public AddNoticeActivity_ViewBinding(AddNoticeActivity target) {
    // Starting from the decor view puts the whole window content within reach of the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNoticeActivity_ViewBinding(AddNoticeActivity target, View source) {
    this.target = target;

    target.titleTvLeft = Utils.findRequiredViewAsType(source, R.id.title_tv_left, "field 'titleTvLeft'", TextView.class);
    target.titleTvLeft2 = Utils.findRequiredViewAsType(source, R.id.title_tv_left2, "field 'titleTvLeft2'", TextView.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.titleTvRight = Utils.findRequiredViewAsType(source, R.id.title_tv_right, "field 'titleTvRight'", TextView.class);
    target.titleTvRight2 = Utils.findRequiredViewAsType(source, R.id.title_tv_right2, "field 'titleTvRight2'", TextView.class);
    target.titleIvRight2 = Utils.findRequiredViewAsType(source, R.id.title_iv_right2, "field 'titleIvRight2'", ImageView.class);
    target.titleIvRight = Utils.findRequiredViewAsType(source, R.id.title_iv_right, "field 'titleIvRight'", ImageView.class);
    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'noticeTitle'", EditText.class);
    target.noticeCont = Utils.findRequiredViewAsType(source, R.id.notice_cont, "field 'noticeCont'", EditText.class);
    target.noticeSelectrange = Utils.findRequiredViewAsType(source, R.id.notice_selectrange, "field 'noticeSelectrange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNoticeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so code that reads them after unbind must
    // be ready for null.
    target.titleTvLeft = null;
    target.titleTvLeft2 = null;
    target.titleTvTitle = null;
    target.titleTvRight = null;
    target.titleTvRight2 = null;
    target.titleIvRight2 = null;
    target.titleIvRight = null;
    target.noticeTitle = null;
    target.noticeCont = null;
    target.noticeSelectrange = null;
  }
}
