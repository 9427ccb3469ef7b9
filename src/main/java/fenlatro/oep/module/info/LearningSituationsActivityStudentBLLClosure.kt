/*
 * A stateless singleton Function0 that hands a StdStudentsBLL to each caller and can be passed as
 * a factory.
 */
package fenlatro.oep.module.info

import fenlatro.oep.bll.StdStudentsBLL

internal object LearningSituationsActivityStudentBLLClosure : Function0<StdStudentsBLL> {
    /**
     * Each call builds a new StdStudentsBLL; nothing here caches it.
     */
    override fun invoke(): StdStudentsBLL = StdStudentsBLL()
}
