/*
 * Reads OACase_MM_DrawMoney_HisVirtual rows through a private OEPWebService, either as one
 * PagingInfo page or as a full list. Arguments are handed over unchanged.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OACase_MM_DrawMoney_HisVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OACase_MM_DrawMoney_HisDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();
    public PagingInfo<ArrayList<OACase_MM_DrawMoney_HisVirtual>> GetOACase_MM_DrawMoney_HisPageListWhere(HashMap<String, Object> searchFields,int pageIndex, int PageSize) {
        return dbWeb.GetOACase_MM_DrawMoney_HisPageListWhere(searchFields, pageIndex,PageSize);
    }
    public ArrayList<OACase_MM_DrawMoney_HisVirtual> GetOACase_MM_DrawMoney_HisAllListWhere(HashMap<String, Object> searchFields) {
        return dbWeb.GetOACase_MM_DrawMoney_HisAllListWhere(searchFields);
    }
}
