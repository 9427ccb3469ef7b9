/*
 * Holds one student's evaluation record for a course within a practice plan. The record has a
 * "Pre" group for the first audit, the second audit and the teacher, each with who evaluated,
 * when, an evaluation level and a score. A "Final" group holds the evaluator names and levels for
 * those same three roles, one overall final level, and who last updated that group and when.
 * Alongside these are an absence flag, creation and update audit fields and the row id. The class
 * is open so that other types can extend it.
 */
package fenlatro.oep.entity

import java.util.Date

open class EduPracticeEvaluation : EntityBase() {
    var CourseID: Int? //关联的项目
    var CreatedBy: Int?
    var CreatedTime: Date?
    var IsAbsent: Boolean? //是否旷课
    var PracticePlanID: Int? //冗余这个字段，查询方便

    //实习阶段考核过程 ---------------------------------------------------
    //第一审核组合老师评价，只有一个
    var FinalFirstAuditEvaluation: Int? // 组合里老师的评价级别
    var FinalFirstAuditTeacher: String? //组合里老师Name组合
    var FinalEvaluation: Int? //最终评价级别
    var FinalInfoUpdatedBy: Int? //提交前面信息的人员
    var FinalInfoUpdatedTime: Date? //更新时间呗
    //第二审核组合老师评价，只有一个
    var FinalSecondAuditEvaluation: Int? // 组合里老师的评价级别
    var FinalSecondAuditTeacher: String? //组合里老师Name组合
    //最终负责人
    var FinalTeacher: String? //负责人Name
    var FinalTeacherEvaluation: Int? //负责人的评价级别

    //老师给每个人评分，最终出分数啊

    //第一审核，是准备给老师看的
    var MajoringLevel: Int? //冗余数据，方便批量查询
    var PreEvaluation: Int? = null //提前评价
    /**
     * These fields get null both from their initializers and again in init. Initializers and init
     * blocks run in textual order, so the init assignment comes last and the value stays null
     * either way.
     */
    var PreFirstAuditEvaluatingBy: Int? = null //评阅人
    var PreFirstAuditEvaluatingTime: Date? = null //评阅时间
    var PreFirstAuditEvaluation: Int? = null //老师自己整体评价态度
    var PreFirstAuditScore: Double? = null //老师自己评分

    //第二审核
    var PreSecondAuditEvaluatingBy: Int? //评阅人
    var PreSecondAuditEvaluatingTime: Date? //评阅时间
    var PreSecondAuditEvaluation: Int? //老师自己整体评价态度
    var PreSecondAuditScore: Double? //老师自己评分

    //老师自己给分
    var PreTeacherEvaluatingBy: Int? //评阅人
    var PreTeacherEvaluatingTime: Date? //评阅时间
    var PreTeacherEvaluation: Int? //老师自己整体评价态度
    var PreTeacherScore: Double? //老师自己评分
    var StudentID: Int?
    var UpdatedBy: Int?
    var UpdatedTime: Date?
    var sysID: Int?

    init {
        // Properties declared without initializers must be assigned here, or the class would not
        // compile.
        CourseID = null
        CreatedBy = null
        CreatedTime = null
        IsAbsent = null
        PracticePlanID = null
        MajoringLevel=null
        PreEvaluation=null
        PreFirstAuditEvaluatingBy=null
        PreFirstAuditEvaluatingTime=null
        PreFirstAuditEvaluation=null
        PreFirstAuditScore=null
        PreSecondAuditEvaluatingBy=null
        PreSecondAuditEvaluatingTime=null
        PreSecondAuditEvaluation=null
        PreSecondAuditScore=null
        PreTeacherEvaluatingBy=null
        PreTeacherEvaluatingTime=null
        PreTeacherEvaluation=null
        PreTeacherScore=null

        // Every Final field starts null as well, so a new record has no evaluation data at all
        // until it is filled in.
        FinalFirstAuditEvaluation = null
        FinalFirstAuditTeacher = null
        FinalEvaluation = null
        FinalInfoUpdatedBy = null //提交前面信息的人员
        FinalInfoUpdatedTime = null //更新时间呗
        FinalSecondAuditEvaluation = null //组合里老师的评价级别
        FinalSecondAuditTeacher = null //组合里老师Name组合
        FinalTeacher = null //负责人Name
        FinalTeacherEvaluation = null //负责人的评价级别
        StudentID = null
        UpdatedBy = null
        UpdatedTime = null
        sysID = null
    }
}
