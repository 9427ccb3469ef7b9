/*
 * Holds one shared xUtils database configuration and the same resumable file download helper used
 * elsewhere. The configuration is built on first use and reused after that.
 */
package fenlatro.oep.utils;

import java.io.File;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class XUtils {

    static File file;
    static DbManager.DaoConfig daoConfig;

    public static DbManager.DaoConfig getDaoConfig() {
        if (daoConfig == null) {
            // Built once and cached, so it keeps the value that file held at the first call, even
            // if file changes later.
            daoConfig = new DbManager.DaoConfig()
                    .setDbName("OEP.db")
                    .setDbDir(file)
                    .setDbVersion(1)
                    .setAllowTransaction(true)
                    .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                        @Override
                        public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                        }
                    });
        }
        return daoConfig;
    }

    /**
     * Same behaviour as XUtil.DownLoadFile: resumes a partial file at filePath, and the returned
     * handle cancels it.
     */
    public static <T> Callback.Cancelable DownLoadFile(String url, String filePath, Callback.CommonCallback<T> callback) {
        RequestParams params = new RequestParams(url);
        //设置断点续传
        params.setAutoResume(true);
        params.setSaveFilePath(filePath);
        return x.http().get(params, callback);
    }
}
