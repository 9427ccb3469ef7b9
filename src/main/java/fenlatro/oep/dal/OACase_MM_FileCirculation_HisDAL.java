/*
 * Reads history rows of file circulation cases. Both methods pass the caller's filter map (and,
 * for paging, the page index and size) unchanged to one OEPWebService object and return its answer
 * as received.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OACase_MM_FileCirculation_HisVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OACase_MM_FileCirculation_HisDAL extends DALBase {
    private final OEPWebService dbWeb;

    public OACase_MM_FileCirculation_HisDAL() {
        dbWeb = new OEPWebService();
    }

    /**
     * Nothing is checked here, so a null map or a negative page index reaches the service exactly
     * as given.
     */
    public PagingInfo<ArrayList<OACase_MM_FileCirculation_HisVirtual>> GetOACase_MM_FileCirculation_HisPageListWhere(HashMap<String, Object> hashMap, int pageIndex, int pageSize) {
        return dbWeb.GetOACase_MM_FileCirculation_HisPageListWhere(hashMap, pageIndex, pageSize);
    }

    /**
     * Takes no page arguments and returns the service's result as a single ArrayList.
     */
    public ArrayList<OACase_MM_FileCirculation_HisVirtual> GetOACase_MM_FileCirculation_HisAllListWhere(HashMap<String, Object> hashMap) {
        return dbWeb.GetOACase_MM_FileCirculation_HisAllListWhere(hashMap);
    }
}
