/*
 * Bundles one evaluation with its paper attachments and a flat list of their comments.
 * GetPracticePaperAttachments sorts both lists by their UpdatedTime field, then copies each
 * comment into the list of the attachment whose sysID it names. It changes the stored lists in
 * place and returns the same attachment list, so both lists should be filled before it is called.
 */
package fenlatro.oep.entity

import java.util.ArrayList

import fenlatro.oep.utils.CommonHelper

class PracticeEvaluationDetails {

    var PracticeEvaluation: EduPracticeEvaluationVirtual? = null

    var PracticePaperAttachments: ArrayList<EduPracticePaperAttachmentsVirtual>? = null

    var PracticePaperComments: ArrayList<EduPracticePaperCommentsVirtual>? = null

    fun GetPracticePaperAttachments(): ArrayList<EduPracticePaperAttachmentsVirtual>? {
        /**
         * 根据时间进行排序
         */
        CommonHelper.sortListByDate(PracticePaperAttachments, "UpdatedTime", true)
        // Comments are sorted before they are handed out, so each attachment's list keeps this
        // order.
        CommonHelper.sortListByDate(PracticePaperComments, "UpdatedTime", false)

        // Existing per-attachment lists are cleared first, so calling this again does not
        // repeat comments.
        PracticePaperAttachments?.let {
            for (item in it) {
                if (item.PracticePaperComments == null) item.PracticePaperComments = ArrayList<EduPracticePaperCommentsVirtual>()
                else item.PracticePaperComments?.clear()
                PracticePaperComments?.let { comments ->
                    for (comment in comments) {
                        // The null check stops an attachment without a sysID from collecting
                        // comments whose PracticePaperAttachmentID is also null; a comment
                        // matching no attachment ends up in no list.
                        if (item.sysID != null &&
                                item.sysID == comment.PracticePaperAttachmentID) item.PracticePaperComments?.add(comment)
                    }
                }
            }
        }
        return PracticePaperAttachments
    }
}
