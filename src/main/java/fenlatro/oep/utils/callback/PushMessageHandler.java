/*
 * Counts incoming pushes for the desktop badge. When the Umeng SDK asks for a notification, the
 * handler reads the message's NotifyType extra and raises the badge count for that type by one. It
 * then returns the notification built by the superclass as usual. The click handler lowers the
 * same count by one.
 */
package fenlatro.oep.utils.callback;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import fenlatro.oep.push.NotifyType;
import fenlatro.oep.utils.DesktopBadgerHelper;

public class PushMessageHandler extends UmengMessageHandler {

    private Context mContext;
    private static String TAG = "PushMessageHandler";
    public PushMessageHandler(Context context){
        super();
        this.mContext = context;
    }

    @Override
    public Notification getNotification(Context context, UMessage uMessage) {
        // Any failure while parsing the type or updating the badge is caught and ignored, so the
        // superclass notification is still returned.
        try {
            if (uMessage != null && uMessage.extra != null) {
                NotifyType notifyType = null;
                for (Map.Entry<String, String> entry : uMessage.extra.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (key.equals("NotifyType")) {
                        notifyType = NotifyType.valueOf(Integer.parseInt(value));
                    }
                }
                // No badge change is made when the message lacks a NotifyType extra.
                if (notifyType != null) {
                    DesktopBadgerHelper.getInstance().StepToStepBadgerCount(context, notifyType, 1);
                }
            }
        } catch (Exception e) {
        }

        return super.getNotification(context, uMessage);
    }
}
