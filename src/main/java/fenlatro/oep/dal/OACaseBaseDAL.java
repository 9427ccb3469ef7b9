/*
 * Provides a single paged query for OACase_MM_Virtual rows. It passes the search map, pageIndex
 * and pageSize to a private OEPWebService and returns the PagingInfo it receives.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OACaseBase_MM_Virtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OACaseBaseDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();
    public PagingInfo<ArrayList<OACaseBase_MM_Virtual>> GetOACaseBase_MM_PageListWhere(HashMap<String, Object> searchFields, int pageIndex, int pageSize) {
        return dbWeb.GetOACaseBase_MM_PageListWhere(searchFields, pageIndex, pageSize);
    }
}
