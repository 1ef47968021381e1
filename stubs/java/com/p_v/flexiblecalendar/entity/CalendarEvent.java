// Working replacement for com.p_v:flexiblecalendar CalendarEvent (not served by the registries): an event dot's colour resource.
package com.p_v.flexiblecalendar.entity;

public class CalendarEvent {
    private final int color;

    public CalendarEvent(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
