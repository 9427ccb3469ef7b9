/*
 * Looks up assist records for a document. The ID overload wraps the ID in a DocumentID filter map
 * and goes through the map overload, which, like the detail lookup, hands the map unchanged to one
 * EduDocumentAssistDAL.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduDocumentAssistDAL;
import fenlatro.oep.entity.EduDocumentAssistVirtual;

public class EduDocumentAssistBLL extends BLLBase {
    private EduDocumentAssistDAL dal=new EduDocumentAssistDAL();

    /**
     *@Description 根据文档ID获取文档辅助列表
     * @param documentId 文档ID
     */
    public ArrayList<EduDocumentAssistVirtual> GetDocumentAssistAllListByDocumentID(String documentId) {
        HashMap<String,Object> paramMap = new HashMap<>();
        paramMap.put("DocumentID",documentId);

        // Routed through the map overload, so any change made there also applies to lookups by ID.
        return GetDocumentAssistAllListWhere(paramMap);
    }
    public ArrayList<EduDocumentAssistVirtual> GetDocumentAssistAllListWhere(HashMap<String,Object> paramMap) {
        return dal.GetDocumentAssistAllListWhere(paramMap);
    }
    public EduDocumentAssistVirtual GetDocumentAssistDetail(HashMap<String,Object> paramMap) {
        return dal.GetDocumentAssistDetail(paramMap);
    }
}
