/*
 * Shows the members of one practice course group. The grouping arrives as a serializable intent
 * extra, fills the header and toolbar title, and its sysID drives a request that loads the members
 * into a refreshable list. Tapping a member opens that member's evaluation details for a result,
 * and an OK result reloads the list. The adapter shares the grouping field and uses its evaluation
 * type to choose each member's score.
 */
package fenlatro.oep.module.oep.course.practiceCourse.teacher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.EduPracticeBLL
import fenlatro.oep.entity.EduPracticeGroupMembersVirtual
import fenlatro.oep.entity.EduPracticeGroupingVirtual
import fenlatro.oep.entity.enums.PracticeEvaluationType
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.view.RefreshListLayout

class PracticeCourseGroupMembersActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener {
    private val practiceBLL: EduPracticeBLL by lazy { EduPracticeBLL() }
    private val mAdapter: GroupMembersAdapter by lazy { GroupMembersAdapter(this) }
    /**
     * GroupMembersAdapter reads this when binding rows, and initView sets it before the first
     * refresh.
     */
    internal var practiceGrouping: EduPracticeGroupingVirtual? = null//实践课程组

    private var task: CustomAsyncTask<*, *>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_practice_course_group_members)
        initView()
    }

    private fun initView() {
        // The safe cast leaves this null when the extra is missing or of another type, and each
        // header field then falls back to empty text or 0.
        practiceGrouping = intent?.getSerializableExtra("EduPracticeGroupingVirtual") as? EduPracticeGroupingVirtual

        // The code is appended in brackets only when it is non-blank, so the name Math with the
        // code M01 shows Math【M01】.
        val tvCourseName = if (practiceGrouping?.CourseCode.isNullOrBlank()) "" else "【${practiceGrouping?.CourseCode}】"
        findViewById<AppCompatTextView>(R.id.tvCourseName).text = "${practiceGrouping?.CourseName ?: ""}$tvCourseName"
        findViewById<AppCompatTextView>(R.id.tvCourseGroupName).text = practiceGrouping?.GroupName ?: ""
        findViewById<AppCompatTextView>(R.id.tvCourseGroupCount).text = "${practiceGrouping?.MembersCount ?: 0}人"

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setTitle(null)
        }
        findViewById<TextView>(R.id.tv_title).text = practiceGrouping?.PracticeEvaluationTypeName
        val tv_condition = findViewById<TextView>(R.id.tv_condition)
        // The schedule entry is tied to the condition that the evaluation type is not pre-teacher
        // evaluation, and clicking it opens the schedule for this grouping.
        ViewUtil.setGone(tv_condition, practiceGrouping?.PracticeEvaluationType != PracticeEvaluationType.PreTeacherEvaluation.value) {
            tv_condition.text = "辅导安排"
            tv_condition.setOnClickListener {
                PracticeCourseScheduleActivity.startAty(this, practiceGrouping)
            }
        }

        mAdapter.onItemClickListener = this
        findViewById<RefreshListLayout>(R.id.refreshListLayout).setAdapter(mAdapter)
        findViewById<RefreshListLayout>(R.id.refreshListLayout).setOnRefresh { getPracticeGroupMembersAllList() }
        // This runs after the adapter and the refresh callback are attached, so the first load has
        // a wired-up list to fill.
        findViewById<RefreshListLayout>(R.id.refreshListLayout).onRefresh()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Request code 1 here must match the check in onActivityResult.
        mAdapter.getItem(position)?.let { item ->
            PracticeCourseMemberEvaluationDetailsActivity.startAtyForResult(this, practiceGrouping, item, 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the details screen reloads the list, so edited scores appear.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            findViewById<RefreshListLayout>(R.id.refreshListLayout)?.onRefresh()
        }
    }

    /**
     * 查询实践课程组成员
     */
    private fun getPracticeGroupMembersAllList() {
        setRequest(object : RequestAction {
            override fun doInBackground(param: Any?): Any? {
                // Without a grouping or sysID, nothing is queried and null is handed to setList.
                practiceGrouping?.sysID?.let {
                    val whereEntity = HashMap<String, Any>()
                    whereEntity["PracticeGroupingID"] = it
                    // The list is sorted in place by StudentNo before it is returned.
                    return practiceBLL.GetPracticeGroupMembersAllListWhere(whereEntity).also { list ->
                        CommonHelper.sortListByNum(list, "StudentNo")
                    }
                }
                return null
            }

            override fun onPostExecute(returnValue: Any?, unconnectedMsg: String?): Boolean {
                findViewById<RefreshListLayout>(R.id.refreshListLayout)?.setList(returnValue as ArrayList<EduPracticeGroupMembersVirtual>?)
                return false
            }
        }, task)
    }

    companion object {
        fun startAty(aty: AppCompatActivity?, practiceGrouping: EduPracticeGroupingVirtual?) {
            aty?.let {
                val intent = Intent(it, PracticeCourseGroupMembersActivity::class.java)
                // The extra key must equal the one read in initView, and a null grouping is simply
                // not attached.
                practiceGrouping?.let { practiceGrouping -> intent.putExtra("EduPracticeGroupingVirtual", practiceGrouping) }
                it.startActivity(intent)
            }
        }
    }
}
