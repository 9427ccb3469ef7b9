/*
 * Expandable row holding one document-assist record as its own data, with further records of the
 * same type as sub-items; it always reports item type 0 and level 1.
 */
package fenlatro.oep.entity.ExpParent;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import fenlatro.oep.entity.EduDocumentAssistVirtual;

public class ExpParentEduAssist extends AbstractExpandableItem<EduDocumentAssistVirtual> implements MultiItemEntity {

    /**
     * Public and also reachable through the accessors; both routes read and write the same
     * reference.
     */
    public EduDocumentAssistVirtual eduDocumentAssistVirtual;

    public EduDocumentAssistVirtual getEduDocumentAssistVirtual() {
        return eduDocumentAssistVirtual;
    }

    public void setEduDocumentAssistVirtual(EduDocumentAssistVirtual eduDocumentAssistVirtual) {
        this.eduDocumentAssistVirtual = eduDocumentAssistVirtual;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
