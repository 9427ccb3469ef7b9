package fenlatro.oep.db;

import android.content.Context;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import fenlatro.oep.entity.table.UserRow;
import fenlatro.oep.greendao.UserRowDao;

/**
 * 数据库操作
 */

public class UserRowDaoDB {
    /**
     * add UserRow
     *
     *
     * @param context
     * @param userRow
     * @return long
     */
    public static long insertData(Context context, UserRow userRow) {
        // insert adds a new row and returns its row id.
        return DbManager.getInstance().getDaoSession().getUserRowDao().insert(userRow);
    }

    /**
     * add some UserRow
     *
     * @param context
     * @param userRows
     */
    public static void insertData(Context context, List<UserRow> userRows) {
        // Null or empty lists are skipped, so no transaction is opened for them.
        if ((userRows != null) && (userRows.size() > 0)) {
            // All rows are written in one transaction.
            DbManager.getInstance().getDaoSession().getUserRowDao().insertInTx(userRows);
        }
    }

    /**
     * save UserRow,
     * if it don't exit in the table, insert, otherwise, update
     *
     * @param context
     * @param userRow
     * @return void
     */
    public static void saveData(Context context, UserRow userRow) {
        // save updates the row when the entity has a key, and inserts it otherwise.
        DbManager.getInstance().getDaoSession().getUserRowDao().save(userRow);
    }


    /**
     * delete UserRow
     *
     * @param context
     * @param userRow
     * @return void
     */
    public static void deleteData(Context context, UserRow userRow) {
        DbManager.getInstance().getDaoSession().getUserRowDao().delete(userRow);
    }

    /**
     * delete UserRow by id
     *
     * @param context
     * @param id
     * @return void
     */
    public static void deleteByKeyData(Context context, long id) {
        DbManager.getInstance().getDaoSession().getUserRowDao().deleteByKey(id);
    }

    /**
     *  批量删除
     * @param context
     *
     * @param keys
     * @return void
     */
    public static void deleteByKeyInTxData(Context context, Iterable<Long> keys) {
        // All keys are deleted in one transaction.
        DbManager.getInstance().getDaoSession().getUserRowDao().deleteByKeyInTx(keys);
    }

    /**
     *  删除全部
     * @param context
     *
     * @return void
     */
    public static void deleteAllData(Context context) {
        // Removes every stored user row.
        DbManager.getInstance().getDaoSession().getUserRowDao().deleteAll();
    }

    /**
     * update UserRow
     *
     * @param context
     * @param userRow
     * @return void
     */
    public static void updateData(Context context, UserRow userRow) {
        DbManager.getInstance().getDaoSession().getUserRowDao().update(userRow);
    }

    /**
     * 查询所有数据
     *
     * @param context
     * @return List<UserRow>
     */
    public static List<UserRow> queryAll(Context context) {
        return DbManager.getInstance().getDaoSession().getUserRowDao().queryBuilder().build().list();
    }

    /**
     * 按照登陆时间倒序排序查询所有数据
     *
     * @param context
     * @return List<UserRow>
     */
    public static List<UserRow> queryAllByLoginTime(Context context) {
        QueryBuilder<UserRow> qb = DbManager.getInstance().getDaoSession().getUserRowDao().queryBuilder();
        // Most recent login comes first.
        qb.orderDesc(UserRowDao.Properties.LoginTime);
        return qb.build().list();
    }
}
