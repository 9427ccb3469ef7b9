package fenlatro.oep.module.library.libUserBookBorrowing

import fenlatro.oep.bll.LibUserBookBorrowingBLL

/**
 * Each call builds a new LibUserBookBorrowingBLL; nothing is cached between calls.
 */
object LibUserBookBorrowingActivityBookBorrowingBLLClosure2 : () -> LibUserBookBorrowingBLL {

    override fun invoke(): LibUserBookBorrowingBLL =
         LibUserBookBorrowingBLL()
}
