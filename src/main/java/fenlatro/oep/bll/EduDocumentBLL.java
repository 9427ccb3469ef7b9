/*
 * Builds search-condition maps for document queries and passes them to EduDocumentDAL, which does
 * all the fetching. The convenience overloads each put one or two fixed keys into a fresh HashMap
 * and then call the map-taking methods. Paged lists, counts and detail lookups therefore share one
 * condition format. The only state is the DAL instance, created with the object.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduDocumentDAL;
import fenlatro.oep.entity.EduDocumentVirtual;
import fenlatro.oep.entity.PagingInfo;

public class EduDocumentBLL extends BLLBase {

    /**
     * One DAL per BLL instance. Every method here ends by delegating to it and adds no logic after
     * the call returns.
     */
    private final EduDocumentDAL dal = new EduDocumentDAL();

    public PagingInfo<ArrayList<EduDocumentVirtual>> GetDocumentPageListByRecommend(int pageIndex, int pageSize){
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        // Recommend is stored as a boxed Boolean true, not as a string, so the DAL receives a
        // boolean-valued condition.
        mpSearchParams.put("Recommend", true);
        return GetDocumentPageListWhere(mpSearchParams, pageIndex, pageSize);
    }

    public PagingInfo<ArrayList<EduDocumentVirtual>> GetDocumentPageList(int pageIndex, int pageSize){
        // A null map, not an empty one, is what this overload passes for "no conditions", so the
        // DAL must accept null here.
        return GetDocumentPageListWhere(null, pageIndex, pageSize);
    }

    public PagingInfo<ArrayList<EduDocumentVirtual>> GetDocumentPageListByUserIDInUserDocument(String userID, int pageIndex, int pageSize){
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        mpSearchParams.put("UserIDInUserDocument", userID);
        return GetDocumentPageListWhere(mpSearchParams, pageIndex, pageSize);
    }

    public PagingInfo<ArrayList<EduDocumentVirtual>> GetDocumentPageListWhere(HashMap<String, Object> mpSearchParams, int pageIndex, int pageSize){
        return this.dal.GetDocumentPageListWhere(mpSearchParams, pageIndex, pageSize);
    }

    public ArrayList<EduDocumentVirtual> GetDocumentAllListWhere(HashMap<String, Object> mpSearchParams){
        return this.dal.GetDocumentAllListWhere(mpSearchParams);
    }

    public Integer GetDocumentCountWhere(HashMap<String, Object> mpSearchParams){
        return this.dal.GetDocumentCountWhere(mpSearchParams);
    }

    public EduDocumentVirtual GetDocumentDetail(String documentID){
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        mpSearchParams.put("DocumentID", documentID);
        return GetDocumentDetail(mpSearchParams);
    }

    public EduDocumentVirtual GetDocumentDetail(String userID, String documentID){
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        // Both keys are set, so this lookup carries a user as well as a document. Passing only the
        // document ID goes through the one-argument overload instead, which sets DocumentID alone.
        mpSearchParams.put("UserID", userID);
        mpSearchParams.put("DocumentID", documentID);
        return GetDocumentDetail(mpSearchParams);
    }

    public EduDocumentVirtual GetDocumentDetail(HashMap<String, Object> mpSearchParams){
        return this.dal.GetDocumentDetail(mpSearchParams);
    }
}
