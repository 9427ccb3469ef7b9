/*
 * Stores one row per downloaded case file, told apart by system ID plus file path, and keeps its
 * download status and size current as a download task changes them. insertData reuses the id of a
 * row with the same system ID and path, so saving updates that row instead of adding a duplicate.
 * delete and the two lookup-based deletes all go through delete, which removes the row and then
 * asks OACaseCategoryDB to drop the file's category if it is now empty. deleteByID removes by key
 * only and skips that step.
 */
package fenlatro.oep.db;

import java.util.ArrayList;
import java.util.List;

import fenlatro.oep.entity.table.OACaseFile;
import fenlatro.oep.greendao.OACaseFileDao;

public class OACaseFileDB extends BaseDaoDB
{

    /**
     * 保存一条附件信息(作为下载附件记录的起始)
     * 保存之前，先查询，以CaseFileInfo对象是否已存在，
     * 存在，则在新的基础上处理，
     * 不存在，则创建新对象
     */
    public void insertData(OACaseFile oaCaseFile)
    {
        // save updates when the entity carries an id and inserts otherwise, so copying the id of
        // the match is what turns a repeated save into an update.
        OACaseFile tmp = queryByCaseFileInfo(oaCaseFile.getSysID(), oaCaseFile.getFilePath());
        if (tmp != null) {
            oaCaseFile.setId(tmp.getId());
        }
        DbManager.getInstance().getDaoSession().getOACaseFileDao().save(oaCaseFile);
    }

    /**
     * 保存
     *
     * @param status
     * @param fileSize
     * @param taskID
     */
    public void updateOACaseFileByTaskID(int status, long fileSize, int taskID)
    {

        // Only the first row for this task is updated; when no row has the task id, the call does
        // nothing.
        ArrayList<OACaseFile> oaCaseFiles = (ArrayList<OACaseFile>) DbManager.getInstance().getDaoSession().getOACaseFileDao().queryBuilder().where(OACaseFileDao.Properties.DownloadTaskId.eq(taskID)).list();

        if (oaCaseFiles != null && oaCaseFiles.size() > 0) {

            OACaseFile oaCaseFile = oaCaseFiles.get(0);

            oaCaseFile.setFileSize(fileSize);

            oaCaseFile.setStatus(status);

            // The row read here already has its id, and the sysID plus path lookup finds the same
            // row, so this ends in an update of size and status.
            insertData(oaCaseFile);
        }

    }

    /**
     * 通过Id查询CaseFile对象
     *
     * @param id
     * @return OACaseFile
     */
    public OACaseFile queryById(long id)
    {
        return DbManager.getInstance().getDaoSession().getOACaseFileDao().queryBuilder()
                .where(OACaseFileDao.Properties.Id.eq(id))
                .unique();
    }

    /**
     * 通过文件ID查询
     *
     * @param sysID
     * @return OACaseFile
     */
    public OACaseFile queryByFileSysID(int sysID)
    {
        return DbManager.getInstance().getDaoSession().getOACaseFileDao().queryBuilder()
                .where(OACaseFileDao.Properties.SysID.eq(sysID))
                .limit(1)
                .unique();
    }

    /**
     * 通过案例文件的sysid和path查询
     *
     * @param sysID
     * @param path
     * @return OACaseFile
     */
    public OACaseFile queryByCaseFileInfo(int sysID, String path)
    {
        return DbManager.getInstance().getDaoSession().getOACaseFileDao().queryBuilder()
                .where(OACaseFileDao.Properties.SysID.eq(sysID))
                .where(OACaseFileDao.Properties.FilePath.eq(path))
                .unique();
    }

    /**
     * 通过taskID查询
     *
     * @param taskID
     * @return OACaseFile
     */
    public OACaseFile queryByTaskID(String taskID)
    {
        return DbManager.getInstance().getDaoSession().getOACaseFileDao().queryBuilder()
                .where(OACaseFileDao.Properties.DownloadTaskId.eq(taskID))
                .unique();
    }

    /**
     * 查询某个小分类下所有文件
     *
     * @param oaCaseCategoryID OACaseFile.oaCaseCategory
     * @return List<OACaseFile>
     */
    public List<OACaseFile> queryByOaCaseCategoryID(long oaCaseCategoryID)
    {
        return DbManager.getInstance().getDaoSession().getOACaseFileDao().queryBuilder()
                .where(OACaseFileDao.Properties.OaCaseCategoryID.eq(oaCaseCategoryID))
                .list();
    }

    /**
     * 查询某个小分类下所有文件的数量
     *
     * @param oaCaseCategoryID OACaseFile.oaCaseCategory
     * @return long
     */
    public long queryCountByOaCaseCategoryID(long oaCaseCategoryID)
    {
        return DbManager.getInstance().getDaoSession().getOACaseFileDao().queryBuilder()
                .where(OACaseFileDao.Properties.OaCaseCategoryID.eq(oaCaseCategoryID))
                .count();
    }

    /**
     * 通过案例ID查询
     *
     * @param caseID
     * @return List<OACaseFile>
     */
    public List<OACaseFile> queryByCaseID(int caseID)
    {
        return DbManager.getInstance().getDaoSession().getOACaseFileDao().queryBuilder()
                .where(OACaseFileDao.Properties.CaseID.eq(caseID))
                .list();
    }

    /**
     * 删除指定的文件
     *
     * @param oaCaseFile
     */
    public void delete(OACaseFile oaCaseFile)
    {
        //删除文件索引
        DbManager.getInstance().getDaoSession().getOACaseFileDao().delete(oaCaseFile);

        // Runs after the row is gone, so the category's file count no longer includes this file; a
        // category left with no files is deleted too.
        new OACaseCategoryDB().deleteWhenNoFile(oaCaseFile.getOaCaseCategoryID());
    }

    /**
     * 根据文件系统id删除文件
     *
     * @param sysID
     */
    public void deleteByFileSysID(int sysID)
    {
        OACaseFile oaCaseFile = queryByFileSysID(sysID);
        if (oaCaseFile != null) {
            delete(oaCaseFile);
        }
    }

    /**
     * 根据Id删除文件
     *
     * @param id
     */
    public void deleteByID(long id)
    {
        // Removes the row by key alone and, unlike delete, leaves its category in place even when
        // that category is now empty.
        DbManager.getInstance().getDaoSession().getOACaseFileDao().deleteByKey(id);
    }

    /**
     * 根据文件系统id和路径删除文件
     *
     * @param sysID
     * @param path
     */
    public void deleteByCaseFileInfo(int sysID, String path)
    {
        OACaseFile oaCaseFile = queryByCaseFileInfo(sysID, path);
        if (oaCaseFile != null) {
            delete(oaCaseFile);
        }
    }
}
