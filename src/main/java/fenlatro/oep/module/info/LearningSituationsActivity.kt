/*
 * Shows one student's learning situation. On each refresh, a background request loads several
 * lists: the offered courses, the enrolled and finished course lists, exam results grouped by
 * course, exam registrations, the current school year and month, and the student's repairs flag.
 * It trims the enrolled and finished lists to the offered courses and splits enrolled courses into
 * the current term and earlier terms by their kickoff year and month. After the load, the UI step
 * writes exam, registration and pass data onto the course objects in place. It then fills four
 * sections: credit progress, current-semester courses, unfinished earlier courses, and all earlier
 * courses grouped by term. Tapping a course in any of these lists opens
 * LearningSituationsInfoActivity for that course and student.
 */
package fenlatro.oep.module.info

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.activity_learning_situations.*

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.EduCoursePropertyBLL
import fenlatro.oep.bll.EduExamResultsBLL
import fenlatro.oep.bll.EduRegisterForExamBLL
import fenlatro.oep.bll.StdStudentsBLL
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.EduCoursePropertyVirtual
import fenlatro.oep.entity.EduExamResultsVirtual
import fenlatro.oep.entity.EduStudentExamsVirtual
import fenlatro.oep.entity.EntityBase
import fenlatro.oep.entity.SchoolYearMonthInfo
import fenlatro.oep.entity.enums.CPSStatus
import fenlatro.oep.entity.enums.CourseNaturePickListItem1
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.utils.spannableString.SpannableStringUtil
import fenlatro.oep.view.CenterAlignImageSpan
import fenlatro.oep.view.lProgressView.LineProView

/**
 * 学习情况
 */
class LearningSituationsActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * The StudentID extra is added only when an ID is given, and a null activity makes the call do
     * nothing.
     */
    companion object {
        @JvmStatic
        fun startAty(aty: AppCompatActivity?, studentID: Int?) {
            aty?.startActivity(Intent(aty, LearningSituationsActivity::class.java).apply {
                if (studentID != null) {
                    putExtra("StudentID", studentID)
                }
            })
        }
    }

    /**
     * Set in onCreate from the intent. Because getIntExtra defaults to 0, a missing extra gives 0
     * rather than null, and doInBackground then skips every query for values of 0 or below.
     */
    private var studentID: Int? = null

    /**
     * Handed to setRequest with each request; nothing in this class assigns it, so it stays null
     * here.
     */
    private var taskGetData: CustomAsyncTask<*, *>? = null


    /**
     * Holds the credit-progress rows built by setLearningScoreUI.
     */
    private val learningScoreAdapter by lazy {
        LearningScoreAdapter()
    }

    /**
     * Shows a single group built from the current-term courses.
     */
    private val curSemesterCourseAdapter by lazy {
        SemesterAdapter()
    }

    /**
     * Shows earlier-term courses that have no match in the finished list, grouped by term.
     */
    private val undoneCourseAdapter by lazy {
        SemesterAdapter()
    }

    private val learningSituationsTotalAdapter by lazy {
        // Only this adapter passes true, so only the all-history section shows the pass icon or
        // the fail label on each course row.
        SemesterAdapter(true)
    }


    /**
     * Each business-logic object is created on first use by a lazy initializer defined outside
     * this class; all five are first used inside doInBackground.
     */
    private val coursePropertyBLL: EduCoursePropertyBLL by lazy(LearningSituationsActivityCoursePropertyBLLClosure)
    private val systemBLL: StdSystemBLL by lazy(LearningSituationsActivitySystemBLLClosure)
    private val examResultsBLL: EduExamResultsBLL by lazy(LearningSituationsActivityExamResultsBLLClosure)
    private val registerForExamBLL: EduRegisterForExamBLL by lazy(LearningSituationsActivityRegisterForExamBLLClosure)
    private val studentBLL: StdStudentsBLL by lazy(LearningSituationsActivityStudentBLLClosure)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_learning_situations)
        // The intent normally exists for a started activity, so studentID is the passed value or 0
        // here.
        studentID = intent?.getIntExtra("StudentID", 0)

        initView()

        // The first load goes through the same path as pull-to-refresh, so the spinner shows
        // during it too.
        onRefresh()
    }

    private fun initView() {
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The action bar title is cleared and tv_title carries the visible title instead.
        supportActionBar?.title = null

        tv_title.text = "学习情况"


        refreshLayout.setColorSchemeResources(R.color.red)
        refreshLayout.setOnRefreshListener(this)


        // Nested scrolling is switched off on each inner list so that it moves with the page
        // instead of scrolling by itself.
        recLearningScore.isNestedScrollingEnabled = false
        recLearningScore.layoutManager = LinearLayoutManager(this)
        recLearningScore.adapter = learningScoreAdapter


        recCurSemesterCourse.isNestedScrollingEnabled = false
        recCurSemesterCourse.layoutManager = LinearLayoutManager(this)
        recCurSemesterCourse.adapter = curSemesterCourseAdapter


        recUndoneCourse.isNestedScrollingEnabled = false
        recUndoneCourse.layoutManager = LinearLayoutManager(this)
        recUndoneCourse.adapter = undoneCourseAdapter

        recLearningSituationsTotal.isNestedScrollingEnabled = false
        recLearningSituationsTotal.layoutManager = LinearLayoutManager(this)
        recLearningSituationsTotal.adapter = learningSituationsTotalAdapter
    }


    override fun onRefresh() {
        requestData()
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val courseProperty = adapter?.getItem(position)

        // Only rows from a CourseAdapter hold EduCoursePropertyVirtual items, so taps on anything
        // else are ignored.
        if (courseProperty !is EduCoursePropertyVirtual) return

        val intent = Intent(this, LearningSituationsInfoActivity::class.java)
        val bundle = Bundle()
        // A course without an exam result opens the detail with an exam ID of 0 and its own course ID.
        bundle.putInt("ExamResultID", courseProperty.examResult?.sysID ?: 0)
        // The course ID comes from the exam result when there is one, falls back to the course's
        // own sysID, and is 0 when both are missing.
        bundle.putInt("CourseID", courseProperty.examResult?.coursePropertyCourseID ?: courseProperty.sysID ?: 0)
        bundle.putInt("StudentID", studentID ?: 0)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun requestData() {

        // The spinner is cleared only in onPostExecute.
        refreshLayout.isRefreshing = true

        setRequest(
            object : RequestAction {

                // These fields carry results from doInBackground to onPostExecute. Each call to
                // requestData builds a new request object, so lists from an earlier refresh are
                // never reused.
                private var courseAllList: MutableList<EduCoursePropertyVirtual>? = null

                private var enrollCourseAllList: MutableList<EduCoursePropertyVirtual>? = null

                private var finishedCourseAllList: MutableList<EduCoursePropertyVirtual>? = null

                private var enrollCourseCurList: MutableList<EduCoursePropertyVirtual>? = null

                private var enrollCoursePreviousList: MutableList<EduCoursePropertyVirtual>? = null

                private var finishedCoursePreviousList: MutableList<EduCoursePropertyVirtual>? = null

                private var unFinishedCoursePreviousList: MutableList<EduCoursePropertyVirtual>? = null

                private var examResultsGroupByCourseAllList: List<EduExamResultsVirtual>? = null

                private var allEnrollExam: List<EduStudentExamsVirtual>? = null

                // Null when the student detail or its student record is missing. Only true adds
                // the fourth credit row.
                private var isRepairsRequest: Boolean? = null

                private var schoolYearMonthInfo: SchoolYearMonthInfo? = null


                override fun doInBackground(objects: Any?): Any? {
                    // Returns before any field is set. onPostExecute then receives only nulls:
                    // every course section hides, while the credit section still shows three rows
                    // of zeros.
                    if ((studentID ?: 0) <= 0) return null

                    // The student detail is read only for this flag.
                    isRepairsRequest = studentBLL.GetStudentDetail((studentID ?: 0).toString())?.stdStudents?.isRepairsRequest
                    schoolYearMonthInfo = systemBLL.GetSchoolYearMonth()
                    // Only the offered-course query carries OnlyStudentsInClassActive. The later
                    // queries filter by StudentID alone.
                    val whereMap = HashMap<String, Any>().also {
                        it["StudentID"] = studentID ?: 0
                        it["OnlyStudentsInClassActive"] = 1
                    }

                    //获取已开设的所有课程
                    courseAllList = coursePropertyBLL.GetStudentCourseAllListWhere(whereMap) as MutableList<EduCoursePropertyVirtual>?
                    initCourseTerm(courseAllList)

                    // A separate map is built for the enrolled-course query, which takes only the
                    // StudentID.
                    val whereMap2 = HashMap<String, Any>().also {
                        it["StudentID"] = studentID ?: 0
                    }
                    //获取学生选课列表
                    enrollCourseAllList = coursePropertyBLL.GetStudentEnrollCourseAllListWhere(whereMap2) as MutableList<EduCoursePropertyVirtual>?
                    //除去不在 “已开设的所有课程” 列表中的课程
                    filterCourseLsByAllCourseLs(enrollCourseAllList, courseAllList)
                    // Each list gets courseTermReal on its own items, because grouping by term and
                    // the current-semester header read that field from the enrolled and finished
                    // objects.
                    initCourseTerm(enrollCourseAllList)

                    //获取学生取得学分(已修完课程)列表
                    finishedCourseAllList = coursePropertyBLL.GetStudentFinishedCourseAllListWhere(studentID.toString()) as MutableList<EduCoursePropertyVirtual>?
                    //除去不在 “已开设的所有课程” 列表中的课程
                    filterCourseLsByAllCourseLs(finishedCourseAllList, courseAllList)
                    // The finished list is filtered and given terms the same way, and it later
                    // decides every course's pass flag.
                    initCourseTerm(finishedCourseAllList)


                    // Both splits depend on the current year and month. If either is missing, both
                    // lists are null and the current and history sections hide.
                    enrollCourseCurList = getEnrollCourseCurList(schoolYearMonthInfo, enrollCourseAllList)
                    enrollCoursePreviousList = getEnrollCourseHistoryList(schoolYearMonthInfo, enrollCourseAllList)
                    finishedCoursePreviousList = getEnrollCourseHistoryList(schoolYearMonthInfo, finishedCourseAllList)
                    // The unfinished list holds the same course objects as
                    // enrollCoursePreviousList, so annotations written for one section also appear
                    // in the other.
                    unFinishedCoursePreviousList = getUnFinishedCourseHistoryList(enrollCoursePreviousList, finishedCoursePreviousList)

                    //当前 + 历史考试结果
                    examResultsGroupByCourseAllList = examResultsBLL.GetExamResultsGroupByCourseAllListWhere(studentID.toString()) as List<EduExamResultsVirtual>?
                    //学生考试
                    val whereMap3 = HashMap<String, Any>().also {
                        it["StudentID"] = studentID ?: 0
                    }
                    // Exam registrations for all courses. setCourseEnrollExam later picks out each
                    // course's entries by course ID.
                    allEnrollExam = registerForExamBLL.GetStudentEnrollExamAllListWhere(whereMap3) as List<EduStudentExamsVirtual>?
                    return null
                }

                // The five UI steps run in this order. Shared course objects are annotated again
                // by later steps with the same data; this causes no duplicates because
                // setCourseEnrollExam clears each course's exam list first.
                override fun onPostExecute(objects: Any?, unconnectedMsg: String?): Boolean {
                    setMajoringRuleNameUI(courseAllList)
                    setLearningScoreUI(courseAllList, finishedCourseAllList, isRepairsRequest)
                    setCurSemesterCourseUI(enrollCourseCurList, finishedCourseAllList, examResultsGroupByCourseAllList, allEnrollExam)
                    setUndoneSemesterCourseUI(unFinishedCoursePreviousList, finishedCourseAllList, examResultsGroupByCourseAllList, allEnrollExam)
                    setLearningSituationsTotalUI(enrollCoursePreviousList, finishedCourseAllList, examResultsGroupByCourseAllList, allEnrollExam)

                    // The spinner is cleared only after every section has been rebuilt.
                    refreshLayout.isRefreshing = false
                    return true
                }

                /**
                 * 历史选课列表
                 */
                private fun getEnrollCourseHistoryList(schoolYearMonthInfo: SchoolYearMonthInfo?, enrollCourseAllList: MutableList<EduCoursePropertyVirtual>?): MutableList<EduCoursePropertyVirtual>? {
                    var enrollCourseHistoryList: MutableList<EduCoursePropertyVirtual>? = null
                    // Returns null rather than an empty list when there are no courses or the
                    // current year or month is missing. Callers treat null and empty alike.
                    if (enrollCourseAllList != null
                            && enrollCourseAllList.isNotEmpty()
                            && schoolYearMonthInfo?.current?.schoolYear != null
                            && schoolYearMonthInfo?.current?.schoolMonth != null) {
                        val schoolYear = schoolYearMonthInfo.current!!.schoolYear!!
                        val schoolMonth = schoolYearMonthInfo.current!!.schoolMonth!!
                        enrollCourseHistoryList = ArrayList()
                        for (c in enrollCourseAllList) {
                            //课程相关开课年月 < 当前年月 为历史选课
                            if (c.courseRelatedToModuleRuleActualKickoffMonth != null
                                    && c.courseRelatedToModuleRuleActualKickoffYear != null
                                    && (c.courseRelatedToModuleRuleActualKickoffYear!! < schoolYear
                                            || c.courseRelatedToModuleRuleActualKickoffYear == schoolYear && c.courseRelatedToModuleRuleActualKickoffMonth!! < schoolMonth)) {
                                enrollCourseHistoryList.add(c)
                            }
                        }
                    }
                    return enrollCourseHistoryList
                }

                /**
                 * 当学期选课列表
                 */
                private fun getEnrollCourseCurList(schoolYearMonthInfo: SchoolYearMonthInfo?, enrollCourseAllList: MutableList<EduCoursePropertyVirtual>?): MutableList<EduCoursePropertyVirtual>? {
                    // Uses the same null rules as the history split. Only an exact match of both
                    // year and month puts a course here.
                    var enrollCourseCurList: MutableList<EduCoursePropertyVirtual>? = null
                    if (enrollCourseAllList != null
                            && enrollCourseAllList.isNotEmpty()
                            && schoolYearMonthInfo?.current?.schoolYear != null
                            && schoolYearMonthInfo?.current?.schoolMonth != null) {

                        val schoolYear = schoolYearMonthInfo.current!!.schoolYear!!
                        val schoolMonth = schoolYearMonthInfo.current!!.schoolMonth!!
                        enrollCourseCurList = ArrayList()
                        for (c in enrollCourseAllList) {
                            //课程相关开课年月 = 当前年月 为当学期选课
                            if (c.courseRelatedToModuleRuleActualKickoffMonth != null
                                    && c.courseRelatedToModuleRuleActualKickoffYear != null
                                    && c.courseRelatedToModuleRuleActualKickoffYear == schoolYear
                                    && c.courseRelatedToModuleRuleActualKickoffMonth == schoolMonth) {
                                enrollCourseCurList?.add(c)
                            }
                        }
                    }
                    return enrollCourseCurList
                }

                /**
                 * 未修完课程列表 = 历史课程 - 已修完课程
                 */
                private fun getUnFinishedCourseHistoryList(enrollCourseHistoryList: MutableList<EduCoursePropertyVirtual>?, finishedCourseHistoryList: MutableList<EduCoursePropertyVirtual>?): MutableList<EduCoursePropertyVirtual> {
                    // Never returns null: nothing enrolled gives an empty list.
                    var unFinishedCourseHistoryList: MutableList<EduCoursePropertyVirtual> = ArrayList()
                    if (enrollCourseHistoryList != null
                            && enrollCourseHistoryList.isNotEmpty()
                            && finishedCourseHistoryList != null
                            && finishedCourseHistoryList.isNotEmpty()) {
                        // Matching is by sysID. Example: enrolled IDs [3, 5, 8] and finished IDs
                        // [5] give [3, 8].
                        for (enrollCourse in enrollCourseHistoryList) {
                            //是否在已修完课程列表中
                            var isIn = false
                            for (finishedCourse in finishedCourseHistoryList) {
                                // A null sysID never matches, so such a course always counts as
                                // unfinished.
                                if (enrollCourse.sysID != null && enrollCourse.sysID == finishedCourse.sysID) {
                                    isIn = true
                                    break
                                }
                            }
                            if (!isIn) {
                                unFinishedCourseHistoryList.add(enrollCourse)
                            }
                        }
                    } else if (enrollCourseHistoryList != null && enrollCourseHistoryList.isNotEmpty()) {
                        // With no finished history, every earlier enrolled course counts as
                        // unfinished; the result is a copy holding the same course objects.
                        unFinishedCourseHistoryList = ArrayList(enrollCourseHistoryList)
                    }
                    return unFinishedCourseHistoryList
                }

                /**
                 * 初始化课程的实际学期
                 */
                private fun initCourseTerm(ls: MutableList<EduCoursePropertyVirtual>?): MutableList<EduCoursePropertyVirtual>? {
                    if (ls != null) {
                        for (c in ls) {
                            // Stores GetSchoolTerm's result on each item, changing the list's
                            // objects in place.
                            c.courseTermReal = c.GetSchoolTerm()
                        }
                    }
                    return ls
                }

                /**
                 * 根据已开设课程列表除掉列表中不在其中的课程，已开设课程列表为空时清空列表
                 */
                private fun filterCourseLsByAllCourseLs(ls: MutableList<EduCoursePropertyVirtual>?, lsAll: MutableList<EduCoursePropertyVirtual>?): MutableList<EduCoursePropertyVirtual>? {
                    // Filters the given list in place and returns that same list. An empty or null
                    // offered-course list empties it completely.
                    if (lsAll == null || lsAll.isEmpty()) {
                        ls?.clear()
                    } else if (ls != null && ls.isNotEmpty()) {
                        val iterator = ls.iterator()
                        while (iterator.hasNext()) {
                            var isIn = false
                            val course = iterator.next()
                            for (all in lsAll) {
                                // A course with a null sysID is always removed. Example: IDs [1,
                                // 2, 9] checked against offered IDs [1, 2, 3] leave [1, 2].
                                if (course.sysID != null && course.sysID == all.sysID) {
                                    isIn = true
                                    break
                                }
                            }
                            if (!isIn) iterator.remove()
                        }
                    }
                    return ls
                }
            }
            , taskGetData
        )
    }

    /**
     * 设置专业名称
     */
    private fun setMajoringRuleNameUI(courseAllList: List<EduCoursePropertyVirtual>?) {
        // Scanning the reversed list picks the last course with a non-empty majoringRuleName. The
        // label hides when no course has one.
        val majoringRuleName = courseAllList?.reversed()?.firstOrNull { !it.majoringRuleName.isNullOrEmpty() }?.majoringRuleName
        ViewUtil.setGone(tvMajoringRuleName, majoringRuleName.isNullOrEmpty()) {
            tvMajoringRuleName?.text = majoringRuleName
        }
    }

    /**
     * 设置历史课程
     */
    private fun setLearningSituationsTotalUI(enrollCourseHistoryList: MutableList<EduCoursePropertyVirtual>?, finishedCourseHistoryList: List<EduCoursePropertyVirtual>?, examResultsGroupByCourseAllList: List<EduExamResultsVirtual>?, allEnrollExam: List<EduStudentExamsVirtual>?) {

        // Exams, results and pass flags must be set before grouping, because CourseAdapter reads
        // these fields when it binds rows.
        setCourseEnrollExam(enrollCourseHistoryList, allEnrollExam)
        setCourseExamResult(enrollCourseHistoryList, examResultsGroupByCourseAllList)
        setCoursePass(enrollCourseHistoryList, finishedCourseHistoryList)

        // Grouping drops courses whose courseTermReal is null or not positive; if every course is
        // dropped, the empty result hides the section. The sort flag here is the opposite of the
        // unfinished section's.
        val semesterCourseList = createSemesterCourseList(getSortCourse(enrollCourseHistoryList))
        CommonHelper.sortListByNum(semesterCourseList, "courseTerm", true)
        learningSituationsTotalAdapter.setNewData(semesterCourseList)
        ViewUtil.setGone(llLearningSituationsTotal, semesterCourseList.isNullOrEmpty())
    }

    /**
     * 设置学期未修完课程
     */
    private fun setUndoneSemesterCourseUI(undoneSemesterCourseList: MutableList<EduCoursePropertyVirtual>?, finishedCourseHistoryList: List<EduCoursePropertyVirtual>?, examResultsGroupByCourseAllList: List<EduExamResultsVirtual>?, allEnrollExam: List<EduStudentExamsVirtual>?) {
        setCourseEnrollExam(undoneSemesterCourseList, allEnrollExam)
        setCourseExamResult(undoneSemesterCourseList, examResultsGroupByCourseAllList)
        setCoursePass(undoneSemesterCourseList, finishedCourseHistoryList)

        // Built only for a non-empty list, so a null or empty input leaves this null and hides the
        // section.
        var semesterCourseList: List<SemesterEntity>? = null
        if (!undoneSemesterCourseList.isNullOrEmpty()) {
            semesterCourseList = createSemesterCourseList(getSortCourse(undoneSemesterCourseList))
            // Groups are ordered by courseTerm after grouping. Inside each group, courses keep the
            // order that getSortCourse gave them.
            CommonHelper.sortListByNum(semesterCourseList, "courseTerm", false)
        }
        ViewUtil.setGone(llUndoneCourse, semesterCourseList.isNullOrEmpty())
        this.undoneCourseAdapter.setNewData(semesterCourseList)
    }

    /**
     * 设置当前学期课程
     */
    private fun setCurSemesterCourseUI(curSemesterCourseList: MutableList<EduCoursePropertyVirtual>?, finishedCourseHistoryList: List<EduCoursePropertyVirtual>?, examResultsGroupByCourseAllList: List<EduExamResultsVirtual>?, allEnrollExam: List<EduStudentExamsVirtual>?) {
        setCourseEnrollExam(curSemesterCourseList, allEnrollExam)
        setCourseExamResult(curSemesterCourseList, examResultsGroupByCourseAllList)
        setCoursePass(curSemesterCourseList, finishedCourseHistoryList)

        // The term label comes from the first course before getSortCourse reorders the list. With
        // no courses, the label keeps its earlier text.
        curSemesterCourseList?.firstOrNull()?.let {
            tvCurSemesterNum?.text = "(第${it.courseTermReal ?: 0}学期)"
        }
        var semesterCourseList: List<SemesterEntity>? = null
        if (!curSemesterCourseList.isNullOrEmpty()) {
            // A single group whose courseTerm stays null, so SemesterAdapter hides its semester
            // name.
            semesterCourseList = arrayListOf(
                    SemesterEntity().also {
                        it.courseList = getSortCourse(curSemesterCourseList)
                    }
            )
        }
        ViewUtil.setGone(llCurSemester, semesterCourseList.isNullOrEmpty())
        this.curSemesterCourseAdapter.setNewData(semesterCourseList)
    }

    /**
     * 设置修完课程学分信息
     */
    private fun setLearningScoreUI(courseAllList: List<EduCoursePropertyVirtual>?, finishedCourseAllList: List<EduCoursePropertyVirtual>?, isRepairsRequest: Boolean?) {

        // The minimum graduation credits come from the last offered course, or 0.0 when there are
        // none.
        val majoringRuleMinGraduateGrades = courseAllList?.lastOrNull()?.majoringRuleMinGraduateGrades ?: 0.0 //最低毕业学分

        var graduateGradesMust = 0.0//已开课的必修课总学分
        var graduateGradesOpen = 0.0//已开课的选修课总学分
        var graduateGradesRepair = 0.0//已开课的补修课总学分
        // Checks are tried in order: a required course whose name has a leading or trailing #
        // counts only as required. Electives count only when their kickoff year and month are both
        // positive.
        courseAllList?.forEach {
            when {
                isRequiredCourse(it) -> graduateGradesMust += it.courseCredit ?: 0.0
                isElectiveCourse(it) -> {
                    if ((it.courseRelatedToModuleRuleActualKickoffYear ?: 0) > 0 && (it.courseRelatedToModuleRuleActualKickoffMonth ?: 0) > 0) {
                        graduateGradesOpen += it.courseCredit ?: 0.0
                    }
                }
                isRepairsCourse(it) -> graduateGradesRepair += it.courseCredit ?: 0.0
            }
        }

        var userGradesRepair = 0.0//用户已修的补修课学分
        var userGradesOpen = 0.0//用户已修的选修课学分
        var userTotalGrades = 0.0//用户总共获得学分
        var userGradesMust = 0.0//用户已修的必修课学分
        finishedCourseAllList?.forEach {
            // The total adds every finished course, whatever its nature. Example: finished
            // required 4, elective 2 (kickoff set) and "#X" 1 give total 7, must 4, open 2, repair
            // 1.
            userTotalGrades += it.courseCredit ?: 0.0
            when {
                isRequiredCourse(it) -> userGradesMust += it.courseCredit ?: 0.0
                isElectiveCourse(it) -> {
                    if ((it.courseRelatedToModuleRuleActualKickoffYear ?: 0) > 0 && (it.courseRelatedToModuleRuleActualKickoffMonth ?: 0) > 0) {
                        userGradesOpen += it.courseCredit ?: 0.0
                    }
                }
                isRepairsCourse(it) -> userGradesRepair += it.courseCredit ?: 0.0
            }
        }

        // There are always three rows, plus a fourth when isRepairsRequest is true, so the list is
        // never empty and this section always shows.
        val data = ArrayList<LearningScoreEntity>()
        data.add(LearningScoreEntity().also {
            it.type = 1
            it.myScore = userTotalGrades
            it.allScore = majoringRuleMinGraduateGrades
        })
        data.add(LearningScoreEntity().also {
            it.type = 2
            it.myScore = userGradesMust
            it.allScore = graduateGradesMust
        })
        data.add(LearningScoreEntity().also {
            it.type = 3
            it.myScore = userGradesOpen
            it.allScore = graduateGradesOpen
        })
        if (isRepairsRequest == true) {
            data.add(LearningScoreEntity().also {
                it.type = 4
                it.myScore = userGradesRepair
                it.allScore = graduateGradesRepair
            })
        }

        // The data is handed to the adapter inside the visibility call, which runs only when the
        // section is shown.
        ViewUtil.setGone(llLearningScore, data.isEmpty()) {
            this.learningScoreAdapter.setNewData(data)
        }
    }

    /**
     * 设置课程的考试结果
     */
    private fun setCourseExamResult(courseList: List<EduCoursePropertyVirtual>?, list: List<EduExamResultsVirtual>?) {
        // Each course is compared with every result. When several results match, the last one in
        // the list wins. A course with no match keeps whatever examResult it already had.
        courseList?.forEach { course ->
            list?.forEach { courseExamResult ->
                if (course.sysID != null && course.sysID == courseExamResult.coursePropertyCourseID) {
                    course.examResult = courseExamResult
                }
            }
        }
    }

    /**
     * 设置课程相关联的用户考试
     */
    private fun setCourseEnrollExam(courseList: List<EduCoursePropertyVirtual>?, enrollExams: List<EduStudentExamsVirtual>?) {
        // Clearing first keeps repeated calls on the same objects from adding duplicates.
        courseList?.forEach { course ->
            course.enrollExams?.clear()

            enrollExams?.forEach { exam ->
                if (course.sysID != null && course.sysID == exam.courseID && (exam.examResultsCPSStatus == CPSStatus.Two.value() || exam.examResultsApply == 1)) {
                    if (course.enrollExams == null) {
                        course.enrollExams = ArrayList()
                    }
                    course.enrollExams.add(exam)
                }
            }
        }
    }

    /**
     * 设置课程是否通过
     */
    private fun setCoursePass(courseList: List<EduCoursePropertyVirtual>?, finishedCourseHistoryList: List<EduCoursePropertyVirtual>?) {
        // pass is true only when a finished course has the same non-null sysID; a null finished
        // list gives false.
        courseList?.forEach { courseItem ->
            courseItem.pass = finishedCourseHistoryList?.any { it.sysID != null && it.sysID == courseItem.sysID } ?: false
        }
    }

    /**
     * Compares the course's nature field with the Required value; a null course gives false.
     */
    private fun isRequiredCourse(c: EduCoursePropertyVirtual?): Boolean {
        return CourseNaturePickListItem1.Required.value() == c?.courseNaturePickListItem1
    }

    private fun isElectiveCourse(c: EduCoursePropertyVirtual?): Boolean {
        return CourseNaturePickListItem1.Elective.value() == c?.courseNaturePickListItem1
    }

    private fun isRepairsCourse(c: EduCoursePropertyVirtual?): Boolean {
        // A course counts as repairs when its name starts or ends with #. Example: "#Art" and
        // "Art#" match, "Art" and a null name do not.
        return c?.courseName?.run { startsWith("#") || endsWith("#") } == true
    }

    /**
     * 根据 学期 分组课程
     * @param coursePropertyList 需要分组的课程列表
     * @return SemesterEntity 列表
     */
    private fun createSemesterCourseList(coursePropertyList: List<EduCoursePropertyVirtual>?): List<SemesterEntity>? {
        // Returns null for empty input, which callers use to hide the section.
        if (coursePropertyList.isNullOrEmpty()) return null

        val semesterCourseListMap = LinkedHashMap<Int, MutableList<EduCoursePropertyVirtual>>()
        coursePropertyList?.forEach {
            // Courses whose term is null or not positive are left out. The LinkedHashMap keeps
            // terms in first-seen order. Example: terms [2, 1, 2] for courses a, b, c give groups
            // 2:[a, c] and 1:[b].
            if ((it.courseTermReal ?: 0) > 0) {
                semesterCourseListMap.getOrPut(it.courseTermReal!!, { ArrayList() }).add(it)
            }
        }

        val semesterList = ArrayList<SemesterEntity>()
        // One SemesterEntity per term, keyed by the map key. Each group's course list is the list
        // built in the map.
        for (score in semesterCourseListMap) {
            semesterList.add(
                    SemesterEntity().also {
                        it.courseTerm = score.value.firstOrNull()?.courseTermReal
                        it.courseTerm = score.key
                        it.courseList = score.value
                    }
            )
        }
        return semesterList
    }

    /**
     * 给课程按重要性归类
     * @param ls 需要分组的课程列表
     * @return 按重要性排好序的课程列表
     */
    private fun getSortCourse(ls: MutableList<EduCoursePropertyVirtual>?): MutableList<EduCoursePropertyVirtual>? {
        // The list is reordered in place and the same object is returned.
        if (ls.isNullOrEmpty()) return ls

        val electiveCourseLs = ArrayList<EduCoursePropertyVirtual>()
        val requiredCourseLs = ArrayList<EduCoursePropertyVirtual>()
        val otherCourseLs = ArrayList<EduCoursePropertyVirtual>()
        ls?.forEach {
            when {
                isRequiredCourse(it) -> requiredCourseLs.add(it)
                isElectiveCourse(it) -> electiveCourseLs.add(it)
                else -> otherCourseLs.add(it)
            }
        }
        // When there are required or elective courses, the order becomes required, then elective,
        // then others, each sorted by CourseCode. When there are neither, the list keeps its
        // incoming order.
        if (electiveCourseLs.isNotEmpty() || requiredCourseLs.isNotEmpty()) {
            CommonHelper.sortListByNum(electiveCourseLs, "CourseCode", false)
            CommonHelper.sortListByNum(requiredCourseLs, "CourseCode", false)
            CommonHelper.sortListByNum(otherCourseLs, "CourseCode", false)
            ls.clear()
            ls.addAll(requiredCourseLs)
            ls.addAll(electiveCourseLs)
            ls.addAll(otherCourseLs)
        }

        return ls
    }

    /**
     * Holds one term group. A null courseTerm hides the semester name row.
     */
    internal inner class SemesterEntity : EntityBase() {
        var courseTerm: Int? = null
        var courseList: List<EduCoursePropertyVirtual>? = null
    }


    /**
     * type selects the row's colours and header: 1 total, 2 required, 3 elective, 4 repairs.
     */
    private inner class LearningScoreEntity : EntityBase() {
        var type: Int? = null
        var allScore: Number? = null
        var myScore: Number? = null
    }

    private inner class LearningScoreAdapter : BaseQuickAdapter<LearningScoreEntity, BaseViewHolder>(R.layout.activity_learning_situations_score_ls_it) {

        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: LearningScoreEntity) {

            helper.run {
                // Every row but the last gets a bottom margin of 20.
                if (layoutPosition == itemCount - 1) {
                    CommonHelper.setViewMargin(helper.itemView, null, 0, null, 0)
                } else {
                    CommonHelper.setViewMargin(helper.itemView, null, 0, null, 20)
                }


                val headColor: Int
                val progressColor: Int
                val progressHeadColor: Int
                val head: String
                // Any type other than 1–4 falls back to type 1's colours with a generic header.
                when (item.type) {
                    1 -> {
                        headColor = Color.parseColor("#6176F1")
                        progressColor = Color.parseColor("#A7B9FF")
                        progressHeadColor = Color.parseColor("#6176F1")
                        head = "已获取/最低毕业学分"
                    }
                    2 -> {
                        headColor = Color.parseColor("#00ACFE")
                        progressColor = Color.parseColor("#94E0FF")
                        progressHeadColor = Color.parseColor("#00ACFE")
                        head = "已获取/必修总学分"
                    }
                    3 -> {
                        headColor = Color.parseColor("#FF7F80")
                        progressColor = Color.parseColor("#FFB9B9")
                        progressHeadColor = Color.parseColor("#FF7F80")
                        head = "已获取/选修开设学分"
                    }
                    4 -> {
                        headColor = Color.parseColor("#44C08C")
                        progressColor = Color.parseColor("#7AE5B8")
                        progressHeadColor = Color.parseColor("#44C08C")
                        head = "已获取/补修课总学分"
                    }
                    else -> {
                        headColor = Color.parseColor("#6176F1")
                        progressColor = Color.parseColor("#A7B9FF")
                        progressHeadColor = Color.parseColor("#6176F1")
                        head = "已获取/总学分"
                    }
                }

                val lpv: LineProView = getView(R.id.lineProView)
                lpv.setColor(headColor, progressColor)

                val myScore = item.myScore ?: 0
                val allScore = item.allScore ?: 0
                lpv.setMaxProgress(allScore.toDouble())
                // The bar is capped at the maximum while the text shows the raw value. Example:
                // myScore 130 and allScore 120 give a full bar and the text "130/120".
                lpv.setProgress(if (myScore.toDouble() > allScore.toDouble()) allScore.toDouble() else myScore.toDouble())
                setText(R.id.tvLearningScoreTotal,
                        SpannableStringUtil.getBuilder("$myScore/")
                                .setForegroundColor(progressHeadColor)
                                .append(allScore.toString())
                                .setForegroundColor(Color.parseColor("#333333"))
                                .create())

                setText(R.id.tvProgressHead, head)
            }
        }
    }

    /**
     * Turns each term group into a header plus a nested course list; showPassInfo is passed down
     * to that list.
     */
    internal inner class SemesterAdapter(private val showPassInfo: Boolean = false) : BaseQuickAdapter<SemesterEntity, BaseViewHolder>(R.layout.activity_learning_situations_semester_ls_it) {

        override fun convert(helper: BaseViewHolder, item: SemesterEntity) {
            helper.run {
                if (layoutPosition == itemCount - 1) {
                    CommonHelper.setViewMargin(helper.itemView, null, 0, null, 0)
                } else {
                    CommonHelper.setViewMargin(helper.itemView, null, 0, null, 25)
                }

                val tvSemesterName = getView<View>(R.id.tvSemesterName)
                // The semester name hides when courseTerm is null, which is the case in the
                // current-semester section.
                ViewUtil.setGone(tvSemesterName, item.courseTerm == null, LearningSituationsActivitySemesterAdapterConvertClosure(helper, item))
                val recCourse: RecyclerView = getView(R.id.recCourse)
                // Each bind builds a new CourseAdapter with the same showPassInfo. Its taps go to
                // the activity's onItemClick.
                recCourse.layoutManager = LinearLayoutManager(mContext)
                val courseAdapter = CourseAdapter(showPassInfo)
                recCourse.isNestedScrollingEnabled = false
                recCourse.adapter = courseAdapter
                courseAdapter.setNewData(item.courseList)
                courseAdapter.setOnItemClickListener(this@LearningSituationsActivity)
            }
        }
    }

    internal inner class CourseAdapter(private val showPassInfo: Boolean = false) : BaseQuickAdapter<EduCoursePropertyVirtual, BaseViewHolder>(R.layout.activity_learning_situations_semester_course_ls_it) {

        /**
         * The icon size is computed once per adapter by a lazy initializer defined outside this
         * class.
         */
        private val dpPassIconSize: Int by lazy(LearningSituationsActivityCourseAdapterDpPassIconSizeClosure(this))

        override fun convert(helper: BaseViewHolder, item: EduCoursePropertyVirtual) {
            helper.run {
                // Every course row but the last gets a bottom margin of 15.
                if (layoutPosition == itemCount - 1) {
                    CommonHelper.setViewMargin(helper.itemView, null, 0, null, 0)
                } else {
                    CommonHelper.setViewMargin(helper.itemView, null, 0, null, 15)
                }


                // The nature badge shows only for required and elective courses and hides for all
                // others, repairs included.
                getView<TextView>(R.id.tvCourseNature).let {
                    when {
                        isRequiredCourse(item) -> {
                            ViewUtil.setVisible(it, true)
                            it.text = "必"
                            ViewUtil.setShape(it, "#00ACFE", 3)
                        }
                        isElectiveCourse(item) -> {
                            ViewUtil.setVisible(it, true)
                            it.text = "选"
                            ViewUtil.setShape(it, "#FF7F80", 3)
                        }
                        else -> {
                            ViewUtil.setVisible(it, false)
                        }
                    }
                }



                setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvCourseName, SpannableStringUtil
                        .getBuilder(item.courseName ?: "")
                        .setForegroundColor(Color.parseColor("#333333"))
                        .append("(${item.courseCode ?: ""})")
                        .setForegroundColor(Color.parseColor("#A7A7A7"))
                        .create())

                // The score shows only when GetExamResultStr returns text: green when pass is
                // true, red otherwise. A null result hides the score.
                item.GetExamResultStr()?.apply {
                    setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvScore, this)
                    setVisible(fenlatro.oep.guangdong.yangjiang.production.R.id.tvScore, true)
                    if (item.pass == true) {
                        setTextColor(fenlatro.oep.guangdong.yangjiang.production.R.id.tvScore, Color.parseColor("#22AC38"))
                    } else {
                        setTextColor(fenlatro.oep.guangdong.yangjiang.production.R.id.tvScore, Color.parseColor("#FF3852"))
                    }
                } ?: setVisible(fenlatro.oep.guangdong.yangjiang.production.R.id.tvScore, false)


                getView<TextView>(R.id.tvPassInfo).run {
                    // Shown only in the history section. A passed course gets an icon drawn over a
                    // one-character placeholder span; any other course gets a bordered text label.
                    setVisible(R.id.tvPassInfo, showPassInfo)
                    if (showPassInfo) {
                        if (item.pass == true) {
                            background = null
                            val passDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_pass)
                            val passSpan = (SpannableString("占")).apply {
                                passDrawable?.setBounds(0, 0, dpPassIconSize, dpPassIconSize)
                                setSpan(CenterAlignImageSpan(passDrawable), 0, 1, 1)
                            }
                            text = passSpan
                        } else {
                            ViewUtil.setShape(this@run, R.color.white, 3, 1, "#FF3852")
                            text = "不及格"
                        }
                    }
                }

                // The credit defaults to 0. The registration count is the size of the list set by
                // setCourseEnrollExam, and 0 when the list is null.
                setText(R.id.tvExamResultCount, "学分：${item.courseCredit ?: 0}分　　报考次数：${item.enrollExams?.size ?: 0}")
            }
        }
    }
}
