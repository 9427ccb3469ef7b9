/*
 * Turns plain search arguments for library books into a parameter map and hands it to a single
 * LibBookDAL. Paged-list, full-list and details reads each narrow through overloads down to a
 * map-taking method, which is the only one that calls the DAL. The shorter overloads fill missing
 * filters with null, and a null filter leaves its key out of the map entirely.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

import fenlatro.oep.dal.LibBookDAL;
import fenlatro.oep.entity.LibBookVirtual;
import fenlatro.oep.entity.LibBookVirtualDetails;
import fenlatro.oep.entity.PagingInfo;

public class LibBookBLL extends BLLBase {
    private final LibBookDAL dal = new LibBookDAL();

    public PagingInfo<ArrayList<LibBookVirtual>> GetLibBookPageListWhere(String searchText,int pageIndex,int pageSize){

        return GetLibBookPageListWhere(searchText,null,null,pageIndex,pageSize);
    }

    public PagingInfo<ArrayList<LibBookVirtual>> GetLibBookPageListWhere(String searchText,ArrayList<String> categoryIds,int pageIndex,int pageSize){

        return GetLibBookPageListWhere(searchText,categoryIds,null,pageIndex,pageSize);
    }

    /**
     * Each filter is added only when it carries a value, so a call with every filter null or empty
     * sends an empty map, not a null one.
     */
    public PagingInfo<ArrayList<LibBookVirtual>> GetLibBookPageListWhere(String searchText,ArrayList<String> categoryIds,Boolean recommend,int pageIndex,int pageSize){
        HashMap<String,Object> mpSearchParams = new HashMap();

        // Null and "" are treated alike here: neither adds a SearchText key.
        if(searchText != null && !searchText.isEmpty()){
            mpSearchParams.put("SearchText",searchText);
        }

        if(categoryIds != null && categoryIds.size() > 0){
            // Joins the IDs with commas, so the list "3","7" becomes "3,7". StringUtils.join turns
            // null elements into empty text, so a list holding just null joins to "" and is
            // skipped by the check below.
            String strCategoryID = StringUtils.join(categoryIds.toArray(),",");
            if(strCategoryID != null && !strCategoryID.isEmpty()){
                mpSearchParams.put("BookCategoryIDs",strCategoryID);
            }
        }

        if(recommend != null){
            // Booleans are sent as the strings "1" and "0"; a null recommend adds no key, so that
            // filter is not applied.
            mpSearchParams.put("Recommend",recommend? "1" : "0");
        }

        return GetLibBookPageListWhere(mpSearchParams,pageIndex,pageSize);
    }

    public PagingInfo<ArrayList<LibBookVirtual>> GetLibBookPageListWhere(HashMap<String,Object> mpSearchParams,int pageIndex,int pageSize){

        return dal.GetLibBookPageListWhere(mpSearchParams,pageIndex, pageSize);
    }

    public ArrayList<LibBookVirtual> GetLibBookAllListWhere(String searchText){
        return GetLibBookAllListWhere(searchText,null,null);
    }

    public ArrayList<LibBookVirtual> GetLibBookAllListWhere(String searchText,ArrayList<String> categoryIds){
        return GetLibBookAllListWhere(searchText,categoryIds,null);
    }

    public ArrayList<LibBookVirtual> GetLibBookAllListWhere(String searchText,ArrayList<String> categoryIds,Boolean recommend){
        // Builds the map the same way as the paged overload above; the two copies must be kept in
        // step when a filter changes.
        HashMap<String,Object> mpSearchParams = new HashMap();

        if(searchText != null && !searchText.isEmpty()){
            mpSearchParams.put("SearchText",searchText);
        }

        if(categoryIds != null && categoryIds.size() > 0){
            String strCategoryID = StringUtils.join(categoryIds.toArray(),",");
            if(strCategoryID != null && !strCategoryID.isEmpty()){
                mpSearchParams.put("BookCategoryIDs",strCategoryID);
            }
        }

        if(recommend != null){
            mpSearchParams.put("Recommend",recommend? "1" : "0");
        }

        return GetLibBookAllListWhere(mpSearchParams);
    }

    public ArrayList<LibBookVirtual> GetLibBookAllListWhere(HashMap<String, Object> mpSearchParams){

        return dal.GetLibBookAllListWhere(mpSearchParams);
    }

    public LibBookVirtualDetails GetLibBookDetails(String book_id){
        HashMap<String, Object> mpSearchParams = new HashMap();
        // The ID is stored even when it is null or empty, unlike the list filters, which skip
        // blank values.
        mpSearchParams.put("BookID", book_id);
        return GetLibBookDetails(mpSearchParams);
    }

    public LibBookVirtualDetails GetLibBookDetails(HashMap<String, Object> mpSearchParams){
        return dal.GetLibBookDetails(mpSearchParams);
    }
}
