/*
 * Looks up one student's graduation record through EduGraduationDAL, keyed by GraduationID and
 * StudentID in a NotNullValueMap.
 */
package fenlatro.oep.bll;

import java.util.HashMap;

import fenlatro.oep.dal.EduGraduationDAL;
import fenlatro.oep.entity.EduGraduationVirtual;
import fenlatro.oep.utils.NotNullValueMap;

public class EduGraduationBLL extends BLLBase {

    /**
     * The only DAL call made here is the detail lookup.
     */
    private final EduGraduationDAL dal = new EduGraduationDAL();

    /**
     * 获得学生毕业设计预审明细
     * @param intStudentID 学生ID
     * @param intGraduationID 毕业设计预审ID
     * @return 毕业申请
     */
    public EduGraduationVirtual GetStudentGraduationDetail(Integer intStudentID, Integer intGraduationID){
        NotNullValueMap mpSearchParams = new NotNullValueMap();
        mpSearchParams.put("GraduationID", intGraduationID);
        mpSearchParams.put("StudentID", intStudentID);
        return GetStudentGraduationDetail(mpSearchParams);
    }

    /**
     * 毕业设计预审明细
     * @param mpSearchParams 查询条件
     * @return 毕业申请
     */
    public EduGraduationVirtual GetStudentGraduationDetail(HashMap<String, Object> mpSearchParams){
        return this.dal.GetStudentGraduationDetail(mpSearchParams);
    }
}
