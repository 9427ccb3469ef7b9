/*
 * Forwards a student's exam queries to its own OEPWebService instance, either one page at a time
 * or as the full matching list.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.DGExamsVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class DGExamsDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * pageSize and currentPage are forwarded untouched, and the PagingInfo result is returned as
     * is.
     */
    public PagingInfo<ArrayList<DGExamsVirtual>> GetStudentDGExamsPageListWhere(HashMap<String, Object> parameters, int pageSize, int currentPage) {
        return dbWeb.GetStudentDGExamsPageListWhere(parameters, pageSize, currentPage);
    }

    public ArrayList<DGExamsVirtual> GetStudentDGExamsAllListWhere(HashMap<String, Object> parameters) {
        return dbWeb.GetStudentDGExamsAllListWhere(parameters);
    }
}
