/*
 * Wraps StdSystemBLL construction in an () -> StdSystemBLL function object, for code that takes a
 * supplier.
 */
package fenlatro.oep.module.oep.course.practiceCourse.teacher

import fenlatro.oep.bll.StdSystemBLL

/**
 * Supplies a new StdSystemBLL on each call.
 */
internal object PracticeCourseMemberEvaluationDetailsActivitySystemBLLClosure : () -> StdSystemBLL {
    override fun invoke(): StdSystemBLL {
        return StdSystemBLL()
    }
}
