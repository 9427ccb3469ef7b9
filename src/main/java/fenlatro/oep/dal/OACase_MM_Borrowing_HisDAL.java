/*
 * Reads OACase_MM_Borrowing_HisVirtual rows through a private OEPWebService, either as a
 * PagingInfo page or as one full list. The search map and paging values are passed on unchanged.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OACase_MM_Borrowing_HisVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OACase_MM_Borrowing_HisDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();
    public PagingInfo<ArrayList<OACase_MM_Borrowing_HisVirtual>> GetOACase_MM_Borrowing_HisPageListWhere(HashMap<String, Object> searchFields,int pageIndex, int PageSize) {
        return dbWeb.GetOACase_MM_Borrowing_HisPageListWhere(searchFields, pageIndex,PageSize);
    }
    public ArrayList<OACase_MM_Borrowing_HisVirtual> GetOACase_MM_Borrowing_HisAllListWhere(HashMap<String, Object> searchFields) {
        return dbWeb.GetOACase_MM_Borrowing_HisAllListWhere(searchFields);
    }
}
