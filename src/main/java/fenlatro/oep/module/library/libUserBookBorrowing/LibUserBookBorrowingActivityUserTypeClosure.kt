/*
 * Exposes the user type stored in preferences as a no-argument function that returns a UserType.
 */
package fenlatro.oep.module.library.libUserBookBorrowing

import fenlatro.oep.entity.enums.UserType
import fenlatro.oep.utils.PreferencesUtils

object LibUserBookBorrowingActivityUserTypeClosure : () -> UserType {

    /**
     * A stored code that matches no UserType gives UserType.Undefined.
     */
    override fun invoke(): UserType {
        val remindTo: Int = PreferencesUtils.getUserType()

        // The stored integer code is mapped to the enum anew on every call.
        return UserType.valueOf(remindTo)
    }
}
