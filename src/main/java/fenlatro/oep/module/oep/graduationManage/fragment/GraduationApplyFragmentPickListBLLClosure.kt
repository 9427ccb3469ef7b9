/*
 * Wraps StdPickListBLL construction in a function object that callers invoke when they need one.
 */
package fenlatro.oep.module.oep.graduationManage.fragment

import fenlatro.oep.bll.StdPickListBLL

/**
 * Each call builds a new StdPickListBLL; no instance is shared.
 */
internal object GraduationApplyFragmentPickListBLLClosure : () -> StdPickListBLL {
    override fun invoke(): StdPickListBLL = StdPickListBLL()
}
