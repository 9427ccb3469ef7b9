/*
 * Reads and writes student graduation applications through EduGraduationApplyDAL. It offers paged
 * and full lists, a detail found by student and graduation parameter, and batch save, physical
 * removal and logical deletion. Each method delegates to the DAL with no processing of its own.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduGraduationApplyDAL;
import fenlatro.oep.entity.EduGraduationApply;
import fenlatro.oep.entity.EduGraduationApplyVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.utils.NotNullValueMap;

/**
 * 毕业申请
 */

public class EduGraduationApplyBLL extends BLLBase {

    private final EduGraduationApplyDAL dal = new EduGraduationApplyDAL();

    public PagingInfo<ArrayList<EduGraduationApplyVirtual>> GetStudentGraduationApplyPageListWhere(HashMap<String, Object> mpSearchParams, int intPageIndex, int intPageSize){
        return this.dal.GetStudentGraduationApplyPageListWhere(mpSearchParams, intPageIndex, intPageSize);
    }

    public ArrayList<EduGraduationApplyVirtual> GetStudentGraduationApplyAllListWhere(HashMap<String, Object> mpSearchParams){
        return this.dal.GetStudentGraduationApplyAllListWhere(mpSearchParams);
    }

    public EduGraduationApplyVirtual GetStudentGraduationApplyDetail( Integer intStudentID, Integer intGraduationParameterID ){
        // The detail is keyed by the pair of graduation parameter and student. The order of the
        // put calls does not matter to the map.
        NotNullValueMap mpSearchParams = new NotNullValueMap();
        mpSearchParams.put("GraduationParameterID", intGraduationParameterID);
        mpSearchParams.put("StudentID", intStudentID);
        return GetStudentGraduationApplyDetail(mpSearchParams);
    }

    public EduGraduationApplyVirtual GetStudentGraduationApplyDetail( HashMap<String, Object> mpSearchParams ){
        return this.dal.GetStudentGraduationApplyDetail(mpSearchParams);
    }

    /**
     *  保存毕业申请信息
     * @param arList 毕业申请列表
     * @return Http处理结果
     */
    public Boolean SettingStudentGraduationApply(ArrayList<EduGraduationApplyVirtual> arList){
        // Save takes the virtual type, while both delete methods take a plain EduGraduationApply
        // list. The Boolean is returned straight from the DAL.
        return this.dal.SettingStudentGraduationApply(arList);
    }

    /**
     *  物理删除毕业申请信息
     * @param arList 毕业申请列表
     * @return Http处理结果
     */
    public Boolean RemoveStudentGraduationApply(ArrayList<EduGraduationApply> arList){
        // Physical removal and logical deletion are separate DAL calls, so choosing between them
        // decides which kind of delete runs.
        return this.dal.RemoveStudentGraduationApply(arList);
    }

    /**
     *  逻辑删除毕业申请信息
     * @param arList 毕业申请列表
     * @return Http处理结果
     */
    public Boolean MarkDeletedStudentGraduationApply(ArrayList<EduGraduationApply> arList){
        return this.dal.MarkDeletedStudentGraduationApply(arList);
    }

}
