/*
 * Applies a month of schedule entries after a class picked in the filter dialog has been queried.
 * It publishes them through the presenter's iSchedule, then aligns the calendar with
 * presenter.curMonthFirstData or the current selection.
 */
package fenlatro.oep.module.oep.schedule.presenter

import java.util.Calendar
import fenlatro.oep.R
import fenlatro.oep.entity.EduCurriculumScheduleVirtual
import fenlatro.oep.entity.EduSemesterVirtual
import fenlatro.oep.view.calendarview.my.MyCalendarView

/**
 * Same flow as the single-class callback
 * [TeacherClassSchedulePresenterGetScheduleListOfMonthSingleClassScheduleLoadedClosure]: hand over
 * the month list, then sync the calendar with the new data.
 */
internal class TeacherClassSchedulePresenterGetScheduleListOfMonthPickedClassScheduleLoadedClosure(val presenter: TeacherClassSchedulePresenter,
                                                val semester: EduSemesterVirtual?,
                                                val semesterChanged: Boolean) : ((List<EduCurriculumScheduleVirtual>?) -> Unit) {

    /**
     * A null result is handed to createMonthList as is, and the calendar step runs whatever the
     * result.
     */
    override fun invoke(result: List<EduCurriculumScheduleVirtual>?) {
        // Skipped when iSchedule is null, but the calendar step below still runs.
        presenter.iSchedule?.getScheduleListOfMonthResult(
                semester,
                semesterChanged,
                presenter.createMonthList(result)
        )
        // Without an attached scheduleActivity, only the data is published.
        presenter.scheduleActivity?.let {
            // When the selected day is outside the displayed month, the view scrolls to
            // curMonthFirstData, with the month shifted from 0-based to 1-based, e.g. 0 becomes 1.
            if (!it.isDaySelectInCurShowMonth()) {
                val cal = Calendar.getInstance()
                // curMonthFirstData is read when the callback runs, so a change made while the
                // query ran is honoured.
                cal.time = presenter.curMonthFirstData
                val year = cal.get(Calendar.YEAR)
                val month = cal.get(Calendar.MONTH) + 1
                val day = cal.get(Calendar.DAY_OF_MONTH)
                it.findViewById<MyCalendarView>(R.id.calendarView).scrollToCalendar(year,month,day)
            }else{
                // This findViewById is null-safe, so a missing calendar view passes a null
                // calendar to onCalendarSelect.
                val cal = it.findViewById<MyCalendarView>(R.id.calendarView)?.selectedCalendar
                it.onCalendarSelect(cal, false)
            }
        }
    }
}
