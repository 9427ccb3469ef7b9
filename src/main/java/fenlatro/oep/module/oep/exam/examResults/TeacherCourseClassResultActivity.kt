/*
 * Shows the students of one class together with their results for one course, along with a student
 * count and a pass count. startAty puts the course and the class into the intent. initData reads
 * them back, fills the header and starts a refresh. Each refresh runs getExamResult: in the
 * background it queries results and the class roster, sorts the roster and attaches each student's
 * result, and onPostExecute fills the list and both counters. Tapping a row opens
 * LearningSituationsActivity for that student.
 */
package fenlatro.oep.module.oep.exam.examResults

import android.content.Intent
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.text.SpannableString
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_teacher_course_class_result.*

import fenlatro.android.commonutilities.utilities.CommonConvertor
import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.EduExamResultsBLL
import fenlatro.oep.bll.StdStudentsBLL
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.EduClassesVirtual
import fenlatro.oep.entity.EduCoursePropertyVirtual
import fenlatro.oep.entity.EduExamResultsVirtual
import fenlatro.oep.entity.StdStudentsVirtual
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.base.BaseEasyTitleActivity
import fenlatro.oep.module.info.LearningSituationsActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.view.CenterAlignImageSpan
import fenlatro.oep.view.RefreshListLayout

/**
 * Purpose 点击课程班级 : 勾选为,课程+班级+考核确认时间结束+带教老师(普教不是班主任就是) -> 该班级关联学生
情况-> 成绩详情
 **/
class TeacherCourseClassResultActivity : BaseEasyTitleActivity(), BaseQuickAdapter.OnItemClickListener {
    /**
     * Both are read from the intent in initData and stay null when the caller passed none; the
     * queries then use id 0.
     */
    private var mClasses: EduClassesVirtual? = null
    private var mCourse: EduCoursePropertyVirtual? = null

    /**
     * Handed to setRequest on every refresh.
     */
    private var taskGetExamResult: CustomAsyncTask<*, *>? = null
    private val examResultsBLL: EduExamResultsBLL by lazy { EduExamResultsBLL() }
    private val systemBLL: StdSystemBLL by lazy { StdSystemBLL() }
    private val studentBLL: StdStudentsBLL by lazy { StdStudentsBLL() }
    /**
     * Compared with the class headteacher in getExamResult to decide whether results are filtered
     * to this teacher's own students.
     */
    private val teacherID: Int by lazy { PreferencesUtils.getTeacherID() }

    private val mAdapter by lazy {
        object : BaseQuickAdapter<StdStudentsVirtual, BaseViewHolder>(R.layout.activity_teacher_course_class_result_ls_it) {
            /**
             * Computed once from 18dp and used as both width and height of the pass icon bounds.
             */
            private val dpPassIconSize by lazy { CommonHelper.dip2px(mContext, 18f) }
            override fun convert(helper: BaseViewHolder, item: StdStudentsVirtual) {
                item.run {
                    helper.setText(
                        R.id.tvStudentName,
                        studentName.orEmpty()
                    )
                    // Both come from the attached result; with no result, score is null and isPass
                    // is false.
                    val score = eduExamResultsVirtual?.GetExamResultStr()
                    val isPass = eduExamResultsVirtual?.IsPass() == true
                    // The score is shown only when a result string exists; otherwise the elvis
                    // branch hides the view.
                    score?.run {
                        helper.setText(R.id.tvScore, score)
                        helper.setVisible(R.id.tvScore, true)
                        if (isPass) {
                            helper.setTextColor(R.id.tvScore, Color.parseColor("#22AC38"))
                        } else {
                            helper.setTextColor(R.id.tvScore, Color.parseColor("#FF3852"))
                        }
                    } ?: let {
                        helper.setVisible(R.id.tvScore, false)
                    }
                    val tv = helper.getView<TextView>(R.id.tvPassInfo)
                    // A student with no result counts as not passed here, so the row shows the
                    // fail label.
                    if (isPass) {
                        // Clearing the background removes the bordered fail shape that a recycled
                        // row may still carry.
                        tv.background = null
                        val drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_pass)
                        val spanString = SpannableString("占")
                        drawable?.setBounds(0, 0, dpPassIconSize, dpPassIconSize)
                        // The image span covers the string's single character (range 0 to 1), so
                        // only the centred pass icon is drawn.
                        spanString.setSpan(CenterAlignImageSpan(drawable), 0, 1, 1)
                        tv.setText(spanString)
                    } else {
                        // The fail shape is set again on every bind because pass rows clear the
                        // background.
                        ViewUtil.setShape(tv, R.color.white, 3, 1, "#FF3852")
                        tv.text = "不及格"
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun startAty(aty: AppCompatActivity?, course: EduCoursePropertyVirtual?, classes: EduClassesVirtual?) {
            aty?.run {
                val intent = Intent(aty, TeacherCourseClassResultActivity::class.java)
                course?.run { intent.putExtra("EduCoursePropertyVirtual", this) }
                classes?.run { intent.putExtra("EduClassesVirtual", this) }
                aty.startActivity(intent)
            }
        }
    }

    protected override fun childView(): Int = R.layout.activity_teacher_course_class_result

    protected override fun initView() {
        mAdapter.onItemClickListener = this
        refreshListLayout.setAdapter(this.mAdapter)
        // Every pull-to-refresh reloads the whole list through getExamResult.
        refreshListLayout.setOnRefresh {
            getExamResult()
        }
    }

    override fun initData() {
        super.initData()
        // These keys must match the ones used in startAty.
        mCourse = intent?.getSerializableExtra("EduCoursePropertyVirtual") as EduCoursePropertyVirtual?
        mClasses = intent?.getSerializableExtra("EduClassesVirtual") as EduClassesVirtual?
        setActivityTitle(mCourse?.courseName.orEmpty())
        tvClassName.setText(mClasses?.className.orEmpty())
        // The counters read zero until the first load finishes.
        tvStudentCount.setText("学生：0")
        tvPassCount.setText("合格人数：0")
        // The first load goes through the refresh callback that initView registered.
        refreshListLayout.onRefresh()
    }

    /**
     * 跳转 学习记录(情况)
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // A position with no item is ignored.
        val item = mAdapter.getItem(position) ?: return
        LearningSituationsActivity.startAty(this, item.getSysID())
    }

    private fun getExamResult() {
        setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(param: Any?): Any? {
                val map = hashMapOf<String, Any>()
                // With no class or course, 0 is sent as the id.
                map["ClassID"] = mClasses?.sysID ?: 0
                map["CourseID"] = mCourse?.sysID ?: 0
                // The server time is sent as a formatted string; if it is null, the key is left
                // out.
                systemBLL.GetServerTime()?.run {
                    map["ActualKickoffDateTime"] = CommonConvertor.DateTimeToString(this, "yyyy-MM-dd HH:mm:ss")
                }
                // With no class, headteacher is null and never equals teacherID, so the teacher
                // filter is applied.
                if (mClasses?.headteacher != teacherID) {
                    //不是班主任 查自己带的学生
                    map["InstructionTeacherID"] = teacherID
                }

                // Both the result query and the roster query run inside doInBackground.
                val scoreList = examResultsBLL.GetExamResultsGroupByCourseAllListWhere(map)
                return setExamResult(studentBLL.GetClassmateAlumniAllListWhere((mClasses?.sysID ?: 0).toString()), scoreList)
            }

            /**
             * 学生学号 从小到大 排列
             */
            private fun setExamResult(
                classList: ArrayList<StdStudentsVirtual>?,
                examResultList: ArrayList<EduExamResultsVirtual>?
            ): ArrayList<StdStudentsVirtual>? {
                // The roster is sorted by StudentNo before results are attached.
                CommonHelper.sortListByNum(classList, "StudentNo")
                // Every student is checked against every result. If several results share a
                // studentID, the last one wins. Students with a null sysID get no result.
                classList?.forEach { classMember ->
                    examResultList?.forEach { result ->
                        if (classMember.sysID != null && classMember.sysID == result.studentID) {
                            classMember.eduExamResultsVirtual = result
                        }
                    }
                }
                return classList
            }

            /**
             * 处理UI
             */
            override fun onPostExecute(result: Any?, unconnectedMsg: String?): Boolean {
                // A null result gives zero for both counters.
                val list = result as ArrayList<StdStudentsVirtual>?
                refreshListLayout?.setList(list)
                tvStudentCount.text = "学生：${list?.size ?: 0}"
                val passList = getPassList(list)
                tvPassCount?.text = "合格人数：${passList?.size ?: 0}"
                return false
            }


            private fun getPassList(list: java.util.ArrayList<StdStudentsVirtual>?): ArrayList<StdStudentsVirtual>? {
                // Returns null for an empty or null list; the caller then prints 0.
                if (list.isNullOrEmpty()) return null
                val passList = arrayListOf<StdStudentsVirtual>()
                list.forEach { student ->
                    student.eduExamResultsVirtual?.run {
                        // Students with no attached result are not counted as passed.
                        if (IsPass()) passList.add(student)
                    }
                }
                return passList
            }
        }, taskGetExamResult)
    }

}
