/*
 * Adds or removes followed documents in batches: both methods take a list of
 * EduUserInterestingDocument entities, forward it unchanged to the service client and return its
 * boxed Boolean.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;

import fenlatro.oep.entity.EduUserInterestingDocument;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * 我关注的文档
 */
public class EduUserInterestingDocumentDAL extends DALBase {
    private final OEPWebService dbWeb;

    public EduUserInterestingDocumentDAL() {
        super();
        dbWeb = new OEPWebService();
    }

    public Boolean SettingUserInterestingDocument(ArrayList<EduUserInterestingDocument> userInterestList) {
        return dbWeb.SettingUserInterestingDocument(userInterestList);
    }

    public Boolean RemoveUserInterestingDocument(ArrayList<EduUserInterestingDocument> userInterestList) {
        return dbWeb.RemoveUserInterestingDocument(userInterestList);
    }
}
