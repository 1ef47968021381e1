/*
 * Connects EventModelActivity's annotated fields to views in its layout and sends clicks on the
 * grade row, type row, back view and save view to onViewClicked. The one-argument constructor
 * searches the window's decor view. Each required lookup throws an error naming the field or
 * method when the id is missing or has the wrong type. The four clickable views are kept in fields
 * so that unbind can detach their listeners. unbind also clears the target's view fields and
 * throws if called a second time.
 */
package welrelia.com.oa.ui.Fragment.activity.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class EventModelActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private EventModelActivity target;

  /**
   * Holds the ll_event_grade view so unbind can remove its click listener. The three fields below
   * do the same for the type row, back view and save view.
   */
  private View view2131297153;

  private View view2131297155;

  private View view2131297848;

  private View view2131297885;

  @UiThread
  public EventModelActivity_ViewBinding(EventModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventModelActivity_ViewBinding(final EventModelActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBaocun = Utils.findRequiredViewAsType(source, R.id.tv_baocun, "field 'tvBaocun'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_event_grade, "field 'llEventGrade' and method 'onViewClicked'");
    target.llEventGrade = Utils.castView(view, R.id.ll_event_grade, "field 'llEventGrade'", LinearLayout.class);
    view2131297153 = view;
    // The debouncing listener ignores further clicks until the main thread has finished handling
    // the current one, so a double tap on save cannot start two writes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_event_type, "field 'llEventType' and method 'onViewClicked'");
    target.llEventType = Utils.castView(view, R.id.ll_event_type, "field 'llEventType'", LinearLayout.class);
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    target.etTitleName = Utils.findRequiredViewAsType(source, R.id.et_title_name, "field 'etTitleName'", EditText.class);
    target.etEventCont = Utils.findRequiredViewAsType(source, R.id.et_event_cont, "field 'etEventCont'", EditText.class);
    target.allLlModel = Utils.findRequiredViewAsType(source, R.id.all_ll_model, "field 'allLlModel'", LinearLayout.class);
    // rl_back and rl_select have no field in the activity, so they are looked up only to attach
    // the click handler.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131297848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_select, "method 'onViewClicked'");
    view2131297885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventModelActivity target = this.target;
    // Clearing target before releasing anything makes a second unbind fail at this check instead
    // of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvBaocun = null;
    target.tvGrade = null;
    target.llEventGrade = null;
    target.tvType = null;
    target.llEventType = null;
    target.etTitleName = null;
    target.etEventCont = null;
    target.allLlModel = null;

    // Removing each listener drops the listener's reference to the activity, and nulling the field
    // drops this object's reference to the view.
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;
    view2131297848.setOnClickListener(null);
    view2131297848 = null;
    view2131297885.setOnClickListener(null);
    view2131297885 = null;
  }
}
