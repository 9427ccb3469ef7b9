/*
 * Records or removes article likes in batches: both methods take a list of EduUserLikeArticle
 * entities, forward it unchanged to the service client and return its boxed Boolean.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;

import fenlatro.oep.entity.EduUserLikeArticle;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * 文档（文章）点赞
 */
public class EduUserLikeArticleDAL extends DALBase {
    private final OEPWebService dbWeb;

    public EduUserLikeArticleDAL() {
        super();
        dbWeb = new OEPWebService();
    }

    public Boolean SettingUserLikeArticle(ArrayList<EduUserLikeArticle> userLikeArticleList) {
        return dbWeb.SettingUserLikeArticle(userLikeArticleList);
    }

    public Boolean RemoveUserLikeArticle(ArrayList<EduUserLikeArticle> userLikeArticleList) {
        return dbWeb.RemoveUserLikeArticle(userLikeArticleList);
    }
}
