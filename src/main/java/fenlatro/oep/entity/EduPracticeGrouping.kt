package fenlatro.oep.entity

import java.util.Date

/**
 * <p>
 * 实践教学
 * 分组
 * </p>
 */
open class EduPracticeGrouping : EntityBase() {


    /**
     * 标识
     */
    var sysID: Int? = null

    /**
     * 学年学期
     */
    var PracticePlanID: Int? = null

    /**
     * 课程
     */
    var CourseID: Int? = null

    /**
     * 分组名称
     */
    var GroupName: String? = null

    /**
     * 老师
     */
    var TeacherID: Int? = null

    /**
     * 顺序号
     */
    var Seq: Int? = null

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
     * 专业层次参数表
     */
    var MajoringLevel: Int? = null
    /**
     * 专业编号
     */
    var MajoringCode: String? = null
}
