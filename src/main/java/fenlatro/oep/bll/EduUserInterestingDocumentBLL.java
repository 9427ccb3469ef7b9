/*
 * Saves and removes user interesting-document records in batches by passing each list to its DAL.
 * The DAL's Boolean is returned as is.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;

import fenlatro.oep.dal.EduUserInterestingDocumentDAL;
import fenlatro.oep.entity.EduUserInterestingDocument;

public class EduUserInterestingDocumentBLL extends BLLBase {

	/**
	 * This one DAL serves both the save and the remove call and is never replaced.
	 */
	private final EduUserInterestingDocumentDAL dal = new EduUserInterestingDocumentDAL();

	public Boolean SettingUserInterestingDocument(ArrayList<EduUserInterestingDocument> lstUserInterestingDocument) {
		return this.dal.SettingUserInterestingDocument(lstUserInterestingDocument);
	}

	public Boolean RemoveUserInterestingDocument(ArrayList<EduUserInterestingDocument> lstUserInterestingDocument) {
		return this.dal.RemoveUserInterestingDocument(lstUserInterestingDocument);
	}

}
