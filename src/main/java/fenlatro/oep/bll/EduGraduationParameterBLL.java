/*
 * Fetches graduation parameters for a student through EduGraduationParameterDAL, returning the
 * DAL's HttpResponseMessage wrapper rather than a bare entity. The detailed overload gathers
 * enrolment and apply year and month, the apply time and the student ID into a NotNullValueMap. It
 * then hands that map to the map overload.
 */
package fenlatro.oep.bll;

import java.util.Date;
import java.util.HashMap;

import fenlatro.oep.dal.EduGraduationParameterDAL;
import fenlatro.oep.entity.EduGraduationParameterVirtual;
import fenlatro.oep.entity.HttpResponseMessage;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.NotNullValueMap;

/**
 * EduGraduationParameter的BLL
 */

public class EduGraduationParameterBLL extends BLLBase {

    private final EduGraduationParameterDAL dal = new EduGraduationParameterDAL();

    /**
     * 获得学生毕业参数
     * @param intStudentID 学生ID
     * @param intEnrolYear 入学年
     * @param intEnrolMonth 入学月
     * @param intApplyYear 申请年
     * @param intApplyMonth 申请月
     * @param dtmApplyDateTime 申请日期
     * @return 毕业参数
     */
    public HttpResponseMessage<EduGraduationParameterVirtual> GetGraduationParameterDetail(Integer intStudentID, Integer intEnrolYear, Integer intEnrolMonth, Integer intApplyYear, Integer intApplyMonth, Date dtmApplyDateTime){
        NotNullValueMap mpSearchParams = new NotNullValueMap();
        mpSearchParams.put("EnrolYear", intEnrolYear );
        mpSearchParams.put("EnrolMonth", intEnrolMonth );
        mpSearchParams.put("ApplyYear", intApplyYear );
        mpSearchParams.put("ApplyMonth", intApplyMonth );
        // The apply time is formatted with CommonHelper.date2Str, using the same yyyy-MM-dd
        // HH:mm:ss pattern as the exam lookups, so the DAL gets a string rather than a Date.
        mpSearchParams.put("ApplyDateTime", CommonHelper.date2Str(dtmApplyDateTime, "yyyy-MM-dd HH:mm:ss") );

        // StudentID is added last, but the map is a HashMap subtype, so insertion order does not
        // affect lookups.
        mpSearchParams.put("StudentID", intStudentID );
        return GetGraduationParameterDetail(mpSearchParams);
    }

    /**
     * 获得毕业参数
     * @param mpSearchParams 查询条件
     * @return 毕业参数
     */
    public HttpResponseMessage<EduGraduationParameterVirtual> GetGraduationParameterDetail(HashMap<String, Object> mpSearchParams){
        return this.dal.GetGraduationParameterDetail(mpSearchParams);
    }
}
