/*
 * Binds the task-handling screen's views to fields of TaskHandleActivity and clears them again.
 * The two-argument constructor looks up each view by id under a given root view and assigns it
 * straight into the activity's fields, so those fields must not be private. The one-argument
 * constructor uses the activity window's decor view as that root, which only holds these views
 * once the content layout is set. unbind() may be called once; after it every bound field is null.
 */
package welrelia.com.oa.ui.Fragment.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yzs.imageshowpickerview.ImageShowPickerView;

import welrelia.com.oa.R;

public class TaskHandleActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind() sets this to null, and that null is how a
   * second unbind() is detected.
   */
  private TaskHandleActivity target;

  @UiThread
  public TaskHandleActivity_ViewBinding(TaskHandleActivity target) {
    // Searching from the decor view covers the whole window, including the title bar ids, so the
    // activity's layout must already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskHandleActivity_ViewBinding(TaskHandleActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent under
    // source or the view is not of the given class. A layout missing any of these 24 views
    // therefore fails here rather than later with a null field.
    target.titleTvLeft = Utils.findRequiredViewAsType(source, R.id.title_tv_left, "field 'titleTvLeft'", TextView.class);
    target.titleTvLeft2 = Utils.findRequiredViewAsType(source, R.id.title_tv_left2, "field 'titleTvLeft2'", TextView.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.titleTvRight = Utils.findRequiredViewAsType(source, R.id.title_tv_right, "field 'titleTvRight'", TextView.class);
    target.titleTvRight2 = Utils.findRequiredViewAsType(source, R.id.title_tv_right2, "field 'titleTvRight2'", TextView.class);
    target.titleIvRight2 = Utils.findRequiredViewAsType(source, R.id.title_iv_right2, "field 'titleIvRight2'", ImageView.class);
    target.titleIvRight = Utils.findRequiredViewAsType(source, R.id.title_iv_right, "field 'titleIvRight'", ImageView.class);
    target.btnSeletorPhoto = Utils.findRequiredViewAsType(source, R.id.btn_seletor_photo, "field 'btnSeletorPhoto'", ImageButton.class);
    target.imageshowpicker = Utils.findRequiredViewAsType(source, R.id.imageshowpicker, "field 'imageshowpicker'", ImageShowPickerView.class);
    target.editSms = Utils.findRequiredViewAsType(source, R.id.editSms, "field 'editSms'", EditText.class);
    target.ivVoiceAnimal = Utils.findRequiredViewAsType(source, R.id.iv_voice_animal, "field 'ivVoiceAnimal'", ImageView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.tvStartRecording = Utils.findRequiredViewAsType(source, R.id.tv_start_recording, "field 'tvStartRecording'", TextView.class);
    target.startRecording = Utils.findRequiredViewAsType(source, R.id.start_recording, "field 'startRecording'", RelativeLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // The field rlStartRecding is bound to the id rl_start_recording, so renaming either side
    // means changing this line too.
    target.rlStartRecding = Utils.findRequiredViewAsType(source, R.id.rl_start_recording, "field 'rlStartRecding'", RelativeLayout.class);
    target.btnEventRecording = Utils.findRequiredViewAsType(source, R.id.btn_event_recording, "field 'btnEventRecording'", LinearLayout.class);
    target.tvEventLocation = Utils.findRequiredViewAsType(source, R.id.tv_event_location, "field 'tvEventLocation'", TextView.class);
    target.ibSelectLocation = Utils.findRequiredViewAsType(source, R.id.ib_select_location, "field 'ibSelectLocation'", ImageButton.class);
    target.rlEventLocation = Utils.findRequiredViewAsType(source, R.id.rl_event_location, "field 'rlEventLocation'", RelativeLayout.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    target.ivVolume = Utils.findRequiredViewAsType(source, R.id.iv_volume, "field 'ivVolume'", ImageView.class);
    target.tvTack = Utils.findRequiredViewAsType(source, R.id.tv_tack, "field 'tvTack'", TextView.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled before clearing, so a repeat call sees
    // null and throws instead of running twice.
    TaskHandleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view hierarchy be released while the activity object
    // may still be reachable. The activity must not use these fields after this point.
    target.titleTvLeft = null;
    target.titleTvLeft2 = null;
    target.titleTvTitle = null;
    target.titleTvRight = null;
    target.titleTvRight2 = null;
    target.titleIvRight2 = null;
    target.titleIvRight = null;
    target.btnSeletorPhoto = null;
    target.imageshowpicker = null;
    target.editSms = null;
    target.ivVoiceAnimal = null;
    target.ivVoice = null;
    target.tvStartRecording = null;
    target.startRecording = null;
    target.tvDelete = null;
    target.rlStartRecding = null;
    target.btnEventRecording = null;
    target.tvEventLocation = null;
    target.ibSelectLocation = null;
    target.rlEventLocation = null;
    target.imageView1 = null;
    target.ivVolume = null;
    target.tvTack = null;
    target.llRecord = null;
  }
}
