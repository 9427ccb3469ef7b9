/*
 * Wraps PreferencesUtils.getTeacherID in an () -> Int function object, for code that takes an ID
 * supplier.
 */
package fenlatro.oep.module.oep.course.practiceCourse.teacher

import fenlatro.oep.utils.PreferencesUtils

/**
 * Reads the teacher ID from preferences on each call.
 */
internal object PracticeCourseGroupingActivityTeacherIDClosure : () -> Int {
    override fun invoke(): Int {
        return PreferencesUtils.getTeacherID()
    }
}
