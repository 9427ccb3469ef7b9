/*
 * Supplies StdSystemBLL instances as a no-argument function value, typed as () -> StdSystemBLL.
 */
package fenlatro.oep.module.library.libUserBookBorrowing

import fenlatro.oep.bll.StdSystemBLL

/**
 * Each call builds a new StdSystemBLL; nothing is cached between calls.
 */
object LibUserBookBorrowingActivitySystemBLLClosure : () -> StdSystemBLL {

    override fun invoke(): StdSystemBLL =
        StdSystemBLL()
}
