/*
 * Forwards paged queries for package detail records to a data-access object built once in the
 * constructor, adding no filtering or checks of its own.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduPackageDetailsDAL;
import fenlatro.oep.entity.EduPackageDetailsVirtual;
import fenlatro.oep.entity.PagingInfo;

/**
 * 微学院套装视频集明细业务逻辑操作类
 */
public class EduPackageDetailsBLL extends BLLBase {
    private final EduPackageDetailsDAL dal;

    /**
     * 构造函数
     */
    public EduPackageDetailsBLL() {
        dal = new EduPackageDetailsDAL();
    }

    /**
     * 获取微学院套装视频集明细列表信息
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @param nPageIndex     当前页
     * @param nPageSize      每页记录数
     * @return PagingInfo<ArrayList<EduPackageDetailsVirtual>> 微学院套装视频集明细列表信息
     */
    public PagingInfo<ArrayList<EduPackageDetailsVirtual>> GetPackageDetailsPageListWhere(
            HashMap<String, Object> mpSearchParams, int nPageIndex, int nPageSize) {
        // The caller's map and page values pass through unchanged, so any handling of page index,
        // page size or missing keys lies with the data-access layer.
        return dal.GetPackageDetailsPageListWhere(mpSearchParams, nPageIndex, nPageSize);
    }
}
