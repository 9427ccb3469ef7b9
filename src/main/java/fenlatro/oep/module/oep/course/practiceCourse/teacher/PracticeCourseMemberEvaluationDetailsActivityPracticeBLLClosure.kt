/*
 * Wraps EduPracticeBLL construction in an () -> EduPracticeBLL function object, so callers can
 * defer creating it.
 */
package fenlatro.oep.module.oep.course.practiceCourse.teacher

import fenlatro.oep.bll.EduPracticeBLL

/**
 * Supplies a new EduPracticeBLL on each call.
 */
internal object PracticeCourseMemberEvaluationDetailsActivityPracticeBLLClosure : () -> EduPracticeBLL {
    override fun invoke(): EduPracticeBLL {
        return EduPracticeBLL()
    }
}
