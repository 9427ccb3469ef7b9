// Stand-in for Umeng push vendor channels (not served by the registry): only the members this app calls, written from its callers.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver for Meizu push broadcasts. Nothing sends them here, so a received broadcast is ignored.
 */
public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
