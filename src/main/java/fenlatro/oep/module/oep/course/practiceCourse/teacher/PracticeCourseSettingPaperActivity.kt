/*
 * Lets a teacher assign a paper to one group member, either by typing a title or by picking a file
 * that is uploaded first. A caller starts it through startAtyForResult, passing a grouping and a
 * member as serializable extras, and initView reads them back. onClick handles the two buttons:
 * the typed path builds a record from the title and passes it straight to settingPaper. The file
 * path goes through the system picker, onActivityResult, a confirm dialog and uploadFile, whose
 * callback hands the server path to settingPaper. Both record builders start from createBasePaper,
 * so the grouping and member must be read before any click, and a successful save returns
 * RESULT_OK and finishes.
 */
package fenlatro.oep.module.oep.course.practiceCourse.teacher

import android.app.Activity
import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.view.View
import java.io.File
import kotlinx.android.synthetic.main.activity_practice_course_setting_paper.*
import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.EduPracticeBLL
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.EduPracticeGroupMembersVirtual
import fenlatro.oep.entity.EduPracticeGroupingVirtual
import fenlatro.oep.entity.EduPracticePaperAttachmentsVirtual
import fenlatro.oep.entity.enums.FileCategory
import fenlatro.oep.entity.extra.HttpResponseMessage
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.base.BaseEasyTitleActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.FileUtils
import fenlatro.oep.utils.PhotoUtils
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.view.dialog.kDialog.UDialog

/**
 * 描述：设置论文
 */
class PracticeCourseSettingPaperActivity : BaseEasyTitleActivity(), View.OnClickListener {

    /**
     * Lazy, so each BLL object is created and each preference is read only on first use.
     */
    private val practiceBLL: EduPracticeBLL by lazy { EduPracticeBLL() }
    private val systemBLL: StdSystemBLL by lazy { StdSystemBLL() }
    private val teacherID: Int by lazy { PreferencesUtils.getTeacherID() }
    private val userID: Int by lazy { PreferencesUtils.getUserID() }
    /**
     * Set in initView from the intent extras and left null when the caller passed none; every
     * field createBasePaper copies from a null one is then null.
     */
    private var practiceGrouping: EduPracticeGroupingVirtual? = null
    private var groupMember: EduPracticeGroupMembersVirtual? = null

    /**
     * Task handles passed to setRequest, one for each kind of request.
     */
    private var taskSettingPaper: CustomAsyncTask<*, *>? = null
    private var taskUploadFile: CustomAsyncTask<*, *>? = null


    companion object {
        /**
         * Does nothing when aty is null, and adds each extra only when it is non-null; the keys
         * must match the ones initView reads.
         */
        fun startAtyForResult(aty: AppCompatActivity?, practiceGrouping: EduPracticeGroupingVirtual?,
                              groupMember: EduPracticeGroupMembersVirtual?, requestCode: Int) {
            if (aty == null) {
                return
            }
            val intent = Intent(aty, PracticeCourseSettingPaperActivity::class.java)
            if (null != practiceGrouping) {
                intent.putExtra("EduPracticeGroupingVirtual", practiceGrouping)
            }

            if (null != groupMember) {
                intent.putExtra("EduPracticeGroupMembersVirtual", groupMember)
            }

            aty.startActivityForResult(intent, requestCode)
        }
    }

    override fun childView(): Int = R.layout.activity_practice_course_setting_paper

    override fun initView() {
        // The casts to nullable types give null when an extra is absent instead of throwing.
        practiceGrouping = intent?.getSerializableExtra("EduPracticeGroupingVirtual") as EduPracticeGroupingVirtual?
        groupMember = intent?.getSerializableExtra("EduPracticeGroupMembersVirtual") as EduPracticeGroupMembersVirtual?
        setActivityTitle("${practiceGrouping?.PracticeEvaluationTypeName ?: ""}-${groupMember?.StudentName ?: ""}")
        ViewUtil.setShape(etPaper, R.color.white, 4, 1, "#BBBBBB")
        ViewUtil.setShape(tvSubmitPaper, R.color.white, 4, 1, "#666666")
        ViewUtil.setShape(tvUploadAttachment, "#2C82E2", 4)
        tvSubmitPaper.setOnClickListener(this)
        tvUploadAttachment.setOnClickListener(this)
    }


    override fun initData() {
        super.initData()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
        // 输入题目后提交
            R.id.tvSubmitPaper -> {
                // Empty or whitespace-only titles are rejected before any request is made.
                val title = etPaper?.text?.toString()
                if (title.isNullOrBlank()) {
                    showHintDialog("请输入题目")
                    return
                }
                val paper = createPaperByInputText()
                settingPaper(paper)
            }

        //  跳转到文件选择界面
            R.id.tvUploadAttachment -> {
                // Any MIME type is accepted, and CATEGORY_OPENABLE limits the picker to content
                // that can be opened as a stream.
                val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "*/*"
                    addCategory(Intent.CATEGORY_OPENABLE)
                }
                // onActivityResult checks for this same request code, 101.
                startActivityForResult(intent, 101)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores cancelled picks and results for any other request code.
        if (Activity.RESULT_OK != resultCode || 101 != requestCode) {
            return
        }
        val fileUri = data?.data
        // The content URI is turned into a path because the upload reads the file from disk.
        val filePath = PhotoUtils.getPath(this, fileUri)
        if (filePath.isNullOrEmpty()) {
            showToast("添加文件失败，获取文件路径失败或文件不存在！")
            return
        }
        val file = File(filePath)
        if (!file.exists()) {
            showToast("添加文件失败，文件不存在！")
            return
        }

        // The dialog is dismissed as soon as uploadFile starts. The upload goes on in the
        // background, and its callback either assigns the paper or shows an error.
        UDialog.builder(this, "确定要上传\"${file.name ?: ""}\"吗？")
                .button("确定", "取消")
                .confirmClick { _, dialog ->
                    uploadFile(filePath) {
                        // A null or blank server path means the upload failed or returned no path.
                        if (!it.isNullOrBlank()) {
                            val paper = createPaperByLocalFile(filePath, it)
                            settingPaper(paper)
                        } else {
                            showHintDialog("上传文件失败，请重试")
                        }
                    }
                    dialog.dismiss()
                }
                .cancelClick { dialog ->
                    dialog.dismiss()
                }
                .build()

    }

    /**
     * 根据页面上填写的题目创建论文实例
     */
    private fun createPaperByInputText(): EduPracticePaperAttachmentsVirtual {
        val paper = createBasePaper()
        val title = etPaper?.text?.toString()
        // A typed paper carries only a name, and its AttachmentPath stays unset.
        paper.FileName = title ?: ""
        return paper
    }

    /**
     * 根据本地文件创建论文实例
     */
    private fun createPaperByLocalFile(localFilePath: String, serverFilePath: String?): EduPracticePaperAttachmentsVirtual {
        val paper = createBasePaper()
        // The name comes from the local path, while AttachmentPath holds the path the server
        // returned.
        val fileName = FileUtils.getFileName(localFilePath)
        paper.FileName = fileName
        paper.AttachmentPath = serverFilePath
        return paper
    }

    /**
     * 公共属性赋值
     */
    private fun createBasePaper(): EduPracticePaperAttachmentsVirtual {
        // Creator and updater are the user ID, not teacherID. Teacher, plan, group, course and
        // level come from the grouping, and member, student and class come from the member.
        val paper = EduPracticePaperAttachmentsVirtual()
        paper.CreatedBy = userID
        paper.UpdatedBy = userID
        paper.TeacherID = practiceGrouping?.TeacherID
        paper.PracticePlanID = practiceGrouping?.PracticePlanID
        paper.GroupName = practiceGrouping?.GroupName
        paper.CourseID = practiceGrouping?.CourseID
        paper.MajoringLevel = practiceGrouping?.MajoringLevel
        paper.PracticeGroupMembersID = groupMember?.sysID
        paper.StudentID = groupMember?.StudentID
        paper.ClassID = groupMember?.ClassID
        return paper
    }

    /**
     * 指定论文
     */
    private fun settingPaper(paper: EduPracticePaperAttachmentsVirtual?) {
        if (paper == null) return

        setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(unconnectedMsg: Any?): Any? {
                // The single paper is sent as a one-element list.
                val papers = arrayListOf(paper)
                return practiceBLL.SettingPracticePaperAttachments(papers)
            }

            override fun onPostExecute(result: Any?, unconnectedMsg: String?): Boolean {
                // Only a result of exactly true counts as success; null or false shows a toast and
                // leaves the activity open so the user can retry.
                if (result as Boolean? == true) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    showToast("操作失败，请重试")
                }
                return false
            }
        }, taskSettingPaper)
    }

    /**
     * 上传文件
     */
    private fun uploadFile(filePath: String?, callback: (serverFilePath: String?) -> Unit) {
        showLoadingDialog("正在上传文件")
        setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(unconnectedMsg: Any?): Any? {
                // Gives null when the file no longer exists, and onPostExecute then treats that as
                // a failed upload.
                return if (FileUtils.isExists(filePath)) {
                    val file = File(filePath!!)
                    val bytes = CommonHelper.File2byte(file)
                    // The extension is sent with a dot put in front of what getFormatName returns.
                    val formatName = "." + FileUtils.getFormatName(file.name)
                    return systemBLL.UploadFile(bytes, formatName, FileCategory.PaperAttachments)
                } else null
            }

            override fun onPostExecute(result: Any?, unconnectedMsg: String?): Boolean {
                // The path is used only when both success and content are true. It is then read
                // from extraContent, and a blank value becomes null.
                val message = result as HttpResponseMessage<*, *>?
                val serverFilePath = if (message?.success == true && message.content == true) {
                    (message.extraContent as String?).let { if (it.isNullOrBlank()) null else it }
                } else null
                // The callback runs before the loading dialog is dismissed, so a follow-up
                // settingPaper request starts while this dialog is still showing.
                callback(serverFilePath)
                dismissLoadingDialog()
                return false
            }
        }, taskUploadFile)
    }
}
