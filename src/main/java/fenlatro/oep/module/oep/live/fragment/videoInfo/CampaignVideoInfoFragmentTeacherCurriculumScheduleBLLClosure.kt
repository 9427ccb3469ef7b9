/*
 * Wraps EduTeacherCurriculumScheduleBLL construction in a function object; the return type of
 * invoke is inferred from the constructor call.
 */
package fenlatro.oep.module.oep.live.fragment.videoInfo

import fenlatro.oep.bll.EduTeacherCurriculumScheduleBLL

/**
 * Each invoke call returns a fresh EduTeacherCurriculumScheduleBLL, so callers never share one.
 */
internal object CampaignVideoInfoFragmentTeacherCurriculumScheduleBLLClosure : () -> EduTeacherCurriculumScheduleBLL {
    override operator fun invoke() = EduTeacherCurriculumScheduleBLL()
}
