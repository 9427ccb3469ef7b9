/*
 * Adds or removes followed articles in batches: both methods take a list of
 * EduUserInterestingArticle entities, forward it unchanged to the service client and return its
 * boxed Boolean.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;

import fenlatro.oep.entity.EduUserInterestingArticle;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * 我关注的文章
 */
public class EduUserInterestingArticleDAL extends DALBase {
    private final OEPWebService dbWeb;

    public EduUserInterestingArticleDAL() {
        super();
        dbWeb = new OEPWebService();
    }

    public Boolean SettingUserInterestingArticle(ArrayList<EduUserInterestingArticle> userInterestList) {
        return dbWeb.SettingUserInterestingArticle(userInterestList);
    }

    public Boolean RemoveUserInterestingArticle(ArrayList<EduUserInterestingArticle> userInterestList) {
        return dbWeb.RemoveUserInterestingArticle(userInterestList);
    }
}
