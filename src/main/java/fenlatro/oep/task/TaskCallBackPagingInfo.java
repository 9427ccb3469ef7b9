/*
 * Dispatches like TaskCallBack, but the cast target is PagingInfo of an ArrayList of T, so T names
 * the item type and the task must return a whole page object.
 */
package fenlatro.oep.task;

import java.util.ArrayList;

import fenlatro.oep.entity.PagingInfo;

/**
 * Callback for a paged task: the result is one page of T items.
 */
public abstract class TaskCallBackPagingInfo<T> extends BaseCallBack<T> {
    public abstract void onResponse(PagingInfo<ArrayList<T>> result);

    @Override
    @SuppressWarnings("unchecked")
    void response(Object result) {
        onResponse((PagingInfo<ArrayList<T>>) result);
    }
}
