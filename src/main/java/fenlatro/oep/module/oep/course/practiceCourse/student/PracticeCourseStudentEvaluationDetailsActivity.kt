/*
 * Shows one student's papers for a practice course and the comments on them, and lets the student
 * upload, delete and comment on them. initData reads the course, class, plan and teacher extras
 * into fields, then starts a refresh. Each refresh runs getPracticeMemberEvaluationDetails in the
 * background and fills the adapter with the server time and the paper list. An upload starts with
 * the send icon opening a file picker; onActivityResult confirms the chosen file and hands it to
 * uploadFile with a callback closure. Delete and comment actions each run as their own background
 * request, and most reload the list when they succeed. A polling helper starts in onResume, pauses
 * in onStop and is cancelled in onDestroy.
 */
package fenlatro.oep.module.oep.course.practiceCourse.student

import android.app.Activity
import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.io.File
import java.util.Date

import kotlinx.android.synthetic.main.activity_practice_course_student_evaluation_details.*

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.adapter.PracticePaperAttachmentsAdapter
import fenlatro.oep.bll.EduPracticeBLL
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.EduCurriculumScheduleVirtual
import fenlatro.oep.entity.EduPracticePaperAttachmentsVirtual
import fenlatro.oep.entity.EduPracticePaperCommentsVirtual
import fenlatro.oep.entity.EduPracticePlansVirtual
import fenlatro.oep.entity.PracticeEvaluationDetails
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.base.BaseEasyTitleActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.FileLoader.FileLoader
import fenlatro.oep.utils.FileUtils
import fenlatro.oep.utils.PhotoUtils
import fenlatro.oep.utils.PollingHelper
import fenlatro.oep.view.RefreshListLayout
import fenlatro.oep.view.dialog.kDialog.UDialog

/**
 * 实践课程：成员评价详情页面。
 * 学生端：实践课程。
 */
class PracticeCourseStudentEvaluationDetailsActivity : BaseEasyTitleActivity(), BaseQuickAdapter.OnItemClickListener,PracticePaperAttachmentsAdapter.OnInputCommentsEtViewSubmitClickListener,BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Filled from intent extras in initData. The Int fields use getIntExtra with a default of 0,
     * so a missing extra becomes 0 rather than null.
     */
    private var mCourseID: Int? = null
    private var mCourseName: String? = null
    private var mCourseCode: String? = null
    private var mClassID: Int? = null
    private var mPracticePlanID: Int? = null
    private var mTeacherName: String? = null

    /**
     * Holds the result of the last load; createPaperByLocalFile reads the teacher and level from
     * it, so both stay null until a load has finished.
     */
    private var practicePlans: EduPracticePlansVirtual? = null
    private var practiceEvaluationDetails: PracticeEvaluationDetails? = null
    /**
     * Fetched again on every refresh and passed to the adapter before the list is set.
     */
    internal var serverTime: Date? = null
    internal val practiceBLL: EduPracticeBLL by lazy(PracticeCourseStudentEvaluationDetailsActivityPracticeBLLClosure)
    internal val systemBLL: StdSystemBLL by lazy(PracticeCourseStudentEvaluationDetailsActivitySystemBLLClosure)
    val studentID: Int by lazy(PracticeCourseStudentEvaluationDetailsActivityStudentIDClosure)
    internal val userID: Int by lazy(PracticeCourseStudentEvaluationDetailsActivityUserIDClosure)
    /**
     * Built on first use with userID, which also triggers the userID lazy lookup.
     */
    private val mAdapter by lazy { PracticePaperAttachmentsAdapter(userID) }

    /**
     * 所有的异步任务。
     */
    private var task: CustomAsyncTask<*, *>? = null
    /**
     * Each operation passes its own slot to setRequest, kept apart from the load task.
     */
    private var taskSettingPracticePaperAttachments: CustomAsyncTask<*, *>? = null
    private var taskMarkDeletedPracticePaperAttachments: CustomAsyncTask<*, *>? = null
    private var taskSettingEduPracticePaperComments: CustomAsyncTask<*, *>? = null
    private var taskRemoveEduPracticePaperComments: CustomAsyncTask<*, *>? = null
    private var taskUploadFile: CustomAsyncTask<*, *>? = null

    /**
     * Created on the first onResume and holds a single work item.
     */
    private val pollingHelper by lazy {
        PollingHelper
                .builder
                .addWork(workRefreshDeleteCommentViewVisible)
                .create()
    }

    /**
     * 刷新删除留言的文字是否在有效时间内可见。
     */
    private val workRefreshDeleteCommentViewVisible by lazy {
        // The closure gets this activity so the work can reach its list when it runs.
        PollingHelper.WorkEntity(PracticeCourseStudentEvaluationDetailsActivityWorkRefreshDeleteCommentViewVisibleClosure(this), 15, 0)
    }

    companion object {
        /**
         * Puts only the non-null values into the intent, so initData falls back to 0 or null for
         * the rest. A null activity starts nothing.
         */
        fun startAty(aty: AppCompatActivity?, courseID: Int?, courseName: String?,courseCode:String?,
                     classID: Int?, practicePlanID: Int?, teacherName: String?) {
            if (aty != null) {
                val intent = Intent(aty, PracticeCourseStudentEvaluationDetailsActivity::class.java)
                if (courseID != null) intent.putExtra("CourseID", courseID)
                if (courseName != null) intent.putExtra("CourseName", courseName)
                if (courseCode != null) intent.putExtra("CourseCode", courseCode)
                if (classID != null) intent.putExtra("ClassID", classID)
                if (practicePlanID != null) intent.putExtra("PracticePlanID", practicePlanID)
                if (teacherName != null) intent.putExtra("TeacherName", teacherName)
                aty.startActivity(intent)
            }
        }

        /**
         * A null schedule passes all nulls, so the page opens with no extras and every Int field
         * reads 0.
         */
        fun startAty(aty: AppCompatActivity?, mCurriculumSchedule: EduCurriculumScheduleVirtual?) {
            startAty(aty, mCurriculumSchedule?.courseID, mCurriculumSchedule?.courseName,mCurriculumSchedule?.courseCode,
                    mCurriculumSchedule?.classID, mCurriculumSchedule?.practicePlanID, mCurriculumSchedule?.teacherName)
        }
    }

    override fun childView(): Int {
        return R.layout.activity_practice_course_student_evaluation_details
    }

    override fun initView() {
        // Reuses the title bar's filter icon as a send button.
        findViewById<ImageView>(R.id.img_filter).setImageResource(R.drawable.ic_send)
        findViewById<ImageView>(R.id.img_filter).setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"//无类型限制
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // Request code 101 must match the check in onActivityResult, or the picked file is
            // ignored.
            startActivityForResult(intent, 101)
        }

        // The listeners are set before the adapter is attached, so clicks on the first rows are
        // already handled.
        mAdapter.onInputCommentsEtViewSubmitClickListener = this
        mAdapter.onItemClickListener = this
        mAdapter.setOnItemChildClickListener(this)
        refreshListLayout.setAdapter(mAdapter)
        // Pull-to-refresh reloads the whole list through the same request as the first load.
        refreshListLayout.setOnRefresh { getPracticeMemberEvaluationDetails() }
    }

    override fun initData() {
        super.initData()

        mCourseID = intent?.getIntExtra("CourseID", 0)
        mCourseName = intent?.getStringExtra("CourseName")
        mCourseCode = intent?.getStringExtra("CourseCode")
        mClassID = intent?.getIntExtra("ClassID", 0)
        mPracticePlanID = intent?.getIntExtra("PracticePlanID", 0)
        mTeacherName = intent?.getStringExtra("TeacherName")

        setActivityTitle("文章管理")
        // For example, name "Math" with code "M01" shows "Math【M01】"; a blank code shows only
        // "Math", and a null name shows an empty string.
        tvCourseName.text = "${mCourseName ?: ""}${if (mCourseCode.isNullOrBlank()) "" else "【$mCourseCode】"}"
        tvPreTeacherEvaluatingByName?.text = "辅导老师：${mTeacherName ?: ""}"
        // Runs after the extras are read, so the first request already has the plan and course
        // IDs.
        refreshListLayout.onRefresh()
    }

    override fun onStop() {
        super.onStop()
        // Polling runs from onResume to onStop, so it keeps going while the page is paused but
        // still visible.
        pollingHelper.pauseWork()
    }

    override fun onResume() {
        super.onResume()
        pollingHelper.run()
    }

    override fun onDestroy() {
        super.onDestroy()
        pollingHelper.cancelAll()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.getItem(position)
        if (item != null) {
            // Rows without a server path, such as comment rows, do nothing when tapped.
            if (item.AttachmentPath.isNullOrBlank().not()) {
                //打开文件
                FileLoader.open(this, item.AttachmentPath, item.FileName)
            }
        }
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A row can be a paper or a comment. The type checks below pick the delete path, and a
        // click on the wrong kind of row does nothing.
        val item = adapter?.getItem(position)
        if (item != null) {
            when (view?.id) {
                R.id.tvDelete -> {
                    //删除文章
                    when (item) {
                        is EduPracticePaperAttachmentsVirtual -> {
                            // The dialog message includes the draft number that getSeq gives for
                            // this position.
                            UDialog.builder(this, "该操作不可撤销，确定删除第${mAdapter.getSeq(position)}稿吗？")
                                    .button("确定", "取消")
                                    .confirmClick { _, dialog ->
                                        markDeletedPracticePaperAttachments(item)
                                        // The dialog closes as soon as the request is queued; the
                                        // request's result comes later as a toast.
                                        dialog.dismiss()
                                    }
                                    .cancelClick { dialog -> dialog.dismiss() }
                                    .build()
                        }
                    }
                }
                // Revoking a comment also asks for confirmation first.
                R.id.tvDeleteCommentsRight -> {
                    //删除留言
                    when (item) {
                        is EduPracticePaperCommentsVirtual -> {
                            //留言删除按钮
                            UDialog.builder(this, "确定要撤销留言吗？")
                                    .button("确定", "取消")
                                    .confirmClick { _, dialog ->
                                        markDeletedPracticePaperComments(item)
                                        // The dialog closes without waiting for the revoke request
                                        // to finish.
                                        dialog.dismiss()
                                    }
                                    .cancelClick { dialog -> dialog.dismiss() }
                                    .build()
                        }
                    }

                }
            }
        }

    }

    override fun onInputCommentsEtViewSubmitClick(helper: BaseViewHolder, item: EduPracticePaperAttachmentsVirtual, inputText: String) {
        // The keyboard is hidden before the request starts, so the input field no longer covers
        // the list.
        CommonHelper.hideSoftKeyboard(this)
        settingEduPracticePaperComments(item, inputText)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            val uri = data?.getData()
            // Turns the picked content URI into a file path. A null or empty result stops here
            // with a toast.
            var path = PhotoUtils.getPath(this, uri)
            if (path.isNullOrEmpty()) {
                showToast("添加文件失败，获取文件路径失败或文件不存在！")
                return
            }
            // The path can resolve and still point to a missing file, so the file is checked as
            // well.
            val file = File(path)
            if (file.exists().not()) {
                showToast("添加文件失败，文件不存在！")
                return
            }
            // The confirmed path and File go into the callback closure, which receives the
            // uploaded file's path.
            UDialog.builder(this, "确定要上传\"${file.name}\"吗？")
                    .button("确定", "取消")
                    .confirmClick { _, dialog ->
                        uploadFile(path, PracticeCourseStudentEvaluationDetailsActivityOnActivityResultClosure(this, path, file))
                        dialog.dismiss()
                    }
                    .cancelClick { dialog -> dialog.dismiss() }
                    .build()
        }

    }

    private fun getPracticeMemberEvaluationDetails() {
        // The load runs in the task slot shared with no other operation.
        setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(info: Any?): Any? {
                val map = HashMap<String, Any>()
                // Without plan or course IDs it returns null, and the list is then set to null.
                if (mPracticePlanID != null && mCourseID != null && mPracticePlanID != null) {
                    // Server time is fetched in the same background pass as the details, so the
                    // adapter gets both together.
                    serverTime = systemBLL.GetServerTime()
                    val planID = mPracticePlanID!!
                    practicePlans = practiceBLL.GetPracticePlansDetail(planID)
                    map["PracticePlanID"] = planID
                    map["CourseID"] = mCourseID!!
                    map["StudentID"] = studentID
                    return practiceBLL.GetPracticeMemberEvaluationDetails(map)
                }
                return null
            }

            override fun onPostExecute(info: Any?, error: String?): Boolean {
                // A null result replaces the details from any earlier load.
                practiceEvaluationDetails = info as PracticeEvaluationDetails?
                var attachmentsList = practiceEvaluationDetails?.GetPracticePaperAttachments()
                // The server time is set before the list, so rows are bound with the current time.
                mAdapter.updateServerTime(serverTime)
                refreshListLayout?.setList(attachmentsList)
                return false
            }
        }, task)
    }

    /**
     * 更新归档单和附件关系
     */
    internal fun settingPracticePaperAttachments(attachment: EduPracticePaperAttachmentsVirtual?) {
        // A null attachment returns early and sends no request.
        if (attachment == null) {
            return
        }
        setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(info: Any?): Any? = practiceBLL.SettingPracticePaperAttachments(arrayListOf(attachment))

            override fun onPostExecute(info: Any?, error: String?): Boolean {
                // Only true counts as success; false or null shows the retry toast. A non-Boolean
                // result would fail the cast.
                if (info as Boolean? == true) {
                    // Reloads the list so the new paper shows up.
                    refreshListLayout?.onRefresh()
                    showToast("上传文件成功")
                } else {
                    showToast("上传文件失败，请重试")
                }
                return false
            }
        }, taskSettingPracticePaperAttachments)
    }

    /**
     * Marks a paper as deleted on the server; a null paper sends nothing.
     */
    private fun markDeletedPracticePaperAttachments(attachment: EduPracticePaperAttachmentsVirtual?) {
        if (attachment == null) {
            return
        }
        setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(info: Any?): Any? = practiceBLL.MarkDeletedPracticePaperAttachments(arrayListOf(attachment))

            override fun onPostExecute(info: Any?, error: String?): Boolean {
                // Same success check as for uploads, but the toast comes before the reload.
                if (info as Boolean? == true) {
                    showToast("删除成功")
                    refreshListLayout?.onRefresh()
                } else {
                    showToast("删除失败，请重试")
                }
                return false
            }
        }, taskMarkDeletedPracticePaperAttachments)
    }

    /**
     * 留言
     */
    private fun settingEduPracticePaperComments(item: EduPracticePaperAttachmentsVirtual, text: String) {
        // The text, the target paper and this activity are passed to the request closure.
        setRequest(PracticeCourseStudentEvaluationDetailsActivitySettingEduPracticePaperCommentsClosure(text, item, this), taskSettingEduPracticePaperComments)
    }

    private fun markDeletedPracticePaperComments(item: EduPracticePaperCommentsVirtual) {
        // Revokes the given comment in its own task slot.
        setRequest(PracticeCourseStudentEvaluationDetailsActivityMarkDeletedPracticePaperCommentsClosure(item, this), taskRemoveEduPracticePaperComments)
    }

    private fun uploadFile(filePath: String, callback: (filePath: String?) -> Unit) {
        // The loading dialog shows before the request is queued.
        showLoadingDialog("正在上传文件")
        setRequest(PracticeCourseStudentEvaluationDetailsActivityUploadFileClosure(filePath, this, callback), taskUploadFile)
    }

    /**
     * 根据本地文件创建一个实践课程附件对象
     */
    internal fun createPaperByLocalFile(localFilePath: String?, localFileSize: Long?, serverFilePath: String?): EduPracticePaperAttachmentsVirtual {
        // Builds a new attachment from a local file and its uploaded path, tagged with this page's
        // course, class, plan and student.
        val attachment = EduPracticePaperAttachmentsVirtual()
        // The display name comes from the local path and the stored path from the server, so the
        // two can differ.
        attachment.FileName = FileUtils.getFileName(localFilePath)
        attachment.AttachmentPath = serverFilePath
        // The same user is set as both creator and updater of the new record.
        attachment.CreatedBy = userID
        attachment.UpdatedBy = userID
        attachment.ClassID = mClassID
        attachment.CourseID = mCourseID
        attachment.PracticePlanID = mPracticePlanID
        attachment.StudentID = studentID
        attachment.FileSize = localFileSize
        // Teacher and level come from the last loaded details, so both are null if the page has
        // not loaded yet.
        attachment.TeacherID = practiceEvaluationDetails?.PracticeEvaluation?.PreTeacherEvaluatingBy
        attachment.MajoringLevel = practiceEvaluationDetails?.PracticeEvaluation?.MajoringLevel
        return attachment
    }
}
