/*
 * Pairs one policy document, which carries its creator's name, with the list of its attachments in
 * a single holder; both start null and are returned as stored.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class CmmPolicyDocumentDetailsVirtual {
    private CmmPolicyDocumentsVirtual CmmPolicyDocuments = null;
    private ArrayList<CmmPolicyDocumentAttachmentsVirtual> CmmPolicyDocumentAttachments = null;

    public CmmPolicyDocumentsVirtual getCmmPolicyDocuments() {
        return CmmPolicyDocuments;
    }

    public void setCmmPolicyDocuments(CmmPolicyDocumentsVirtual cmmPolicyDocuments) {
        CmmPolicyDocuments = cmmPolicyDocuments;
    }

    public ArrayList<CmmPolicyDocumentAttachmentsVirtual> getCmmPolicyDocumentAttachments() {
        return CmmPolicyDocumentAttachments;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through the getter.
     */
    public void setCmmPolicyDocumentAttachments(ArrayList<CmmPolicyDocumentAttachmentsVirtual> cmmPolicyDocumentAttachments) {
        CmmPolicyDocumentAttachments = cmmPolicyDocumentAttachments;
    }


}
