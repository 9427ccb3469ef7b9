/*
 * Wraps StdPickListBLL construction in an () -> StdPickListBLL function object, for code that
 * needs a supplier.
 */
package fenlatro.oep.module.oep.course.practiceCourse.teacher

import fenlatro.oep.bll.StdPickListBLL

/**
 * Supplies a new StdPickListBLL on each call.
 */
internal object PracticeCourseMemberEvaluationDetailsActivityPickListBLLClosure : () -> StdPickListBLL {
    override fun invoke(): StdPickListBLL {
        return StdPickListBLL()
    }
}
