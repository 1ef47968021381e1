/*
 * Binds the views of EventReportExActivity's layout to the activity's fields with ButterKnife. It
 * also wires twelve clickable views to the activity's single onViewClicked handler. The
 * constructor looks up each view by resource id inside a source view, casts it to the field's type
 * and stores it on the activity. For clickable views it also keeps a private reference here, so
 * the listener can be removed later. unbind, called after a completed binding, nulls the
 * activity's fields and detaches every listener, and a second call throws. Both constructors are
 * marked for the UI thread.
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

public class EventReportExActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set in the constructor and cleared to null by
     * unbind, which checks it to detect a repeated unbind.
     */
    private EventReportExActivity target;

    /**
     * Each clickable view is held here as a plain View so unbind can still remove its click
     * listener after the activity's own fields are nulled. rlBack has no activity field, so
     * viewRlBack is its only reference.
     */
    private View viewTvEventDraft;
    private View viewTvEventModo;
    private View viewRlSelect;
    private View viewBtnSeletorPhoto;
    private View viewTvDelete;
    private View viewStartRecording;
    private View viewIbSelectLocation;
    private View viewLlEventGrade;
    private View viewLlEventType;
    private View viewIbScanQR;
    private View viewLlEventParticipate;
    private View viewRlBack;

    /**
     * Binds against the activity's window decor view, so the layout must already be inflated into
     * the window before this runs, or the first required lookup fails.
     */
    @UiThread
    public EventReportExActivity_ViewBinding(EventReportExActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any source view that contains every id listed below. Each lookup is required:
     * a missing id or a view of the wrong class throws IllegalStateException naming the field from
     * the description string. Binding stops at that point with the earlier fields already set.
     */
    @UiThread
    public EventReportExActivity_ViewBinding(final EventReportExActivity target, View source) {
        this.target = target;

        // Reused scratch variable. For each clickable view the raw View is found first, then cast
        // for the activity field and also kept in the matching private field for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_event_draft, "field 'tvEventDraft' and method 'onViewClicked'");
        target.tvEventDraft = Utils.castView(view, R.id.tv_event_draft, "field 'tvEventDraft'", TextView.class);
        viewTvEventDraft = view;
        // The anonymous listener captures the final target, so this view keeps the activity
        // reachable until unbind removes the listener. ButterKnife's debouncing state is shared by
        // all such listeners, so after one tap, further taps on any of them are ignored until the
        // re-enable is posted back to the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view routes here with itself as the argument, so onViewClicked
                // has to tell them apart, for example by p0.getId(). Any new clickable id added to
                // this binding must also be handled there.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_event_modo, "field 'tvEventModo' and method 'onViewClicked'");
        target.tvEventModo = Utils.castView(view, R.id.tv_event_modo, "field 'tvEventModo'", TextView.class);
        viewTvEventModo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are bound with the combined find-and-cast helper and get no listener,
        // so they need no private field here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onViewClicked'");
        target.rlSelect = Utils.castView(view, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
        viewRlSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_seletor_photo, "field 'btnSeletorPhoto' and method 'onViewClicked'");
        target.btnSeletorPhoto = Utils.castView(view, R.id.btn_seletor_photo, "field 'btnSeletorPhoto'", ImageButton.class);
        viewBtnSeletorPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        target.imageshowpicker = Utils.findRequiredViewAsType(source, R.id.imageshowpicker, "field 'imageshowpicker'", ImageShowPickerView.class);
        target.eventRvPhoto = Utils.findRequiredViewAsType(source, R.id.event_rv_photo, "field 'eventRvPhoto'", RecyclerView.class);
        target.llyLocation = Utils.findRequiredViewAsType(source, R.id.lly_location, "field 'llyLocation'", LinearLayout.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        target.editSms = Utils.findRequiredViewAsType(source, R.id.editSms, "field 'editSms'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        viewTvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Two distinct ids: rl_start_recording is display-only, while start_recording, bound just
        // below, is the clickable one.
        target.rlStartRecording = Utils.findRequiredViewAsType(source, R.id.rl_start_recording, "field 'rlStartRecording'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.start_recording, "field 'startRecording' and method 'onViewClicked'");
        target.startRecording = Utils.castView(view, R.id.start_recording, "field 'startRecording'", RelativeLayout.class);
        viewStartRecording = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivVoiceAnimal = Utils.findRequiredViewAsType(source, R.id.iv_voice_animal, "field 'ivVoiceAnimal'", ImageView.class);
        target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        target.tvStartRecording = Utils.findRequiredViewAsType(source, R.id.tv_start_recording, "field 'tvStartRecording'", TextView.class);
        target.btnEventRecording = Utils.findRequiredViewAsType(source, R.id.btn_event_recording, "field 'btnEventRecording'", LinearLayout.class);
        target.tvTack = Utils.findRequiredViewAsType(source, R.id.tv_tack, "field 'tvTack'", TextView.class);
        target.rlEventLocation = Utils.findRequiredViewAsType(source, R.id.rl_event_location, "field 'rlEventLocation'", RelativeLayout.class);
        target.tvEventLocation = Utils.findRequiredViewAsType(source, R.id.tv_event_location, "field 'tvEventLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_select_location, "field 'ibSelectLocation' and method 'onViewClicked'");
        target.ibSelectLocation = Utils.castView(view, R.id.ib_select_location, "field 'ibSelectLocation'", ImageButton.class);
        viewIbSelectLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.seeGroup = Utils.findRequiredViewAsType(source, R.id.see_group, "field 'seeGroup'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_event_grade, "field 'llEventGrade' and method 'onViewClicked'");
        target.llEventGrade = Utils.castView(view, R.id.ll_event_grade, "field 'llEventGrade'", LinearLayout.class);
        viewLlEventGrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_event_type, "field 'llEventType' and method 'onViewClicked'");
        target.llEventType = Utils.castView(view, R.id.ll_event_type, "field 'llEventType'", LinearLayout.class);
        viewLlEventType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ib_ScanQR, "field 'ib_ScanQR' and method 'onViewClicked'");
        // Bound as ImageView. The cast succeeds for any ImageView subclass, ImageButton included,
        // so the layout may use either class for ib_ScanQR.
        target.ib_ScanQR = Utils.castView(view, R.id.ib_ScanQR, "field 'ib_ScanQR'", ImageView.class);
        viewIbScanQR = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTypeContent = Utils.findRequiredViewAsType(source, R.id.tv_type_content, "field 'tvTypeContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_event_participate, "field 'llEventParticipate' and method 'onViewClicked'");
        target.llEventParticipate = Utils.castView(view, R.id.ll_event_participate, "field 'llEventParticipate'", LinearLayout.class);
        viewLlEventParticipate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        target.tvEventDel = Utils.findRequiredViewAsType(source, R.id.tv_event_del, "field 'tvEventDel'", TextView.class);
        // rl_back gets only a click listener and no activity field, which is why its description
        // names just the method.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the activity's fields be cleared below even though this.target is
        // nulled first.
        EventReportExActivity target = this.target;
        // Guards against a double unbind. The first call nulls target on the next line, so any
        // later call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, activity code that touches any of these views gets a NullPointerException
        // rather than a stale view from a torn-down layout.
        target.tvEventDraft = null;
        target.tvEventModo = null;
        target.tvTitle = null;
        target.tvBack = null;
        target.tvSelect = null;
        target.rlSelect = null;
        target.btnSeletorPhoto = null;
        target.tvCommit = null;
        target.imageshowpicker = null;
        target.eventRvPhoto = null;
        target.llyLocation = null;
        target.tvLocation = null;
        target.ivCancel = null;
        target.editSms = null;
        target.tvDelete = null;
        target.rlStartRecording = null;
        target.startRecording = null;
        target.ivVoiceAnimal = null;
        target.ivVoice = null;
        target.tvStartRecording = null;
        target.btnEventRecording = null;
        target.tvTack = null;
        target.rlEventLocation = null;
        target.tvEventLocation = null;
        target.ibSelectLocation = null;
        target.seeGroup = null;
        target.llEventGrade = null;
        target.tvGrade = null;
        target.llEventType = null;
        target.etType = null;
        target.ib_ScanQR = null;
        target.tvType = null;
        target.tvTypeContent = null;
        target.llEventParticipate = null;
        target.tvUserName = null;
        target.tvEventDel = null;

        // Removing each listener breaks the view-to-activity link held by the anonymous listeners.
        // These private fields must still be non-null here, which holds only if the constructor
        // finished without throwing.
        viewTvEventDraft.setOnClickListener(null);
        viewTvEventDraft = null;
        viewTvEventModo.setOnClickListener(null);
        viewTvEventModo = null;
        viewRlSelect.setOnClickListener(null);
        viewRlSelect = null;
        viewBtnSeletorPhoto.setOnClickListener(null);
        viewBtnSeletorPhoto = null;
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
        viewStartRecording.setOnClickListener(null);
        viewStartRecording = null;
        viewIbSelectLocation.setOnClickListener(null);
        viewIbSelectLocation = null;
        viewLlEventGrade.setOnClickListener(null);
        viewLlEventGrade = null;
        viewLlEventType.setOnClickListener(null);
        viewLlEventType = null;
        viewIbScanQR.setOnClickListener(null);
        viewIbScanQR = null;
        viewLlEventParticipate.setOnClickListener(null);
        viewLlEventParticipate = null;
        // rl_back is detached last, like the others, and its View becomes unreachable from this
        // object once viewRlBack is cleared.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
