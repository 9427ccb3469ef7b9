/*
 * Shows the tutoring schedule for one practice grouping that arrives as an intent extra, with a
 * header of course name, group name and member count. Each refresh runs a background request
 * through setRequest that fetches the server time and then the schedule list for the grouping's
 * plan and ID. On completion, both go to setList, which gives the time to the adapter and the rows
 * to the refresh layout. Tapping a row opens a live view, a campaign sign-in or a teacher sign-in
 * screen, depending on the item.
 */
package fenlatro.oep.module.oep.course.practiceCourse.teacher

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import java.io.Serializable
import java.util.Date
import kotlinx.android.synthetic.main.activity_practice_course_schedule.*
import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.adapter.PracticeCourseScheduleAdapter
import fenlatro.oep.bll.EduCurriculumScheduleBLL
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.EduCurriculumScheduleVirtual
import fenlatro.oep.entity.EduPracticeGroupingVirtual
import fenlatro.oep.entity.enums.CurriculumScheduleTypeKeyItem
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.oep.campaign.CampaignNativeSignActivity
import fenlatro.oep.module.oep.live.AliveTabActivity_ijk
import fenlatro.oep.module.oep.schedule.TeacherCourseSignActivity
import fenlatro.oep.view.RefreshListLayout

/**
 * 描述：实操课程辅导安排
 */

class PracticeCourseScheduleActivity : BaseActivity(), View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private val scheduleBLL: EduCurriculumScheduleBLL by lazy { EduCurriculumScheduleBLL() }

    private val systemBLL: StdSystemBLL by lazy { StdSystemBLL() }

    private val mAdapter: PracticeCourseScheduleAdapter by lazy { PracticeCourseScheduleAdapter() }

    /**
     * Null when the screen is started without a grouping; the header then shows blanks and "0人",
     * and every load ends with a null list.
     */
    private var practiceGrouping: EduPracticeGroupingVirtual? = null

    /**
     * Written inside doInBackground and read back in onPostExecute, so each load hands its own
     * fetched time to setList.
     */
    private var serverTime: Date? = null

    /** 异步操作  */
    private var task: CustomAsyncTask<*, *>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_practice_course_schedule)
        initView()
    }

    private fun initView() {
        // The key must match the one used in startAty; as? gives null when the extra is missing or
        // of another type.
        practiceGrouping = intent?.getSerializableExtra("EduPracticeGroupingVirtual") as? EduPracticeGroupingVirtual
        // Example: CourseName "A" with CourseCode "C01" gives "A【C01】"; with a null or blank code
        // it gives just "A".
        tvCourseName.text = (practiceGrouping?.CourseName ?: "") + if (practiceGrouping?.CourseCode.isNullOrBlank()) "" else ("【" + practiceGrouping?.CourseCode + "】")
        tvCourseGroupName.text = practiceGrouping?.GroupName ?: ""
        tvCourseGroupCount.text = "${practiceGrouping?.MembersCount ?: 0}人"
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(null)
        tv_title.text = "辅导安排"

        mAdapter.setOnItemClickListener(this)
        refreshListLayout.setAdapter(mAdapter)
        // Every refresh reloads the whole list for the grouping, together with a fresh server
        // time.
        refreshListLayout.setOnRefresh {
            getTeacherCurriculumScheduleAllList()
        }
        refreshListLayout.onRefresh()

        tvCourseGroupName.setOnClickListener(this)
    }

    private fun getTeacherCurriculumScheduleAllList() {
        setRequest(object : RequestAction {
            override fun doInBackground(arg: Any?): Any? {
                // The server time is fetched before the ID checks, so even a rejected grouping
                // still passes a time to setList.
                serverTime = systemBLL.GetServerTime()
                val practiceGroupingID = practiceGrouping?.sysID ?: 0
                // A missing or nonpositive grouping ID or plan ID returns null, which setList
                // passes on as a null list.
                if (practiceGroupingID <= 0) return null
                val practicePlanID = practiceGrouping?.PracticePlanID ?: 0
                if (practicePlanID <= 0) return null

                val paramsMap: HashMap<String, Any> = HashMap()
                // The checks above have already turned away null or nonpositive values for both
                // IDs.
                paramsMap.put("PracticePlanID", practiceGrouping!!.PracticePlanID!!)
                paramsMap.put("PracticeGroupingID", practiceGrouping!!.sysID!!)
                return scheduleBLL.GetTeacherCurriculumScheduleAllListWhere(paramsMap)
            }

            override fun onPostExecute(result: Any?, unconnectedMsg: String?): Boolean {
                setList(serverTime, result as ArrayList<EduCurriculumScheduleVirtual>?)
                return false
            }

        }, task)
    }

    private fun setList(serverTime: Date?, ls: ArrayList<EduCurriculumScheduleVirtual>?) {
        // The time is set on the adapter before the rows so that they are shown with this load's
        // server time.
        mAdapter.updateServerTime(serverTime)
        refreshListLayout?.setList(ls)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Tapping the group name closes this screen.
            fenlatro.oep.guangdong.yangjiang.production.R.id.tvCourseGroupName -> finish()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = mAdapter.getItem(position) ?: return
        // Cases are tried in order, so an online item opens the live view even if its type is
        // Campaign. An online item whose sysID is null does nothing.
        when {
            item.isOnline == true -> if (item.sysID != null) AliveTabActivity_ijk.intentTo(this, item.sysID
                ?: 0, 0, "")
            CurriculumScheduleTypeKeyItem.Campaign.value() == item.curriculumScheduleTypeKeyItem ->
                CampaignNativeSignActivity.startAty(this, item)
            else -> TeacherCourseSignActivity.startTeacherCourseSignActivity(this, item)
        }
    }

    companion object {
        /**
         * A null activity starts nothing; a null grouping starts the screen without the extra.
         */
        fun startAty(aty: AppCompatActivity?, practiceGrouping: EduPracticeGroupingVirtual?) {
            if (aty != null) {
                val intent: Intent = Intent(aty, PracticeCourseScheduleActivity::class.java)
                if (practiceGrouping != null) intent.putExtra("EduPracticeGroupingVirtual", practiceGrouping as Serializable)
                aty.startActivity(intent)
            }
        }
    }
}
