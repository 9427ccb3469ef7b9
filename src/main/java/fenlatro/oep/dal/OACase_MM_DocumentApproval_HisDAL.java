/*
 * Gives paged and unpaged reads of OACase_MM_DocumentApproval_HisVirtual rows, using a private
 * OEPWebService. The search map and paging numbers are passed through without change.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OACase_MM_DocumentApproval_HisVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OACase_MM_DocumentApproval_HisDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();
    public PagingInfo<ArrayList<OACase_MM_DocumentApproval_HisVirtual>> GetOACase_MM_DocumentApproval_HisPageListWhere(HashMap<String, Object> searchFields,int pageIndex, int PageSize) {
        return dbWeb.GetOACase_MM_DocumentApproval_HisPageListWhere(searchFields, pageIndex,PageSize);
    }
    public ArrayList<OACase_MM_DocumentApproval_HisVirtual> GetOACase_MM_DocumentApproval_HisAllListWhere(HashMap<String, Object> searchFields) {
        return dbWeb.GetOACase_MM_DocumentApproval_HisAllListWhere(searchFields);
    }
}
