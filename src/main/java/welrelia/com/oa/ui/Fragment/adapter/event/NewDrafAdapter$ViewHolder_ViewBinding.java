/*
 * Wires the fifteen views of one draft list row into the fields of a NewDrafAdapter.ViewHolder,
 * and clears them again on unbind. The constructor looks up each view by id in the row's root view
 * and stores it on the holder. unbind nulls the same fields. It may run only once, because it
 * first drops the holder reference it checks.
 */
package welrelia.com.oa.ui.Fragment.adapter.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class NewDrafAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private NewDrafAdapter.ViewHolder target;

  @UiThread
  public NewDrafAdapter$ViewHolder_ViewBinding(NewDrafAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the row layout lacks the id, or if the view
    // there is not of the given type. The message carries the quoted field name. So the draft_item
    // layout must contain every one of these ids with the matching view class.
    target.draftTvUserName = Utils.findRequiredViewAsType(source, R.id.draft_tv_user_name, "field 'draftTvUserName'", TextView.class);
    target.draftTvDraftTime = Utils.findRequiredViewAsType(source, R.id.draft_tv_draft_time, "field 'draftTvDraftTime'", TextView.class);
    target.draftTvDraftEdit = Utils.findRequiredViewAsType(source, R.id.draft_tv_draft_edit, "field 'draftTvDraftEdit'", TextView.class);
    target.draftTvDraftDel = Utils.findRequiredViewAsType(source, R.id.draft_tv_draft_del, "field 'draftTvDraftDel'", TextView.class);
    target.draftTvDraftDesc = Utils.findRequiredViewAsType(source, R.id.draft_tv_draft_desc, "field 'draftTvDraftDesc'", TextView.class);
    target.ivVoiceAnimal = Utils.findRequiredViewAsType(source, R.id.iv_voice_animal, "field 'ivVoiceAnimal'", ImageView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.tvStartRecding = Utils.findRequiredViewAsType(source, R.id.tv_start_recording, "field 'tvStartRecding'", TextView.class);
    target.draftRlVieoc = Utils.findRequiredViewAsType(source, R.id.draft_rl_vieoc, "field 'draftRlVieoc'", RelativeLayout.class);
    target.draftGv = Utils.findRequiredViewAsType(source, R.id.draft_gv, "field 'draftGv'", RecyclerView.class);
    target.draftIvDingwei = Utils.findRequiredViewAsType(source, R.id.draft_iv_dingwei, "field 'draftIvDingwei'", ImageView.class);
    target.draftTvAddress = Utils.findRequiredViewAsType(source, R.id.draft_tv_address, "field 'draftTvAddress'", TextView.class);
    target.draftIvDaohang = Utils.findRequiredViewAsType(source, R.id.draft_iv_daohang, "field 'draftIvDaohang'", ImageView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.draftTvDaohang = Utils.findRequiredViewAsType(source, R.id.draft_tv_daohang, "field 'draftTvDaohang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the holder to a local first, so the field can be cleared before the holder's own
    // fields are nulled.
    NewDrafAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's references to the row's views. Later code reading these fields gets
    // null.
    target.draftTvUserName = null;
    target.draftTvDraftTime = null;
    target.draftTvDraftEdit = null;
    target.draftTvDraftDel = null;
    target.draftTvDraftDesc = null;
    target.ivVoiceAnimal = null;
    target.ivVoice = null;
    target.tvStartRecding = null;
    target.draftRlVieoc = null;
    target.draftGv = null;
    target.draftIvDingwei = null;
    target.draftTvAddress = null;
    target.draftIvDaohang = null;
    target.ivUserIcon = null;
    target.draftTvDaohang = null;
  }
}
