/*
 * Holds one review comment on a practice-paper attachment, with audit fields and nullable links;
 * open for a display subclass.
 */
package fenlatro.oep.entity

import java.util.Date

open class EduPracticePaperComments : EntityBase() {

    var sysID: Int? = null

    var Deleted: Boolean? = null

    var CreatedBy: Int? = null

    var CreatedTime: Date? = null

    var UpdatedBy: Int? = null

    var UpdatedTime: Date? = null

    /**
     * Compared with an attachment's sysID when comments are grouped.
     */
    var PracticePaperAttachmentID: Int? = null

    var RefType: String? = null

    var ParentID: Int? = null

    var Comment: String? = null

    var Stage: Int? = null
}
