/*
 * Converts a Gregorian day into the text of its Chinese lunar month and day. getLunarText turns
 * the day into a count of days since the first lunar new year in the table. It then walks
 * LUNAR_INFO year by year and month by month, subtracting each month's 29 or 30 days until the
 * remainder falls inside one month, and getDayText names the day within that month. Both dates are
 * measured with CalendarUtil.getDayIndex, so the subtraction only works if they use the same day
 * count.
 */
package fenlatro.oep.view.calendarview.lib;

/**
 * Chinese lunar dates for the calendar's range (1900 to 2099).
 */
final class LunarUtil {

    /**
     * Lunar years 1899 to 2099, one entry each. Bits 0 to 12: the months in order (a leap month
     * right after the month it repeats), bit set for a 30-day month, clear for 29 days. Bits 13 to
     * 16: the month that is followed by a leap month, 0 for none.
     */
    private static final int[] LUNAR_INFO = {
            0x00ad5, 0x116d2, 0x00752, 0x00ea5, 0x0b64a, 0x0064b, 0x00a9b, 0x09556,
            0x0056a, 0x00b59, 0x05752, 0x00752, 0x0db25, 0x00b25, 0x00a4b, 0x0b4ab,
            0x002ad, 0x0056b, 0x06b69, 0x00da9, 0x0fd92, 0x00e92, 0x00d25, 0x0da4d,
            0x00a56, 0x002b6, 0x095b5, 0x006d4, 0x00ea9, 0x05e92, 0x00e92, 0x0cd26,
            0x0052b, 0x00a57, 0x0b2b6, 0x00b5a, 0x006d4, 0x06ec9, 0x00749, 0x0f693,
            0x00a93, 0x0052b, 0x0ca5b, 0x00aad, 0x0056a, 0x09b55, 0x00ba4, 0x00b49,
            0x05a93, 0x00a95, 0x0f52d, 0x00536, 0x00aad, 0x0b5aa, 0x00db2, 0x00da4,
            0x07d49, 0x00d4a, 0x10a95, 0x00a97, 0x00556, 0x0cab5, 0x00ad5, 0x006d2,
            0x08ea5, 0x00ea5, 0x0064a, 0x06c97, 0x00a9b, 0x0f55a, 0x0056a, 0x00b69,
            0x0b752, 0x00b52, 0x00b25, 0x0964b, 0x00a4b, 0x114ab, 0x002ad, 0x0056d,
            0x0cb69, 0x00da9, 0x00d92, 0x09d25, 0x00d25, 0x15a4d, 0x00a56, 0x002b6,
            0x0e5b5, 0x006d5, 0x00ea9, 0x0be92, 0x00e92, 0x00d26, 0x06a56, 0x00a57,
            0x114d6, 0x0035a, 0x006d5, 0x0aec9, 0x00749, 0x00693, 0x0952b, 0x0052b,
            0x00a5b, 0x0555a, 0x0056a, 0x0fb55, 0x00ba4, 0x00b49, 0x0ba93, 0x00a95,
            0x0052d, 0x08a6d, 0x00ab5, 0x135aa, 0x005d2, 0x00da5, 0x0dd4a, 0x00e4a,
            0x00c95, 0x0952e, 0x00556, 0x00ab5, 0x055b2, 0x006d2, 0x0cea5, 0x00f25,
            0x0064a, 0x0ac97, 0x004ab, 0x0055b, 0x06ad6, 0x00b69, 0x17752, 0x00b52,
            0x00b25, 0x0da4b, 0x00a4b, 0x004ab, 0x0a55b, 0x005ad, 0x00b6a, 0x05b52,
            0x00d92, 0x0fd25, 0x00d25, 0x00a55, 0x0b4ad, 0x004b6, 0x005b5, 0x06daa,
            0x00ec9, 0x11e92, 0x00e92, 0x00d26, 0x0ca56, 0x00a57, 0x004d6, 0x086d5,
            0x00755, 0x00749, 0x06e93, 0x00693, 0x0f52b, 0x0052b, 0x00a5b, 0x0b55a,
            0x0056a, 0x00b65, 0x0974a, 0x00b49, 0x11a95, 0x00a95, 0x0052d, 0x0caad,
            0x00ab5, 0x005aa, 0x08ba5, 0x00da5, 0x00d4a, 0x07c95, 0x00c96, 0x0f94e,
            0x00556, 0x00ab5, 0x0b5b2, 0x006d2, 0x00ea5, 0x08e4a, 0x0068b, 0x10c97,
            0x004ab, 0x0055b, 0x0cad6, 0x00b6a, 0x00752, 0x09725, 0x00b45, 0x00a8b,
            0x0549b,
    };

    /**
     * Year of the first LUNAR_INFO entry; the walk in getLunarText starts at this year's new year.
     */
    private static final int FIRST_LUNAR_YEAR = 1899;

    /**
     * Lunar new year of 1899 fell on 10 Feb 1899.
     */
    private static final long FIRST_NEW_YEAR = CalendarUtil.getDayIndex(1899, 2, 10);

    private static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};

    private static final String[] DAY_PREFIXES = {"初", "十", "廿", "三"};

    private static final String[] DAY_NUMBERS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private LunarUtil() {
    }

    /**
     * The lunar date of the given day, e.g. "正月初五", "闰四月十二"; empty outside the table.
     */
    static String getLunarText(int year, int month, int day) {
        // Offset 0 is the first table year's new year; for example, the day index of 10 Feb 1899
        // gives 0, and the loops below turn that into 正月初一.
        long offset = CalendarUtil.getDayIndex(year, month, day) - FIRST_NEW_YEAR;
        // Days before the table's first new year have no lunar date.
        if (offset < 0) {
            return "";
        }
        for (int info : LUNAR_INFO) {
            // A value of 1 to 12 here gives the year a thirteenth month.
            int leapMonth = (info >> 13) & 0xf;
            int monthCount = leapMonth == 0 ? 12 : 13;
            for (int i = 0; i < monthCount; i++) {
                // Bit i of the year's entry gives the length of its i-th month, with the leap
                // month counted in its place.
                int length = (info & (1 << i)) != 0 ? 30 : 29;
                // The remaining offset is now 0-based within this month, so the day of the month
                // is offset + 1.
                if (offset < length) {
                    // Months before the leap month keep their number; the leap month repeats the
                    // previous one.
                    boolean leap = leapMonth != 0 && i == leapMonth;
                    // With leapMonth 4, i = 0 to 3 give months 1 to 4, i = 4 gives the leap fourth
                    // month and i = 5 gives month 5; without a leap month, i maps to i + 1.
                    int lunarMonth = leapMonth != 0 && i >= leapMonth ? i : i + 1;
                    return (leap ? "闰" : "") + MONTH_NAMES[lunarMonth - 1] + "月" + getDayText((int) offset + 1);
                }
                // The day is not in this month, so its days are dropped; once all months are
                // spent, the remainder carries on into the next year's entry.
                offset -= length;
            }
        }
        // The day lies past the last month of the table.
        return "";
    }

    /**
     * Names day 1 to 30: the tens pick the prefix and the units pick the digit, so 5 gives 初五, 15
     * gives 十五 and 23 gives 廿三. The round days 10, 20 and 30 have their own names and are matched
     * first.
     */
    private static String getDayText(int day) {
        switch (day) {
            case 10:
                return "初十";
            case 20:
                return "二十";
            case 30:
                return "三十";
            default:
                return DAY_PREFIXES[day / 10] + DAY_NUMBERS[day % 10];
        }
    }
}
