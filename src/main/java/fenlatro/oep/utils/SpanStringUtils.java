/*
 * Turns bracketed emotion codes in a message into inline images. Each regex match is looked up
 * with EmotionUtils.getImgByName for the given type. When a drawable id comes back, its bitmap is
 * scaled to a square about 1.3 times the TextView text size and set as an ImageSpan over the code.
 * Codes with no image, or whose resource fails to decode, stay as text.
 */
package fenlatro.oep.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanStringUtils {
    /**
     * 把消息中的表情符号转换成图片
     */
    public static SpannableString getEmotionContent(int type, Context context, TextView tv, String str) {
        SpannableString spannableString = new SpannableString(str);
        Resources res = context.getResources();

        // Matches one or more CJK ideographs, letters, digits or underscores in square brackets,
        // e.g. "[ok_1]"; the whole match, brackets included, is the lookup key.
        String regex = "\\[([\u4e00-\u9fa5\\w])+\\]";
        Pattern patten = Pattern.compile(regex);
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            int start = matcher.start();

            Integer imgRes = EmotionUtils.getImgByName(type, key);
            if (imgRes != null) {
                // The cast binds before the multiplication, so the arithmetic is integer: a text
                // size of 45.5f gives 45*13/10 = 58 px.
                int size = (int) tv.getTextSize() * 13 / 10;
                Bitmap bitmap = BitmapFactory.decodeResource(res, imgRes);
                if (bitmap != null) {
                    Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
                    ImageSpan span = new ImageSpan(context, scaleBitmap);
                    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the image
                    // span.
                    spannableString.setSpan(span, start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableString;
    }
}
