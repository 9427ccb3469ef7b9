/*
 * Saves, removes and checks user documents by forwarding each call to one DAL. Each method returns
 * the DAL's Boolean unchanged, with no filtering of the input here.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduUserDocumentDAL;
import fenlatro.oep.entity.EduUserDocument;

public class EduUserDocumentBLL extends BLLBase {

	/**
	 * This single DAL is shared by all three methods and is never replaced.
	 */
	private final EduUserDocumentDAL dal = new EduUserDocumentDAL();

	public Boolean SettingUserDocument(ArrayList<EduUserDocument> lstUserDocument) {
		return this.dal.SettingUserDocument(lstUserDocument);
	}

	public Boolean RemoveUserDocument(ArrayList<EduUserDocument> lstUserDocument) {
		return this.dal.RemoveUserDocument(lstUserDocument);
	}

	/**
	 * The parameter map is passed as is, so its key names must match what the DAL reads.
	 */
	public Boolean IsExistsUserDocument(HashMap<String, Object> mpParams) {
		return this.dal.IsExistsUserDocument(mpParams);
	}

}
