/*
 * Offers two reads of LibBookCategoryVirtual rows through a private OEPWebService. One is paged
 * and returns the page wrapped in PagingInfo; the other returns every match in one list. Both pass
 * the search map on unchanged.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.LibBookCategoryVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class LibBookCategoryDAL extends DALBase {

    private final OEPWebService dbWeb = new OEPWebService();
    public PagingInfo<ArrayList<LibBookCategoryVirtual>> GetLibBookCategoryPageListWhere(HashMap<String, Object> searchFields, int pageIndex, int pageSize) {
        return dbWeb.GetLibBookCategoryPageListWhere(searchFields, pageIndex, pageSize);
    }
    public ArrayList<LibBookCategoryVirtual> GetLibBookCategoryAllListWhere(HashMap<String, Object> searchFields) {
        return dbWeb.GetLibBookCategoryAllListWhere(searchFields);
    }

}
