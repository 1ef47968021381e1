/*
 * Connects a UserListAdapter.ViewHolder to the sixteen views of one person-details row through
 * ButterKnife. The constructor resolves each view by id into the holder's fields, and unbind
 * releases them again. The holder keeps these references until unbind runs, and must not be used
 * after that.
 */
package welrelia.com.oa.ui.Fragment.adapter.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class UserListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; it becomes null once unbind has run, which is how
   * a repeated unbind is detected.
   */
  private UserListAdapter.ViewHolder target;

  @UiThread
  public UserListAdapter$ViewHolder_ViewBinding(UserListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of the wrong class, throws while the row
    // is being bound, with the field name in the message, rather than leaving a null field for the
    // adapter to hit later.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    target.rbUserMan = Utils.findRequiredViewAsType(source, R.id.rb_user_man, "field 'rbUserMan'", RadioButton.class);
    target.rbUserWoman = Utils.findRequiredViewAsType(source, R.id.rb_user_woman, "field 'rbUserWoman'", RadioButton.class);
    target.rgUserSex = Utils.findRequiredViewAsType(source, R.id.rg_user_sex, "field 'rgUserSex'", RadioGroup.class);
    target.tvUserBornTime = Utils.findRequiredViewAsType(source, R.id.tv_user_born_time, "field 'tvUserBornTime'", TextView.class);
    // The birthday value is looked up as a plain TextView, not an EditText, to match the holder's
    // field type; the adapter fills it from a date dialog rather than from typing.
    target.etUserBornTime = Utils.findRequiredViewAsType(source, R.id.et_user_born_time, "field 'etUserBornTime'", TextView.class);
    target.tvUserIdCard = Utils.findRequiredViewAsType(source, R.id.tv_user_id_card, "field 'tvUserIdCard'", TextView.class);
    target.etUserIdCard = Utils.findRequiredViewAsType(source, R.id.et_user_id_card, "field 'etUserIdCard'", EditText.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.etUserAddress = Utils.findRequiredViewAsType(source, R.id.et_user_address, "field 'etUserAddress'", EditText.class);
    // The add, delete and scan icons bound here get new click listeners from the adapter on every
    // bind.
    target.ivAddUserMessage = Utils.findRequiredViewAsType(source, R.id.iv_add_user_message, "field 'ivAddUserMessage'", ImageView.class);
    target.ivDelUserMessage = Utils.findRequiredViewAsType(source, R.id.iv_del_user_message, "field 'ivDelUserMessage'", ImageView.class);
    target.ivScanUserMessage = Utils.findRequiredViewAsType(source, R.id.iv_scan_user_message, "field 'ivScanUserMessage'", ImageView.class);
    target.llAddUserMassage = Utils.findRequiredViewAsType(source, R.id.ll_add_user_massage, "field 'llAddUserMassage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the holder before clearing the holder's fields, so afterwards it
    // keeps no reference to the row.
    this.target = null;

    target.tvUserName = null;
    target.etUserName = null;
    target.tvUserSex = null;
    target.rbUserMan = null;
    target.rbUserWoman = null;
    target.rgUserSex = null;
    target.tvUserBornTime = null;
    target.etUserBornTime = null;
    target.tvUserIdCard = null;
    target.etUserIdCard = null;
    target.tvUserAddress = null;
    target.etUserAddress = null;
    target.ivAddUserMessage = null;
    target.ivDelUserMessage = null;
    target.ivScanUserMessage = null;
    target.llAddUserMassage = null;
  }
}
