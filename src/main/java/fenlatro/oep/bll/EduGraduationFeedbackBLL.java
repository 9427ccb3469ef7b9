/*
 * Reads and writes graduation feedback through EduGraduationFeedbackDAL: paged and full lists,
 * detail lookups, batch save, physical removal and logical deletion. Two detail overloads build a
 * NotNullValueMap, one with student and feedback IDs and one with the feedback ID alone. Both call
 * the map-taking overload. All three write methods take the virtual type.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduGraduationFeedbackDAL;
import fenlatro.oep.entity.EduGraduationFeedbackVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.utils.NotNullValueMap;

/**
 * 毕业设计反馈
 */

public class EduGraduationFeedbackBLL extends BLLBase {

    private final EduGraduationFeedbackDAL dal = new EduGraduationFeedbackDAL();

    public PagingInfo<ArrayList<EduGraduationFeedbackVirtual>> GetStudentGraduationFeedbackPageListWhere(HashMap<String, Object> mpSearchParams, int intPageIndex, int intPageSize){
        return this.dal.GetStudentGraduationFeedbackPageListWhere(mpSearchParams, intPageIndex, intPageSize);
    }

    public ArrayList<EduGraduationFeedbackVirtual> GetStudentGraduationFeedbackAllListWhere(HashMap<String, Object> mpSearchParams){
        return this.dal.GetStudentGraduationFeedbackAllListWhere(mpSearchParams);
    }

    public EduGraduationFeedbackVirtual GetStudentGraduationFeedbackDetail( Integer intStudentID, Integer intGraduationFeedbackID ){
        // The feedback ID goes in under the "GraduationFeedbackID" key, together with
        // "StudentID".
        NotNullValueMap mpSearchParams = new NotNullValueMap();
        mpSearchParams.put("GraduationFeedbackID", intGraduationFeedbackID);
        mpSearchParams.put("StudentID", intStudentID);
        return GetStudentGraduationFeedbackDetail(mpSearchParams);
    }

    /**
     * StudentID is left out entirely, so this lookup carries only the feedback ID and no student
     * condition.
     */
    public EduGraduationFeedbackVirtual GetStudentGraduationFeedbackDetail( Integer intGraduationFeedbackID ){
        NotNullValueMap mpSearchParams = new NotNullValueMap();
        mpSearchParams.put("GraduationFeedbackID", intGraduationFeedbackID);
        return GetStudentGraduationFeedbackDetail(mpSearchParams);
    }

    public EduGraduationFeedbackVirtual GetStudentGraduationFeedbackDetail( HashMap<String, Object> mpSearchParams ){
        return this.dal.GetStudentGraduationFeedbackDetail(mpSearchParams);
    }

    /**
     *  保存毕业反馈信息
     * @param arList 毕业反馈列表
     * @return Http处理结果
     */
    public Boolean SettingStudentGraduationFeedback(ArrayList<EduGraduationFeedbackVirtual> arList){
        // Return values are passed through from the DAL unchanged.
        return this.dal.SettingStudentGraduationFeedback(arList);
    }

    /**
     *  物理删除毕业反馈信息
     * @param arList 毕业反馈列表
     * @return Http处理结果
     */
    public Boolean RemoveStudentGraduationFeedback(ArrayList<EduGraduationFeedbackVirtual> arList){
        // Removal and logical deletion take the same list type, so only the method called decides
        // which DAL operation runs.
        return this.dal.RemoveStudentGraduationFeedback(arList);
    }

    /**
     *  逻辑删除毕业反馈信息
     * @param arList 毕业反馈列表
     * @return Http处理结果
     */
    public Boolean MarkDeletedStudentGraduationFeedback(ArrayList<EduGraduationFeedbackVirtual> arList){
        return this.dal.MarkDeletedStudentGraduationFeedback(arList);
    }

}
