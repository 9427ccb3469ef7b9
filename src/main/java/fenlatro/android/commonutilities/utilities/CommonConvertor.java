/*
 * Static conversions: strings to typed values and Dates, dp to and from px, Date or Calendar to
 * text, and HTML to Spanned. StringToObject dispatches on the lowercased simple name of the target
 * class and sends dates to StringToDateTime. StringToDateTime either reads a "/Date(ms)/" literal
 * or rebuilds the text into a SimpleDateFormat pattern and a matching normalized value, one
 * numeric run at a time.
 */
package fenlatro.android.commonutilities.utilities;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonConvertor {

    private CommonConvertor() {}

    /**
     * type must be a Class, or the cast throws. Lowercasing lets int.class ("int") and
     * Integer.class ("integer") share a case. A null or empty str gives null, and a type with no
     * case, such as String, gets str back unchanged.
     */
    public static Object StringToObject(Type type, String str) throws Exception {
        Object obj = str;
        if (str == null || str.isEmpty())
            return null;
        String t = ((Class)type).getSimpleName().toLowerCase();
        switch (t) {
            case "int":
            case "integer":
                obj = Integer.parseInt(str); break;
            case "boolean":
                obj = Boolean.parseBoolean(str); break;
            case "double":
                obj = Double.parseDouble(str); break;
            case "float":
                obj = Float.parseFloat(str); break;
            case "long":
                obj = Long.parseLong(str); break;
            case "short":
                obj = Short.parseShort(str); break;
            case "char":
                obj = str.charAt(0); break;
            case "byte":
                obj = Byte.parseByte(str); break;
            case "date":
                obj = StringToDateTime(str); break;
        }

        return obj;
    }
	
	public static Date StringToDateTime(String str) {
		if (str == null || str.isEmpty())
			return null;

        str = str.trim();

        // Matches the JSON form "/Date(1234567890000+0800)/": group 1 holds the millisecond count,
        // and the "+0800" part is matched but ignored.
        Pattern pJson = Pattern.compile("(?i)^/Date\\((-?[0-9]+)(?:\\+[0-9]+)?\\)/$");
        Matcher m = pJson.matcher(str);
        if (m.find()) {
        	String mili = m.group(1);
        	if (mili != null && !mili.isEmpty()) {
        		long msec = Long.parseLong(mili);
        		return new Date(msec);
			}
		}

        // Otherwise each run of digits fills the next field in turn: year, month, day, hour,
        // minute, second, milliseconds, then zone. Runs after the zone are ignored.
        Pattern p = Pattern.compile("[0-9]+");
        m = p.matcher(str);

        String zone = "", lastValue = "";
        // These are substring searches on the lowercased text, so each flag is set wherever the
        // letters occur in the input.
        int va = str.toLowerCase().indexOf("ad"), pm = str.toLowerCase().indexOf("pm"), am = str.toLowerCase().indexOf("am");
        StringBuilder fmtSb = new StringBuilder();
        StringBuilder valuesb = new StringBuilder();
        int i = 0;
        while (m.find()) {
            String value = m.group();
            lastValue = value;
            switch (i++) {
                case 0:
                    fmtSb.append("yyyy-");
                    valuesb.append(value + "-");
                    break;
                case 1:
                    fmtSb.append("MM-");
                    // Padding gives the value the same width as its pattern field, so "3" becomes
                    // "03" for MM.
                    valuesb.append(StringHelper.StringPadLeft(value, 2, '0') + "-");
                    break;
                case 2:
                    fmtSb.append("dd ");
                    valuesb.append(StringHelper.StringPadLeft(value, 2, '0') + " ");
                    if (va >= 0) {
                        fmtSb.append("G 'at' ");
                        valuesb.append("AD at ");
                    }
                    break;
                case 3:
                    if (am >= 0 || pm >= 0) {
                        fmtSb.append("hh:");
                    }
                    else {
                        fmtSb.append("HH:");
                    }
                    valuesb.append(StringHelper.StringPadLeft(value, 2, '0') + ":");
                    break;
                case 4:
                    fmtSb.append("mm:");
                    valuesb.append(StringHelper.StringPadLeft(value, 2, '0') + ":");
                    break;
                case 5:
                    fmtSb.append("ss.");
                    valuesb.append(StringHelper.StringPadLeft(value, 2, '0') + ".");
                    break;
                case 6:
                    fmtSb.append("SSS ");
                    valuesb.append(StringHelper.StringPadLeft(value, 3, '0') + " ");
                    break;
                case 7:
                    // The zone sign is '+' only when '+' comes just before the digits, and '-'
                    // otherwise. When ':' or '.' follows, the next run is joined on: "+08:00"
                    // becomes "+0800", which the Z field parses.
                    zone = (((m.start() > 0 && str.charAt(m.start() - 1) == '+') ? "+" : "-") + value);
                    if (str.indexOf(value + ":", m.start() - 1) >= 0) {
                        if (m.find())
                            zone += m.group();
                    }
                    if (str.indexOf(value + ".", m.start() - 1) >= 0) {
                        if (m.find())
                            zone += m.group();
                    }
                    fmtSb.append("Z ");
                    valuesb.append(zone + " ");
                    break;
                default:
                    break;
            }
        }

        // Each case leaves a trailing separator, which is removed here. Worked example: "2015-3-7
        // 9:05:06" gives the pattern "yyyy-MM-dd HH:mm:ss" and the value "2015-03-07 09:05:06".
        if (fmtSb.length() > 0 && valuesb.length() > 0) {
            fmtSb.deleteCharAt(fmtSb.length() - 1);
            valuesb.deleteCharAt(valuesb.length() - 1);
        }
        // In "AD" style text, the last whole word of 3 or 4 capitals is taken as the zone name,
        // and "PDT" is used if there is none.
        if (va >= 0) {
            String zoneName = "PDT";
            Matcher zm = Pattern.compile("\\b[A-Z]{3,4}\\b").matcher(str);
            while (zm.find())
                zoneName = zm.group();
            fmtSb.append(" z");
            valuesb.append(" " + zoneName);
        }
        if (am >= 0 || pm >= 0) {
            fmtSb.append(" a");
            valuesb.append((am >= 0) ? " am" : " pm");
        }

		// The default pattern applies only when no digits were found. parse with a ParsePosition
		// returns null on failure instead of throwing.
		String pattern = "yyyy-MM-dd HH:mm:ss";
        str = str.trim();
        if (fmtSb.length() > 0 && valuesb.length() > 0) {
            pattern = fmtSb.toString();
            str = valuesb.toString();
        }
		ParsePosition pos = new ParsePosition(0);
		SimpleDateFormat dtf = new SimpleDateFormat(pattern);
		return dtf.parse(str, pos);
	}

    public static int DipToPX(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest integer: 3dp at
        // density 1.5 gives 4.5 + 0.5 = 5px.
        return (int)(dip * density + 0.5f);
    }

    public static int PXToDip(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        // 5px at density 1.5 gives 3.33 + 0.5, which truncates to 3dp.
        return (int)(px / density + 0.5f);
    }

	public static String DateTimeToString(Date datetime) {
		return DateTimeToString(datetime, "yyyy-MM-dd HH:mm");
	}

	/**
	 * An invalid pattern or a null date is logged, and null is returned.
	 */
	public static String DateTimeToString(Date datetime, String format) {
		String str = null;
		try {
			DateFormat df = new SimpleDateFormat(format);
			return df.format(datetime);
		} catch(Exception e) {
			Logger.getInstance().e(e);
		}

		return str;
	}

	public static String ClanderToDateTime(Calendar datetime) {
		return ClanderToDateTime(datetime, "yyyy-MM-dd HH:mm");
	}

	/**
	 * Unlike DateTimeToString, this overload has no catch, so a bad pattern or a null Calendar
	 * throws to the caller.
	 */
	public static String ClanderToDateTime(Calendar datetime, String format) {
		DateFormat df = new SimpleDateFormat(format);
		return df.format(datetime.getTime());
	}

    public static Spanned HtmlToString(String html) {
        return HtmlToStringWithoutImage(html);
    }

    /**
     * No image getter is passed to Html.fromHtml, so img tags are not loaded as pictures.
     */
    public static Spanned HtmlToStringWithoutImage(String html) {
        return Html.fromHtml(html);
    }

    /**
     * This overload returns nothing itself; the work is handed to a new HtmlHelper's DrawImages
     * with the accessor and id.
     */
    public static void HtmlToString(Context context, HtmlHelper.HtmlAccessor accessor, String html, String id) {
        HtmlHelper h = HtmlHelper.newInstance();
        h.DrawImages(context, accessor, html, id);
    }

}
