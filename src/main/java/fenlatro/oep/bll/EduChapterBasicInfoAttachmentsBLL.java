/*
 * Forwards chapter-attachment lookups to an EduChapterBasicInfoAttachmentsDAL instance in three
 * forms: a paged list, a full list and a single detail. Each takes a criteria map built by the
 * caller. No keys are added here, so the caller must supply every filter the query needs.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduChapterBasicInfoAttachmentsDAL;
import fenlatro.oep.entity.EduChapterBasicInfoAttachmentsVirtual;
import fenlatro.oep.entity.PagingInfo;

public class EduChapterBasicInfoAttachmentsBLL extends BLLBase {
    private final EduChapterBasicInfoAttachmentsDAL dal = new EduChapterBasicInfoAttachmentsDAL();

    public PagingInfo<ArrayList<EduChapterBasicInfoAttachmentsVirtual>> GetChapterAttachmentPageListWhere(HashMap<String, Object> SearchCriteria, int CurrentPageIndex, int PageSize) {

        return dal.GetChapterAttachmentPageListWhere(SearchCriteria, CurrentPageIndex, PageSize);
    }

    /**
     * Same criteria map as the paged query but with no page index or size, so every matching
     * attachment comes back in one list.
     */
    public ArrayList<EduChapterBasicInfoAttachmentsVirtual> GetChapterAttachmentAllListWhere(HashMap<String, Object> SearchCriteria) {

        return dal.GetChapterAttachmentAllListWhere(SearchCriteria);
    }

    public EduChapterBasicInfoAttachmentsVirtual GetChapterAttachmentDetail(HashMap<String, Object> SearchCriteria) {

        return dal.GetChapterAttachmentDetail(SearchCriteria);
    }
}
