/*
 * Pairs an official reception record with its history type through OACaseDetailsVirtual and adds a
 * single list of attachments.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class OACase_MM_OfficialReceptionDetailsVirtual extends OACaseDetailsVirtual<OACase_MM_OfficialReceptionVirtual, OACase_MM_OfficialReception_HisVirtual> {
    /**
     * Starts null rather than empty, and the getter returns the list itself, so edits by callers
     * are shared with this holder.
     */
    private ArrayList<OACase_MM_OfficialReception_AttachmentsVirtual> OACase_MM_OfficialReception_Attachments = null;

    public ArrayList<OACase_MM_OfficialReception_AttachmentsVirtual> getOACase_MM_OfficialReception_Attachments() {
        return this.OACase_MM_OfficialReception_Attachments;
    }

    public void setOACase_MM_OfficialReception_Attachments(ArrayList<OACase_MM_OfficialReception_AttachmentsVirtual> OACase_MM_OfficialReception_Attachments) {
        this.OACase_MM_OfficialReception_Attachments = OACase_MM_OfficialReception_Attachments;
    }
}
