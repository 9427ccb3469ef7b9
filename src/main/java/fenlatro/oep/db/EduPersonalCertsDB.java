/*
 * Instance helpers for the personal certificate table treat the sys ID together with the cert path
 * as the natural key of a row. insertData looks up that pair and reuses the stored row id, so save
 * updates the existing row instead of adding a duplicate. updateByTaskID records a finished
 * download's size and status through that same path. Rows can be deleted by entity, by key, by sys
 * ID, or by the sys ID and path pair.
 */
package fenlatro.oep.db;

import java.util.List;

import fenlatro.oep.entity.table.EduPersonalCertsPO;
import fenlatro.oep.greendao.EduPersonalCertsPODao;

/**
 * 类说明 :个人证书表相关方法<br/>
 */

public class EduPersonalCertsDB extends BaseDaoDB {

    /**
     * 插入
     *
     * @param eduPersonalCertsPO
     */
    public void insertData(EduPersonalCertsPO eduPersonalCertsPO) {
        // When a match exists its row id is copied, so save updates that row. With no match, or
        // with a null sys ID, the entity is saved as given.
        EduPersonalCertsPO eduPersonalCertsPO1 = queryByInfo(eduPersonalCertsPO.getSysID(), eduPersonalCertsPO.getCertPath());
        if (null != eduPersonalCertsPO1) {
            eduPersonalCertsPO.setId(eduPersonalCertsPO1.getId());
        }
        DbManager.getInstance().getDaoSession().getEduPersonalCertsPODao().save(eduPersonalCertsPO);
    }

    /**
     * Only the first row for this task is changed. It is written back through insertData, which
     * finds the same row again by sys ID and cert path.
     */
    public void updateByTaskID(int status, long rsFileSize, int taskID) {
        List<EduPersonalCertsPO> dtList = DbManager.getInstance().getDaoSession().getEduPersonalCertsPODao().queryBuilder()
                .where(EduPersonalCertsPODao.Properties.DownloadTaskId.eq(taskID)).list();

        if (null != dtList && dtList.size() > 0) {

            EduPersonalCertsPO eduPersonalCertsPO = dtList.get(0);

            eduPersonalCertsPO.setFileSize(rsFileSize);
            eduPersonalCertsPO.setStatus(status);
            insertData(eduPersonalCertsPO);
        }

    }

    /**
     * 根据 id查询
     *
     * @param id
     */
    public EduPersonalCertsPO queryById(long id) {
        return DbManager.getInstance().getDaoSession().getEduPersonalCertsPODao().queryBuilder().
                where(EduPersonalCertsPODao.Properties.Id.eq(id)).unique();
    }




    /**
     * 根据 查询所有
     *
     */
    public List<EduPersonalCertsPO> queryAll() {
        return DbManager.getInstance().getDaoSession().getEduPersonalCertsPODao().loadAll();
    }


    /**
     * 根据 certsysid 查询
     *
     * @param sysid
     */
    public EduPersonalCertsPO queryBysysID(Integer sysid) {
        // limit(1) keeps unique from seeing more than one row when several rows share this sys ID.
        return DbManager.getInstance().getDaoSession().getEduPersonalCertsPODao().queryBuilder().
                where(EduPersonalCertsPODao.Properties.SysID.eq(sysid)).
                limit(1).unique();
    }
    /**
         * 根据 certsysid 查询
         *
         * @param sysid
         */
        public EduPersonalCertsPO queryByInfo(Integer sysid,String certPath) {
        // A null sys ID returns null without querying, so insertData and deleteByInfo treat it as
        // no match. Otherwise both conditions must hold, and unique returns null when no row fits.
        if(null==sysid)
            return null;
              return DbManager.getInstance().getDaoSession().getEduPersonalCertsPODao().queryBuilder().
                    where(EduPersonalCertsPODao.Properties.SysID.eq(sysid)).
                    where(EduPersonalCertsPODao.Properties.CertPath.eq(certPath)).
                    unique();
        }

    /**
     * 根据 taskId 查询
     *
     * @param taskId
     */
    public EduPersonalCertsPO queryByTaskID(String taskId) {
        return DbManager.getInstance().getDaoSession().getEduPersonalCertsPODao().queryBuilder().
                where(EduPersonalCertsPODao.Properties.DownloadTaskId.eq(taskId)).
                unique();
    }

    /**
     * 删除证书记录
     *
     * @param eduPersonalCertsPO
     */
    public void delete(EduPersonalCertsPO eduPersonalCertsPO) {
        DbManager.getInstance().getDaoSession().getEduPersonalCertsPODao().delete(eduPersonalCertsPO);
    }
    /**
     * 根据 certsysid 删除
     *
     * @param certsysid
     */
    public void deleteBySysID(Integer certsysid) {
        // Several rows can share the sys id, for example rows with different cert paths.
        for (EduPersonalCertsPO eduPersonalCertsPO : DbManager.getInstance().getDaoSession().getEduPersonalCertsPODao().queryBuilder().
                where(EduPersonalCertsPODao.Properties.SysID.eq(certsysid)).list()) {
            // Rows are deleted one at a time through delete.
            delete(eduPersonalCertsPO);
        }
    }
    /**
     * 根据 id 删除
     *
     * @param id
     */
    public void deleteByID(long id) {
        // deleteByKey removes the row by its row id, not by its sys ID.
        DbManager.getInstance().getDaoSession().getEduPersonalCertsPODao().deleteByKey(id);
    }
    /**
     * 根据 certsysid 和证书路径删除
     *
     * @param certsysid
     */
    public void deleteByInfo(Integer certsysid,String certpath) {
        // Nothing is deleted when no row has this sys ID and path, or when the sys ID is null.
        EduPersonalCertsPO  eduPersonalCertsPO= queryByInfo(certsysid,certpath);
        if (null != eduPersonalCertsPO) {
            delete(eduPersonalCertsPO);
        }
    }


}
