/*
 * Handles the loaded class options by choosing how to query the month-view schedule from how many
 * options there are. With none, it clears the filters, shows a no-class message and reports an
 * empty month list. It then either scrolls the calendar to the month in curMonthFirstData or
 * re-selects the current day. With one option, it sets a ClassID filter and queries at once. With
 * several, it opens a non-cancelable picker dialog and queries once a class is picked. After each
 * query it saves presenter.lastScheduleTask as taskGetScheduleListOfMonth, so that field holds the
 * latest month request.
 */
package fenlatro.oep.module.oep.schedule.presenter

import android.support.v7.widget.AppCompatTextView
import fenlatro.oep.R
import fenlatro.oep.entity.EduClassesVirtual
import fenlatro.oep.entity.EduSemesterVirtual
import fenlatro.oep.entity.Pickers
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.view.calendarview.my.MyCalendarView
import java.util.Date

/**
 * 班级选项加载完成后的回调, 按班级选项的数量决定如何查询月视图课程表.
 */
internal class TeacherClassSchedulePresenterGetScheduleListOfMonthClassesLoadedClosure(
    private val presenter: TeacherClassSchedulePresenter,
    private val semester: EduSemesterVirtual?,
    private val semesterChanged: Boolean,
    private val first: Date?,
    private val second: Date?
) : (List<Pickers>?) -> Unit {

    override fun invoke(selection: List<Pickers>?) {
        // The picker index is reset to the first option before any branch runs, whatever the list
        // size.
        presenter.mCurPickSelectedIndex = 0

        // 没有可选班级时, 显示提示并以空数据生成月视图
        if (selection.isNullOrEmpty()) {
            //region 当前无班级查询
            ViewUtil.setGone(presenter.scheduleActivity?.findViewById<AppCompatTextView>(R.id.tvScheduleListTypeName), false)
            // Clearing filterExtra drops any ClassID left from an earlier class list, so the view
            // does not keep a filter for a class that no longer exists.
            presenter.filterExtra.clear()
            presenter.scheduleActivity?.findViewById<AppCompatTextView>(R.id.tvScheduleListTypeName)?.text = "没有您所带的班级"

            // createMonthList(null) still builds the month list, only without schedule rows, so
            // the month view is rendered empty rather than left stale.
            presenter.iSchedule?.getScheduleListOfMonthResult(
                this.semester,
                this.semesterChanged,
                presenter.createMonthList(null)
            )
            //endregion

            presenter.scheduleActivity
                ?.let { aty ->
                    // 如果当前选中的日期不在当前月份中，则滚动日历到当前月份
                    if (!aty.isDaySelectInCurShowMonth()) {
                        // This runs only when the selected day lies outside the shown month, and
                        // moves the calendar to the date held in curMonthFirstData.
                        run {
                            val calendar = java.util.Calendar.getInstance()
                            calendar.time = presenter.curMonthFirstData
                            val year = calendar.get(java.util.Calendar.YEAR)
                            // Calendar.MONTH is zero-based, so a March date reads as 2 and is
                            // passed on as 3.
                            val month = calendar.get(java.util.Calendar.MONTH) + 1
                            val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
                            val calendarView =
                                aty.findViewById<MyCalendarView>(R.id.calendarView)
                            calendarView.scrollToCalendar(year, month, day)
                        }
                    } else {
                        run {
                            val calendar = aty.findViewById<MyCalendarView>(R.id.calendarView)?.selectedCalendar
                            // When the selected day is inside the shown month, that day is passed
                            // back to the activity's onCalendarSelect with false.
                            aty.onCalendarSelect(calendar, false)
                        }
                    }
                }

        } else if (selection.size == 1) {
            // 只有一个班级选项时, 直接按该班级查询
            presenter.filterExtra.clear()
            val pickers = selection.first()
            // Only an EduClassesVirtual value adds a ClassID, and a null sysID adds no key, so the
            // query can then run with an empty filter map.
            if (pickers.value is EduClassesVirtual)
                (pickers.value as? EduClassesVirtual)?.sysID?.toInt()?.also { id ->
                    presenter.filterExtra["ClassID"] = id
                }
            // The view is told the chosen option and its filter map before the query starts.
            presenter.iSchedule?.onFilterDialogClicked(pickers, presenter.filterExtra)
            // The previous month task goes in as the task argument, and the result is handled by
            // the single-class closure with the same semester and flag.
            presenter.getScheduleList(
                presenter.taskGetScheduleListOfMonth,
                semester,
                semesterChanged,
                first,
                second,
                presenter.filterExtra,
                TeacherClassSchedulePresenterGetScheduleListOfMonthSingleClassScheduleLoadedClosure(presenter, semester, semesterChanged)
            )
            // getScheduleList leaves the request it started in lastScheduleTask, and storing it
            // here makes it the task passed to the next month query.
            presenter.taskGetScheduleListOfMonth = presenter.lastScheduleTask
        } else {
            // 有多个班级选项时, 由筛选选择框决定查询的班级

            // 尚未选定选项时隐藏类型名称
            ViewUtil.setGone(
                presenter.scheduleActivity?.findViewById<AppCompatTextView>(R.id.tvScheduleListTypeName),
                presenter.mPickerScrollViewDialog?.curPickers == null
            )

            // 选定班级后, 重新查询本月的课程表
            presenter.showFilterPickersDialog(
                pickerList = selection,
                cancelable = false,
                clicked = { _, _, _, filterExtra ->
                    presenter.getScheduleList(
                        presenter.taskGetScheduleListOfMonth,
                        semester,
                        semesterChanged,
                        first,
                        second,
                        filterExtra,
                        TeacherClassSchedulePresenterGetScheduleListOfMonthPickedClassScheduleLoadedClosure(
                            presenter,
                            semester,
                            semesterChanged
                        )
                    )
                    presenter.taskGetScheduleListOfMonth = presenter.lastScheduleTask
                }
            )
        }
    }
}
