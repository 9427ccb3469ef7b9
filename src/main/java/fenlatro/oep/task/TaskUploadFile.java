/*
 * Uploads a byte array under a file name and category through StdSystemBLL on a background thread,
 * and returns the service response unchanged.
 */
package fenlatro.oep.task;

import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.enums.FileCategory;
import fenlatro.oep.entity.extra.HttpResponseMessage;

public class TaskUploadFile extends BaseTask<HttpResponseMessage<Boolean, String>> {
    private final byte[]       btFileBytes;
    private final String       strFileName;
    private final FileCategory emFileCategory;
    /**
     * Public and not final, so it can be replaced before the task runs.
     */
    public        StdSystemBLL systemBLL = new StdSystemBLL();

    public TaskUploadFile(byte[] btFileBytes, String strFileName, FileCategory emFileCategory) {
        this.btFileBytes = btFileBytes;
        this.strFileName = strFileName;
        this.emFileCategory = emFileCategory;
    }

    @Override
    protected Object doInBackground(Object[] data) {
        return systemBLL.UploadFile(btFileBytes, strFileName, emFileCategory);
    }
}
