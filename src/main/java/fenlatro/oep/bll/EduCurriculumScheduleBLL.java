/*
 * Turns typed schedule queries for students, teachers, classes and campaign trainees into
 * string-keyed filter maps and passes each map to one shared EduCurriculumScheduleDAL, which
 * returns the rows. Every Date placed in a map is first rendered by CommonConvertor as a
 * "yyyy-MM-dd HH:mm:ss" string, so the DAL receives text rather than Date objects. Typed overloads
 * either call the DAL directly or forward to the map-taking overload of the same name. The paged
 * ones unwrap PagingInfo and return only its content list, or null when no PagingInfo comes back.
 * The DAL methods receive only the map and page arguments, so the key strings chosen here are the
 * whole filter contract.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.lang3.math.NumberUtils;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.dal.EduCurriculumScheduleDAL;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.OpenMallOrganizationCurriculumScheduleInfo;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.utils.NotNullValueMap;

public class EduCurriculumScheduleBLL extends BLLBase {
    /**
     * Created once per BLL instance and final, so every query made through this object uses the
     * same DAL object.
     */
    private final EduCurriculumScheduleDAL dal =new EduCurriculumScheduleDAL();

    /**
     * @Description 获得课表
     * 通过 学期ID、学生ID ，时间范围 筛选数据
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetStudentCurriculumScheduleAllListWhere(String semesterId, String studentId, Date ruleBeginDate, Date ruleEndDate) {
        // The semester is matched by its ID under the plain SemesterID key, passed through
        // unchecked. The overloads that also take onlineCourse validate the ID and use
        // LikeSemesterID instead.
        HashMap<String, Object> whereMap = new HashMap<>();
        whereMap.put("SemesterID", semesterId);
        whereMap.put("StudentID", studentId);
        // Both bounds are always written. The pattern keeps seconds and 24-hour time, so half past
        // eight in the evening becomes "... 20:30:00" and each bound string is 19 characters long.
        whereMap.put("SchoolDateBegin", CommonConvertor.DateTimeToString(ruleBeginDate, "yyyy-MM-dd HH:mm:ss"));
        whereMap.put("SchoolDateEnd", CommonConvertor.DateTimeToString(ruleEndDate, "yyyy-MM-dd HH:mm:ss"));

        return dal.GetStudentCurriculumScheduleAllListWhere(whereMap);
    }

    /**
     * @Description 获得课表
     * 通过 学生ID ，学期时间，时间范围 筛选数据
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetStudentCurriculumScheduleAllListWhere(String studentId, Date semesterDateTime, Date ruleBeginDate, Date ruleEndDate) {
        HashMap<String, Object> whereMap = new HashMap<>();
        // Identifies the semester by a point in time under SemesterSchoolDateTime rather than by
        // ID; this is the only difference from the overload above.
        whereMap.put("SemesterSchoolDateTime", CommonConvertor.DateTimeToString(semesterDateTime, "yyyy-MM-dd HH:mm:ss"));
        whereMap.put("StudentID", studentId);
        whereMap.put("SchoolDateBegin", CommonConvertor.DateTimeToString(ruleBeginDate, "yyyy-MM-dd HH:mm:ss"));
        whereMap.put("SchoolDateEnd", CommonConvertor.DateTimeToString(ruleEndDate, "yyyy-MM-dd HH:mm:ss"));

        return dal.GetStudentCurriculumScheduleAllListWhere(whereMap);
    }
    /**
     * No semester key is set here: only the student, the date range and, when given, the online
     * flag.
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetStudentCurriculumScheduleAllListWhere(String studentId, Date ruleBeginDate, Date ruleEndDate,Boolean onlineCourse) {
        HashMap<String, Object> whereMap = new HashMap<>();
        whereMap.put("StudentID", studentId);
        whereMap.put("SchoolDateBegin", CommonConvertor.DateTimeToString(ruleBeginDate, "yyyy-MM-dd HH:mm:ss"));
        whereMap.put("SchoolDateEnd", CommonConvertor.DateTimeToString(ruleEndDate, "yyyy-MM-dd HH:mm:ss"));
        // A null onlineCourse leaves the key out of the map rather than storing null, so no online
        // filter is sent. Boolean.FALSE is stored and sent as a real value.
        if (onlineCourse!=null){
            whereMap.put("OnlineCourse", onlineCourse);
        }
        return dal.GetStudentCurriculumScheduleAllListWhere(whereMap);
    }
    public ArrayList<EduCurriculumScheduleVirtual> GetStudentCurriculumScheduleAllListWhere(String semesterId,String studentId, Date ruleBeginDate, Date ruleEndDate,Boolean onlineCourse) {
        HashMap<String, Object> whereMap = new HashMap<>();
        // 学期ID无效时按 "0" 查询
        if (NumberUtils.isCreatable(semesterId) && Integer.parseInt(semesterId)>0){
            whereMap.put("LikeSemesterID", semesterId);
        }else{
            whereMap.put("LikeSemesterID", "0");
        }
        whereMap.put("StudentID", studentId);
        whereMap.put("SchoolDateBegin", CommonConvertor.DateTimeToString(ruleBeginDate, "yyyy-MM-dd HH:mm:ss"));
        whereMap.put("SchoolDateEnd", CommonConvertor.DateTimeToString(ruleEndDate, "yyyy-MM-dd HH:mm:ss"));
        if (onlineCourse!=null){
            whereMap.put("OnlineCourse", onlineCourse);
        }
        return dal.GetStudentCurriculumScheduleAllListWhere(whereMap);
    }

        /**
         * 获得老师任课课表All版
         */
        public ArrayList<EduCurriculumScheduleVirtual> GetTeacherCurriculumScheduleAllListWhere(HashMap<String,Object> paramMap) {
            // Passes the caller's map through unchanged; no keys are added or checked.
            return dal.GetTeacherCurriculumScheduleAllListWhere(paramMap);
        }
    /**
     * 获得老师任课课表All版
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetTeacherCurriculumScheduleAllListWhere(HashMap<String,Object> paramMap,String teacherId, Date semesterDateTime, Date ruleBeginDate, Date ruleEndDate) {
        // Same date handling as the student overload keyed by semester time, but filtered by
        // TeacherID.
        HashMap<String, Object> whereMap = new HashMap<>();
        whereMap.put("SemesterSchoolDateTime", CommonConvertor.DateTimeToString(semesterDateTime, "yyyy-MM-dd HH:mm:ss"));
        whereMap.put("TeacherID", teacherId);
        whereMap.put("SchoolDateBegin", CommonConvertor.DateTimeToString(ruleBeginDate, "yyyy-MM-dd HH:mm:ss"));
        whereMap.put("SchoolDateEnd", CommonConvertor.DateTimeToString(ruleEndDate, "yyyy-MM-dd HH:mm:ss"));
        // Merged last, so a caller entry whose key is already set here wins. For example, a
        // paramMap holding TeacherID "7" replaces teacherId. There is no null check here, and
        // HashMap.putAll throws NullPointerException on a null map, so paramMap is required.
        whereMap.putAll(paramMap);
        return dal.GetTeacherCurriculumScheduleAllListWhere(whereMap);
    }

    /**
     * 获得老师任课课表All版
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetTeacherCurriculumScheduleAllListWhere(HashMap<String,Object> paramMap,Integer teacherId,  Date ruleBeginDate, Date ruleEndDate,Boolean onlineCourse) {
        HashMap<String, Object> whereMap = new HashMap<>();
        // A null teacherId leaves TeacherID out. Otherwise it is stored as text, so 42 becomes
        // "42".
        if (teacherId!=null) {
            whereMap.put("TeacherID", teacherId + "");
        }
        whereMap.put("SchoolDateBegin", CommonConvertor.DateTimeToString(ruleBeginDate, "yyyy-MM-dd HH:mm:ss"));
        whereMap.put("SchoolDateEnd", CommonConvertor.DateTimeToString(ruleEndDate, "yyyy-MM-dd HH:mm:ss"));
        if (onlineCourse!=null) {
            whereMap.put("OnlineCourse", onlineCourse);
        }
        // A null paramMap is skipped; otherwise its entries overwrite any of the keys built above.
        if (paramMap!=null) {
            whereMap.putAll(paramMap);
        }
        return dal.GetTeacherCurriculumScheduleAllListWhere(whereMap);
    }

    /**
     * 获得老师任课课表All版
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetTeacherCurriculumScheduleAllListWhere(HashMap<String,Object> paramMap,String semesterId,  Date ruleBeginDate, Date ruleEndDate,Boolean onlineCourse) {
        // This overload sets no teacher key of its own, so a teacher filter can only arrive
        // through paramMap. paramMap is merged last and can also override LikeSemesterID.
        HashMap<String, Object> whereMap = new HashMap<>();
        // 学期ID无效时按 "0" 查询
        if (NumberUtils.isCreatable(semesterId) && Integer.parseInt(semesterId)>0){
            whereMap.put("LikeSemesterID", semesterId);
        }else{
            whereMap.put("LikeSemesterID", "0");
        }
        whereMap.put("SchoolDateBegin", CommonConvertor.DateTimeToString(ruleBeginDate, "yyyy-MM-dd HH:mm:ss"));
        whereMap.put("SchoolDateEnd", CommonConvertor.DateTimeToString(ruleEndDate, "yyyy-MM-dd HH:mm:ss"));
        if (onlineCourse!=null) {
            whereMap.put("OnlineCourse", onlineCourse);
        }
        if (paramMap!=null) {
            whereMap.putAll(paramMap);
        }
        return dal.GetTeacherCurriculumScheduleAllListWhere(whereMap);
    }
    /**
     * @Description 通过班级，学期，获得班级课表列表
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetClassCurriculumScheduleAllListWhere(String semesterId, String classId,
                                                                                    Date ruleBeginDate, Date ruleEndDate) {
        // Class schedules use the student DAL query, with ClassID taking the place of StudentID in
        // the map.
        HashMap<String, Object> whereMap = new HashMap<>();
        whereMap.put("SemesterID", semesterId);
        whereMap.put("ClassID", classId);
        whereMap.put("SchoolDateBegin", CommonConvertor.DateTimeToString(ruleBeginDate, "yyyy-MM-dd HH:mm:ss"));
        whereMap.put("SchoolDateEnd", CommonConvertor.DateTimeToString(ruleEndDate, "yyyy-MM-dd HH:mm:ss"));

        return dal.GetStudentCurriculumScheduleAllListWhere(whereMap);
    }

    /**
     * @Description 通过班级，学期，获得班级课表列表
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetClassCurriculumScheduleAllListWhere(String classId, Date semesterDateTime,
                                                                                          Date ruleBeginDate, Date ruleEndDate) {
        HashMap<String, Object> whereMap = new HashMap<>();
        whereMap.put("SemesterSchoolDateTime", CommonConvertor.DateTimeToString(semesterDateTime, "yyyy-MM-dd HH:mm:ss"));
        whereMap.put("ClassID", classId);
        whereMap.put("SchoolDateBegin", CommonConvertor.DateTimeToString(ruleBeginDate, "yyyy-MM-dd HH:mm:ss"));
        whereMap.put("SchoolDateEnd", CommonConvertor.DateTimeToString(ruleEndDate, "yyyy-MM-dd HH:mm:ss"));

        return dal.GetStudentCurriculumScheduleAllListWhere(whereMap);
    }

    /**
     * @Description 通过班级，学期，获得班级课表列表
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetClassCurriculumSchedulePageListWhere(String classId, Date semesterDateTime,
                                                                                          Date ruleBeginDate,int pageIndex, int pageSize) {
        // Only a lower bound on class start (ClassStartBegin) is set and no end date, so the page
        // arguments are the only other limit applied here.
        HashMap<String, Object> whereMap = new HashMap<>();
        whereMap.put("SemesterSchoolDateTime", CommonConvertor.DateTimeToString(semesterDateTime, "yyyy-MM-dd HH:mm:ss"));
        whereMap.put("ClassID", classId);
        whereMap.put("ClassStartBegin", CommonConvertor.DateTimeToString(ruleBeginDate, "yyyy-MM-dd HH:mm:ss"));

        PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> pageList=GetStudentCurriculumSchedulePageListWhere(whereMap,pageIndex,pageSize);
        // A null PagingInfo gives null, not an empty list, and the paging totals are dropped, so
        // callers must null-check the result.
        return pageList != null ? pageList.getContent() : null;
    }
    /**
     * @Description 获得课表PAGELIST版
     * 通过 学生ID ，学期时间，开课时间 筛选数据
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetStudentCurriculumSchedulePageListWhere(String studentId, Date semesterDateTime, Date ruleBeginDate,int pageIndex, int pageSize) {
        // Same filter as the paged class query, but keyed by StudentID.
        HashMap<String,Object> paramMap = new HashMap<>();
        paramMap.put("SemesterSchoolDateTime", CommonConvertor.DateTimeToString(semesterDateTime, "yyyy-MM-dd HH:mm:ss"));
        paramMap.put("StudentID", studentId);
        paramMap.put("ClassStartBegin", CommonConvertor.DateTimeToString(ruleBeginDate, "yyyy-MM-dd HH:mm:ss"));

        PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> pageList=GetStudentCurriculumSchedulePageListWhere(paramMap,pageIndex,pageSize);
        return pageList != null ? pageList.getContent() : null;
    }
    /**
     * @Description 获得课表PAGELIST版
     * 通过 学生ID ，时间范围 筛选数据
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetStudentCurriculumSchedulePageListWhere(String studentId,int pageIndex, int pageSize,Boolean onlineCourse, Date ruleBeginDate,Date ruleEndDate) {
        // ruleBeginDate goes under ClassStartEnd and ruleEndDate under ClassEndBegin. The teacher
        // and campaign range overloads use the same pairing, so keep them consistent when changing
        // keys.
        HashMap<String,Object> paramMap = new HashMap<>();
        paramMap.put("StudentID", studentId);
        paramMap.put("ClassStartEnd", CommonConvertor.DateTimeToString(ruleBeginDate, "yyyy-MM-dd HH:mm:ss"));
        paramMap.put("ClassEndBegin", CommonConvertor.DateTimeToString(ruleEndDate, "yyyy-MM-dd HH:mm:ss"));

        if (onlineCourse!=null) {
            paramMap.put("OnlineCourse", onlineCourse);
        }
        PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> pageList=GetStudentCurriculumSchedulePageListWhere(paramMap,pageIndex,pageSize);
        return pageList != null ? pageList.getContent() : null;
    }
    /**
     * @Description 获得老师课表PAGELIST版
     * 通过 老师ID ，学期时间，开课时间 筛选数据
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetTeacherCurriculumSchedulePageListWhere(String teacherId, Date semesterDateTime, Date ruleBeginDate,int pageIndex, int pageSize) {
        HashMap<String,Object> paramMap = new HashMap<>();
        paramMap.put("SemesterSchoolDateTime", CommonConvertor.DateTimeToString(semesterDateTime, "yyyy-MM-dd HH:mm:ss"));
       paramMap.put("TeacherID", teacherId);
        // The same teacherId is stored under both TeacherID and InstructionTeacherID, so both keys
        // reach the DAL with one value.
        paramMap.put("InstructionTeacherID", teacherId);
        paramMap.put("ClassStartBegin", CommonConvertor.DateTimeToString(ruleBeginDate, "yyyy-MM-dd HH:mm:ss"));

        PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> pageList=GetTeacherCurriculumSchedulePageListWhere(paramMap,pageIndex,pageSize);
        return pageList != null ? pageList.getContent() : null;
    }
    /**
     * Range variant of the teacher paged query: both teacher keys, the same
     * ClassStartEnd/ClassEndBegin pairing, and an optional online flag.
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetTeacherCurriculumSchedulePageListWhere(String teacherId,int pageIndex, int pageSize,Boolean onlineCourse, Date ruleBeginDate,Date ruleEndDate) {
        HashMap<String,Object> paramMap = new HashMap<>();
        paramMap.put("TeacherID", teacherId);
        paramMap.put("InstructionTeacherID", teacherId);
        paramMap.put("ClassStartEnd", CommonConvertor.DateTimeToString(ruleBeginDate, "yyyy-MM-dd HH:mm:ss"));
        paramMap.put("ClassEndBegin", CommonConvertor.DateTimeToString(ruleEndDate, "yyyy-MM-dd HH:mm:ss"));

        if (onlineCourse!=null) {
            paramMap.put("OnlineCourse", onlineCourse);
        }
        PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> pageList=GetTeacherCurriculumSchedulePageListWhere(paramMap,pageIndex,pageSize);
        return pageList != null ? pageList.getContent() : null;
    }
    /**
     * @Description 获得老师课表分页列表
     */
    public PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> GetTeacherCurriculumSchedulePageListWhere(HashMap<String,Object> paramMap,int pageIndex,int pageSize) {
        // Forwards the map and page arguments unchanged and returns the DAL's PagingInfo as is,
        // including null.
        return dal.GetTeacherCurriculumSchedulePageListWhere(paramMap,pageIndex,pageSize);
    }
    /**
     * @Description 获得学生课表分页列表
     */
    public PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> GetStudentCurriculumSchedulePageListWhere(HashMap<String,Object> paramMap,int pageIndex,int pageSize) {
        // Shared paged entry for the student and class queries; the typed overloads above differ
        // only in the keys they put in the map.
        return dal.GetStudentCurriculumSchedulePageListWhere(paramMap,pageIndex,pageSize);
    }

    /**
     * @Description 获得课表
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetStudentCurriculumScheduleAllListWhere(HashMap<String,Object> whereMap) {
        // Map-based form of the student list query; the class overloads reach the same DAL method
        // directly.
        return dal.GetStudentCurriculumScheduleAllListWhere(whereMap);
    }

    /**
     *@Description 获取课表详情
     * @param curriculumScheduleId 课表ID
     */
    public EduCurriculumScheduleVirtual GetCurriculumScheduleDetail(String curriculumScheduleId) {
        HashMap<String,Object> paramMap = new HashMap<>();
        // The ID is passed as given, with no null or format check.
        paramMap.put("CurriculumScheduleID",curriculumScheduleId);

        return dal.GetCurriculumScheduleDetail(paramMap);
    }

    /**
     * 教务系统对接线上课表
     * @param onlineClassId 线上课程Id
     */
    public EduCurriculumScheduleVirtual GetCurriculumScheduleDetail(Integer onlineClassId) {
        HashMap<String,Object> paramMap = new HashMap<>();
        // A null onlineClassId leaves the map empty, so the detail query runs with no filter key.
        // A value is stored as text, so 5 becomes "5".
        if(onlineClassId!=null) {
            paramMap.put("OMOnlineClassID", onlineClassId+"");
        }

        return this.GetCurriculumScheduleDetail(paramMap);
    }

    /**
     *@Description 获取课表详情
     */
    public EduCurriculumScheduleVirtual GetCurriculumScheduleDetail(HashMap<String,Object> paramMap) {
        return dal.GetCurriculumScheduleDetail(paramMap);
    }

    /**
     * 获取机构对接课表
     */
    public ArrayList<OpenMallOrganizationCurriculumScheduleInfo> GetOpenMallTeacherCurriculumScheduleAllListWhere(HashMap<String,Object> paramMap) {
        // Returns OpenMallOrganizationCurriculumScheduleInfo rows rather than
        // EduCurriculumScheduleVirtual, and forwards the map unchanged.
        return dal.GetOpenMallTeacherCurriculumScheduleAllListWhere(paramMap);
    }

    /**
     * 学生项目课表
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetStudentCampaignScheduleAllListWhere(HashMap<String,Object> paramMap) {
        // All three typed campaign list overloads below end here.
        return dal.GetStudentCampaignScheduleAllListWhere(paramMap);
    }
    public ArrayList<EduCurriculumScheduleVirtual> GetStudentCampaignScheduleAllListWhere(String studentId, Date beginDate, Date endDate) {
        HashMap<String, Object> whereMap = new HashMap<>();
        whereMap.put("StudentID", studentId);
        whereMap.put("SchoolDateBegin", CommonConvertor.DateTimeToString(beginDate, "yyyy-MM-dd HH:mm:ss"));
        whereMap.put("SchoolDateEnd", CommonConvertor.DateTimeToString(endDate, "yyyy-MM-dd HH:mm:ss"));
        return GetStudentCampaignScheduleAllListWhere(whereMap);
    }
    /**
     * Unlike the dates, traineeId is stored even when null, so the map can hold TraineeID mapped
     * to null. Each date key is added only when its Date is non-null, so a null date just omits
     * that bound's key.
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetStudentCampaignScheduleAllListWhere(Integer traineeId, Date beginDate, Date endDate,Boolean onlineCourse) {
        HashMap<String, Object> whereMap = new HashMap<>();
        if(onlineCourse!=null){
            whereMap.put("OnlineCourse",onlineCourse);
        }
        whereMap.put("TraineeID",traineeId);
        if(beginDate!=null){
            whereMap.put("SchoolDateBegin", CommonConvertor.DateTimeToString(beginDate, "yyyy-MM-dd HH:mm:ss"));
        }
        if(endDate!=null){
            whereMap.put("SchoolDateEnd", CommonConvertor.DateTimeToString(endDate, "yyyy-MM-dd HH:mm:ss"));
        }

        return GetStudentCampaignScheduleAllListWhere(whereMap);
    }
    /**
     * A studentId of 0 or less omits StudentID, while userId is always stored, even 0. Both go in
     * as Integer rather than text, unlike the String student IDs elsewhere.
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetStudentCampaignScheduleAllListWhere(int studentId, int userId, Date ruleBeginDate, Date ruleEndDate,Boolean onlineCourse) {
        HashMap<String, Object> whereMap = new HashMap<>();
        if (studentId>0) {
            whereMap.put("StudentID", studentId);
        }
        whereMap.put("UserID", userId);
        // Same pairing as the paged student range query: ruleBeginDate under ClassStartEnd and
        // ruleEndDate under ClassEndBegin.
        whereMap.put("ClassStartEnd", CommonConvertor.DateTimeToString(ruleBeginDate, "yyyy-MM-dd HH:mm:ss"));
        whereMap.put("ClassEndBegin", CommonConvertor.DateTimeToString(ruleEndDate, "yyyy-MM-dd HH:mm:ss"));
        if (onlineCourse!=null){
            whereMap.put("OnlineCourse", onlineCourse);
        }
        return GetStudentCampaignScheduleAllListWhere(whereMap);
    }

    /**
     * 获得学生项目课表pageList
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetStudentCampaignSchedulePageListWhere(String studentId, Date semesterDateTime, Date classStartDate, int pageIndex, int pageSize) {
        // Campaign counterpart of the student paged query, routed to the campaign paged DAL method
        // instead of the curriculum one.
        HashMap<String,Object> paramMap = new HashMap<>();
        paramMap.put("SemesterSchoolDateTime", CommonConvertor.DateTimeToString(semesterDateTime, "yyyy-MM-dd HH:mm:ss"));
        paramMap.put("StudentID", studentId);
        paramMap.put("ClassStartBegin", CommonConvertor.DateTimeToString(classStartDate, "yyyy-MM-dd HH:mm:ss"));

        PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> pageList=GetStudentCampaignSchedulePageListWhere(paramMap,pageIndex,pageSize);
        return pageList != null ? pageList.getContent() : null;
    }
    /**
     * 获得学员项目课表pageList
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetStudentCampaignSchedulePageListWhere(int traineeId, Date semesterDateTime, Date classStartDate, int pageIndex, int pageSize) {
        HashMap<String,Object> paramMap = new HashMap<>();
        paramMap.put("SemesterSchoolDateTime", CommonConvertor.DateTimeToString(semesterDateTime, "yyyy-MM-dd HH:mm:ss"));
        // traineeId is a primitive int here, so TraineeID always holds an Integer and never null.
        paramMap.put("TraineeID",traineeId);
        paramMap.put("ClassStartBegin", CommonConvertor.DateTimeToString(classStartDate, "yyyy-MM-dd HH:mm:ss"));

        PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> pageList=GetStudentCampaignSchedulePageListWhere(paramMap,pageIndex,pageSize);
        return pageList != null ? pageList.getContent() : null;
    }
    /**
     * Returns the PagingInfo itself, so the caller keeps the paging totals. Unlike the list
     * overload with the same parameters, both dates are formatted unconditionally.
     */
    public PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> GetStudentCampaignSchedulePageListWhere(Integer traineeId, Date beginDate, Date endDate,Boolean onlineCourse,int pageIndex,int pageSize) {
        HashMap<String, Object> whereMap = new HashMap<>();
        if(onlineCourse!=null){
            whereMap.put("OnlineCourse",onlineCourse);
        }
        whereMap.put("TraineeID",traineeId);
        whereMap.put("SchoolDateBegin", CommonConvertor.DateTimeToString(beginDate, "yyyy-MM-dd HH:mm:ss"));
        whereMap.put("SchoolDateEnd", CommonConvertor.DateTimeToString(endDate, "yyyy-MM-dd HH:mm:ss"));

        return GetStudentCampaignSchedulePageListWhere(whereMap,pageIndex,pageSize);
    }

    /**
     * 获得学生项目课表分页列表
     */
    public PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> GetStudentCampaignSchedulePageListWhere(HashMap<String,Object> paramMap,int pageIndex,int pageSize) {
        return dal.GetStudentCampaignSchedulePageListWhere(paramMap,pageIndex,pageSize);
    }

    /**
     *@Description 获取项目课表详情
     * @param curriculumScheduleId 课表ID
     */
    public EduCurriculumScheduleVirtual GetCampaignCurriculumScheduleDetail(Integer curriculumScheduleId) {
        // NotNullValueMap is accepted by the HashMap-typed overload, so it is a
        // HashMap<String,Object> subtype.
        NotNullValueMap paramMap = new NotNullValueMap();
        paramMap.put("CurriculumScheduleID",curriculumScheduleId);

        return this.GetCampaignCurriculumScheduleDetail(paramMap);
    }

    /**
     *@Description 获取项目课表详情
     */
    public EduCurriculumScheduleVirtual GetCampaignCurriculumScheduleDetail(HashMap<String,Object> paramMap) {
        return dal.GetCampaignCurriculumScheduleDetail(paramMap);
    }

    /**
     * 项目 教师任课课表
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetTeacherCampaignScheduleAllListWhere(HashMap<String,Object> paramMap) {
        // Target of both typed teacher campaign list overloads below; the map goes to the DAL
        // unchanged.
        return dal.GetTeacherCampaignScheduleAllListWhere(paramMap);
    }

    /**
     * 获得教师项目课表pageList
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetTeacherCampaignSchedulePageListWhere(String teacherId,int userId, Date semesterDateTime, Date classStartDate, int pageIndex, int pageSize) {
        // TeacherID and InstructionTeacherID get the same String teacherId, while userId goes in
        // as an Integer.
        HashMap<String,Object> paramMap = new HashMap<>();
        paramMap.put("SemesterSchoolDateTime", CommonConvertor.DateTimeToString(semesterDateTime, "yyyy-MM-dd HH:mm:ss"));
        paramMap.put("TeacherID", teacherId);
        paramMap.put("InstructionTeacherID", teacherId);
        paramMap.put("UserID", userId);
        paramMap.put("ClassStartBegin", CommonConvertor.DateTimeToString(classStartDate, "yyyy-MM-dd HH:mm:ss"));

        PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> pageList=GetTeacherCampaignSchedulePageListWhere(paramMap,pageIndex,pageSize);
        return pageList != null ? pageList.getContent() : null;
    }

    /**
     * @Description 获得教师项目课表分页列表
     */
    public PagingInfo<ArrayList<EduCurriculumScheduleVirtual>> GetTeacherCampaignSchedulePageListWhere(HashMap<String,Object> paramMap,int pageIndex,int pageSize) {
        return dal.GetTeacherCampaignSchedulePageListWhere(paramMap,pageIndex,pageSize);
    }

    /**
     * 项目 教师任课课表
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetTeacherCampaignScheduleAllListWhere(int teacherId, int userId, Date ruleBeginDate, Date ruleEndDate,Boolean onlineCourse) {
        // teacherId is an int here, so both teacher keys hold an Integer rather than the text form
        // used by the non-campaign teacher queries.
        HashMap<String, Object> paramMap =new HashMap<>();
        paramMap.put("TeacherID", teacherId);
        paramMap.put("InstructionTeacherID", teacherId);
        paramMap.put("UserID", userId);
        paramMap.put("ClassStartEnd", CommonConvertor.DateTimeToString(ruleBeginDate, "yyyy-MM-dd HH:mm:ss"));
        paramMap.put("ClassEndBegin", CommonConvertor.DateTimeToString(ruleEndDate, "yyyy-MM-dd HH:mm:ss"));
        if (onlineCourse!=null){
            paramMap.put("OnlineCourse", onlineCourse);
        }
        return GetTeacherCampaignScheduleAllListWhere(paramMap);
    }
    /**
     * 获得老师项目任课课表All版
     */
    public ArrayList<EduCurriculumScheduleVirtual> GetTeacherCampaignScheduleAllListWhere(HashMap<String,Object> paramMap,String userId,  Date ruleBeginDate, Date ruleEndDate,Boolean onlineCourse) {
        // paramMap is merged after UserID and the dates, so its entries override them; a null
        // paramMap is skipped.
        HashMap<String, Object> whereMap = new HashMap<>();
        whereMap.put("UserID", userId);
        whereMap.put("SchoolDateBegin", CommonConvertor.DateTimeToString(ruleBeginDate, "yyyy-MM-dd HH:mm:ss"));
        whereMap.put("SchoolDateEnd", CommonConvertor.DateTimeToString(ruleEndDate, "yyyy-MM-dd HH:mm:ss"));
        if (onlineCourse!=null) {
            whereMap.put("OnlineCourse", onlineCourse);
        }
        if (paramMap!=null) {
            whereMap.putAll(paramMap);
        }
        // whereMap is a HashMap, so this call resolves to the one-argument map overload, not back
        // into this method.
        return GetTeacherCampaignScheduleAllListWhere(whereMap);
    }
}
