/*
 * ButterKnife binder for QinwuNoticeDateActivity: finds its title and time text views, the WebView
 * for the content and the download button by id. It assigns them to the activity's fields and
 * nulls them on unbind.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class QinwuNoticeDateActivity_ViewBinding implements Unbinder {
  private QinwuNoticeDateActivity target;

  @UiThread
  public QinwuNoticeDateActivity_ViewBinding(QinwuNoticeDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QinwuNoticeDateActivity_ViewBinding(QinwuNoticeDateActivity target, View source) {
    this.target = target;

    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'noticeTitle'", TextView.class);
    target.noticeTime = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'noticeTime'", TextView.class);
    // Same required lookup as above; a missing or differently typed view throws and names the
    // field, so the layout must define all four ids.
    target.noticeCont = Utils.findRequiredViewAsType(source, R.id.notice_cont, "field 'noticeCont'", WebView.class);
    target.noticeDown = Utils.findRequiredViewAsType(source, R.id.notice_down, "field 'noticeDown'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QinwuNoticeDateActivity target = this.target;
    // Calling unbind twice throws because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeTitle = null;
    target.noticeTime = null;
    target.noticeCont = null;
    target.noticeDown = null;
  }
}
