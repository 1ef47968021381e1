/*
 * Generated Butter Knife binding that connects AttendanceActivity's view fields to the views in
 * its layout. The constructor looks up each view by resource id inside a root view, checks its
 * type, and stores it in the matching field of the activity. unbind later sets every one of those
 * fields back to null and forgets the activity. The calls must come in that order, and unbind may
 * run only once, because a second call finds no target and throws. An id missing from the layout,
 * or a view of another type, makes the constructor throw instead of leaving a field null.
 */
package welrelia.com.oa.ui.Fragment.activity.electronic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;
import welrelia.com.oa.view.InterceptScrollContainer;
import welrelia.com.oa.view.MyHScrollView;

public class AttendanceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set in the constructor and cleared by unbind, so
   * null here means the bindings are already gone.
   */
  private AttendanceActivity target;

  /**
   * Searches the whole window, starting from its decor view, so the activity's content must
   * already be in place or the required lookups throw.
   */
  @UiThread
  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view; every lookup below searches only inside source, so source
   * must contain all the listed ids.
   */
  @UiThread
  public AttendanceActivity_ViewBinding(AttendanceActivity target, View source) {
    this.target = target;

    // The quoted field text only feeds the error message Butter Knife builds when this id is
    // missing or has the wrong type; it does not decide which field is set.
    target.attendanceIv = Utils.findRequiredViewAsType(source, R.id.attendance_iv, "field 'attendanceIv'", ImageView.class);
    target.attendanceMeiri = Utils.findRequiredViewAsType(source, R.id.attendance_meiri, "field 'attendanceMeiri'", RadioButton.class);
    target.attendanceMeiyue = Utils.findRequiredViewAsType(source, R.id.attendance_meiyue, "field 'attendanceMeiyue'", RadioButton.class);
    target.attendanceRiqi = Utils.findRequiredViewAsType(source, R.id.attendance_riqi, "field 'attendanceRiqi'", TextView.class);
    target.attendanceZhuangtai = Utils.findRequiredViewAsType(source, R.id.attendance_zhuangtai, "field 'attendanceZhuangtai'", TextView.class);
    target.attendanceTime = Utils.findRequiredViewAsType(source, R.id.attendance_time, "field 'attendanceTime'", TextView.class);
    target.attendanceChidao = Utils.findRequiredViewAsType(source, R.id.attendance_chidao, "field 'attendanceChidao'", TextView.class);
    // Two separate expandable lists are bound, this one from id listview and another from
    // listView1 further down, each into its own field.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ExpandableListView.class);
    target.attendanceXuanyue = Utils.findRequiredViewAsType(source, R.id.attendance_xuanyue, "field 'attendanceXuanyue'", RadioButton.class);
    target.attendanceQianyiyue = Utils.findRequiredViewAsType(source, R.id.attendance_qianyiyue, "field 'attendanceQianyiyue'", RadioButton.class);
    target.attendanceHouyiyue = Utils.findRequiredViewAsType(source, R.id.attendance_houyiyue, "field 'attendanceHouyiyue'", RadioButton.class);
    target.attendanceShanxuan = Utils.findRequiredViewAsType(source, R.id.attendance_shanxuan, "field 'attendanceShanxuan'", RadioButton.class);
    target.adadsadsads = Utils.findRequiredViewAsType(source, R.id.adadsadsads, "field 'adadsadsads'", LinearLayout.class);
    target.attenLlyRi = Utils.findRequiredViewAsType(source, R.id.atten_lly_ri, "field 'attenLlyRi'", LinearLayout.class);
    target.textView01 = Utils.findRequiredViewAsType(source, R.id.textView01, "field 'textView01'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.headLayOut = Utils.findRequiredViewAsType(source, R.id.headLayOut, "field 'headLayOut'", RelativeLayout.class);
    target.textView02 = Utils.findRequiredViewAsType(source, R.id.textView02, "field 'textView02'", TextView.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    target.textView03 = Utils.findRequiredViewAsType(source, R.id.textView03, "field 'textView03'", TextView.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.textView04 = Utils.findRequiredViewAsType(source, R.id.textView04, "field 'textView04'", TextView.class);
    target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
    target.textView05 = Utils.findRequiredViewAsType(source, R.id.textView05, "field 'textView05'", TextView.class);
    target.textView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
    target.textView06 = Utils.findRequiredViewAsType(source, R.id.textView06, "field 'textView06'", TextView.class);
    target.textView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'textView16'", TextView.class);
    target.textView07 = Utils.findRequiredViewAsType(source, R.id.textView07, "field 'textView07'", TextView.class);
    target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
    // Custom view classes from the app's view package are bound like platform widgets; the type
    // check only requires the found view to be an instance of the given class.
    target.horizontalScrollView1 = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView1, "field 'horizontalScrollView1'", MyHScrollView.class);
    target.scroollContainter = Utils.findRequiredViewAsType(source, R.id.scroollContainter, "field 'scroollContainter'", InterceptScrollContainer.class);
    target.listView1 = Utils.findRequiredViewAsType(source, R.id.listView1, "field 'listView1'", ExpandableListView.class);
    // Field mHead is filled from the view with id yue, so a rename of either the id or the field
    // has to keep this pairing; the message text names the field, not the id.
    target.mHead = Utils.findRequiredViewAsType(source, R.id.yue, "field 'mHead'", RelativeLayout.class);
    target.rlyy = Utils.findRequiredViewAsType(source, R.id.rlyy, "field 'rlyy'", LinearLayout.class);
    // These five use findRequiredView instead of the typed variant, so they are stored as plain
    // View with no cast.
    target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
    target.view22 = Utils.findRequiredView(source, R.id.view22, "field 'view22'");
    target.view33 = Utils.findRequiredView(source, R.id.view33, "field 'view33'");
    target.view44 = Utils.findRequiredView(source, R.id.view44, "field 'view44'");
    target.view55 = Utils.findRequiredView(source, R.id.view55, "field 'view55'");
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.rbFanweiAll = Utils.findRequiredViewAsType(source, R.id.rb_fanwei_all, "field 'rbFanweiAll'", RadioButton.class);
    target.rbFanweiShengpi = Utils.findRequiredViewAsType(source, R.id.rb_fanwei_shengpi, "field 'rbFanweiShengpi'", RadioButton.class);
    target.rgFanwei = Utils.findRequiredViewAsType(source, R.id.rg_fanwei, "field 'rgFanwei'", RadioGroup.class);
    target.llFanwei = Utils.findRequiredViewAsType(source, R.id.ll_fanwei, "field 'llFanwei'", LinearLayout.class);
    target.rbTypeAll = Utils.findRequiredViewAsType(source, R.id.rb_type_all, "field 'rbTypeAll'", RadioButton.class);
    target.rbTypeShengpi = Utils.findRequiredViewAsType(source, R.id.rb_type_shengpi, "field 'rbTypeShengpi'", RadioButton.class);
    target.rbTypePass = Utils.findRequiredViewAsType(source, R.id.rb_type_pass, "field 'rbTypePass'", RadioButton.class);
    target.rbTypeNotPass = Utils.findRequiredViewAsType(source, R.id.rb_type_not_pass, "field 'rbTypeNotPass'", RadioButton.class);
    target.rbTypeNot = Utils.findRequiredViewAsType(source, R.id.rb_type_not, "field 'rbTypeNot'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.cboxTimeAll = Utils.findRequiredViewAsType(source, R.id.cbox_time_all, "field 'cboxTimeAll'", CheckBox.class);
    target.rlTimeAll = Utils.findRequiredViewAsType(source, R.id.rl_time_all, "field 'rlTimeAll'", RelativeLayout.class);
    // cboxTimeSelect is taken as a TextView, unlike cboxTimeAll above, which is a CheckBox; the
    // activity field must be declared with a type that can hold a TextView.
    target.cboxTimeSelect = Utils.findRequiredViewAsType(source, R.id.cbox_time_select, "field 'cboxTimeSelect'", TextView.class);
    target.rlTimeSelect = Utils.findRequiredViewAsType(source, R.id.rl_time_select, "field 'rlTimeSelect'", RelativeLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.cboxPerAll = Utils.findRequiredViewAsType(source, R.id.cbox_per_all, "field 'cboxPerAll'", CheckBox.class);
    target.rlPerAll = Utils.findRequiredViewAsType(source, R.id.rl_per_all, "field 'rlPerAll'", RelativeLayout.class);
    // Same pairing as the time filter: cboxPerAll is a CheckBox while cboxPreSelect is a TextView.
    target.cboxPreSelect = Utils.findRequiredViewAsType(source, R.id.cbox_pre_select, "field 'cboxPreSelect'", TextView.class);
    target.rlPreSelect = Utils.findRequiredViewAsType(source, R.id.rl_pre_select, "field 'rlPreSelect'", RelativeLayout.class);
    target.llPreple = Utils.findRequiredViewAsType(source, R.id.ll_preple, "field 'llPreple'", LinearLayout.class);
    target.type_name = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'type_name'", TextView.class);
    // Uses the support-library DrawerLayout, so the layout must declare that class, or a subclass
    // of it, for this id.
    target.attendDrawerLayout = Utils.findRequiredViewAsType(source, R.id.attend_drawerLayout, "field 'attendDrawerLayout'", DrawerLayout.class);
  }

  /**
   * Because of CallSuper, a subclass that overrides unbind has to call this version, or the
   * activity's fields are never cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before any view is released, so a
    // repeated call hits the null check and throws.
    AttendanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the old view hierarchy; after this,
    // activity code that reads these fields gets null.
    target.attendanceIv = null;
    target.attendanceMeiri = null;
    target.attendanceMeiyue = null;
    target.attendanceRiqi = null;
    target.attendanceZhuangtai = null;
    target.attendanceTime = null;
    target.attendanceChidao = null;
    target.listview = null;
    target.attendanceXuanyue = null;
    target.attendanceQianyiyue = null;
    target.attendanceHouyiyue = null;
    target.attendanceShanxuan = null;
    target.adadsadsads = null;
    target.attenLlyRi = null;
    target.textView01 = null;
    target.textView11 = null;
    target.headLayOut = null;
    target.textView02 = null;
    target.textView12 = null;
    target.textView03 = null;
    target.textView13 = null;
    target.textView04 = null;
    target.textView14 = null;
    target.textView05 = null;
    target.textView15 = null;
    target.textView06 = null;
    target.textView16 = null;
    target.textView07 = null;
    target.textView17 = null;
    target.horizontalScrollView1 = null;
    target.scroollContainter = null;
    target.listView1 = null;
    target.mHead = null;
    target.rlyy = null;
    target.view11 = null;
    target.view22 = null;
    target.view33 = null;
    target.view44 = null;
    target.view55 = null;
    target.tvClear = null;
    target.btnSure = null;
    target.rbFanweiAll = null;
    target.rbFanweiShengpi = null;
    target.rgFanwei = null;
    target.llFanwei = null;
    target.rbTypeAll = null;
    target.rbTypeShengpi = null;
    target.rbTypePass = null;
    target.rbTypeNotPass = null;
    target.rbTypeNot = null;
    target.rgType = null;
    target.llType = null;
    target.cboxTimeAll = null;
    target.rlTimeAll = null;
    target.cboxTimeSelect = null;
    target.rlTimeSelect = null;
    target.llTime = null;
    target.cboxPerAll = null;
    target.rlPerAll = null;
    target.cboxPreSelect = null;
    target.rlPreSelect = null;
    target.llPreple = null;
    target.type_name = null;
    target.attendDrawerLayout = null;
  }
}
