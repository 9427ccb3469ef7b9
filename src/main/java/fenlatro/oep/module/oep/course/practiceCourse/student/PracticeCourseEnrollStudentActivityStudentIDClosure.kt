/*
 * Supplies the logged-in student's id through a stateless object that can be passed as a
 * no-argument function returning Int.
 */
package fenlatro.oep.module.oep.course.practiceCourse.student

import fenlatro.oep.utils.PreferencesUtils

internal object PracticeCourseEnrollStudentActivityStudentIDClosure : () -> Int {
    /**
     * Reads the student id from preferences again at each call, so it follows a change of login.
     */
    override fun invoke(): Int = PreferencesUtils.getStudentID()
}
