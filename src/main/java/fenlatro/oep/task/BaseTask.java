/*
 * Adds one optional callback to CustomAsyncTask and routes the finished result to it in
 * onPostExecute. The callback comes from a constructor or from setCallBack, and must be in place
 * before the task finishes to be used.
 */
package fenlatro.oep.task;

import android.content.Context;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;

/**
 * Base of the app's background tasks. Subclasses do their work in doInBackground and return the
 * result (or null when there is none); the result is then passed to the callback on the thread
 * that executed the task: null gives onFail, anything else onResponse. T is the result type for a
 * TaskCallBack, or the item type of the page for a TaskCallBackPagingInfo.
 */
public abstract class BaseTask<T> extends CustomAsyncTask<Object, Object> {
    /**
     * May stay null; the task still runs and its result is simply dropped.
     */
    private BaseCallBack<T> callBack;

    public BaseTask() {
    }

    public BaseTask(BaseCallBack<T> callBack) {
        this.callBack = callBack;
    }

    /**
     * For tasks that work for a screen and keep it themselves; the base class needs nothing from
     * it.
     */
    public BaseTask(Context context) {
    }

    /**
     * Sets the callback that receives the result; returns this task, so the call can be chained
     * with execute.
     */
    public BaseTask<T> setCallBack(BaseCallBack<T> callBack) {
        // Replaces any callback given to the constructor.
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void onPostExecute(Object result) {
        // The superclass step runs before the callback sees the result.
        super.onPostExecute(result);
        if (callBack == null) {
            return;
        }
        // A task cannot report a legitimate null answer: null always means onFail.
        if (result == null) {
            callBack.onFail();
        } else {
            // The cast to the callback's type happens inside response, so a result of the wrong
            // type fails when onResponse receives it.
            callBack.response(result);
        }
    }
}
