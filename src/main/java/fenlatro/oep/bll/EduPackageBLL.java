package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduPackageDAL;
import fenlatro.oep.entity.EduPackageVirtual;
import fenlatro.oep.entity.PackageDetailsVirtual;
import fenlatro.oep.entity.PagingInfo;

/**
 * 微学院套装视频集业务逻辑操作类
 */
public class EduPackageBLL extends BLLBase {
    /**
     * The DAL is created once per BLL instance; this class adds no caching.
     */
    private final EduPackageDAL dal;

    /**
     * 构造函数
     */
    public EduPackageBLL() {
        dal = new EduPackageDAL();
    }

    /**
     * 获取社区热门视频集列表信息
     *
     * @param nPageIndex 当前页
     * @param nPageSize  每页记录数
     * @return ArrayList<EduPackageVirtual> 微学院套装视频集列表信息
     */
    public ArrayList<EduPackageVirtual> GetCommunityHotPackagePageListWhere(
            String userID, int nPageIndex, int nPageSize) {
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        // A null or empty user ID leaves the key out, so the query runs without a user filter
        // instead of matching an empty ID.
        if (userID != null && !userID.isEmpty())
            mpSearchParams.put("UserID", userID);
        PagingInfo<ArrayList<EduPackageVirtual>> pi = GetCommunityHotPackagePageListWhere(
                mpSearchParams, nPageIndex, nPageSize);
        // A null page result becomes null, not an empty list, so callers must check for null;
        // paging totals are dropped here.
        if (pi != null)
            return pi.getContent();
        return null;
    }

    /**
     * 获取社区热门视频集列表信息
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @param nPageIndex     当前页
     * @param nPageSize      每页记录数
     * @return PagingInfo<ArrayList<EduPackageVirtual>> 微学院套装视频集列表信息
     */
    public PagingInfo<ArrayList<EduPackageVirtual>> GetCommunityHotPackagePageListWhere(
            HashMap<String, Object> mpSearchParams, int nPageIndex, int nPageSize) {
        return dal.GetCommunityHotPackagePageListWhere(mpSearchParams, nPageIndex, nPageSize);
    }

    /**
     * 获取微学院套装视频集列表信息
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @param nPageIndex     当前页
     * @param nPageSize      每页记录数
     * @return PagingInfo<ArrayList<EduPackageVirtual>> 微学院套装视频集列表信息
     */
    public PagingInfo<ArrayList<EduPackageVirtual>> GetPackagePageListWhere(
            HashMap<String, Object> mpSearchParams, int nPageIndex, int nPageSize) {
        return dal.GetPackagePageListWhere(mpSearchParams, nPageIndex, nPageSize);
    }

    /**
     * 获取微学院套装视频集详情信息
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @return PackageDetailsVirtual 微学院套装视频集详情信息
     */
    public PackageDetailsVirtual GetPackageDetails(HashMap<String, Object> mpSearchParams) {
        return dal.GetPackageDetails(mpSearchParams);
    }
}
