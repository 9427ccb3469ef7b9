package fenlatro.oep.module.library.libUserBookBorrowing

import fenlatro.oep.entity.enums.UserType
import fenlatro.oep.utils.PreferencesUtils

object LibUserBookBorrowingActivityUserTypeClosure2 : () -> UserType {

    /**
     * valueOf throws IllegalArgumentException when the stored string matches no UserType constant
     * exactly.
     */
    override fun invoke(): UserType {
        val remindTo: String = PreferencesUtils.getUserType()

        return UserType.valueOf(remindTo)
    }
}
