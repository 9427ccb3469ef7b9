/*
 * Handles filter pickers loaded for the month view with the same flow as the day view: reset the
 * picker index, open the filter dialog and fetch the schedule with the chosen filter's extra data.
 * The result is built into a month list and passed to the iSchedule listener along with the
 * semester, which may be null here. The calendar then either keeps its selected day or jumps to
 * the current month.
 */
package fenlatro.oep.module.oep.schedule.presenter

import java.util.Calendar
import java.util.Date

import fenlatro.oep.entity.EduSemesterVirtual
import fenlatro.oep.entity.Pickers
import fenlatro.oep.view.calendarview.my.MyCalendarView

/**
 * 月视图-获取筛选条件回调
 */
internal class TeacherSchedulePresenterGetScheduleListOfMonthFiltersLoadedClosure(
    private val presenter: TeacherSchedulePresenter,
    private val semester: EduSemesterVirtual?,
    private val semesterChanged: Boolean,
    private val first: Date?,
    private val second: Date?,
) : Function1<List<Pickers>?, Unit> {

    override fun invoke(list: List<Pickers>?) {
        presenter.mCurPickSelectedIndex = 0
        // 月视图-筛选回调
        presenter.showFilterPickersDialog(
            list,
            false
        ) { _, _, _, filterExtra ->
            val task = presenter.taskGetScheduleListOfMonth
            presenter.getScheduleList(
                task,
                semester,
                semesterChanged,
                first,
                second,
                filterExtra
            ) { scheduleList ->
                // 刷新月列表
                val monthList = presenter.createMonthList(scheduleList)
                presenter.iSchedule?.getScheduleListOfMonthResult(semester, semesterChanged, monthList)
                val activity = presenter.scheduleActivity
                activity?.let {
                    if (activity.isDaySelectInCurShowMonth()) {
                        val calendarView =
                            activity.findViewById<MyCalendarView>(fenlatro.oep.R.id.calendarView)
                        activity.onCalendarSelect(calendarView?.selectedCalendar, false)
                    } else {
                        val cd = Calendar.getInstance()
                        cd.time = presenter.curMonthFirstData
                        val year = cd.get(Calendar.YEAR)
                        val month = cd.get(Calendar.MONTH)
                        val day = cd.get(Calendar.DAY_OF_MONTH)
                        activity.findViewById<MyCalendarView>(fenlatro.oep.R.id.calendarView)
                            .scrollToCalendar(year, month + 1, day)
                    }
                }
            }
            // This is set after getScheduleList returns rather than in its callback, so
            // lastScheduleTask is kept as the task handed to the next month filter pass.
            presenter.taskGetScheduleListOfMonth = presenter.lastScheduleTask
        }
    }
}
