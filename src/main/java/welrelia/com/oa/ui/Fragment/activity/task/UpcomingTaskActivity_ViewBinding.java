/*
 * Binds the nine views of the pending-task screen to UpcomingTaskActivity's fields and clears them
 * on unbind(). It works the same way as the task-handling binding: views are looked up under a
 * root view, assigned directly to the fields, and unbind() is allowed only once.
 */
package welrelia.com.oa.ui.Fragment.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class UpcomingTaskActivity_ViewBinding implements Unbinder {
  private UpcomingTaskActivity target;

  @UiThread
  public UpcomingTaskActivity_ViewBinding(UpcomingTaskActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpcomingTaskActivity_ViewBinding(UpcomingTaskActivity target, View source) {
    this.target = target;

    target.upTaskBtn1 = Utils.findRequiredViewAsType(source, R.id.up_task_btn1, "field 'upTaskBtn1'", RadioButton.class);
    target.upTaskBtn2 = Utils.findRequiredViewAsType(source, R.id.up_task_btn2, "field 'upTaskBtn2'", RadioButton.class);
    target.upTaskRgp = Utils.findRequiredViewAsType(source, R.id.up_task_rgp, "field 'upTaskRgp'", RadioGroup.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
    target.tvNews1 = Utils.findRequiredViewAsType(source, R.id.tv_news1, "field 'tvNews1'", TextView.class);
    target.textzanwu = Utils.findRequiredViewAsType(source, R.id.textzanwu, "field 'textzanwu'", TextView.class);
    // view1 and view2 are bound as plain View with no class check, since the activity only sets
    // their background color. The other lookups also verify the view's class.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcomingTaskActivity target = this.target;
    // A second unbind() throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upTaskBtn1 = null;
    target.upTaskBtn2 = null;
    target.upTaskRgp = null;
    target.listview = null;
    target.tvNews = null;
    target.tvNews1 = null;
    target.textzanwu = null;
    target.view1 = null;
    target.view2 = null;
  }
}
