/*
 * Forwards chapter-news queries to an EduChapterNewsDAL instance: a latest-news page list, a
 * regular page list, a full list and a detail, each taking a criteria map. The only convenience
 * overload wraps a chapter ID into a one-key map and reuses the full-list query.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduChapterNewsDAL;
import fenlatro.oep.entity.EduChapterNewsVirtual;
import fenlatro.oep.entity.PagingInfo;

public class EduChapterNewsBLL extends BLLBase {
    private final EduChapterNewsDAL dal = new EduChapterNewsDAL();

    public ArrayList<EduChapterNewsVirtual> GetChapterNewsAllListByChapterID(String ChapterID) {
        HashMap<String, Object> whereParams = new HashMap<>();

        whereParams.put("ChapterID", ChapterID);

        return GetChapterNewsAllListWhere(whereParams);
    }

    /**
     * The "Last" and regular page queries take identical arguments and differ only in which DAL
     * method they call. Swapping them changes the query, not the signature, so the compiler will
     * not catch it.
     */
    public PagingInfo<ArrayList<EduChapterNewsVirtual>> GetLastChapterNewsPageListWhere(HashMap<String, Object> SearchCriteria, int CurrentPageIndex, int PageSize) {

        return dal.GetLastChapterNewsPageListWhere(SearchCriteria, CurrentPageIndex, PageSize);
    }

    public PagingInfo<ArrayList<EduChapterNewsVirtual>> GetChapterNewsPageListWhere(HashMap<String, Object> SearchCriteria, int CurrentPageIndex, int PageSize) {

        return dal.GetChapterNewsPageListWhere(SearchCriteria, CurrentPageIndex, PageSize);
    }

    public ArrayList<EduChapterNewsVirtual> GetChapterNewsAllListWhere(HashMap<String, Object> SearchCriteria) {

        return dal.GetChapterNewsAllListWhere(SearchCriteria);
    }

    public EduChapterNewsVirtual GetChapterNewsDetail(HashMap<String, Object> SearchCriteria) {

        return dal.GetChapterNewsDetail(SearchCriteria);
    }
}
