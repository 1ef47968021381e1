// Working replacement for com.lcodecore:tkrefreshlayout TwinklingRefreshLayout: hosts one scrolling child; pulling it down
// past the header refreshes, pulling it up at its end loads more.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

public class TwinklingRefreshLayout extends FrameLayout {
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final int minPull = (int) (60 * getResources().getDisplayMetrics().density);
    private SinaRefreshView header;
    private LoadingView footer;
    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true;
    private boolean busy;
    private float downY;
    private float offset;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(SinaRefreshView view) {
        removeView(header);
        header = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setOffset(offset);
    }

    public void setBottomView(LoadingView view) {
        removeView(footer);
        footer = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setOffset(offset);
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void startRefresh() {
        busy = true;
        post(() -> {
            setOffset(threshold(header));
            if (header != null) header.showState(true, true);
            if (listener != null) listener.onRefresh(this);
        });
    }

    public void finishRefreshing() {
        finish();
    }

    public void finishLoadmore() {
        finish();
    }

    private void finish() {
        busy = false;
        animate(0);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != header && v != footer) return v;
        }
        return null;
    }

    private int threshold(View v) {
        return v != null && v.getHeight() > 0 ? v.getHeight() : minPull;
    }

    private void setOffset(float value) {
        offset = value;
        View content = content();
        if (content != null) content.setTranslationY(value);
        if (header != null) {
            header.setTranslationY(value - threshold(header));
            if (!busy) header.showState(value >= threshold(header), false);
        }
        if (footer != null) footer.setTranslationY(threshold(footer) + value);
    }

    private void animate(float to) {
        android.animation.ValueAnimator a = android.animation.ValueAnimator.ofFloat(offset, to).setDuration(200);
        a.addUpdateListener(an -> setOffset((Float) an.getAnimatedValue()));
        a.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (busy || content == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return dy > touchSlop && !content.canScrollVertically(-1)
                    || dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (busy) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - downY) / 2;
                setOffset(dy > 0 ? dy : enableLoadmore ? dy : 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (offset >= threshold(header)) {
                    startRefresh();
                } else if (-offset >= threshold(footer)) {
                    busy = true;
                    animate(-threshold(footer));
                    if (listener != null) listener.onLoadMore(this);
                } else {
                    animate(0);
                }
                return true;
        }
        return false;
    }
}
