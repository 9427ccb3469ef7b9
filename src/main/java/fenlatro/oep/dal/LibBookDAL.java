/*
 * Reads LibBookVirtual rows through a private OEPWebService, as a PagingInfo page or as a full
 * list, and fetches one LibBookVirtualDetails record. Every method hands its arguments to the
 * same-named service method and returns the result unchanged.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.LibBookVirtual;
import fenlatro.oep.entity.LibBookVirtualDetails;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class LibBookDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    public PagingInfo<ArrayList<LibBookVirtual>> GetLibBookPageListWhere(HashMap<String, Object> searchFields, int pageIndex, int pageSize) {
        return dbWeb.GetLibBookPageListWhere(searchFields, pageIndex, pageSize);
    }

    public ArrayList<LibBookVirtual> GetLibBookAllListWhere(HashMap<String, Object> searchFields) {
        return dbWeb.GetLibBookAllListWhere(searchFields);
    }
    /**
     * Returns one details object chosen by the search map, not a list. Which fields select it is
     * left to the service method.
     */
    public LibBookVirtualDetails GetLibBookDetails(HashMap<String, Object> searchFields) {
        return dbWeb.GetLibBookDetails(searchFields);
    }
}
