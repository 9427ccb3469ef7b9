/*
 * Reads history rows of personal purchase cases. Both methods pass the filter map, plus the page
 * arguments in the paged form, to a single OEPWebService and return its result without change.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OACase_MM_PersonalPurchases_HisVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OACase_MM_PersonalPurchases_HisDAL extends DALBase {
    private final OEPWebService dbWeb;

    public OACase_MM_PersonalPurchases_HisDAL() {
        dbWeb = new OEPWebService();
    }

    /**
     * No bounds are checked on pageIndex or pageSize before the call.
     */
    public PagingInfo<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>> GetOACase_MM_PersonalPurchases_HisPageListWhere(HashMap<String, Object> hashMap, int pageIndex, int pageSize) {
        return dbWeb.GetOACase_MM_PersonalPurchases_HisPageListWhere(hashMap, pageIndex, pageSize);
    }

    public ArrayList<OACase_MM_PersonalPurchases_HisVirtual> GetOACase_MM_PersonalPurchases_HisAllListWhere(HashMap<String, Object> hashMap) {
        return dbWeb.GetOACase_MM_PersonalPurchases_HisAllListWhere(hashMap);
    }
}
