/*
 * Casts the task's untyped result to T and passes it to onResponse; a wrong type fails only there.
 */
package fenlatro.oep.task;

/**
 * Callback for a task whose result is a T.
 */
public abstract class TaskCallBack<T> extends BaseCallBack<T> {
    public abstract void onResponse(T result);

    @Override
    @SuppressWarnings("unchecked")
    void response(Object result) {
        onResponse((T) result);
    }
}
