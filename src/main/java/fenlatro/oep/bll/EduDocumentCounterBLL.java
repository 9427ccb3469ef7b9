/*
 * Queries document counters through EduDocumentCounterDAL, as paged community-hot and general
 * listings and as single details. The string-argument overloads build a condition map, skip UserID
 * when it is null or empty, and add AllowOpenTo "1". They then call the map-taking overload that
 * forwards to the DAL. Those overloads unwrap PagingInfo into just its content list, so callers
 * get rows without any paging totals.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduDocumentCounterDAL;
import fenlatro.oep.entity.EduDocumentCounterVirtual;
import fenlatro.oep.entity.PagingInfo;

public class EduDocumentCounterBLL extends BLLBase {

    private final EduDocumentCounterDAL dal = new EduDocumentCounterDAL();

    public ArrayList<EduDocumentCounterVirtual> GetCommunityHotDocumentCounterPageListWhere(String userID, int pageIndex, int pageSize){
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        // UserID is omitted rather than stored as null or empty. A null or empty ID therefore
        // leaves no UserID condition in the map at all.
        if(!(userID == null || userID.isEmpty()))
            mpSearchParams.put("UserID", userID);
        // AllowOpenTo is set whatever the user, and as the string "1" rather than a number. This
        // overload cannot ask for any other value.
        mpSearchParams.put("AllowOpenTo", "1");
        PagingInfo<ArrayList<EduDocumentCounterVirtual>> ipagePagingInfo = GetCommunityHotDocumentCounterPageListWhere(mpSearchParams, pageIndex, pageSize);
        // A null PagingInfo from the DAL becomes a null list. Otherwise only getContent() is
        // returned and the paging data is dropped.
        if(ipagePagingInfo != null)
            return ipagePagingInfo.getContent();
        else
            return null;
    }

    public PagingInfo<ArrayList<EduDocumentCounterVirtual>> GetCommunityHotDocumentCounterPageListWhere(HashMap<String, Object> mpSearchParams,int pageIndex, int pageSize){
        return this.dal.GetCommunityHotDocumentCounterPageListWhere(mpSearchParams, pageIndex, pageSize);
    }

    public ArrayList<EduDocumentCounterVirtual> GetDocumentCounterPageListWhere(String userID, int pageIndex, int pageSize){
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        if(!(userID == null || userID.isEmpty()))
            mpSearchParams.put("UserID", userID);
        // These are the same conditions as the community-hot overload; only the DAL method called
        // differs.
        mpSearchParams.put("AllowOpenTo", "1");
        PagingInfo<ArrayList<EduDocumentCounterVirtual>> ipagePagingInfo = GetDocumentCounterPageListWhere(mpSearchParams, pageIndex, pageSize);
        if(ipagePagingInfo != null)
            return ipagePagingInfo.getContent();
        else
            return null;
    }

    public PagingInfo<ArrayList<EduDocumentCounterVirtual>> GetDocumentCounterPageListWhere(HashMap<String, Object> mpSearchParams,int pageIndex, int pageSize){
        return this.dal.GetDocumentCounterPageListWhere(mpSearchParams, pageIndex, pageSize);
    }

    public EduDocumentCounterVirtual GetDocumentCounterDetail(String documentID, String userID) {
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        mpSearchParams.put("DocumentID", documentID);
        // Here DocumentID is stored unconditionally, while UserID is again dropped when null or
        // empty.
        if(!(userID == null || userID.isEmpty()))
            mpSearchParams.put("UserID", userID);
        return GetDocumentCounterDetail(mpSearchParams);
    }

    public EduDocumentCounterVirtual GetDocumentCounterDetail(HashMap<String, Object> mpSearchParams) {
        return this.dal.GetDocumentCounterDetail(mpSearchParams);
    }
}
