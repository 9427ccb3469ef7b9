/*
 * Saves, removes and checks the existence of user document-folder entries by forwarding to the
 * web-service client built in the constructor.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduUserDocument;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * 学员文件夹
 */
public class EduUserDocumentDAL extends DALBase {
    private final OEPWebService dbWeb;

    public EduUserDocumentDAL() {
        super();
        dbWeb = new OEPWebService();
    }

    public Boolean SettingUserDocument(ArrayList<EduUserDocument> userDocumentList) {
        return dbWeb.SettingUserDocument(userDocumentList);
    }

    public Boolean RemoveUserDocument(ArrayList<EduUserDocument> userDocumentList) {
        return dbWeb.RemoveUserDocument(userDocumentList);
    }

    /**
     * Unlike the batch save and remove, which take entity lists, the existence check takes a
     * filter map and returns the service's boxed Boolean as is.
     */
    public Boolean IsExistsUserDocument(HashMap<String, Object> params) {
        return dbWeb.IsExistsUserDocument(params);
    }
}
