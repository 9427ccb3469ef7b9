/*
 * Holds one course-retake row, linking student, course, plan, level and class with a maximum
 * overall grade and audit fields. It is open so that EduPracticeCourseRetakesVirtual can add
 * display columns.
 */
package fenlatro.oep.entity

import java.util.Date

//课程重修
open class EduPracticeCourseRetakes : EntityBase() {
    var ClassID: Int? //为展示数据便利还是带入该数据
    var CourseID: Int?
    var CourseRelatedToModuleRuleID: Int?
    var CreatedBy: Int?
    var CreatedTime: Date?
    var MajoringLevel: Int?
    var MaxOverallGrade: Double?
    var PracticePlanID: Int?
    var StudentID: Int?
    var UpdatedBy: Int?
    var UpdatedTime: Date?
    var sysID: Int?

    init {
        // The properties have no initializers, so Kotlin needs them assigned here; a new instance
        // starts with every field null.
        ClassID = null
        CourseID = null
        CourseRelatedToModuleRuleID = null
        CreatedBy = null
        CreatedTime = null
        MajoringLevel = null
        MaxOverallGrade = null
        PracticePlanID = null
        StudentID = null
        UpdatedBy = null
        UpdatedTime = null
        sysID = null
    }
}
