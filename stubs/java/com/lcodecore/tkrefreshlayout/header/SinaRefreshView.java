// Working replacement for com.lcodecore:tkrefreshlayout SinaRefreshView: pull-down header with an arrow and a state text.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SinaRefreshView extends LinearLayout {
    private final ImageView arrow;
    private final TextView text;

    public SinaRefreshView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        arrow = new ImageView(context);
        addView(arrow);
        text = new TextView(context);
        text.setPadding(pad, 0, 0, 0);
        addView(text);
        showState(false, false);
    }

    public void setArrowResource(int resId) {
        arrow.setImageResource(resId);
    }

    public void setTextColor(int color) {
        text.setTextColor(color);
    }

    public void showState(boolean releasable, boolean refreshing) {
        arrow.setRotation(releasable ? 180 : 0);
        arrow.setVisibility(refreshing ? GONE : VISIBLE);
        text.setText(refreshing ? "正在刷新..." : releasable ? "释放刷新" : "下拉刷新");
    }
}
