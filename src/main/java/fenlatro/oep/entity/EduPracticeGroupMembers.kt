package fenlatro.oep.entity

import java.util.Date

/**
 * <p>
 * 实践教学
 * 分组成员
 * </p>
 */
open class EduPracticeGroupMembers : EntityBase() {

    /**
     * 标识
     */
    var sysID: Int? = null

    /**
     * 分组ID
     */
    var PracticeGroupingID: Int? = null

    /**
     * 学生
     */
    var StudentID: Int? = null

    /**
     * 班级ID
     */
    var ClassID: Int? = null

    /**
     * 教学团队课程关系表
     */
    var CourseRelatedToModuleRuleID: Int? = null

    /**
     * 毕业论文（设计）可选题目
     */
    var PracticeTopicAvailableID: Int? = null

    /**
     * 创建日期
     */
    var CreatedTime: Date? = null

    /**
     * 创建人
     */
    var CreatedBy: Int? = null

    /**
     * 更新日期
     */
    var UpdatedTime: Date? = null

    /**
     * 更新人
     */
    var UpdatedBy: Int? = null

    /**
     * 成绩
     */
    var Score: Double? = null

    /**
     * 选题是否审核通过
     */
    var TopicSelectionApproved: Int? = null

    /**
     * 选题审核人员
     */
    var TopicSelectionApprovedBy: Int? = null

    /**
     * 选题审核时间
     */
    var TopicSelectionApprovedTime: Date? = null

    /**
     * 是否有学士学位考试资格
     */
    var DegreeRequest: Boolean? = null

    /**
     * 是否是重修学生
     */
    var IsRetake: Boolean? = null
}
