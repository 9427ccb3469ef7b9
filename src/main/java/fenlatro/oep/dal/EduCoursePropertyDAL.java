/*
 * Gives callers course queries for students and teachers by forwarding every call, unchanged, to
 * an OEPWebService instance held by this object. Each query takes its filter as a map of named
 * criteria. The paged variants add a page index and size and return a PagingInfo wrapping the
 * list, while the "All" variants return the whole matching list. No state beyond the service field
 * is kept, and the methods can be called in any order.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StudentCourseCreditsInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduCoursePropertyDAL extends DALBase {
    /**
     * Created once per DAL instance when the object is constructed and never reassigned, so every
     * method here talks to the same service object.
     */
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * Returns the service result directly; filtering, an empty or null args map and any failure
     * are left entirely to OEPWebService.
     */
    public ArrayList<EduCoursePropertyVirtual> GetStudentCourseAllListWhere(HashMap<String, Object> args) {
        return dbWeb.GetStudentCourseAllListWhere(args);
    }

    /**
     * Passes pageIndex and pageSize through without checking them, so the service decides the
     * paging base and how zero or negative values are treated.
     */
    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetStudentCoursePageListWhere(HashMap<String, Object> args, int pageIndex, int pageSize) {
        return dbWeb.GetStudentCoursePageListWhere(args, pageIndex, pageSize);
    }

    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetStudentEnrollCoursePageListWhere(HashMap<String, Object> args, int pageIndex, int pageSize) {
        return dbWeb.GetStudentEnrollCoursePageListWhere(args, pageIndex, pageSize);
    }

    public ArrayList<EduCoursePropertyVirtual> GetStudentEnrollCourseAllListWhere(HashMap<String, Object> args) {
        return dbWeb.GetStudentEnrollCourseAllListWhere(args);
    }

    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetStudentUnEnrollCoursePageListWhere(HashMap<String, Object> args, int pageIndex, int pageSize) {
        return dbWeb.GetStudentUnEnrollCoursePageListWhere(args, pageIndex, pageSize);
    }

    public ArrayList<EduCoursePropertyVirtual> GetStudentUnEnrollCourseAllListWhere(HashMap<String, Object> args) {
        return dbWeb.GetStudentUnEnrollCourseAllListWhere(args);
    }

    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetStudentFinishedCoursePageListWhere(HashMap<String, Object> args, int pageIndex, int pageSize) {
        return dbWeb.GetStudentFinishedCoursePageListWhere(args, pageIndex, pageSize);
    }

    public ArrayList<EduCoursePropertyVirtual> GetStudentFinishedCourseAllListWhere(HashMap<String, Object> args) {
        return dbWeb.GetStudentFinishedCourseAllListWhere(args);
    }

    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetStudentUnfinishedCoursePageListWhere(HashMap<String, Object> args, int pageIndex, int pageSize) {
        return dbWeb.GetStudentUnfinishedCoursePageListWhere(args, pageIndex, pageSize);
    }

    public ArrayList<EduCoursePropertyVirtual> GetStudentUnfinishedCourseAllListWhere(HashMap<String, Object> args) {
        return dbWeb.GetStudentUnfinishedCourseAllListWhere(args);
    }

    /**
     * Unlike the list queries, returns a single credits summary for the filter rather than a
     * collection.
     */
    public StudentCourseCreditsInfo GetStudentCourseCreditsInfo(HashMap<String, Object> args) {
        return dbWeb.GetStudentCourseCreditsInfo(args);
    }

    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetCoursePageListWhere(HashMap<String, Object> args, int pageIndex, int pageSize) {
        return dbWeb.GetCoursePageListWhere(args, pageIndex, pageSize);
    }

    public ArrayList<EduCoursePropertyVirtual> GetCourseAllListWhere(HashMap<String, Object> args) {
        return dbWeb.GetCourseAllListWhere(args);
    }

    /**
     * Returns one course object instead of a list; the args map is the only input, so it must
     * carry the criteria the service uses to pick the course.
     */
    public EduCoursePropertyVirtual GetCourseDetail(HashMap<String, Object> args) {
        return dbWeb.GetCourseDetail(args);
    }

    /**
     * Teacher-side course query, paired with the paged variant below that takes the same args plus
     * page index and size.
     */
    public ArrayList<EduCoursePropertyVirtual> GetTeacherCourseClassCourseAllListWhere(HashMap<String, Object> args) {
        return dbWeb.GetTeacherCourseClassCourseAllListWhere(args);
    }

    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetTeacherCourseClassCoursePageListWhere(HashMap<String, Object> args, int pageIndex, int pageSize) {
        return dbWeb.GetTeacherCourseClassCoursePageListWhere(args, pageIndex, pageSize);
    }
}
