/*
 * Implements every step of xUtils' ProgressCallback as an empty method. An anonymous subclass
 * therefore overrides only what it needs, such as onLoading and onSuccess. Errors are ignored
 * unless onError is overridden.
 */
package fenlatro.oep.utils;

import org.xutils.common.Callback;

/**
 * xUtils download callback whose steps do nothing by default, so a caller overrides only the
 * steps it cares about.
 */
public class MyProgressCallBack<ResultType> implements Callback.ProgressCallback<ResultType> {

    @Override
    public void onWaiting() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {
    }

    @Override
    public void onSuccess(ResultType result) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
