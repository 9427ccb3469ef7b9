/*
 * Holds a data-access object created at construction and adds no operations of its own beyond
 * that.
 */
package fenlatro.oep.bll;

import fenlatro.oep.dal.EduPackageDetailUserCounterLogsDAL;

/**
 * 微学院套装视频集日志记录业务逻辑操作类
 */
public class EduPackageDetailUserCounterLogsBLL extends BLLBase {
    private final EduPackageDetailUserCounterLogsDAL dal;

    /**
     * 构造函数
     */
    public EduPackageDetailUserCounterLogsBLL() {
        dal = new EduPackageDetailUserCounterLogsDAL();
    }
}
