/*
 * Keeps one unread counter per NotifyType in private SharedPreferences and pushes their sum to the
 * launcher icon. StepToStepBadgerCount reads one counter, clamps and stores it, sums all the
 * counters again and passes the total to applyCount. applyCount picks the badge mechanism by
 * device manufacturer. The singleton getter and the update are both synchronized, so concurrent
 * steps cannot lose each other's increments.
 */
package fenlatro.oep.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import fenlatro.oep.push.NotifyType;

/**
 * Unread count on the launcher icon. A count is kept per notification type (never below 0) and the
 * icon shows their sum. Huawei/Honor launchers take it through their badge provider, the others
 * (Samsung, LG, Sony, HTC ... ) through the BADGE_COUNT_UPDATE broadcast; launchers that support
 * neither ignore it.
 */
public class DesktopBadgerHelper {

    private static final String PREFS_NAME = "DesktopBadger";
    private static DesktopBadgerHelper instance;

    private DesktopBadgerHelper() {
    }

    public static synchronized DesktopBadgerHelper getInstance() {
        if (instance == null) {
            instance = new DesktopBadgerHelper();
        }
        return instance;
    }

    /**
     * Adds step (negative to subtract) to the count of notifyType and shows the new total.
     */
    public synchronized void StepToStepBadgerCount(Context context, NotifyType notifyType, int step) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Counters are keyed by the enum constant's name, so renaming a NotifyType leaves its old
        // stored count unread.
        String key = notifyType.name();
        // Clamped at 0: with a stored 2, a step of -3 stores 0, not -1.
        int count = Math.max(0, prefs.getInt(key, 0) + step);
        prefs.edit().putInt(key, count).apply();
        int total = 0;
        // apply() updates the in-memory preferences at once, so this sum already includes the new
        // value before it reaches disk. With counts of 0 and 1 after the step, the icon shows 1.
        for (NotifyType type : NotifyType.values()) {
            total += prefs.getInt(type.name(), 0);
        }
        applyCount(context, total);
    }

    private void applyCount(Context context, int count) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Both mechanisms name the launcher activity class, so without a launchable component
        // there is nothing to badge.
        if (launchIntent == null || launchIntent.getComponent() == null) {
            return;
        }
        ComponentName component = launchIntent.getComponent();
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
            Bundle extras = new Bundle();
            extras.putString("package", context.getPackageName());
            extras.putString("class", component.getClassName());
            extras.putInt("badgenumber", count);
            try {
                context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                        "change_badge", null, extras);
            } catch (Exception e) {
                // The launcher has no badge provider.
            }
        } else {
            // A broadcast that no receiver listens for is simply dropped, which is how launchers
            // without badge support ignore it.
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", component.getClassName());
            context.sendBroadcast(intent);
        }
    }
}
