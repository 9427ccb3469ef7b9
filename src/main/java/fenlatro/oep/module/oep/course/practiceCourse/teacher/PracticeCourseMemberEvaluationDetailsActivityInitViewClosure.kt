/*
 * Captures an evaluation and a score when built, then forwards them to the activity's popup once a
 * pick list arrives.
 */
package fenlatro.oep.module.oep.course.practiceCourse.teacher

import fenlatro.oep.entity.StdPickListVirtual

/**
 * Opens the scoring popup with the picked list, the current evaluation and score, and the absent
 * flag, which is null when no details are loaded.
 */
internal class PracticeCourseMemberEvaluationDetailsActivityInitViewClosure(private val activity: PracticeCourseMemberEvaluationDetailsActivity, private val evaluation: Int?, private val score: Double?) : (List<StdPickListVirtual>?) -> Unit {
    /**
     * A null list is passed to show unchanged.
     */
    override fun invoke(t: List<StdPickListVirtual>?) {
        activity.settingPaperPopup.show(t, evaluation, score, activity.practiceEvaluationDetails?.PracticeEvaluation?.IsAbsent)
    }

}
