/*
 * Forwards students' graduation-application reads and writes to an OEPWebService instance. It
 * offers paged, full-list and detail queries by args map, plus set, remove and mark-deleted calls
 * that take lists and return the service's Boolean.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduGraduationApply;
import fenlatro.oep.entity.EduGraduationApplyVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduGraduationApplyDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    public PagingInfo<ArrayList<EduGraduationApplyVirtual>> GetStudentGraduationApplyPageListWhere(HashMap<String, Object> args, int pageIndex, int pageSize) {
        return dbWeb.GetStudentGraduationApplyPageListWhere(args, pageIndex, pageSize);
    }

    public ArrayList<EduGraduationApplyVirtual> GetStudentGraduationApplyAllListWhere(HashMap<String, Object> args) {
        return dbWeb.GetStudentGraduationApplyAllListWhere(args);
    }

    public EduGraduationApplyVirtual GetStudentGraduationApplyDetail(HashMap<String, Object> args) {
        return dbWeb.GetStudentGraduationApplyDetail(args);
    }

    /**
     * Takes the Virtual type, while the remove and mark-deleted methods below take plain
     * EduGraduationApply lists.
     */
    public Boolean SettingStudentGraduationApply(ArrayList<EduGraduationApplyVirtual> objList) {
        return dbWeb.SettingStudentGraduationApply(objList);
    }

    /**
     * Remove and mark-deleted are separate service operations on the same list type; their exact
     * effect is defined by the service.
     */
    public Boolean RemoveStudentGraduationApply(ArrayList<EduGraduationApply> objList) {
        return dbWeb.RemoveStudentGraduationApply(objList);
    }

    public Boolean MarkDeletedStudentGraduationApply(ArrayList<EduGraduationApply> objList) {
        return dbWeb.MarkDeletedStudentGraduationApply(objList);
    }
}
