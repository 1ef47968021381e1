// Working replacement for com.p_v:flexiblecalendar FlexibleCalendarView (not served by the registries): a month grid
// (weeks from Sunday) under a weekday row; cells come from the CalendarView, dots from the EventDataProvider. Months are
// 0-based; a tap selects the date, and moving month selects today in the current month, else the 1st.
package com.p_v.flexiblecalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.p_v.flexiblecalendar.entity.CalendarEvent;
import com.p_v.flexiblecalendar.view.BaseCellView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;

public class FlexibleCalendarView extends LinearLayout {
    private final BaseCellView[] weekdayCells = new BaseCellView[7];
    private final BaseCellView[] cells = new BaseCellView[42];
    private final LinearLayout[] rows = new LinearLayout[7];
    private CalendarView calendarView;
    private EventDataProvider eventDataProvider;
    private OnMonthChangeListener onMonthChangeListener;
    private OnDateClickListener onDateClickListener;
    private int year, month, selectedYear, selectedMonth, selectedDay;

    public interface CalendarView {
        BaseCellView getCellView(int position, View convertView, ViewGroup parent, int cellType);

        BaseCellView getWeekdayCellView(int position, View convertView, ViewGroup parent);

        String getDayOfWeekDisplayValue(int dayOfWeek, String defaultValue);
    }

    public interface EventDataProvider {
        List<CalendarEvent> getEventsForTheDay(int year, int month, int day);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month, int direction);
    }

    public interface OnDateClickListener {
        void onDateClick(int year, int month, int day);
    }

    public FlexibleCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new LinearLayout(context);
            addView(rows[i], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        Calendar today = Calendar.getInstance();
        year = selectedYear = today.get(Calendar.YEAR);
        month = selectedMonth = today.get(Calendar.MONTH);
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
        refresh();
    }

    public void setCalendarView(CalendarView calendarView) {
        this.calendarView = calendarView;
        refresh();
    }

    public void setEventDataProvider(EventDataProvider eventDataProvider) {
        this.eventDataProvider = eventDataProvider;
        refresh();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        onDateClickListener = listener;
    }

    public void moveToNextMonth() {
        moveMonth(1);
    }

    public void moveToPreviousMonth() {
        moveMonth(-1);
    }

    private void moveMonth(int direction) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, 1);
        c.add(Calendar.MONTH, direction);
        year = selectedYear = c.get(Calendar.YEAR);
        month = selectedMonth = c.get(Calendar.MONTH);
        Calendar today = Calendar.getInstance();
        boolean current = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month;
        selectedDay = current ? today.get(Calendar.DAY_OF_MONTH) : 1;
        refresh();
        if (onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month, direction);
        }
    }

    public void refresh() {
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        rows[0].removeAllViews();
        for (int i = 0; i < 7; i++) {
            BaseCellView cell = calendarView != null ? calendarView.getWeekdayCellView(i, weekdayCells[i], rows[0]) : null;
            weekdayCells[i] = cell != null ? cell : new BaseCellView(getContext(), null);
            String name = calendarView != null ? calendarView.getDayOfWeekDisplayValue(i + 1, weekdays[i + 1]) : null;
            weekdayCells[i].setText(name != null ? name : weekdays[i + 1]);
            rows[0].addView(weekdayCells[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        Calendar c = Calendar.getInstance();
        c.set(year, month, 1);
        int offset = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar today = Calendar.getInstance();
        for (int position = 0; position < 42; position++) {
            LinearLayout row = rows[1 + position / 7];
            if (position % 7 == 0) {
                row.removeAllViews();
                row.setVisibility(position - offset < days ? VISIBLE : GONE);
            }
            final int day = position - offset + 1;
            boolean inMonth = day >= 1 && day <= days;
            boolean isToday = inMonth && today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month
                    && today.get(Calendar.DAY_OF_MONTH) == day;
            boolean selected = inMonth && selectedYear == year && selectedMonth == month && selectedDay == day;
            int type = !inMonth ? BaseCellView.OUTSIDER : isToday ? BaseCellView.TODAY : selected ? BaseCellView.SELECTED : BaseCellView.REGULAR;
            BaseCellView cell = calendarView != null ? calendarView.getCellView(position, cells[position], row, type) : null;
            cells[position] = cell != null ? cell : new BaseCellView(getContext(), null);
            cell = cells[position];
            cell.setText(inMonth ? String.valueOf(day) : "");
            cell.setVisibility(inMonth ? VISIBLE : INVISIBLE);
            cell.setActivated(isToday);
            cell.setSelected(selected);
            cell.setEvents(inMonth && eventDataProvider != null ? eventDataProvider.getEventsForTheDay(year, month, day) : null);
            cell.setOnClickListener(inMonth ? v -> selectDay(day) : null);
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void selectDay(int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        refresh();
        if (onDateClickListener != null) {
            onDateClickListener.onDateClick(year, month, day);
        }
    }
}
