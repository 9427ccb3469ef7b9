package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduGroupDAL;
import fenlatro.oep.entity.EduGroupVirtual;
import fenlatro.oep.entity.GroupDetailsVirtual;
import fenlatro.oep.entity.PagingInfo;

/**
 * Business layer for groups; all three methods pass the search map straight to EduGroupDAL.
 */
public class EduGroupBLL extends BLLBase {

    private final EduGroupDAL dal = new EduGroupDAL();

    /**
     * 获得社区热门小组
     * @param mpSearchParams 搜索值
     * @param intPageIndex 页索引
     * @param intPageSize 页大小
     * @return PagingInfo
     */
    public PagingInfo<ArrayList<EduGroupVirtual>> GetCommunityHotGroupPageListWhere(HashMap<String, Object> mpSearchParams,int intPageIndex, int intPageSize){
        return this.dal.GetCommunityHotGroupPageListWhere(mpSearchParams, intPageIndex, intPageSize);
    }

    /**
     * 获得小组
     * @param mpSearchParams 搜索值
     * @param intPageIndex 页索引
     * @param intPageSize 页大小
     * @return PagingInfo
     */
    public PagingInfo<ArrayList<EduGroupVirtual>> GetGroupPageListWhere(HashMap<String, Object> mpSearchParams,int intPageIndex, int intPageSize){
        return this.dal.GetGroupPageListWhere(mpSearchParams, intPageIndex, intPageSize);
    }

    /**
     * The detail result is GroupDetailsVirtual, not the EduGroupVirtual used by the list calls.
     */
    public GroupDetailsVirtual GetGroupDetails(HashMap<String, Object> mpSearchParams){
        return this.dal.GetGroupDetails(mpSearchParams);
    }

}
