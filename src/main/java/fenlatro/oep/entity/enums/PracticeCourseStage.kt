/*
 * Numbers the three review stages from 0; PracticeEvaluationType numbers the same names from 1.
 */
package fenlatro.oep.entity.enums

enum class PracticeCourseStage(val value: Int) {

    PreTeacherEvaluation(0),

    PreFirstAuditEvaluation(1),

    PreSecondAuditEvaluation(2)
}
