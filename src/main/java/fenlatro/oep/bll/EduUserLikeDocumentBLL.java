/*
 * Saves and removes user like-document records in batches through its DAL. The DAL's Boolean is
 * returned unchanged.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;

import fenlatro.oep.dal.EduUserLikeDocumentDAL;
import fenlatro.oep.entity.EduUserLikeDocument;

public class EduUserLikeDocumentBLL extends BLLBase {

	/**
	 * This single final DAL is shared by both methods.
	 */
	private final EduUserLikeDocumentDAL dal = new EduUserLikeDocumentDAL();

	public Boolean SettingUserLikeDocument(ArrayList<EduUserLikeDocument> lstUserLikeDocument) {
		return this.dal.SettingUserLikeDocument(lstUserLikeDocument);
	}

	public Boolean RemoveUserLikeDocument(ArrayList<EduUserLikeDocument> lstUserLikeDocument) {
		return this.dal.RemoveUserLikeDocument(lstUserLikeDocument);
	}

}
