// Stand-in for Umeng push vendor channels (not served by the registry): only the members this app calls, written from its callers.
package org.android.agoo.huawei;

import android.app.Application;

/**
 * Registers the device with the Huawei push channel. That channel is a phone vendor service with no
 * counterpart here, so registering does nothing.
 */
public class HuaWeiRegister {

    public static void register(Application application) {
    }
}
