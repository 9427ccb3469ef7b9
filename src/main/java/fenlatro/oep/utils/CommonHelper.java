/*
 * Static helpers shared across the app's screens: null defaults, number and text checks, date
 * ranges and countdown texts, dp-based view sizing and shapes, Picasso image loading, JSON-based
 * copies, reflection-based sorting and method calls, and facts about the device and the stored
 * login. Many methods answer a null or empty input with a default, null or no action instead of
 * throwing. All date texts go through date2Str and the private isSameDay and isCurrentYear checks,
 * which use the default time zone. Sorting reads fields through getFieldValue, so it follows the
 * same findField lookup as setFieldValue and hasField. The login helpers only read what
 * PreferencesUtils has stored.
 */
package fenlatro.oep.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.HtmlHelper;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.oep.application.MyApplication;
import fenlatro.oep.entity.AccessDeviceInfo;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.entity.enums.UserType;

/**
 * App-wide helpers: null defaults, dates and countdown texts, view sizes and shapes, image loading,
 * reflection (used by the server-driven main screen to call screen methods by name) and the
 * logged-in user's type and IDs.
 */
public class CommonHelper {

    /**
     * Footer state shared by the paged list adapters: 0 pull up to load more, 1 loading, 2 no more
     * data. It is global, so the last adapter to set it wins.
     */
    public static int load_more_status = 0;

    /**
     * Whether a head teacher may enrol or unenrol courses for the students of the class.
     */
    public static boolean TeacherEnableEnroll = true;

    /**
     * All members are static; the private constructor stops instances from being made.
     */
    private CommonHelper() {
    }

    //region null defaults

    /**
     * An empty text counts as missing too: callers give the text to show in its place, e.g. a new
     * travel case's unpicked dates ("开始时间") or an unfilled field ("(未填写)").
     */
    public static String getVal(String val, String defVal) {
        // TextUtils.isEmpty treats null and "" alike, so both give defVal; a blank "  " is not
        // empty and is returned as it is.
        return !TextUtils.isEmpty(val) ? val : defVal;
    }

    /**
     * Any object is given as its text; null gives the default.
     */
    public static String getVal(Object val, String defVal) {
        // Any non-null object, even an empty string, goes through toString, so here "" does not
        // fall back to defVal. A String argument with static type String picks the String overload
        // instead.
        return val != null ? val.toString() : defVal;
    }

    public static Integer getVal(Integer val, int defVal) {
        // Boxed from defVal when val is null, so the result is never null.
        return val != null ? val : defVal;
    }

    public static Long getVal(Long val, long defVal) {
        return val != null ? val : defVal;
    }

    public static Double getVal(Double val, double defVal) {
        return val != null ? val : defVal;
    }

    public static Boolean getVal(Boolean val, boolean defVal) {
        return val != null ? val : defVal;
    }

    /**
     * For numbers of any type, e.g. a score that may be Integer or Double.
     */
    public static Number getVal(Number val, Number defVal) {
        // Unlike the primitive overloads, defVal may itself be null, so the result can still be
        // null.
        return val != null ? val : defVal;
    }

    public static Date getVal(Date val, Date defVal) {
        return val != null ? val : defVal;
    }


    //endregion

    //region numbers and text

    /**
     * True for an optionally signed integer or decimal number such as "12", "-3" or "0.5"; false
     * for null or empty text.
     */
    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // The text is trimmed first, so " 12 " passes. There is no exponent form, so "1e5" fails,
        // and ".5" fails because a digit must come before the dot.
        return Pattern.compile("^[-+]?\\d+(\\.\\d+)?$").matcher(str.trim()).matches();
    }

    /**
     * The integer in the text, or null when it is not a whole number.
     */
    public static Integer str2Int(String str) {
        try {
            // A null str throws inside the try and gives null. So do "1.0", "abc" and values past
            // the int range such as "3000000000".
            return Integer.valueOf(str.trim());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A number as text without trailing zeros, e.g. 85.50 gives "85.5" and 90.0 gives "90"; null
     * gives null.
     */
    public static String numberTrans(Number number) {
        if (number == null) {
            return null;
        }
        // Going through toString keeps the digits as printed. stripTrailingZeros can turn 100 into
        // 1E+2, and toPlainString writes that back as "100".
        BigDecimal decimal = new BigDecimal(number.toString()).stripTrailingZeros();
        return decimal.toPlainString();
    }

    /**
     * Chinese numeral for 0 to 99, e.g. 3 gives "三", 10 gives "十" and 21 gives "二十一"; other
     * numbers and null give null.
     */
    public static String int2chineseNum(Integer num) {
        if (num == null || num < 0 || num > 99) {
            return null;
        }
        String[] digits = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        if (num < 10) {
            // 0 to 9 map straight onto the table, so 0 gives "零".
            return digits[num];
        }
        int tens = num / 10;
        int units = num % 10;
        // A leading one is dropped before ten: 15 gives tens 1 and units 5, so "" + "十" + "五" is
        // "十五". 40 gives "四十", with no digit after the ten.
        return (tens == 1 ? "" : digits[tens]) + "十" + (units == 0 ? "" : digits[units]);
    }

    /**
     * True for an 11-digit mainland mobile number starting with 1.
     */
    public static boolean isMobileNo(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        // Nothing is trimmed here, so spaces or a leading country code make the check fail. The
        // second digit must be 3 to 9.
        return Pattern.compile("^1[3-9]\\d{9}$").matcher(mobiles).matches();
    }

    /**
     * Sort key for a name already spelled in pinyin: upper case, with null as "".
     */
    public static String getPingYin(String spell) {
        // Locale.ROOT keeps the upper-casing the same whatever the device language is.
        return spell == null ? "" : spell.toUpperCase(Locale.ROOT);
    }

    /**
     * The season of a kick-off month: "春" for months 1 to 6, "秋" for 7 to 12, "" otherwise.
     */
    public static String getSeasonName(Integer month) {
        if (month == null || month < 1 || month > 12) {
            return "";
        }
        return month <= 6 ? "春" : "秋";
    }

    //endregion

    //region dates

    /**
     * Formats as "yyyy-MM-dd"; null gives null.
     */
    public static String date2Str(Date date) {
        return date2Str(date, "yyyy-MM-dd");
    }

    /**
     * Null gives null.
     */
    public static String date2Str(Date date, String format) {
        if (date == null) {
            return null;
        }
        // Each call builds its own formatter, so no formatter is shared between threads. The
        // pattern uses SimpleDateFormat letters and the default time zone.
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * True when the time has been reached, i.e. now is at or after it. False when either is null.
     */
    public static boolean isTimeOutWithTime(Date now, Date time) {
        if (now == null || time == null) {
            return false;
        }
        // Equal times count as reached, which is what makes the start inclusive in isStart.
        return now.getTime() >= time.getTime();
    }

    /**
     * True while now is between start and end, both included.
     */
    public static boolean isStart(Date start, Date end, Date now) {
        // A null start gives false. A null end never counts as finished, so with a past start and
        // no end this stays true.
        return isTimeOutWithTime(now, start) && !isFinished(end, now);
    }

    /**
     * True once now is past the end.
     */
    public static boolean isFinished(Date end, Date now) {
        if (end == null || now == null) {
            return false;
        }
        // The comparison is strict, so the exact end instant still counts as running.
        return now.getTime() > end.getTime();
    }

    /**
     * True while now is before the start.
     */
    public static boolean isNotStarted(Date start, Date now) {
        if (start == null || now == null) {
            return false;
        }
        // A null start gives false here too, so an unset start is neither started (isStart) nor
        // not started.
        return now.getTime() < start.getTime();
    }

    /**
     * A time range: "yyyy-MM-dd HH:mm~HH:mm" within one day, otherwise both ends in full. Null
     * when either end is missing.
     */
    public static String getDateStr(Date start, Date end) {
        if (start == null || end == null) {
            return null;
        }
        // The same-day test compares year and day of year in the default time zone. For example,
        // 2020-03-02 08:00 to 09:40 gives "2020-03-02 08:00~09:40".
        if (isSameDay(start, end)) {
            return date2Str(start, "yyyy-MM-dd HH:mm") + "~" + date2Str(end, "HH:mm");
        }
        // Across days both ends keep their dates, e.g. "2020-03-02 08:00~2020-03-03 10:00".
        return date2Str(start, "yyyy-MM-dd HH:mm") + "~" + date2Str(end, "yyyy-MM-dd HH:mm");
    }

    /**
     * Both ends in the given format joined by the separator. Null when either end is missing.
     */
    public static String getDateStr(Date start, Date end, String separator, String format) {
        if (start == null || end == null) {
            return null;
        }
        return date2Str(start, format) + separator + date2Str(end, format);
    }

    public static String getDateStrFormat(Date start, Date end) {
        // Without the day of the week.
        return getDateStrFormat(start, end, false);
    }

    /**
     * Like getDateStr, with the day of the week after the date when showWeek is set, e.g.
     * "2020-03-02(星期一) 08:00~09:40". Null when either end is missing.
     */
    public static String getDateStrFormat(Date start, Date end, boolean showWeek) {
        if (start == null || end == null) {
            return null;
        }
        // The weekday comes from the start only, even when the range spans several days.
        String week = showWeek ? "(星期" + DateUtils.getWeek(start) + ")" : "";
        if (isSameDay(start, end)) {
            return date2Str(start, "yyyy-MM-dd") + week + " " + date2Str(start, "HH:mm") + "~" + date2Str(end, "HH:mm");
        }
        return date2Str(start, "yyyy-MM-dd") + week + " " + date2Str(start, "HH:mm") + "~" + date2Str(end, "yyyy-MM-dd HH:mm");
    }

    /**
     * Both ends in the given format joined by the separator. With omitSameDay, an end on the same
     * day as the start shows only its time; with omitCurrentYear, the year is left out of dates in
     * the current year. A missing end shows only the other one; both missing gives null.
     */
    public static String getTimeStrFormat(Date start, Date end, String separator, String format, boolean omitSameDay, boolean omitCurrentYear) {
        if (start == null && end == null) {
            return null;
        }
        // start is checked for null before isCurrentYear is called on it. end is only passed to
        // isCurrentYear after the end == null return below.
        String startFormat = omitCurrentYear && start != null && isCurrentYear(start) ? withoutYear(format) : format;
        if (end == null) {
            return date2Str(start, startFormat);
        }
        String endFormat = omitCurrentYear && isCurrentYear(end) ? withoutYear(format) : format;
        if (start == null) {
            return date2Str(end, endFormat);
        }
        // On a single day the end shows only its time, whatever format was passed. For example,
        // format "yyyy-MM-dd HH:mm" with both flags set, for 2 March 08:00 to 09:40 of this year,
        // gives "03-02 08:00" + separator + "09:40".
        if (omitSameDay && isSameDay(start, end)) {
            endFormat = "HH:mm";
        }
        return date2Str(start, startFormat) + separator + date2Str(end, endFormat);
    }

    /**
     * Whole days in a duration, e.g. 36 hours gives 1.
     */
    public static int getDayByMillisecond(long millis) {
        // Integer division truncates towards zero, so a negative duration of 36 hours gives -1.
        return (int) (millis / (24L * 60 * 60 * 1000));
    }

    public static String getTimeExpend(Date start, Date end) {
        // The day count is shown by default.
        return getTimeExpend(start, end, true);
    }

    /**
     * The time from start to end as "HH:mm:ss", led by "N天" for whole days when showDay is set
     * (otherwise the hours run on past 24). Null when either end is missing.
     */
    public static String getTimeExpend(Date start, Date end, boolean showDay) {
        if (start == null || end == null) {
            return null;
        }
        // millis is negative when end comes before start. Then day is not above 0, and formatTime
        // clamps the seconds to zero, giving "00:00".
        long millis = end.getTime() - start.getTime();
        if (showDay) {
            int day = getDayByMillisecond(millis);
            if (day > 0) {
                // The whole days are taken out before the rest is formatted. For example, 26 h 3
                // min 5 s gives day 1 and "1天02:03:05"; with showDay false the same span gives
                // "26:03:05".
                return day + "天" + getTimeExpend(millis - day * 24L * 60 * 60 * 1000);
            }
        }
        return getTimeExpend(millis);
    }

    /**
     * A duration in milliseconds as "HH:mm:ss".
     */
    public static String getTimeExpend(long millis) {
        // Milliseconds are cut down to whole seconds, so 1999 ms shows as "00:01".
        return formatTime(millis / 1000, ":");
    }

    /**
     * A countdown in milliseconds as "HH:mm:ss".
     */
    public static String formatTime(long millis) {
        // Same conversion as getTimeExpend(long); only the name differs.
        return formatTime(millis / 1000, ":");
    }

    /**
     * A duration in seconds as hours, minutes and seconds joined by the separator, e.g. 3725 with
     * ":" gives "01:02:05"; under an hour only minutes and seconds, e.g. "02:05".
     */
    public static String formatTime(long seconds, String separator) {
        // A negative duration, such as a countdown that has run past zero, is shown as "00:00".
        if (seconds < 0) {
            seconds = 0;
        }
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            // Hours are not wrapped at 24, so 90000 seconds gives "25:00:00". Locale.ROOT keeps
            // ASCII digits whatever the device language is.
            return String.format(Locale.ROOT, "%02d%s%02d%s%02d", hours, separator, minutes, separator, secs);
        }
        return String.format(Locale.ROOT, "%02d%s%02d", minutes, separator, secs);
    }

    public static String formatTime(Long seconds, String separator) {
        // A null value is formatted as zero, i.e. "00:00".
        return formatTime(seconds != null ? seconds.longValue() : 0L, separator);
    }

    /**
     * 12:00 of the day after the given date.
     */
    public static Date getSecondDayTimeOf12(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add rolls over month and year ends, so 31 January gives 1 February. The fields
        // set below then reset the time of day to exactly 12:00:00.000.
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * The term a class is in: term 1 is the six months from the enrolment year and month, term 2
     * the next six, and so on. A school year and month before the enrolment gives 0, as does any
     * missing value.
     */
    public static int GetSchoolTerm(Integer enrolYear, Integer enrolMonth, Integer schoolYear, Integer schoolMonth) {
        if (enrolYear == null || enrolMonth == null || schoolYear == null || schoolMonth == null) {
            return 0;
        }
        // This is the number of months since enrolment. For example, enrolment 2019/9 and school
        // date 2020/3 give 12 + (3 - 9) = 6, so the term is 6 / 6 + 1 = 2; 2020/2 gives 5 months
        // and term 1.
        int months = (schoolYear - enrolYear) * 12 + (schoolMonth - enrolMonth);
        if (months < 0) {
            return 0;
        }
        return months / 6 + 1;
    }

    /**
     * The term the logged-in student's (first) class is in on the given date; 0 when no class is
     * stored.
     */
    public static int getLoginStudentSemester(Date date) {
        UserSettingInfo<StudentDetailsVirtual> info = PreferencesUtils.getStudentUseSettingInfo();
        if (info == null || info.getUserInfo() == null || info.getUserInfo().getEduClasses() == null
                || info.getUserInfo().getEduClasses().isEmpty()) {
            return 0;
        }
        // Only the first stored class counts, even when the student has several.
        EduClassesVirtual eduClass = info.getUserInfo().getEduClasses().get(0);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH is zero-based, so one is added to give months 1 to 12, which
        // GetSchoolTerm compares with enrolMonth.
        return GetSchoolTerm(eduClass.getEnrolYear(), eduClass.getEnrolMonth(),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    private static boolean isSameDay(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        // The year is compared too, because the day of year alone repeats every year.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    private static boolean isCurrentYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        // The current year is read before setTime overwrites the calendar with the given date. In
        // the other order the date would always be compared with itself.
        int year = calendar.get(Calendar.YEAR);
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) == year;
    }

    private static String withoutYear(String format) {
        // Removes the year letters and one following separator. For example, "yyyy-MM-dd HH:mm"
        // becomes "MM-dd HH:mm" and "yyyy年MM月dd日" becomes "MM月dd日".
        return format.replaceAll("y+[^a-zA-Z]?", "");
    }

    //endregion

    //region sizes and views

    public static int dip2px(Context context, float dpValue) {
        return CommonConvertor.DipToPX(context, dpValue);
    }

    public static int px2dip(Context context, float pxValue) {
        return CommonConvertor.PXToDip(context, pxValue);
    }

    public static int sp2px(Context context, float spValue) {
        // applyDimension returns a float, which the cast truncates; e.g. 14 sp at a scale of 3
        // gives 42 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth() {
        // Resources.getSystem() needs no Context, so this can be called from code that has none.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the system navigation bar in pixels; 0 when the device has none.
     */
    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // The check below relies on getIdentifier returning 0 when the platform defines no such
        // dimension.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Left and right margins get the first value, top and bottom the second, all in dp; null
     * keeps a margin as it is.
     */
    public static void setViewMargin(View view, Integer leftRight, Integer topBottom) {
        // For example, setViewMargin(v, 16, null) sets left and right to 16 dp in pixels and keeps
        // top and bottom.
        setViewMargin(view, leftRight, topBottom, leftRight, topBottom);
    }

    /**
     * Margins in dp; null keeps that margin as it is. Does nothing for a view without margin
     * layout params.
     */
    public static void setViewMargin(View view, Integer left, Integer top, Integer right, Integer bottom) {
        // Plain LayoutParams have no margin fields, so a view whose parent gives other params is
        // skipped.
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        Context context = view.getContext();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left != null ? dip2px(context, left) : params.leftMargin,
                top != null ? dip2px(context, top) : params.topMargin,
                right != null ? dip2px(context, right) : params.rightMargin,
                bottom != null ? dip2px(context, bottom) : params.bottomMargin);
        // Setting the params back makes the view request a new layout, so the new margins take
        // effect.
        view.setLayoutParams(params);
    }

    /**
     * Padding in dp; null keeps that padding as it is.
     */
    public static void setViewPadding(View view, Integer left, Integer top, Integer right, Integer bottom) {
        Context context = view.getContext();
        // Each null side reads back the current padding, so only the given sides change.
        view.setPadding(left != null ? dip2px(context, left) : view.getPaddingLeft(),
                top != null ? dip2px(context, top) : view.getPaddingTop(),
                right != null ? dip2px(context, right) : view.getPaddingRight(),
                bottom != null ? dip2px(context, bottom) : view.getPaddingBottom());
    }

    /**
     * Width and height as layout param values (pixels, MATCH_PARENT or WRAP_CONTENT); null keeps
     * that size.
     */
    public static void setViewSize(View view, Integer width, Integer height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // A view that is not attached yet may have no params; missing sizes then default to
            // WRAP_CONTENT. Values here are used as given and are not converted from dp.
            params = new ViewGroup.LayoutParams(width != null ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    height != null ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            if (width != null) {
                params.width = width;
            }
            if (height != null) {
                params.height = height;
            }
        }
        // Setting the params again is what triggers a relayout after they were changed in place.
        view.setLayoutParams(params);
    }

    public static void setViewWidth(View view, int width) {
        setViewSize(view, width, null);
    }

    public static void setViewGone(View view, boolean isGone) {
        if (view != null) {
            // GONE also frees the view's layout space, unlike INVISIBLE.
            view.setVisibility(isGone ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * A rounded background filled with the colour resource; radius in dp.
     */
    public static void setViewShape(View view, int colorResId, int radius) {
        // Draws no border. The stroke colour 0 is never resolved, because the stroke width is 0.
        setViewShape(view, colorResId, radius, 0, 0);
    }

    /**
     * A rounded background filled with the colour resource and, when strokeWidth is above 0, a
     * border of that width (dp) in the stroke colour resource.
     */
    public static void setViewShape(View view, int colorResId, int radius, int strokeWidth, int strokeColorResId) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(context, colorResId));
        // radius and strokeWidth are in dp and go through dip2px, like the margins.
        drawable.setCornerRadius(dip2px(context, radius));
        if (strokeWidth > 0) {
            drawable.setStroke(dip2px(context, strokeWidth), ContextCompat.getColor(context, strokeColorResId));
        }
        // Each call builds its own drawable, so no two views share one background object.
        view.setBackground(drawable);
    }

    /**
     * The sign button text: the title with the sign-in time below it.
     */
    public static void setLiveSignBtnText(TextView textView, String title, Date signTime) {
        if (textView == null) {
            return;
        }
        if (signTime == null) {
            textView.setText(title);
        } else {
            // The sign-in time shows as "HH:mm" on a second line below the title.
            textView.setText(title + "\n" + date2Str(signTime, "HH:mm"));
        }
    }

    /**
     * Lets the text be edited and focused, or makes it read-only; a null view (a popup not built
     * yet) is left alone.
     */
    public static void setEditTextEnable(EditText editText, boolean enable) {
        if (editText == null) {
            return;
        }
        // Focus, touch-mode focus, cursor and enabled state are switched together, so the field is
        // either fully editable or fully read-only.
        editText.setFocusable(enable);
        editText.setFocusableInTouchMode(enable);
        editText.setCursorVisible(enable);
        editText.setEnabled(enable);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view supplies the window token that the input
            // manager needs.
            view = activity.getWindow().getDecorView();
        }
        hideSoftKeyboard(activity, view);
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view has no window token to pass, so nothing is done.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the text field and opens the keyboard for it.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus is requested first because showSoftInput acts on the focused view. SHOW_IMPLICIT
        // makes this an implicit request, not a forced one.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Scrolls a horizontal or vertical list so that the item view comes to its middle.
     */
    public static void smoothScrollToCenter(RecyclerView recyclerView, View itemView) {
        // Any layout manager that is not a horizontal LinearLayoutManager is treated as vertical.
        boolean horizontal = recyclerView.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL;
        if (horizontal) {
            // The offset is the distance from the item's centre to the list's centre. For example,
            // item left 500 and width 200 in a 1080 px list give 500 + 100 - 540 = 60, so the list
            // scrolls 60 px further; a negative offset scrolls back.
            int offset = itemView.getLeft() + itemView.getWidth() / 2 - recyclerView.getWidth() / 2;
            recyclerView.smoothScrollBy(offset, 0);
        } else {
            int offset = itemView.getTop() + itemView.getHeight() / 2 - recyclerView.getHeight() / 2;
            recyclerView.smoothScrollBy(0, offset);
        }
    }

    public static void HtmlToString(Context context, HtmlHelper.HtmlAccessor accessor, String html) {
        CommonConvertor.HtmlToString(context, accessor, html, null);
    }

    //endregion

    //region images

    public static void loadImage(Context context, ImageView imageView, int resId) {
        // The context is not used; the resource is set straight away, without Picasso.
        imageView.setImageResource(resId);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        // With an empty url the view keeps whatever image it already had; the overload with
        // defResId shows a fallback instead.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Picasso.with(context).load(url).into(imageView);
    }

    /**
     * The image at the url, with the resource shown while loading, on error and for an empty url.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int defResId) {
        if (TextUtils.isEmpty(url)) {
            // Cancelling first stops a load still pending for this view, e.g. in a reused list
            // row, from replacing the default image when it finishes.
            Picasso.with(context).cancelRequest(imageView);
            imageView.setImageResource(defResId);
            return;
        }
        // The same resource serves as placeholder and error image, so a failed load also shows
        // defResId.
        Picasso.with(context).load(url).placeholder(defResId).error(defResId).into(imageView);
    }

    public static void loadUserImage(Context context, String url, ImageView imageView) {
        loadImage(context, imageView, url);
    }

    public static void loadUserImage(Context context, String url, int defResId, ImageView imageView) {
        loadImage(context, imageView, url, defResId);
    }

    /**
     * A user photo cut to a circle, with the default resource while loading, on error and for an
     * empty url.
     */
    public static void loadUserCircleImage(Context context, String url, int defResId, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            // The default resource is shown as it is, not cut to a circle.
            Picasso.with(context).cancelRequest(imageView);
            imageView.setImageResource(defResId);
            return;
        }
        // CircleTransform is applied only to the loaded bitmap; Picasso does not transform the
        // placeholder or error image.
        Picasso.with(context).load(url).placeholder(defResId).error(defResId).transform(new CircleTransform()).into(imageView);
    }

    /**
     * A course cover image.
     */
    public static void PicassoCourse(Context context, String url, ImageView imageView) {
        loadImage(context, imageView, url);
    }

    /**
     * Cuts the loaded bitmap to the largest centred circle.
     */
    private static class CircleTransform implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            // size is the side of the largest square. For example, a 300 x 200 bitmap gives size
            // 200, x = 50 and y = 0.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            // createBitmap can return the source itself when the crop covers all of it. The source
            // is recycled only when a different bitmap came back, as Picasso expects a
            // transformation to recycle the source it replaces.
            if (squared != source) {
                source.recycle();
            }
            // getConfig can be null for some bitmaps; ARGB_8888 is used then, which keeps an alpha
            // channel for the transparent corners.
            Bitmap.Config config = squared.getConfig() != null ? squared.getConfig() : Bitmap.Config.ARGB_8888;
            Bitmap circle = Bitmap.createBitmap(size, size, config);
            Canvas canvas = new Canvas(circle);
            Paint paint = new Paint();
            // The shader paints the square's pixels inside the circle, and anti-aliasing smooths
            // its edge.
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            // The square is only needed while drawCircle runs, so it is recycled afterwards; the
            // returned circle is a separate bitmap.
            squared.recycle();
            return circle;
        }

        @Override
        public String key() {
            // Picasso adds this key to its cache key. It can stay constant because the result
            // depends on nothing but the bitmap.
            return "circle";
        }
    }

    //endregion

    //region files and copies

    /**
     * The whole file as bytes; null when it cannot be read.
     */
    public static byte[] File2byte(File file) {
        InputStream in = null;
        // A missing file throws FileNotFoundException, which is an IOException, so the result is
        // null. An empty file gives an empty array, not null.
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at the end of the file. Only len bytes of each read are written,
            // since the last chunk seldom fills the 8 KB buffer.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            Logger.getInstance().e(e);
            return null;
        } finally {
            // The stream is closed on every path, including the normal return. A close failure is
            // logged and does not change the result.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Logger.getInstance().e(e);
                }
            }
        }
    }

    /**
     * A deep copy made through JSON, so the copy shares no objects with the original.
     */
    @SuppressWarnings("unchecked")
    public static <T> T clone(T obj) {
        if (obj == null) {
            return null;
        }
        // getClass gives the runtime type, so a subclass instance is rebuilt as that subclass,
        // with its own fields.
        return (T) JSONConvertor.ToObject(obj.getClass(), JSONConvertor.ToJson(obj));
    }

    /**
     * Adds the items of the source list to the target list; a null source adds nothing.
     */
    public static <T> void ListCopy(List<T> target, List<T> source) {
        if (source != null) {
            // target must not be null; the source items are appended after its existing ones.
            target.addAll(source);
        }
    }

    /**
     * Converts an object to another type with the same fields by going through JSON.
     */
    public static Object ObjectToObject(Object obj, Type fromType, Type toType) {
        if (obj == null) {
            return null;
        }
        return JSONConvertor.ToObject(toType, JSONConvertor.ToJson(fromType, obj));
    }

    /**
     * Converts a list to a list of another element type with the same fields by going through JSON.
     */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> ListToList(ArrayList list, Type fromType, Type toType) {
        if (list == null) {
            return null;
        }
        // The cast is unchecked, so toType decides what the returned list really holds.
        return (ArrayList<T>) JSONConvertor.ToObject(toType, JSONConvertor.ToJson(fromType, list));
    }

    /**
     * A Bundle from a JSON object: strings, numbers, booleans and nested objects (as Bundles);
     * arrays are kept as their JSON text. Invalid JSON gives an empty Bundle.
     */
    public static Bundle json2Bundle(String json) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(json)) {
            return bundle;
        }
        try {
            // Only this constructor can throw here, so invalid JSON gives an empty Bundle, not a
            // partly filled one.
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = object.get(key);
                // org.json gives whole numbers as Integer, or as Long when they do not fit, and
                // decimals as Double, so each value lands in the matching typed entry.
                if (value instanceof Integer) {
                    bundle.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key, (Long) value);
                } else if (value instanceof Double) {
                    bundle.putDouble(key, (Double) value);
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) value);
                } else if (value instanceof JSONObject) {
                    // Nested objects recurse through their text. For example, {"a":{"b":1}} puts a
                    // Bundle under "a" that holds int b = 1.
                    bundle.putBundle(key, json2Bundle(value.toString()));
                } else if (value instanceof JSONArray) {
                    // Arrays stay as JSON text; e.g. "tags":[1,2] becomes the string "[1,2]".
                    bundle.putString(key, value.toString());
                } else if (value != JSONObject.NULL) {
                    // Reached only for non-null values, mainly strings. JSON null is skipped, so
                    // its key is absent from the Bundle rather than mapped to null.
                    bundle.putString(key, value.toString());
                }
            }
        } catch (JSONException e) {
            Logger.getInstance().e(e);
        }
        return bundle;
    }

    //endregion

    //region sorting

    public static <T> void sortListByNum(List<T> list, String fieldName) {
        // Sorts in ascending order by default.
        sortListByNum(list, fieldName, true);
    }

    /**
     * Sorts in place by the numeric value of the named field (a number or numeric text); items
     * whose value is missing or not numeric go last.
     */
    public static <T> void sortListByNum(List<T> list, final String fieldName, final boolean asc) {
        if (list == null || list.size() < 2) {
            return;
        }
        Collections.sort(list, new Comparator<T>() {
            @Override
            public int compare(T o1, T o2) {
                // Fields are read by reflection on every comparison, not once per item.
                Double d1 = toDouble(getFieldValue(o1, fieldName));
                Double d2 = toDouble(getFieldValue(o2, fieldName));
                if (d1 == null || d2 == null) {
                    // Missing values go last in both directions. For example, 3, missing, 1 sorts
                    // to 1, 3, missing ascending and to 3, 1, missing descending.
                    return d1 == null ? (d2 == null ? 0 : 1) : -1;
                }
                // Collections.sort is stable, so items with equal values keep their relative
                // order.
                return asc ? d1.compareTo(d2) : d2.compareTo(d1);
            }
        });
    }

    /**
     * Sorts in place by the named Date field, the latest first when desc; items without a date go last.
     */
    public static <T> void sortListByDate(List<T> list, final String fieldName, final boolean desc) {
        if (list == null || list.size() < 2) {
            return;
        }
        Collections.sort(list, new Comparator<T>() {
            @Override
            public int compare(T o1, T o2) {
                Object v1 = getFieldValue(o1, fieldName);
                Object v2 = getFieldValue(o2, fieldName);
                // A field holding anything but a Date, such as a date string, counts as missing
                // and goes last.
                Date d1 = v1 instanceof Date ? (Date) v1 : null;
                Date d2 = v2 instanceof Date ? (Date) v2 : null;
                if (d1 == null || d2 == null) {
                    return d1 == null ? (d2 == null ? 0 : 1) : -1;
                }
                return desc ? d2.compareTo(d1) : d1.compareTo(d2);
            }
        });
    }

    private static Double toDouble(Object value) {
        if (value instanceof Number) {
            // Number covers Integer, Long, Double and BigDecimal alike.
            return ((Number) value).doubleValue();
        }
        // isNumeric checks the text before it is parsed, so "abc" gives null instead of throwing.
        // The trim matches the one inside isNumeric.
        if (value != null && isNumeric(value.toString())) {
            return Double.valueOf(value.toString().trim());
        }
        return null;
    }

    //endregion

    //region reflection

    /**
     * Whether the object's class or one of its superclasses declares the field.
     */
    public static boolean hasField(Object obj, String fieldName) {
        // This goes through findField, so a name that matches only when case is ignored still
        // counts.
        return obj != null && findField(obj.getClass(), fieldName) != null;
    }

    /**
     * The value of the named field, looked up through the superclasses, private ones included;
     * null when the object is null or has no such field.
     */
    public static Object getFieldValue(Object obj, String fieldName) {
        if (obj == null) {
            return null;
        }
        Field field = findField(obj.getClass(), fieldName);
        if (field == null) {
            return null;
        }
        try {
            // findField has already made the field accessible, so private fields are read too.
            return field.get(obj);
        } catch (IllegalAccessException e) {
            Logger.getInstance().e(e);
            return null;
        }
    }

    /**
     * Sets the named field, looked up through the superclasses; does nothing when there is none.
     */
    public static void setFieldValue(Object obj, String fieldName, Object value) {
        if (obj == null) {
            return;
        }
        Field field = findField(obj.getClass(), fieldName);
        if (field == null) {
            return;
        }
        try {
            // value must fit the field's type. Otherwise Field.set throws
            // IllegalArgumentException, which is not caught here and reaches the caller.
            field.set(obj, value);
        } catch (IllegalAccessException e) {
            Logger.getInstance().e(e);
        }
    }

    /**
     * Exact name first; the server's PascalCase names also match a Kotlin property spelled in
     * camelCase, so a second pass ignores case.
     */
    private static Field findField(Class<?> cls, String fieldName) {
        // An exact match anywhere in the class chain wins over a case-insensitive match, even one
        // in a subclass. The walk stops before Object.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                // setAccessible lets callers read and write private fields.
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // For example, asking for "StudentName" finds a field named studentName when no
                // exact match exists. The first match that getDeclaredFields returns wins.
                if (field.getName().equalsIgnoreCase(fieldName)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    public static Object invokeMethod(Object target, String methodName) {
        // Passes no arguments and an empty type list, so only a method declared without parameters
        // matches.
        return invokeMethod(target, methodName, new Object[0], new Class[0]);
    }

    /**
     * Calls the named method with the given parameter types on the target, looking through its
     * superclasses (non-public methods included). Returns the method's result, or null when there
     * is no such method or it throws; the failure is logged.
     */
    public static Object invokeMethod(Object target, String methodName, Object[] args, Class[] parameterTypes) {
        if (target == null) {
            return null;
        }
        // Parameter types must equal the declared ones exactly; Integer.class does not find a
        // method that takes int.
        Method method = findMethod(target.getClass(), methodName, parameterTypes);
        if (method == null) {
            Logger.getInstance().i("CommonHelper", "invokeMethod: no method " + methodName + " in " + target.getClass().getName());
            return null;
        }
        try {
            // A void method also returns null here, so null alone does not mean failure.
            // Exceptions thrown by the method arrive wrapped in InvocationTargetException and are
            // caught below.
            return method.invoke(target, args);
        } catch (Exception e) {
            Logger.getInstance().e(e);
            return null;
        }
    }

    public static Object invokeStaticMethod(String className, String methodName) {
        // This overload passes the parameter types before the arguments, the reverse of
        // invokeMethod's order.
        return invokeStaticMethod(className, methodName, new Class[0], new Object[0]);
    }

    /**
     * Calls a static method of the named class; null when the class or method is missing or the
     * call throws.
     */
    public static Object invokeStaticMethod(String className, String methodName, Class[] parameterTypes, Object[] args) {
        Class<?> cls = getClass(className);
        if (cls == null) {
            return null;
        }
        Method method = findMethod(cls, methodName, parameterTypes);
        if (method == null) {
            return null;
        }
        try {
            // A null target works only for static methods. An instance method found under the same
            // name throws, which is caught and gives null.
            return method.invoke(null, args);
        } catch (Exception e) {
            Logger.getInstance().e(e);
            return null;
        }
    }

    private static Method findMethod(Class<?> cls, String methodName, Class[] parameterTypes) {
        // Unlike findField, this walk includes Object and has no case-insensitive fallback.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(methodName, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
            }
        }
        return null;
    }

    /**
     * The class of that name; null when it does not exist.
     */
    public static Class<?> getClass(String className) {
        try {
            // The name must be fully qualified, with $ between an outer class name and a nested
            // class name.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            Logger.getInstance().e(e);
            return null;
        }
    }

    /**
     * A new instance of the named class made with its no-argument constructor; null when that
     * fails.
     */
    public static Object getInstance(String className) {
        Class<?> cls = getClass(className);
        if (cls == null) {
            return null;
        }
        try {
            // newInstance needs an accessible no-argument constructor. Any failure, including an
            // exception thrown by the constructor, gives null.
            return cls.newInstance();
        } catch (Exception e) {
            Logger.getInstance().e(e);
            return null;
        }
    }

    //endregion

    //region app, device and login

    /**
     * Whether this app has a task (an activity stack) on the device, i.e. it was not closed.
     */
    public static boolean isAppAlive(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        // Looks at no more than 100 tasks.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(100);
        if (tasks == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningTaskInfo task : tasks) {
            // A task counts when its root activity belongs to this package, whatever activity is
            // on top.
            if (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * What the server is told about this device with a login: the device, the app and the
     * current network.
     */
    public static AccessDeviceInfo getAccessDeviceInfo() {
        // This is the context that MyApplication stores. When it is null, only the device part is
        // filled and the other two maps are sent empty.
        Context context = MyApplication.CONTEXT;
        AccessDeviceInfo info = new AccessDeviceInfo();

        HashMap<String, Object> device = new HashMap<>();
        device.put("Platform", "Android");
        device.put("Brand", Build.BRAND);
        device.put("Manufacturer", Build.MANUFACTURER);
        device.put("Model", Build.MODEL);
        device.put("OSVersion", Build.VERSION.RELEASE);
        // SDKVersion is an int, unlike the text values around it.
        device.put("SDKVersion", Build.VERSION.SDK_INT);
        info.setDeviceInformation(device);

        HashMap<String, Object> application = new HashMap<>();
        HashMap<String, Object> network = new HashMap<>();
        if (context != null) {
            application.put("PackageName", context.getPackageName());
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                application.put("VersionName", packageInfo.versionName);
                // On NameNotFoundException the version keys are left out and everything else is
                // still sent.
                application.put("VersionCode", packageInfo.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                Logger.getInstance().e(e);
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
            // IsConnected is present whenever a context exists. NetworkType is added only when
            // there is an active network, e.g. "WIFI" or "MOBILE".
            network.put("IsConnected", networkInfo != null && networkInfo.isConnected());
            if (networkInfo != null) {
                network.put("NetworkType", networkInfo.getTypeName());
            }
        }
        info.setApplicationInformation(application);
        info.setNetworkInformation(network);
        return info;
    }

    public static boolean isStudentUserType() {
        // The three type checks are independent, so a stored type that matches none of them makes
        // all three false.
        return PreferencesUtils.getUserType() == UserType.Student.value();
    }

    public static boolean isTeacherUserType() {
        return PreferencesUtils.getUserType() == UserType.Teacher.value();
    }

    /**
     * True for a campaign trainee login.
     */
    public static boolean isTraineeUserType() {
        return PreferencesUtils.getUserType() == UserType.CampaignTrainee.value();
    }

    /**
     * The stored student's ID; 0 when none is stored.
     */
    public static int getStudnetID() {
        return PreferencesUtils.getStudentID();
    }

    /**
     * The stored teacher's ID; 0 when none is stored.
     */
    public static int getTeacherID() {
        return PreferencesUtils.getTeacherID();
    }

    //endregion
}
