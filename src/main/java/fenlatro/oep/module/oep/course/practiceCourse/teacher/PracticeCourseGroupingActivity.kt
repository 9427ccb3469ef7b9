/*
 * Shows a teacher's practice-course groupings, split by evaluation type and by majoring level.
 * initData starts a refresh of the list layout, and the refresh calls
 * getTeacherPracticeGroupingAllList on a background request. That request builds one
 * PracticeEvaluationEntity for each of three evaluation types and marks the chosen one as checked.
 * onPostExecute hands the entries to the filter popup, then setList shows the checked entry's
 * title and level pages. Picking another type in the popup calls setList again, and tapping a
 * group row reaches onItemClick, which opens the members screen.
 */
package fenlatro.oep.module.oep.course.practiceCourse.teacher

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.EduPracticeBLL
import fenlatro.oep.entity.EduPracticeGroupingVirtual
import fenlatro.oep.entity.enums.MajoringLevelKeyItem
import fenlatro.oep.entity.enums.PracticeEvaluationType
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.base.BaseEasyTitleActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.view.RefreshListLayout
import fenlatro.oep.view.popup.PracticeCourseTeacherFilterPopup

class PracticeCourseGroupingActivity : BaseEasyTitleActivity(), BaseQuickAdapter.OnItemClickListener {
    private val filterPopup by lazy {
        // The popup's selection callback redraws the screen for the chosen evaluation type without
        // reloading.
        PracticeCourseTeacherFilterPopup(this, {
            setList(it)
        })
    }
    private val teacherID: Int by lazy(PracticeCourseGroupingActivityTeacherIDClosure)
    private val practiceBLL: EduPracticeBLL by lazy(PracticeCourseGroupingActivityPracticeBLLClosure)
    private var task: CustomAsyncTask<*, *>? = null

    override fun initView() {
        findViewById<ImageView>(R.id.img_filter).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.img_filter).setImageResource(R.drawable.ic_practice_course_teacher_toolbar_menu)
        findViewById<ImageView>(R.id.img_filter).setOnClickListener {
            // The popup only opens once a load has filled it, so an empty popup is never shown.
            if (filterPopup.getData().size > 0) {
                filterPopup.show(findViewById<Toolbar>(R.id.toolbar))
            }
        }
        findViewById<RefreshListLayout>(R.id.refreshListLayout).setAdapter(mAdapter)
        // Each refresh reloads all three types but keeps the popup's current choice; a null choice
        // falls back to teacher evaluation in the background step.
        findViewById<RefreshListLayout>(R.id.refreshListLayout).setOnRefresh { getTeacherPracticeGroupingAllList(filterPopup.getCheck()) }
    }

    private val mAdapter by lazy { PracticeCourseGroupingActivityMAdapterClosure(this) }

    override fun initData() {
        super.initData()
        // The first load takes the same refresh path as a manual pull.
        findViewById<RefreshListLayout>(R.id.refreshListLayout).onRefresh()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val data = adapter?.getItem(position)
        // The adapter is untyped, so clicks on rows that are not groupings are ignored.
        if (data is EduPracticeGroupingVirtual)
            PracticeCourseGroupMembersActivity.startAty(this, data)

    }

    /**
     * Runs three queries in turn on one map: TeacherID stays set while the PracticeEvaluationType
     * key is overwritten before each call, so the entries come out in the order teacher, first
     * audit, second audit.
     */
    private fun getTeacherPracticeGroupingAllList(check: PracticeEvaluationEntity?) {
        setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(params: Any?): Any? {
                val list = ArrayList<PracticeEvaluationEntity>()
                val hashMap = HashMap<String, Any>()
                hashMap["TeacherID"] = teacherID
                //老师评分
                hashMap["PracticeEvaluationType"] = PracticeEvaluationType.PreTeacherEvaluation.value
                val pracList = practiceBLL.GetTeacherPracticeGroupingAllListWhere(hashMap)
                val teacher = PracticeEvaluationEntity()
                teacher.practiceEvaluationType = PracticeEvaluationType.PreTeacherEvaluation.value
                teacher.practiceEvaluationTypeName = "辅导评分"
                setMajoringLevels(teacher, pracList)
                list.add(teacher)
                ///初审评分
                hashMap["PracticeEvaluationType"] = PracticeEvaluationType.PreFirstAuditEvaluation.value
                val firstList = practiceBLL.GetTeacherPracticeGroupingAllListWhere(hashMap)
                val first = PracticeEvaluationEntity()
                first.practiceEvaluationType = PracticeEvaluationType.PreFirstAuditEvaluation.value
                first.practiceEvaluationTypeName = "初审评分"
                setMajoringLevels(first, firstList)
                list.add(first)
                ///复审评分
                hashMap["PracticeEvaluationType"] = PracticeEvaluationType.PreSecondAuditEvaluation.value
                val twoList = practiceBLL.GetTeacherPracticeGroupingAllListWhere(hashMap)
                val second = PracticeEvaluationEntity()
                second.practiceEvaluationType = PracticeEvaluationType.PreSecondAuditEvaluation.value
                second.practiceEvaluationTypeName = "复审评分"
                setMajoringLevels(second, twoList)
                list.add(second)
                // With check null, checkedType is the teacher evaluation value, so the first entry
                // is marked. An entry whose type is null is never marked.
                val checkedType = check?.practiceEvaluationType ?: PracticeEvaluationType.PreTeacherEvaluation.value
                for (item in list) {
                    val isChecked = item.practiceEvaluationType?.let { isChecked ->
                        checkedType == isChecked
                    } ?: false
                    item.check = isChecked
                }
                return list
            }

            override fun onPostExecute(result: Any?, unconnectedMsg: String?): Boolean {
                // The cast is unchecked and relies on doInBackground returning the ArrayList built
                // above.
                filterPopup.setNewList(result as ArrayList<PracticeEvaluationEntity>?)
                // Shows whichever entry the popup reports as checked after taking the new list.
                setList(filterPopup.getCheck())
                return false
            }

            // Regroups the flat rows in two passes, first by CourseID and then by
            // MajoringLevelKeyItem. For example, rows A and B with course 1 and key U, and row C
            // with course 2 and key J, give course 1 shown by A with groups [A, B] and course 2
            // shown by C with groups [C], so the levels are U:[A] and J:[C].
            private fun setMajoringLevels(teacher: PracticeEvaluationEntity, pracList: ArrayList<EduPracticeGroupingVirtual>?) {
                teacher.majoringLevels = arrayListOf()
                if (!pracList.isNullOrEmpty()) {
                    //课程
                    val classMap = HashMap<Int, ArrayList<EduPracticeGroupingVirtual>>()
                    pracList.forEach {
                        // Each row gets its entry's type so it carries that type when passed to
                        // the members screen.
                        it.PracticeEvaluationTypeName = teacher.practiceEvaluationTypeName
                        it.PracticeEvaluationType = teacher.practiceEvaluationType
                        // Rows without a CourseID are dropped.
                        it.CourseID?.let { courseId ->
                            classMap[courseId] = (classMap[courseId] ?: arrayListOf()).apply { add(it) }
                        }
                    }
                    val coursesMap = HashMap<String, ArrayList<EduPracticeGroupingVirtual>>()
                    classMap.entries.forEach {
                        val course = it.value.firstOrNull()
                        // The first row stands for the whole course, and its groups list includes
                        // that row itself.
                        course?.groups = it.value
                        //年制层次
                        val removeKey = course?.MajoringLevelKeyItem
                        // A course whose first row has a blank level key is left out of every
                        // level.
                        if (course != null && !removeKey.isNullOrBlank()) {
                            coursesMap[removeKey] = (coursesMap[removeKey] ?: arrayListOf()).apply { add(course) }
                        }
                    }
                    //专业
                    coursesMap.entries.forEach {
                        // The level's name, key, level and code come from the last course added,
                        // read before sorting. Levels follow HashMap order, so their order is not
                        // fixed.
                        it.value.lastOrNull()?.let { levelData ->
                            //排序
                            CommonHelper.sortListByNum(it.value, "CourseCode")
                            val majoringLevel = MajoringLevelEntity()
                            majoringLevel.majoringLevelName = levelData.MajoringLevelName
                            majoringLevel.majoringLevelKeyItem = levelData.MajoringLevelKeyItem
                            majoringLevel.majoringLevel = levelData.MajoringLevel
                            majoringLevel.majoringCode = levelData.MajoringCode
                            majoringLevel.courses = it.value
                            teacher.majoringLevels?.add(majoringLevel)
                        }
                    }
                }
                //保证至少有两页数据(至少存在本科和专科)
                if ((teacher.majoringLevels?.size ?: 0) < 2) {
                    // Pads to at least two pages. If Undergraduate is missing it is put first, and
                    // if Junior is missing it is put last. Only Junior present gives
                    // [Undergraduate, Junior], one other level X gives [Undergraduate, X, Junior],
                    // and no rows gives [Undergraduate, Junior]. With two or more levels nothing
                    // is added. Added pages have null courses.
                    var isUndergraduate = false
                    var isJunior = false
                    teacher.majoringLevels?.forEach { major ->
                        if (MajoringLevelKeyItem.Undergraduate.value == major.majoringLevelKeyItem) {
                            isUndergraduate = true
                        }
                        if (MajoringLevelKeyItem.Junior.value == major.majoringLevelKeyItem) {
                            isJunior = true
                        }
                    }
                    if (teacher.majoringLevels == null) {
                        teacher.majoringLevels = arrayListOf()
                    }
                    if (!isUndergraduate) {
                        val majoringLevel = MajoringLevelEntity()
                        majoringLevel.majoringLevelName = "本科"
                        majoringLevel.majoringLevelKeyItem = MajoringLevelKeyItem.Undergraduate.value
                        teacher.majoringLevels?.add(0, majoringLevel)
                    }
                    if (!isJunior) {
                        val majoringLevel = MajoringLevelEntity()
                        majoringLevel.majoringLevelName = "专科"
                        majoringLevel.majoringLevelKeyItem = MajoringLevelKeyItem.Junior.value
                        teacher.majoringLevels?.add(majoringLevel)
                    }
                }
            }

        }, task)
    }

    ///设置list
    internal fun setList(check: PracticeEvaluationEntity?) {
        // A null selection clears the title and passes null levels to the list.
        setActivityTitle(check?.practiceEvaluationTypeName ?: "")
        findViewById<RefreshListLayout?>(R.id.refreshListLayout)?.setList(check?.majoringLevels)
    }

    override fun childView(): Int = R.layout.activity_practice_course_grouping

    /**
     * Binds one course card, with a title like "Math【M1】" from name "Math" and code "M1", or just
     * the name when the code is blank.
     */
    inner class CourseAdapter : BaseQuickAdapter<EduPracticeGroupingVirtual, BaseViewHolder>(R.layout.activity_practice_course_grouping_course_list_item) {

        override fun convert(helper: BaseViewHolder, item: EduPracticeGroupingVirtual) {
            val tvCourseCode = if (item.CourseCode.isNullOrBlank()) {
                ""
            } else {
                "【" + item.CourseCode + "】"
            }
            helper.setText(R.id.tvCourseName, (item.CourseName ?: "") + tvCourseCode)

            helper.getView<RecyclerView>(R.id.recCourseGroups).let {
                // A new nested adapter is made on every bind and filled with the course's groups.
                val groupsAdapter = CourseGroupsAdapter()
                it.layoutManager = LinearLayoutManager(mContext)
                it.adapter = groupsAdapter
                groupsAdapter.setNewData(item.groups)
                // Group clicks go to the hosting context when it is an OnItemClickListener, which
                // this activity is, so they end in onItemClick.
                if (mContext is BaseQuickAdapter.OnItemClickListener)
                    groupsAdapter.setOnItemClickListener(mContext as BaseQuickAdapter.OnItemClickListener)
            }
        }

    }

    private inner class CourseGroupsAdapter : BaseQuickAdapter<EduPracticeGroupingVirtual, BaseViewHolder>(R.layout.activity_practice_course_grouping_course_group_list_item) {
        override fun convert(helper: BaseViewHolder, item: EduPracticeGroupingVirtual) {
            val layoutPosition = helper.layoutPosition
            // The first group row gets top padding 14 and the rest get 8, all with bottom padding
            // 8.
            ViewUtil.setPadding(helper.itemView, top = if (layoutPosition == 0) 14 else 8, bottom = 8)
            helper.setText(R.id.tvCourseGroupName, item.GroupName ?: "")
            // A null MembersCount is shown as 0 followed by the unit "人".
            helper.setText(R.id.tvCourseGroupCount, (item.MembersCount ?: 0).toString() + "人")
        }

    }

    /**
     * One filter entry per evaluation type, holding that type's level pages. check marks the entry
     * shown after a load.
     */
    inner class PracticeEvaluationEntity {
        var practiceEvaluationType: Int? = null//评分类型
        var practiceEvaluationTypeName: String? = null
        var check: Boolean = false//是否被选中
        var majoringLevels //年制
                : ArrayList<MajoringLevelEntity>? = null
    }

    /**
     * One page for a majoring level, with its courses sorted by CourseCode. courses is null for
     * padded placeholder pages.
     */
    inner class MajoringLevelEntity {
        var majoringLevelName: String? = null//年制名称
        var majoringLevelKeyItem: String? = null//年制key
        var majoringLevel: Int? = null
        var majoringCode: String? = null
        var courses
                : ArrayList<EduPracticeGroupingVirtual>? = null
    }

}
