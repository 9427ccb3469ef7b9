/*
 * Stores one row per downloaded mail attachment, matched by attachment ID plus local file path,
 * and updates its size and status as a download task changes them. It mirrors the case-file store:
 * insertData reuses the id of a matching row so save updates rather than duplicates. The task-id
 * update reads the first row for a task and saves it back through insertData. Deleting removes
 * only the attachment row; there is no category to clean up.
 */
package fenlatro.oep.db;

import java.util.ArrayList;
import java.util.List;

import fenlatro.oep.entity.table.OAEmailFile;
import fenlatro.oep.greendao.OAEmailFileDao;

public class OAEmailFileDB extends BaseDaoDB
{

    /**
     * 插入email附件对象
     *
     * @param oaEmailFile
     */
    public void insertData(OAEmailFile oaEmailFile)
    {
        // With a match, the stored id makes save update that row; with no match, or a null
        // attachment ID, the entity keeps whatever id it already has.
        OAEmailFile tmp = queryByEmailFileInfo(oaEmailFile.getAttachmentID(), oaEmailFile.getFilePath());
        if (tmp != null) {
            oaEmailFile.setId(tmp.getId());
        }
        DbManager.getInstance().getDaoSession().getOAEmailFileDao().save(oaEmailFile);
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

        // Only the first row carrying this task id is changed; if there are no rows, nothing is
        // written.
        ArrayList<OAEmailFile> oaEmailFiles = (ArrayList<OAEmailFile>) DbManager.getInstance().getDaoSession().getOAEmailFileDao().queryBuilder().where(OAEmailFileDao.Properties.DownloadTaskId.eq(taskID)).list();

        if (oaEmailFiles != null && oaEmailFiles.size() > 0) {

            OAEmailFile oaEmailFile = oaEmailFiles.get(0);

            oaEmailFile.setFileSize(fileSize);

            oaEmailFile.setStatus(status);

            insertData(oaEmailFile);
        }

    }

    /**
     * 通过Id查询email附件对象
     *
     * @param id
     * @return OAEmailFile
     */
    public OAEmailFile queryById(long id)
    {
        return DbManager.getInstance().getDaoSession().getOAEmailFileDao().queryBuilder()
                .where(OAEmailFileDao.Properties.Id.eq(id))
                .unique();
    }

    /**
     * 查询所有email附件
     *
     * @return List<OAEmailFile>
     */
    public List<OAEmailFile> queryAll()
    {
        // loadAll reads every attachment row with no filter or ordering.
        return DbManager.getInstance().getDaoSession().getOAEmailFileDao().loadAll();
    }

    /**
     * 通过邮件附件id查询email对象
     *
     * @param attachmentID
     * @return OAEmailFile
     */
    public OAEmailFile queryByAttachmentID(Integer attachmentID)
    {
        // unique() throws if two rows share this attachment ID, for example the same attachment
        // saved at two paths, so deleteByAttachmentID relies on there being at most one such row.
        return DbManager.getInstance().getDaoSession().getOAEmailFileDao().queryBuilder()
                .where(OAEmailFileDao.Properties.AttachmentID.eq(attachmentID))
                .unique();
    }

    /**
     * 通过邮件附件id和路径查询email对象
     *
     * @param attachmentID
     * @param path
     * @return OAEmailFile
     */
    public OAEmailFile queryByEmailFileInfo(Integer attachmentID, String path)
    {
        // Returning null at once for a null attachment ID means insertData skips the id copy and
        // deleteByEmailFileInfo deletes nothing.
        if (attachmentID == null)
            return null;

        return DbManager.getInstance().getDaoSession().getOAEmailFileDao().queryBuilder()
                .where(OAEmailFileDao.Properties.AttachmentID.eq(attachmentID))
                .where(OAEmailFileDao.Properties.FilePath.eq(path))
                .unique();
    }

    /**
     * 通过taskID查询
     *
     * @param taskID
     * @return OAEmailFile
     */
    public OAEmailFile queryByTaskID(String taskID)
    {
        return DbManager.getInstance().getDaoSession().getOAEmailFileDao().queryBuilder()
                .where(OAEmailFileDao.Properties.DownloadTaskId.eq(taskID))
                .unique();
    }

    /**
     * 删除一个邮件附件对象
     *
     * @param oaEmailFile
     */
    public void delete(OAEmailFile oaEmailFile)
    {
        DbManager.getInstance().getDaoSession().getOAEmailFileDao().delete(oaEmailFile);
    }

    /**
     * 删除邮件附件对象
     *
     * @param attachmentID
     */
    public void deleteByAttachmentID(Integer attachmentID)
    {
        OAEmailFile oaEmailFile = queryByAttachmentID(attachmentID);
        if (oaEmailFile != null) {
            delete(oaEmailFile);
        }
    }

    /**
     * 删除邮件附件对象
     *
     * @param id
     */
    public void deleteByID(long id)
    {
        // Deletes by primary key without reading the row first; an id with no row removes nothing.
        DbManager.getInstance().getDaoSession().getOAEmailFileDao().deleteByKey(id);
    }

    /**
     * 根据邮件附件id和路径删除文件
     *
     * @param attachmentID
     * @param path
     */
    public void deleteByEmailFileInfo(Integer attachmentID, String path)
    {
        OAEmailFile oaCaseFile = queryByEmailFileInfo(attachmentID, path);
        if (oaCaseFile != null) {
            delete(oaCaseFile);
        }
    }

}
