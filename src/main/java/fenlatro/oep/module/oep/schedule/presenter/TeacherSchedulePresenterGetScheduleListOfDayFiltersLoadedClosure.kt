/*
 * Handles filter pickers loaded for the day view by resetting the picker index, opening the filter
 * dialog and, once a filter is chosen, fetching the schedule for the captured semester and date
 * range with that filter's extra data. The fetched list is built into a day list and passed to the
 * iSchedule listener, then the calendar's selected day is selected again.
 */
package fenlatro.oep.module.oep.schedule.presenter

import java.util.Date

import fenlatro.oep.entity.EduSemesterVirtual
import fenlatro.oep.entity.Pickers
import fenlatro.oep.view.calendarview.my.MyCalendarView

/**
 * 日视图-获取筛条件回调
 */
internal class TeacherSchedulePresenterGetScheduleListOfDayFiltersLoadedClosure(
    private val presenter: TeacherSchedulePresenter,
    private val semester: EduSemesterVirtual,
    private val semesterChanged: Boolean,
    private val first: Date?,
    private val second: Date?,
) : Function1<List<Pickers>?, Unit> {

    override fun invoke(list: List<Pickers>?) {
        presenter.mCurPickSelectedIndex = 0
        // 日视图-筛选回调
        presenter.showFilterPickersDialog(list, false) { _, _, _, filterExtra ->
            val task = presenter.taskGetScheduleListOfDay
            presenter.getScheduleList(
                task, semester, semesterChanged,
                first, second, filterExtra
            ) { scheduleList ->
                // 刷新日列表并重新选中当前选中日
                val dayList = presenter.createDayList(scheduleList)
                presenter.iSchedule?.getScheduleListOfDayResult(semester, semesterChanged, dayList)
                val activity = presenter.scheduleActivity
                if (activity != null) {
                    val calendarView =
                        activity.findViewById<MyCalendarView>(fenlatro.oep.R.id.calendarView)
                    // selectedCalendar is passed as null when the calendar view is not found.
                    activity.onCalendarSelect(calendarView?.selectedCalendar, false)
                }
            }
            // This runs right after getScheduleList is called, not inside its callback, so it
            // stores lastScheduleTask as it stands then, and the next filter pass hands that value
            // back as task.
            presenter.taskGetScheduleListOfDay = presenter.lastScheduleTask
        }
    }

}
