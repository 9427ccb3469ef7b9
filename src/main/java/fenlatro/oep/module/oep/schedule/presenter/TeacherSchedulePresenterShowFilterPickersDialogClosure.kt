/*
 * Handles a filter picked in the month view's dialog. It asks the presenter to load the schedule
 * for the fixed first..second range with that dialog's filterExtra, builds the month list from the
 * reply and hands it to iSchedule. It then keeps the calendar in step with the refresh: it
 * re-selects the current day when that day lies in the shown month, and otherwise scrolls to
 * curMonthFirstData. The presenter's lastScheduleTask is then stored as the month task, so the
 * next month query is handed it.
 */
package fenlatro.oep.module.oep.schedule.presenter

import android.view.View

import java.util.Calendar
import java.util.Date
import java.util.HashMap

import fenlatro.oep.entity.Pickers
import fenlatro.oep.view.calendarview.my.MyCalendarView

/**
 * 筛选条件过滤-月回调
 */
internal class TeacherSchedulePresenterShowFilterPickersDialogClosure(
    private val presenter: TeacherSchedulePresenter,
    private val first: Date,
    private val second: Date,
) : Function4<View, Int, Pickers, HashMap<String, Any>, Unit> {

    /**
     * Only filterExtra shapes the query; view, what and pickers are accepted to fit the dialog's
     * callback type and are not read.
     */
    override fun invoke(
        view: View,
        what: Int,
        pickers: Pickers,
        filterExtra: HashMap<String, Any>
    ) {
        // Reads mSemester and isSemesterChanged from the presenter each time it runs, so it
        // follows later semester changes. The date range stays fixed.
        presenter.getScheduleList(
            presenter.taskGetScheduleListOfMonth,
            presenter.mSemester,
            presenter.isSemesterChanged,
            first,
            second,
            filterExtra
        ) { list ->
            // 筛选条件过滤-月刷新
            val monthList = presenter.createMonthList(list)
            presenter.iSchedule?.getScheduleListOfMonthResult(presenter.mSemester, presenter.isSemesterChanged, monthList)
            val activity = presenter.scheduleActivity
            activity?.let {
                // 考虑选中日刷新视图避免把已选中日刷没
                if (activity.isDaySelectInCurShowMonth()) {
                    val calendarView =
                        activity.findViewById<MyCalendarView>(fenlatro.oep.R.id.calendarView)
                    activity.onCalendarSelect(calendarView?.selectedCalendar, false)
                } else {
                    // 未选择日则刷新到当前月
                    val cd = Calendar.getInstance()
                    cd.time = presenter.curMonthFirstData
                    val year = cd.get(Calendar.YEAR)
                    val month = cd.get(Calendar.MONTH)
                    val day = cd.get(Calendar.DAY_OF_MONTH)
                    // Calendar.MONTH is zero-based, hence month + 1: a January date gives 0 and
                    // scrolls to month 1.
                    activity.findViewById<MyCalendarView>(fenlatro.oep.R.id.calendarView)
                        .scrollToCalendar(year, month + 1, day)
                }
            }
        }
        // Runs as soon as getScheduleList returns, not inside the result callback.
        presenter.taskGetScheduleListOfMonth = presenter.lastScheduleTask
    }

}
