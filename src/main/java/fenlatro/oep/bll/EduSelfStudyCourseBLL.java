package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import fenlatro.oep.dal.EduSelfStudyCourseDAL;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduSelfStudyCourseVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.utils.NotNullValueMap;

/**
 * 学习过程记录业务逻辑操作类
 */
public class EduSelfStudyCourseBLL extends BLLBase {

    /**
     * The DAL is built once per instance and reused.
     */
    private final EduSelfStudyCourseDAL dal;

    /**
     * 构造函数
     */
    public EduSelfStudyCourseBLL() {
        dal = new EduSelfStudyCourseDAL();
    }

    /**
     * 获取学员学习过程记录列表信息
     *
     * @param nStudentID     学生ID(学生列表)
     * @param nSemesterYear  指定学年
     * @param nSemesterMonth 指定学期
     * @param dtSemesterDate 指定日期
     * @param nPageIndex     当前页
     * @param nPageSize      每页记录数
     * @return ArrayList<EduSelfStudyCourseVirtual> 学生学习过程记录列表信息
     */
    public ArrayList<EduSelfStudyCourseVirtual> GetStudentSelfStudyCoursePageListWhere(
            Integer nStudentID, Integer nSemesterYear, Integer nSemesterMonth,
            Date dtSemesterDate,
            int nPageIndex, int nPageSize) {
        // NotNullValueMap is used so that null arguments can be passed; the map is what decides
        // whether they are kept.
        NotNullValueMap mpSearchParams = new NotNullValueMap();
        mpSearchParams.put("StudentID", nStudentID); // 学生ID(学生列表)
        mpSearchParams.put("SemesterYear", nSemesterYear); // 年
        mpSearchParams.put("SemesterMonth", nSemesterMonth); // 月
        // The Date object goes in unformatted, unlike the string dates used in the exam and
        // semester lookups.
        mpSearchParams.put("SemesterDate", dtSemesterDate); // 日
        PagingInfo<ArrayList<EduSelfStudyCourseVirtual>> pi =
                GetStudentSelfStudyCoursePageListWhere(mpSearchParams, nPageIndex, nPageSize);
        // A null page becomes null, not an empty list; paging totals are dropped.
        if (pi != null)
            return pi.getContent();
        return null;
    }

    /**
     * 获取学员学习过程记录列表信息
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @param nPageIndex     当前页
     * @param nPageSize      每页记录数
     * @return PagingInfo<ArrayList < EduSelfStudyCourseVirtual>> 学员学习过程记录列表信息
     */
    public PagingInfo<ArrayList<EduSelfStudyCourseVirtual>> GetStudentSelfStudyCoursePageListWhere(
            HashMap<String, Object> mpSearchParams, int nPageIndex, int nPageSize) {
        return dal.GetStudentSelfStudyCoursePageListWhere(mpSearchParams, nPageIndex, nPageSize);
    }

    /**
     * 获取老师学习过程记录列表信息
     *
     * @param nTeacherID     老师ID(老师列表)
     * @param nHeadTeacherID 班主任ID(班主任列表)
     * @param nClassID       班级ID(班级列表)
     * @param nSemesterYear  指定学年
     * @param nSemesterMonth 指定学期
     * @param dtSemesterDate 指定日期
     * @param nPageIndex     当前页
     * @param nPageSize      每页记录数
     * @return ArrayList<EduSelfStudyCourseVirtual> 老师学习过程记录列表信息
     */
    public ArrayList<EduSelfStudyCourseVirtual> GetTeacherSelfStudyCoursePageListWhere(
            Integer nTeacherID, Integer nHeadTeacherID, Integer nClassID,
            Integer nSemesterYear, Integer nSemesterMonth,
            Date dtSemesterDate,
            int nPageIndex, int nPageSize) {
        // All six filters are optional nullable Integers or a Date and share one NotNullValueMap.
        NotNullValueMap mpSearchParams = new NotNullValueMap();
        mpSearchParams.put("TeacherID", nTeacherID); // 老师ID(老师列表)
        mpSearchParams.put("HeadTeacherID", nHeadTeacherID); // 班主任ID(班主任列表)
        mpSearchParams.put("ClassID", nClassID); // 班级ID(班级列表)
        mpSearchParams.put("SemesterYear", nSemesterYear); // 年
        mpSearchParams.put("SemesterMonth", nSemesterMonth); // 月
        mpSearchParams.put("SemesterDate", dtSemesterDate); // 日
        PagingInfo<ArrayList<EduSelfStudyCourseVirtual>> pi =
                GetTeacherSelfStudyCoursePageListWhere(mpSearchParams, nPageIndex, nPageSize);
        // A null page becomes null; callers lose the paging totals.
        if (pi != null)
            return pi.getContent();
        return null;
    }

    /**
     * 获取老师学习过程记录列表信息
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @param nPageIndex     当前页
     * @param nPageSize      每页记录数
     * @return PagingInfo<ArrayList < EduSelfStudyCourseVirtual>> 老师学习过程记录列表信息
     */
    public PagingInfo<ArrayList<EduSelfStudyCourseVirtual>> GetTeacherSelfStudyCoursePageListWhere(
            HashMap<String, Object> mpSearchParams, int nPageIndex, int nPageSize) {
        return dal.GetTeacherSelfStudyCoursePageListWhere(mpSearchParams, nPageIndex, nPageSize);
    }

    /**
     * 获取自习教室班级信息列表信息
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @return ArrayList<EduClassesVirtual> 自习教室班级信息列表信息
     */
    public ArrayList<EduClassesVirtual> GetSelfStudyCourseClassesAllListWhere(
            HashMap<String, Object> mpSearchParams) {
        return dal.GetSelfStudyCourseClassesAllListWhere(mpSearchParams);
    }
}
