/*
 * Builds criteria maps for teacher-facing class queries and forwards them to an EduClassesDAL
 * instance, with most convenience overloads paired with a map overload of the same name. Where a
 * builder merges CultureLangConfig, it first puts the teacher ID and any date keys, then copies
 * every CultureLangConfig entry in with putAll, so a culture entry with the same key replaces the
 * earlier value. Dates are sent as "yyyy-MM-dd HH:mm:ss" strings. Several map-only queries, such
 * as the curriculum schedule, managed-class and tuition-fee lists, have no builder and expect a
 * fully built map.
 */
package fenlatro.oep.bll;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.dal.EduClassesDAL;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SGTuitionFeesPaymentClassesVirtual;

public class EduClassesBLL extends BLLBase {
    private final EduClassesDAL dal = new EduClassesDAL();

    /**
     * CultureLangConfig must be non-null, since HashMap.putAll on null throws a
     * NullPointerException. Its entries are copied into a new map, so the caller's map itself is
     * not modified.
     */
    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherCourseClassPageListWhere(HashMap<String, Object> CultureLangConfig, String UserID, int CurrentPageIndex, int PageSize) {
        HashMap<String, Object> allWhereParams = new HashMap<>();
        allWhereParams.put("TeacherID", UserID);

        // Because putAll runs last, a "TeacherID" key inside CultureLangConfig would overwrite the
        // UserID set above.
        allWhereParams.putAll(CultureLangConfig);

        return GetTeacherCourseClassPageListWhere(allWhereParams, CurrentPageIndex, PageSize);
    }

    /**
     * The first date goes to "ActualKickoffDateTime" and the second to
     * "TermActualKickoffDateTime". Both parameters are Dates, so passing them in swapped order
     * still compiles and silently swaps the two filters.
     */
    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherEnrollCourseClassPageListWhere(HashMap<String, Object> CultureLangConfig, String UserID, Date Invalid_EduCourseClassActualKickoffDateTime, Date Valid_TermActualKickoffDateTime, int CurrentPageIndex, int PageSize) {
        HashMap<String, Object> allWhereParams = new HashMap<>();
        allWhereParams.put("TeacherID", UserID);
        allWhereParams.put("ActualKickoffDateTime", CommonConvertor.DateTimeToString(Invalid_EduCourseClassActualKickoffDateTime, "yyyy-MM-dd HH:mm:ss"));
        allWhereParams.put("TermActualKickoffDateTime", CommonConvertor.DateTimeToString(Valid_TermActualKickoffDateTime, "yyyy-MM-dd HH:mm:ss"));

        allWhereParams.putAll(CultureLangConfig);

        return GetTeacherEnrollCourseClassPageListWhere(allWhereParams, CurrentPageIndex, PageSize);
    }

    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherCourseClassPageListWhere(HashMap<String, Object> SearchCriteria, int CurrentPageIndex, int PageSize) {

        return dal.GetTeacherCourseClassPageListWhere(SearchCriteria, CurrentPageIndex, PageSize);
    }

    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherEnrollCourseClassPageListWhere(HashMap<String, Object> SearchCriteria, int CurrentPageIndex, int PageSize) {

        return dal.GetTeacherEnrollCourseClassPageListWhere(SearchCriteria, CurrentPageIndex, PageSize);
    }

    /**
     * Unlike the other builders, the teacher ID here is optional. TextUtils.isEmpty treats null
     * and "" alike, so either one leaves out the TeacherID key entirely, while ExamDateTime is
     * always set.
     */
    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherEnrollExamClassPageListWhere(HashMap<String, Object> CultureLangConfig, String teacherId, Date examDateTime, int CurrentPageIndex, int PageSize) {

        HashMap<String, Object> allWhereParams = new HashMap<>();
        if (!TextUtils.isEmpty(teacherId)) {
            allWhereParams.put("TeacherID", teacherId);
        }
        allWhereParams.put("ExamDateTime", CommonConvertor.DateTimeToString(examDateTime, "yyyy-MM-dd HH:mm:ss"));

        allWhereParams.putAll(CultureLangConfig);

        return GetTeacherEnrollExamClassPageListWhere(allWhereParams, CurrentPageIndex, PageSize);
    }

    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherEnrollExamClassPageListWhere(HashMap<String, Object> SearchCriteria, int CurrentPageIndex, int PageSize) {

        return dal.GetTeacherEnrollExamClassPageListWhere(SearchCriteria, CurrentPageIndex, PageSize);
    }

    /**
     * Sends only the course-class kickoff date under "ActualKickoffDateTime", with no term date,
     * unlike the enroll course-class builder.
     */
    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherExamResultClassPageListWhere(HashMap<String, Object> CultureLangConfig, String UserID, Date Invalid_EduCourseClassActualKickoffDateTime, int CurrentPageIndex, int PageSize) {

        HashMap<String, Object> allWhereParams = new HashMap<>();
        allWhereParams.put("TeacherID", UserID);
        allWhereParams.put("ActualKickoffDateTime", CommonConvertor.DateTimeToString(Invalid_EduCourseClassActualKickoffDateTime, "yyyy-MM-dd HH:mm:ss"));

        allWhereParams.putAll(CultureLangConfig);

        return GetTeacherExamResultClassPageListWhere(allWhereParams, CurrentPageIndex, PageSize);
    }

    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherExamResultClassPageListWhere(HashMap<String, Object> SearchCriteria, int CurrentPageIndex, int PageSize) {

        return dal.GetTeacherExamResultClassPageListWhere(SearchCriteria, CurrentPageIndex, PageSize);
    }

    /**
     * The user ID is stored as "HeadTeacherID", not "TeacherID", and no CultureLangConfig is
     * merged in, so this query gets exactly two keys.
     */
    public ArrayList<EduClassesVirtual> GetTeacherManageMessageClassAllListWhere(String UserID, String MessageID) {
        HashMap<String, Object> allWhereParams = new HashMap<>();
        allWhereParams.put("HeadTeacherID", UserID);
        allWhereParams.put("MessageID", MessageID);

        return GetTeacherManageMessageClassAllListWhere(allWhereParams);
    }

    public ArrayList<EduClassesVirtual> GetTeacherManageMessageClassAllListWhere(HashMap<String, Object> SearchCriteria) {

        return dal.GetTeacherManageMessageClassAllListWhere(SearchCriteria);
    }

    public ArrayList<EduClassesVirtual> GetTeacherCourseClassAllListWhere(HashMap<String, Object> SearchCriteria) {

        return dal.GetTeacherCourseClassAllListWhere(SearchCriteria);
    }

    public ArrayList<EduClassesVirtual> GetTeacherCurriculumScheduleClassAllListWhere(HashMap<String, Object> SearchCriteria) {

        return dal.GetTeacherCurriculumScheduleClassAllListWhere(SearchCriteria);
    }

    public PagingInfo<ArrayList<EduClassesVirtual>> GetTeacherManageClassPageListWhere(HashMap<String, Object> SearchCriteria, int CurrentPageIndex, int PageSize) {

        return dal.GetTeacherManageClassPageListWhere(SearchCriteria, CurrentPageIndex, PageSize);
    }

    /**
     * The only method here that returns SGTuitionFeesPaymentClassesVirtual items rather than
     * EduClassesVirtual, though it goes through the same DAL instance.
     */
    public PagingInfo<ArrayList<SGTuitionFeesPaymentClassesVirtual>> GetTeacherSGTuitionFeesPaymentClassPageListWhere(HashMap<String, Object> SearchCriteria, int CurrentPageIndex, int PageSize) {

        return dal.GetTeacherSGTuitionFeesPaymentClassPageListWhere(SearchCriteria, CurrentPageIndex, PageSize);
    }
}
