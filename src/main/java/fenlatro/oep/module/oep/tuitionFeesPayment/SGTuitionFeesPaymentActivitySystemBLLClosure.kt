/*
 * Stateless no-argument factory for StdSystemBLL, passable wherever a () -> StdSystemBLL is
 * expected.
 */
package fenlatro.oep.module.oep.tuitionFeesPayment

import fenlatro.oep.bll.StdSystemBLL

/**
 * Each call builds a new StdSystemBLL; no instance is shared.
 */
internal object SGTuitionFeesPaymentActivitySystemBLLClosure: () -> StdSystemBLL {
    override fun invoke(): StdSystemBLL {
        return StdSystemBLL()
    }
}
