/*
 * Looks up one semester record through a data-access object, choosing the search criteria by
 * overload: none, a point in time formatted as a "yyyy-MM-dd HH:mm:ss" string, a year and month
 * pair, or a caller-built map. All four end in the same GetSemesterDetail call on the data-access
 * object.
 */
package fenlatro.oep.bll;

import java.util.Date;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.dal.EduSemesterDAL;
import fenlatro.oep.entity.EduSemesterVirtual;

/**
 * 学期信息业务逻辑操作类
 */
public class EduSemesterBLL extends BLLBase {
    private final EduSemesterDAL dal;

    /**
     * 构造函数
     */
    public EduSemesterBLL() {
        dal = new EduSemesterDAL();
    }

    /**
     * 获取学期详情
     *
     * @return EduSemesterVirtual 学期详情
     */
    public EduSemesterVirtual GetSemesterDetail() {
        // Passes a null map rather than an empty one, so the data-access layer receives no
        // criteria object at all.
        return dal.GetSemesterDetail(null);
    }

    /**
     * 获取学期详情
     *
     * @param dtSchoolDateTime 指定日期
     * @return EduSemesterVirtual 学期详情
     */
    public EduSemesterVirtual GetSemesterDetail(Date dtSchoolDateTime) {
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        mpSearchParams.put("SchoolDateTime",
                CommonConvertor.DateTimeToString(dtSchoolDateTime, "yyyy-MM-dd HH:mm:ss")); // 指定日期
        return dal.GetSemesterDetail(mpSearchParams);
    }

    /**
     * 获取学期详情
     *
     * @param nSchoolYear  学年
     * @param nSchoolMonth 学期
     * @return EduSemesterVirtual 学期详情
     */
    public EduSemesterVirtual GetSemesterDetail(int nSchoolYear, int nSchoolMonth) {
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        // The ints are autoboxed to Integer, so this map holds numbers, unlike the date overload,
        // which stores a formatted string.
        mpSearchParams.put("SchoolYear", nSchoolYear); // 学年
        mpSearchParams.put("SchoolMonth", nSchoolMonth); // 学期
        return dal.GetSemesterDetail(mpSearchParams);
    }

    /**
     * 获取学期详情
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @return EduSemesterVirtual 学期详情
     */
    public EduSemesterVirtual GetSemesterDetail(HashMap<String, Object> mpSearchParams) {
        return dal.GetSemesterDetail(mpSearchParams);
    }
}
