/*
 * Responds to a pick in the filter dialog by querying the schedule between first and second with
 * the dialog's extras. It then reports the month list and re-syncs the calendar. It reads semester
 * and semesterChanged from the presenter, both when the query starts and when the result arrives,
 * instead of capturing them.
 */
package fenlatro.oep.module.oep.schedule.presenter

import android.view.View
import fenlatro.oep.R
import fenlatro.oep.entity.Pickers
import fenlatro.oep.view.calendarview.my.MyCalendarView
import java.util.Date
import java.util.HashMap

/**
 * The dates first and second are fixed when the closure is built, and invoke ignores its view and
 * option1 arguments.
 */
internal class TeacherClassSchedulePresenterShowFilterPickersDialogClosure(
    private val presenter: TeacherClassSchedulePresenter,
    private val first: Date,
    private val second: Date
) : (View, Int, Pickers, HashMap<String, Any>) -> Unit {

    override fun invoke(view: View, option1: Int, pickers: Pickers, extras: HashMap<String, Any>) {
        // The trailing lambda is the result callback, and monthData may be null, which
        // createMonthList receives unchanged.
        presenter.getScheduleList(
            task = presenter.taskGetScheduleListOfMonth,
            semester = presenter.mSemester,
            semesterChanged = presenter.isSemesterChanged,
            startTime = first,
            endTime = second,
            filterExtra = extras
        ) { monthData ->

            presenter.iSchedule?.getScheduleListOfMonthResult(
                presenter.mSemester,
                presenter.isSemesterChanged,
                presenter.createMonthList(monthData)
            )
            // After reporting, the calendar scrolls to curMonthFirstData's month if the selected
            // day is outside the shown month, and otherwise re-selects that day.
            presenter.scheduleActivity
                ?.let { aty ->
                    run {
                        // 如果当前选中的日期不在当前月份中，则滚动日历到当前月份
                        if (!aty.isDaySelectInCurShowMonth()) {
                            val calendar = java.util.Calendar.getInstance()
                            calendar.time = presenter.curMonthFirstData
                            val year = calendar.get(java.util.Calendar.YEAR)
                            // The plus one turns the zero-based Calendar month into a calendar
                            // month, so March's 2 becomes 3.
                            val month = calendar.get(java.util.Calendar.MONTH) + 1
                            val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
                            val calendarView =
                                aty.findViewById<MyCalendarView>(R.id.calendarView)
                            calendarView.scrollToCalendar(year, month, day)
                        } else {
                            val calendarView =
                                aty.findViewById<MyCalendarView>(R.id.calendarView)
                            aty.onCalendarSelect(calendarView?.selectedCalendar, false)
                        }
                    }
                }
        }
        // Stores the request just started by getScheduleList as the month task, which later month
        // queries receive as their task argument.
        presenter.taskGetScheduleListOfMonth = presenter.lastScheduleTask
    }
}
