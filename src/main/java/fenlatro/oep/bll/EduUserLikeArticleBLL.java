/*
 * Saves and removes user like-article records in batches by forwarding each list to its DAL. The
 * DAL's Boolean is returned as is.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;

import fenlatro.oep.dal.EduUserLikeArticleDAL;
import fenlatro.oep.entity.EduUserLikeArticle;

public class EduUserLikeArticleBLL extends BLLBase {

	/**
	 * This single final DAL is shared by both methods.
	 */
	private final EduUserLikeArticleDAL dal = new EduUserLikeArticleDAL();

	public Boolean SettingUserLikeArticle(ArrayList<EduUserLikeArticle> lstUserLikeArticle) {
		return this.dal.SettingUserLikeArticle(lstUserLikeArticle);
	}

	public Boolean RemoveUserLikeArticle(ArrayList<EduUserLikeArticle> lstUserLikeArticle) {
		return this.dal.RemoveUserLikeArticle(lstUserLikeArticle);
	}

}
