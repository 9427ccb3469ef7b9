/*
 * Wraps a CmmPolicyDocumentsDAL instance and forwards paged-list and detail lookups to it. Two
 * convenience entry points build the criteria themselves: the unfiltered page list passes null
 * criteria and strips the PagingInfo wrapper, while the single-ID detail lookup wraps the ID in a
 * one-key map and hands it to the map overload.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.CmmPolicyDocumentsDAL;
import fenlatro.oep.entity.CmmPolicyDocumentDetailsVirtual;
import fenlatro.oep.entity.CmmPolicyDocumentsVirtual;
import fenlatro.oep.entity.PagingInfo;

public class CmmPolicyDocumentsBLL extends BLLBase {
    private final CmmPolicyDocumentsDAL dal = new CmmPolicyDocumentsDAL();

    /**
     * Passes null as the criteria, so the unfiltered result depends on how the DAL treats a null
     * map. Returns null rather than an empty list when no PagingInfo comes back, so callers must
     * check for null.
     */
    public ArrayList<CmmPolicyDocumentsVirtual> GetCmmPolicyDocumentsPageList(int CurrentPageIndex, int PageSize) {
        PagingInfo<ArrayList<CmmPolicyDocumentsVirtual>> PageList = GetCmmPolicyDocumentsPageListWhere(null, CurrentPageIndex, PageSize);
        return PageList != null ? PageList.getContent() : null;
    }

    public PagingInfo<ArrayList<CmmPolicyDocumentsVirtual>> GetCmmPolicyDocumentsPageListWhere(HashMap<String, Object> SearchCriteria, int CurrentPageIndex, int PageSize) {
        return dal.GetCmmPolicyDocumentsPageListWhere(SearchCriteria, CurrentPageIndex, PageSize);
    }

    /**
     * The ID is put in even when null, so a null ID reaches the DAL as an explicit null value
     * under "CmmPolicyDocumentID" rather than as a missing key.
     */
    public CmmPolicyDocumentDetailsVirtual GetCmmPolicyDocumentsDetails(String CmmPolicyDocumentID) {
        HashMap<String, Object> WhereParams = new HashMap<>();

        WhereParams.put("CmmPolicyDocumentID", CmmPolicyDocumentID);

        return GetCmmPolicyDocumentsDetails(WhereParams);
    }

    public CmmPolicyDocumentDetailsVirtual GetCmmPolicyDocumentsDetails(HashMap<String, Object> SearchCriteria) {
        return dal.GetCmmPolicyDocumentsDetails(SearchCriteria);
    }
}
