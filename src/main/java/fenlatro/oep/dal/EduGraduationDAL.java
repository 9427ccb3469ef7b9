/*
 * Forwards a single student-graduation detail lookup, filtered by an args map, to an OEPWebService
 * instance owned by this object and returns the result unchanged.
 */
package fenlatro.oep.dal;

import java.util.HashMap;

import fenlatro.oep.entity.EduGraduationVirtual;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduGraduationDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    public EduGraduationVirtual GetStudentGraduationDetail(HashMap<String, Object> args) {
        return dbWeb.GetStudentGraduationDetail(args);
    }
}
