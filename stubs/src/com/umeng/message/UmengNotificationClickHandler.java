// Stand-in for Umeng push SDK (not served by the registry): only the members this app calls, written from its callers.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

/**
 * Handles a click on a push notification. Subclasses override the action they route themselves.
 */
public class UmengNotificationClickHandler {

    /** Default for the "open activity" action: no activity is named by this stand-in's messages. */
    public void openActivity(Context context, UMessage msg) {
    }

    /** Default for a custom action: left to the subclass. */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }

    /** Default for the "launch app" action: starts the app's launcher activity. */
    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
