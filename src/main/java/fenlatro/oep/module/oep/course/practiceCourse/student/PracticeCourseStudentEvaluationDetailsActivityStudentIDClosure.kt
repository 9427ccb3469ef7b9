/*
 * Supplies the logged-in student's id for the evaluation details screen through a stateless object
 * passed as a no-argument function.
 */
package fenlatro.oep.module.oep.course.practiceCourse.student

import fenlatro.oep.utils.PreferencesUtils

//tag_作用：提供学员id
internal object PracticeCourseStudentEvaluationDetailsActivityStudentIDClosure : () -> Int {
    /**
     * Reads the student ID from preferences on every call; no value is kept here.
     */
    override operator fun invoke(): Int {
        return PreferencesUtils.getStudentID()
    }
}
