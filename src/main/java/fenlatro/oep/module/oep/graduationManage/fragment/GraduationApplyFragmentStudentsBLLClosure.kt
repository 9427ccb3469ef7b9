/*
 * Wraps StdStudentsBLL construction in an () -> StdStudentsBLL function object that callers invoke
 * on demand.
 */
package fenlatro.oep.module.oep.graduationManage.fragment

import fenlatro.oep.bll.StdStudentsBLL

/**
 * Each call builds a new StdStudentsBLL; no instance is shared.
 */
internal object GraduationApplyFragmentStudentsBLLClosure : () -> StdStudentsBLL {
    override fun invoke(): StdStudentsBLL = StdStudentsBLL()
}
