// Stand-in for Umeng push SDK (not served by the registry): only the members this app calls, written from its callers.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Builds the notification shown for an incoming message. Subclasses override getNotification;
 * null means the default notification.
 */
public class UmengMessageHandler {

    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
