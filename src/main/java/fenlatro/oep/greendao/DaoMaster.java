/*
 * Ties the whole local database together. The constructor registers a DaoConfig for each of nine
 * DAO classes, newSession hands that map to a DaoSession through which callers reach the DAOs, and
 * OpenHelper creates every table the first time the database file is opened. createAllTables,
 * dropAllTables and the constructor list the same nine DAOs, so adding a table means adding it in
 * all three.
 */
package fenlatro.oep.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app's greenDAO schema: knows every DAO of the database, creates and drops their
 * tables, and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Version of the database schema. MyOpenHelper migrates the data of every table on any change
     * of this number.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates the tables of all DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        UserRowDao.createTable(db, ifNotExists);
        CourseDao.createTable(db, ifNotExists);
        CoursePlayBackDao.createTable(db, ifNotExists);
        CourseAssistDao.createTable(db, ifNotExists);
        DocumentDao.createTable(db, ifNotExists);
        OACaseCategoryDao.createTable(db, ifNotExists);
        OACaseFileDao.createTable(db, ifNotExists);
        OAEmailFileDao.createTable(db, ifNotExists);
        EduPersonalCertsPODao.createTable(db, ifNotExists);
    }

    /** Drops the tables of all DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        UserRowDao.dropTable(db, ifExists);
        CourseDao.dropTable(db, ifExists);
        CoursePlayBackDao.dropTable(db, ifExists);
        CourseAssistDao.dropTable(db, ifExists);
        DocumentDao.dropTable(db, ifExists);
        OACaseCategoryDao.dropTable(db, ifExists);
        OACaseFileDao.dropTable(db, ifExists);
        OAEmailFileDao.dropTable(db, ifExists);
        EduPersonalCertsPODao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's StandardDatabase, so both constructors share
        // one setup.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds that DAO's DaoConfig into daoConfigMap, which every new session
        // reads its DAOs from.
        registerDaoClass(UserRowDao.class);
        registerDaoClass(CourseDao.class);
        registerDaoClass(CoursePlayBackDao.class);
        registerDaoClass(CourseAssistDao.class);
        registerDaoClass(DocumentDao.class);
        registerDaoClass(OACaseCategoryDao.class);
        registerDaoClass(OACaseFileDao.class);
        registerDaoClass(OAEmailFileDao.class);
        registerDaoClass(EduPersonalCertsPODao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so loading the same row twice in one
        // session gives the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // IdentityScopeType.None turns that cache off, so each load builds a new object.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Opens the database with SCHEMA_VERSION and creates all tables when it is new. Subclasses
     * decide what an upgrade does.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The helper compares the version stored in the file with SCHEMA_VERSION to decide
            // whether to create or upgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false is enough on a new file, which has no tables; if a table already existed,
            // SQLite would fail here.
            createAllTables(db, false);
        }
    }
}
