/*
 * Stateless no-argument factory for EduTuitionFeesPayment_SGBLL, so the business object can be
 * supplied as a Function0 rather than built by its user.
 */
package fenlatro.oep.module.oep.tuitionFeesPayment

import fenlatro.oep.bll.EduTuitionFeesPayment_SGBLL

/**
 * Builds a new EduTuitionFeesPayment_SGBLL on every call; callers wanting one instance must hold
 * it themselves.
 */
internal object SGTuitionFeesPaymentDetailStudentActivityTuitionFeesPaymentSGBLLClosure : Function0<EduTuitionFeesPayment_SGBLL> {

    override fun invoke(): EduTuitionFeesPayment_SGBLL {
        return EduTuitionFeesPayment_SGBLL()
    }

}
