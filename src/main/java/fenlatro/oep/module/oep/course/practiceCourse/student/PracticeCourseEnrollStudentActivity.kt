/*
 * Lets a student sign up for, or withdraw from, retake exams of practice courses in the current
 * school month. The refresh callback runs getCourseRetakesAllList. Its background step loads the
 * school year and month, then that month's practice plan, then the student's retakes and, when
 * needed, the server time. Its post step shows either the list or the sign-up-off tip. Tapping a
 * row's enroll button goes through setStudentPracticeCourseRetakes, which fetches the plan again
 * and checks it before submitting, then refreshes on success. The fields mSchoolYearMonthInfo,
 * mPracticePlans, mRetakes and serverTime are written in doInBackground and read in onPostExecute.
 */
package fenlatro.oep.module.oep.course.practiceCourse.student

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter

import java.util.Date

import kotlinx.android.synthetic.main.activity_practice_course_enroll_student.*

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.EduPracticeBLL
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.EduPracticeCourseRetakesVirtual
import fenlatro.oep.entity.EduPracticePlansVirtual
import fenlatro.oep.entity.SchoolYearMonthInfo
import fenlatro.oep.entity.enums.CourseNaturePickListItem1
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.view.RefreshListLayout
import fenlatro.oep.view.dialog.kDialog.UDialog

/**
 * Listens to the adapter's row and child-view clicks; only the tvEnroll child click does any work.
 */
class PracticeCourseEnrollStudentActivity : BaseActivity(), BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener {

    private val practiceBLL: EduPracticeBLL by lazy(PracticeCourseEnrollStudentActivityPracticeBLLClosure)
    private val systemBLL: StdSystemBLL by lazy(PracticeCourseEnrollStudentActivitySystemBLLClosure)
    /**
     * Sent as StudentID both in the list query and in every submitted enroll or cancel model.
     */
    private val studentID: Int by lazy(PracticeCourseEnrollStudentActivityStudentIDClosure)
    private val userID: Int by lazy(PracticeCourseEnrollStudentActivityUserIDClosure)


    private var taskSettingStudentPracticeCourseRetakes: CustomAsyncTask<*, *>? = null
    private var taskGetCourseRetakesAllList: CustomAsyncTask<*, *>? = null
    private var mSchoolYearMonthInfo: SchoolYearMonthInfo? = null
    private var mRetakes: ArrayList<EduPracticeCourseRetakesVirtual>? = null
    private var mPracticePlans: EduPracticePlansVirtual? = null
    private var serverTime: Date? = null

    /**
     * Built on first use; besides holding rows it answers isStart and isEnrolled, which gate the
     * enroll button.
     */
    private val mAdapter by lazy(PracticeCourseEnrollStudentActivityMAdapterClosure)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_practice_course_enroll_student)
        // Must run before the refresh below, because initView installs the refresh callback that
        // loads the data.
        initView()

        //初始化完成后立即获取数据
        refreshListLayout.onRefresh()

    }

    private fun initView() {
        //初始化标题栏
        setSupportActionBar(toolbar)
        // The action bar title is cleared so that only tv_title carries the heading.
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = null
        }
        // 设置标题
        tv_title?.text = "补考报名"

        //设置RecyclerView Adapter
        mAdapter.apply {
            setOnItemChildClickListener(this@PracticeCourseEnrollStudentActivity)
            onItemClickListener = this@PracticeCourseEnrollStudentActivity
        }
        refreshListLayout.apply {
            setAdapter(mAdapter)
            // Also triggered by onCreate and after each successful enroll or cancel, so every
            // reload passes through getCourseRetakesAllList.
            setOnRefresh {
                // 刷新
                getCourseRetakesAllList()
            }
        }

    }

    /**
     * item点击监听
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A position with no item ends the click without effect.
        val item = mAdapter.getItem(position)
            ?: return
        when (view?.id) {
            R.id.tvEnroll -> {
                // When the adapter reports that sign-up is not open, the button does nothing and
                // nothing is sent.
                if (mAdapter.isStart()) {
                    // Cancelling asks for confirmation first, because it also drops grouping,
                    // topics, articles, tutoring and review records; enrolling is sent at once.
                    if (mAdapter.isEnrolled(item)) {
                        val dialog = UDialog.builder(this)
                            .title("取消报名将会同时移除以下数据(如果已经产生)")
                            .msg(
                                "1、从已有分组中移除;\n" +
                                        "2、移除选题记录;\n" +
                                        "3、移除已上传文章;\n" +
                                        "4、移除辅导记录;\n" +
                                        "5、移除评审记录;\n\n" +
                                        "确定是否现在取消报名？"
                            ).button("确定", "取消")
                            .confirmClick { _, dialog ->
                                removeStudentPracticeCourseRetakes(item)
                                dialog.dismiss()
                            }
                            .cancelClick { dialog ->
                                dialog.dismiss()
                            }
                            .create()
                        dialog.show()
                        // Set after show() so the message view is looked up once the dialog
                        // content exists; the numbered lines then align to the start instead of
                        // the centre.
                        dialog.findViewById<TextView>(R.id.dia_msg)?.gravity = Gravity.START
                    } else {
                        settingStudentPracticeCourseRetakes(item)
                    }
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = mAdapter.getItem(position)
            ?: return

    }


    /**
     * 获取补考课程列表
     */
    private fun getCourseRetakesAllList() {
        setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(o: Any?): Any? {
                // Year and month come first, because the plan query and the list query both filter
                // on them.
                mSchoolYearMonthInfo = systemBLL.GetSchoolYearMonth()


                mPracticePlans = practiceBLL.GetPracticePlansDetail(
                    schoolYear = mSchoolYearMonthInfo?.current?.schoolYear,
                    schoolMonth = mSchoolYearMonthInfo?.current?.schoolMonth
                )

                //查询条件
                val parms = HashMap<String, Any>().apply {
                    // Year and month keys are added only when known, while StudentID is always
                    // sent.
                    mSchoolYearMonthInfo?.current?.schoolYear?.let {
                        put("SchoolYear", it)
                    }
                    mSchoolYearMonthInfo?.current?.schoolMonth?.let {
                        put("SchoolMonth", it)
                    }
                    put("StudentID", studentID)
                }
                // 所有补考课程列表
                mRetakes = practiceBLL.GetStudentPracticeCourseRetakesAllListWhere(parms)
                // Sorting runs before the plan check, so a disabled plan still costs the sort
                // before the list is cleared.
                sortList(mRetakes)

                //启用了补考报名，查出当前时间用来判断是否在报名期间
                if (mPracticePlans?.isNeedToSignUpReExam == true) {
                    // Server time is fetched only when sign-up is enabled; otherwise serverTime
                    // keeps whatever value it had before.
                    serverTime = systemBLL.GetServerTime()
                } else {
                    mRetakes?.clear()
                }
                return null
            }

            override fun onPostExecute(o: Any?, unconnectedMsg: String?): Boolean {
                //启用了补考报名
                if (mPracticePlans?.isNeedToSignUpReExam == true) {
                    // The two views get opposite setGone flags here and swapped ones in the else
                    // branch, so only one of them is gone at a time.
                    ViewUtil.setGone(llContentView, false)
                    ViewUtil.setGone(tvEnrollOffTipsView, true)
                    val currentMonth = mSchoolYearMonthInfo?.current
                    // The heading takes the year from the current month info and falls back to the
                    // plan's year, e.g. year Y plus month name M gives "Y年M实践课计划".
                    tvPlanName?.text = StringBuilder()
                        .append(currentMonth?.schoolYear ?: mPracticePlans?.schoolYear)
                        .append('年')
                        .append(currentMonth?.schoolMonthName ?: "").append("实践课计划").toString()
                    // The sign-up window is shown as start and end formatted with "yyyy-MM-dd
                    // HH:mm" joined by " - ".
                    tvPlanEnrollDate?.text = "补考报名：" + CommonHelper.getTimeStrFormat(
                        mPracticePlans?.signUpReExamStartDate,
                        mPracticePlans?.signUpReExamEndDate, " - ", "yyyy-MM-dd HH:mm", false, true
                    )
                    //设置RecyclerView Adapter
                    setList(mRetakes, mPracticePlans, serverTime)

                } else {
                    ViewUtil.setGone(tvEnrollOffTipsView, false)
                    ViewUtil.setGone(llContentView, true)
                }
                return false
            }

            // The parameter shadows the field, but it is the same list object, so the in-place
            // reordering shows through mRetakes.
            private fun sortList(mRetakes: ArrayList<EduPracticeCourseRetakesVirtual>?) {
                if (!mRetakes.isNullOrEmpty()) {
                    //排序方式：必修课在前，选修课在中间，其它课程在后，各组内按课程代码排序
                    val requiredRetakes = ArrayList<EduPracticeCourseRetakesVirtual>()
                    val electiveRetakes = ArrayList<EduPracticeCourseRetakesVirtual>()
                    val otherRetakes = ArrayList<EduPracticeCourseRetakesVirtual>()

                    mRetakes.forEach {
                        // Groups by course nature: Required, then Elective, then anything else,
                        // including unknown values. For example, Elective A, Required D, Other C,
                        // Required B becomes B, D, A, C, with each group ordered by CourseCode.
                        when (it.CourseNaturePickListItem1) {
                            CourseNaturePickListItem1.Required.value() -> {
                                requiredRetakes.add(it)
                            }

                            CourseNaturePickListItem1.Elective.value() -> {
                                electiveRetakes.add(it)
                            }

                            else -> {
                                otherRetakes.add(it)
                            }
                        }
                    }
                    // Each group is sorted on its own, so codes are compared only within a group.
                    CommonHelper.sortListByNum(requiredRetakes, "CourseCode")
                    CommonHelper.sortListByNum(electiveRetakes, "CourseCode")
                    CommonHelper.sortListByNum(otherRetakes, "CourseCode")
                    //重新装载列表数据
                    mRetakes.clear()
                    // Refilled in group order after clearing, so the caller's list reference stays
                    // valid.
                    mRetakes.apply {
                        addAll(requiredRetakes)
                        addAll(electiveRetakes)
                        addAll(otherRetakes)
                    }

                }
            }
        }, taskGetCourseRetakesAllList)
    }

    private fun setList(
        retakes: ArrayList<EduPracticeCourseRetakesVirtual>?,
        practicePlans: EduPracticePlansVirtual?,
        serverTime: Date?
    ) {
        //设置RecyclerView Adapter
        mAdapter.apply {
            // Hands the adapter the sign-up window and server time before the rows are set.
            updateDate(practicePlans?.signUpReExamStartDate, practicePlans?.signUpReExamEndDate, serverTime)
        }
        // Receives the possibly empty or null list, which was cleared already when sign-up is
        // disabled.
        refreshListLayout?.setList(retakes)
    }

    /**
     * 报名
     */
    private fun settingStudentPracticeCourseRetakes(item: EduPracticeCourseRetakesVirtual) {
        // Enroll and cancel share one request and differ only in the flag.
        setStudentPracticeCourseRetakes(item, true)
    }

    /**
     * 取消报名
     */
    private fun removeStudentPracticeCourseRetakes(item: EduPracticeCourseRetakesVirtual) {
        setStudentPracticeCourseRetakes(item, false)
    }

    /**
     * 报名/取消报名补考
     */
    private fun setStudentPracticeCourseRetakes(item: EduPracticeCourseRetakesVirtual, isEnroll: Boolean) {
        setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(o: Any?): Any? {
                // Plan and time are fetched again rather than reusing the fields, so the check
                // uses current server data and not data from the last list load.
                mSchoolYearMonthInfo = systemBLL.GetSchoolYearMonth()

                mPracticePlans = practiceBLL.GetPracticePlansDetail(
                    schoolYear = mSchoolYearMonthInfo?.current?.schoolYear,
                    schoolMonth = mSchoolYearMonthInfo?.current?.schoolMonth
                )

                // Always fetched here, since the window check below compares against server time,
                // not device time.
                serverTime = systemBLL.GetServerTime()

                //当前计划开启才允许报名
                //当前时间在报名期间才允许报名
                if (mPracticePlans?.status == 1 && mPracticePlans?.isNeedToSignUpReExam == true
                    && CommonHelper.isStart(
                        mPracticePlans?.signUpReExamStartDate,
                        mPracticePlans?.signUpReExamEndDate,
                        serverTime
                    )
                ) {

                    //报名/取消报名提交的数据
                    val model = EduPracticeCourseRetakesVirtual().apply {
                        // The model copies the row's identifying fields; sysID carries the
                        // existing record's id.
                        ClassID = item.ClassID
                        CourseID = item.CourseID
                        CourseRelatedToModuleRuleID = item.CourseRelatedToModuleRuleID
                        StudentID = this@PracticeCourseEnrollStudentActivity.studentID
                        sysID = item.sysID
                        PracticePlanID = mPracticePlans?.sysID
                        UpdatedBy = userID
                        MajoringLevel = item.MajoringLevel
                        MaxOverallGrade = item.MaxOverallGrade
                        // An existing creator is kept; only a record without one is stamped with
                        // the current user.
                        if (item.CreatedBy != null) {
                            CreatedBy = item.CreatedBy
                        } else {
                            CreatedBy = userID
                        }
                    }

                    if (isEnroll) {
                        // A one-element list is sent; the call's result becomes o in
                        // onPostExecute.
                        return practiceBLL.SettingStudentPracticeCourseRetakes(arrayListOf(model))
                    } else {
                        return practiceBLL.RemoveStudentPracticeCourseRetakes(arrayListOf(model))

                    }
                } else {
                    // Reached when the plan is not in status 1, sign-up is disabled, or the server
                    // time is outside the window, and the user then sees the failure toast.
                    return false
                }
            }

            override fun onPostExecute(o: Any?, unconnectedMsg: String?): Boolean {
                // Only a Boolean true counts as success; null or any other result shows the
                // failure message.
                if (o == true) {
                    // Reloads the list so enrolled states reflect the change.
                    refreshListLayout?.onRefresh()
                    showToast(if (isEnroll) "补考报名成功" else "取消补考报名成功")
                } else {
                    showToast(if (isEnroll) "补考报名失败" else "取消补考报名失败")
                }
                return false
            }
        }, taskSettingStudentPracticeCourseRetakes)

    }

    companion object {
        /**
         * A null activity starts nothing.
         */
        fun startAty(aty: AppCompatActivity?) {
            aty?.apply {
                startActivity(Intent(this, PracticeCourseEnrollStudentActivity::class.java))
            }
        }
    }
}
