/*
 * Saves and removes user interesting-article records in batches by forwarding the lists to its
 * DAL. The DAL's Boolean is returned unchanged, with no checks here.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;

import fenlatro.oep.dal.EduUserInterestingArticleDAL;
import fenlatro.oep.entity.EduUserInterestingArticle;

public class EduUserInterestingArticleBLL extends BLLBase {

	/**
	 * This final DAL is created with the BLL and shared by both methods.
	 */
	private final EduUserInterestingArticleDAL dal = new EduUserInterestingArticleDAL();

	public Boolean SettingUserInterestingArticle(ArrayList<EduUserInterestingArticle> lstUserInterestingArticle) {
		return this.dal.SettingUserInterestingArticle(lstUserInterestingArticle);
	}

	public Boolean RemoveUserInterestingArticle(ArrayList<EduUserInterestingArticle> lstUserInterestingArticle) {
		return this.dal.RemoveUserInterestingArticle(lstUserInterestingArticle);
	}

}
