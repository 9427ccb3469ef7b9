/*
 * Extends EduPracticeEvaluation with text fields for three stages, PreTeacher, PreFirstAudit and
 * PreSecondAudit. For each stage it holds an evaluation item name and code, and the evaluator's
 * name and code.
 */
package fenlatro.oep.entity

/**
 * Every added field is a nullable String that starts as null, so callers must null-check before
 * use. The class has no logic that fills or links them, and their grouping by stage rests only on
 * the shared name prefix.
 */
class EduPracticeEvaluationVirtual : EduPracticeEvaluation() {
    /**
     * 预算核评定项名称
     */
    var PreTeacherEvaluationName: String? = null

    /**
     * 预一审核评定项名称
     */
    var PreFirstAuditEvaluationName: String? = null

    /**
     * 预二审核评定项名称
     */
    var PreSecondAuditEvaluationName: String? = null

    /**
     * 预算核评定项Code
     */
    var PreTeacherEvaluationKeyItem: String? = null

    /**
     * 预一审核评定项Code
     */
    var PreFirstAuditEvaluationKeyItem: String? = null

    /**
     * 预二审核评定项Code
     */
    var PreSecondAuditEvaluationKeyItem: String? = null

    /**
     * 预算核父级评定人员
     */
    var PreTeacherEvaluatingByName: String? = null

    /**
     * 预一审核父级评定人员
     */
    var PreFirstAuditEvaluatingByName: String? = null

    /**
     * 预二审核父级评定人员
     */
    var PreSecondAuditEvaluatingByName: String? = null

    /**
     * 预算核父级评定人员
     */
    var PreTeacherEvaluatingByCode: String? = null

    /**
     * 预一审核父级评定人员
     */
    var PreFirstAuditEvaluatingByCode: String? = null

    /**
     * 预二审核父级评定人员
     */
    var PreSecondAuditEvaluatingByCode: String? = null

}
