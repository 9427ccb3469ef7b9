/*
 * Drives a schedule screen for a head teacher's classes. It loads the teacher's classes for the
 * current semester as picker entries, lets the user choose one in a scroll dialog, and loads day
 * or month schedules filtered by that class. The choice lives in filterExtra and
 * mCurPickSelectedIndex: the dialog click rewrites them and every schedule request reads
 * filterExtra. The class list is cached in mPickersList and fetched again only when the cache is
 * empty or the semester changed. Background work runs as CustomAsyncTask queued on the activity,
 * and getScheduleList hands its task back through lastScheduleTask so each caller can keep its own
 * task field.
 */
package fenlatro.oep.module.oep.schedule.presenter

import android.support.v7.widget.AppCompatTextView
import android.text.TextUtils
import android.view.View
import java.util.Date
import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.entity.EduClassesVirtual
import fenlatro.oep.entity.EduCurriculumScheduleVirtual
import fenlatro.oep.entity.EduSemesterVirtual
import fenlatro.oep.entity.Pickers
import fenlatro.oep.entity.enums.TeacherClassType
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.view.dialog.PickerScrollViewDialog

/**
 * 描述：班级的课表列表
 */
class TeacherClassSchedulePresenter(aty: BaseActivity?, scheduleType: String?) : BaseSchedulePresenter(aty, scheduleType) {
    /**
     * 筛选对话框列表
     */
    private var mPickersList: MutableList<Pickers>? = null
    /**
     * 获取班级列表任务
     */
    private var taskGetClassList: CustomAsyncTask<*, *>? = null
    /**
     * 获取一天的课表任务
     */
    private var taskGetScheduleListOfDay: CustomAsyncTask<*, *>? = null
    /**
     * 获取一月的课表任务
     */
    internal var taskGetScheduleListOfMonth: CustomAsyncTask<*, *>? = null
    /**
     * Set by getScheduleList to the task it last saw or started. Callers copy it into their own
     * task field right after the call.
     */
    internal var lastScheduleTask: CustomAsyncTask<*, *>? = null
    /**
     * 缓存获得月课表时的日期记录
     */
    internal var curMonthFirstData: Date? = null
    /**
     * 缓存获得月课表时的日期记录
     */
    private var curMonthLastData: Date? = null
    /**
     * 筛选对话框
     */
    internal var mPickerScrollViewDialog: PickerScrollViewDialog? = null

    /**
     * 筛选对话框当前选择的索引值，默认选0
     */
    internal var mCurPickSelectedIndex = 0
    /**
     * Resolved once, on first access, through the lazy closure. It is used as HeadTeacherID for
     * the class query and as TeacherID for the schedule query.
     */
    private val teacherID: Int by lazy(TeacherClassSchedulePresenterTeacherIDClosure)
    /**
     * 筛选条件的字段内容
     */
    val filterExtra: HashMap<String, Any> = HashMap()

    /**
     * The label starts hidden with a "no class" text. The filter dialog paths call setGone with
     * false once a class request has finished.
     */
    init {
        //自己没有带班级，先隐藏，等请求到班级数据后再显示
        ViewUtil.setGone(scheduleActivity?.findViewById<AppCompatTextView>(R.id.tvScheduleListTypeName), true)
        scheduleActivity?.findViewById<AppCompatTextView>(R.id.tvScheduleListTypeName)?.text = "没有您所带的班级"
    }


    /**
     * An empty result takes the same path as having no semester: the selection index and filter
     * are reset and a message is shown instead of the dialog.
     */
    override fun showFilterPickersDialog(first: Date?, second: Date?) {
        if (!isHasSemester) {
            ViewUtil.setGone(scheduleActivity?.findViewById<AppCompatTextView>(R.id.tvScheduleListTypeName), false)
            mCurPickSelectedIndex = 0
            filterExtra.clear()
            scheduleActivity?.showMsgDialog("没有您所带的班级")
            return
        }
        if (first == null || second == null) {
            return
        }
        // The class list may come from the cache at once, or later from the background task's
        // onPostExecute.
        getFilterList { pickers ->
            if (pickers == null || pickers.isEmpty()) {
                ViewUtil.setGone(scheduleActivity?.findViewById<AppCompatTextView>(R.id.tvScheduleListTypeName), false)
                mCurPickSelectedIndex = 0
                filterExtra.clear()
                scheduleActivity?.showMsgDialog("没有您所带的班级")
                return@getFilterList
            }
            // The label's visibility depends on whether the previous dialog, if any, already holds
            // a current picker.
            ViewUtil.setGone(scheduleActivity?.findViewById<AppCompatTextView>(R.id.tvScheduleListTypeName),
                    mPickerScrollViewDialog?.curPickers == null)
            //只要班级列表请求结束了，则展开对话框
            showFilterPickersDialog(pickers, true,
                    TeacherClassSchedulePresenterShowFilterPickersDialogClosure(this, first, second))
        }
    }

    /**
     * Each call builds a new dialog and replaces the previous reference.
     */
    fun showFilterPickersDialog(pickerList: List<Pickers>?, cancelable: Boolean, clicked: (View, Int, Pickers, HashMap<String, Any>) -> Unit) {
        scheduleActivity?.let {
            mPickerScrollViewDialog = PickerScrollViewDialog(it, pickerList) { view, position, item ->
                mCurPickSelectedIndex = position
                // filterExtra is rebuilt before either callback runs, so both callbacks see only
                // the newly chosen class. An entry whose value is not an EduClassesVirtual leaves
                // the filter empty, and requests then go unfiltered.
                filterExtra.clear()
                (item.value as? EduClassesVirtual)?.sysID?.let { filterExtra["ClassID"] = it.toInt() }
                clicked.invoke(view, position, item, filterExtra)
                iSchedule?.onFilterDialogClicked(item, filterExtra)
            }
            mPickerScrollViewDialog?.setCanceledOnTouchOutside(cancelable)
            mPickerScrollViewDialog?.setCancelable(cancelable)
            mPickerScrollViewDialog?.show()
            // Called after show so the new dialog opens on the last chosen position, which is 0
            // after any reset.
            mPickerScrollViewDialog?.moveTo(mCurPickSelectedIndex)
        }
    }

    /**
     * No entry is preselected for this presenter.
     */
    override fun getFilterDefSelected(list: List<Pickers>?): Pickers? {
        return null
    }

    override fun getFilterList(result: (List<Pickers>?) -> Unit) {
        // Without a semester, createFilterPickers(null) clears the cached list and yields it
        // empty.
        if (!isHasSemester) {
            result.invoke(createFilterPickers(null))
            return
        }
        val classList = mPickersList
        // The cache is reused only while it holds entries and the semester has not changed.
        if (classList != null && classList.isNotEmpty() && !isSemesterChanged) {
            result.invoke(classList)
            return
        }
        //没有创建任务，或者任务已经结束
        if (taskGetClassList == null || taskGetClassList?.status == CustomAsyncTask.Status.FINISHED) {
            taskGetClassList = object : CustomAsyncTask<Any, Any>() {
                override fun doInBackground(vararg params: Any?): Any? {
                    // Returns null without a network, and onPostExecute then turns that into an
                    // empty picker list.
                    if (aty == null || aty?.IsNetWorkConnected() != true) {
                        return null
                    }
                    val classesWhere = HashMap<String, Any>()
                    classesWhere["HeadTeacherID"] = teacherID
                    mSemesterID?.let { classesWhere["LikeSemesterID"] = it.toString() }
                    return classesBLL.GetTeacherCurriculumScheduleClassAllListWhere(classesWhere)
                }

                override fun onPostExecute(result1: Any?) {
                    super.onPostExecute(result1)
                    val list = result1 as MutableList<EduClassesVirtual>?
                    val classList = createFilterPickers(list)
                    // The cache is written before the callback, so a nested getFilterList call
                    // from inside the callback gets this list.
                    this@TeacherClassSchedulePresenter.mPickersList = classList
                    result.invoke(classList)
                }
            }
            aty?.AddTask(taskGetClassList)
            aty?.ExecutePendingTask()
        }
    }

    /**
     * The cached list instance is reused and cleared, so any list handed out earlier is emptied
     * too.
     */
    private fun createFilterPickers(list: List<EduClassesVirtual>?): MutableList<Pickers> {
        val pickers = this@TeacherClassSchedulePresenter.mPickersList
                ?: ArrayList<Pickers>()
        pickers.clear()
        mPickersList = pickers
        list?.let { classesList ->
            if (classesList.isNotEmpty()) {
                val classPicker = Pickers()
                // The first class is added ahead of the loop. The loop then skips it because its
                // showId already exists.
                classPicker.showId = (classesList[0].sysID.toInt()).toString()
                classPicker.value = classesList[0]
                classPicker.showConetnt = classesList[0].className
                pickers.add(classPicker)
            }
            // Deduplicates by the integer form of sysID. For example, classes with sysIDs 5, 7 and
            // 5 give pickers "5" and "7", keeping the first class seen for each id.
            for (temp in classesList) {
                var has = false
                for (item in pickers) {
                    if (!TextUtils.isEmpty(item.showId)
                            && item.showId == (temp.sysID.toInt()).toString()) {
                        has = true
                    }
                }
                if (!has) {
                    pickers.add(Pickers().apply {
                        showId = (temp.sysID.toInt()).toString()
                        value = temp
                        showConetnt = temp.className
                    })
                }
            }
        }
        return pickers
    }

    override fun getScheduleListOfDay(first: Date?, second: Date?) {
        getScheduleList(
                taskGetScheduleListOfDay,
                mSemester,
                isSemesterChanged,
                first,
                second,
                filterExtra
        ) { list ->
            iSchedule?.getScheduleListOfDayResult(
                    mSemester,
                    isSemesterChanged,
                    createDayList(list)
            )
        }
        // Keeps the task still running, or the one just started, so the next day request can check
        // its status.
        taskGetScheduleListOfDay = lastScheduleTask
    }

    override fun getScheduleListOfMonth(first: Date?, second: Date?) {
        // The month range is cached before the semester lookup, which may finish asynchronously.
        curMonthFirstData = first
        curMonthLastData = second
        getSemesterResult(first, second) { semester, isChanged ->
            if (isMustResetDialogSelected()) {
                // After a semester change the class list and dialog selection are reloaded first,
                // through the closure, instead of fetching the schedule with the old class filter.
                getFilterList(TeacherClassSchedulePresenterGetScheduleListOfMonthClassesLoadedClosure(this@TeacherClassSchedulePresenter, semester, isChanged, first, second))
            }else{
            getScheduleList(
                    taskGetScheduleListOfMonth,
                    semester,
                    isChanged,
                    first,
                    second,
                    filterExtra,
                    TeacherClassSchedulePresenterGetScheduleListOfMonthScheduleLoadedClosure(this@TeacherClassSchedulePresenter, semester, isChanged)
            )
            taskGetScheduleListOfMonth = lastScheduleTask
            }
        }
    }


    /**
     * 是否必须每次获得列表数据之前，都要走到此接口重置起对话框以及尾部的选择数据
     *
     * @return true 必须一次走此接口，false 不需要每次获得列表数据之前，都要走到此接口重置起对话框以及尾部的选择数据
     */
    private fun isMustResetDialogSelected(): Boolean {
        // Only a semester change forces the class list and dialog to be reset.
        return isSemesterChanged
    }

    internal fun getScheduleList(task: CustomAsyncTask<*, *>?, semester: EduSemesterVirtual?, semesterChanged: Boolean, startTime: Date?, endTime: Date?, filterExtra: HashMap<String, Any>?, result: (List<EduCurriculumScheduleVirtual>?) -> Unit) {
        // Starts as the passed task, so if that task is still running the caller stores it back
        // unchanged and this request is dropped.
        lastScheduleTask = task
        //没有创建任务，或者任务已经结束
        if (task == null || task.status == CustomAsyncTask.Status.FINISHED) {
            // The task passed in is only checked; the caller stores the new one from
            // lastScheduleTask.
            object : CustomAsyncTask<Any, Any>() {
                override fun doInBackground(vararg params: Any?): Any? {
                    val scheduleWhere = HashMap<String, Any>()
                    // Every query is scoped to this teacher as head teacher. The class filter is
                    // merged on top when present.
                    scheduleWhere["TeacherClassType"] = TeacherClassType.HeadTeacher.value
                    scheduleWhere["TeacherID"] = teacherID
                    if (filterExtra != null && filterExtra.isNotEmpty()) {
                        scheduleWhere.putAll(filterExtra)
                    }
                    // The network check comes after the map is built and returns null, so the
                    // callback receives null rather than an empty list.
                    return if (aty == null || aty?.IsNetWorkConnected() != true) {
                        null
                    } else scheduleBLL.GetTeacherCurriculumScheduleAllListWhere(scheduleWhere, semester?.sysID?.toString(), startTime, endTime, null as Boolean?)
                }

                override fun onPostExecute(result1: Any?) {
                    super.onPostExecute(result1)
                    result.invoke(result1 as MutableList<EduCurriculumScheduleVirtual>?)
                }
            }.let {
                // Overwritten with the new task before it is queued, so the caller's copy refers
                // to the running request.
                lastScheduleTask = it
                aty?.AddTask(it)
                aty?.ExecutePendingTask()
            }
        }
    }

}
