/*
 * Supplies the system business object through one stateless object that can be passed as a
 * no-argument function.
 */
package fenlatro.oep.module.oep.course.practiceCourse.student

import fenlatro.oep.bll.StdSystemBLL

internal object PracticeCourseEnrollStudentActivitySystemBLLClosure : () -> StdSystemBLL {
    /**
     * Returns a new StdSystemBLL on every call; nothing is cached.
     */
    override fun invoke(): StdSystemBLL = StdSystemBLL()
}
