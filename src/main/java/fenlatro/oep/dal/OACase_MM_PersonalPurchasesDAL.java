/*
 * Handles personal purchase cases through one OEPWebService built with the DAL. Listing and detail
 * lookups take a filter map and return virtual views. Auditing and removal send plain entity
 * lists, and saving sends details views. No method adds logic of its own: each returns exactly
 * what the matching service call returns.
 */
package fenlatro.oep.dal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OACase_MM_PersonalPurchases;
import fenlatro.oep.entity.OACase_MM_PersonalPurchasesDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_PersonalPurchasesVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OACase_MM_PersonalPurchasesDAL extends DALBase {
    private final OEPWebService dbWeb;

    public OACase_MM_PersonalPurchasesDAL() {
        dbWeb = new OEPWebService();
    }

    public PagingInfo<ArrayList<OACase_MM_PersonalPurchasesVirtual>> GetOACase_MM_PersonalPurchasesPageListWhere(HashMap<String, Object> hashMap, int pageIndex, int pageSize) {
        return dbWeb.GetOACase_MM_PersonalPurchasesPageListWhere(hashMap, pageIndex, pageSize);
    }

    /**
     * Yields a single details view, the same type that SettingOACase_MM_PersonalPurchases accepts.
     */
    public OACase_MM_PersonalPurchasesDetailsVirtual GetOACase_MM_PersonalPurchasesDetails(HashMap<String, Object> hashMap) {
        return dbWeb.GetOACase_MM_PersonalPurchasesDetails(hashMap);
    }

    /**
     * Takes a list of plain entity rows and returns one Boolean for the batch.
     */
    public Boolean AuditingOACase_MM_PersonalPurchases(ArrayList<OACase_MM_PersonalPurchases> list) {
        return dbWeb.AuditingOACase_MM_PersonalPurchases(list);
    }

    /**
     * The element types differ between input (details view) and output (plain entity in the Pair's
     * second slot), so the service does the mapping. The first slot is the Boolean outcome.
     */
    public Pair<Boolean, ArrayList<OACase_MM_PersonalPurchases>> SettingOACase_MM_PersonalPurchases(ArrayList<OACase_MM_PersonalPurchasesDetailsVirtual> list) {
        return dbWeb.SettingOACase_MM_PersonalPurchases(list);
    }

    public Boolean RemoveOACase_MM_PersonalPurchases(ArrayList<OACase_MM_PersonalPurchases> list) {
        return dbWeb.RemoveOACase_MM_PersonalPurchases(list);
    }
}
