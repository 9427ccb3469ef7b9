// Stand-in for Umeng push vendor channels (not served by the registry): only the members this app calls, written from its callers.
package org.android.agoo.mezu;

import android.content.Context;

/**
 * Registers the device with the Meizu push channel. That channel is a phone vendor service with no
 * counterpart here, so registering does nothing.
 */
public class MeizuRegister {

    public static void register(Context context, String appId, String appKey) {
    }
}
