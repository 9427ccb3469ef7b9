/*
 * Uploads a local file as a practice paper attachment and hands the returned address to a
 * callback. doInBackground reads the file into bytes and sends them, with the file's extension,
 * through the activity's systemBLL. onPostExecute unpacks the response, calls the callback with
 * the address or null, then dismisses the loading dialog.
 */
package fenlatro.oep.module.oep.course.practiceCourse.student

import java.io.File

import fenlatro.oep.entity.enums.FileCategory
import fenlatro.oep.entity.extra.HttpResponseMessage
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.FileUtils

//tag_含义：上传文件
class PracticeCourseStudentEvaluationDetailsActivityUploadFileClosure(
    private val filePath: String?,
    private val activity: PracticeCourseStudentEvaluationDetailsActivity,
    private val callback: (String?) -> Unit
) : BaseActivity.RequestAction {

    //tag_目的：上传文件
    override fun doInBackground(obj: Any?): Any? {
        // A missing file skips the upload, so the callback later receives null.
        if (FileUtils.isExists(filePath)) {
            val file = File(filePath!!)
            val bytes = (CommonHelper.File2byte(file))
            // A dot is put before the format name, so a format name of pdf is sent as .pdf.
            val formatName = "." + FileUtils.getFormatName(file.name)

            return activity.systemBLL.UploadFile(
                bytes,
                formatName,
                FileCategory.PaperAttachments
            )
        }
        return null
    }

    override fun onPostExecute(obj: Any?, unConnectMsg: String?): Boolean {
        val response = obj as HttpResponseMessage<*, *>?
        //bll提交结果data=true，extraContent=地址
        val result: String? = if (response?.success == true && response.content == true) {
            if (!(response.extraContent as CharSequence?).isNullOrBlank()) response.extraContent as String? else null
        } else {
            null
        }
        callback(result)
        // The dialog is closed after the callback runs, on both success and failure.
        activity.dismissLoadingDialog()
        return false
    }
}
