/*
 * Opens the greenDAO database and sends every version change, upgrade or downgrade, to the same
 * MigrationDaoHelper rebuild, which keeps the rows of the listed tables.
 */
package fenlatro.oep.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // oldVersion and newVersion are not read, so any upgrade runs the full copy, rebuild and
        // restore.
        migrateDataBase(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // wrap turns the Android SQLiteDatabase into greenDAO's Database, so a downgrade runs the
        // same migration as an upgrade.
        migrateDataBase(wrap(db));
    }

    private void migrateDataBase(Database db) {
        MigrationDaoHelper.getInstance().MigrateAllTables(db);
    }
}
