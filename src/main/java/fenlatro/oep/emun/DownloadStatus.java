/*
 * Six states that a download task moves through or ends in.
 */
package fenlatro.oep.emun;

/**
 *  下载管理器状态
 */

public enum DownloadStatus {
    SUCCESS,
    ERROR,
    LOADING,
    CANCEL,
    STARTED,
    WAITING
}
