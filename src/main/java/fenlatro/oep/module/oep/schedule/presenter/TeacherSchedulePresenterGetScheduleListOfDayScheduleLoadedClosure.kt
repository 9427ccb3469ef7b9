/*
 * Handles a finished day-view load that came without a filter dialog: the schedules become the day
 * list and are reported, with no calendar reselection, unlike the filter path.
 */
package fenlatro.oep.module.oep.schedule.presenter

import fenlatro.oep.entity.EduCurriculumScheduleVirtual
import fenlatro.oep.entity.EduSemesterVirtual

/**
 * 日视图-获取日列表成功回调
 */
internal class TeacherSchedulePresenterGetScheduleListOfDayScheduleLoadedClosure(
    private val presenter: TeacherSchedulePresenter,
    private val semester: EduSemesterVirtual,
    private val semesterChanged: Boolean,
) : Function1<List<EduCurriculumScheduleVirtual>?, Unit> {

    /**
     * A null list is passed to createDayList as is.
     */
    override fun invoke(list: List<EduCurriculumScheduleVirtual>?) {
        // Converts the loaded list with createDayList and passes it on with the captured semester
        // flags. Nothing happens when iSchedule is null.
        presenter.iSchedule?.getScheduleListOfDayResult(
            semester,
            semesterChanged,
            presenter.createDayList(list)
        )
    }

}
