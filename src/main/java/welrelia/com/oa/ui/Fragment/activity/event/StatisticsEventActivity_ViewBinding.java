/*
 * Binds the event statistics activity to its layout with Butter Knife: each required view is
 * looked up by id and assigned to a field of the activity, failing at once if any is absent or of
 * the wrong class. The back button, the date view and the two rank headers all forward clicks to
 * the activity's one onViewClicked(View), which has to tell them apart by the view it receives.
 * All other views, including the spinner, the score and difference texts, the top-three rows and
 * the department rank list, are bound without listeners. The four clickable views are also held
 * here so unbind() can strip their listeners once the activity's fields are cleared; binding runs
 * on the UI thread after the layout exists, and unbind() is allowed only once.
 */
package welrelia.com.oa.ui.Fragment.activity.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class StatisticsEventActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null here means the bindings were already cleared.
   */
  private StatisticsEventActivity target;

  /**
   * One field per clickable view; unbind() needs them because it clears the activity's own
   * references first.
   */
  private View rlBackView;

  private View tvSelectTimeView;

  private View tvEmployeeRankView;

  private View tvDeptRankView;

  @UiThread
  public StatisticsEventActivity_ViewBinding(StatisticsEventActivity target) {
    // Searches from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsEventActivity_ViewBinding(final StatisticsEventActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // or the view is not an ImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Debounced: a second tap arriving while the first is still being handled is ignored, so the
    // handler does not fire twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The layout id is tv_Date while the activity field is tvSelectTime; the onViewClicked handler
    // sees the view with id tv_Date when this is tapped.
    view = Utils.findRequiredView(source, R.id.tv_Date, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_Date, "field 'tvSelectTime'", TextView.class);
    tvSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The spinner gets no listener here, so any selection handling has to be attached by the
    // activity itself.
    target.spinnerUnit = Utils.findRequiredViewAsType(source, R.id.spinner_unit, "field 'spinnerUnit'", Spinner.class);
    target.tvDeptScore = Utils.findRequiredViewAsType(source, R.id.tv_DeptScore, "field 'tvDeptScore'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_Unit, "field 'tvUnit'", TextView.class);
    target.tvBeforeDate = Utils.findRequiredViewAsType(source, R.id.tv_BeforeDate, "field 'tvBeforeDate'", TextView.class);
    target.tvBeforeWeek = Utils.findRequiredViewAsType(source, R.id.tv_BeforeWeek, "field 'tvBeforeWeek'", TextView.class);
    target.tvDifferBefore = Utils.findRequiredViewAsType(source, R.id.tv_DifferBefore, "field 'tvDifferBefore'", TextView.class);
    target.tvDifferWeek = Utils.findRequiredViewAsType(source, R.id.tv_DifferWeek, "field 'tvDifferWeek'", TextView.class);
    // The employee and department rank headers share onViewClicked with the back and date views,
    // so the handler must branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_EmployeeRank, "field 'tvEmployeeRank' and method 'onViewClicked'");
    target.tvEmployeeRank = Utils.castView(view, R.id.tv_EmployeeRank, "field 'tvEmployeeRank'", TextView.class);
    tvEmployeeRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name textView94 matches the layout id as it stands; renaming either one breaks
    // this lookup.
    target.textView94 = Utils.findRequiredViewAsType(source, R.id.textView94, "field 'textView94'", TextView.class);
    target.ivTwoPerson = Utils.findRequiredViewAsType(source, R.id.iv_two_person, "field 'ivTwoPerson'", ImageView.class);
    target.tvTwoPerson = Utils.findRequiredViewAsType(source, R.id.tv_two_person, "field 'tvTwoPerson'", TextView.class);
    target.tvTwoPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_two_person_num, "field 'tvTwoPersonNum'", TextView.class);
    // Each ranking row is bound as its image, name text, count text and enclosing layout, in the
    // order two, one, three.
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.ivOnePerson = Utils.findRequiredViewAsType(source, R.id.iv_one_person, "field 'ivOnePerson'", ImageView.class);
    target.tvOnePerson = Utils.findRequiredViewAsType(source, R.id.tv_one_person, "field 'tvOnePerson'", TextView.class);
    target.tvOnePersonNum = Utils.findRequiredViewAsType(source, R.id.tv_one_person_num, "field 'tvOnePersonNum'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.ivThreePerson = Utils.findRequiredViewAsType(source, R.id.iv_three_person, "field 'ivThreePerson'", ImageView.class);
    target.tvThreePerson = Utils.findRequiredViewAsType(source, R.id.tv_three_person, "field 'tvThreePerson'", TextView.class);
    target.tvThreePersonNum = Utils.findRequiredViewAsType(source, R.id.tv_three_person_num, "field 'tvThreePersonNum'", TextView.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.llRanking = Utils.findRequiredViewAsType(source, R.id.ll_ranking, "field 'llRanking'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_DeptRank, "field 'tvDeptRank' and method 'onViewClicked'");
    target.tvDeptRank = Utils.castView(view, R.id.tv_DeptRank, "field 'tvDeptRank'", TextView.class);
    tvDeptRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only bound here; any adapter or layout manager must be set on it by the activity.
    target.rvDeptRank = Utils.findRequiredViewAsType(source, R.id.rv_DeptRank, "field 'rvDeptRank'", RecyclerView.class);
    target.tvQuxinxi = Utils.findRequiredViewAsType(source, R.id.tv_quxinxi, "field 'tvQuxinxi'", TextView.class);
    target.llWuxiaoxi = Utils.findRequiredViewAsType(source, R.id.ll_wuxiaoxi, "field 'llWuxiaoxi'", LinearLayout.class);
    // The four title views below sit next to the value views bound earlier, so both sets must
    // exist in every layout variant or binding throws.
    target.rlTimeCorrect = Utils.findRequiredViewAsType(source, R.id.rl_time_correct, "field 'rlTimeCorrect'", RelativeLayout.class);
    target.tvBeforeDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_BeforeDateTitle, "field 'tvBeforeDateTitle'", TextView.class);
    target.tvBeforeWeekTitle = Utils.findRequiredViewAsType(source, R.id.tv_BeforeWeekTitle, "field 'tvBeforeWeekTitle'", TextView.class);
    target.tvDifferBeforeTitle = Utils.findRequiredViewAsType(source, R.id.tv_DifferBeforeTitle, "field 'tvDifferBeforeTitle'", TextView.class);
    target.tvDifferWeekTitle = Utils.findRequiredViewAsType(source, R.id.tv_DifferWeekTitle, "field 'tvDifferWeekTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsEventActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared so the activity holds no view references after unbinding; a
    // field added to the constructor needs a matching line here.
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvSelectTime = null;
    target.spinnerUnit = null;
    target.tvDeptScore = null;
    target.tvUnit = null;
    target.tvBeforeDate = null;
    target.tvBeforeWeek = null;
    target.tvDifferBefore = null;
    target.tvDifferWeek = null;
    target.tvEmployeeRank = null;
    target.textView94 = null;
    target.ivTwoPerson = null;
    target.tvTwoPerson = null;
    target.tvTwoPersonNum = null;
    target.llTwo = null;
    target.ivOnePerson = null;
    target.tvOnePerson = null;
    target.tvOnePersonNum = null;
    target.llOne = null;
    target.ivThreePerson = null;
    target.tvThreePerson = null;
    target.tvThreePersonNum = null;
    target.llThree = null;
    target.llRanking = null;
    target.tvDeptRank = null;
    target.rvDeptRank = null;
    target.tvQuxinxi = null;
    target.llWuxiaoxi = null;
    target.rlTimeCorrect = null;
    target.tvBeforeDateTitle = null;
    target.tvBeforeWeekTitle = null;
    target.tvDifferBeforeTitle = null;
    target.tvDifferWeekTitle = null;

    // Listeners are removed last, through this object's own references, because the activity's
    // fields for these views are already null; this releases the anonymous listeners that capture
    // the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;
    tvEmployeeRankView.setOnClickListener(null);
    tvEmployeeRankView = null;
    tvDeptRankView.setOnClickListener(null);
    tvDeptRankView = null;
  }
}
