/*
 * Keeps one case category row per case name in the greenDAO database and hands back its id, so
 * downloaded case files can point at it. createDownloadCategory and insertData look the name up
 * first and reuse that row's id, which keeps names unique as long as writes go through them. The
 * lookups by name, case ID or id rely on that, because unique() fails on more than one match.
 * deleteWhenNoFile is called from the file side after a file row is removed, and it drops the
 * category once no file rows remain.
 */
package fenlatro.oep.db;

import java.util.Date;
import java.util.List;

import fenlatro.oep.entity.table.OACaseCategory;
import fenlatro.oep.entity.table.OACaseFile;
import fenlatro.oep.greendao.OACaseCategoryDao;

public class OACaseCategoryDB extends BaseDaoDB
{

    /**
     * 插入案例小分类
     */
    public long insertData(OACaseCategory oaCaseCategory)
    {
        // Reusing the stored id makes insertOrReplace overwrite the row with this name instead of
        // adding a second one; a name first saved as id 7 is saved again as id 7, and the returned
        // value is that row id.
        OACaseCategory tmp = queryByCaseName(oaCaseCategory.getCaseName());
        if (tmp != null) {
            oaCaseCategory.setId(tmp.getId());
        }
        return DbManager.getInstance().getDaoSession().getOACaseCategoryDao().insertOrReplace(oaCaseCategory);
    }

    /**
     * 下载案例文件时，首先创建小分类。关联文件在文件表中
     *
     * @param caseID
     * @param caseName
     * @return OACaseCategory.id
     * @see fenlatro.oep.entity.table.OACaseCategory
     */
    public long createDownloadCategory(int caseID, String caseName)
    {
        // Returns the existing id without touching the row, so a repeat download of the same case
        // keeps its original size and creation time.
        OACaseCategory tmp = queryByCaseName(caseName);
        if (tmp == null) {
            OACaseCategory oaCaseCategory = new OACaseCategory();
            oaCaseCategory.setCaseID(caseID);
            oaCaseCategory.setCaseName(caseName);
            oaCaseCategory.setSize(0L);
            oaCaseCategory.setCreateTime(new Date());
            return insertData(oaCaseCategory);
        } else {
            return tmp.getId();
        }
    }

    /**
     * 更新案例小分类
     */
    public void updateData(OACaseCategory oaCaseCategory)
    {
        DbManager.getInstance().getDaoSession().getOACaseCategoryDao().update(oaCaseCategory);
    }

    /**
     * 通过ID查询OACaseCategory
     *
     * @param id
     * @return OACaseCategory
     */
    public OACaseCategory queryById(Long id)
    {
        return DbManager.getInstance().getDaoSession().getOACaseCategoryDao().queryBuilder()
                .where(OACaseCategoryDao.Properties.Id.eq(id))
                .unique();
    }

    /**
     * 查询所有案例小分类
     *
     * @return List<OACaseCategory>
     */
    public List<OACaseCategory> queryAll()
    {
        return DbManager.getInstance().getDaoSession().getOACaseCategoryDao().queryBuilder().list();
    }

    /**
     * 通过案例ID查询
     *
     * @param caseID
     * @return OACaseCategory
     */
    public OACaseCategory queryByCaseID(Integer caseID)
    {
        return DbManager.getInstance().getDaoSession().getOACaseCategoryDao().queryBuilder()
                .where(OACaseCategoryDao.Properties.CaseID.eq(caseID))
                .unique();
    }

    /**
     * 通过案例小分类名称查询
     *
     * @param caseName
     * @return OACaseCategory
     */
    public OACaseCategory queryByCaseName(String caseName)
    {
        return DbManager.getInstance().getDaoSession().getOACaseCategoryDao().queryBuilder()
                .where(OACaseCategoryDao.Properties.CaseName.eq(caseName))
                .unique();
    }

    /**
     * 删除一个小分类
     *
     * @param oaCaseCategory
     */
    public void delete(OACaseCategory oaCaseCategory)
    {
        //删目录
        DbManager.getInstance().getDaoSession().getOACaseCategoryDao().delete(oaCaseCategory);
    }

    public void deleteInTx(List<OACaseCategory> oaCaseCategorys)
    {
        DbManager.getInstance().getDaoSession().getOACaseCategoryDao().deleteInTx(oaCaseCategorys);
    }

    /**
     * 通过案例ID删除小分类
     *
     * @param caseID
     */
    public void deleteByCaseID(int caseID)
    {
        // Only the single row matching caseID is removed; when nothing matches, nothing happens.
        OACaseCategory oaCaseCategory = queryByCaseID(caseID);
        if (oaCaseCategory != null) {
            delete(oaCaseCategory);
        }
    }

    /**
     * 当删文件的时候，如果当前文件目录没有文件了，就自动删除索引
     *
     * @param id
     */
    public void deleteWhenNoFile(Long id)
    {
        OACaseCategory category = queryById(id);
        if (category != null) {
            // The reset drops any file list cached on this entity, so the check below sees the
            // file row that was just deleted rather than a stale copy.
            category.resetCaseFileList();
            List<OACaseFile> files = category.getCaseFileList();
            if (files == null || files.size() == 0) {
                delete(category);
            }
        }
    }

}
