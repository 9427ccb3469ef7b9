// Stand-in for Fotoapparat 1.x (not served by the registry): only the members this app calls, written from its callers.
package io.fotoapparat.result;

/** A result that arrives later. */
public class PendingResult<T> {

    public interface Callback<T> {
        void onResult(T result);
    }

    private final T mResult;

    PendingResult(T result) {
        mResult = result;
    }

    /** Hands the result to the callback once it is there. */
    public void whenAvailable(Callback<T> callback) {
        // Called at once here, while Fotoapparat calls back later, on the main thread.
        callback.onResult(mResult);
    }
}
