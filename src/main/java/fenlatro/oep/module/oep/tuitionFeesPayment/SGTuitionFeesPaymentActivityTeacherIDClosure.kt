/*
 * Exposes PreferencesUtils.getTeacherID as a stateless function usable wherever a () -> Int is
 * expected.
 */
package fenlatro.oep.module.oep.tuitionFeesPayment

import fenlatro.oep.utils.PreferencesUtils

internal object SGTuitionFeesPaymentActivityTeacherIDClosure: () -> Int {
    /**
     * Read from preferences on every call, so no value is cached.
     */
    override fun invoke(): Int {
        return PreferencesUtils.getTeacherID()
    }
}
