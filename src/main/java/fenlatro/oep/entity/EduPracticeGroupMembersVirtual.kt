/*
 * Extends EduPracticeGroupMembers with nullable fields for student, class, head-teacher and major
 * details. It also adds per-stage scores and evaluation items for the PreTeacher, PreFirstAudit
 * and PreSecondAudit stages. The class holds only plain properties and checks nothing, so callers
 * decide which fields are set.
 */
package fenlatro.oep.entity

import java.util.Date

/**
 * PreTeacherEvaluationKeyItem is an Int here but a String in EduPracticeEvaluationVirtual, so
 * moving values between the two types needs conversion. Evaluator IDs exist here for PreTeacher
 * and PreSecondAudit but not for PreFirstAudit.
 */
class EduPracticeGroupMembersVirtual : EduPracticeGroupMembers() {

    /**
     * 学号
     */
    var StudentNo: String? = null

    /**
     * 学生名字
     */
    var StudentName: String? = null

    /**
     * 专业层次
     */
    var MajoringLevel: Int? = null

    /**
     * This is the text counterpart of the numeric MajoringLevel above. Nothing in this class keeps
     * the two values consistent, so setting one does not update the other.
     */
    var MajoringLevelName: String? = null

    /**
     * 专业层次PicklistKeyItem
     */
    var MajoringLevelPickListKeyItem: String? = null

    /**
     * 专业层次PickListItem1
     */
    var MajoringLevelPickListItem1: String? = null

    /**
     * 班级Code
     */
    var ClassCode: String? = null

    /**
     * 班级名称
     */
    var ClassName: String? = null

    /**
     * 教学计划ID
     */
    var MajoringRuleID: Int? = null

    /**
     * 专业名称
     */
    var MajoringRuleName: String? = null

    /**
     * 专业Code
     */
    var MajoringRuleCode: String? = null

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
     * 班主任名称
     */
    var ClassHeadTeacherName: String? = null

    /**
     * 班主任Code
     */
    var ClassHeadTeacherCode: String? = null

    /**
     * 班主任ID
     */
    var ClassHeadTeacherID: Int? = null

    /**
     * 预算核成绩
     */
    var PreTeacherScore: Double? = null

    /**
     * 预一审核成绩
     */
    var PreFirstAuditScore: Double? = null

    /**
     * 预二审核成绩
     */
    var PreSecondAuditScore: Double? = null

    /**
     * 预算核评定项
     */
    var PreTeacherEvaluation: Int? = null

    /**
     * 预算核评定项PicklistKeyItem
     */
    var PreTeacherEvaluationKeyItem: Int? = null

    /**
     * 预算核父级评定人员
     */
    var PreTeacherEvaluatingBy: Int? = null

    /**
     * 预算核评定时间
     */
    var PreTeacherEvaluatingTime: Date? = null

    /**
     * 预一审核评定项
     */
    var PreFirstAuditEvaluation: Int? = null

    /**
     * 预二审核评定项
     */
    var PreSecondAuditEvaluation: Int? = null

    /**
     * 预二审核父级评定人员
     */
    var PreSecondAuditEvaluatingBy: Int? = null

    /**
     * 未评定的人是否缺考
     */
    var IsAbsent: Boolean? = null

}
