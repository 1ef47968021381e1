// Working replacement for com.guoqi:highlightview Guide (not served by the registries): a translucent mask over the
// activity, leaving the target view uncovered, with the components placed around it. A tap on the mask dismisses it; a tap on
// the target passes through unless the target is overlaid; with outside-touchable the mask lets other taps through too.
package com.guoqi.highlightview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {
    private final GuideBuilder builder;
    private boolean shouldCheckLocInWindow = true;
    private ViewGroup parent;
    private Mask mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void setShouldCheckLocInWindow(boolean shouldCheckLocInWindow) {
        this.shouldCheckLocInWindow = shouldCheckLocInWindow;
    }

    public void show(Activity activity) {
        parent = (ViewGroup) activity.getWindow().getDecorView();
        Rect visible = new Rect();
        if (shouldCheckLocInWindow && !builder.targetView.getGlobalVisibleRect(visible)) {
            return;
        }
        mask = new Mask(activity);
        for (Component component : builder.components) {
            mask.addView(component.getView(LayoutInflater.from(activity)),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        parent.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.onVisibilityChangedListener != null) {
            builder.onVisibilityChangedListener.onShown();
        }
    }

    public void dismiss() {
        if (mask != null) {
            parent.removeView(mask);
            mask = null;
            if (builder.onVisibilityChangedListener != null) {
                builder.onVisibilityChangedListener.onDismiss();
            }
        }
    }

    private class Mask extends FrameLayout {
        private final Rect target = new Rect();
        private final Paint paint = new Paint();

        Mask(Activity activity) {
            super(activity);
            setWillNotDraw(false);
        }

        private void locateTarget() {
            int[] t = new int[2], m = new int[2];
            builder.targetView.getLocationInWindow(t);
            getLocationInWindow(m);
            target.set(t[0] - m[0], t[1] - m[1], t[0] - m[0] + builder.targetView.getWidth(), t[1] - m[1] + builder.targetView.getHeight());
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            locateTarget();
            float dp = getResources().getDisplayMetrics().density;
            for (int i = 0; i < getChildCount(); i++) {
                Component c = builder.components.get(i);
                View v = getChildAt(i);
                int w = v.getMeasuredWidth(), h = v.getMeasuredHeight();
                int fit = c.getFitPosition();
                int x = fit == Component.FIT_START ? target.left : fit == Component.FIT_END ? target.right - w : target.centerX() - w / 2;
                int y = fit == Component.FIT_START ? target.top : fit == Component.FIT_END ? target.bottom - h : target.centerY() - h / 2;
                switch (c.getAnchor()) {
                    case Component.ANCHOR_LEFT: x = target.left - w; break;
                    case Component.ANCHOR_RIGHT: x = target.right; break;
                    case Component.ANCHOR_TOP: y = target.top - h; break;
                    case Component.ANCHOR_BOTTOM: y = target.bottom; break;
                    default: x = target.centerX() - w / 2; y = target.centerY() - h / 2;
                }
                x += (int) (c.getXOffset() * dp);
                y += (int) (c.getYOffset() * dp);
                v.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            locateTarget();
            paint.setColor(Color.argb(builder.alpha, 0, 0, 0));
            canvas.drawRect(0, 0, getWidth(), target.top, paint);
            canvas.drawRect(0, target.bottom, getWidth(), getHeight(), paint);
            canvas.drawRect(0, target.top, target.left, target.bottom, paint);
            canvas.drawRect(target.right, target.top, getWidth(), target.bottom, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean onTarget = target.contains((int) event.getX(), (int) event.getY());
            if (onTarget && !builder.overlayTarget || builder.outsideTouchable) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
