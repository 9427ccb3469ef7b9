/*
 * Extends the retake row with course code, name, credit, maximum score, level text and kickoff
 * month and year. This type is what retake queries return and what set and remove calls take.
 */
package fenlatro.oep.entity

class EduPracticeCourseRetakesVirtual : EduPracticeCourseRetakes() {
    var ActualKickoffMonth: Int?
    var ActualKickoffYear: Int?
    var CourseCode: String?
    var CourseName: String?
    var CourseNaturePickListItem1: String?
    var Credit: Double?
    var MajoringLevelKeyItem: String?
    var MajoringLevelName: String?
    var MaxScore: Double?

    init {
        // The superclass init runs first, so after construction both the inherited fields and
        // these fields are null.
        ActualKickoffMonth = null
        ActualKickoffYear = null
        CourseCode = null
        CourseName = null
        CourseNaturePickListItem1 = null
        Credit = null
        MajoringLevelKeyItem = null
        MajoringLevelName = null
        MaxScore = null
    }
}
