package fenlatro.oep.bll;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.dal.EduRegisterForExamDAL;
import fenlatro.oep.entity.BulkRegisterForForecastExamInfo;
import fenlatro.oep.entity.EduExamResults;
import fenlatro.oep.entity.EduRegisterForExam;
import fenlatro.oep.entity.EduStudentExamsVirtual;
import fenlatro.oep.entity.EduTeacherExamsVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SettingExamResultsInfo;

/**
 * 考试报名业务逻辑操作类
 */
public class EduRegisterForExamBLL extends BLLBase {
    /**
     * The DAL is built once per instance; this class only shapes search maps around it.
     */
    private final EduRegisterForExamDAL dal;

    /**
     * 构造函数
     */
    public EduRegisterForExamBLL() {
        dal = new EduRegisterForExamDAL();
    }

    /**
     * 获取学生报名参加考试列表信息
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @param nPageIndex     当前页
     * @param nPageSize      每页记录数
     * @return PagingInfo<ArrayList<EduStudentExamsVirtual>> 学生报名参加考试列表信息
     */
    public PagingInfo<ArrayList<EduStudentExamsVirtual>> GetStudentEnrollExamPageListWhere(
            HashMap<String, Object> mpSearchParams, int nPageIndex, int nPageSize) {
        return dal.GetStudentEnrollExamPageListWhere(mpSearchParams, nPageIndex, nPageSize);
    }

    /**
     * 获取学生报名参加考试列表信息
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @return ArrayList<EduStudentExamsVirtual> 学生报名参加考试列表信息
     */
    public ArrayList<EduStudentExamsVirtual> GetStudentEnrollExamAllListWhere(
            HashMap<String, Object> mpSearchParams) {
        return dal.GetStudentEnrollExamAllListWhere(mpSearchParams);
    }

    /**
     * 获取学生未报名参加考试列表信息
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @param nPageIndex     当前页
     * @param nPageSize      每页记录数
     * @return PagingInfo<ArrayList<EduStudentExamsVirtual>> 学生未报名参加考试列表信息
     */
    public PagingInfo<ArrayList<EduStudentExamsVirtual>> GetStudentUnEnrollExamPageListWhere(
            HashMap<String, Object> mpSearchParams, int nPageIndex, int nPageSize) {
        return dal.GetStudentUnEnrollExamPageListWhere(mpSearchParams, nPageIndex, nPageSize);
    }

    /**
     * 获取学生未报名参加考试列表信息
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @return ArrayList<EduStudentExamsVirtual> 学生未报名参加考试列表信息
     */
    public ArrayList<EduStudentExamsVirtual> GetStudentUnEnrollExamAllListWhere(
            HashMap<String, Object> mpSearchParams) {
        return dal.GetStudentUnEnrollExamAllListWhere(mpSearchParams);
    }

    /**
     * 获取学生考试消息列表信息
     *
     * @param sStudentID            学生信息
     * @param dtActualKickoffDateTime 考试开始/结束时间
     * @param nPageIndex            当前页
     * @param nPageSize             每页记录数
     * @return ArrayList<EduStudentExamsVirtual> 学生考试消息列表信息
     */
    public ArrayList<EduStudentExamsVirtual> GetStudentExamsNoticePageListWhere(
            String sStudentID, Date dtActualKickoffDateTime, int nPageIndex, int nPageSize) {
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        mpSearchParams.put("StudentID", sStudentID);
        // The date is sent as a "yyyy-MM-dd HH:mm:ss" string, e.g. 2020-03-05 14:30:00, so the DAL
        // compares text in that format.
        mpSearchParams.put("ActualKickoffDateTime", CommonConvertor.DateTimeToString(dtActualKickoffDateTime, "yyyy-MM-dd HH:mm:ss"));
        PagingInfo<ArrayList<EduStudentExamsVirtual>> pi
                = GetStudentExamsNoticePageListWhere(mpSearchParams, nPageIndex, nPageSize);
        // A null page becomes null, not an empty list; paging totals are dropped.
        if (pi != null)
            return pi.getContent();
        return null;
    }

    /**
     * 获取学生考试消息列表信息
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @param nPageIndex     当前页
     * @param nPageSize      每页记录数
     * @return PagingInfo<ArrayList<EduStudentExamsVirtual>> 学生考试消息列表信息
     */
    public PagingInfo<ArrayList<EduStudentExamsVirtual>> GetStudentExamsNoticePageListWhere(
            HashMap<String, Object> mpSearchParams, int nPageIndex, int nPageSize) {
        return dal.GetStudentExamsNoticePageListWhere(mpSearchParams, nPageIndex, nPageSize);
    }

    /**
     * 获取学生考试消息列表信息
     *
     * @param sStudentID            学生信息
     * @param dtActualKickoffDateTime 考试开始/结束时间
     * @return ArrayList<EduStudentExamsVirtual> 学生考试消息列表信息
     */
    public ArrayList<EduStudentExamsVirtual> GetStudentExamsNoticeAllListWhere(
            String sStudentID, Date dtActualKickoffDateTime) {
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        mpSearchParams.put("StudentID", sStudentID);
        mpSearchParams.put("ActualKickoffDateTime", CommonConvertor.DateTimeToString(dtActualKickoffDateTime, "yyyy-MM-dd HH:mm:ss"));
        // Uses the same key and date format as the paged variant, but fetches every matching row.
        return dal.GetStudentExamsNoticeAllListWhere(mpSearchParams);
    }

    /**
     * 获取老师考试消息列表信息
     *
     * @param mpSearchParams        包含查询参数项的Map参数
     * @param sTeacherID             老师信息
     * @param dtActualKickoffDateTime 考试开始/结束时间
     * @param nPageIndex            当前页
     * @param nPageSize             每页记录数
     * @return ArrayList<EduTeacherExamsVirtual> 老师考试消息列表信息
     */
    public ArrayList<EduTeacherExamsVirtual> GetTeacherExamsNoticePageListWhere(
            HashMap<String, Object> mpSearchParams, String sTeacherID,
            Date dtActualKickoffDateTime, int nPageIndex, int nPageSize) {
        HashMap<String, Object> mpGetSearchParams = new HashMap<String, Object>();
        // The fixed keys go in first so that the putAll below can replace them.
        mpGetSearchParams.put("TeacherID", sTeacherID);
        mpGetSearchParams
                .put("ActualKickoffDateTime",
                        CommonConvertor.DateTimeToString(dtActualKickoffDateTime, "yyyy-MM-dd HH:mm:ss"));
        // Caller entries override TeacherID and ActualKickoffDateTime when their keys match; a
        // null map here throws a NullPointerException.
        mpGetSearchParams.putAll(mpSearchParams);
        PagingInfo<ArrayList<EduTeacherExamsVirtual>> pi = GetTeacherExamsNoticePageListWhere(
                mpGetSearchParams, nPageIndex, nPageSize);
        // A null page becomes null and paging totals are lost, as in the student variant.
        if (pi != null)
            return pi.getContent();
        return null;
    }

    /**
     * 获取老师考试消息列表信息
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @param nPageIndex     当前页
     * @param nPageSize      每页记录数
     * @return PagingInfo<ArrayList<EduTeacherExamsVirtual>> 老师考试消息列表信息
     */
    public PagingInfo<ArrayList<EduTeacherExamsVirtual>> GetTeacherExamsNoticePageListWhere(
            HashMap<String, Object> mpSearchParams, int nPageIndex, int nPageSize) {
        return dal.GetTeacherExamsNoticePageListWhere(mpSearchParams, nPageIndex, nPageSize);
    }

    /**
     * 获取学生考试消息详情
     *
     * @param sStudentID 学生信息
     * @param sExamID    考试ID
     * @return EduStudentExamsVirtual 学生考试消息详情
     */
    public EduStudentExamsVirtual GetStudentExamsDetail(String sStudentID, String sExamID) {
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        mpSearchParams.put("StudentID", sStudentID);
        mpSearchParams.put("ExamID", sExamID);
        return dal.GetStudentExamsDetail(mpSearchParams);
    }

    /**
     * 获取学生考试消息详情
     *
     * @param sStudentID       学生信息
     * @param sExamID          考试ID
     * @param sFormativeExamID 正式考试测试记录ID
     * @return EduStudentExamsVirtual 学生考试消息详情
     */
    public EduStudentExamsVirtual GetStudentExamsDetail(String sStudentID, String sExamID,
                                                        String sFormativeExamID) {
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        mpSearchParams.put("StudentID", sStudentID);
        mpSearchParams.put("ExamID", sExamID);
        // The three-argument overload adds FormativeExamID to pick one specific formal-exam
        // record.
        mpSearchParams.put("FormativeExamID", sFormativeExamID);
        return dal.GetStudentExamsDetail(mpSearchParams);
    }

    /**
     * 获取老师考试消息详情
     *
     * @param sClassID 老师班级信息
     * @param sExamID  考试ID
     * @return EduTeacherExamsVirtual 老师考试消息详情
     */
    public EduTeacherExamsVirtual GetTeacherExamsDetail(String sClassID, String sExamID) {
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        // Teacher details are keyed by class, not by teacher ID.
        mpSearchParams.put("ClassID", sClassID);
        mpSearchParams.put("ExamID", sExamID);
        return dal.GetTeacherExamsDetail(mpSearchParams);
    }

    /**
     * 获取老师考试消息详情
     *
     * @param sClassID         老师班级信息
     * @param sExamID          考试ID
     * @param sFormativeExamID 正式考试测试记录ID
     * @return EduTeacherExamsVirtual 老师考试消息详情
     */
    public EduTeacherExamsVirtual GetTeacherExamsDetail(String sClassID, String sExamID,
                                                        String sFormativeExamID) {
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        mpSearchParams.put("ClassID", sClassID);
        mpSearchParams.put("ExamID", sExamID);
        // FormativeExamID narrows the lookup to one formal-exam record, as in the student
        // overload.
        mpSearchParams.put("FormativeExamID", sFormativeExamID);
        return dal.GetTeacherExamsDetail(mpSearchParams);
    }

    /**
     * 学生报名参加考试
     *
     * @param orEduRegisterForExam 考试报名信息实体类对象
     * @return boolean 成功返回true 否则false
     */
    public Boolean SettingStudentRegisterExam(ArrayList<EduRegisterForExam> orEduRegisterForExam) {
        return dal.SettingStudentRegisterExam(orEduRegisterForExam);
    }

    /**
     * 新增或更新考试结果信息
     *
     * @param oSettingExamResultsInfoList 考试信息列表
     * @return Pair<Boolean,ArrayList<SettingExamResultsInfo>> 执行结果 / 考试结果信息
     */
    public Pair<Boolean, ArrayList<SettingExamResultsInfo>> SettingStudentExamResults(
            ArrayList<SettingExamResultsInfo> oSettingExamResultsInfoList) {
        // The Pair carries the overall success flag first and the results list, returned by the
        // DAL, second.
        return dal.SettingStudentExamResults(oSettingExamResultsInfoList);
    }

    /**
     * 学生取消报名考试
     *
     * @param orEduRegisterForExam 考试报名信息实体类对象
     * @return boolean 成功返回true 否则false
     */
    public Boolean RemoveStudentRegisterExam(ArrayList<EduRegisterForExam> orEduRegisterForExam) {
        return dal.RemoveStudentRegisterExam(orEduRegisterForExam);
    }

    /**
     * 删除考试成绩
     *
     * @param orEduExamResults 考试成绩信息实体类对象
     * @return boolean 成功返回true 否则false
     */
    public Boolean RemoveStudentExamResults(ArrayList<EduExamResults> orEduExamResults) {
        return dal.RemoveStudentExamResults(orEduExamResults);
    }

    /**
     * 删除过期的考试列表
     *
     * @param sListID 考试ID列表
     */
    public Boolean RemoveStudentRegisterExamByID(ArrayList<String> sListID) {
        // The DAL receives the bare ID strings, not entity objects.
        return dal.RemoveStudentRegisterExamByID(sListID);
    }

    /**
     * 上传批量考前预测记录
     *
     * @param tbdt 批量考前预测记录
     * @return boolean 成功返回true 否则false
     */
    public Boolean SettingBulkRegisterForForecastExam(ArrayList<BulkRegisterForForecastExamInfo> tbdt) {
        return dal.SettingBulkRegisterForForecastExam(tbdt);
    }
}
