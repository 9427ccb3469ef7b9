/*
 * Lists the DAO classes whose table rows MigrationDaoHelper copies and restores. The array order
 * is the order in which those tables are copied, restored and dropped, and each call builds a new
 * array.
 */
package fenlatro.oep.greendao;

import org.greenrobot.greendao.AbstractDao;

public class MigrationDaoMaster {
    public static Class<? extends AbstractDao<?, ?>>[] MigrateDaoClasses() {
        Class<? extends AbstractDao<?, ?>>[] daoClasses = new Class[]{
                UserRowDao.class,
                CourseDao.class,
                CoursePlayBackDao.class,
                CourseAssistDao.class,
                DocumentDao.class,
                OACaseCategoryDao.class,
                OACaseFileDao.class,
                OAEmailFileDao.class,
                EduPersonalCertsPODao.class
        };
        return daoClasses;
    }
}
