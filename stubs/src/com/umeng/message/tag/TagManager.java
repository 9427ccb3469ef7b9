// Stand-in for Umeng push SDK (not served by the registry): only the members this app calls, written from its callers.
package com.umeng.message.tag;

import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Device tags kept on the push server. There is no push server behind this stand-in, so every
 * operation reports failure and the tag list is empty.
 */
public class TagManager {

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public interface TagListCallBack {
        void onMessage(boolean isSuccess, List<String> result);
    }

    public TagManager() {
    }

    public void addTags(TCallBack callBack, String... tags) {
        // The callback runs at once on the calling thread here, while the Umeng SDK answers later,
        // after asking its server.
        callBack.onMessage(false, null);
    }

    public void deleteTags(TCallBack callBack, String... tags) {
        callBack.onMessage(false, null);
    }

    public void getTags(TagListCallBack callBack) {
        callBack.onMessage(false, new ArrayList<String>());
    }
}
