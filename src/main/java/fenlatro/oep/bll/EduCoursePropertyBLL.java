/*
 * Course queries for students and teachers, each a thin layer over one EduCoursePropertyDAL per
 * instance, to which every method delegates. Convenience overloads take a student id or course
 * rule ids and build the HashMap of conditions that the map-based overload or the DAL reads, keyed
 * by names such as "StudentID". Paged overloads that take a student id unwrap the PagingInfo and
 * return only its content list, so the paging totals are dropped. Teacher queries merge a teacher
 * id and a class id with the caller's conditions before delegating. No state is shared between
 * calls apart from the DAL reference.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.dal.EduCoursePropertyDAL;
import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StudentCourseCreditsInfo;
import fenlatro.oep.utils.NotNullValueMap;

public class EduCoursePropertyBLL extends BLLBase {
    /**
     * Created once with the instance and never reassigned, so every query made through one BLL
     * object uses the same DAL object.
     */
    private final EduCoursePropertyDAL dal = new EduCoursePropertyDAL();

    /**
     * Builds a one-entry condition map so callers need not know the "StudentID" key; the map
     * overload's result is returned unchanged.
     */
    public ArrayList<EduCoursePropertyVirtual> GetStudentCourseAllListWhere(String studentId) {
        HashMap<String, Object> where = new HashMap<>();
        where.put("StudentID", studentId);

        return GetStudentCourseAllListWhere(where);
    }

    public ArrayList<EduCoursePropertyVirtual> GetStudentCourseAllListWhere(HashMap<String, Object> where) {
        return dal.GetStudentCourseAllListWhere(where);
    }

    /**
     * Returns only the page content. If the DAL returns no PagingInfo, the caller gets null rather
     * than an empty list. Callers that need the total count must use the map overload.
     */
    public ArrayList<EduCoursePropertyVirtual> GetStudentCoursePageListWhere(String studentId, int currentIndex, int pageSize) {
        HashMap<String, Object> where = new HashMap<>();
        where.put("StudentID", studentId);

        PagingInfo<ArrayList<EduCoursePropertyVirtual>> info = GetStudentCoursePageListWhere(where, currentIndex, pageSize);

        return info != null ? info.getContent() : null;
    }

    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetStudentCoursePageListWhere(HashMap<String, Object> where, int currentIndex, int pageSize) {
        return dal.GetStudentCoursePageListWhere(where, currentIndex, pageSize);
    }

    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetStudentEnrollCoursePageListWhere(HashMap<String, Object> where, int currentIndex, int pageSize) {
        return dal.GetStudentEnrollCoursePageListWhere(where, currentIndex, pageSize);
    }

    public ArrayList<EduCoursePropertyVirtual> GetStudentEnrollCourseAllListWhere(HashMap<String, Object> where) {
        return dal.GetStudentEnrollCourseAllListWhere(where);
    }

    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetStudentUnEnrollCoursePageListWhere(HashMap<String, Object> where, int currentIndex, int pageSize) {
        return dal.GetStudentUnEnrollCoursePageListWhere(where, currentIndex, pageSize);
    }

    public ArrayList<EduCoursePropertyVirtual> GetStudentUnEnrollCourseAllListWhere(HashMap<String, Object> where) {
        return dal.GetStudentUnEnrollCourseAllListWhere(where);
    }

    /**
     * Same unwrapping as GetStudentCoursePageListWhere, applied to the finished-course query.
     */
    public ArrayList<EduCoursePropertyVirtual> GetStudentFinishedCoursePageListWhere(String studentId, int currentIndex, int pageSize) {
        HashMap<String, Object> where = new HashMap<>();
        where.put("StudentID", studentId);

        PagingInfo<ArrayList<EduCoursePropertyVirtual>> info = GetStudentFinishedCoursePageListWhere(where, currentIndex, pageSize);

        return info != null ? info.getContent() : null;
    }

    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetStudentFinishedCoursePageListWhere(HashMap<String, Object> where, int currentIndex, int pageSize) {
        return dal.GetStudentFinishedCoursePageListWhere(where, currentIndex, pageSize);
    }

    /**
     * Calls the DAL directly rather than the map overload; both reach the same DAL method with the
     * same single "StudentID" condition.
     */
    public ArrayList<EduCoursePropertyVirtual> GetStudentFinishedCourseAllListWhere(String studentId) {
        HashMap<String, Object> where = new HashMap<>();
        where.put("StudentID", studentId);

        return dal.GetStudentFinishedCourseAllListWhere(where);
    }

    public ArrayList<EduCoursePropertyVirtual> GetStudentFinishedCourseAllListWhere(HashMap<String, Object> where) {
        return dal.GetStudentFinishedCourseAllListWhere(where);
    }

    /**
     * Same unwrapping as the other student-id page overloads; a null PagingInfo gives null.
     */
    public ArrayList<EduCoursePropertyVirtual> GetStudentUnfinishedCoursePageListWhere(String studentId, int currentIndex, int pageSize) {
        HashMap<String, Object> where = new HashMap<>();
        where.put("StudentID", studentId);

        PagingInfo<ArrayList<EduCoursePropertyVirtual>> info = GetStudentUnfinishedCoursePageListWhere(where, currentIndex, pageSize);

        return info != null ? info.getContent() : null;
    }

    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetStudentUnfinishedCoursePageListWhere(HashMap<String, Object> where, int currentIndex, int pageSize) {
        return dal.GetStudentUnfinishedCoursePageListWhere(where, currentIndex, pageSize);
    }

    public ArrayList<EduCoursePropertyVirtual> GetStudentUnfinishedCourseAllListWhere(String studentId) {
        HashMap<String, Object> where = new HashMap<>();
        where.put("StudentID", studentId);

        return dal.GetStudentUnfinishedCourseAllListWhere(where);
    }

    public ArrayList<EduCoursePropertyVirtual> GetStudentUnfinishedCourseAllListWhere(HashMap<String, Object> where) {
        return dal.GetStudentUnfinishedCourseAllListWhere(where);
    }

    /**
     * Credits summary filtered by student only; the Date overload below adds a time condition.
     */
    public StudentCourseCreditsInfo GetStudentCourseCreditsInfo(String studentId) {
        HashMap<String, Object> where = new HashMap<>();
        where.put("StudentID", studentId);

        return dal.GetStudentCourseCreditsInfo(where);
    }

    /**
     * The time is sent as text in the form "yyyy-MM-dd HH:mm:ss" under "TermSchoolDateTime". The
     * format is 24-hour and zero-padded, so 3:05:09 PM becomes the time part "15:05:09". The DAL
     * receives a string, not a Date.
     */
    public StudentCourseCreditsInfo GetStudentCourseCreditsInfo(Date currentTime, String studentId) {
        HashMap<String, Object> where = new HashMap<>();
        where.put("TermSchoolDateTime", CommonConvertor.DateTimeToString(currentTime, "yyyy-MM-dd HH:mm:ss"));
        where.put("StudentID", studentId);

        return dal.GetStudentCourseCreditsInfo(where);
    }

    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetCoursePageListWhere(HashMap<String, Object> where, int currentIndex, int pageSize) {
        return dal.GetCoursePageListWhere(where, currentIndex, pageSize);
    }

    public ArrayList<EduCoursePropertyVirtual> GetCourseAllListWhere(HashMap<String, Object> where) {
        return dal.GetCourseAllListWhere(where);
    }

    public EduCoursePropertyVirtual GetCourseDetail(HashMap<String, Object> where) {
        return dal.GetCourseDetail(where);
    }

    /**
     * The detail lookup is keyed by the combination of majoring rule, module rule and course id.
     * All three keys are put even when an argument is null.
     */
    public EduCoursePropertyVirtual GetCourseDetail(String majoringRuleId, String moduleRuleId, String courseId) {
        HashMap<String, Object> where = new HashMap<>();
        where.put("MajoringRuleID", majoringRuleId);
        where.put("ModuleRuleID", moduleRuleId);
        where.put("CourseID", courseId);

        return dal.GetCourseDetail(where);
    }

    public ArrayList<EduCoursePropertyVirtual> GetTeacherCourseClassCourseAllListWhere(HashMap<String, Object> where, String teacherId, String classId) {
        // 过滤掉 NULL 值的条件
        NotNullValueMap tempWhere = new NotNullValueMap();

        // The teacher id is added only if it is non-null and non-empty, so an empty id means no
        // teacher filter rather than a match on an empty value.
        if (teacherId != null && !teacherId.isEmpty()) {
            tempWhere.put("InstructionTeacherID", teacherId);
        }

        // ClassID is put here without a check; what happens to a null value is up to
        // NotNullValueMap.
        tempWhere.put("ClassID", classId);
        // putAll runs last, so an InstructionTeacherID or ClassID already in the caller's map
        // replaces the value taken from the arguments.
        tempWhere.putAll(where);

        return dal.GetTeacherCourseClassCourseAllListWhere(tempWhere);
    }

    public ArrayList<EduCoursePropertyVirtual> GetTeacherCourseClassCourseAllListWhere(HashMap<String, Object> where) {
        return dal.GetTeacherCourseClassCourseAllListWhere(where);
    }

    /**
     * Unlike the list variant, this puts the teacher id unconditionally, even when it is null or
     * empty.
     */
    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetTeacherCourseClassCoursePageListWhere(HashMap<String, Object> where, String currentTeacherId, int currentIndex, int pageSize) {
        HashMap<String, Object> tempWhere = new HashMap<>();
        tempWhere.put("InstructionTeacherID", currentTeacherId);
        // The caller's conditions win. With currentTeacherId "T1" and where holding
        // InstructionTeacherID "T2", the DAL gets "T2". A null where makes HashMap.putAll throw
        // NullPointerException.
        tempWhere.putAll(where);

        return dal.GetTeacherCourseClassCoursePageListWhere(tempWhere, currentIndex, pageSize);
    }

    /**
     * Pass-through for callers that have already built the full condition map, teacher id
     * included.
     */
    public PagingInfo<ArrayList<EduCoursePropertyVirtual>> GetTeacherCourseClassCoursePageListWhere(HashMap<String, Object> where, int currentIndex, int pageSize) {
        return dal.GetTeacherCourseClassCoursePageListWhere(where, currentIndex, pageSize);
    }
}
