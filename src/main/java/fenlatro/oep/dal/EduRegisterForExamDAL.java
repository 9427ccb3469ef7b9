/*
 * Groups the exam-registration calls of the web-service client for students and teachers: enrolled
 * and unenrolled exam lists, exam notices, exam details, saving or removing registrations and
 * results, and a bulk registration for forecast exams. Each student list read comes in a paged and
 * an unpaged form over the same filter map, the paged one adding a page index and size. Every
 * method hands its arguments unchanged to the same-named service call and returns that result, so
 * the class keeps no state beyond the one client.
 */
package fenlatro.oep.dal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.BulkRegisterForForecastExamInfo;
import fenlatro.oep.entity.EduExamResults;
import fenlatro.oep.entity.EduRegisterForExam;
import fenlatro.oep.entity.EduStudentExamsVirtual;
import fenlatro.oep.entity.EduTeacherExamsVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SettingExamResultsInfo;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * 考试报名（视图）
 */
public class EduRegisterForExamDAL extends DALBase {
    private final OEPWebService dbWeb;

    public EduRegisterForExamDAL() {
        super();
        dbWeb = new OEPWebService();
    }

    /**
     * The paged form returns a PagingInfo wrapping one page of rows; the all-list form below takes
     * the same filter map without pageIndex and pageSize.
     */
    public PagingInfo<ArrayList<EduStudentExamsVirtual>> GetStudentEnrollExamPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetStudentEnrollExamPageListWhere(params, pageIndex, pageSize);
    }

    public ArrayList<EduStudentExamsVirtual> GetStudentEnrollExamAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetStudentEnrollExamAllListWhere(params);
    }

    public PagingInfo<ArrayList<EduStudentExamsVirtual>> GetStudentUnEnrollExamPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetStudentUnEnrollExamPageListWhere(params, pageIndex, pageSize);
    }

    public ArrayList<EduStudentExamsVirtual> GetStudentUnEnrollExamAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetStudentUnEnrollExamAllListWhere(params);
    }

    public PagingInfo<ArrayList<EduStudentExamsVirtual>> GetStudentExamsNoticePageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetStudentExamsNoticePageListWhere(params, pageIndex, pageSize);
    }

    public PagingInfo<ArrayList<EduTeacherExamsVirtual>> GetTeacherExamsNoticePageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetTeacherExamsNoticePageListWhere(params, pageIndex, pageSize);
    }

    public ArrayList<EduStudentExamsVirtual> GetStudentExamsNoticeAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetStudentExamsNoticeAllListWhere(params);
    }

    public EduStudentExamsVirtual GetStudentExamsDetail(HashMap<String, Object> params) {
        return dbWeb.GetStudentExamsDetail(params);
    }

    public EduTeacherExamsVirtual GetTeacherExamsDetail(HashMap<String, Object> params) {
        return dbWeb.GetTeacherExamsDetail(params);
    }

    public Boolean SettingStudentRegisterExam(ArrayList<EduRegisterForExam> registerForExamList) {
        return dbWeb.SettingStudentRegisterExam(registerForExamList);
    }

    /**
     * Unlike the other writes this returns an android.util.Pair: first holds the service's Boolean
     * and second a list of SettingExamResultsInfo, both passed back exactly as the service built
     * them.
     */
    public Pair<Boolean, ArrayList<SettingExamResultsInfo>> SettingStudentExamResults(ArrayList<SettingExamResultsInfo> examResultsList) {
        return dbWeb.SettingStudentExamResults(examResultsList);
    }

    public Boolean RemoveStudentRegisterExam(ArrayList<EduRegisterForExam> registerForExamList) {
        return dbWeb.RemoveStudentRegisterExam(registerForExamList);
    }

    /**
     * Takes EduExamResults entities, while the save call above takes SettingExamResultsInfo, so
     * callers need the entity form to remove results.
     */
    public Boolean RemoveStudentExamResults(ArrayList<EduExamResults> examResultsList) {
        return dbWeb.RemoveStudentExamResults(examResultsList);
    }

    /**
     * Removes registrations by a list of ID strings instead of entities; the strings are forwarded
     * as given, with no format or duplicate check here.
     */
    public Boolean RemoveStudentRegisterExamByID(ArrayList<String> batchRegisterForForecastExamSecondIDList) {
        return dbWeb.RemoveStudentRegisterExamByID(batchRegisterForForecastExamSecondIDList);
    }

    public Boolean SettingBulkRegisterForForecastExam(ArrayList<BulkRegisterForForecastExamInfo> batchRegisterForForecastExamList) {
        return dbWeb.SettingBulkRegisterForForecastExam(batchRegisterForForecastExamList);
    }
}
