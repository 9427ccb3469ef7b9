/*
 * Numbers evaluation types after Undefined(0), so each name is one above its PracticeCourseStage
 * value.
 */
package fenlatro.oep.entity.enums

enum class PracticeEvaluationType(val value: Int) {

    Undefined(0),

    /**
     * 指导教师评阅
     */
    PreTeacherEvaluation(1),

    /**
     * 评阅教师评阅
     */
    PreFirstAuditEvaluation(2),

    /**
     * 答辩小组评阅
     */
    PreSecondAuditEvaluation(3)
}
