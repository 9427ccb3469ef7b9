/*
 * Wraps two calls on this class's own OEPWebService instance. Each takes a list of
 * EduUserLikeDocument items, passes the list on unchanged and returns the service's Boolean as it
 * comes back.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;

import fenlatro.oep.entity.EduUserLikeDocument;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduUserLikeDocumentDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();
    
    public Boolean SettingUserLikeDocument(ArrayList<EduUserLikeDocument> item) {
        return dbWeb.SettingUserLikeDocument(item);
    }
    public Boolean RemoveUserLikeDocument(ArrayList<EduUserLikeDocument> item) {
        return dbWeb.RemoveUserLikeDocument(item);
    }
}
