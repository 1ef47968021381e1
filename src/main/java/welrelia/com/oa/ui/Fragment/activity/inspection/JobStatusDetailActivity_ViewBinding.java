/*
 * Connects JobStatusDetailActivity to its inflated layout. The constructor looks up the back
 * button, the title and the list, and stores them in the activity's fields. It also sends
 * debounced back-button clicks to onViewClicked. unbind clears those fields and the click
 * listener, and works only once.
 */
package welrelia.com.oa.ui.Fragment.activity.inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class JobStatusDetailActivity_ViewBinding implements Unbinder {
  private JobStatusDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view2131296942;

  @UiThread
  public JobStatusDetailActivity_ViewBinding(JobStatusDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobStatusDetailActivity_ViewBinding(final JobStatusDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a renamed id fails at
    // bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobStatusDetailActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.listView = null;

    view2131296942.setOnClickListener(null);
    view2131296942 = null;
  }
}
