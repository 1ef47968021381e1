// Working replacement for com.codbking:PickTime DateType: which of year, month, day, hour, minute the picker shows.
package com.codbking.widget.bean;

public enum DateType {
    TYPE_ALL(0, 4, "yyyy-MM-dd HH:mm"),
    TYPE_YMDHM(0, 4, "yyyy-MM-dd HH:mm"),
    TYPE_YMD(0, 2, "yyyy-MM-dd"),
    TYPE_HM(3, 4, "HH:mm");

    public final int first;
    public final int last;
    public final String format;

    DateType(int first, int last, String format) {
        this.first = first;
        this.last = last;
        this.format = format;
    }
}
