/*
 * Stateless no-argument factory for StdStudentsBLL, passable wherever a Function0 of that type is
 * expected.
 */
package fenlatro.oep.module.oep.tuitionFeesPayment

import fenlatro.oep.bll.StdStudentsBLL

/**
 * Builds a new StdStudentsBLL on every call.
 */
internal object SGTuitionFeesPaymentDetailStudentActivityStudentsBLLClosure : Function0<StdStudentsBLL> {

    override fun invoke() = StdStudentsBLL()

}
