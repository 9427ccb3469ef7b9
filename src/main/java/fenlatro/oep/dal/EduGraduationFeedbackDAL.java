/*
 * Forwards students' graduation-feedback reads and writes to an OEPWebService instance owned by
 * this object. It offers paged, full-list and detail queries filtered by an args map, plus set,
 * remove and mark-deleted calls that pass a list through and return the service's Boolean.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduGraduationFeedbackVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduGraduationFeedbackDAL  extends DALBase  {
    private final OEPWebService dbWeb = new OEPWebService();

    public PagingInfo<ArrayList<EduGraduationFeedbackVirtual>> GetStudentGraduationFeedbackPageListWhere(HashMap<String, Object> args, int pageIndex, int pageSize) {
        return dbWeb.GetStudentGraduationFeedbackPageListWhere(args, pageIndex, pageSize);
    }

    public ArrayList<EduGraduationFeedbackVirtual> GetStudentGraduationFeedbackAllListWhere(HashMap<String, Object> args) {
        return dbWeb.GetStudentGraduationFeedbackAllListWhere(args);
    }

    public EduGraduationFeedbackVirtual GetStudentGraduationFeedbackDetail(HashMap<String, Object> args) {
        return dbWeb.GetStudentGraduationFeedbackDetail(args);
    }

    /**
     * All three write methods here take EduGraduationFeedbackVirtual lists, unlike the
     * graduation-apply DAL, whose removals take the base entity type.
     */
    public Boolean SettingStudentGraduationFeedback(ArrayList<EduGraduationFeedbackVirtual> objList) {
        return dbWeb.SettingStudentGraduationFeedback(objList);
    }

    /**
     * Remove and mark-deleted are separate service operations; this class only forwards to them
     * and does not choose between them.
     */
    public Boolean RemoveStudentGraduationFeedback(ArrayList<EduGraduationFeedbackVirtual> objList) {
        return dbWeb.RemoveStudentGraduationFeedback(objList);
    }

    public Boolean MarkDeletedStudentGraduationFeedback(ArrayList<EduGraduationFeedbackVirtual> objList) {
        return dbWeb.MarkDeletedStudentGraduationFeedback(objList);
    }
}
