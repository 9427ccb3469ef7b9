/*
 * Forwards article-counter queries to its own OEPWebService instance: two paged lists built by
 * different service calls, one for community hot articles and one general, plus a single-record
 * detail lookup.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduArticlesCounterVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduArticlesCounterDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * The paging arguments and filters reach the service unchanged.
     */
    public PagingInfo<ArrayList<EduArticlesCounterVirtual>> GetCommunityHotArticlesCounterPageListWhere(HashMap<String, Object> parameters, int pageSize, int currentPage) {
        return dbWeb.GetCommunityHotArticlesCounterPageListWhere(parameters, pageSize, currentPage);
    }

    /**
     * Uses the same parameters and return type as the hot-articles query but calls a different
     * service method.
     */
    public PagingInfo<ArrayList<EduArticlesCounterVirtual>> GetArticlesCounterPageListWhere(HashMap<String, Object> parameters, int pageSize, int currentPage) {
        return dbWeb.GetArticlesCounterPageListWhere(parameters, pageSize, currentPage);
    }

    public EduArticlesCounterVirtual GetArticlesCounterDetail(HashMap<String, Object> parameters) {
        return dbWeb.GetArticlesCounterDetail(parameters);
    }
}
