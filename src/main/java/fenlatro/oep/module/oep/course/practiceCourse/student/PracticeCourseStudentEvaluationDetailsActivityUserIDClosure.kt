/*
 * Wraps PreferencesUtils.getUserID in a () -> Int function object, for code that takes an ID
 * supplier instead of a value.
 */
package fenlatro.oep.module.oep.course.practiceCourse.student

import fenlatro.oep.utils.PreferencesUtils

//tag_含义：提供用户id
internal object PracticeCourseStudentEvaluationDetailsActivityUserIDClosure : () -> Int {
    /**
     * Reads the user ID from preferences on every call; no value is kept here.
     */
    override operator fun invoke(): Int {
        return PreferencesUtils.getUserID()
    }
}
