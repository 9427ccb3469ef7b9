// Stand-in for Umeng push SDK (not served by the registry): only the members this app calls, written from its callers.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.tag.TagManager;

/**
 * Entry point of the push service. There is no push server behind this stand-in: registration,
 * enabling/disabling, tag and alias calls answer failure; notification settings have nothing to
 * act on, and the handlers are only kept (no message ever arrives).
 */
public class PushAgent {

    private static final String NO_SERVER_CODE = "-1";
    private static final String NO_SERVER_DESC = "push service not available";

    private static PushAgent sInstance;

    private final TagManager mTagManager = new TagManager();
    private UmengMessageHandler mMessageHandler;
    private UmengNotificationClickHandler mNotificationClickHandler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public static void setup(Context context, String appKey, String messageSecret) {
        // The app key and secret are dropped here, whereas the Umeng SDK keeps them for
        // registration.
        getInstance(context);
    }

    public void register(UPushRegisterCallback callback) {
        // Failure is reported at once on the calling thread, before register returns. Umeng
        // reports the outcome later, once its server has answered.
        callback.onFailure(NO_SERVER_CODE, NO_SERVER_DESC);
    }

    public void setResourcePackageName(String packageName) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mNotificationClickHandler = handler;
    }

    /** Called from every Activity start; counts app starts on the server, nothing to do here. */
    public void onAppStart() {
    }

    public void enable(IUmengCallback callback) {
        callback.onFailure(NO_SERVER_CODE, NO_SERVER_DESC);
    }

    public void disable(IUmengCallback callback) {
        callback.onFailure(NO_SERVER_CODE, NO_SERVER_DESC);
    }

    public TagManager getTagManager() {
        return mTagManager;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        callBack.onMessage(false, NO_SERVER_DESC);
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callBack) {
        callBack.onMessage(false, NO_SERVER_DESC);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        callBack.onMessage(false, NO_SERVER_DESC);
    }
}
