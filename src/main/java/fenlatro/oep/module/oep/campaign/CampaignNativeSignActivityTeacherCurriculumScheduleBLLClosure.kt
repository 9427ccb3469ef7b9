/*
 * Supplies the teacher curriculum schedule business object through one stateless object that can
 * be passed as a no-argument function.
 */
package fenlatro.oep.module.oep.campaign

import fenlatro.oep.bll.EduTeacherCurriculumScheduleBLL

/**
 * Each call builds a new EduTeacherCurriculumScheduleBLL with no arguments.
 */
internal object CampaignNativeSignActivityTeacherCurriculumScheduleBLLClosure : () -> EduTeacherCurriculumScheduleBLL {
    override fun invoke(): EduTeacherCurriculumScheduleBLL {
        return EduTeacherCurriculumScheduleBLL()
    }
}
