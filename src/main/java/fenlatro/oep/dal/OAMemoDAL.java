/*
 * Reads and writes memo entries. Paged and single-entry queries return the virtual type selected
 * by a filter map, while saving and removal send plain entity lists. Each method forwards directly
 * to this DAL's own OEPWebService.
 */
package fenlatro.oep.dal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OAMemo;
import fenlatro.oep.entity.OAMemoVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OAMemoDAL extends DALBase {
    private final OEPWebService dbWeb;

    public OAMemoDAL(){
        dbWeb=new OEPWebService();
    }

    public PagingInfo<ArrayList<OAMemoVirtual>> GetOAMemoPageListWhere(HashMap<String, Object> hashMap, int pageIndex, int pageSize){
        return dbWeb.GetOAMemoPageListWhere(hashMap, pageIndex, pageSize);
    }

    /**
     * Returns one virtual entry, the same type as the paged list rows.
     */
    public OAMemoVirtual GetOAMemoDetail(HashMap<String, Object> hashMap) {
        return dbWeb.GetOAMemoDetail(hashMap);
    }

    /**
     * The Pair holds the Boolean outcome first and the plain entity list from the service second.
     */
    public Pair<Boolean, ArrayList<OAMemo>> SettingOAMemo(ArrayList<OAMemo> list){
        return dbWeb.SettingOAMemo(list);
    }

    public Boolean RemoveOAMemo(ArrayList<OAMemo> list) {
        return dbWeb.RemoveOAMemo(list);
    }
}
