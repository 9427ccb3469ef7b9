/*
 * Forwards chapter-news queries to its own OEPWebService instance: a paged query for the latest
 * news, a general paged query, the full matching list and one item's detail.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduChapterNewsVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduChapterNewsDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * Same arguments as GetChapterNewsPageListWhere, but it calls a separate service method for
     * the latest entries.
     */
    public PagingInfo<ArrayList<EduChapterNewsVirtual>> GetLastChapterNewsPageListWhere(HashMap<String, Object> parameters, int pageSize, int currentPage) {
        return dbWeb.GetLastChapterNewsPageListWhere(parameters, pageSize, currentPage);
    }

    public PagingInfo<ArrayList<EduChapterNewsVirtual>> GetChapterNewsPageListWhere(HashMap<String, Object> parameters, int pageSize, int currentPage) {
        return dbWeb.GetChapterNewsPageListWhere(parameters, pageSize, currentPage);
    }

    /**
     * Returns every match without paging.
     */
    public ArrayList<EduChapterNewsVirtual> GetChapterNewsAllListWhere(HashMap<String, Object> parameters) {
        return dbWeb.GetChapterNewsAllListWhere(parameters);
    }

    public EduChapterNewsVirtual GetChapterNewsDetail(HashMap<String, Object> parameters) {
        return dbWeb.GetChapterNewsDetail(parameters);
    }
}
