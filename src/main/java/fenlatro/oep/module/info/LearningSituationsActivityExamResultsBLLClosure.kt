/*
 * A stateless singleton Function0 that hands an EduExamResultsBLL to each caller and can be passed
 * as a factory.
 */
package fenlatro.oep.module.info

import fenlatro.oep.bll.EduExamResultsBLL

internal object LearningSituationsActivityExamResultsBLLClosure : Function0<EduExamResultsBLL> {
    /**
     * Each call builds a new EduExamResultsBLL; nothing here caches it.
     */
    override fun invoke(): EduExamResultsBLL = EduExamResultsBLL()
}
