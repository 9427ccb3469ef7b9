/*
 * Forwards policy-document queries to its own OEPWebService instance. The paged list yields
 * CmmPolicyDocumentsVirtual items, while the detail call returns the separate
 * CmmPolicyDocumentDetailsVirtual type.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.CmmPolicyDocumentDetailsVirtual;
import fenlatro.oep.entity.CmmPolicyDocumentsVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class CmmPolicyDocumentsDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * The paging arguments and the parameter map reach the service unchanged.
     */
    public PagingInfo<ArrayList<CmmPolicyDocumentsVirtual>> GetCmmPolicyDocumentsPageListWhere(HashMap<String, Object> parameters, int pageSize, int currentPage) {
        return dbWeb.GetCmmPolicyDocumentsPageListWhere(parameters, pageSize, currentPage);
    }

    public CmmPolicyDocumentDetailsVirtual GetCmmPolicyDocumentsDetails(HashMap<String, Object> parameters) {
        return dbWeb.GetCmmPolicyDocumentsDetails(parameters);
    }
}
