/*
 * Supplies the practice business object through one stateless object that can be passed as a
 * no-argument function.
 */
package fenlatro.oep.module.oep.course.practiceCourse.student

import fenlatro.oep.bll.EduPracticeBLL

internal object PracticeCourseEnrollStudentActivityPracticeBLLClosure : () -> EduPracticeBLL {
    /**
     * Returns a new EduPracticeBLL on every call; nothing is cached.
     */
    override fun invoke(): EduPracticeBLL = EduPracticeBLL()
}
