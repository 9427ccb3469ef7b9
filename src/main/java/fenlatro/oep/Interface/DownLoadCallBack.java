/*
 * Callbacks a download reports: start, progress with total and current, waiting, cancel, error,
 * finish.
 */
package fenlatro.oep.Interface;

/**
 * 下载回调
 * */

public interface DownLoadCallBack {

    void onStarted();

    void onFinished();

    void onLoading(long total, long current, boolean isDownloading);
//    下载取消
    void  cancel();
//    下载出错
    void error();
//    等待下载
    void onWaiting();
//    下载完成
    void over();

}
