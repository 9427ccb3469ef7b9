/*
 * Holds one uploaded practice-paper file record. It carries audit fields, ids for class, course,
 * student, teacher, group member and plan, the file's name, size and path, and topic-selection
 * approval fields. Every field is nullable, so any of them can be left unset; the class is open so
 * a subclass can add its comments list.
 */
package fenlatro.oep.entity

import java.util.Date

open class EduPracticePaperAttachments : EntityBase() {

    /**
     * PracticeEvaluationDetails pairs comments with this record by matching sysID to a comment's
     * PracticePaperAttachmentID; a null sysID gets no comments.
     */
    var sysID: Int? = null

    var Deleted: Boolean? = null

    var CreatedBy: Int? = null

    var CreatedTime: Date? = null

    var UpdatedBy: Int? = null

    var UpdatedTime: Date? = null

    var ClassID: Int? = null

    var CourseID: Int? = null

    var MajoringLevel: Int? = null

    var FileName: String? = null

    var FileSize: Number? = null

    var FileSizeUnit: String? = null

    var ExtensionName: String? = null

    var AttachmentPath: String? = null

    var ContentLength: Int? = null

    var IsFinalDraft: Boolean? = null

    var StudentID: Int? = null

    var TeacherID: Int? = null

    var PracticeGroupMembersID: Int? = null

    var PracticePlanID: Int? = null

    var TopicSelectionApproved: Int? = null

    var TopicSelectionApprovedTime: Date? = null

    var TopicSelectionApprovedBy: Int? = null

    var SelectedTopic: String? = null

    var GroupName: String? = null

}
