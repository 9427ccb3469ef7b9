package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduExamsDAL;
import fenlatro.oep.entity.EduExamsVirtual;
import fenlatro.oep.entity.PagingInfo;

/**
 * EduExams的BLL
 */

public class EduExamsBLL extends BLLBase {

    /**
     * Thin wrapper over EduExamsDAL; the search map and paging arguments pass through unchanged.
     */
    private final EduExamsDAL dal = new EduExamsDAL();

    /**
     * 获得考试
     * @param mpSearchParams 查询条件
     * @param intPageIndex 页的索引
     * @param intPageSize 页的行数
     * @return 分页数据
     */
    public PagingInfo<ArrayList<EduExamsVirtual>> GetExamsPageListWhere(HashMap<String, Object> mpSearchParams, int intPageIndex, int intPageSize){
        return this.dal.GetExamsPageListWhere(mpSearchParams, intPageIndex, intPageSize);
    }

    /**
     * 获得考试
     * @param mpSearchParams 查询条件
     * @return 列表
     */
    public ArrayList<EduExamsVirtual> GetExamsAllListWhere(HashMap<String, Object> mpSearchParams){
        return this.dal.GetExamsAllListWhere(mpSearchParams);
    }
}
