/*
 * Forwards news queries to its own OEPWebService instance: a paged list filtered by a parameter
 * map, and one news record's detail.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.CmmNewsVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class CmmNewsDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * pageSize and currentPage are passed unchanged, and the service's PagingInfo is returned
     * directly.
     */
    public PagingInfo<ArrayList<CmmNewsVirtual>> GetCmmNewsPageListWhere(HashMap<String, Object> parameters, int pageSize, int currentPage) {
        return dbWeb.GetCmmNewsPageListWhere(parameters, pageSize, currentPage);
    }

    public CmmNewsVirtual GetCmmNewsDetail(HashMap<String, Object> parameters) {
        return dbWeb.GetCmmNewsDetail(parameters);
    }
}
