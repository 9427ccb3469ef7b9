/*
 * Handles tuition refund cases. A paged list and a details lookup read through a filter map, and
 * auditing, saving and removal write lists. Every method is a direct call on the one OEPWebService
 * that the constructor creates, and results come back to the caller untouched.
 */
package fenlatro.oep.dal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OACase_MM_RefundTuitio;
import fenlatro.oep.entity.OACase_MM_RefundTuitioDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_RefundTuitioVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OACase_MM_RefundTuitioDAL extends DALBase{
    private final OEPWebService dbWeb;

    public OACase_MM_RefundTuitioDAL() {
        dbWeb = new OEPWebService();
    }

    public PagingInfo<ArrayList<OACase_MM_RefundTuitioVirtual>> GetOACase_MM_RefundTuitioPageListWhere(HashMap<String, Object> hashMap, int pageIndex, int pageSize) {
        return dbWeb.GetOACase_MM_RefundTuitioPageListWhere(hashMap, pageIndex, pageSize);
    }

    /**
     * Returns one details view. The caller must fill the map with whatever keys the service needs
     * to pick the case.
     */
    public OACase_MM_RefundTuitioDetailsVirtual GetOACase_MM_RefundTuitioDetails(HashMap<String, Object> hashMap) {
        return dbWeb.GetOACase_MM_RefundTuitioDetails(hashMap);
    }

    public Boolean AuditingOACase_MM_RefundTuitio(ArrayList<OACase_MM_RefundTuitio> list) {
        return dbWeb.AuditingOACase_MM_RefundTuitio(list);
    }

    /**
     * Details views go in, and plain entity rows come back in the Pair's second slot beside the
     * Boolean outcome.
     */
    public Pair<Boolean, ArrayList<OACase_MM_RefundTuitio>> SettingOACase_MM_RefundTuitio(ArrayList<OACase_MM_RefundTuitioDetailsVirtual> list) {
        return dbWeb.SettingOACase_MM_RefundTuitio(list);
    }

    /**
     * Only a Boolean is returned. The list is forwarded as the same reference, not copied here.
     */
    public Boolean RemoveOACase_MM_RefundTuitio(ArrayList<OACase_MM_RefundTuitio> list) {
        return dbWeb.RemoveOACase_MM_RefundTuitio(list);
    }
}
