/*
 * Static helpers that show a Toast, short by default and long through showToastLong. The
 * resource-id overloads first resolve the text through the given context.
 */
package fenlatro.oep.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * <b>功能描述：封装Toast方法工具类<br/>
 */
public class ToastUtil {
    public static void showToast(Context context, String msg, int showTime) {
        // The Toast is built on the application context, so it holds no reference to an Activity
        // passed in.
        Toast toast = Toast.makeText(context.getApplicationContext(), "", showTime);
        toast.setText(msg);
        toast.show();
    }

    public static void showToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int textId) {
        showToast(context, context.getString(textId));
    }

    public static void showToastLong(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_LONG);
    }

    public static void showToastLong(Context context, int textId) {
        showToastLong(context, context.getString(textId));
    }

}
