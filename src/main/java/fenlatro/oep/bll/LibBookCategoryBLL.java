/*
 * Library-category reads that take either nothing, a parent ID or a raw search map, paged or in
 * full, and pass the resulting map to a single LibBookCategoryDAL.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.LibBookCategoryDAL;
import fenlatro.oep.entity.LibBookCategoryVirtual;
import fenlatro.oep.entity.PagingInfo;

public class LibBookCategoryBLL extends BLLBase {
    private final LibBookCategoryDAL dal = new LibBookCategoryDAL();

    public PagingInfo<ArrayList<LibBookCategoryVirtual>> GetLibBookCategoryPageListWhere(int pageIndex,int pageSize){
        // The cast is required because a bare null matches both the String and the HashMap
        // overloads, which would make the call ambiguous and fail to compile.
        return GetLibBookCategoryPageListWhere((HashMap<String, Object>)null,pageIndex,pageSize);
    }

    public PagingInfo<ArrayList<LibBookCategoryVirtual>> GetLibBookCategoryPageListWhere(String parent_id, int pageIndex,int pageSize){
        HashMap<String,Object> mpSearchParams = new HashMap<>();
        // A null or empty parent_id gives an empty map, whereas the no-argument overloads send
        // null; the two reach the DAL as different arguments.
        if(parent_id != null && !parent_id.isEmpty()){
            mpSearchParams.put("ParentID",parent_id);
        }
        return GetLibBookCategoryPageListWhere(mpSearchParams,pageIndex,pageSize);
    }

    public PagingInfo<ArrayList<LibBookCategoryVirtual>> GetLibBookCategoryPageListWhere(HashMap<String,Object> mpSearchParams,int pageIndex,int pageSize) {

        return dal.GetLibBookCategoryPageListWhere(mpSearchParams,pageIndex,pageSize);
    }

    public ArrayList<LibBookCategoryVirtual> GetLibBookCategoryAllListWhere(){
       return GetLibBookCategoryAllListWhere((HashMap<String, Object>)null);
    }

    public ArrayList<LibBookCategoryVirtual> GetLibBookCategoryAllListWhere(String parent_id){
        HashMap<String,Object> mpSearchParams = new HashMap<>();
        if(parent_id != null && !parent_id.isEmpty()){
            mpSearchParams.put("ParentID",parent_id);
        }
        return GetLibBookCategoryAllListWhere(mpSearchParams);
    }

    public ArrayList<LibBookCategoryVirtual> GetLibBookCategoryAllListWhere(HashMap<String,Object> mpSearchParams){
        // The only place the full-list path reaches the DAL; the map, null included, is passed
        // through unchanged.
        return dal.GetLibBookCategoryAllListWhere(mpSearchParams);
    }
}
