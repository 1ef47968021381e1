/*
 * Wires the event-detail activity's layout views into fields of an EventDetailExActivity instance,
 * then releases them. The constructor looks up each view by resource id under a root view, which
 * is the window's decor view by default. Each view is cast to the type its field expects and
 * stored on the target. Only the rl_back view gets a click listener, which forwards to the
 * activity's onViewClicked. unbind is the single teardown step: it nulls every field, detaches
 * that listener and may run once per binding.
 */
package welrelia.com.oa.ui.Fragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class EventDetailExActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, so a null value here means the
   * binding has already been released.
   */
  private EventDetailExActivity target;

  /**
   * Holds the rl_back view separately so unbind can still remove its click listener after the
   * target's own rlBack field has been nulled.
   */
  private View rlBackView;

  /**
   * Uses the decor view as the search root, so any view in the window can be found; the activity's
   * content must already be set, or the required lookups below fail.
   */
  @UiThread
  public EventDetailExActivity_ViewBinding(EventDetailExActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source may be any root view containing these ids. Every lookup is required, so a missing id or
   * a view of the wrong class throws instead of leaving a field null.
   */
  @UiThread
  public EventDetailExActivity_ViewBinding(final EventDetailExActivity target, View source) {
    this.target = target;

    // Reused for rl_back, whose view needs both a field cast and a listener, so lookup and cast
    // are done as two steps.
    View view;
    // The quoted text names the field and appears only in the exception message when the view is
    // absent or has a different type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener accepts one click and ignores further clicks until the main thread
    // re-enables it on a later loop pass, so a fast double tap on back triggers onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so onViewClicked receives rl_back itself and can tell
        // it apart by id.
        target.onViewClicked(p0);
      }
    });
    // From here on the views are bound as fields only, with no listeners; any interaction with
    // them is set up by the activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBtnOk = Utils.findRequiredViewAsType(source, R.id.tv_btn_ok, "field 'tvBtnOk'", TextView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.setingIvHade = Utils.findRequiredViewAsType(source, R.id.seting_iv_hade, "field 'setingIvHade'", ImageView.class);
    target.setingTvName = Utils.findRequiredViewAsType(source, R.id.seting_tv_name, "field 'setingTvName'", TextView.class);
    target.setingTvOttt = Utils.findRequiredViewAsType(source, R.id.seting_tv_ottt, "field 'setingTvOttt'", TextView.class);
    target.setingTvPost = Utils.findRequiredViewAsType(source, R.id.seting_tv_post, "field 'setingTvPost'", TextView.class);
    target.settingRlyPersonal = Utils.findRequiredViewAsType(source, R.id.setting_rly_personal, "field 'settingRlyPersonal'", RelativeLayout.class);
    target.eventDetailsTvcontent = Utils.findRequiredViewAsType(source, R.id.event_details_tvcontent, "field 'eventDetailsTvcontent'", TextView.class);
    target.ivVoiceAnimal = Utils.findRequiredViewAsType(source, R.id.iv_voice_animal, "field 'ivVoiceAnimal'", ImageView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.tvStartRecording = Utils.findRequiredViewAsType(source, R.id.tv_start_recording, "field 'tvStartRecording'", TextView.class);
    target.startRecording = Utils.findRequiredViewAsType(source, R.id.start_recording, "field 'startRecording'", RelativeLayout.class);
    // The layout must declare this id with the support-library RecyclerView class (or a subclass),
    // otherwise the type check throws.
    target.gatwayRecyclerView = Utils.findRequiredViewAsType(source, R.id.gatway_RecyclerView, "field 'gatwayRecyclerView'", RecyclerView.class);
    target.eventDetailsIvlly = Utils.findRequiredViewAsType(source, R.id.event_details_ivlly, "field 'eventDetailsIvlly'", LinearLayout.class);
    target.eventDetailsWeizhi = Utils.findRequiredViewAsType(source, R.id.event_details_weizhi, "field 'eventDetailsWeizhi'", TextView.class);
    target.eventDetailsDaohang = Utils.findRequiredViewAsType(source, R.id.event_details_daohang, "field 'eventDetailsDaohang'", TextView.class);
    target.eventDetailsType = Utils.findRequiredViewAsType(source, R.id.event_details_type, "field 'eventDetailsType'", TextView.class);
    target.eventDetailsDengji = Utils.findRequiredViewAsType(source, R.id.event_details_dengji, "field 'eventDetailsDengji'", TextView.class);
    target.eventDetailsBianhao = Utils.findRequiredViewAsType(source, R.id.event_details_bianhao, "field 'eventDetailsBianhao'", TextView.class);
    target.eventDetailsCanyu = Utils.findRequiredViewAsType(source, R.id.event_details_canyu, "field 'eventDetailsCanyu'", TextView.class);
    target.llyTypeEvent = Utils.findRequiredViewAsType(source, R.id.lly_type_event, "field 'llyTypeEvent'", LinearLayout.class);
    target.eventDetailsTvtext = Utils.findRequiredViewAsType(source, R.id.event_details_tvtext, "field 'eventDetailsTvtext'", TextView.class);
    target.srcollview = Utils.findRequiredViewAsType(source, R.id.srcollview, "field 'srcollview'", ScrollView.class);
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", EditText.class);
    target.zan1 = Utils.findRequiredViewAsType(source, R.id.zan1, "field 'zan1'", Button.class);
    target.pinglun3 = Utils.findRequiredViewAsType(source, R.id.pinglun3, "field 'pinglun3'", Button.class);
    // These four buttons and their group are bound individually; checked-state handling is not
    // attached here.
    target.eventDetailsRgZan = Utils.findRequiredViewAsType(source, R.id.event_details_rg_zan, "field 'eventDetailsRgZan'", RadioButton.class);
    target.eventDetailsRgHuifu = Utils.findRequiredViewAsType(source, R.id.event_details_rg_huifu, "field 'eventDetailsRgHuifu'", RadioButton.class);
    target.eventDetailsRgZhipai = Utils.findRequiredViewAsType(source, R.id.event_details_rg_zhipai, "field 'eventDetailsRgZhipai'", RadioButton.class);
    target.eventDetailsRgGengduo = Utils.findRequiredViewAsType(source, R.id.event_details_rg_gengduo, "field 'eventDetailsRgGengduo'", RadioButton.class);
    target.eventDetailsRg = Utils.findRequiredViewAsType(source, R.id.event_details_rg, "field 'eventDetailsRg'", RadioGroup.class);
    target.popupLiveCommentEdit = Utils.findRequiredViewAsType(source, R.id.popup_live_comment_edit, "field 'popupLiveCommentEdit'", EditText.class);
    target.popupLiveCommentSend = Utils.findRequiredViewAsType(source, R.id.popup_live_comment_send, "field 'popupLiveCommentSend'", TextView.class);
    target.rlShowsend = Utils.findRequiredViewAsType(source, R.id.rl_showsend, "field 'rlShowsend'", RelativeLayout.class);
  }

  /**
   * Must be called at most once; a subclass overriding it has to call this implementation as well.
   */
  @Override
  @CallSuper
  public void unbind() {
    EventDetailExActivity target = this.target;
    // Second call fails fast rather than silently nulling fields on an activity that may have been
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step threw, a repeat call would
    // still be rejected.
    this.target = null;

    // Dropping these references keeps the activity from holding the old view hierarchy after
    // teardown.
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvBtnOk = null;
    target.rlTitleBg = null;
    target.setingIvHade = null;
    target.setingTvName = null;
    target.setingTvOttt = null;
    target.setingTvPost = null;
    target.settingRlyPersonal = null;
    target.eventDetailsTvcontent = null;
    target.ivVoiceAnimal = null;
    target.ivVoice = null;
    target.tvStartRecording = null;
    target.startRecording = null;
    target.gatwayRecyclerView = null;
    target.eventDetailsIvlly = null;
    target.eventDetailsWeizhi = null;
    target.eventDetailsDaohang = null;
    target.eventDetailsType = null;
    target.eventDetailsDengji = null;
    target.eventDetailsBianhao = null;
    target.eventDetailsCanyu = null;
    target.llyTypeEvent = null;
    target.eventDetailsTvtext = null;
    target.srcollview = null;
    target.pinglun = null;
    target.zan1 = null;
    target.pinglun3 = null;
    target.eventDetailsRgZan = null;
    target.eventDetailsRgHuifu = null;
    target.eventDetailsRgZhipai = null;
    target.eventDetailsRgGengduo = null;
    target.eventDetailsRg = null;
    target.popupLiveCommentEdit = null;
    target.popupLiveCommentSend = null;
    target.rlShowsend = null;

    // The anonymous listener captured the target activity, so removing it stops the rl_back view
    // from keeping the activity reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
