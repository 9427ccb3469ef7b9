/*
 * Pairs one OAOutboxVirtual with its attachment list. The outbox getter creates an empty object on
 * first access, while the attachment list stays null until it is set.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class OAOutboxDetailsVirtual extends EntityBase {
    private OAOutboxVirtual OAOutbox = null;
    private ArrayList<OAEmailAttachmentVirtual> OAEmailAttachments = null;

    public OAOutboxVirtual getOAOutbox() {
        // Because of this lazy creation, getOAOutbox never returns null, even right after
        // setOAOutbox(null); in that case it returns a fresh empty outbox.
        if (OAOutbox == null)
            OAOutbox = new OAOutboxVirtual();
        return OAOutbox;
    }

    public void setOAOutbox(OAOutboxVirtual OAOutbox) {
        this.OAOutbox = OAOutbox;
    }

    public ArrayList<OAEmailAttachmentVirtual> getOAEmailAttachments() {
        return OAEmailAttachments;
    }

    public void setOAEmailAttachments(ArrayList<OAEmailAttachmentVirtual> OAEmailAttachments) {
        this.OAEmailAttachments = OAEmailAttachments;
    }
}
