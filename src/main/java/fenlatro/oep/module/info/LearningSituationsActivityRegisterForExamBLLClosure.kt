/*
 * A stateless singleton Function0 that hands an EduRegisterForExamBLL to each caller and can be
 * passed as a factory.
 */
package fenlatro.oep.module.info

import fenlatro.oep.bll.EduRegisterForExamBLL

internal object LearningSituationsActivityRegisterForExamBLLClosure : Function0<EduRegisterForExamBLL> {
    /**
     * Each call builds a new EduRegisterForExamBLL; nothing here caches it.
     */
    override fun invoke(): EduRegisterForExamBLL = EduRegisterForExamBLL()
}
