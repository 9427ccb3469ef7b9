/*
 * Supplies LibUserBookBorrowingBLL instances as a no-argument function value, so callers can take
 * the factory as () -> LibUserBookBorrowingBLL.
 */
package fenlatro.oep.module.library.libUserBookBorrowing

import fenlatro.oep.bll.LibUserBookBorrowingBLL

/**
 * Each call builds a new LibUserBookBorrowingBLL; nothing is cached between calls.
 */
object LibUserBookBorrowingActivityBookBorrowingBLLClosure : () -> LibUserBookBorrowingBLL {

    override fun invoke(): LibUserBookBorrowingBLL =
         LibUserBookBorrowingBLL()
}
