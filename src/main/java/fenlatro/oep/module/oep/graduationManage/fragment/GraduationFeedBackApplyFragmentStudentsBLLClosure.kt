/*
 * Wraps StdStudentsBLL construction in an () -> StdStudentsBLL function object, for code that
 * takes a supplier.
 */
package fenlatro.oep.module.oep.graduationManage.fragment

import fenlatro.oep.bll.StdStudentsBLL

/**
 * Each call builds a new StdStudentsBLL; no instance is shared.
 */
internal object GraduationFeedBackApplyFragmentStudentsBLLClosure : () -> StdStudentsBLL {
    override fun invoke(): StdStudentsBLL = StdStudentsBLL()
}
