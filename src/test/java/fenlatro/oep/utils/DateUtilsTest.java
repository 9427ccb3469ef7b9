/*
 * Checks DateUtils' text formats, weekday names and Monday-to-Sunday week bounds on fixed local
 * dates built by at.
 */
package fenlatro.oep.utils;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;

/** Date texts and week arithmetic of lists and the semester timetable. */
public class DateUtilsTest {

    /**
     * The month is 1-based here and shifted to Calendar's 0-based month. clear() zeroes seconds
     * and milliseconds, so dates compare equal to the minute.
     */
    static Date at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTime();
    }

    @Test
    public void formats() {
        assertEquals("2021-03-07 08:05:00", DateUtils.dateToString(at(2021, 3, 7, 8, 5)));
        assertEquals("03-07", DateUtils.dateToString(at(2021, 3, 7, 8, 5), "MM-dd"));
        // 90061000 ms is 25 h, 1 min and 1 s, so hours keep counting past 24.
        assertEquals("25:01:01", DateUtils.formatTime(90061000L));
        assertEquals("日", DateUtils.getWeek(at(2021, 3, 7, 8, 5)));
        assertEquals("一", DateUtils.getWeek(at(2021, 3, 8, 8, 5)));
    }

    @Test
    public void aSundayEndsItsWeekAndDaysCountWholeDays() {
        Date sunday = at(2021, 3, 7, 8, 5);
        // 2021-03-07 is a Sunday. Its week starts on Monday 03-01, and the time of day is kept.
        assertEquals(at(2021, 3, 1, 8, 5), DateUtils.getMondayByDate(sunday));
        assertEquals(sunday, DateUtils.getSundayByDate(sunday));
        assertEquals(at(2021, 3, 14, 8, 5), DateUtils.getSundayByDate(at(2021, 3, 8, 8, 5)));
        // Two minutes apart across midnight count as one day, so calendar dates are compared.
        assertEquals(1, DateUtils.daysBetween(at(2021, 3, 7, 23, 59), at(2021, 3, 8, 0, 1)));
        // An earlier second date gives a negative count: from Sunday the 7th back to Monday the
        // 1st is -6.
        assertEquals(-6, DateUtils.daysBetween(sunday, at(2021, 3, 1, 0, 0)));
    }
}
