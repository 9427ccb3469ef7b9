/*
 * Runs doInBackground on a new Thread and hands its result through a Handler back to the thread
 * that called execute, where finish picks onPostExecute or onCancelled. execute works once per
 * instance and needs a thread with a Looper, since the Handler is built there. mStatus moves from
 * PENDING to RUNNING to FINISHED. The worker thread, runnable and handler are held only while the
 * task runs: finish and Dispose both null them, and a result posted after Dispose is dropped
 * because postResult finds no handler.
 */
package fenlatro.android.commonutilities.utilities;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 以<code>&lt;Params&gt;</code>为参数启动异步操作<code>doInBackground(Params...)</code>，
 * 然后调用<code>onPostExecute(Result)</code>处理异步操作结果。
 */
public abstract class CustomAsyncTask<Params,Result> implements IDisposable {
    private static final String LOG_TAG = "CustomAsyncTask";

    /**
     * Volatile so getStatus sees changes made by execute and finish on other threads.
     */
    private volatile Status mStatus = Status.PENDING;
    /**
     * The only message code ever sent; handleMessage does not check msg.what.
     */
    private final int MESSAGE_POST_RESULT = 1;
    private final AtomicBoolean mCancelled = new AtomicBoolean(false);
    private Thread thread;
    private MyHandle<Params,Result> myHandle;
    private MyRunnable<Params,Result> myRunnable;
    private boolean alreadyDisposed = false;

    @Override
    public void Dispose() {
        dispose(true);
    }

    /**
     * Runs once: onDispose comes first, then the fields are cleared so a later postResult has no
     * handler to send to.
     */
    private void dispose(boolean disposing){
        if(alreadyDisposed) return;
        onDispose(disposing);
        // Only a task already marked cancelled is interrupted here, and only if its thread is
        // still alive.
        if(isCancelled()) cancel(true);
        myRunnable = null;
        thread = null;
        myHandle = null;
        alreadyDisposed = true;
    }

    protected void onDispose(boolean disposing){}

    public enum Status {
        PENDING,
        RUNNING,
        FINISHED,
    }

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    public final Status getStatus() {
        return mStatus;
    }

    private Result postResult(Result result) {
        // Read into a local once because Dispose or finish may null myHandle between the check and
        // the use.
        MyHandle<Params,Result> handle = myHandle;
        if(handle != null) {
            Message message = handle.obtainMessage(MESSAGE_POST_RESULT,
                    new CustomAsyncTaskResult<>(this, result));
            message.sendToTarget();
        }
        return result;
    }

    protected void onCancelled(Result result) {
        onCancelled();
    }

    protected void onCancelled() {
    }

    public final boolean isCancelled() {
        return mCancelled.get();
    }

    /**
     * Always returns true. The flag is set before the interrupt, but the work stops early only if
     * doInBackground checks isCancelled or the interrupt.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        mCancelled.set(true);
        if(mayInterruptIfRunning) {
            if(thread != null && thread.isAlive() && !thread.isInterrupted()) {
                thread.interrupt();
            }
        }
        return true;
    }

    /**
     * Runs on the handler's thread. A callback exception is logged as a warning and rethrown, yet
     * finally still marks the task FINISHED and drops its references.
     */
    private void finish(Result result) {
        try {
            if (isCancelled()) {
                onCancelled(result);
            } else {
                onPostExecute(result);
            }
        } catch(Exception ex) {
            Logger.getInstance().w(LOG_TAG, ex);
            throw ex;
        } finally {
            mStatus = Status.FINISHED;
            myRunnable = null;
            thread = null;
            myHandle = null;
        }
    }

    public final CustomAsyncTask<Params,Result> execute(Params... params) {
        if (mStatus != Status.PENDING) {
            switch (mStatus) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task has already been executed "
                            + "(a task can be executed only once)");
            }
        }
        // Set before onPreExecute, so an execute call made from inside that callback throws.
        mStatus = Status.RUNNING;
        onPreExecute();
        myRunnable = new MyRunnable<>(this, params);
        thread = new Thread(myRunnable);
        // The handler must exist before thread.start(), because the worker reads myHandle in
        // postResult as soon as doInBackground returns.
        myHandle = new MyHandle<>();
        thread.start();
        return this;
    }

    private static class MyRunnable<Params,Result> implements Runnable{
        CustomAsyncTask<Params, Result> mTask;
        Params[] prms;

        public MyRunnable(CustomAsyncTask<Params, Result> task, Params... params){
            mTask = task;
            prms = params;
        }

        @Override
        public void run() {
            Result result = mTask.doInBackground(prms);
            if(mTask != null)
                mTask.postResult(result);
        }
    }

    private static class MyHandle<Params,Result> extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // mData[0] is the single result wrapped by postResult's varargs call.
            CustomAsyncTaskResult<Params,Result> customAsyncTaskResult = (CustomAsyncTaskResult<Params,Result>) msg.obj;
            if(customAsyncTaskResult != null && customAsyncTaskResult.mTask != null)
                customAsyncTaskResult.mTask.finish(customAsyncTaskResult.mData[0]);
        }
    }

    private static class CustomAsyncTaskResult<Params,Result> {
        final CustomAsyncTask<Params,Result> mTask;
        final Result[] mData;

        CustomAsyncTaskResult(CustomAsyncTask<Params,Result> task, Result... data) {
            mTask = task;
            mData = data;
        }
    }
}
