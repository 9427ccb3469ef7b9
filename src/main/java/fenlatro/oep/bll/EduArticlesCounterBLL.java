/*
 * Forwards article-counter queries to an EduArticlesCounterDAL instance, with convenience
 * overloads that build the criteria map from a user ID. The community hot-articles page list, the
 * general article page list and the single-article detail share one pattern. In each, UserID is
 * added only when it is non-null and non-empty, so a call without a user sends no UserID key at
 * all.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduArticlesCounterDAL;
import fenlatro.oep.entity.EduArticlesCounterVirtual;
import fenlatro.oep.entity.PagingInfo;

public class EduArticlesCounterBLL extends BLLBase {
    private final EduArticlesCounterDAL dal = new EduArticlesCounterDAL();

    /**
     * Returns only the page content and drops the paging totals. If the DAL yields no PagingInfo
     * the result is null, not an empty list.
     */
    public ArrayList<EduArticlesCounterVirtual> GetCommunityHotArticlesCounterPageListWhere(String UserID, int CurrentPageIndex, int PageSize) {
        HashMap<String, Object> whereList = new HashMap<>();

        if (UserID != null && !UserID.isEmpty()) {
            whereList.put("UserID", UserID);
        }

        PagingInfo<ArrayList<EduArticlesCounterVirtual>> pageList = GetCommunityHotArticlesCounterPageListWhere(whereList, CurrentPageIndex, PageSize);
        return pageList != null ? pageList.getContent() : null;
    }

    public  PagingInfo<ArrayList<EduArticlesCounterVirtual>> GetCommunityHotArticlesCounterPageListWhere(HashMap<String, Object> SearchCriteria, int CurrentPageIndex, int PageSize) {
        return dal.GetCommunityHotArticlesCounterPageListWhere(SearchCriteria, CurrentPageIndex, PageSize);
    }

    /**
     * Same shape as the hot-articles overload but routed to the general article page query. With
     * an empty UserID the criteria map is empty rather than null.
     */
    public ArrayList<EduArticlesCounterVirtual> GetArticlesCounterPageListWhere(String UserID, int CurrentPageIndex, int PageSize) {
        HashMap<String, Object> whereList = new HashMap<>();

        if (UserID != null && !UserID.isEmpty()) {
            whereList.put("UserID", UserID);
        }

        PagingInfo<ArrayList<EduArticlesCounterVirtual>> pageList = GetArticlesCounterPageListWhere(whereList, CurrentPageIndex, PageSize);
        return pageList != null ? pageList.getContent() : null;
    }

    public PagingInfo<ArrayList<EduArticlesCounterVirtual>> GetArticlesCounterPageListWhere(HashMap<String, Object> SearchCriteria, int CurrentPageIndex, int PageSize) {
        return dal.GetArticlesCounterPageListWhere(SearchCriteria, CurrentPageIndex, PageSize);
    }

    /**
     * ArticleID is always put in, even when null, while UserID is optional, so the same article
     * can be looked up with or without a user filter.
     */
    public EduArticlesCounterVirtual GetArticlesCounterDetail(String ArticleID, String UserID) {
        HashMap<String, Object> whereParams = new HashMap<>();

        whereParams.put("ArticleID", ArticleID);

        if (UserID != null && !UserID.isEmpty()) {
            whereParams.put("UserID", UserID);
        }

        return GetArticlesCounterDetail(whereParams);
    }

    public EduArticlesCounterVirtual GetArticlesCounterDetail(HashMap<String, Object> SearchCriteria) {
        return dal.GetArticlesCounterDetail(SearchCriteria);
    }
}
