/*
 * Used on the path where exactly one class option exists. After that class's query returns, it
 * publishes the month and then syncs the calendar, in the same order as the picked-class callback.
 */
package fenlatro.oep.module.oep.schedule.presenter

import java.util.Calendar
import fenlatro.oep.R
import fenlatro.oep.entity.EduCurriculumScheduleVirtual
import fenlatro.oep.entity.EduSemesterVirtual
import fenlatro.oep.view.calendarview.my.MyCalendarView

/**
 * Delivers the month schedule, then moves the calendar to the first fetched day or reselects the
 * current day.
 */
internal class TeacherClassSchedulePresenterGetScheduleListOfMonthSingleClassScheduleLoadedClosure(val presenter: TeacherClassSchedulePresenter,
                                          val semester: EduSemesterVirtual?,
                                          val semesterChanged: Boolean) : ((List<EduCurriculumScheduleVirtual>?) -> Unit) {

    /**
     * semester and semesterChanged are fixed when the callback is created, so a semester change
     * during the query is not reflected.
     */
    override fun invoke(result: List<EduCurriculumScheduleVirtual>?) {
        presenter.iSchedule?.getScheduleListOfMonthResult(
                semester,
                semesterChanged,
                presenter.createMonthList(result)
        )
        // When scheduleActivity is null, only the month result above takes effect.
        presenter.scheduleActivity?.let {
            // If the selected day is outside the shown month, scroll to curMonthFirstData;
            // Calendar.MONTH is 0-based, so March (2) becomes 3.
            if (!it.isDaySelectInCurShowMonth()) {
                val cal = Calendar.getInstance()
                // Read when the callback runs, so the latest curMonthFirstData decides the scroll
                // target.
                cal.time = presenter.curMonthFirstData
                val year = cal.get(Calendar.YEAR)
                val month = cal.get(Calendar.MONTH) + 1
                val day = cal.get(Calendar.DAY_OF_MONTH)
                it.findViewById<MyCalendarView>(R.id.calendarView).scrollToCalendar(year,month,day)
            }else{
                val cal = it.findViewById<MyCalendarView>(R.id.calendarView)?.selectedCalendar
                // The selected day is reselected with false so its day list refreshes from the new
                // data.
                it.onCalendarSelect(cal, false)
            }
        }
    }
}
