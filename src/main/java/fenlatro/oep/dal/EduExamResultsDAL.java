/*
 * Forwards exam-result queries to an OEPWebService instance owned by this object. These come in
 * paged and full-list forms, for both per-record results and results grouped by course, plus a
 * detail lookup. Each call passes its arguments through unchanged.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduExamResultsVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduExamResultsDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    public PagingInfo<ArrayList<EduExamResultsVirtual>> GetExamResultsPageListWhere(HashMap<String, Object> args, int pageIndex, int pageSize) {
        return dbWeb.GetExamResultsPageListWhere(args, pageIndex, pageSize);
    }

    public ArrayList<EduExamResultsVirtual> GetExamResultsAllListWhere(HashMap<String, Object> args) {
        return dbWeb.GetExamResultsAllListWhere(args);
    }

    /**
     * Grouped variant: the service does the grouping by course, and this method returns its paged
     * result as is.
     */
    public PagingInfo<ArrayList<EduExamResultsVirtual>> GetExamResultsGroupByCoursePageListWhere(HashMap<String, Object> args, int pageIndex, int pageSize) {
        return dbWeb.GetExamResultsGroupByCoursePageListWhere(args, pageIndex, pageSize);
    }

    public ArrayList<EduExamResultsVirtual> GetExamResultsGroupByCourseAllListWhere(HashMap<String, Object> args) {
        return dbWeb.GetExamResultsGroupByCourseAllListWhere(args);
    }

    /**
     * Returns one result record picked by the args map.
     */
    public EduExamResultsVirtual GetExamResultsDetail(HashMap<String, Object> args) {
        return dbWeb.GetExamResultsDetail(args);
    }
}
