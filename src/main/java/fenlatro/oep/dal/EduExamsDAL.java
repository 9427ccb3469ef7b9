/*
 * Forwards exam listing queries, paged or full, to an OEPWebService instance owned by this object
 * and returns the results unchanged.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduExamsVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduExamsDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * Page index and size are not checked here; the service applies them.
     */
    public PagingInfo<ArrayList<EduExamsVirtual>> GetExamsPageListWhere(HashMap<String, Object> args, int pageIndex, int pageSize) {
        return dbWeb.GetExamsPageListWhere(args, pageIndex, pageSize);
    }

    public ArrayList<EduExamsVirtual> GetExamsAllListWhere(HashMap<String, Object> args) {
        return dbWeb.GetExamsAllListWhere(args);
    }
}
