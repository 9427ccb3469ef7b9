/*
 * Supplies the teacher ID as a no-argument function, like
 * TeacherClassSchedulePresenterTeacherIDClosure.
 */
package fenlatro.oep.module.oep.schedule.presenter

import fenlatro.oep.utils.PreferencesUtils

internal object TeacherSchedulePresenterTeacherIDClosure : Function0<Int> {

    /**
     * Reads the teacher ID from preferences on every call instead of caching it.
     */
    override fun invoke(): Int {
        return PreferencesUtils.getTeacherID()
    }

}
