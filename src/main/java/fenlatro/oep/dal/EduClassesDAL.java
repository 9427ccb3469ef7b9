/*
 * Forwards a teacher's class queries to its own OEPWebService instance through nine one-line
 * methods. Six are paged, and the last of these returns SGTuitionFeesPaymentClassesVirtual items
 * instead of EduClassesVirtual. Three return the full matching list. Each method hands the
 * parameter map, and where present pageSize and currentPage, to the service method of the same
 * name and returns its result unchanged.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SGTuitionFeesPaymentClassesVirtual;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduClassesDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();
    /**
     * The paged methods share one shape: the filter map, then the page size, then the page number,
     * all forwarded as given.
     */
    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherCourseClassPageListWhere( HashMap<String, Object> parameters, int pageSize, int currentPage) {
        return dbWeb.GetTeacherCourseClassPageListWhere(parameters,pageSize,currentPage);
    }
    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherEnrollCourseClassPageListWhere( HashMap<String, Object> parameters, int pageSize, int currentPage) {
        return dbWeb.GetTeacherEnrollCourseClassPageListWhere(parameters, pageSize, currentPage);
    }

    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherEnrollExamClassPageListWhere( HashMap<String, Object> parameters, int pageSize, int currentPage) {
        return dbWeb.GetTeacherEnrollExamClassPageListWhere(parameters, pageSize, currentPage);
    }

    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherExamResultClassPageListWhere( HashMap<String, Object> parameters, int pageSize, int currentPage) {
        return dbWeb.GetTeacherExamResultClassPageListWhere(parameters, pageSize, currentPage);
    }

    /**
     * The full-list methods apply no paging, so the size of the result depends on the filter
     * alone.
     */
    public ArrayList<EduClassesVirtual> GetTeacherManageMessageClassAllListWhere(HashMap<String, Object> parameters) {
        return dbWeb.GetTeacherManageMessageClassAllListWhere(parameters);
    }

    public ArrayList<EduClassesVirtual> GetTeacherCourseClassAllListWhere(HashMap<String, Object> parameters) {
        return dbWeb.GetTeacherCourseClassAllListWhere(parameters);
    }

    public ArrayList<EduClassesVirtual> GetTeacherCurriculumScheduleClassAllListWhere(HashMap<String, Object> parameters) {
        return dbWeb.GetTeacherCurriculumScheduleClassAllListWhere(parameters);
    }

    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherManageClassPageListWhere( HashMap<String, Object> parameters, int pageSize, int currentPage) {
        return dbWeb.GetTeacherManageClassPageListWhere(parameters, pageSize, currentPage);
    }

    /**
     * This is the only method here whose result items are not EduClassesVirtual; it wraps
     * tuition-payment class records in the same PagingInfo type.
     */
    public PagingInfo<ArrayList<SGTuitionFeesPaymentClassesVirtual>> GetTeacherSGTuitionFeesPaymentClassPageListWhere( HashMap<String, Object> parameters, int pageSize, int currentPage) {
        return dbWeb.GetTeacherSGTuitionFeesPaymentClassPageListWhere(parameters, pageSize, currentPage);
    }


}
