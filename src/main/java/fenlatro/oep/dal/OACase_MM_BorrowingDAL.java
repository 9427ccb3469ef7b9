/*
 * Routes OACase_MM_Borrowing operations through a private OEPWebService: a paged list, one details
 * lookup, and batch auditing, setting and removal. Every method forwards its arguments unchanged
 * to the same-named service method and returns that result.
 */
package fenlatro.oep.dal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OACase_MM_Borrowing;
import fenlatro.oep.entity.OACase_MM_BorrowingDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_BorrowingVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OACase_MM_BorrowingDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();
    public PagingInfo<ArrayList<OACase_MM_BorrowingVirtual>> GetOACase_MM_BorrowingPageListWhere(HashMap<String, Object> searchFields,int pageIndex, int PageSize) {
        return dbWeb.GetOACase_MM_BorrowingPageListWhere(searchFields, pageIndex,PageSize);
    }
    public OACase_MM_BorrowingDetailsVirtual GetOACase_MM_BorrowingDetails(HashMap<String, Object> searchFields) {
        return dbWeb.GetOACase_MM_BorrowingDetails(searchFields);
    }
    /**
     * Auditing and removal both take plain OACase_MM_Borrowing rows and return only a Boolean.
     */
    public Boolean AuditingOACase_MM_Borrowing(ArrayList<OACase_MM_Borrowing> item) {
        return dbWeb.AuditingOACase_MM_Borrowing(item);
    }
    /**
     * Setting takes OACase_MM_BorrowingDetailsVirtual items, the type the details lookup returns.
     * It gets back a Pair whose first field is a Boolean and whose second is a list of plain
     * OACase_MM_Borrowing rows.
     */
    public Pair<Boolean,ArrayList<OACase_MM_Borrowing>> SettingOACase_MM_Borrowing(ArrayList<OACase_MM_BorrowingDetailsVirtual> item) {
        return dbWeb.SettingOACase_MM_Borrowing(item);
    }
    public Boolean RemoveOACase_MM_Borrowing(ArrayList<OACase_MM_Borrowing> item) {
        return dbWeb.RemoveOACase_MM_Borrowing(item);
    }
}
