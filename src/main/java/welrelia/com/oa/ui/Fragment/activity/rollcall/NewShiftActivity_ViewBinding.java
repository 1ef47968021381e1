/*
 * Connects NewShiftActivity's annotated fields and click handler to the views of its layout, and
 * later undoes that link. The constructor looks up each view by id under the source view, casts it
 * to the field's type and assigns it to the activity. For the four clickable views it also
 * installs a listener that forwards to onViewClicked. It keeps its own references to those four
 * views so that unbind can remove their listeners; unbind then clears every field, and a second
 * call throws because target is already null.
 */
package welrelia.com.oa.ui.Fragment.activity.rollcall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import welrelia.com.oa.R;

public class NewShiftActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private NewShiftActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View btnQianView;
  private View btnTodayView;
  private View btnHouView;
  private View rlBackView;

  @UiThread
  public NewShiftActivity_ViewBinding(NewShiftActivity target) {
    // With only the activity given, views are searched under the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewShiftActivity_ViewBinding(final NewShiftActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws, naming the field in the message, when the id is
    // missing or the view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.myShiftList = Utils.findRequiredViewAsType(source, R.id.my_shift_list, "field 'myShiftList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_qian, "field 'btnQian' and method 'onViewClicked'");
    target.btnQian = Utils.castView(view, R.id.btn_qian, "field 'btnQian'", TextView.class);
    btnQianView = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive in quick succession
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_today, "field 'btnToday' and method 'onViewClicked'");
    target.btnToday = Utils.castView(view, R.id.btn_today, "field 'btnToday'", TextView.class);
    btnTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hou, "field 'btnHou' and method 'onViewClicked'");
    target.btnHou = Utils.castView(view, R.id.btn_hou, "field 'btnHou'", TextView.class);
    btnHouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.zanwushuju = Utils.findRequiredViewAsType(source, R.id.zanwushuju, "field 'zanwushuju'", TextView.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    // rl_back is only a click target, so it gets no cast and no activity field.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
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
    // Copied to a local so the fields can still be reset after this.target is cleared.
    NewShiftActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.myShiftList = null;
    target.btnQian = null;
    target.btnToday = null;
    target.btnHou = null;
    target.tvData = null;
    target.tvWeek = null;
    target.zanwushuju = null;
    target.twinklingRefreshLayout = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    btnQianView.setOnClickListener(null);
    btnQianView = null;
    btnTodayView.setOnClickListener(null);
    btnTodayView = null;
    btnHouView.setOnClickListener(null);
    btnHouView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
