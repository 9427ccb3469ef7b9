/*
 * Shows one student's practice-course paper attachments and comments to a teacher, and lets the
 * teacher delete drafts, add or withdraw comments and record a stage evaluation. The launching
 * screen passes the grouping and member as intent extras. initData reads them, sets the header and
 * fires the list refresh, which loads server time and evaluation details and feeds both the score
 * text and the adapter. Evaluation, comment and deletion calls go through setRequest and reload
 * the list when they succeed. A polling helper, run in onResume and paused in onStop, periodically
 * reruns a work item tied to the comment delete buttons.
 */
package fenlatro.oep.module.oep.course.practiceCourse.teacher

import android.app.Activity
import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Date
import kotlinx.android.synthetic.main.activity_practice_course_member_evaluation_details.*
import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.adapter.PracticePaperAttachmentsAdapter
import fenlatro.oep.bll.EduPracticeBLL
import fenlatro.oep.bll.StdPickListBLL
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.EduPracticeEvaluationVirtual
import fenlatro.oep.entity.EduPracticeGroupMembersVirtual
import fenlatro.oep.entity.EduPracticeGroupingVirtual
import fenlatro.oep.entity.EduPracticePaperAttachmentsVirtual
import fenlatro.oep.entity.EduPracticePaperCommentsVirtual
import fenlatro.oep.entity.PracticeEvaluationDetails
import fenlatro.oep.entity.StdPickListVirtual
import fenlatro.oep.entity.enums.PickListCategory
import fenlatro.oep.entity.enums.PracticeEvaluationType
import fenlatro.oep.module.base.BaseEasyTitleActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.FileLoader.FileLoader
import fenlatro.oep.utils.PollingHelper
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.view.dialog.kDialog.UDialog
import fenlatro.oep.view.popup.PracticeCourseSettingPaperPopup

/**
 * 实践课程 - 成员评价详情（教师使用）
 *
 */
class PracticeCourseMemberEvaluationDetailsActivity : BaseEasyTitleActivity(),
    BaseQuickAdapter.OnItemClickListener,
    PracticePaperAttachmentsAdapter.OnInputCommentsEtViewSubmitClickListener,
    BaseQuickAdapter.OnItemChildClickListener {
    /**
     * 适配器
     */
    internal val mAdapter by lazy {
        // The adapter is created on first access and takes userID at that point, which forces
        // userID's lazy initializer.
        PracticePaperAttachmentsAdapter(userID)
    }
    /**
     * EduPracticeBLL
     */
    internal val practiceBLL: EduPracticeBLL by lazy(PracticeCourseMemberEvaluationDetailsActivityPracticeBLLClosure)
    /**
     * 获取服务器时间
     */
    internal val systemBLL: StdSystemBLL by lazy(PracticeCourseMemberEvaluationDetailsActivitySystemBLLClosure)
    /**
     * 获取选择列表基础数据
     */
    private val pickListBLL: StdPickListBLL by lazy(PracticeCourseMemberEvaluationDetailsActivityPickListBLLClosure)
    /**
     * Refreshed on every details load, even when the request ids are missing, and handed to the
     * adapter before the list is replaced.
     */
    internal var serverTime: Date? = null
        /**
         * 实践
         */
    internal var practiceGrouping: EduPracticeGroupingVirtual? = null
    /**
     * Comes only from the intent extra in initData; null if the launcher passed none.
     */
    private var groupMember: EduPracticeGroupMembersVirtual? = null

    /**
     * Result of the latest details load; null until it finishes, or when the request was skipped
     * for missing ids.
     */
    internal var practiceEvaluationDetails: PracticeEvaluationDetails? = null
    /**
     * Cache of grade options for the evaluation action; filled by the first successful fetch and
     * reused afterwards.
     */
    private var practiceResultGradesList: List<StdPickListVirtual>? = null

    val teacherID: Int by lazy(PracticeCourseMemberEvaluationDetailsActivityTeacherIDClosure)
    internal val userID: Int by lazy(PracticeCourseMemberEvaluationDetailsActivityUserIDClosure)

    /**
     * Built lazily, so the popup is not constructed until something first touches
     * settingPaperPopup; the activity is passed both as context and into its callback closure.
     */
    internal val settingPaperPopup: PracticeCourseSettingPaperPopup by lazy {
        PracticeCourseSettingPaperPopup(
            this,
            PracticeCourseMemberEvaluationDetailsActivitySettingPaperPopupClosure(this)
        )
    }

    /**
     * 任务 - PracticeMemberEvaluationDetails
     */
    private var taskGetPracticeMemberEvaluationDetails: CustomAsyncTask<*, *>? = null

    /**
     * 任务 - 添加EduPracticePaperComments
     */
    private var taskSettingEduPracticePaperComments: CustomAsyncTask<*, *>? = null

    /**
     * 任务 - 移除EduPracticePaperComments
     */
    private var taskRemoveEduPracticePaperComments: CustomAsyncTask<*, *>? = null

    /**
     * 任务 - 添加TeacherPracticeEvaluation
     */
    private var taskSettingTeacherPracticeEvaluation: CustomAsyncTask<*, *>? = null

    /**
     * 任务 - 删除作业附件
     */
    private var taskMarkDeletedPracticePaperAttachments: CustomAsyncTask<*, *>? = null

    /**
     * 任务 - PracticeResultGrades
     */
    private var taskGetPracticeResultGrades: CustomAsyncTask<*, *>? = null

    /**
     * Layout inflated by the base activity as this screen's content.
     */
    override fun childView() = R.layout.activity_practice_course_member_evaluation_details

    companion object {
        /**
         * 跳转
         */
        fun startAtyForResult(
            aty: AppCompatActivity?,
            practiceGrouping: EduPracticeGroupingVirtual?,
            groupMember: EduPracticeGroupMembersVirtual?,
            requestCode: Int
        ) {
            // Without a host activity there is nothing to launch from, so the call is silently
            // ignored.
            if (aty == null) {
                return
            }

            val intent = Intent(
                aty,
                PracticeCourseMemberEvaluationDetailsActivity::class.java
            )
            // Extras are added only when non-null; initData then reads null back for a missing key
            // under the same key strings.
            if (practiceGrouping != null) {
                intent.putExtra("EduPracticeGroupingVirtual", practiceGrouping)
            }
            if (groupMember != null) {
                intent.putExtra("EduPracticeGroupMembersVirtual", groupMember)
            }
            // The caller chooses requestCode and receives the result in its own onActivityResult.
            aty.startActivityForResult(intent, requestCode)
        }
    }

    override fun initView() {
        img_filter.setImageResource(R.drawable.commit_messge)
        // Request code 1 here must match the check in onActivityResult so that a confirmed paper
        // setting reloads this list.
        img_filter.setOnClickListener {
            PracticeCourseSettingPaperActivity.startAtyForResult(
                this,
                practiceGrouping,
                groupMember,
                1
            )
        }
        divEvaluation.setImageResource(R.drawable.ic_practice_course_evaluation)
        divEvaluation.setOnClick {

            var evaluation: Int? = null
            var score: Double? = null
            // Picks the current stage's stored evaluation and score, e.g. type
            // PreFirstAuditEvaluation uses PreFirstAuditEvaluation and PreFirstAuditScore; an
            // unknown or null type leaves both null.
            when (practiceGrouping?.PracticeEvaluationType) {
                PracticeEvaluationType.PreTeacherEvaluation.value -> {
                    evaluation = practiceEvaluationDetails?.PracticeEvaluation?.PreTeacherEvaluation
                    score = practiceEvaluationDetails?.PracticeEvaluation?.PreTeacherScore
                }
                PracticeEvaluationType.PreFirstAuditEvaluation.value -> {
                    evaluation = practiceEvaluationDetails?.PracticeEvaluation?.PreFirstAuditEvaluation
                    score = practiceEvaluationDetails?.PracticeEvaluation?.PreFirstAuditScore
                }
                PracticeEvaluationType.PreSecondAuditEvaluation.value -> {
                    evaluation = practiceEvaluationDetails?.PracticeEvaluation?.PreSecondAuditEvaluation
                    score = practiceEvaluationDetails?.PracticeEvaluation?.PreSecondAuditScore
                }
                else -> {
                }
            }
            // Grades are fetched or taken from the cache first, then the closure receives them
            // together with the stage's current evaluation and score.
            getPracticeResultGrades(
                PracticeCourseMemberEvaluationDetailsActivityInitViewClosure(
                    this@PracticeCourseMemberEvaluationDetailsActivity,
                    evaluation,
                    score
                )
            )
        }
        // Listeners are attached before the adapter is handed to the list layout.
        mAdapter.onInputCommentsEtViewSubmitClickListener = this
        mAdapter.setOnItemChildClickListener(this)
        mAdapter.onItemClickListener = this
        refreshListLayout.setAdapter(mAdapter)
        // Every pull-to-refresh and every explicit onRefresh call reloads the whole details set.
        refreshListLayout.setOnRefresh {
            getPracticeMemberEvaluationDetails()
        }
    }

    override fun initData() {
        super.initData()
        // The nullable casts yield null when an extra is absent rather than throwing.
        practiceGrouping =
            intent?.getSerializableExtra("EduPracticeGroupingVirtual") as EduPracticeGroupingVirtual?
        groupMember =
            intent?.getSerializableExtra("EduPracticeGroupMembersVirtual") as EduPracticeGroupMembersVirtual?
        val isV = when (practiceGrouping?.PracticeEvaluationType) {
            PracticeEvaluationType.PreTeacherEvaluation.value -> {
                practiceGrouping?.PreTeacherScoreSwitch == true
            }
            PracticeEvaluationType.PreFirstAuditEvaluation.value -> {
                practiceGrouping?.PreFirstAuditScoreSwitch == true
            }
            PracticeEvaluationType.PreSecondAuditEvaluation.value -> {
                practiceGrouping?.PreSecondAuditScoreSwitch == true
            }
            else -> false
        }
        // isV is the score switch for the grouping's current stage; when it is off or the type is
        // unknown, both the paper-setting icon and the evaluation action are hidden. For example,
        // PreTeacherEvaluation with PreTeacherScoreSwitch false hides both.
        ViewUtil.setGone(img_filter, !isV)
        ViewUtil.setGone(divEvaluation, !isV)
        // Title is type name, a dash, then student name; missing parts become empty, giving just
        // "-" when both are absent.
        setActivityTitle("${practiceGrouping?.PracticeEvaluationTypeName
            ?: ""}-${groupMember?.StudentName ?: ""}")
        // The course code is bracketed only when present: name "A" with code "C1" shows "A【C1】", a
        // blank code shows just "A".
        val sCourse = if (practiceGrouping?.CourseCode.isNullOrBlank())
            ""
        else
            "【${practiceGrouping?.CourseCode}】"
        tvCourseName.text = "${practiceGrouping?.CourseName ?: ""}$sCourse"
        tvCourseGroupName.text = practiceGrouping?.GroupName ?: ""
        // Cleared until the first details load calls setScore.
        tvScore.text = ""
        // Starts the first load through the refresh callback registered in initView.
        refreshListLayout.onRefresh()
    }

    override fun onStop() {
        super.onStop()
        // Pausing on stop and resuming in onResume keeps the periodic work from running while the
        // screen is not visible.
        pollingHelper.pauseWork()
    }

    override fun onResume() {
        super.onResume()
        pollingHelper.run()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled on destroy so no scheduled work outlives the activity.
        pollingHelper.cancelAll()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the paper-setting screen opened from img_filter. Only a confirmed
        // result triggers a reload. A cancelled one leaves the list as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            refreshListLayout?.onRefresh()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Row clicks open the attachment file; rows without an item or with a blank path do
        // nothing.
        val item = mAdapter.getItem(position) ?: return
        if (item.AttachmentPath.isNullOrBlank()) {
            return
        }
        FileLoader.open(this, item.AttachmentPath, item.FileName)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The same child ids may appear on different row types, so each branch checks the item's
        // class before acting.
        val item = adapter?.getItem(position) ?: return
        when (view?.id) {
            R.id.tvDelete -> {
                // 作业附件
                if (item !is EduPracticePaperAttachmentsVirtual)
                    return
                // The prompt names the draft by the adapter's sequence number for that position;
                // deletion runs only after confirmation.
                UDialog.builder(
                    this@PracticeCourseMemberEvaluationDetailsActivity,
                    "该操作不可撤销，确定删除第${mAdapter.getSeq(position)}稿吗？"
                )
                    .button("确定", "取消")
                    .confirmClick { _, dialog ->
                        markDeletedPracticePaperAttachments(item)
                        dialog.dismiss()
                    }
                    .cancelClick { dialog ->
                        dialog.dismiss()
                    }.build()
            }
            R.id.tvDeleteCommentsRight -> {
                // 作业评语
                if (item !is EduPracticePaperCommentsVirtual)
                    return
                // Withdrawing a comment also needs confirmation and only applies to comment rows.
                UDialog.builder(
                    this@PracticeCourseMemberEvaluationDetailsActivity,
                    "确定要撤销留言吗？"
                )
                    .button("确定", "取消")
                    .confirmClick { _, dialog ->
                        markDeletedPracticePaperComments(item)
                        dialog.dismiss()
                    }
                    .cancelClick { dialog ->
                        dialog.dismiss()
                    }.build()
            }
        }
    }

    /**
     * 评论输入框输入
     */
    override fun onInputCommentsEtViewSubmitClick(
        helper: BaseViewHolder,
        item: EduPracticePaperAttachmentsVirtual,
        inputText: String
    ) {
        // The keyboard is hidden before the comment request is started.
        CommonHelper.hideSoftKeyboard(this@PracticeCourseMemberEvaluationDetailsActivity)
        settingEduPracticePaperComments(
            item,
            inputText
        )
    }

    /**
     * 获取PracticeMemberEvaluationDetails
     */
    private fun getPracticeMemberEvaluationDetails() {
        setRequest(object : RequestAction {
            override fun doInBackground(obj: Any?): Any? {
                val parms = HashMap<String, Any>()
                // Server time is fetched before the id check, so it is updated even when details
                // are not requested.
                serverTime = systemBLL.GetServerTime()
                // Any missing id skips the call and returns null, which onPostExecute treats as no
                // details and an empty list.
                if (practiceGrouping?.PracticePlanID == null ||
                    practiceGrouping?.CourseID == null ||
                    groupMember?.StudentID == null
                ) {
                    return null
                }
                // These three properties were checked non-null just above.
                parms["PracticePlanID"] = practiceGrouping?.PracticePlanID!!
                parms["CourseID"] = practiceGrouping?.CourseID!!
                parms["StudentID"] = groupMember?.StudentID!!
                return practiceBLL.GetPracticeMemberEvaluationDetails(parms)
            }

            override fun onPostExecute(res: Any?, unconnectedMsg: String?): Boolean {
                // A null result clears the stored details, so setScore then shows no score or
                // name.
                practiceEvaluationDetails = res as PracticeEvaluationDetails?
                setScore()
                val list = practiceEvaluationDetails?.GetPracticePaperAttachments()
                // The adapter gets the server time before the new list is bound, so rows are built
                // with the fresh time.
                mAdapter.updateServerTime(serverTime)
                refreshListLayout?.setList(list)
                return false
            }
        },
            taskGetPracticeMemberEvaluationDetails)
    }

    /**
     * 移除评论
     */
    private fun markDeletedPracticePaperComments(item: EduPracticePaperCommentsVirtual) {
        // The closure receives the comment and this activity; the request runs through the shared
        // setRequest path.
        setRequest(
            PracticeCourseMemberEvaluationDetailsActivityMarkDeletedPracticePaperCommentsClosure(
                item,
                this
            ), taskRemoveEduPracticePaperComments
        )
    }

    /**
     * 设置教师评价
     */
    internal fun settingTeacherPracticeEvaluation(practiceEvaluation: EduPracticeEvaluationVirtual) {
        // Internal so the evaluation closures can submit the object built by
        // createPracticeEvaluation.
        setRequest(
            PracticeCourseMemberEvaluationDetailsActivitySettingTeacherPracticeEvaluationClosure(
                practiceEvaluation,
                this
            ), taskSettingTeacherPracticeEvaluation
        )
    }

    /**
     * 删除作业附件
     */
    private fun markDeletedPracticePaperAttachments(attachment: EduPracticePaperAttachmentsVirtual?) {
        // Single-item overload: wraps the attachment in a one-element list for the batch call.
        if (attachment == null)
            return
        markDeletedPracticePaperAttachments(arrayListOf(attachment))
    }

    /**
     * 删除作业附件
     */
    private fun markDeletedPracticePaperAttachments(attachments: java.util.ArrayList<EduPracticePaperAttachmentsVirtual>?) {
        if (attachments == null)
            return
        setRequest(object : RequestAction {
            override fun doInBackground(obj: Any?): Any? {
                return practiceBLL.MarkDeletedPracticePaperAttachments(
                    attachments
                )
            }

            override fun onPostExecute(res: Any?, unconnectedMsg: String?): Boolean {
                // A null or false result counts as failure; only success reloads the list.
                val ret = res as Boolean? == true
                if (ret) {
                    showToast("删除成功")
                    refreshListLayout?.onRefresh()
                } else {
                    showToast("删除失败，请重试")
                }
                return false
            }
        },
            taskMarkDeletedPracticePaperAttachments)
    }

    /**
     * 添加评语
     */
    private fun settingEduPracticePaperComments(
        item: EduPracticePaperAttachmentsVirtual,
        inputText: String
    ) {
        // The closure receives the text, the attachment it belongs to and this activity.
        setRequest(
            PracticeCourseMemberEvaluationDetailsActivitySettingEduPracticePaperCommentsClosure(
                inputText,
                item,
                this
            ), taskSettingEduPracticePaperComments
        )
    }

    /**
     * 获取选择列表基础数据
     */
    private fun getPracticeResultGrades(
        result: (list: List<StdPickListVirtual>?) -> Unit
    ) {
        // An empty cached list is treated like no cache and fetched again.
        val tmpList = practiceResultGradesList
        if (tmpList.isNullOrEmpty()) {
            setRequest(object : RequestAction {
                override fun doInBackground(obj: Any?): Any? =
                    pickListBLL.GetPickListAllListWhere(PickListCategory.PracticeResultGrades)

                override fun onPostExecute(res: Any?, unconnectedMsg: String?): Boolean {
                    // The result is cached even if null, in which case the next call fetches
                    // again; the callback runs in either case.
                    practiceResultGradesList = res as MutableList<StdPickListVirtual>?
                    result(practiceResultGradesList)
                    return false
                }
            },
                taskGetPracticeResultGrades)
        } else {
            result(practiceResultGradesList)
        }
    }

    /**
     * 设置分数
     */
    private fun setScore() {
        // Absent students show the absent label instead of any score.
        var sScore = ""
        if (practiceEvaluationDetails?.PracticeEvaluation?.IsAbsent == true)
            sScore = "缺考"
        else {
            var evaluation: Double? = null
            var name: String? = null
            when (practiceGrouping?.PracticeEvaluationType) {
                PracticeEvaluationType.PreTeacherEvaluation.value -> {
                    evaluation = practiceEvaluationDetails?.PracticeEvaluation?.PreTeacherScore
                    name =
                        practiceEvaluationDetails?.PracticeEvaluation?.PreTeacherEvaluationName
                            ?: ""
                }
                PracticeEvaluationType.PreFirstAuditEvaluation.value -> {
                    evaluation = practiceEvaluationDetails?.PracticeEvaluation?.PreFirstAuditScore
                    name =
                        practiceEvaluationDetails?.PracticeEvaluation?.PreFirstAuditEvaluationName
                            ?: ""
                }
                PracticeEvaluationType.PreSecondAuditEvaluation.value -> {
                    evaluation = practiceEvaluationDetails?.PracticeEvaluation?.PreSecondAuditScore
                    name =
                        practiceEvaluationDetails?.PracticeEvaluation?.PreSecondAuditEvaluationName
                            ?: ""
                }
            }
            // Score and name are joined by a newline: score 85.0 with name "良好" gives "85.0分\n良好";
            // with no score or name the text is just "\n".
            sScore = "${if (evaluation == null) "" else "${evaluation}分"}\n${name ?: ""}"
        }
        tvScore.text = sScore
    }

    /**
     * createPracticeEvaluation
     */
    internal fun createPracticeEvaluation(
        evaluation: Int?,
        score: Double?,
        isAbsent: Boolean?
    ): EduPracticeEvaluationVirtual {
        // Builds the object sent by settingTeacherPracticeEvaluation, always stamped with the
        // current user as updater.
        val practiceEvaluation = EduPracticeEvaluationVirtual()
        practiceEvaluation.UpdatedBy = userID
        // An existing record is addressed only by its sysID; otherwise the student, course, plan
        // and creator keys are set so a new record can be made.
        if (practiceEvaluationDetails?.PracticeEvaluation?.sysID != null)
            practiceEvaluation.sysID = practiceEvaluationDetails?.PracticeEvaluation?.sysID
        else {
            practiceEvaluation.MajoringLevel = groupMember?.MajoringLevel
            practiceEvaluation.StudentID = groupMember?.StudentID
            practiceEvaluation.CourseID = practiceGrouping?.CourseID
            practiceEvaluation.PracticePlanID = practiceGrouping?.PracticePlanID
            practiceEvaluation.CreatedBy = userID
        }
        // Only the current stage's evaluation, score and evaluator fields are set; an unknown type
        // sets none of them.
        when (practiceGrouping?.PracticeEvaluationType) {
            PracticeEvaluationType.PreTeacherEvaluation.value -> {
                practiceEvaluation.PreTeacherEvaluation = evaluation
                practiceEvaluation.PreTeacherScore = score
                practiceEvaluation.PreTeacherEvaluatingBy = teacherID
            }
            PracticeEvaluationType.PreFirstAuditEvaluation.value -> {
                practiceEvaluation.PreFirstAuditEvaluation = evaluation
                practiceEvaluation.PreFirstAuditScore = score
                practiceEvaluation.PreFirstAuditEvaluatingBy = teacherID
            }
            PracticeEvaluationType.PreSecondAuditEvaluation.value -> {
                practiceEvaluation.PreSecondAuditEvaluation = evaluation
                practiceEvaluation.PreSecondAuditScore = score
                practiceEvaluation.PreSecondAuditEvaluatingBy = teacherID
            }
        }
        // IsAbsent is applied for every stage, including when the type matched no branch.
        practiceEvaluation.IsAbsent = isAbsent
        return practiceEvaluation
    }


    /**
     * 定时轮询
     */
    private val pollingHelper: PollingHelper by lazy {
        // One work item is registered; since both properties are lazy, the later declaration of
        // the work item is fine as long as first access happens after construction, as in
        // onResume.
        PollingHelper.builder
            .addWork(workRefreshDeleteCommentViewVisible)
            .create()
    }


    /**
     * 刷新删除评论按钮显示状态轮询任务
     */
    private val workRefreshDeleteCommentViewVisible: PollingHelper.WorkEntity by lazy {
        // The closure receives this activity, and 15 is passed as the work entity's second
        // argument.
        PollingHelper.WorkEntity(
            PracticeCourseMemberEvaluationDetailsActivityWorkRefreshDeleteCommentViewVisibleClosure(
                this
            ), 15
        )
    }
}
