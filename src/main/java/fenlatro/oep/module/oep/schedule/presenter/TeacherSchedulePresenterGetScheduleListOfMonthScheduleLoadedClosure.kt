/*
 * Handles a finished month-view load that came without a filter dialog: the schedules become the
 * month list and are reported, leaving the calendar selection alone.
 */
package fenlatro.oep.module.oep.schedule.presenter

import fenlatro.oep.entity.EduCurriculumScheduleVirtual
import fenlatro.oep.entity.EduSemesterVirtual

/**
 * 月视图-获取月列表成功回调
 */
internal class TeacherSchedulePresenterGetScheduleListOfMonthScheduleLoadedClosure(
    private val presenter: TeacherSchedulePresenter,
    private val semester: EduSemesterVirtual?,
    private val semesterChanged: Boolean,
) : Function1<List<EduCurriculumScheduleVirtual>?, Unit> {

    /**
     * Both semester and list may be null and are passed on unchanged.
     */
    override fun invoke(list: List<EduCurriculumScheduleVirtual>?) {
        // Builds month entries from the loaded list. The result is dropped when iSchedule is null.
        presenter.iSchedule?.getScheduleListOfMonthResult(semester, semesterChanged, presenter.createMonthList(list))
    }

}
