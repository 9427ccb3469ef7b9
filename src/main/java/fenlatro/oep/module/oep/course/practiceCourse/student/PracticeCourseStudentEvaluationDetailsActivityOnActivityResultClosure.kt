/*
 * Handles the result string of a file upload for the evaluation details screen. When an address is
 * returned, it builds a paper attachment from the local path, the file's current size and that
 * address, and hands it to the activity to store. The activity, path and file are fixed when the
 * closure is created.
 */
package fenlatro.oep.module.oep.course.practiceCourse.student

import java.io.File

//tag_作用：回调
internal class PracticeCourseStudentEvaluationDetailsActivityOnActivityResultClosure(
    private val activity: PracticeCourseStudentEvaluationDetailsActivity,
    private val path: String,
    private val file: File
) : Function1<String?, Unit> {

    //tag_目的：处理上传文件结果
    override fun invoke(str: String?) {
        // A null or blank string means the upload returned no address. No attachment is created
        // and the user is asked to retry.
        if (!str.isNullOrBlank()) {
            val practicePaperAttachmentsVirtual =
                activity.createPaperByLocalFile(path, file.length(), str)
            activity.settingPracticePaperAttachments(practicePaperAttachmentsVirtual)
        } else {
            activity.showHintDialog("\u4e0a\u4f20\u6587\u4ef6\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
        }
    }
}
