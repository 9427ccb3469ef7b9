/*
 * Forwards document queries to an OEPWebService instance owned by this object, offering a paged
 * list, a full list, a count and a detail lookup, all using the same args-map filter style.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduDocumentVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduDocumentDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    public PagingInfo<ArrayList<EduDocumentVirtual>> GetDocumentPageListWhere(HashMap<String, Object> args, int pageIndex, int pageSize) {
        return dbWeb.GetDocumentPageListWhere(args, pageIndex, pageSize);
    }

    public ArrayList<EduDocumentVirtual> GetDocumentAllListWhere(HashMap<String, Object> args) {
        return dbWeb.GetDocumentAllListWhere(args);
    }

    /**
     * Asks the service only for a count over the args filter and returns it as a boxed Integer
     * rather than a list.
     */
    public Integer GetDocumentCountWhere(HashMap<String, Object> args) {
        return dbWeb.GetDocumentCountWhere(args);
    }

    /**
     * Returns one document chosen by the args map.
     */
    public EduDocumentVirtual GetDocumentDetail(HashMap<String, Object> args) {
        return dbWeb.GetDocumentDetail(args);
    }
}
