/*
 * Connects the views of an EventReportActivity's layout to that activity's fields and sends clicks
 * on fourteen of them to the activity's single onViewClicked handler. The constructor looks up
 * each required view by resource id, checks its class and assigns it to the matching activity
 * field. For each clickable view it also installs a debouncing listener and keeps the view in a
 * private field here. unbind later reverses this: it clears the activity's fields, removes every
 * installed listener and drops the kept views. The constructor must run once the layout is in
 * place, and unbind may run only once per instance.
 */
package welrelia.com.oa.ui.Fragment.activity.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yzs.imageshowpickerview.ImageShowPickerView;

import welrelia.com.oa.R;

public class EventReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private EventReportActivity target;

  /**
   * Each of these fourteen fields holds a view that received a click listener. They are kept apart
   * from the activity's fields so unbind can still remove the listeners after those fields have
   * been cleared.
   */
  private View rlBackView;
  private View rlSelectView;
  private View btnEventRecordingView;
  private View ibSelectLocationView;
  private View llEventGradeView;
  private View llEventTypeView;
  private View llEventParticipateView;
  private View tvEventDraftView;
  private View btnSeletorPhotoView;
  private View tvDeleteView;
  private View llEventCutoffTimeView;
  private View startRecordingView;
  private View tvEventModoView;
  private View ibScanQRView;

  /**
   * Binds against the whole window by using the decor view as the search root, so the activity's
   * content view must already be set; otherwise the first required lookup throws.
   */
  @UiThread
  public EventReportActivity_ViewBinding(EventReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills target's fields from views found under source. Any lookup that finds no view with the
   * id, or a view of the wrong class, throws an IllegalStateException built from the description
   * string, and the fields bound before it stay assigned.
   */
  @UiThread
  public EventReportActivity_ViewBinding(final EventReportActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same instance can be cast into the activity field,
    // kept for unbind and given a listener.
    View view;
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // Clickable views take two steps, find then cast, instead of findRequiredViewAsType, because
    // the untyped view is also needed for the listener and the kept field.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still waiting
    // for its posted re-enable on the main thread. That flag is shared by all such listeners, so
    // two quick taps on different views here fire only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with itself as the argument, so any per-view
        // behaviour has to come from inspecting p0 inside onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use the single-step typed lookup and are not kept here, since
    // unbind only needs to null the activity field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onViewClicked'");
    target.rlSelect = Utils.castView(view, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    rlSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSms = Utils.findRequiredViewAsType(source, R.id.editSms, "field 'editSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_event_recording, "field 'btnEventRecording' and method 'onViewClicked'");
    target.btnEventRecording = Utils.castView(view, R.id.btn_event_recording, "field 'btnEventRecording'", LinearLayout.class);
    btnEventRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEventLocation = Utils.findRequiredViewAsType(source, R.id.tv_event_location, "field 'tvEventLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_select_location, "field 'ibSelectLocation' and method 'onViewClicked'");
    target.ibSelectLocation = Utils.castView(view, R.id.ib_select_location, "field 'ibSelectLocation'", ImageButton.class);
    ibSelectLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEventLocation = Utils.findRequiredViewAsType(source, R.id.rl_event_location, "field 'rlEventLocation'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_event_grade, "field 'llEventGrade' and method 'onViewClicked'");
    target.llEventGrade = Utils.castView(view, R.id.ll_event_grade, "field 'llEventGrade'", LinearLayout.class);
    llEventGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_event_type, "field 'llEventType' and method 'onViewClicked'");
    target.llEventType = Utils.castView(view, R.id.ll_event_type, "field 'llEventType'", LinearLayout.class);
    llEventTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seeGroup = Utils.findRequiredViewAsType(source, R.id.see_group, "field 'seeGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_event_participate, "field 'llEventParticipate' and method 'onViewClicked'");
    target.llEventParticipate = Utils.castView(view, R.id.ll_event_participate, "field 'llEventParticipate'", LinearLayout.class);
    llEventParticipateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_event_draft, "field 'tvEventDraft' and method 'onViewClicked'");
    target.tvEventDraft = Utils.castView(view, R.id.tv_event_draft, "field 'tvEventDraft'", TextView.class);
    tvEventDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_seletor_photo, "field 'btnSeletorPhoto' and method 'onViewClicked'");
    target.btnSeletorPhoto = Utils.castView(view, R.id.btn_seletor_photo, "field 'btnSeletorPhoto'", ImageButton.class);
    btnSeletorPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.imageshowpicker = Utils.findRequiredViewAsType(source, R.id.imageshowpicker, "field 'imageshowpicker'", ImageShowPickerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvStartRecording = Utils.findRequiredViewAsType(source, R.id.tv_start_recording, "field 'tvStartRecording'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlStartRecording = Utils.findRequiredViewAsType(source, R.id.rl_start_recording, "field 'rlStartRecording'", RelativeLayout.class);
    target.tvTack = Utils.findRequiredViewAsType(source, R.id.tv_tack, "field 'tvTack'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.ivVoiceAnimal = Utils.findRequiredViewAsType(source, R.id.iv_voice_animal, "field 'ivVoiceAnimal'", ImageView.class);
    target.tvCutoffTime = Utils.findRequiredViewAsType(source, R.id.tv_cutoff_time, "field 'tvCutoffTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_event_cutoff_time, "field 'llEventCutoffTime' and method 'onViewClicked'");
    target.llEventCutoffTime = Utils.castView(view, R.id.ll_event_cutoff_time, "field 'llEventCutoffTime'", LinearLayout.class);
    llEventCutoffTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_recording, "field 'startRecording' and method 'onViewClicked'");
    target.startRecording = Utils.castView(view, R.id.start_recording, "field 'startRecording'", RelativeLayout.class);
    startRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEventDel = Utils.findRequiredViewAsType(source, R.id.tv_event_del, "field 'tvEventDel'", TextView.class);
    target.rlEventDraft = Utils.findRequiredViewAsType(source, R.id.rl_event_draft, "field 'rlEventDraft'", LinearLayout.class);
    target.eventRvPhoto = Utils.findRequiredViewAsType(source, R.id.event_rv_photo, "field 'eventRvPhoto'", RecyclerView.class);
    target.lll = Utils.findRequiredViewAsType(source, R.id.lll, "field 'lll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_event_modo, "field 'tvEventModo' and method 'onViewClicked'");
    target.tvEventModo = Utils.castView(view, R.id.tv_event_modo, "field 'tvEventModo'", TextView.class);
    tvEventModoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", EditText.class);
    // The description uses the field name exactly as declared in the activity, ib_ScanQR, and that
    // name is what a lookup failure message reports.
    view = Utils.findRequiredView(source, R.id.ib_ScanQR, "field 'ib_ScanQR' and method 'onViewClicked'");
    target.ib_ScanQR = Utils.castView(view, R.id.ib_ScanQR, "field 'ib_ScanQR'", ImageView.class);
    ibScanQRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookups bind views that only display content. As with the others, a missing id here
    // throws after every earlier field has already been assigned.
    target.tvTypeContent = Utils.findRequiredViewAsType(source, R.id.tv_type_content, "field 'tvTypeContent'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llyLocation = Utils.findRequiredViewAsType(source, R.id.lly_location, "field 'llyLocation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before anything else, so a second call reaches the null check and
    // throws "Bindings already cleared." rather than repeating the clean-up.
    EventReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor assigned. A field added to the constructor must also
    // be cleared here, or the activity keeps holding that view after unbind.
    target.tvBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.rlSelect = null;
    target.editSms = null;
    target.btnEventRecording = null;
    target.tvEventLocation = null;
    target.ibSelectLocation = null;
    target.rlEventLocation = null;
    target.llEventGrade = null;
    target.llEventType = null;
    target.seeGroup = null;
    target.llEventParticipate = null;
    target.tvEventDraft = null;
    target.ivCancel = null;
    target.btnSeletorPhoto = null;
    target.tvCommit = null;
    target.imageshowpicker = null;
    target.tvType = null;
    target.ivBack = null;
    target.tvGrade = null;
    target.tvUserName = null;
    target.tvStartRecording = null;
    target.tvDelete = null;
    target.rlStartRecording = null;
    target.tvTack = null;
    target.ivVoice = null;
    target.ivVoiceAnimal = null;
    target.tvCutoffTime = null;
    target.llEventCutoffTime = null;
    target.tvUser = null;
    target.startRecording = null;
    target.tvEventDel = null;
    target.rlEventDraft = null;
    target.eventRvPhoto = null;
    target.lll = null;
    target.tvEventModo = null;
    target.etType = null;
    target.ib_ScanQR = null;
    target.tvTypeContent = null;
    target.tvLocation = null;
    target.llyLocation = null;

    // Listeners are removed through the kept views rather than the activity fields, which are
    // already null at this point, and each kept view is then dropped.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSelectView.setOnClickListener(null);
    rlSelectView = null;
    btnEventRecordingView.setOnClickListener(null);
    btnEventRecordingView = null;
    ibSelectLocationView.setOnClickListener(null);
    ibSelectLocationView = null;
    llEventGradeView.setOnClickListener(null);
    llEventGradeView = null;
    llEventTypeView.setOnClickListener(null);
    llEventTypeView = null;
    llEventParticipateView.setOnClickListener(null);
    llEventParticipateView = null;
    tvEventDraftView.setOnClickListener(null);
    tvEventDraftView = null;
    btnSeletorPhotoView.setOnClickListener(null);
    btnSeletorPhotoView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    llEventCutoffTimeView.setOnClickListener(null);
    llEventCutoffTimeView = null;
    startRecordingView.setOnClickListener(null);
    startRecordingView = null;
    tvEventModoView.setOnClickListener(null);
    tvEventModoView = null;
    // Last of the fourteen kept views. A new clickable view needs its own kept field, listener
    // removal and nulling here, matching its setup in the constructor.
    ibScanQRView.setOnClickListener(null);
    ibScanQRView = null;
  }
}
