package fenlatro.oep.module.oep.graduationManage.fragment

import fenlatro.oep.bll.StdPickListBLL

internal object GraduationFeedBackApplyFragmentPickListBLLClosure2 : () -> StdPickListBLL {
    override fun invoke(): StdPickListBLL = StdPickListBLL()
}
