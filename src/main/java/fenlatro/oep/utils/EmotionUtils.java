/*
 * Holds a fixed table from bracketed emotion keys to drawable resources and looks images up by
 * type and key. The static block fills the table once, at class load, in the order the panel shows
 * it, and both public methods read from it.
 */
package fenlatro.oep.utils;

import java.util.LinkedHashMap;
import java.util.Map;

import fenlatro.oep.R;

/**
 * Emotion images by their text key, e.g. "[微笑]". Type 1 is the classic set (the faces the
 * server's messages use: smile, tongue, titter ...).
 */
public class EmotionUtils {

    /**
     * The only type with emotions; getEmojiMap finds nothing for any other value.
     */
    public static final int EMOTION_CLASSIC_TYPE = 1;

    /**
     * A LinkedHashMap, so iteration follows insertion order, which is the panel order. getEmojiMap
     * hands out this map as is, so callers must not modify it, or every later caller sees the
     * change.
     */
    private static final Map<String, Integer> EMOTION_CLASSIC_MAP = new LinkedHashMap<>();

    static {
        // Keys include the square brackets, so text parsing must pass the whole bracketed token to
        // getImgByName.
        EMOTION_CLASSIC_MAP.put("[微笑]", R.drawable.emotion_smile);
        EMOTION_CLASSIC_MAP.put("[吐舌]", R.drawable.emotion_tongue);
        EMOTION_CLASSIC_MAP.put("[偷笑]", R.drawable.emotion_titter);
        EMOTION_CLASSIC_MAP.put("[大笑]", R.drawable.emotion_laugh);
        EMOTION_CLASSIC_MAP.put("[难过]", R.drawable.emotion_sad);
        EMOTION_CLASSIC_MAP.put("[委屈]", R.drawable.emotion_wronged);
        EMOTION_CLASSIC_MAP.put("[快哭了]", R.drawable.emotion_fastcry);
        EMOTION_CLASSIC_MAP.put("[哭]", R.drawable.emotion_cry);
        EMOTION_CLASSIC_MAP.put("[大哭]", R.drawable.emotion_wail);
        EMOTION_CLASSIC_MAP.put("[生气]", R.drawable.emotion_mad);
        EMOTION_CLASSIC_MAP.put("[敲打]", R.drawable.emotion_knock);
        EMOTION_CLASSIC_MAP.put("[咒骂]", R.drawable.emotion_curse);
        EMOTION_CLASSIC_MAP.put("[抓狂]", R.drawable.emotion_crazy);
        EMOTION_CLASSIC_MAP.put("[发怒]", R.drawable.emotion_angry);
        EMOTION_CLASSIC_MAP.put("[惊讶]", R.drawable.emotion_ohmy);
        EMOTION_CLASSIC_MAP.put("[尴尬]", R.drawable.emotion_awkward);
        EMOTION_CLASSIC_MAP.put("[惊恐]", R.drawable.emotion_panic);
        EMOTION_CLASSIC_MAP.put("[害羞]", R.drawable.emotion_shy);
        EMOTION_CLASSIC_MAP.put("[可爱]", R.drawable.emotion_cute);
        EMOTION_CLASSIC_MAP.put("[羡慕]", R.drawable.emotion_envy);
        EMOTION_CLASSIC_MAP.put("[得意]", R.drawable.emotion_proud);
        EMOTION_CLASSIC_MAP.put("[奋斗]", R.drawable.emotion_struggle);
        EMOTION_CLASSIC_MAP.put("[安静]", R.drawable.emotion_quiet);
        EMOTION_CLASSIC_MAP.put("[闭嘴]", R.drawable.emotion_shutup);
        EMOTION_CLASSIC_MAP.put("[疑问]", R.drawable.emotion_doubt);
        EMOTION_CLASSIC_MAP.put("[鄙视]", R.drawable.emotion_despise);
        EMOTION_CLASSIC_MAP.put("[睡觉]", R.drawable.emotion_sleep);
        EMOTION_CLASSIC_MAP.put("[再见]", R.drawable.emotion_bye);
    }

    /**
     * All emotions of a type in display order, key to drawable; empty for an unknown type. The
     * emotion panel lists these and inserts the key into the text.
     */
    public static Map<String, Integer> getEmojiMap(int emotionType) {
        if (emotionType == EMOTION_CLASSIC_TYPE) {
            return EMOTION_CLASSIC_MAP;
        }
        // A new empty map on each call, so any change a caller makes to it affects nobody else.
        return new LinkedHashMap<>();
    }

    /**
     * Drawable of an emotion key such as "[微笑]", or null when the type has no such emotion.
     */
    public static Integer getImgByName(int emotionType, String imgName) {
        // Returns a boxed Integer so a missing key can give null; unboxing the result without a
        // check throws.
        return getEmojiMap(emotionType).get(imgName);
    }
}
