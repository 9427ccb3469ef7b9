/*
 * Routes OACase_MM_DocumentApproval operations through a private OEPWebService: a paged list, a
 * details lookup, and batch auditing, setting and removal. Each method forwards its arguments
 * unchanged to the same-named service method. It returns a PagingInfo, a details object, a
 * Boolean, or a Pair as that method gives back.
 */
package fenlatro.oep.dal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OACase_MM_DocumentApproval;
import fenlatro.oep.entity.OACase_MM_DocumentApprovalDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_DocumentApprovalVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OACase_MM_DocumentApprovalDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    public PagingInfo<ArrayList<OACase_MM_DocumentApprovalVirtual>> GetOACase_MM_DocumentApprovalPageListWhere(HashMap<String, Object> searchFields, int pageIndex, int PageSize) {
        return dbWeb.GetOACase_MM_DocumentApprovalPageListWhere(searchFields, pageIndex, PageSize);
    }

    public OACase_MM_DocumentApprovalDetailsVirtual GetOACase_MM_DocumentApprovalDetails(HashMap<String, Object> searchFields) {
        return dbWeb.GetOACase_MM_DocumentApprovalDetails(searchFields);
    }

    public Boolean AuditingOACase_MM_DocumentApproval(ArrayList<OACase_MM_DocumentApproval> item) {
        return dbWeb.AuditingOACase_MM_DocumentApproval(item);
    }

    /**
     * Accepts OACase_MM_DocumentApprovalDetailsVirtual items, matching what
     * GetOACase_MM_DocumentApprovalDetails returns. The Pair's second field holds plain
     * OACase_MM_DocumentApproval rows of the type that auditing and removal take.
     */
    public Pair<Boolean, ArrayList<OACase_MM_DocumentApproval>> SettingOACase_MM_DocumentApproval(ArrayList<OACase_MM_DocumentApprovalDetailsVirtual> item) {
        return dbWeb.SettingOACase_MM_DocumentApproval(item);
    }

    public Boolean RemoveOACase_MM_DocumentApproval(ArrayList<OACase_MM_DocumentApproval> item) {
        return dbWeb.RemoveOACase_MM_DocumentApproval(item);
    }
}
