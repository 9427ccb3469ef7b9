/*
 * Expandable row that holds one chapter basic-info record as its own data and takes records of the
 * same type as sub-items, reporting a fixed item type 0 and level 1.
 */
package fenlatro.oep.entity.ExpParent;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import fenlatro.oep.entity.EduChapterBasicInfoVirtual;

public class ExpParentEduChapterBasic extends AbstractExpandableItem<EduChapterBasicInfoVirtual> implements MultiItemEntity {

    public  EduChapterBasicInfoVirtual eduChapterBasicInfoVirtual;

    public void setEduChapterBasicInfoVirtual(EduChapterBasicInfoVirtual eduChapterBasicInfoVirtual) {
        this.eduChapterBasicInfoVirtual = eduChapterBasicInfoVirtual;
    }

    public EduChapterBasicInfoVirtual getEduChapterBasicInfoVirtual() {
        return eduChapterBasicInfoVirtual;
    }

    /**
     * Fixed at 0, so every chapter row uses the same adapter layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
