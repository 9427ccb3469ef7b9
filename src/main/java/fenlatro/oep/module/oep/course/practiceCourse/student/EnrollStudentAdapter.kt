/*
 * Binds each retake-course record to a list row showing the course name and code, a nature badge,
 * semester, credit, best grade, enrollment status and an enroll button. The enrollment window
 * dates and server time are shared adapter fields set by updateDate. Since convert reads them on
 * every bind, updateDate has to run before rows are bound or refreshed for the current window. The
 * window checks delegate to CommonHelper, and the button is registered as a child click so the
 * adapter's listener handles it.
 */
package fenlatro.oep.module.oep.course.practiceCourse.student

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Date
import fenlatro.oep.R
import fenlatro.oep.entity.EduPracticeCourseRetakesVirtual
import fenlatro.oep.entity.enums.CourseNaturePickListItem1
import fenlatro.oep.entity.enums.MajoringLevelKeyItem
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ViewUtil

class EnrollStudentAdapter : BaseQuickAdapter<EduPracticeCourseRetakesVirtual, BaseViewHolder>(R.layout.activity_practice_course_enroll_student_list_item) {

    /**
     * These three dates are null until updateDate runs and are passed unchanged to CommonHelper
     * for every row.
     */
    private var signUpReExamStartDate: Date? = null
    private var signUpReExamEndDate: Date? = null
    private var serverTime: Date? = null

    /**
     * 更新报名课程日期
     *
     * @param signUpReExamStartDate 报名开始日期
     * @param signUpReExamEndDate 报名结束日期
     * @param serverTime 服务器日期
     */
    fun updateDate(signUpReExamStartDate: Date?, signUpReExamEndDate: Date?, serverTime: Date?) {
        this.signUpReExamStartDate = signUpReExamStartDate
        this.signUpReExamEndDate = signUpReExamEndDate
        this.serverTime = serverTime
    }

    /**
     * 是否是在报名时间内
     *
     * @return true:报名中, false:其他
     */
    fun isStart(): Boolean {
        return CommonHelper.isStart(signUpReExamStartDate, signUpReExamEndDate, serverTime)
    }

    /**
     * 是否未开始报名
     *
     * @return true:未开始报名, false:其他
     */
    fun isNotStarted(): Boolean {
        return CommonHelper.isNotStarted(signUpReExamStartDate, serverTime)
    }

    /**
     * 是否结束报名
     *
     * @return true:结束报名, false:其他
     */
    fun isFinished(): Boolean {
        return CommonHelper.isFinished(signUpReExamEndDate, serverTime)
    }

    /**
     * 是否已报名课程
     *
     * @param item 报名的课程信息
     * @return true:已报名, false:未报名
     */
    fun isEnrolled(item: fenlatro.oep.entity.EduPracticeCourseRetakesVirtual?): Boolean {
        // Enrollment is judged only by sysID being set, so a null item also yields false.
        return item?.sysID != null
    }

    override fun convert(helper: BaseViewHolder, item: EduPracticeCourseRetakesVirtual) {

        //============开设课程信息====================================================================

        // "课程名称【课程代码】"
        val courseCode = if(item.CourseCode.isNullOrBlank()) "" else "【${item.CourseCode}】"
        // A blank code adds nothing, so name "Math" with code "M1" shows "Math【M1】", while a
        // missing name and code leave the text empty.
        helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvCourseName, "${item.CourseName?:""}$courseCode")

        val tvCourseNature = helper.getView<TextView>(R.id.tvCourseNature)
        // Only the Required and Elective values show a colored badge; any other value, null
        // included, hides the view so a recycled row doesn't keep an old badge.
        when(item.CourseNaturePickListItem1){
            CourseNaturePickListItem1.Required.value() -> {
                ViewUtil.setVisible(tvCourseNature, true)
                tvCourseNature.text = "必"
                ViewUtil.setShape(tvCourseNature, "#00ACFE", 3)
            }
            CourseNaturePickListItem1.Elective.value() -> {
                ViewUtil.setVisible(tvCourseNature, true)
                tvCourseNature.text = "选"
                ViewUtil.setShape(tvCourseNature, "#FF7F80", 3)
            }
            else -> {
                ViewUtil.setVisible(tvCourseNature, false)
            }
        }

        // Year and month must both be positive; for example, year 2020 with a null month leaves
        // the semester label empty.
        val semester = if((item.ActualKickoffYear?:0) > 0 && (item.ActualKickoffMonth?:0) > 0) {
            "${item.ActualKickoffYear?:0}年${CommonHelper.getSeasonName(item.ActualKickoffMonth)}季"
        }else null
        helper.setText(R.id.tvSemester, "开设学期：${semester?:""}")
        helper.setText(R.id.tvCredit, "学分：${item.Credit ?: ""}")

        helper.setText(R.id.tvExamResult, "最好成绩：${item.MaxOverallGrade ?: ""}")

        //==========报名课程信息======================================================================

        helper.setText(R.id.tvEnrollStatus, if (isEnrolled(item))  "已报名" else  "未报名")

        val tvEnroll = helper.getView<TextView>(R.id.tvEnroll)
        if(isStart()){
            // Junior-level records with a best grade of 60 or more hide the button, while a
            // missing grade counts as 0.0 and keeps it shown.
            val isVisible = when(item.MajoringLevelKeyItem){
                MajoringLevelKeyItem.Junior.value -> {
                    if((item.MaxOverallGrade?:0.0) >= 60.0) false
                    else true
                }
                else -> true        //其他层次不限成绩
            }

            // The block restyles by sysID, giving a filled blue "报名" when unset and a white
            // bordered "取消" when set.
            ViewUtil.setVisible(tvEnroll, isVisible){
                if(item.sysID == null) {
                    tvEnroll.text = "报名"
                    tvEnroll.setTextColor(Color.parseColor("#ffffff"))
                    ViewUtil.setShape(tvEnroll, "#67A8F1", 4, 0, "#67A8F1")
                }else {
                    tvEnroll.text = "取消"
                    tvEnroll.setTextColor(Color.parseColor("#666666"))
                    ViewUtil.setShape(tvEnroll, "#ffffff", 4, 1, "#DDDDDD")
                }
            }
        }else{
            // Outside the window the button stays visible as a gray label with its background
            // cleared, and any state that is not "not started" is shown as ended.
            if (isNotStarted()) {
                ViewUtil.setVisible(tvEnroll, true)
                tvEnroll.text = "报名未开始"
                tvEnroll.setTextColor(Color.parseColor("#666666"))
                tvEnroll.background = null
            } else {
                ViewUtil.setVisible(tvEnroll, true)
                tvEnroll.text = "报名已结束"
                tvEnroll.setTextColor(Color.parseColor("#666666"))
                tvEnroll.background = null
            }
        }
        // The listener is added on every bind, so clicks also arrive when the button only shows a
        // not-started or ended label.
        helper.addOnClickListener(R.id.tvEnroll)
    }
}
