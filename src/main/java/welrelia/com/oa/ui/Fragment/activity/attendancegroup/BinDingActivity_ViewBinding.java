/*
 * Binds BinDingActivity's name field and list view for ButterKnife and clears them again on
 * unbind.
 */
package welrelia.com.oa.ui.Fragment.activity.attendancegroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class BinDingActivity_ViewBinding implements Unbinder {
  private BinDingActivity target;

  @UiThread
  public BinDingActivity_ViewBinding(BinDingActivity target) {
    // Searches the whole window's decor view, so both ids must be present in the activity's
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BinDingActivity_ViewBinding(BinDingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BinDingActivity target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.listview = null;
  }
}
