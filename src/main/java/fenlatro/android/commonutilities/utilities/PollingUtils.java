/*
 * Schedules and cancels a repeating alarm that starts the given service class with the given
 * action.
 */
package fenlatro.android.commonutilities.utilities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * 描述：轮询服务工具类
 */
public class PollingUtils {
	private PollingUtils(){}
    public static void StartPollingService(Context mContext, int polling_time, Class<?> clsForWarp, String actionString) {

        AlarmManager mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Intent mIntent = new Intent(mContext, clsForWarp);
        mIntent.setAction(actionString);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent. The alarm
        // uses elapsed time, fires first right away, then every polling_time milliseconds without
        // waking the device.
        PendingIntent mPendingIntent = PendingIntent.getService(mContext, 0, mIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        //每隔polling_time毫秒启动一次服务
        mAlarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(),
                polling_time, mPendingIntent);
    }

    public static void StopPollingService(Context mContext,Class<?> clsForWarp, String actionString){
        AlarmManager mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // Rebuilt with the same class, action and request code so it matches the scheduled
        // PendingIntent; the flag added when starting is not part of that match.
        Intent mIntent = new Intent(mContext, clsForWarp);
        mIntent.setAction(actionString);
        PendingIntent mPendingIntent = PendingIntent.getService(mContext, 0, mIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        mAlarmManager.cancel(mPendingIntent);
    }
}
