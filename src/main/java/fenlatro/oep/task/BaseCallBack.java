/*
 * Lets BaseTask hand over a result without knowing the concrete callback type: subclasses
 * implement onFail, and the package-private response dispatches to their typed onResponse.
 */
package fenlatro.oep.task;

/**
 * Receives the outcome of a BaseTask on the thread that executed it. A task that ends with a null
 * result reports onFail; any other result goes to the onResponse of the concrete callback
 * (TaskCallBack or TaskCallBackPagingInfo).
 */
public abstract class BaseCallBack<T> {
    public abstract void onFail();

    /**
     * Hands a non-null task result to the onResponse of the concrete callback.
     */
    abstract void response(Object result);
}
