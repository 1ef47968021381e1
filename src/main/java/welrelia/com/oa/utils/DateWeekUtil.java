package welrelia.com.oa.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateWeekUtil {

    public static String getNowTime(String pattern) {
        return dateToString(new Date(), pattern);
    }

    public static String getNowTime24() {
        return getNowTime("yyyy-MM-dd HH:mm:ss");
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String formatDate(long millis, String pattern) {
        return dateToString(new Date(millis), pattern);
    }

    // "yyyy-MM-dd" to Date
    public static Date strToDate(String str) {
        return new SimpleDateFormat("yyyy-MM-dd").parse(str, new ParsePosition(0));
    }

    // Seconds since the epoch (as the server sends them) to text
    public static String timeStamp2Date(String seconds, String pattern) {
        return formatDate(Long.parseLong(seconds) * 1000, pattern);
    }

    // The seven days (Monday to Sunday, in milliseconds) of the week that holds the given date
    public static List<Long> getWeekDayList(String date, String pattern) {
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat(pattern).parse(date, new ParsePosition(0)));
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        List<Long> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            list.add(c.getTimeInMillis());
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    public static String getFirstDayOfMonth() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return dateToString(c.getTime(), "yyyy-MM-dd");
    }

    // The day one week before today
    public static String getPreWeekDay() {
        return daysFromToday(-7);
    }

    public static String getYesterday() {
        return daysFromToday(-1);
    }

    private static String daysFromToday(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return dateToString(c.getTime(), "yyyy-MM-dd");
    }
}
