/*
 * Wraps EduGraduationFeedbackBLL construction in an () -> EduGraduationFeedbackBLL function object
 * that callers invoke on demand.
 */
package fenlatro.oep.module.oep.graduationManage.fragment

import fenlatro.oep.bll.EduGraduationFeedbackBLL

/**
 * Each call builds a new EduGraduationFeedbackBLL; no instance is shared.
 */
internal object GraduationFeedBackApplyFragmentGraduationFeedbackBLLClosure : () -> EduGraduationFeedbackBLL {
    override fun invoke(): EduGraduationFeedbackBLL = EduGraduationFeedbackBLL()
}
