// Stand-in for Umeng push SDK (not served by the registry): only the members this app calls, written from its callers.
package com.umeng.message;

public class UTrack {

    /** Result of an alias operation. */
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
