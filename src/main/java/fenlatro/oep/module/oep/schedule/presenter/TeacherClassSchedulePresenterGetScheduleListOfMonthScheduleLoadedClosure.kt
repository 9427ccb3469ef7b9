/*
 * Passes a loaded month schedule, which may be null, through createMonthList to the view. The
 * semester and semesterChanged flag it reports with that list are fixed when the closure is built.
 */
package fenlatro.oep.module.oep.schedule.presenter

import fenlatro.oep.entity.EduCurriculumScheduleVirtual
import fenlatro.oep.entity.EduSemesterVirtual

/**
 * 月视图课程表查询结果的回调.
 */
internal class TeacherClassSchedulePresenterGetScheduleListOfMonthScheduleLoadedClosure(
    private val presenter: TeacherClassSchedulePresenter,
    private val semester: EduSemesterVirtual?,
    private val semesterChanged: Boolean
) : (List<EduCurriculumScheduleVirtual>?) -> Unit {
    override fun invoke(monthData: List<EduCurriculumScheduleVirtual>?) {
        // 回调处理月数据
        presenter.iSchedule?.getScheduleListOfMonthResult(
            semester,
            semesterChanged,
            presenter.createMonthList(monthData)
        )
    }
}
