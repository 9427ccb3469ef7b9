/*
 * Forwards chapter-source queries to its own OEPWebService instance: a paged query for the latest
 * sources, a general paged query, the full matching list and one source's detail.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduChapterSourceVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduChapterSourceDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * Takes the same arguments as GetChapterSourcePageListWhere but calls a separate service
     * method for the latest entries.
     */
    public PagingInfo<ArrayList<EduChapterSourceVirtual>> GetLastChapterSourcePageListWhere(HashMap<String, Object> parameters, int pageSize, int currentPage) {
        return dbWeb.GetLastChapterSourcePageListWhere(parameters, pageSize, currentPage);
    }

    public PagingInfo<ArrayList<EduChapterSourceVirtual>> GetChapterSourcePageListWhere(HashMap<String, Object> parameters, int pageSize, int currentPage) {
        return dbWeb.GetChapterSourcePageListWhere(parameters, pageSize, currentPage);
    }

    /**
     * Returns all matches without paging.
     */
    public ArrayList<EduChapterSourceVirtual> GetChapterSourceAllListWhere(HashMap<String, Object> parameters) {
        return dbWeb.GetChapterSourceAllListWhere(parameters);
    }

    public EduChapterSourceVirtual GetChapterSourceDetail(HashMap<String, Object> parameters) {
        return dbWeb.GetChapterSourceDetail(parameters);
    }
}
