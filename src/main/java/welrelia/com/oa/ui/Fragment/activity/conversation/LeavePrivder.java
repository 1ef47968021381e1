/*
 * Adds a leave-request entry to the RongIM chat extension panel and supplies its icon and title.
 * Tapping it opens AddLeaveActivity from the conversation fragment, and results sent back to the
 * plugin are only logged.
 */
package welrelia.com.oa.ui.Fragment.activity.conversation;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import welrelia.com.oa.R;
import welrelia.com.oa.ui.Fragment.activity.leave.AddLeaveActivity;
import welrelia.com.oa.utils.LogUtils;

public class LeavePrivder implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.task_center_icon_2x);
    }

    @Override
    public String obtainTitle(Context context) {
        return "请假";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension) {
        LogUtils.i("hhhhh","-jncdhgbugvcnxmvbhdgiytgfjbc n");
        fragment.startActivity(new Intent(fragment.getActivity(), AddLeaveActivity.class));
    }

    /**
     * The arguments are the request code, result code and data; nothing acts on them.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        LogUtils.i("hhhhh","bbbbb");
    }
}
