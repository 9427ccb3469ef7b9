/*
 * Stateless no-argument factory for StdSystemBLL, passable wherever a Function0 of that type is
 * expected.
 */
package fenlatro.oep.module.oep.tuitionFeesPayment

import fenlatro.oep.bll.StdSystemBLL

/**
 * Builds a new StdSystemBLL on every call.
 */
internal object SGTuitionFeesPaymentDetailStudentActivitySystemBLLClosure : Function0<StdSystemBLL> {

    override fun invoke() = StdSystemBLL()

}
