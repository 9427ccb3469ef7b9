/*
 * Wraps EduGraduationApplyBLL construction in an () -> EduGraduationApplyBLL function object, for
 * code that takes a supplier.
 */
package fenlatro.oep.module.oep.graduationManage.fragment

import fenlatro.oep.bll.EduGraduationApplyBLL

/**
 * Each call builds a new EduGraduationApplyBLL; no instance is shared.
 */
internal object GraduationApplyFragmentGraduationApplyBLLClosure : () -> EduGraduationApplyBLL {
    override fun invoke(): EduGraduationApplyBLL = EduGraduationApplyBLL()
}
