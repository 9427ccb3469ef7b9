/*
 * Shows a pull-to-refresh list of exam results for one student, using three integer ids read from
 * the launching intent. onCreate must read the ids, then wire the toolbar, refresh layout and
 * adapter, and only then start the first load. Each load goes through setRequest: a background
 * step picks the query, and a post-execute step hands the list to the inner adapter and stops the
 * spinner. The adapter draws each result as labelled rows, with grey labels and black values.
 */
package fenlatro.oep.module.info

import android.graphics.Color
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlinx.android.synthetic.main.activity_learning_situations_info.*

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.EduExamResultsBLL
import fenlatro.oep.entity.EduExamResultsVirtual
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.utils.spannableString.SpannableStringUtil

class LearningSituationsInfoActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * The view is inflated against recList's parent for layout params but not attached, so it can
     * only be first used after setContentView.
     */
    private val emptyView: View by lazy { layoutInflater.inflate(R.layout.empty_view, recList.parent as ViewGroup, false) }
    private var taskGetData: CustomAsyncTask<*, *>? = null

    /**
     * All three ids stay 0 when missing, and a zero studentID stops any loading.
     */
    private var examResultID = 0
    private var courseID = 0
    private var studentID = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_learning_situations_info)
        getIntentData()
        initView()
        onRefresh()
    }

    private fun getIntentData() {
        // The Elvis fallback covers a null intent or extras; getInt already returns 0 for a
        // missing key.
        examResultID = intent?.extras?.getInt("ExamResultID") ?: 0
        courseID = intent?.extras?.getInt("CourseID") ?: 0
        studentID = intent?.extras?.getInt("StudentID") ?: 0
    }

    private fun initView() {
        setSupportActionBar(toolbar)
        val bar = supportActionBar
        if (bar != null) {
            bar.setHomeButtonEnabled(true) // 显示返回按钮
            bar.setDisplayHomeAsUpEnabled(true)
            bar.title = null
        }
        tv_title.text = "成绩详情"

        refreshLayout.setColorSchemeResources(R.color.red)
        refreshLayout.setOnRefreshListener(this)
        recList.layoutManager = LinearLayoutManager(this)
        recList.adapter = examResultsAdapter
    }

    override fun onRefresh() {
        requestData()
    }

    private fun requestData() {
        // The spinner is switched on here because onCreate calls onRefresh directly, not through a
        // swipe.
        refreshLayout.isRefreshing = true

        setRequest(object : RequestAction {
            override fun doInBackground(objects: Any?): Any? {
                // When offline or when studentID is not positive, the result is null.
                return if (IsNetWorkConnected() && studentID > 0) {
                    when {
                        // A non-zero courseID wins, and examResultID is then ignored.
                        courseID != 0 -> examResultsBLL.GetExamResultsAllListWhere("$studentID", "$courseID")
                        else -> {
                            // The single detail record is wrapped in a one-element list so both
                            // branches return the same type; a null record stays null.
                            val listByExamResult = examResultsBLL.GetExamResultsDetail("$examResultID")
                            listByExamResult
                                    ?.let { arrayListOf<EduExamResultsVirtual>().apply { add(listByExamResult) } }
                        }
                    }
                } else null
            }

            // The cast relies on doInBackground returning only a list of these entities or null.
            @Suppress("UNCHECKED_CAST")
            override fun onPostExecute(objects: Any?, unconnectedMsg: String?): Boolean {
                examResultsAdapter.setNewData(objects as MutableList<EduExamResultsVirtual>?)
                // The empty view is set again on every load.
                examResultsAdapter.setEmptyView(emptyView)
                refreshLayout.isRefreshing = false
                return true
            }
        }, taskGetData)
    }

    private val examResultsBLL: EduExamResultsBLL by lazy { EduExamResultsBLL() }

    private val examResultsAdapter by lazy { ExamResultsAdapter() }

    private inner class ExamResultsAdapter : BaseQuickAdapter<EduExamResultsVirtual, BaseViewHolder>(R.layout.activity_learning_situations_info_ls_it) {
        override fun convert(helper: BaseViewHolder, item: EduExamResultsVirtual) = helper.run {

            // Label text is grey and the value text is black in every row below.
            val greyColor = Color.parseColor("#999999")
            val blackColor = Color.parseColor("#000000")

            // 课程名
            setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvCourseName, item.courseName ?: "")
            setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvStudentName, SpannableStringUtil.getBuilder("学生姓名：").setForegroundColor(greyColor).append("${item.studentName ?: ""}").setForegroundColor(blackColor).create()) // 学生姓名
            val year = item.examYear
            // A null or non-positive year gives an empty string. For example, 2019 yields "2019年"
            // followed by the month name, while null gives the month name alone.
            val yearStr = if ((year ?: 0) <= 0) "" else year.toString()
            setText(R.id.tvExamSemester, SpannableStringUtil.getBuilder("考试学期：").setForegroundColor(greyColor).append(yearStr + "年${item.examMonthName}").setForegroundColor(blackColor).create()) // 考试学期
            setText(R.id.tvExamResult, SpannableStringUtil.getBuilder("综合成绩：").setForegroundColor(greyColor).append(getExamResultStr(item) ?: "").setForegroundColor(blackColor).create()) // 成绩
            setText(R.id.tvExamModeName, SpannableStringUtil.getBuilder("考核方式：").setForegroundColor(greyColor).append("${item.examModeName ?: ""}").setForegroundColor(blackColor).create()) // 考核方式
            Unit
        }

        /**
         * Chooses the score text by precedence, and a null result is shown as an empty string. A
         * positive degreeExamID shows examResult with the 分 suffix (85 → "85分"). Otherwise a
         * non-zero unifiedExamResultID together with a positive courseID shows
         * unifiedExamResultName. Failing both, it falls back to overallGrade with the suffix.
         */
        private fun getExamResultStr(item: EduExamResultsVirtual): String? {
            val examID = item.degreeExamID
            return when {
                (examID ?: 0) > 0 -> item.examResult?.let { "${it}分" }
                // Both null checks come before the comparisons so that the !! on courseID cannot
                // throw.
                item.unifiedExamResultID != null && item.courseID != null
                        && item.unifiedExamResultID != 0
                        && item.courseID!! > 0 -> item.unifiedExamResultName
                else -> item.overallGrade?.let { "${it}分" }
            }
        }
    }

}
