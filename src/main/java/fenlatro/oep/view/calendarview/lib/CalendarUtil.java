/*
 * Computes days by counting whole days since 1970 in UTC and deriving weekdays and week columns
 * from that count. The month and week grids are built from consecutive day indexes, each turned
 * back into a Calendar with its lunar text and today flag.
 */
package fenlatro.oep.view.calendarview.lib;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Date arithmetic of the calendar views. Months are 1-based; a week start is a
 * java.util.Calendar day of week: 1 Sunday, 2 Monday, 7 Saturday.
 */
public final class CalendarUtil {

    private static final long ONE_DAY = 24L * 60 * 60 * 1000;

    /**
     * Working in UTC keeps every day exactly ONE_DAY long, so no daylight saving shift can skew a
     * division.
     */
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private CalendarUtil() {
    }

    public static int getMonthDaysCount(int year, int month) {
        GregorianCalendar calendar = new GregorianCalendar(UTC);
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // getActualMaximum takes leap years into account, so February gives 28 or 29.
        return calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * Number of the week holding year-month-day, counted from the week holding
     * minYear-minMonth-minDay as week 1, with weeks beginning on weekStart. Days in earlier weeks
     * give 0 or less.
     */
    public static int getWeekCountBetweenBothCalendar(int minYear, int minMonth, int minDay,
                                                      int year, int month, int day,
                                                      int weekStart) {
        long firstWeekStart = getDayIndex(minYear, minMonth, minDay)
                - getWeekColumn(minYear, minMonth, minDay, weekStart);
        long days = getDayIndex(year, month, day) - firstWeekStart;
        // Rounds down for days before the first week as well.
        long weeks = days >= 0 ? days / 7 : (days - 6) / 7;
        return (int) weeks + 1;
    }

    /**
     * Days since 1 Jan 1970.
     */
    static long getDayIndex(int year, int month, int day) {
        GregorianCalendar calendar = new GregorianCalendar(UTC);
        calendar.clear();
        calendar.set(year, month - 1, day);
        // The division is exact, since midnight in UTC is a whole number of days; dates before
        // 1970 give negative indexes.
        return calendar.getTimeInMillis() / ONE_DAY;
    }

    /**
     * 1 Sunday to 7 Saturday.
     */
    static int getDayOfWeek(int year, int month, int day) {
        // 1 Jan 1970 was a Thursday (5).
        long index = getDayIndex(year, month, day);
        // The outer + 7 and % 7 keep the result in 0 to 6 for negative indexes: index -1 gives 3,
        // so day 4, a Wednesday.
        return (int) (((index + 4) % 7 + 7) % 7) + 1;
    }

    /**
     * Column (0 to 6) of the day in a week beginning on weekStart.
     */
    static int getWeekColumn(int year, int month, int day, int weekStart) {
        // With weekStart Monday (2), a Sunday (1) gives (1 - 2 + 7) % 7 = 6, the last column.
        return (getDayOfWeek(year, month, day) - weekStart + 7) % 7;
    }

    /**
     * The day with the given day index, with its lunar date and today flag filled in.
     */
    static Calendar getCalendar(long dayIndex) {
        GregorianCalendar date = new GregorianCalendar(UTC);
        date.setTimeInMillis(dayIndex * ONE_DAY);
        return getCalendar(date.get(java.util.Calendar.YEAR),
                date.get(java.util.Calendar.MONTH) + 1,
                date.get(java.util.Calendar.DAY_OF_MONTH));
    }

    static Calendar getCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setLunar(LunarUtil.getLunarText(year, month, day));
        // Today is judged in the default time zone, unlike the UTC day arithmetic.
        java.util.Calendar now = java.util.Calendar.getInstance();
        calendar.setCurrentDay(year == now.get(java.util.Calendar.YEAR)
                && month == now.get(java.util.Calendar.MONTH) + 1
                && day == now.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }

    /**
     * The six full weeks shown for a month: the days before the 1st and after the last day come
     * from the neighbouring months.
     */
    static List<Calendar> initCalendarForMonthView(int year, int month, int weekStart) {
        // Steps back from the 1st to the start of its week; 42 cells are six rows of seven.
        long first = getDayIndex(year, month, 1) - getWeekColumn(year, month, 1, weekStart);
        List<Calendar> items = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            items.add(getCalendar(first + i));
        }
        return items;
    }

    /**
     * The seven days of the week beginning on the given day index.
     */
    static List<Calendar> initCalendarForWeekView(long firstDayIndex) {
        List<Calendar> items = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            items.add(getCalendar(firstDayIndex + i));
        }
        return items;
    }
}
