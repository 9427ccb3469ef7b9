/*
 * Shows a student's practice courses as a refreshable list with one row per course within each
 * practice group, and each row holds a nested list of that course's schedule entries. A background
 * request fetches the server time and the student's practice schedule entries, then regroups them
 * by practice grouping and course. The server time is handed to the row adapter before the list is
 * set, so every nested adapter receives it when rows bind. Clicks on a nested entry can open live
 * playback, clicks on a course row open its evaluation details, and the toolbar action opens the
 * supplementary enrollment screen.
 */
package fenlatro.oep.module.oep.course.practiceCourse.student

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.Date

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.adapter.PracticeCourseScheduleAdapter
import fenlatro.oep.bll.EduCurriculumScheduleBLL
import fenlatro.oep.bll.EduPracticeBLL
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.EduCurriculumScheduleVirtual
import fenlatro.oep.entity.enums.CurriculumScheduleTypeKeyItem
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.oep.live.AliveTabActivity_ijk
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.view.RefreshListLayout

class PracticeCourseStudentActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private var taskGetScheduleList: CustomAsyncTask<*, *>? = null
    private val practiceBLL: EduPracticeBLL by lazy {
        EduPracticeBLL()
    }
    private val scheduleBLL: EduCurriculumScheduleBLL by lazy {
        EduCurriculumScheduleBLL()
    }
    private val systemBLL by lazy {
        StdSystemBLL()
    }

    //用户id
    private val userID by lazy {
        PreferencesUtils.getUserID()
    }
    //学生id
    private val studentID by lazy {
        PreferencesUtils.getStudentID()
    }
    private val mAdapter by lazy {
        object : BaseQuickAdapter<EduCurriculumScheduleVirtual, BaseViewHolder>(R.layout.activity_practice_course_student_list_item) {
            /**
             * Set from the request result before the list is replaced, then passed to each nested
             * adapter in convert.
             */
            private var serverTime: Date? = null
            fun updateServerTime(serverTime: Date?) {
                this.serverTime = serverTime
            }

            /**
             * The course code is appended in brackets only when it is not blank; for example, name
             * "A" with code "101" gives "A【101】", while a blank code gives "A". A new nested
             * adapter is created on each bind and filled with the row's classList.
             */
            override fun convert(helper: BaseViewHolder, item: EduCurriculumScheduleVirtual) {
                val courseCode = if (!item.courseCode.isNullOrBlank()) "【${item.courseCode}】" else ""
                helper.setText(R.id.tvCourseName, (item.courseName ?: "")+courseCode)
                helper.setText(R.id.tvFuDaoTeacher, "辅导老师：" + (item.teacherName ?: ""))
                helper.setText(R.id.tvGroupName, "所在分组：" + (item.practiceGroupingGroupName ?: ""))
                val practiceCourseScheduleAdapter = PracticeCourseScheduleAdapter()
                helper.getView<RecyclerView>(R.id.recSchedules).also {
                    it.layoutManager = LinearLayoutManager(mContext)
                    it.adapter = practiceCourseScheduleAdapter
                }
                practiceCourseScheduleAdapter.setNewData(item.classList, serverTime)
                // Here mContext is this activity, which implements OnItemClickListener, so nested
                // clicks reach onItemClick with the nested adapter as the argument.
                if (mContext is BaseQuickAdapter.OnItemClickListener) {
                    practiceCourseScheduleAdapter.onItemClickListener = mContext as BaseQuickAdapter.OnItemClickListener?
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(fenlatro.oep.R.layout.activity_practice_course_student)
        // initView runs first so the adapter and refresh handler are attached before onRefresh is
        // called.
        initView()
        findViewById<RefreshListLayout>(R.id.refreshListLayout).onRefresh()
    }

    private fun initView() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = null
        }
        findViewById<TextView>(R.id.tv_title).text = "实践课"
        findViewById<TextView>(R.id.tv_condition).apply {
            visibility = View.VISIBLE
            text = "补报"
            setOnClickListener(this@PracticeCourseStudentActivity)
        }
        mAdapter.onItemClickListener = this
        findViewById<RefreshListLayout>(R.id.refreshListLayout).also {
            it.setAdapter(mAdapter)
            it.setOnRefresh {
                getScheduleList()
            }
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_condition) {
            PracticeCourseEnrollStudentActivity.startAty(this)
        }
    }

    /**
     * Both levels hold EduCurriculumScheduleVirtual items, so the adapter type decides the action:
     * the nested schedule adapter means a single entry, and any other adapter means a course row.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter?.getItem(position) ?: return
        if (item !is EduCurriculumScheduleVirtual) {
            return
        }
        if (adapter is PracticeCourseScheduleAdapter) {
            // Offline entries, or entries without sysID, do nothing on click.
            if (item.isOnline == true && item.sysID != null) {
                //直播
                AliveTabActivity_ijk.intentTo(this, item.sysID ?: 0, 0, "")
            }
        } else {
            PracticeCourseStudentEvaluationDetailsActivity.startAty(this,item)
        }
    }

    private fun getScheduleList() {
        setRequest(object : BaseActivity.RequestAction {
            // Written in doInBackground and read in onPostExecute, so both steps share it through
            // this request object.
            private var serverTime: Date? = null

            override fun doInBackground(o: Any?): Any? {
                serverTime = systemBLL.GetServerTime()
                val map = HashMap<String, Any>()
                map["PracticePlanStatus"] = true
                // These keys filter the query to practice-type schedule entries of the current
                // student.
                map["CurriculumScheduleTypeKeyItem"] = CurriculumScheduleTypeKeyItem.Practice.value()
                map["StudentID"] = studentID
                return createList(scheduleBLL.GetStudentCurriculumScheduleAllListWhere(map))
            }

            override fun onPostExecute(o: Any?, unconnectedMsg: String?): Boolean {
                val list = o as ArrayList<EduCurriculumScheduleVirtual>?
                mAdapter.updateServerTime(serverTime)
                findViewById<RefreshListLayout>(R.id.refreshListLayout)?.setList(list)
                findViewById<RefreshListLayout>(R.id.refreshListLayout)?.setEmptyViewTips("当前没有实践课计划")
                return false
            }
        }, taskGetScheduleList)
    }

    /**
     * Groups entries first by practiceGroupingID and then by courseID, and entries with either id
     * null are dropped. For example, entries G1/C1, G1/C1, G1/C2 and G2/C1 give three rows, and
     * the G1/C1 row's classList holds both G1/C1 entries.
     */
    private fun createList(scheduleList: ArrayList<EduCurriculumScheduleVirtual>?): ArrayList<EduCurriculumScheduleVirtual> {
        val groupingMap = HashMap<Int, ArrayList<EduCurriculumScheduleVirtual>>()
        scheduleList?.forEach {
            if (it.practiceGroupingID != null) {
                groupingMap[it.practiceGroupingID ?: 0] = (groupingMap[it.practiceGroupingID ?: 0]
                        ?: ArrayList()).apply {
                    add(it)
                }
            }
        }

        val sortList = mutableListOf<EduCurriculumScheduleVirtual>()
        groupingMap.entries.forEach {
            val map = HashMap<Int, ArrayList<EduCurriculumScheduleVirtual>>()
            it.value.forEach {
                if (it.courseID != null) {
                    map[it.courseID ?: 0] = (map[it.courseID ?: 0] ?: ArrayList()).apply {
                        add(it)
                    }
                }
            }
            map.entries.forEach { entry ->
                entry.value.firstOrNull()?.also {
                    it.courseCode.also {
                        it
                    }
                }?.also {
                    // The first entry of each course group becomes the row itself, and its
                    // classList is set to the whole group, including that entry.
                    it.classList = entry.value
                    sortList.add(it)
                }
            }
        }

        // The order after HashMap iteration is not meaningful, so the rows are passed to
        // sortListByNum with the "CourseCode" key.
        CommonHelper.sortListByNum(sortList,"CourseCode")

        // Copied into an ArrayList to match the return type.
        return ArrayList(sortList)

    }

}
