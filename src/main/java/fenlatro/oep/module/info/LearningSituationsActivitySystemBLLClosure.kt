/*
 * A stateless singleton Function0 that hands a StdSystemBLL to each caller and can be passed as a
 * factory.
 */
package fenlatro.oep.module.info

import fenlatro.oep.bll.StdSystemBLL

internal object LearningSituationsActivitySystemBLLClosure : Function0<StdSystemBLL> {
    /**
     * Each call builds a new StdSystemBLL; nothing here caches it.
     */
    override fun invoke(): StdSystemBLL = StdSystemBLL()
}
