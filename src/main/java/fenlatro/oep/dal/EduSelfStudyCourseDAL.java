/*
 * Forwards self-study course queries to the web-service client: separate paged lists for the
 * student and teacher views, and an unpaged list of classes tied to self-study courses, each
 * taking a filter map passed through unchanged.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduSelfStudyCourseVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * 自修课程
 */
public class EduSelfStudyCourseDAL extends DALBase {
    private final OEPWebService dbWeb;

    public EduSelfStudyCourseDAL() {
        super();
        dbWeb = new OEPWebService();
    }

    public PagingInfo<ArrayList<EduSelfStudyCourseVirtual>> GetStudentSelfStudyCoursePageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetStudentSelfStudyCoursePageListWhere(params, pageIndex, pageSize);
    }

    public PagingInfo<ArrayList<EduSelfStudyCourseVirtual>> GetTeacherSelfStudyCoursePageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetTeacherSelfStudyCoursePageListWhere(params, pageIndex, pageSize);
    }

    /**
     * Returns class rows of type EduClassesVirtual, not course rows, though it takes the same
     * filter-map form as the course queries.
     */
    public ArrayList<EduClassesVirtual> GetSelfStudyCourseClassesAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetSelfStudyCourseClassesAllListWhere(params);
    }
}
