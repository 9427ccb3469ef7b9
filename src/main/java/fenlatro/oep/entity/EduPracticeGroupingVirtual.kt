/*
 * Extends EduPracticeGrouping with nullable fields for one group's course, major level, term and
 * re-exam sign-up window. It also adds topic-approval, paper-submission and per-stage scoring
 * switches, and a list of groupings of its own type.
 */
package fenlatro.oep.entity

import java.util.Date

/**
 * MembersCount and IsTopicSelectionNeedToApprove are Strings rather than numeric or Boolean, so
 * any arithmetic or true/false use needs parsing. The sign-up start and end dates are not checked
 * against each other here.
 */
class EduPracticeGroupingVirtual : EduPracticeGrouping() {

    /**
     * 课程名称
     */
    var CourseName: String? = null

    /**
     * 课程编号
     */
    var CourseCode: String? = null

    /**
     * 专业层次名称
     */
    var MajoringLevelName: String? = null

    /**
     * 专业层次KeyItem
     */
    var MajoringLevelKeyItem: String? = null

    /**
     * 学年
     */
    var SchoolYear: Int? = null

    /**
     * 学期
     */
    var SchoolMonth: Int? = null

    /**
     * 报名重考选题截止时间
     */
    var SignUpReExamEndDate: Date? = null

    /**
     * 报名重考选题开始时间
     */
    var SignUpReExamStartDate: Date? = null

    /**
     * 本课程是否有重考选题
     */
    var IsNeedToSignUpReExam: Boolean? = null

    /**
     * 选题是否审核
     */
    var IsTopicSelectionNeedToApprove: String? = null

    /**
     * 论文提交开关
     */
    var PapersSubmissionSwitch: Boolean? = null

    /**
     * 预算核开关
     */
    var PreTeacherScoreSwitch: Boolean? = null

    /**
     * 预一审核开关
     */
    var PreFirstAuditScoreSwitch: Boolean? = null

    /**
     * 预二审核开关
     */
    var PreSecondAuditScoreSwitch: Boolean? = null

    /**
     * 成员数量
     */
    var MembersCount: String? = null

    /**
     * 状态
     */
    var Status: Int? = null

    /**
     * This holds nested groupings of this same type. Null and an empty list are distinct states,
     * and since each child can hold its own groups, a recursive walk must stop on null.
     */
    var groups: MutableList<EduPracticeGroupingVirtual>? = null

    /**
     * 评定项分组Code
     */
    var PracticeEvaluationType: Int? = null

    /**
     * 评定项分组名称
     */
    var PracticeEvaluationTypeName: String? = null
}
