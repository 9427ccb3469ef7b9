/*
 * Exposes the user ID stored in preferences as a no-argument function that returns a nullable Int.
 */
package fenlatro.oep.module.library.libUserBookBorrowing

import fenlatro.oep.utils.PreferencesUtils

object LibUserBookBorrowingActivityUserIDClosure : () -> Int? {

    /**
     * A stored user ID of zero or below counts as no user and yields null.
     */
    override fun invoke(): Int? {
        // Read on every call, so a changed preference shows up at once.
        val userID: Int = PreferencesUtils.getUserID()

        // For example, a stored 0 or -1 gives null, while a stored 7 gives 7.
        return if (userID <= 0) null else userID
    }
}
