/*
 * Forwards chapter basic-info lookups to an EduChapterBasicInfoDAL instance as a full list or a
 * single detail. A convenience overload builds the criteria map from a document ID.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduChapterBasicInfoDAL;
import fenlatro.oep.entity.EduChapterBasicInfoVirtual;

public class EduChapterBasicInfoBLL extends BLLBase {
    private final EduChapterBasicInfoDAL dal = new EduChapterBasicInfoDAL();

    /**
     * DocumentID is put in even when null, so a null ID reaches the DAL as an explicit null value
     * rather than as a missing key.
     */
    public ArrayList<EduChapterBasicInfoVirtual> GetChapterBasicInfoAllListByDocumentID(String DocumentID) {
        HashMap<String, Object> whereParams = new HashMap<>();

        whereParams.put("DocumentID", DocumentID);

        return GetChapterBasicInfoAllListWhere(whereParams);
    }

    public ArrayList<EduChapterBasicInfoVirtual> GetChapterBasicInfoAllListWhere(HashMap<String, Object> SearchCriteria) {

        return dal.GetChapterBasicInfoAllListWhere(SearchCriteria);
    }

    public EduChapterBasicInfoVirtual GetChapterBasicInfoDetail(HashMap<String, Object> SearchCriteria) {

        return dal.GetChapterBasicInfoDetail(SearchCriteria);
    }
}
