/*
 * Forwards document-assist lookups, a filtered full list and a single detail record, to an
 * OEPWebService instance owned by this object and returns the results unchanged.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduDocumentAssistVirtual;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduDocumentAssistDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    public ArrayList<EduDocumentAssistVirtual> GetDocumentAssistAllListWhere(HashMap<String, Object> args) {
        return dbWeb.GetDocumentAssistAllListWhere(args);
    }

    /**
     * Returns one object chosen by the args map rather than a list.
     */
    public EduDocumentAssistVirtual GetDocumentAssistDetail(HashMap<String, Object> args) {
        return dbWeb.GetDocumentAssistDetail(args);
   }
}
