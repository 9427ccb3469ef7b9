/*
 * Forwards chapter-source queries to an EduChapterSourceDAL instance: a latest-source page list, a
 * regular page list, a full list and a detail, each taking a criteria map. The one convenience
 * overload wraps a chapter ID into a map and reuses the full-list query.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduChapterSourceDAL;
import fenlatro.oep.entity.EduChapterSourceVirtual;
import fenlatro.oep.entity.PagingInfo;

public class EduChapterSourceBLL extends BLLBase {
    private final EduChapterSourceDAL dal = new EduChapterSourceDAL();

    /**
     * ChapterID is put in even when null, so the full-list query receives an explicit null filter
     * rather than no filter.
     */
    public ArrayList<EduChapterSourceVirtual> GetChapterSourceAllListByChapterID(String ChapterID) {
        HashMap<String, Object> whereParams = new HashMap<>();

        whereParams.put("ChapterID", ChapterID);

        return GetChapterSourceAllListWhere(whereParams);
    }

    /**
     * Takes the same arguments as the regular page query below and differs only in the DAL method
     * called, so the two are easy to confuse at call sites.
     */
    public PagingInfo<ArrayList<EduChapterSourceVirtual>> GetLastChapterSourcePageListWhere(HashMap<String, Object> SearchCriteria, int CurrentPageIndex, int PageSize) {

        return dal.GetLastChapterSourcePageListWhere(SearchCriteria, CurrentPageIndex, PageSize);
    }

    public PagingInfo<ArrayList<EduChapterSourceVirtual>> GetChapterSourcePageListWhere(HashMap<String, Object> SearchCriteria, int CurrentPageIndex, int PageSize) {

        return dal.GetChapterSourcePageListWhere(SearchCriteria, CurrentPageIndex, PageSize);
    }

    public ArrayList<EduChapterSourceVirtual> GetChapterSourceAllListWhere(HashMap<String, Object> SearchCriteria) {

        return dal.GetChapterSourceAllListWhere(SearchCriteria);
    }

    public EduChapterSourceVirtual GetChapterSourceDetail(HashMap<String, Object> SearchCriteria) {

        return dal.GetChapterSourceDetail(SearchCriteria);
    }
}
