// Working replacement for com.p_v:flexiblecalendar BaseCellView (not served by the registries): a calendar cell's text with
// a row of event dots under it; today is marked activated and the selected date selected (for state-list backgrounds).
package com.p_v.flexiblecalendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.p_v.flexiblecalendar.entity.CalendarEvent;

import java.util.ArrayList;
import java.util.List;

public class BaseCellView extends TextView {
    public static final int TODAY = 0;
    public static final int SELECTED = 1;
    public static final int REGULAR = 2;
    public static final int OUTSIDER = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<CalendarEvent> events = new ArrayList<>();

    public BaseCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setEvents(List<CalendarEvent> events) {
        this.events = events != null ? events : new ArrayList<CalendarEvent>();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 2.5f * getResources().getDisplayMetrics().density;
        float x = getWidth() / 2f - (events.size() - 1) * 1.5f * radius;
        for (CalendarEvent event : events) {
            paint.setColor(getResources().getColor(event.getColor()));
            canvas.drawCircle(x, getHeight() - getPaddingBottom() - 2 * radius, radius, paint);
            x += 3 * radius;
        }
    }
}
