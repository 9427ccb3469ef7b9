/*
 * Forwards a single exam-management detail lookup, filtered by an args map, to an OEPWebService
 * instance and returns its result unchanged.
 */
package fenlatro.oep.dal;

import java.util.HashMap;

import fenlatro.oep.entity.EduExamManageVirtual;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduExamManageDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    public EduExamManageVirtual GetExamManageDetail(HashMap<String, Object> args) {
        return dbWeb.GetExamManageDetail(args);
    }
}
