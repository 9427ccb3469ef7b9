/*
 * Subclass of the agoo MeizuPushReceiver that adds no behaviour, so all handling is inherited.
 */
package fenlatro.oep.broadcastreceiver;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuPushNotificationReceiver extends MeizuPushReceiver {
}
