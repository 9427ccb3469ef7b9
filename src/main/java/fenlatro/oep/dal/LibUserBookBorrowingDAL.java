/*
 * Reads and writes LibUserBookBorrowingVirtual data through a private OEPWebService, as a paged
 * list, a full list, or a batch setting call. Each method forwards its arguments unchanged and
 * returns the service's result directly.
 */
package fenlatro.oep.dal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.LibUserBookBorrowingVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SettingLibUserBookBorrowingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class LibUserBookBorrowingDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();
    /**
     * PageSize goes to the service in the pageSize position, unchanged and unchecked.
     */
    public PagingInfo<ArrayList<LibUserBookBorrowingVirtual>> GetLibUserBookBorrowingPageListWhere(HashMap<String, Object> searchFields, int pageIndex, int PageSize) {
        return dbWeb.GetLibUserBookBorrowingPageListWhere(searchFields, pageIndex, PageSize);
    }
    public ArrayList<LibUserBookBorrowingVirtual> GetLibUserBookBorrowingAllListWhere(HashMap<String, Object> searchFields) {
        return dbWeb.GetLibUserBookBorrowingAllListWhere(searchFields);
    }

    /**
     * The input and the Pair's second field share the element type
     * SettingLibUserBookBorrowingInfo. The Pair's first field carries the Boolean.
     */
    public Pair<Boolean,ArrayList<SettingLibUserBookBorrowingInfo>> SettingLibUserBookBorrowing(ArrayList<SettingLibUserBookBorrowingInfo> item) {
        return dbWeb.SettingLibUserBookBorrowing(item);
    }
}
