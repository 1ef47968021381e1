// Working replacement for com.baoyachi:StepView VerticalStepView (not served by the registries): a vertical list of steps,
// each an icon (done / current / to do) on a connecting line beside its text.
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class VerticalStepView extends LinearLayout {
    private List<String> texts = new ArrayList<>();
    private int complectingPosition;
    private boolean reverse = true;
    private int completedLineColor = 0xFFFFFFFF, unCompletedLineColor = 0xFFFFFFFF;
    private int complectedTextColor = 0xFF000000, unComplectedTextColor = 0xFF999999;
    private Drawable completeIcon, defaultIcon, attentionIcon;

    public VerticalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public VerticalStepView setStepsViewIndicatorComplectingPosition(int complectingPosition) {
        this.complectingPosition = complectingPosition;
        return rebuild();
    }

    public VerticalStepView reverseDraw(boolean reverse) {
        this.reverse = reverse;
        return rebuild();
    }

    public VerticalStepView setStepViewTexts(List<String> texts) {
        this.texts = texts;
        return rebuild();
    }

    public VerticalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        completedLineColor = color;
        return rebuild();
    }

    public VerticalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        unCompletedLineColor = color;
        return rebuild();
    }

    public VerticalStepView setStepViewComplectedTextColor(int color) {
        complectedTextColor = color;
        return rebuild();
    }

    public VerticalStepView setStepViewUnComplectedTextColor(int color) {
        unComplectedTextColor = color;
        return rebuild();
    }

    public VerticalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        completeIcon = icon;
        return rebuild();
    }

    public VerticalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        defaultIcon = icon;
        return rebuild();
    }

    public VerticalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        attentionIcon = icon;
        return rebuild();
    }

    // Steps before the completing position are done, the one at it is current, the rest are still to do.
    private VerticalStepView rebuild() {
        removeAllViews();
        int dp = (int) getResources().getDisplayMetrics().density;
        for (int n = 0; n < texts.size(); n++) {
            int i = reverse ? texts.size() - 1 - n : n;
            int above = reverse ? i + 1 : i - 1;
            int below = reverse ? i - 1 : i + 1;
            LinearLayout indicator = new LinearLayout(getContext());
            indicator.setOrientation(VERTICAL);
            indicator.setGravity(Gravity.CENTER_HORIZONTAL);
            indicator.addView(line(above >= 0 && above < texts.size(), Math.max(i, above) < complectingPosition, dp));
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(i < complectingPosition ? completeIcon : i == complectingPosition ? attentionIcon : defaultIcon);
            indicator.addView(icon, new LayoutParams(16 * dp, 16 * dp));
            indicator.addView(line(below >= 0 && below < texts.size(), Math.max(i, below) < complectingPosition, dp));
            TextView text = new TextView(getContext());
            text.setText(texts.get(i));
            text.setTextColor(i < complectingPosition ? complectedTextColor : unComplectedTextColor);
            text.setPadding(8 * dp, 8 * dp, 8 * dp, 8 * dp);
            LinearLayout row = new LinearLayout(getContext());
            row.addView(indicator, new LayoutParams(24 * dp, LayoutParams.MATCH_PARENT));
            row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    private View line(boolean visible, boolean completed, int dp) {
        View line = new View(getContext());
        line.setBackgroundColor(completed ? completedLineColor : unCompletedLineColor);
        line.setVisibility(visible ? VISIBLE : INVISIBLE);
        line.setLayoutParams(new LayoutParams(Math.max(1, dp), 0, 1));
        return line;
    }
}
