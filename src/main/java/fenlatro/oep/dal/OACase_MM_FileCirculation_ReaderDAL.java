/*
 * Reads and writes reader entries of file circulation cases. The two queries return virtual rows
 * selected by a key-value filter map, while the setting and removal calls send lists of plain
 * entity rows. All four methods are one-line pass-throughs to the OEPWebService created with this
 * DAL, and the DAL keeps no other state between calls.
 */
package fenlatro.oep.dal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OACase_MM_FileCirculation_Reader;
import fenlatro.oep.entity.OACase_MM_FileCirculation_ReaderVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OACase_MM_FileCirculation_ReaderDAL extends DALBase {
    /**
     * Built once in the constructor and final, so every call on one DAL instance shares the same
     * service object.
     */
    private final OEPWebService dbWeb;

    public OACase_MM_FileCirculation_ReaderDAL() {
        dbWeb = new OEPWebService();
    }

    public PagingInfo<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>> GetOACase_MM_FileCirculation_ReaderPageListWhere(HashMap<String, Object> hashMap, int pageIndex, int pageSize) {
        return dbWeb.GetOACase_MM_FileCirculation_ReaderPageListWhere(hashMap, pageIndex, pageSize);
    }

    public ArrayList<OACase_MM_FileCirculation_ReaderVirtual> GetOACase_MM_FileCirculation_ReaderAllListWhere(HashMap<String, Object> hashMap) {
        return dbWeb.GetOACase_MM_FileCirculation_ReaderAllListWhere(hashMap);
    }

    /**
     * The Pair's first element is the outcome flag and the second is the entity list the service
     * returns; this method neither copies nor changes the list it is given.
     */
    public Pair<Boolean, ArrayList<OACase_MM_FileCirculation_Reader>> SettingOACase_MM_FileCirculation_Reader(ArrayList<OACase_MM_FileCirculation_Reader> list) {
        return dbWeb.SettingOACase_MM_FileCirculation_Reader(list);
    }

    /**
     * Returns only a Boolean, so unlike the setting call the caller gets back no rows.
     */
    public Boolean RemoveOACase_MM_FileCirculation_Reader(ArrayList<OACase_MM_FileCirculation_Reader> list) {
        return dbWeb.RemoveOACase_MM_FileCirculation_Reader(list);
    }
}
