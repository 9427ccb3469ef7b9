/*
 * Drives a teacher's schedule screen, choosing between the teacher's own schedule (type "1"), the
 * teaching team's schedule ("4") and one course's schedule ("5"), and loading day or month entries
 * on background tasks queued through the activity. The day and month loaders first resolve the
 * semester through getSemesterResult. If the semester changed while a course entry is selected,
 * they reload the picker list through getFilterList. Otherwise they call getScheduleList. The
 * picker list, the selected index, scheduleType and filterExtra are shared by the dialog, the
 * loaders and the reset checks. getScheduleList reports its task through lastScheduleTask, which
 * callers copy into their own task field.
 */
package fenlatro.oep.module.oep.schedule.presenter

import android.support.v7.widget.AppCompatTextView
import android.text.TextUtils
import android.view.View
import java.util.Date
import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.entity.EduCurriculumScheduleVirtual
import fenlatro.oep.entity.EduSemesterVirtual
import fenlatro.oep.entity.Pickers
import fenlatro.oep.entity.enums.TeacherClassType
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.view.dialog.PickerScrollViewDialog

/**
 * 老师课程表功能相关类
 */
class TeacherSchedulePresenter(aty: BaseActivity?, scheduleType: String) : BaseSchedulePresenter(aty, scheduleType) {
    /**
     * Index into mPickersList of the picked entry. It is set on each dialog click, reset to 0 when
     * falling back to the own schedule, and used by moveTo to reopen the dialog on the same entry.
     */
    internal var mCurPickSelectedIndex = 0
    /**
     * Built only by createFilterPickers: the own and team entries first, then one entry per
     * distinct course with showId set to the course id. The same list object is cleared and
     * refilled on each rebuild.
     */
    private var mPickersList: MutableList<Pickers>? = null
    //获取筛选列表任务
    private var taskGetTeachTeamScheduleList: CustomAsyncTask<*, *>? = null
    //老师id
    private val teacherID: Int by lazy(TeacherSchedulePresenterTeacherIDClosure)
    //筛选条件附加项目
    val filterExtra = HashMap<String, Any>()
    /**
     * Both labels also identify the two fixed picker entries, because selections are told apart by
     * comparing showConetnt with these strings. The literal fallback is used when there is no
     * activity.
     */
    private val dialogSelectTeacherSchedule by lazy { scheduleActivity?.getString(R.string.select_item_teacher_schedule) ?: "我授课的课程表" }
    private val dialogSelectTeacherTeamSchedule by lazy { scheduleActivity?.getString(R.string.select_item_teacher_team_schedule) ?: "所有团队的课程表" }
    init {
        scheduleActivity?.findViewById<AppCompatTextView>(R.id.tvScheduleListTypeName)?.text = aty?.getString(R.string.select_item_teacher_schedule) ?: "我授课的课程表"
    }

    /**
     * 显示筛选列表
     */
    override fun showFilterPickersDialog(curMonthFirstData: Date?, curMonthLastData: Date?) {
        // Without both month bounds no dialog is shown.
        if (curMonthFirstData == null || curMonthLastData == null)return
        // The dialog opens only when getFilterList calls back. While an earlier list load is still
        // running, that call returns without calling back, so nothing appears.
        getFilterList { pickerList ->
            showFilterPickersDialog(pickerList, true, TeacherSchedulePresenterShowFilterPickersDialogClosure(this, curMonthFirstData, curMonthLastData))
        }
    }

    /**
     * 显示筛选列表
     */
    fun showFilterPickersDialog(pickerList: List<Pickers>?, cancelable: Boolean, clicked: (View, Int, Pickers, HashMap<String, Any>) -> Unit) {
        scheduleActivity?.let {
            PickerScrollViewDialog(it, pickerList) { view, position, data ->
                mCurPickSelectedIndex = position
                val selectedContent = data.showConetnt
                // Cleared first so a CourseID from an earlier course pick does not carry over into
                // type "1" or "4".
                filterExtra.clear()
                // Matching is by display text, so a course whose name equals a fixed label would
                // be treated as that fixed entry.
                if (selectedContent == dialogSelectTeacherSchedule) {//我授课课程表
                    scheduleType = "1"
                }else if (selectedContent == dialogSelectTeacherTeamSchedule) {//团队课程表
                    scheduleType = "4"
                }else {//指定课程的课程表
                    scheduleType = "5"
                    // CourseID is added only for an EduCurriculumScheduleVirtual value with a
                    // non-null courseID. Otherwise type "5" is used with an empty filterExtra.
                    if (data.value is EduCurriculumScheduleVirtual) {
                        (data.value as EduCurriculumScheduleVirtual?)?.courseID?.let {
                            filterExtra["CourseID"] = it
                        }
                    }
                }
                // Both listeners receive the live filterExtra map, which the next click clears and
                // refills.
                clicked.invoke(view, position, data, filterExtra)
                iSchedule?.onFilterDialogClicked(data, filterExtra)
            }.apply {
                setCanceledOnTouchOutside(cancelable)
                setCancelable(cancelable)
                show()
                // Scrolls to the last picked entry after showing.
                moveTo(mCurPickSelectedIndex)
            }
        }
    }

    override fun getFilterList(result: (List<Pickers>?) -> Unit) {
        // With no semester there are no courses to offer, so only the own and team entries are
        // returned, synchronously.
        if (!isHasSemester) {
            result.invoke(createFilterPickers(null))
            return
        }
        // The cached list is reused only if it holds at least one course entry and the semester is
        // unchanged. A cached list with only the two fixed entries is loaded again.
        if (isFilterDialogHasSchedule() && !isSemesterChanged) {
            result.invoke(mPickersList)
            return
        }
        // A load already in progress makes this call return without invoking result, so that
        // caller's callback is dropped.
        if (taskGetTeachTeamScheduleList != null && taskGetTeachTeamScheduleList!!.status != CustomAsyncTask.Status.FINISHED) return
        taskGetTeachTeamScheduleList = object : CustomAsyncTask<Any, Any>() {
            // Yields null when there is no activity or no network connection. The picker list then
            // ends up holding only the two fixed entries.
            override fun doInBackground(vararg objects: Any?): Any? {
                return scheduleActivity?.let {
                    if (it.IsNetWorkConnected()) {
                        val filterConditions = HashMap<String,Any>()
                        mSemesterID?.let {
                            // The semester filter is added only when mSemesterID is non-null.
                            filterConditions["LikeSemesterID"] = mSemesterID.toString()
                        }
                        filterConditions["TeachingTeamTeacherID"] = teacherID
                        scheduleBLL.GetTeacherCurriculumScheduleAllListWhere(filterConditions)
                    } else null
                }
            }

            override fun onPostExecute(o: Any?) {
                super.onPostExecute(o)
                @Suppress("UNCHECKED_CAST")
                val data = createFilterPickers(o as MutableList<EduCurriculumScheduleVirtual>?)
                // createFilterPickers already refilled mPickersList, so this assignment keeps the
                // same object.
                mPickersList = data
                result.invoke(data)
            }
        }
        // The task is queued on the activity and then started through ExecutePendingTask.
        aty?.AddTask(taskGetTeachTeamScheduleList)
        aty?.ExecutePendingTask()
    }

    /**
     * No picker is preselected by default for teachers.
     */
    override fun getFilterDefSelected(list: List<Pickers>?): Pickers? {
        return null
    }


    override fun getScheduleListOfDay(curDataFirstData: Date?, curDataLastData: Date?) {
        getSemesterResult(curDataFirstData, curDataLastData) { semester, isSemesterChanged ->
            if (semester == null) {// 当前时间未找到对应学期或未在学期内
                // If a course entry was selected, the screen falls back to the own schedule. It
                // clears the course filter, resets the index to 0 and resets the header label,
                // then reports a null list.
                if (isSelectedSchedule()) {//课程表下拉框已选择课程表类型时，切换回我授课的课程表（课程列表下拉框不为空且不为我授课的课程表和团队课程表时则切换）
                    filterExtra.clear()
                    mCurPickSelectedIndex = 0
                    scheduleType = "1"
                    scheduleActivity?.findViewById<AppCompatTextView>(R.id.tvScheduleListTypeName)?.let {
                        it.text = aty?.getString(R.string.select_item_teacher_schedule) ?: "我授课的课程表"
                    }
                }
                iSchedule?.getScheduleListOfDayResult(semester, isSemesterChanged, null)
            }else {
                // 是否重置下拉框已选择值
                val isResetPickerSelected = isMustResetDialogSelected()
                // The semester changed while a course entry is selected. The semester name,
                // schoolYear followed by schoolMonthName and 学期, is shown when both parts are
                // present, and the picker list is reloaded for the new semester.
                if (isResetPickerSelected) {
                    mSemester.let {
                        val year = it?.schoolYear
                        val month = it?.schoolMonthName
                        if (year != null && !TextUtils.isEmpty(month)) {
                            scheduleActivity?.showMsgDialog("$year${month}学期")
                        }
                    }
                    getFilterList(TeacherSchedulePresenterGetScheduleListOfDayFiltersLoadedClosure(this, semester, isSemesterChanged, curDataFirstData, curDataLastData))
                }else {
                    getScheduleList(taskGetScheduleListOfDay, semester, isSemesterChanged, curDataFirstData, curDataLastData, filterExtra,
                            TeacherSchedulePresenterGetScheduleListOfDayScheduleLoadedClosure(this, semester, isSemesterChanged))
                    // If the previous day task was still running, getScheduleList started nothing
                    // and lastScheduleTask is that same task, so the field is unchanged.
                    taskGetScheduleListOfDay = lastScheduleTask
                }
            }
        }
    }

    /**
     * Unlike the day loader, this has no separate branch for a missing semester. A null semester
     * goes straight into the reset check or the load.
     */
    override fun getScheduleListOfMonth(curMonthFirstData: Date?, curMonthLastData: Date?) {
        // The bounds are stored before the semester lookup, so they hold the latest requested
        // month even if the lookup reports later.
        this.curMonthFirstData = curMonthFirstData
        this.curMonthLastData = curMonthLastData
        // 指定获取学期成功后事件
        getSemesterResult(curMonthFirstData, curMonthLastData) { semester, isSemesterChanged ->
            // 是否重置下拉框已选择值
            val isResetPickerSelected = isMustResetDialogSelected()
            if (isResetPickerSelected) {
                mSemester.let {
                    val year = it?.schoolYear
                    val month = it?.schoolMonthName
                    if (year != null && !TextUtils.isEmpty(month)) {
                        scheduleActivity?.showMsgDialog("$year${month}学期")
                    }
                }
                getFilterList(TeacherSchedulePresenterGetScheduleListOfMonthFiltersLoadedClosure(this, semester, isSemesterChanged, curMonthFirstData, curMonthLastData))
            }else {
                getScheduleList(taskGetScheduleListOfMonth, semester, isSemesterChanged, curMonthFirstData, curMonthLastData, filterExtra,
                        TeacherSchedulePresenterGetScheduleListOfMonthScheduleLoadedClosure(this, semester, isSemesterChanged))
                taskGetScheduleListOfMonth = lastScheduleTask
            }
        }
    }

    /**
     * 是否当前下拉列表选中项为课程表
     */
    private fun isSelectedSchedule(): Boolean {
        val list = mPickersList
        // An empty list or an index past the end counts as no course selected.
        if (list != null && list.isNotEmpty() && list.size > mCurPickSelectedIndex) {
            val selected = list[mCurPickSelectedIndex].showConetnt
            if (selected != dialogSelectTeacherSchedule && selected != dialogSelectTeacherTeamSchedule) {
                return true
            }
        }
        return false
    }

    /**
     * Only course entries get a showId, so any non-empty showId means the list came from a
     * successful course load.
     */
    private fun isFilterDialogHasSchedule(): Boolean {
        if (mPickersList != null) {
            for (picker in mPickersList!!) {
                if (!picker.showId.isNullOrEmpty()) return true
            }
        }
        return false
    }

    /**
     * Example: courses with ids 7, 7 and 9 give the entries own, team, 7 and 9. The first course
     * is added before the loop, and the loop then skips it as a duplicate.
     */
    private fun createFilterPickers(list: List<EduCurriculumScheduleVirtual>?): MutableList<Pickers> {
        if (mPickersList == null)mPickersList = mutableListOf()
        else mPickersList!!.clear()
        val teacherSchedule = Pickers(dialogSelectTeacherSchedule, null)
        val teamSchedule = Pickers(dialogSelectTeacherTeamSchedule, null)
        mPickersList!!.add(teacherSchedule)
        mPickersList!!.add(teamSchedule)
        list?.let {
            if (it.isNotEmpty()) {
                val defPicker = Pickers()
                // A null courseID becomes the text "null" through the string template, so all
                // courses without an id collapse into one entry.
                defPicker.showId = "${it[0].courseID}"
                defPicker.value = it[0]
                defPicker.showConetnt = it[0].courseName
                mPickersList!!.add(defPicker)
            }
            for (e in it) {
                var isAdd = false
                for (picker in mPickersList!!) {
                    // Checks every entry added so far, fixed entries included. Fixed entries have
                    // no showId and never match.
                    if (!TextUtils.isEmpty(picker.showId) && picker.showId == "${e.courseID}") {//防止重复添加
                        isAdd = true
                    }
                }
                if (!isAdd) {
                    val dataes = Pickers()
                    dataes.showId = "${e.courseID}"
                    dataes.value = e
                    dataes.showConetnt = e.courseName
                    mPickersList!!.add(dataes)
                }
            }
        }
        return mPickersList!!
    }

    internal var taskGetScheduleListOfDay: CustomAsyncTask<*, *>? = null
    internal var taskGetScheduleListOfMonth: CustomAsyncTask<*, *>? = null
    /**
     * Holds the task that the last getScheduleList call either found still running or started.
     */
    internal var lastScheduleTask: CustomAsyncTask<*, *>? = null

    internal var curMonthFirstData: Date? = null
    private var curMonthLastData: Date? = null


    /**
     * If the given task is still running, nothing is started and result is never invoked. The new
     * task is not stored in the passed field; the caller assigns it from lastScheduleTask.
     */
    internal fun getScheduleList(task: CustomAsyncTask<*, *>?,
                                 semester: EduSemesterVirtual?,
                                 isSemesterChanged: Boolean,
                                 startTime: Date?, endTime: Date?,
                                 filterExtra: HashMap<String, Any>?,
                                 result: (List<EduCurriculumScheduleVirtual>?) -> Unit) {
        // Set to the passed task first, so when that task is still running the caller stores the
        // same task back and no new load begins.
        lastScheduleTask = task
        if (task == null || task.status == CustomAsyncTask.Status.FINISHED) {
            val curData = object : CustomAsyncTask<Any, Any>() {
                override fun doInBackground(vararg objects: Any?): Any? {
                    val filterParams = HashMap<String, Any>()
                    // Type "5" and any other value add no teacher keys here and rely on
                    // filterExtra, for example its CourseID.
                    when(scheduleType) {
                        "1" -> {//我授课的课程表--TeacherClassType、TeacherID
                            filterParams["TeacherClassType"] = TeacherClassType.InstructionTeacher.value
                            filterParams["TeacherID"] = teacherID
                        }
                        "4" -> {//团队课程表--TeachingTeamTeacherID
                            filterParams["TeachingTeamTeacherID"] = teacherID
                        }
                    }
                    // Added after the teacher keys, so a key in filterExtra replaces a key of the
                    // same name.
                    if (filterExtra != null && filterExtra.isNotEmpty()) {
                        filterParams.putAll(filterExtra)
                    }
                    // Without an activity or without a network connection, result receives null.
                    return aty?.let {
                        if (it.IsNetWorkConnected()) {
                            var courseTableList = scheduleBLL.GetTeacherCurriculumScheduleAllListWhere(filterParams, semester?.sysID?.toString(), startTime, endTime, null as Boolean?)
                            // Campaign entries are merged only for types other than "2", "4" and
                            // "5", for example the own schedule "1". They are looked up by userID
                            // rather than teacherID.
                            if (scheduleType != "2" && scheduleType != "4" && scheduleType != "5") {
                                val special = scheduleBLL.GetTeacherCampaignScheduleAllListWhere(filterParams, userID.toString(), startTime, endTime, null)
                                if (special != null) {
                                    // If the course query returned null but campaign entries
                                    // exist, a new list is created to hold them.
                                    if (courseTableList == null) {
                                        courseTableList = ArrayList()
                                    }
                                    courseTableList.addAll(special)
                                }
                            }
                            courseTableList
                        } else null
                    }
                }

                override fun onPostExecute(o: Any?) {
                    super.onPostExecute(o)
                    @Suppress("UNCHECKED_CAST")
                    val list = o as MutableList<EduCurriculumScheduleVirtual>?
                    result.invoke(list)
                }
            }
            // Recorded before queuing so the caller can copy it into its day or month task field.
            lastScheduleTask = curData
            aty?.AddTask(curData)
            aty?.ExecutePendingTask()
        }
    }

    /**
     * 是否重置下拉框已选择值
     */
    private fun isMustResetDialogSelected(): Boolean {
        val list = mPickersList
        var selectItemIsSchedule = false
        if (list != null && list.isNotEmpty() && list.size > mCurPickSelectedIndex) {
            val selected = list[mCurPickSelectedIndex].showConetnt
            if (selected != dialogSelectTeacherSchedule && selected != dialogSelectTeacherTeamSchedule) {
                selectItemIsSchedule = true
            }
        }
        // This reads the presenter's isSemesterChanged property, not a callback parameter. It is
        // true only when the semester changed and a course entry, which is neither fixed label, is
        // selected within range.
        return isSemesterChanged && selectItemIsSchedule
    }
}
