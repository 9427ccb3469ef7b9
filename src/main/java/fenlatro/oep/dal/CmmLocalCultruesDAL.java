/*
 * Forwards local-culture queries to its own OEPWebService instance: a paged list filtered by a
 * parameter map, and a single-record detail lookup.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.CmmLocalCultruesVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class CmmLocalCultruesDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * The paging arguments go through untouched, so any page-numbering convention is the
     * service's.
     */
    public PagingInfo<ArrayList<CmmLocalCultruesVirtual>> GetCmmLocalCultruesPageListWhere(HashMap<String, Object> parameters, int pageSize, int currentPage) {
        return dbWeb.GetCmmLocalCultruesPageListWhere(parameters, pageSize, currentPage);
    }

    public CmmLocalCultruesVirtual GetCmmLocalCultruesDetail(HashMap<String, Object> parameters) {
        return dbWeb.GetCmmLocalCultruesDetail(parameters);
    }
}
