/*
 * Exposes the stored user reference ID from preferences as a no-argument function that returns a
 * nullable Int.
 */
package fenlatro.oep.module.library.libUserBookBorrowing

import fenlatro.oep.utils.PreferencesUtils

object LibUserBookBorrowingActivityUserRefSysIDClosure : () -> Int? {

    /**
     * A stored reference ID of zero or below counts as absent and yields null, never a number.
     */
    override fun invoke(): Int? {
        // Read from preferences on each call; nothing is cached here.
        val userRefSysID: Int = PreferencesUtils.getUserRefSysID()

        return if (userRefSysID <= 0) null else userRefSysID
    }
}
