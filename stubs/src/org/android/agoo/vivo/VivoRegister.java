// Stand-in for Umeng push vendor channels (not served by the registry): only the members this app calls, written from its callers.
package org.android.agoo.vivo;

import android.content.Context;

/**
 * Registers the device with the vivo push channel. That channel is a phone vendor service with no
 * counterpart here, so registering does nothing.
 */
public class VivoRegister {

    public static void register(Context context) {
    }
}
