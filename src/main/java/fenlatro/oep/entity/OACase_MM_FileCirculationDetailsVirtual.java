/*
 * Groups one circulated-file record with its history type and two child lists, attachments and
 * readers, by binding OACaseDetailsVirtual to OACase_MM_FileCirculationVirtual and
 * OACase_MM_FileCirculation_HisVirtual.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class OACase_MM_FileCirculationDetailsVirtual extends OACaseDetailsVirtual<OACase_MM_FileCirculationVirtual, OACase_MM_FileCirculation_HisVirtual> {
    /**
     * Both lists start null rather than empty, and the getters return the list object itself.
     * Callers must check for null, and any edit they make is shared with this holder.
     */
    private ArrayList<OACase_MM_FileCirculation_AttachmentsVirtual> OACase_MM_FileCirculation_Attachments = null;
    private ArrayList<OACase_MM_FileCirculation_ReaderVirtual> OACase_MM_FileCirculation_Readers = null;

    public ArrayList<OACase_MM_FileCirculation_AttachmentsVirtual> getOACase_MM_FileCirculation_Attachments() {
        return this.OACase_MM_FileCirculation_Attachments;
    }

    public void setOACase_MM_FileCirculation_Attachments(ArrayList<OACase_MM_FileCirculation_AttachmentsVirtual> OACase_MM_FileCirculation_Attachments) {
        this.OACase_MM_FileCirculation_Attachments = OACase_MM_FileCirculation_Attachments;
    }

    public ArrayList<OACase_MM_FileCirculation_ReaderVirtual> getOACase_MM_FileCirculation_Readers() {
        return this.OACase_MM_FileCirculation_Readers;
    }

    public void setOACase_MM_FileCirculation_Readers(ArrayList<OACase_MM_FileCirculation_ReaderVirtual> OACase_MM_FileCirculation_Readers) {
        this.OACase_MM_FileCirculation_Readers = OACase_MM_FileCirculation_Readers;
    }
}
