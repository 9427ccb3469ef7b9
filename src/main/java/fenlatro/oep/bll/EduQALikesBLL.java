package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduQALikesDAL;
import fenlatro.oep.entity.EduQALikes;
import fenlatro.oep.entity.EduQALikesVirtual;
import fenlatro.oep.entity.PagingInfo;

/**
 * 学生互动点赞业务逻辑操作类
 */
public class EduQALikesBLL extends BLLBase {
    /**
     * The DAL is built once per instance and reused.
     */
    private final EduQALikesDAL dal;

    /**
     * 构造函数
     */
    public EduQALikesBLL() {
        dal = new EduQALikesDAL();
    }

    /**
     * 获取互动点赞列表信息
     *
     * @param sQAID      互动ID
     * @param nPageIndex 当前页
     * @param nPageSize  每页记录数
     * @return PagingInfo<ArrayList < EduQALikesVirtual>> 互动点赞列表信息
     */
    public PagingInfo<ArrayList<EduQALikesVirtual>> GetQALikesPageListWhereByQAID(String sQAID,
                                                                                   int nPageIndex, int nPageSize) {
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        // The QA ID is put in even when null; paging is left to the DAL.
        mpSearchParams.put("QAID", sQAID);
        return GetQALikesPageListWhere(mpSearchParams, nPageIndex, nPageSize);
    }

    /**
     * 获取互动点赞列表信息
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @param nPageIndex     当前页
     * @param nPageSize      每页记录数
     * @return PagingInfo<ArrayList < EduQALikesVirtual>> 互动点赞列表信息
     */
    public PagingInfo<ArrayList<EduQALikesVirtual>> GetQALikesPageListWhere(
            HashMap<String, Object> mpSearchParams, int nPageIndex, int nPageSize) {
        return dal.GetQALikesPageListWhere(mpSearchParams, nPageIndex, nPageSize);
    }

    /**
     * 获取辅导点赞列表信息
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @return ArrayList<EduQALikesVirtual> 辅导点赞列表信息
     */
    public ArrayList<EduQALikesVirtual> GetQALikesAllListWhere(
            HashMap<String, Object> mpSearchParams) {
        return dal.GetQALikesAllListWhere(mpSearchParams);
    }

    /**
     * 新增或更新辅导点赞信息
     *
     * @param eduQALikesArray 辅导点赞信息列表
     * @return boolean 成功返回True 否则False
     */
    public Boolean SettingQALikes(ArrayList<EduQALikes> eduQALikesArray) {
        // The whole list is saved in one call; the Boolean result covers the batch.
        return dal.SettingQALikes(eduQALikesArray);
    }

    /**
     * 删除辅导点赞信息
     *
     * @param eduQALikesArray 辅导点赞信息列表
     * @return boolean 成功返回True 否则False
     */
    public Boolean RemoveQALikes(ArrayList<EduQALikes> eduQALikesArray) {
        return dal.RemoveQALikes(eduQALikesArray);
    }

    /**
     * 检测辅导点赞信息是否存在
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @return boolean 存在返回True 否则False
     */
    public Boolean IsExistsQALikes(HashMap<String, Object> mpSearchParams) {
        // Returns a Boolean object that may be null, so unboxing it unchecked can throw.
        return dal.IsExistsQALikes(mpSearchParams);
    }
}
