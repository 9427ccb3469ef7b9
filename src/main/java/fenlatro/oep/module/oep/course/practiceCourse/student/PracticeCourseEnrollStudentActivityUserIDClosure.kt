/*
 * Supplies the logged-in user's id through a stateless object that can be passed as a no-argument
 * function returning Int.
 */
package fenlatro.oep.module.oep.course.practiceCourse.student

import fenlatro.oep.utils.PreferencesUtils

internal object PracticeCourseEnrollStudentActivityUserIDClosure : () -> Int {
    /**
     * Reads the user id from preferences at each call rather than once.
     */
    override fun invoke(): Int = PreferencesUtils.getUserID()
}
