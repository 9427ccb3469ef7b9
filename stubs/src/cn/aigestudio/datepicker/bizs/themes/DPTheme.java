// Stand-in for aigestudio DatePicker (not served by the registry): only the members this app calls, written from its callers.
package cn.aigestudio.datepicker.bizs.themes;

/**
 * Colour set of the date picker. Every method returns a packed ARGB colour.
 */
public abstract class DPTheme {

    /** Background of the month view. */
    public abstract int colorBG();

    /** Background of the title bar. */
    public abstract int colorTitleBG();

    /** Text of the title bar. */
    public abstract int colorTitle();

    /** Marker of today's date. */
    public abstract int colorToday();

    /** Gregorian day numbers. */
    public abstract int colorG();

    /** Festival names. */
    public abstract int colorF();

    /** Weekend days. */
    public abstract int colorWeekend();

    /** Holidays. */
    public abstract int colorHoliday();

    /** Circle behind a selected day. */
    public abstract int colorBGCircle();
}
