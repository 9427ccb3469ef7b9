/*
 * Turns a broadcast that carries an int "tag" extra into a screen launch: tag 1 targets the exam
 * notice screen and tag 2 the message screen. When CommonHelper reports the app process alive, it
 * starts the target activity directly. Otherwise it starts the package's launch intent with a
 * nested Bundle naming the target, so the entry screen can route on from there. Any exception
 * raised along the way is logged through Logger and swallowed.
 */
package fenlatro.oep.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.oep.module.message.MessageInfoActivity;
import fenlatro.oep.module.oep.exam.examNotice.Student_ExamNoticeActivity;
import fenlatro.oep.utils.CommonHelper;

public class NotificationReceiver extends BroadcastReceiver {

    private String TAG = "NotificationReceiver";
    Intent detailIntent;

    private int tag = -1;
    private int tag_examNotice = 1;
    private int tag_msg = 2;
    private int tag_examResult = 3;
    private int tag_downloadAppVersion = 4;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // 从message中获取传递的参数
            Bundle bundle = intent.getExtras();
            // 获取消息内容
            if (bundle == null) {
                return;
            }

            // Bundle.getInt returns 0 when "tag" is missing or not an int; the switches below act
            // only on 1 and 2.
            tag = bundle.getInt("tag");

            // 判断app进程是否存活
            if (CommonHelper.isAppAlive(context)) {
                Logger.getInstance().i(TAG, "the app process is alive");

                switch (tag) {
                    case 1:
                        detailIntent = new Intent(context, Student_ExamNoticeActivity.class);
                        break;
                    case 2:
                        detailIntent = new Intent(context, MessageInfoActivity.class);
                        break;
                    default:
                        break;
                }

                // NEW_TASK is needed because a receiver's Context is not an Activity; CLEAR_TOP
                // reuses an existing instance of the target by finishing the activities above it.
                detailIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(detailIntent);
            } else {
                Intent intent2;
                switch (tag) {
                    case 1:
                        // With no live process the target screen is not opened directly: the app's
                        // own launch activity is started instead, and it is told where to go
                        // through the extra.
                        intent2 = context.getPackageManager()
                                .getLaunchIntentForPackage("fenlatro.oep");
                        // Unlike case 2, which uses CLEAR_TOP, this path resets the existing task
                        // if needed, so an old task is brought back to its root.
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        Bundle b = new Bundle();
                        // 一个标识，这个标识告诉主页去响应哪个界面
                        b.putString("Activity","Student_ExamNoticeActivity");
                        // The extra is a Bundle stored under "Activity" that itself holds a String
                        // under "Activity", so the reader must fetch the Bundle first and then the
                        // String.
                        intent2.putExtra("Activity",b);
                        context.startActivity(intent2);
                        break;
                    case 2:
                        intent2 = context.getPackageManager()
                                .getLaunchIntentForPackage("fenlatro.oep");
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle2 = new Bundle();
                        // 一个标识，这个标识告诉主页去响应哪个界面
                        bundle2.putString("Activity","MessageInfoActivity");
                        intent2.putExtra("Activity",bundle2);
                        context.startActivity(intent2);
                        break;

                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Failures in any step above, including the activity starts, only reach the log; the
            // broadcast then has no other effect.
            Logger.getInstance().e(e);
        }

    }
}
