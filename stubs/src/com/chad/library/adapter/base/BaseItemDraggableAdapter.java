// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry): only the members this app calls, written from its callers.
package com.chad.library.adapter.base;

import java.util.List;

/**
 * Adapter for lists whose rows could be dragged or swiped; the app uses none of that, so it binds
 * like a BaseQuickAdapter.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * Lacks the library's enableDragItem and enableSwipeItem.
     */
    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
