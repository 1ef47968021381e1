/*
 * Binds NoticeDateActivity's title, time, content WebView, file list and read-marker views from
 * its layout, and clears them again in unbind.
 */
package welrelia.com.oa.ui.Fragment.activity.communication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welrelia.com.oa.R;

public class NoticeDateActivity_ViewBinding implements Unbinder {
    private NoticeDateActivity target;

    @UiThread
    public NoticeDateActivity_ViewBinding(NoticeDateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeDateActivity_ViewBinding(NoticeDateActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'noticeTitle'", TextView.class);
        target.noticeTime = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'noticeTime'", TextView.class);
        target.noticeCont = Utils.findRequiredViewAsType(source, R.id.notice_cont, "field 'noticeCont'", WebView.class);
        target.rvFiles = Utils.findRequiredViewAsType(source, R.id.rv_files,"field 'rvFiles'", RecyclerView.class);
        target.tvReaded = Utils.findRequiredViewAsType(source,R.id.tv_Readed,"field 'tvReaded'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeDateActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noticeTitle = null;
        target.noticeTime = null;
        target.noticeCont = null;
        target.rvFiles = null;
        target.tvReaded = null;
    }
}
