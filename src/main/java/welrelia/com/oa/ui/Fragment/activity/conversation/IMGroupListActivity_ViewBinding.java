/*
 * Connects IMGroupListActivity's annotated fields to views found by id and routes clicks on
 * rl_back and tv_btn_ok to its onViewClicked. Construction must follow setContentView, since each
 * required lookup fails when its id is absent. unbind reverses the work by nulling every field and
 * detaching both click listeners, and it may be called only once.
 */
package welrelia.com.oa.ui.Fragment.activity.conversation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import welrelia.com.oa.R;

public class IMGroupListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private IMGroupListActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View rlBackView;

  private View tvBtnOkView;

  @UiThread
  public IMGroupListActivity_ViewBinding(IMGroupListActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMGroupListActivity_ViewBinding(final IMGroupListActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener forwards the clicked view to onViewClicked, which tells the two
    // buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvQuxinxi = Utils.findRequiredViewAsType(source, R.id.tv_quxinxi, "field 'tvQuxinxi'", TextView.class);
    target.llWuxiaoxi = Utils.findRequiredViewAsType(source, R.id.ll_wuxiaoxi, "field 'llWuxiaoxi'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMGroupListActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvBtnOk = null;
    target.rlTitleBg = null;
    target.recyclerView = null;
    target.tvQuxinxi = null;
    target.llWuxiaoxi = null;
    target.scrollView = null;
    target.twinklingRefreshLayout = null;

    // Removing the listeners drops the activity reference held by the anonymous listener classes.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvBtnOkView.setOnClickListener(null);
    tvBtnOkView = null;
  }
}
