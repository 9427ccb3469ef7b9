/*
 * Reads history rows of travel expense cases. Both methods forward the filter map (and page
 * arguments for the paged form) to one OEPWebService and return what it gives.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OACase_MM_TravelExpenses_HisVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OACase_MM_TravelExpenses_HisDAL extends DALBase {
    private final OEPWebService dbWeb;

    public OACase_MM_TravelExpenses_HisDAL() {
        dbWeb = new OEPWebService();
    }

    /**
     * Page index and size are not checked, so out-of-range values go to the service unchanged.
     */
    public PagingInfo<ArrayList<OACase_MM_TravelExpenses_HisVirtual>> GetOACase_MM_TravelExpenses_HisPageListWhere(HashMap<String, Object> hashMap, int pageIndex, int pageSize) {
        return dbWeb.GetOACase_MM_TravelExpenses_HisPageListWhere(hashMap, pageIndex, pageSize);
    }

    public ArrayList<OACase_MM_TravelExpenses_HisVirtual> GetOACase_MM_TravelExpenses_HisAllListWhere(HashMap<String, Object> hashMap) {
        return dbWeb.GetOACase_MM_TravelExpenses_HisAllListWhere(hashMap);
    }
}
