/*
 * Fetches exam arrangements through EduExamsArrangementDAL: paged student arrangements, teacher
 * exam rooms, classes with arrangements, and students placed in exam rooms. The ID-based overloads
 * fill a NotNullValueMap with the given IDs. They then pass it to the matching map overload, which
 * is the one that reaches the DAL.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduExamsArrangementDAL;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduExamRoomVirtual;
import fenlatro.oep.entity.EduStudentExamArrangement;
import fenlatro.oep.entity.EduStudentInExamRoomVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.utils.NotNullValueMap;

/**
 * 学生考试
 */

public class EduExamsArrangementBLL extends BLLBase {

    /**
     * Shared by every method here; no result is changed after the DAL returns it.
     */
    private final EduExamsArrangementDAL dal = new EduExamsArrangementDAL();

    /**
     * 获得学生考试
     * @param mpSearchParams 查询条件
     * @param intPageIndex 页的索引
     * @param intPageSize 页的行数
     * @return 分页数据
     */
    public PagingInfo<ArrayList<EduStudentExamArrangement>> GetStudentExamArrangementPageListWhere(HashMap<String, Object> mpSearchParams, int intPageIndex, int intPageSize){
        return this.dal.GetStudentExamArrangementPageListWhere(mpSearchParams, intPageIndex, intPageSize);
    }

    /**
     * 获得老师考试
     * @param mpSearchParams 查询条件
     * @return 列表
     */
    public ArrayList<EduExamRoomVirtual> GetTeacherExamArrangementAllListWhere(HashMap<String, Object> mpSearchParams){
        return this.dal.GetTeacherExamArrangementAllListWhere(mpSearchParams);
    }

    /**
     * 获得老师考试
     * @param intTeacherID 老师的ID
     * @param intClassID 班级的ID
     * @param strSemesterDate 学期年月
     * @return 列表
     */
    public ArrayList<EduExamRoomVirtual> GetTeacherExamArrangementAllListWhere(Integer intTeacherID, Integer intClassID, String strSemesterDate){
        // A NotNullValueMap is accepted where a HashMap<String, Object> is expected, so it is a
        // HashMap subtype. The boxed Integer IDs go in as they are, not as strings.
        NotNullValueMap mpSearchParams = new NotNullValueMap();
        mpSearchParams.put("TeacherID", intTeacherID);
        mpSearchParams.put("ClassID", intClassID);
        // SemesterDate is passed on as the caller's string with no formatting here.
        mpSearchParams.put("SemesterDate", strSemesterDate);
        return GetTeacherExamArrangementAllListWhere(mpSearchParams);
    }

    /**
     * 获得老师考试安排列表
     * @param mpSearchParams 搜索条件
     * @return 考试安排列表
     */
    public ArrayList<EduClassesVirtual> GetExamArrangemClassesAllListWhere(HashMap<String, Object> mpSearchParams){
        return this.dal.GetExamArrangemClassesAllListWhere(mpSearchParams);
    }

    /**
     * 获得考场分班列表
     * @param mpSearchParams 搜索条件
     * @return 考试安排列表
     */
    public ArrayList<EduStudentInExamRoomVirtual> GetStudentInExamRoomAllListWhere(HashMap<String, Object> mpSearchParams){
        return this.dal.GetStudentInExamRoomAllListWhere(mpSearchParams);
    }

    /**
     * 获得考场分班
     * @param intExamRoomID 考试安排的考场ID
     * @param intClassID 班级ID
     * @return 考场分班明细
     */
    public ArrayList<EduStudentInExamRoomVirtual> GetStudentInExamRoomAllListWhere(Integer intExamRoomID, Integer intClassID){
        // Both IDs are boxed Integers, so callers may pass null; how such entries are stored is
        // left to NotNullValueMap.
        NotNullValueMap mpSearchParams = new NotNullValueMap();
        mpSearchParams.put("ExamRoomID", intExamRoomID);
        mpSearchParams.put("ClassID", intClassID);
        return GetStudentInExamRoomAllListWhere(mpSearchParams);
    }
}
