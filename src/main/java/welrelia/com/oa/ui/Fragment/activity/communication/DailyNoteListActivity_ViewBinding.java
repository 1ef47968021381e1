/*
 * Wires DailyNoteListActivity's view fields to views found under a root view and routes clicks on
 * three of them to the activity's onViewClicked, then undoes both in unbind. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor looks up each
 * id, casts the view to the field's type and stores it on the activity. The three clickable views
 * are also kept in this object's own fields, so unbind can detach their listeners after the
 * activity's fields are nulled. Call unbind at most once, because the target field doubles as the
 * "still bound" flag.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import welrelia.com.oa.R;

public class DailyNoteListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which makes a second unbind
   * throw.
   */
  private DailyNoteListActivity target;

  /**
   * Views that got click listeners. They are held here so unbind can clear the listeners even
   * though the activity's own references are nulled first.
   */
  private View rlAddnoteView;
  private View rlBackView;
  private View tvBtnOkView;

  @UiThread
  public DailyNoteListActivity_ViewBinding(DailyNoteListActivity target) {
    // Delegates with the decor view as the root, so every lookup searches the whole window's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyNoteListActivity_ViewBinding(final DailyNoteListActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException when the id is missing under source
    // or the view is not of the given class. The message names the field from the description
    // string, so a layout that lacks any of these ids fails here rather than later with a
    // NullPointerException.
    target.llWuxiaoxi = Utils.findRequiredViewAsType(source, R.id.ll_wuxiaoxi, "field 'llWuxiaoxi'", LinearLayout.class);
    target.tvQuxinxi = Utils.findRequiredViewAsType(source, R.id.tv_quxinxi, "field 'tvQuxinxi'", TextView.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinkreflaylayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
    target.dailyNoteListview = Utils.findRequiredViewAsType(source, R.id.dailynote_listview, "field 'dailyNoteListview'", RecyclerView.class);
    // For clickable views, the raw View is fetched once, cast for the field and reused for the
    // listener, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.rl_addnote, "field 'rlAddnote' and method 'onViewClicked'");
    target.rlAddnote = Utils.castView(view, R.id.rl_addnote, "field 'rlAddnote'", RelativeLayout.class);
    rlAddnoteView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked, so the activity must tell them apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", TextView.class);
    target.llTianxie = Utils.findRequiredViewAsType(source, R.id.ll_tianxie, "field 'llTianxie'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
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
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.rbFanweiAll = Utils.findRequiredViewAsType(source, R.id.rb_fanwei_all, "field 'rbFanweiAll'", RadioButton.class);
    target.rbFanweiMyself = Utils.findRequiredViewAsType(source, R.id.rb_fanwei_myself, "field 'rbFanweiMyself'", RadioButton.class);
    target.rbFanweiDepart = Utils.findRequiredViewAsType(source, R.id.rb_fanwei_depart, "field 'rbFanweiDepart'", RadioButton.class);
    target.rgFanwei = Utils.findRequiredViewAsType(source, R.id.rg_fanwei, "field 'rgFanwei'", RadioGroup.class);
    target.llFanwei = Utils.findRequiredViewAsType(source, R.id.ll_fanwei, "field 'llFanwei'", LinearLayout.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    // cboxTimeSelect and cboxPreSelect are looked up as TextView, so the activity's fields for
    // them must be declared as TextView or a supertype. A CheckBox in the layout would still pass
    // the cast, since it extends TextView.
    target.cboxTimeSelect = Utils.findRequiredViewAsType(source, R.id.cbox_time_select, "field 'cboxTimeSelect'", TextView.class);
    target.rlTimeSelect = Utils.findRequiredViewAsType(source, R.id.rl_time_select, "field 'rlTimeSelect'", RelativeLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.cboxPerAll = Utils.findRequiredViewAsType(source, R.id.cbox_per_all, "field 'cboxPerAll'", CheckBox.class);
    target.rlPerAll = Utils.findRequiredViewAsType(source, R.id.rl_per_all, "field 'rlPerAll'", RelativeLayout.class);
    target.tvSelectPre = Utils.findRequiredViewAsType(source, R.id.tv_select_pre, "field 'tvSelectPre'", TextView.class);
    target.cboxPreSelect = Utils.findRequiredViewAsType(source, R.id.cbox_pre_select, "field 'cboxPreSelect'", TextView.class);
    target.rlPreSelect = Utils.findRequiredViewAsType(source, R.id.rl_pre_select, "field 'rlPreSelect'", RelativeLayout.class);
    target.llPeople = Utils.findRequiredViewAsType(source, R.id.ll_people, "field 'llPeople'", LinearLayout.class);
    target.rbDateAll = Utils.findRequiredViewAsType(source, R.id.rb_date_all, "field 'rbDateAll'", RadioButton.class);
    target.rbDateToday = Utils.findRequiredViewAsType(source, R.id.rb_date_today, "field 'rbDateToday'", RadioButton.class);
    target.rbDateWeek = Utils.findRequiredViewAsType(source, R.id.rb_date_week, "field 'rbDateWeek'", RadioButton.class);
    target.rbDateMonth = Utils.findRequiredViewAsType(source, R.id.rb_date_month, "field 'rbDateMonth'", RadioButton.class);
    target.rgSelectdate = Utils.findRequiredViewAsType(source, R.id.rg_selectdate, "field 'rgSelectdate'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyNoteListActivity target = this.target;
    // Nulling target before anything else makes a repeated unbind throw instead of quietly running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is cleared so the activity no longer holds the views through this binding once it
    // is released.
    target.llWuxiaoxi = null;
    target.tvQuxinxi = null;
    target.twinklingRefreshLayout = null;
    target.dailyNoteListview = null;
    target.rlAddnote = null;
    target.rlBack = null;
    target.view2 = null;
    target.llTianxie = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvBtnOk = null;
    target.rlTitleBg = null;
    target.drawerLayout = null;
    target.tvClear = null;
    target.btnSure = null;
    target.rbFanweiAll = null;
    target.rbFanweiMyself = null;
    target.rbFanweiDepart = null;
    target.rgFanwei = null;
    target.llFanwei = null;
    target.tvSelectTime = null;
    target.cboxTimeSelect = null;
    target.rlTimeSelect = null;
    target.llTime = null;
    target.cboxPerAll = null;
    target.rlPerAll = null;
    target.tvSelectPre = null;
    target.cboxPreSelect = null;
    target.rlPreSelect = null;
    target.llPeople = null;
    target.rbDateAll = null;
    target.rbDateToday = null;
    target.rbDateWeek = null;
    target.rbDateMonth = null;
    target.rgSelectdate = null;

    // Listeners are removed through the saved views because the activity's fields were just
    // nulled. This relies on the constructor having finished, since these fields are set only
    // there.
    rlAddnoteView.setOnClickListener(null);
    rlAddnoteView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvBtnOkView.setOnClickListener(null);
    tvBtnOkView = null;
  }
}
