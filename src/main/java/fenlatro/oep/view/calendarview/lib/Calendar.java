/*
 * Value of one day, with equality, hash and string key all taken from year, month and day only, so
 * a day rebuilt from the same date matches and finds its mark. The mark fields are overwritten by
 * mergeScheme each time a view applies the calendar's marks, and getTimeInMillis turns the date
 * back into a time.
 */
package fenlatro.oep.view.calendarview.lib;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One day of the calendar views. Month is 1-based (1 to 12). A day marked through
 * CalendarView.setSchemeDate carries the mark's text, color and schemes while it is drawn.
 */
public class Calendar implements Serializable {

    private int year;
    private int month;
    private int day;
    private boolean currentDay;
    private String lunar;
    private String scheme;
    /**
     * Drawn as is by the default views; MyMonthView and MyWeekView read it as a color resource id.
     */
    private int schemeColor;
    private List<Scheme> schemes;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    /**
     * Chinese lunar date, e.g. "正月初五" or "闰四月十二".
     */
    public String getLunar() {
        return lunar;
    }

    void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void addScheme(Scheme scheme) {
        if (schemes == null) {
            schemes = new ArrayList<>();
        }
        schemes.add(scheme);
    }

    /**
     * Copies the mark of the scheme calendar onto this day, or clears it when there is none.
     */
    void mergeScheme(Calendar schemeCalendar) {
        if (schemeCalendar == null) {
            // Clearing all three fields keeps a day that lost its mark from drawing the old one.
            scheme = null;
            schemeColor = 0;
            schemes = null;
        } else {
            scheme = schemeCalendar.scheme;
            schemeColor = schemeCalendar.schemeColor;
            // The list is shared with the scheme calendar, not copied, so adding to it later shows
            // up on both.
            schemes = schemeCalendar.schemes;
        }
    }

    /**
     * Midnight of this day in the default time zone.
     */
    public long getTimeInMillis() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // clear() drops the current time of day, leaving midnight.
        calendar.clear();
        // java.util.Calendar months are 0-based, hence month - 1.
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        // Lunar text, today flag and mark do not count.
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // Packs the digits as yyyyMMdd, so equal days give equal hashes as equals requires.
        return (year * 100 + month) * 100 + day;
    }

    /**
     * The date as yyyyMMdd; the scheme maps are keyed by it.
     */
    @Override
    public String toString() {
        // Pads month and day to two digits, so month 3 and day 5 end in 0305 and every key of a
        // four-digit year has the same length.
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }

    /**
     * One mark of a day; a day can carry several.
     */
    public static class Scheme implements Serializable {
    }
}
