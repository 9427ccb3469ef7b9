/*
 * Uploads the local files of email attachments one at a time and records where the server stored
 * each one. For each attachment with a local path, the file bytes and a dot-prefixed extension go
 * to StdSystemBLL.UploadFile under the EmailAttachment category. On success the attachment object
 * is updated in place. On the first failure the loop stops and the task returns false.
 */
package fenlatro.oep.module.oa.oaEmail.task;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.OAEmailAttachmentVirtual;
import fenlatro.oep.entity.enums.FileCategory;
import fenlatro.oep.entity.extra.HttpResponseMessage;
import fenlatro.oep.task.BaseTask;
import fenlatro.oep.task.TaskCallBack;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.FileUtils;
import fenlatro.oep.utils.PreferencesUtils;

public class TaskUploadFile extends BaseTask {

    private final ArrayList<OAEmailAttachmentVirtual> lsAttach;

    public TaskUploadFile(ArrayList<OAEmailAttachmentVirtual> lsAttach, TaskCallBack<Boolean> callBack) {
        super(callBack);
        this.lsAttach = lsAttach;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        StdSystemBLL systemBll = new StdSystemBLL();
        Boolean uploadSuccess = true;
        for (OAEmailAttachmentVirtual attach : lsAttach) {
            // Attachments without a local path are skipped and left unchanged, and they do not
            // count as failures.
            if (attach.getLocalPath() == null) continue;
            File file = new File(attach.getLocalPath());
            HttpResponseMessage<Boolean, String> messageResult =
                    systemBll.UploadFile(CommonHelper.File2byte(file),
                            "." + FileUtils.getFormatName(file.getName()),
                            FileCategory.EmailAttachment);
            // A null response or a false content flag counts as failure. Attachments earlier in
            // the list keep their updated fields, and later ones are never tried.
            if (messageResult == null || !messageResult.getContent()) {
                uploadSuccess = false;
                break;
            } else {
                // The response's extra content is stored as the attachment's file path, and the
                // current user id and the current time are stamped as creator data.
                attach.setFilePath(messageResult.getExtraContent());
                attach.setCreatedBy(PreferencesUtils.getUserID());
                attach.setCreatedTime(new Date());
            }
        }
        // An empty list returns true, and so does a list where no attachment has a local path.
        return uploadSuccess;
    }
}
