/*
 * Starts an xUtils HTTP GET that saves the response to filePath and resumes a partial file. It
 * returns a handle that can cancel the transfer, with progress and results going to the callback.
 */
package fenlatro.oep.utils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class XUtil {

    public static <T> Callback.Cancelable DownLoadFile(String url, String filePath, Callback.CommonCallback<T> callback) {
        RequestParams params = new RequestParams(url);
        //设置断点续传
        params.setAutoResume(true);
        params.setSaveFilePath(filePath);
        return x.http().get(params, callback);
    }
}
