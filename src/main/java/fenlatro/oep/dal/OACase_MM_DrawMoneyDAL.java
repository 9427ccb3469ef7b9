/*
 * Routes OACase_MM_DrawMoney operations through a private OEPWebService: a paged list, a details
 * lookup, and batch auditing, setting and removal. Each method forwards its arguments unchanged to
 * the same-named service method and returns that result.
 */
package fenlatro.oep.dal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OACase_MM_DrawMoney;
import fenlatro.oep.entity.OACase_MM_DrawMoneyDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_DrawMoneyVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OACase_MM_DrawMoneyDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    public PagingInfo<ArrayList<OACase_MM_DrawMoneyVirtual>> GetOACase_MM_DrawMoneyPageListWhere(HashMap<String, Object> searchFields, int pageIndex, int PageSize) {
        return dbWeb.GetOACase_MM_DrawMoneyPageListWhere(searchFields, pageIndex, PageSize);
    }

    public OACase_MM_DrawMoneyDetailsVirtual GetOACase_MM_DrawMoneyDetails(HashMap<String, Object> searchFields) {
        return dbWeb.GetOACase_MM_DrawMoneyDetails(searchFields);
    }

    public Boolean AuditingOACase_MM_DrawMoney(ArrayList<OACase_MM_DrawMoney> item) {
        return dbWeb.AuditingOACase_MM_DrawMoney(item);
    }

    /**
     * Sends OACase_MM_DrawMoneyDetailsVirtual items. It receives a Pair of a Boolean and a list of
     * plain OACase_MM_DrawMoney rows, the type that auditing and removal accept.
     */
    public Pair<Boolean, ArrayList<OACase_MM_DrawMoney>> SettingOACase_MM_DrawMoney(ArrayList<OACase_MM_DrawMoneyDetailsVirtual> item) {
        return dbWeb.SettingOACase_MM_DrawMoney(item);
    }

    public Boolean RemoveOACase_MM_DrawMoney(ArrayList<OACase_MM_DrawMoney> item) {
        return dbWeb.RemoveOACase_MM_DrawMoney(item);
    }
}
