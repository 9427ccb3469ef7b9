/*
 * Carries the rows of selected greenDAO tables across a schema rebuild. Each listed table that
 * exists is copied into a <name>_TEMP table, DaoMaster drops and recreates every table, the
 * columns shared by the old and new schema are copied back, and the _TEMP tables restored without
 * error are dropped. MigrateAllTables runs these steps in that order, using the class list from
 * MigrationDaoMaster, and takes each table name from the DAO's DaoConfig. Each SQL step catches
 * and logs its own exception, so one table's failure does not stop the others.
 */
package fenlatro.oep.greendao;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import fenlatro.android.commonutilities.utilities.Logger;

public class MigrationDaoHelper {

    /**
     * Prefix of the exception message thrown by getTypeByClass for a Java type it does not map.
     */
    private final static String CONVERSION_CLASS_NOT_FOUND_EXCEPTION = "MIGRATION HELPER - CLASS DOESN'T MATCH WITH THE CURRENT PARAMETERS";

    private static MigrationDaoHelper _Instance;
    private static Object _MigrationDaoHelperLocker = new Object();

    /**
     * Creates the single instance lazily. The second null check inside the lock stops two threads
     * that both saw null from each creating an instance.
     */
    public static MigrationDaoHelper getInstance() {
        if (_Instance == null) {
            synchronized (_MigrationDaoHelperLocker) {
                if (_Instance == null) {
                    _Instance = new MigrationDaoHelper();
                }
            }
        }
        return _Instance;
    }

    /**
     * Order matters: copy old rows into _TEMP tables, drop and recreate every table, copy rows
     * back, then drop the copies that were restored. Tables not listed in MigrationDaoMaster lose
     * their data because dropAllTables clears them all.
     */
    public void MigrateAllTables(Database db){
        //获取即将更改字段的表列表
        Class[] classes = MigrationDaoMaster.MigrateDaoClasses();
        //创建临时表
        createTempTables(db, classes);
        //删除之前的旧表
        DaoMaster.dropAllTables(db, true);
        //创建现有新表
        DaoMaster.createAllTables(db, false);
        //恢复临时表数据
        List<Class<? extends AbstractDao<?, ?>>> restored = recoveryTempTableData(db, classes);

        // The list is turned into an array for the varargs parameter; an empty list drops nothing.
        dropTempTables(db, restored.toArray(new Class[0]));
    }

    /**
     * Snapshots each listed table that exists in the old database as <name>_TEMP with CREATE TABLE
     * AS SELECT *, which copies column names and rows but not keys or NOT NULL constraints. Tables
     * new in this schema have nothing to save and are skipped.
     */
    private void createTempTables(Database db, Class<? extends AbstractDao <?, ?>>... daoClasses) {

        for (int i = 0; i < daoClasses.length; i++) {

            DaoConfig daoConfig = new DaoConfig(db, daoClasses[i]);
            String originTableName = daoConfig.tablename;

            if (isExistsTable(db, originTableName)) {
                // For example, EDU_PERSONAL_CERTS_PO becomes EDU_PERSONAL_CERTS_PO_TEMP; the
                // restore and drop steps derive the same name.
                String tempTableName = String.format("%s_TEMP", originTableName);
                StringBuilder dropTableStringBuilder = new StringBuilder();
                // Because of IF NOT EXISTS, a _TEMP table already in the database is kept as it is
                // and the current rows are not copied into it.
                dropTableStringBuilder.append(" CREATE TABLE IF NOT EXISTS ")
                        .append(tempTableName)
                        .append(" AS ")
                        .append(" SELECT * FROM ").append(originTableName)
                        .append(";");

                try {
                    Logger.getInstance().i(dropTableStringBuilder.toString());
                    db.execSQL(dropTableStringBuilder.toString());
                } catch (Exception e) {
                    Logger.getInstance().e(e);
                }
            }
        }
    }

    /**
     * Runs after the tables are recreated and needs both the new table and its _TEMP copy.
     * Returns, in list order, the DAO classes whose rows were copied back.
     */
    private List<Class<? extends AbstractDao<?, ?>>> recoveryTempTableData(Database db, Class<? extends AbstractDao <?, ?>>... daoClasses) {
        List<Class<? extends AbstractDao<?, ?>>> restored = new ArrayList<>();
        for (int i = 0; i < daoClasses.length; i++) {
            final DaoConfig daoConfig = new DaoConfig(db, daoClasses[i]);
            String originTableName = daoConfig.tablename;
            String tempTableName = String.format("%s_TEMP", originTableName);

            if (isExistsTable( db, originTableName) && isExistsTable(db, tempTableName)) {
                StringBuilder insertTableStringBuilder = new StringBuilder();
                // These are the old schema's columns, read from the snapshot.
                List<String> existsColumns = getTableColumns( db, tempTableName);

                List<String> properties = new ArrayList<>();

                // Copies only columns present in both the old and the new schema, compared without
                // case. New columns take their defaults, so a new NOT NULL column without a
                // default, such as DOWNLOAD_TASK_ID, makes the insert fail and the _TEMP copy is
                // kept.
                for (int j = 0; j < daoConfig.properties.length; j++) {
                    String columnName = daoConfig.properties[j].columnName;
                    if (collectionContains( existsColumns, columnName, true)) {
                        properties.add(columnName);
                    }
                }

                // For example, with old columns A, B, C and new properties A, B, D, this builds
                // INSERT INTO T (A,B) SELECT A,B FROM T_TEMP. Using the same list on both sides
                // keeps values aligned by name rather than by position.
                insertTableStringBuilder.append("INSERT INTO ").append(originTableName).append(" (")
                        .append(TextUtils.join(",", properties))
                        .append(") SELECT ")
                        .append(TextUtils.join(",", properties))
                        .append(" FROM ").append(tempTableName).append(";");

                // An insert failure is logged only; that _TEMP table is then not dropped.
                try {
                    Logger.getInstance().i(insertTableStringBuilder.toString());
                    db.execSQL(insertTableStringBuilder.toString());
                    restored.add(daoClasses[i]);
                } catch (Exception e) {
                    Logger.getInstance().e(e);
                }
            }
        }
        return restored;
    }



    /**
     * Drops <name>_TEMP for each given class. IF EXISTS makes a missing copy harmless, and errors
     * are only logged.
     */
    private void dropTempTables(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (int i = 0; i < daoClasses.length; i++) {
            DaoConfig daoConfig = new DaoConfig(db, daoClasses[i]);
            String tempTableName = String.format("%s_TEMP", daoConfig.tablename);

            String dropTableSql = String.format("DROP TABLE IF EXISTS %s ;", tempTableName);
            try {
                Logger.getInstance().i(dropTableSql);
                db.execSQL(dropTableSql);
            } catch (Exception e) {
                Logger.getInstance().e(e);
            }
        }
    }

    /**
     * Maps a Java property type to an SQLite type name, for example Long.class or long.class to
     * INTEGER. Any other type, such as Date.class or int.class, throws with
     * CONVERSION_CLASS_NOT_FOUND_EXCEPTION in the message.
     */
    private String getTypeByClass(Class<?> clazz) throws Exception {
        if (clazz.equals(String.class)) {
            return "TEXT";
        }
        if (clazz.equals(Long.class) || clazz.equals(Integer.class) || clazz.equals(long.class)) {
            return "INTEGER";
        }
        if (clazz.equals(Boolean.class)) {
            return "BOOLEAN";
        }

        Exception exception = new Exception(CONVERSION_CLASS_NOT_FOUND_EXCEPTION
                .concat(" - Class: ")
                .concat(clazz.toString()));
        exception.printStackTrace();
        throw exception;
    }

    /**
     * Takes the column names from the result header, so this works on an empty table too; LIMIT 1
     * caps the rows fetched. Returns an empty list if the query fails.
     */
    private List<String> getTableColumns(Database db, String tableName) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(String.format("SELECT * FROM %s LIMIT 1 ;", tableName), null);
            if (cursor != null) {
                columns = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
            }
        } catch (Exception e) {
            Logger.getInstance().e(tableName, e.getMessage(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return columns;
    }

    /**
     * Looks the name up in sqlite_master, binding it as a parameter. Any matching table row counts
     * as existing, and a query error counts as absent.
     */
    private boolean isExistsTable(Database db, String tableName) {
        boolean isExists = false;
        Cursor cursor = null;

        try {

            String sqlQuery = "SELECT * FROM sqlite_master WHERE type='table' and name = ?;";

            Logger.getInstance().i(sqlQuery);

            cursor = db.rawQuery(sqlQuery, new String[]{tableName});

            if (cursor != null && cursor.getCount() > 0) {
                isExists = true;
            }

        } catch (Exception exception) {
            Logger.getInstance().e(exception);

        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }

        return isExists;
    }

    private <E> boolean collectionContains (Collection<E> collection, E o) {
        return collectionContains(collection, o, false);
    }

    /**
     * A null or empty collection, or a null o, gives false. An exact contains match is tried
     * first, then, with ignoreCase, a case-insensitive toString comparison, so _ID matches _id.
     */
    private <E> boolean collectionContains (Collection<E> collection, E o, boolean ignoreCase) {
        if (collection == null || collection.size() <= 0 || o == null) {
            return false;
        }

        if (collection.contains(o)) {
            return true;
        }

        if (ignoreCase) {
            for (E sc : collection) {
                if (sc.toString().equalsIgnoreCase(o.toString())) {
                    return true;
                }
            }
        }

        return false;
    }
}
