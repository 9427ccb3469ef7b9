/*
 * Forwards chapter-attachment queries to its own OEPWebService instance in three forms: paged, the
 * full matching list, or one attachment's detail, each filtered by a parameter map.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduChapterBasicInfoAttachmentsVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduChapterBasicInfoAttachmentsDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * pageSize and currentPage go to the service unchanged, and its PagingInfo is returned as is.
     */
    public PagingInfo<ArrayList<EduChapterBasicInfoAttachmentsVirtual>> GetChapterAttachmentPageListWhere(HashMap<String, Object> parameters, int pageSize, int currentPage) {
        return dbWeb.GetChapterAttachmentPageListWhere(parameters, pageSize, currentPage);
    }

    /**
     * Returns every match without paging, so the result size depends on the filter alone.
     */
    public ArrayList<EduChapterBasicInfoAttachmentsVirtual> GetChapterAttachmentAllListWhere(HashMap<String, Object> parameters) {
        return dbWeb.GetChapterAttachmentAllListWhere(parameters);
    }

    public EduChapterBasicInfoAttachmentsVirtual GetChapterAttachmentDetail(HashMap<String, Object> parameters) {
        return dbWeb.GetChapterAttachmentDetail(parameters);
    }
}
