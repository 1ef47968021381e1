/*
 * Binds DailyNoteOptionActivity's view fields from a root view and sends clicks on the back area
 * and the OK text to its onViewClicked, then reverses this in unbind. The two clickable views are
 * kept here so their listeners can be removed after the activity's fields are cleared. A second
 * unbind call throws.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class DailyNoteOptionActivity_ViewBinding implements Unbinder {
  private DailyNoteOptionActivity target;

  private View rlBackView;
  private View tvBtnOkView;

  @UiThread
  public DailyNoteOptionActivity_ViewBinding(DailyNoteOptionActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyNoteOptionActivity_ViewBinding(final DailyNoteOptionActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw IllegalStateException when an id is missing or the view has the wrong type,
    // and the message names the field from the description text.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops repeat taps until it re-enables itself on the main thread. A
    // double press of OK therefore sets the result and finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_ok, "field 'tvBtnOk' and method 'onViewClicked'");
    target.tvBtnOk = Utils.castView(view, R.id.tv_btn_ok, "field 'tvBtnOk'", TextView.class);
    tvBtnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.textView37 = Utils.findRequiredViewAsType(source, R.id.textView37, "field 'textView37'", TextView.class);
    target.etStartDate = Utils.findRequiredViewAsType(source, R.id.et_StartDate, "field 'etStartDate'", EditText.class);
    target.textView38 = Utils.findRequiredViewAsType(source, R.id.textView38, "field 'textView38'", TextView.class);
    target.etEndDate = Utils.findRequiredViewAsType(source, R.id.et_EndDate, "field 'etEndDate'", EditText.class);
    target.cbMySelf = Utils.findRequiredViewAsType(source, R.id.cb_MySelf, "field 'cbMySelf'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and then nulling the field marks the binding as cleared, so any
    // later call hits the exception.
    DailyNoteOptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvBtnOk = null;
    target.rlTitleBg = null;
    target.textView37 = null;
    target.etStartDate = null;
    target.textView38 = null;
    target.etEndDate = null;
    target.cbMySelf = null;

    // Listener removal uses the saved views because the activity's references were just nulled.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvBtnOkView.setOnClickListener(null);
    tvBtnOkView = null;
  }
}
