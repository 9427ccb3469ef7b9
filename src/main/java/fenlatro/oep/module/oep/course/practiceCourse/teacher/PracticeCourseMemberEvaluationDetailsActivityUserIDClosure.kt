/*
 * Wraps PreferencesUtils.getUserID as an () -> Int function object, for code that takes an ID
 * supplier.
 */
package fenlatro.oep.module.oep.course.practiceCourse.teacher

import fenlatro.oep.utils.PreferencesUtils

/**
 * Reads the user ID from preferences on each call.
 */
internal object PracticeCourseMemberEvaluationDetailsActivityUserIDClosure : () -> Int {
    override fun invoke(): Int {
        return PreferencesUtils.getUserID()
    }
}
