/*
 * Static date helpers built on a Calendar in the default time zone: string formatting through
 * CommonConvertor, a duration formatter, the weekday numeral, a calendar-day difference, and the
 * Monday and Sunday that bound a date's week. Each Calendar-based method copies the date into a
 * fresh Calendar, so the caller's Date is never changed and no state is shared between calls.
 */
package fenlatro.oep.utils;

import java.util.Calendar;
import java.util.Date;

import fenlatro.android.commonutilities.utilities.CommonConvertor;

/**
 * Date formatting and week arithmetic used by lists and the semester timetable.
 */
public class DateUtils {

    /**
     * Ordered Sunday first, so Calendar.DAY_OF_WEEK minus 1 indexes it directly: Sunday is 1 and
     * gives index 0, Saturday is 7 and gives index 6.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private DateUtils() {
    }

    /**
     * Formats as "yyyy-MM-dd HH:mm:ss", the form the server takes for date arguments.
     */
    public static String dateToString(Date date) {
        return dateToString(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * A null date gives null (logged by CommonConvertor), which a TextView shows as empty.
     */
    public static String dateToString(Date date, String format) {
        return CommonConvertor.DateTimeToString(date, format);
    }

    /**
     * Milliseconds as "HH:mm:ss"; hours are not wrapped at 24, e.g. 90061000 gives "25:01:01".
     */
    public static String formatTime(long millis) {
        // Integer division drops the leftover milliseconds, so 1999 gives "00:00:01".
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * The day of the week as the Chinese numeral used after "星期": "一" to "六", and "日" for
     * Sunday.
     */
    public static String getWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Whole calendar days from the first date to the second, whatever the times of day; negative
     * when the second date is earlier.
     */
    public static int daysBetween(Date begin, Date end) {
        // Both ends are moved to noon before subtracting, so a day that spans a daylight-saving
        // change measures 23 or 25 hours. Dividing by 24 hours gives about 0.96 or 1.04, and
        // rounding turns either into 1.
        return (int) Math.round((middayOf(end) - middayOf(begin)) / (24.0 * 60 * 60 * 1000));
    }

    /**
     * The Monday of the week (Monday to Sunday) the date is in, at the same time of day.
     */
    public static Date getMondayByDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Sunday is the last day of its week, so it goes back six days.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK counts Sunday as 1 and Monday as 2, so a Wednesday (4) gets 2 - 4 = -2.
        // Calendar.add crosses month and year boundaries by itself.
        int offset = dayOfWeek == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dayOfWeek;
        calendar.add(Calendar.DATE, offset);
        return calendar.getTime();
    }

    /**
     * The Sunday that ends the week (Monday to Sunday) the date is in, at the same time of day.
     */
    public static Date getSundayByDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Monday (2) to Saturday (7) move forward 8 - dayOfWeek days: Monday moves 6 days and
        // Saturday 1.
        int offset = dayOfWeek == Calendar.SUNDAY ? 0 : 8 - dayOfWeek;
        calendar.add(Calendar.DATE, offset);
        return calendar.getTime();
    }

    /**
     * Noon of the date's day, so that a daylight-saving shift cannot change a day count.
     */
    private static long middayOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Only the time fields are overwritten, so the day stays the date's day in the default
        // time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
