/*
 * Connects each @BindView field of TaskDateActivity to its view in a hierarchy. The constructors
 * look up each id under a root view, by default the activity window's decor view, and store the
 * typed view in the field. unbind() later clears those fields. The activity must have set its
 * content view before binding, or the lookups find nothing.
 */
package welrelia.com.oa.ui.Fragment.activity.task;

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
import welrelia.com.oa.view.NoScrollListView;

public class TaskDateActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can null the activity's fields. It is set to null after the first
   * unbind.
   */
  private TaskDateActivity target;

  @UiThread
  public TaskDateActivity_ViewBinding(TaskDateActivity target) {
    // Delegates with the window's decor view as the root, so any id anywhere in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDateActivity_ViewBinding(TaskDateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another class. The
    // quoted field text is used in that error message.
    target.taskDateName = Utils.findRequiredViewAsType(source, R.id.task_date_name, "field 'taskDateName'", TextView.class);
    target.taskDateNum = Utils.findRequiredViewAsType(source, R.id.task_date_num, "field 'taskDateNum'", TextView.class);
    target.taskDateCtime = Utils.findRequiredViewAsType(source, R.id.task_date_ctime, "field 'taskDateCtime'", TextView.class);
    target.taskDateCont = Utils.findRequiredViewAsType(source, R.id.task_date_cont, "field 'taskDateCont'", TextView.class);
    target.taskDateDizhi = Utils.findRequiredViewAsType(source, R.id.task_date_dizhi, "field 'taskDateDizhi'", TextView.class);
    target.taskDateDaohang = Utils.findRequiredViewAsType(source, R.id.task_date_daohang, "field 'taskDateDaohang'", TextView.class);
    target.taskDateZhipai = Utils.findRequiredViewAsType(source, R.id.task_date_zhipai, "field 'taskDateZhipai'", TextView.class);
    target.task_date_ztime = Utils.findRequiredViewAsType(source, R.id.task_date_ztime, "field 'task_date_ztime'", TextView.class);
    target.taskDateZhipaicont = Utils.findRequiredViewAsType(source, R.id.task_date_zhipaicont, "field 'taskDateZhipaicont'", TextView.class);
    target.taskDateZhipaidizhi = Utils.findRequiredViewAsType(source, R.id.task_date_zhipaidizhi, "field 'taskDateZhipaidizhi'", TextView.class);
    target.taskDateZhipaidaohang = Utils.findRequiredViewAsType(source, R.id.task_date_zhipaidaohang, "field 'taskDateZhipaidaohang'", TextView.class);
    target.taskDateRenwujindu = Utils.findRequiredViewAsType(source, R.id.task_date_renwujindu, "field 'taskDateRenwujindu'", RelativeLayout.class);
    target.taskDateBiaohao = Utils.findRequiredViewAsType(source, R.id.task_date_biaohao, "field 'taskDateBiaohao'", TextView.class);
    target.taskDateRwbh = Utils.findRequiredViewAsType(source, R.id.task_date_rwbh, "field 'taskDateRwbh'", TextView.class);
    target.taskDateZhuangtai = Utils.findRequiredViewAsType(source, R.id.task_date_zhuangtai, "field 'taskDateZhuangtai'", TextView.class);
    target.taskDateRwzt = Utils.findRequiredViewAsType(source, R.id.task_date_rwzt, "field 'taskDateRwzt'", TextView.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.taskDatebtn = Utils.findRequiredViewAsType(source, R.id.task_datebtn, "field 'taskDatebtn'", Button.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    target.taskListview = Utils.findRequiredViewAsType(source, R.id.task_listview, "field 'taskListview'", NoScrollListView.class);
    target.rlEnd = Utils.findRequiredViewAsType(source, R.id.rl_end, "field 'rlEnd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDateActivity target = this.target;
    // A second unbind() fails here because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields means this binding no longer holds the
    // activity.
    this.target = null;

    // Nulling every bound field releases the views. Any access to them after unbind would then hit
    // null.
    target.taskDateName = null;
    target.taskDateNum = null;
    target.taskDateCtime = null;
    target.taskDateCont = null;
    target.taskDateDizhi = null;
    target.taskDateDaohang = null;
    target.taskDateZhipai = null;
    target.task_date_ztime = null;
    target.taskDateZhipaicont = null;
    target.taskDateZhipaidizhi = null;
    target.taskDateZhipaidaohang = null;
    target.taskDateRenwujindu = null;
    target.taskDateBiaohao = null;
    target.taskDateRwbh = null;
    target.taskDateZhuangtai = null;
    target.taskDateRwzt = null;
    target.lin1 = null;
    target.taskDatebtn = null;
    target.ivUp = null;
    target.taskListview = null;
    target.rlEnd = null;
  }
}
