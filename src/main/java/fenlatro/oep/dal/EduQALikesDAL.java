/*
 * Forwards likes on question-and-answer entries to the web-service client: paged and full list
 * queries, a batch save, a batch remove, and an existence check on a filter map. No method here
 * alters its arguments or results.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduQALikes;
import fenlatro.oep.entity.EduQALikesVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * 视频问答点赞（视图）
 */
public class EduQALikesDAL extends DALBase {
    private final OEPWebService dbWeb;

    public EduQALikesDAL() {
        super();
        dbWeb = new OEPWebService();
    }

    public PagingInfo<ArrayList<EduQALikesVirtual>> GetQALikesPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetQALikesPageListWhere(params, pageIndex, pageSize);
    }

    public ArrayList<EduQALikesVirtual> GetQALikesAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetQALikesAllListWhere(params);
    }

    public Boolean SettingQALikes(ArrayList<EduQALikes> qaLikesList) {
        return dbWeb.SettingQALikes(qaLikesList);
    }

    public Boolean RemoveQALikes(ArrayList<EduQALikes> qaLikesList) {
        return dbWeb.RemoveQALikes(qaLikesList);
    }

    /**
     * The existence answer comes straight from the service as a boxed Boolean; nothing here
     * converts it to a primitive.
     */
    public Boolean IsExistsQALikes(HashMap<String, Object> params) {
        return dbWeb.IsExistsQALikes(params);
    }
}
