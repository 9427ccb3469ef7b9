/*
 * Adds to an attachment record the review comments that PracticeEvaluationDetails fills in.
 */
package fenlatro.oep.entity

import java.util.ArrayList

class EduPracticePaperAttachmentsVirtual : EduPracticePaperAttachments() {

    /**
     * 审核意见
     */
    var PracticePaperComments: ArrayList<EduPracticePaperCommentsVirtual>? = null
}
