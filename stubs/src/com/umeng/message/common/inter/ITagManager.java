// Stand-in for Umeng push SDK (not served by the registry): only the members this app calls, written from its callers.
package com.umeng.message.common.inter;

public interface ITagManager {

    /** Outcome of a tag operation, handed to TagManager.TCallBack. */
    class Result {
    }
}
