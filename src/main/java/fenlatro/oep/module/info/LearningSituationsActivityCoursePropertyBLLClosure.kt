/*
 * A stateless singleton Function0 that hands an EduCoursePropertyBLL to each caller, so it can be
 * passed around as a factory.
 */
package fenlatro.oep.module.info

import fenlatro.oep.bll.EduCoursePropertyBLL

internal object LearningSituationsActivityCoursePropertyBLLClosure : Function0<EduCoursePropertyBLL> {
    /**
     * Each call builds a new EduCoursePropertyBLL; nothing here caches it.
     */
    override fun invoke(): EduCoursePropertyBLL = EduCoursePropertyBLL()
}
