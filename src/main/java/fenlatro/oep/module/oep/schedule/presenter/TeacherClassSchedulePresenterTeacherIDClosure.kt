/*
 * Supplies the teacher ID as a no-argument function, for code that takes the ID through a lambda.
 */
package fenlatro.oep.module.oep.schedule.presenter

import fenlatro.oep.utils.PreferencesUtils

/**
 * Reads the teacher ID from preferences on every call, so a changed ID is picked up.
 */
internal object TeacherClassSchedulePresenterTeacherIDClosure : () -> Int {
    override fun invoke(): Int {
        return PreferencesUtils.getTeacherID()
    }
}
