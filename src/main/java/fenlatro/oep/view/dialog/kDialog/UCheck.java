/*
 * Static string helpers. isEmpty and the two-argument isNull treat both null and "" as empty,
 * while the one-argument isNull maps only null to "" and returns any other string unchanged.
 */
package fenlatro.oep.view.dialog.kDialog;

import android.text.TextUtils;

/**
 * Null and empty checks for the dialog texts.
 */
public class UCheck {

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static String isNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * The default when str is null or empty.
     */
    public static String isNull(String str, String def) {
        return TextUtils.isEmpty(str) ? def : str;
    }
}
