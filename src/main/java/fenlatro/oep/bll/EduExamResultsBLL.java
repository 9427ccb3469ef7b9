/*
 * Fetches exam results for students, either flat or grouped by course, as paged or complete lists
 * and as single records, all through EduExamResultsDAL. Convenience overloads put StudentID, and
 * optionally CourseID, into a new map. The paged overloads unwrap PagingInfo to its content, or
 * return null. The teacher method merges its own class and time conditions with the caller's
 * conditions and reuses the grouped full-list query.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.dal.EduExamResultsDAL;
import fenlatro.oep.entity.EduExamResultsVirtual;
import fenlatro.oep.entity.PagingInfo;

public class EduExamResultsBLL extends BLLBase {

    private final EduExamResultsDAL dal = new EduExamResultsDAL();

    /**
     * StudentID is stored even when null, with no empty check, so a null student becomes an
     * explicit null-valued entry.
     */
    public ArrayList<EduExamResultsVirtual> GetExamResultsPageListWhere(String studentID, int pageIndex, int pageSize){
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        mpSearchParams.put("StudentID", studentID);
        PagingInfo<ArrayList<EduExamResultsVirtual>> ipagePagingInfo = GetExamResultsPageListWhere(mpSearchParams, pageIndex, pageSize);
        if(ipagePagingInfo != null)
            return ipagePagingInfo.getContent();
        else
            return null;
    }

    public ArrayList<EduExamResultsVirtual> GetExamResultsPageListWhere(String studentID, String courseID, int pageIndex, int pageSize){
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        mpSearchParams.put("StudentID", studentID);
        mpSearchParams.put("CourseID", courseID);
        PagingInfo<ArrayList<EduExamResultsVirtual>> ipagePagingInfo = GetExamResultsPageListWhere(mpSearchParams, pageIndex, pageSize);
        if(ipagePagingInfo != null)
            return ipagePagingInfo.getContent();
        else
            return null;
    }

    public PagingInfo<ArrayList<EduExamResultsVirtual>> GetExamResultsPageListWhere(HashMap<String, Object> mpSearchParams, int pageIndex, int pageSize){
        return this.dal.GetExamResultsPageListWhere(mpSearchParams, pageIndex, pageSize);
    }

    /**
     * These full-list overloads call the DAL directly rather than through the map overload. The
     * effect is the same, since that overload only delegates.
     */
    public ArrayList<EduExamResultsVirtual> GetExamResultsAllListWhere(String studentID){
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        mpSearchParams.put("StudentID", studentID);
        return this.dal.GetExamResultsAllListWhere(mpSearchParams);
    }

    public ArrayList<EduExamResultsVirtual> GetExamResultsAllListWhere(String studentID, String courseID){
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        mpSearchParams.put("StudentID", studentID);
        mpSearchParams.put("CourseID", courseID);
        return this.dal.GetExamResultsAllListWhere(mpSearchParams);
    }

    public ArrayList<EduExamResultsVirtual> GetExamResultsAllListWhere(HashMap<String, Object> mpSearchParams){
        return this.dal.GetExamResultsAllListWhere(mpSearchParams);
    }

    /**
     * Grouped and ungrouped paged queries take identical conditions; only the DAL method chosen
     * differs.
     */
    public ArrayList<EduExamResultsVirtual> GetExamResultsGroupByCoursePageListWhere(String studentID, int pageIndex, int pageSize){
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        mpSearchParams.put("StudentID", studentID);
        PagingInfo<ArrayList<EduExamResultsVirtual>> ipagePagingInfo = GetExamResultsGroupByCoursePageListWhere(mpSearchParams, pageIndex, pageSize);
        if(ipagePagingInfo != null)
            return ipagePagingInfo.getContent();
        else
            return null;
    }

    public PagingInfo<ArrayList<EduExamResultsVirtual>> GetExamResultsGroupByCoursePageListWhere(HashMap<String, Object> mpSearchParams, int pageIndex, int pageSize){
        return this.dal.GetExamResultsGroupByCoursePageListWhere(mpSearchParams, pageIndex, pageSize);
    }

    public ArrayList<EduExamResultsVirtual> GetExamResultsGroupByCourseAllListWhere(String studentID){
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        mpSearchParams.put("StudentID", studentID);
        return this.dal.GetExamResultsGroupByCourseAllListWhere(mpSearchParams);
    }

    public ArrayList<EduExamResultsVirtual> GetExamResultsGroupByCourseAllListWhere(HashMap<String, Object> mpSearchParams){
        return this.dal.GetExamResultsGroupByCourseAllListWhere(mpSearchParams);
    }

    public EduExamResultsVirtual GetExamResultsDetail(String examResultsID){
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        mpSearchParams.put("ExamResultsID", examResultsID);
        return GetExamResultsDetail(mpSearchParams);
    }

    public EduExamResultsVirtual GetExamResultsDetail(HashMap<String, Object> mpSearchParams){
        return this.dal.GetExamResultsDetail(mpSearchParams);
    }

    /**
     * 获得某个老师下班级考试结果列表用于 班级平均分
     * @param mpSearchParams 搜索值
     * @param teacherID 老师的ID
     * @param classID 班级ID
     * @param actualKickoffDateTime 考试实际开始时间
     * @return 考试结果列表
     */
    public ArrayList<EduExamResultsVirtual> GetTeacherExamResultsGroupByCoursePageListWhere(HashMap<String, Object> mpSearchParams, String teacherID, String classID, Date actualKickoffDateTime){
        // Teacher conditions go into a separate new map, so the caller's map is read but not
        // modified.
        HashMap<String, Object> mpTeacherParams = new HashMap<>();
        if(!(teacherID == null || teacherID.isEmpty()))
            mpTeacherParams.put("InstructionTeacherID", teacherID);
        // ClassID is stored even when null; only the teacher ID gets the null-or-empty check.
        mpTeacherParams.put("ClassID", classID);
        // The kickoff time becomes text with the same yyyy-MM-dd HH:mm:ss pattern used for exam
        // times.
        mpTeacherParams.put("ActualKickoffDateTime", CommonConvertor.DateTimeToString(actualKickoffDateTime, "yyyy-MM-dd HH:mm:ss"));
        // Caller entries are copied last, so on a duplicate key the caller wins: a caller's
        // ClassID replaces the classID argument. mpSearchParams must not be null, because putAll
        // on a null map throws NullPointerException.
        mpTeacherParams.putAll(mpSearchParams);
        // Although the method name says PageList, this returns the complete grouped list through
        // the full-list query, with no page index or size.
        return GetExamResultsGroupByCourseAllListWhere(mpTeacherParams);
    }
}
