/*
 * Extends a comment with its creator's name and image file.
 */
package fenlatro.oep.entity

class EduPracticePaperCommentsVirtual : EduPracticePaperComments() {

    var CreatedByName: String? = null

    var CreatedByImageFile: String? = null
}
