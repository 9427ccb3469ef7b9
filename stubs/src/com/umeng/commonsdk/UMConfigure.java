// Stand-in for Umeng common SDK (not served by the registry): only the members this app calls, written from its callers.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * SDK configuration. There is no Umeng service behind this stand-in, so nothing is sent anywhere.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    /**
     * Empty here, like the two methods above, so no Umeng service is started.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
