/*
 * Base presenter for schedule screens that loads semester data in the background and regroups flat
 * curriculum schedule records for month and day views. Subclasses implement fetching schedules for
 * a date range and choosing a default filter, and results go to the hosting activity through
 * ISchedule. getSemesterResult keeps the semester fields across calls, so each call compares the
 * newly fetched semester with the previous one to decide whether it changed. createMonthList
 * buckets records by day with createMap, then groups each day's records through createDayList.
 */
package fenlatro.oep.module.oep.schedule.presenter

import java.util.Calendar
import java.util.Date
import java.util.HashMap
import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.bll.EduClassesBLL
import fenlatro.oep.bll.EduCurriculumScheduleBLL
import fenlatro.oep.bll.EduSemesterBLL
import fenlatro.oep.bll.StdPickListBLL
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.EduCurriculumScheduleVirtual
import fenlatro.oep.entity.EduSemesterVirtual
import fenlatro.oep.entity.Pickers
import fenlatro.oep.entity.extra.ScheduleEntity
import fenlatro.oep.entity.extra.ScheduleEntityOfDay
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.oep.schedule.ScheduleActivity
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.utils.ScheduleUtils

/**
 * 排课 presenter
 * @param aty BaseActivity
 * @param scheduleType String? 课表类型
 */
abstract class BaseSchedulePresenter(val aty: BaseActivity?, var scheduleType: String? = null) {

    /**
     * Read from preferences on first access only and cached for the presenter's lifetime.
     */
    val userID by lazy { PreferencesUtils.getUserID() }//用户id
    val userType by lazy { PreferencesUtils.getUserType() }

    //region BLLs
    /**
     * 系统参数配置
     */
    val systemBLL by lazy { StdSystemBLL() }

    /**
     * 学期
     */
    val semesterBLL by lazy { EduSemesterBLL() }

    /**
     * 下拉框
     */
    val pickListBLL by lazy { StdPickListBLL() }

    /**
     * 排课
     */
    val scheduleBLL by lazy { EduCurriculumScheduleBLL() }

    /**
     * 班级
     */
    val classesBLL by lazy { EduClassesBLL() }

    //endregion

    var mSemester: EduSemesterVirtual? = null//学期信息
    /**
     * Starts as null, so the first semester fetched counts as changed unless its sysID is also
     * null; set to 0 when no semester is found.
     */
    var mSemesterID: Int? = null//学期id

    var isHasSemester = false//是否有学期数据
    var isSemesterChanged = false//学期是否有变化
    private var isShowSemesterChangedTips = false
    /**
     * The hosting activity must implement ISchedule or be null, because this cast runs at
     * construction and throws for any other activity.
     */
    var iSchedule: ISchedule? = aty as ISchedule?

    /**
     * 当前页面为 ScheduleActivity 时返回它，否则为 null
     */
    val scheduleActivity: ScheduleActivity?
        get() = aty as? ScheduleActivity

    /**
     * 排课结果回调
     */
    interface ISchedule {
        /**
         * 点击了筛选
         * @param pickers Pickers
         */
        fun onFilterDialogClicked(pickers: Pickers, filterExtra: HashMap<String, Any>)

        /**
         * 获取按月排课的结果
         * @param semester EduSemesterVirtual? 学期信息
         * @param semesterChanged Boolean 学期是否变化
         * @param list List<ScheduleEntityOfDay> 排课信息
         */
        fun getScheduleListOfMonthResult(semester: EduSemesterVirtual?, semesterChanged: Boolean, list: List<ScheduleEntityOfDay>?)

        /**
         * 获取按天排课的结果
         * @param semester EduSemesterVirtual? 学期信息
         * @param semesterChanged Boolean 学期是否变化
         * @param list List<ScheduleEntity> 排课信息
         */
        fun getScheduleListOfDayResult(semester: EduSemesterVirtual?, semesterChanged: Boolean, list: List<ScheduleEntity>?)
    }

    private val mCalServerTime = Calendar.getInstance()
    private var mServerTime = Date()

    private var taskGetScheduleListOfMonth: CustomAsyncTask<*, *>? = null
    private var taskGetScheduleListOfDay: CustomAsyncTask<*, *>? = null


    /**
     * 获取排课表信息
     * @param startDate Date? 开始时间
     * @param endDate Date? 结束时间
     */
    abstract fun getScheduleListOfMonth(startDate: Date?, endDate: Date?)

    /**
     * 获取排课表信息
     * @param startDate Date? 开始时间
     * @param endDate Date? 结束时间
     */
    abstract fun getScheduleListOfDay(startDate: Date?, endDate: Date?)

    /**
     * 获取学期信息
     * @param startDate Date? 开始时间
     * @param endDate Date? 结束时间
     * @param result 学期信息及学期是否变化
     */
    fun getSemesterResult(startDate: Date?, endDate: Date?, result: (EduSemesterVirtual?, Boolean) -> Unit) {
        // The semester fields are written on the background thread and read in onPostExecute, so
        // every caller shares one set of semester state.
        val task = object : CustomAsyncTask<Any, Any>() {
            override fun doInBackground(vararg objects: Any?): Any? {
                // With no network nothing is fetched, and the callback still fires with the
                // previous semester and change flag.
                if (aty?.IsNetWorkConnected() == true) {
                    // Without a start date the default semester lookup is used; otherwise the
                    // semester containing startDate is requested.
                    mSemester = if (startDate == null) {
                        semesterBLL.GetSemesterDetail()
                    } else {
                        semesterBLL.GetSemesterDetail(startDate)
                    }
                    if (mSemester != null) {
                        // Compares against the last stored id, e.g. a stored 5 and a fetched sysID
                        // of 6 gives true and stores 6, while fetching 6 again gives false.
                        isSemesterChanged = if (mSemester!!.sysID != mSemesterID) {
                            mSemesterID = mSemester!!.sysID
                            true
                        } else {
                            false
                        }
                    } else {
                        // Losing the semester counts as a change only when one was present before,
                        // so repeated empty results after the first report false.
                        isSemesterChanged = isHasSemester
                        mSemester = null
                        // Resetting to 0 makes a later semester whose sysID is not 0 count as
                        // changed.
                        mSemesterID = 0
                    }
                    isHasSemester = mSemester != null
                }
                return null
            }

            override fun onPostExecute(result1: Any?) {
                super.onPostExecute(result1)
                // Runs on the UI thread after the background step, handing over the stored
                // semester rather than a value returned by doInBackground.
                result(mSemester, isSemesterChanged)
                isShowSemesterChangedTips = true
            }
        }
        // If aty is null the task is never queued and result is never invoked.
        aty?.AddTask(task)
        aty?.ExecutePendingTask()
    }


    /**
     * 获取筛选器列表
     */
    open fun getFilterList(result: (List<Pickers>?) -> Unit) {

    }

    /**
     * 获取默认筛选器
     */
    abstract fun getFilterDefSelected(list: List<Pickers>?): Pickers?

    /**
     * 显示排课表筛选
     * @param startDate Date? 开始时间
     * @param endDate Date? 结束时间
     */
    open fun showFilterPickersDialog(startDate: Date? = null, endDate: Date? = null) {
    }

    /**
     * 按月获取排课表信息
     * @param list List<EduCurriculumScheduleVirtual>?
     * @return List<ScheduleEntityOfDay>
     */
    fun createMonthList(list: List<EduCurriculumScheduleVirtual>?): List<ScheduleEntityOfDay> {
        // One ScheduleEntityOfDay per distinct day, in the order each day first appears in the
        // input, because mutableMapOf keeps insertion order.
        return createMap(list).map {
            val day = ScheduleEntityOfDay()
            day.list = createDayList(it.value)
            return@map day
        }
    }

    /**
     * 按天获取排课表信息
     * @param ls List<EduCurriculumScheduleVirtual>?
     * @return List<ScheduleEntity>
     */
    fun createDayList(ls: List<EduCurriculumScheduleVirtual>?): List<ScheduleEntity> {
        // Each group returned by ScheduleUtils.groupSchedule becomes one ScheduleEntity holding
        // that group's records; a null input list is passed on as is.
        return ScheduleUtils.groupSchedule(ls as ArrayList<EduCurriculumScheduleVirtual>?).mapNotNull { it ->
            val entity = ScheduleEntity()
            entity.list = it.value
            return@mapNotNull entity
        }
    }

    /**
     * 创建数据集
     * @param list List<EduCurriculumScheduleVirtual>?
     * @return MutableMap<Date, MutableList<EduCurriculumScheduleVirtual>>
     */
    private fun createMap(list: List<EduCurriculumScheduleVirtual>?): MutableMap<Date, MutableList<EduCurriculumScheduleVirtual>> {
        // Records whose classStart is null are left out of every day bucket.
        val map = mutableMapOf<Date, MutableList<EduCurriculumScheduleVirtual>>()
        list?.forEach {
            if (it.classStart != null) {
                // Zeroes hour, minute and second so records on the same date share a key, e.g.
                // 08:30:00 and 14:00:00 on one day both map to 00:00:00 of that day.
                val calendar = Calendar.getInstance().apply {
                    time = it.classStart
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                }
                // Either appends to the existing bucket for that day or starts a new one, then
                // stores it back under the same key.
                val dayList = map[calendar.time] ?: mutableListOf()
                dayList.add(it)
                map[calendar.time] = dayList
            }
        }
        return map
    }

}
