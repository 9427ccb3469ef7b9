/*
 * Pairs one OAInboxVirtual with a list of OAEmailAttachmentVirtual objects. Both start null and
 * the getters return them as stored, with no lazy creation, so callers must check for null.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class OAInboxDetailsVirtual extends EntityBase {
    private OAInboxVirtual OAInbox = null;
    private ArrayList<OAEmailAttachmentVirtual> OAEmailAttachments = null;

    public OAInboxVirtual getOAInbox() {
        return OAInbox;
    }

    public void setOAInbox(OAInboxVirtual OAInbox) {
        this.OAInbox = OAInbox;
    }

    public ArrayList<OAEmailAttachmentVirtual> getOAEmailAttachments() {
        return OAEmailAttachments;
    }

    public void setOAEmailAttachments(ArrayList<OAEmailAttachmentVirtual> OAEmailAttachments) {
        this.OAEmailAttachments = OAEmailAttachments;
    }
}
