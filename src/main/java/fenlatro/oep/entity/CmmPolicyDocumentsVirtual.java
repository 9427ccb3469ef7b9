/*
 * Adds a creator display name to the policy document record; nothing ties it to CreatedBy.
 */
package fenlatro.oep.entity;

public class CmmPolicyDocumentsVirtual extends CmmPolicyDocuments {
    private String CreatedByName = null;

    public String getCreatedByName() {
        return CreatedByName;
    }

    public void setCreatedByName(String createdByName) {
        CreatedByName = createdByName;
    }
}
