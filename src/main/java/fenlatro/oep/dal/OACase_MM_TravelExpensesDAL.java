/*
 * Handles travel expense cases. Queries take a key-value filter map and return virtual list rows
 * or one details view. Auditing and removal send plain entity rows, and saving sends details
 * views. All five methods delegate in one line to the OEPWebService created with this DAL, so
 * behaviour on null or empty input is whatever the service does.
 */
package fenlatro.oep.dal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OACase_MM_TravelExpenses;
import fenlatro.oep.entity.OACase_MM_TravelExpensesDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_TravelExpensesVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OACase_MM_TravelExpensesDAL extends DALBase {
    private final OEPWebService dbWeb;

    public OACase_MM_TravelExpensesDAL() {
        dbWeb = new OEPWebService();
    }

    public PagingInfo<ArrayList<OACase_MM_TravelExpensesVirtual>> GetOACase_MM_TravelExpensesPageListWhere(HashMap<String, Object> hashMap, int pageIndex, int pageSize) {
        return dbWeb.GetOACase_MM_TravelExpensesPageListWhere(hashMap, pageIndex, pageSize);
    }

    /**
     * Produces the details view type that the saving method later accepts as input.
     */
    public OACase_MM_TravelExpensesDetailsVirtual GetOACase_MM_TravelExpensesDetails(HashMap<String, Object> hashMap) {
        return dbWeb.GetOACase_MM_TravelExpensesDetails(hashMap);
    }

    /**
     * Audits a batch of plain entity rows and reports a single Boolean for the batch.
     */
    public Boolean AuditingOACase_MM_TravelExpenses(ArrayList<OACase_MM_TravelExpenses> list) {
        return dbWeb.AuditingOACase_MM_TravelExpenses(list);
    }

    /**
     * The Pair's first element is the Boolean outcome and its second is the list of plain entity
     * rows returned by the service from the details views sent in.
     */
    public Pair<Boolean, ArrayList<OACase_MM_TravelExpenses>> SettingOACase_MM_TravelExpenses(ArrayList<OACase_MM_TravelExpensesDetailsVirtual> list) {
        return dbWeb.SettingOACase_MM_TravelExpenses(list);
    }

    public Boolean RemoveOACase_MM_TravelExpenses(ArrayList<OACase_MM_TravelExpenses> list) {
        return dbWeb.RemoveOACase_MM_TravelExpenses(list);
    }
}
