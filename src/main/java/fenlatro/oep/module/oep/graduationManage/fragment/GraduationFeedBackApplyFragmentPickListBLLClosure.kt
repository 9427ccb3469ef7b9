/*
 * Function object that returns a new StdPickListBLL on every call.
 */
package fenlatro.oep.module.oep.graduationManage.fragment

import fenlatro.oep.bll.StdPickListBLL

internal object GraduationFeedBackApplyFragmentPickListBLLClosure : () -> StdPickListBLL {
    override fun invoke(): StdPickListBLL = StdPickListBLL()
}
