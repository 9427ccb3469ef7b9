/*
 * Maps UserRow objects to the four columns of USER_ROW for greenDAO. bindValues writes id,
 * Account, PassWord and LoginTime to parameters 1 to 4. The readEntity methods read them back in
 * the same order from a cursor offset. updateKeyAfterInsert stores the id SQLite chose, so getKey
 * and hasKey can see it.
 */
package fenlatro.oep.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import fenlatro.oep.entity.table.UserRow;

/**
 * greenDAO mapper between UserRow (a saved login) and the USER_ROW table, keyed by the Long
 * row id.
 */
public class UserRowDao extends AbstractDao<UserRow, Long> {

    public static final String TABLENAME = "USER_ROW";

    /**
     * Properties of entity UserRow. Each ordinal is the column position in createTable, the
     * bind index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "Account", false, "ACCOUNT");
        public final static Property PassWord = new Property(2, String.class, "PassWord", false, "PASS_WORD");
        /**
         * LoginTime is a plain String like the other value properties, so it is stored as TEXT and
         * compared as text in SQL, not as a time.
         */
        public final static Property LoginTime = new Property(3, String.class, "LoginTime", false, "LOGIN_TIME");
    }

    public UserRowDao(DaoConfig config) {
        super(config);
    }

    public UserRowDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id uses AUTOINCREMENT: SQLite gives each insert a larger id than any used before, even
        // after rows are deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ROW\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT\" TEXT," + // 1: Account
                "\"PASS_WORD\" TEXT," + // 2: PassWord
                "\"LOGIN_TIME\" TEXT);"); // 3: LoginTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ROW\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserRow entity) {
        // A null field is skipped, so after clearBindings it is written as SQL NULL.
        stmt.clearBindings();
 
        // Parameters are one-based, one past each property's ordinal: id goes to 1, Account to 2,
        // PassWord to 3 and LoginTime to 4.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Account = entity.getAccount();
        if (Account != null) {
            stmt.bindString(2, Account);
        }
 
        String PassWord = entity.getPassWord();
        if (PassWord != null) {
            stmt.bindString(3, PassWord);
        }
 
        String LoginTime = entity.getLoginTime();
        if (LoginTime != null) {
            stmt.bindString(4, LoginTime);
        }
    }

    /** Same bindings as the DatabaseStatement overload; the two must change together. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserRow entity) {
        // Clearing first matters because a statement keeps its earlier bindings; without it a null
        // Account here would keep the previous row's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Account = entity.getAccount();
        if (Account != null) {
            stmt.bindString(2, Account);
        }
 
        String PassWord = entity.getPassWord();
        if (PassWord != null) {
            stmt.bindString(3, PassWord);
        }
 
        String LoginTime = entity.getLoginTime();
        if (LoginTime != null) {
            stmt.bindString(4, LoginTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id; the isNull test keeps a NULL id null, since getLong would give
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserRow readEntity(Cursor cursor, int offset) {
        // Constructor arguments are in column order: id, Account, PassWord, LoginTime; a NULL
        // column gives a null field.
        UserRow entity = new UserRow( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Account
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PassWord
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // LoginTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserRow entity, int offset) {
        // Refills an existing UserRow with the same column mapping as the constructor form; column
        // changes have to be made in both readEntity methods and both bindValues methods.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassWord(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLoginTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserRow entity, long rowId) {
        // Example: a UserRow inserted with a null id that SQLite stores as row 3 gets id 3 here,
        // which later updates and deletes use.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserRow entity) {
        // A null entity yields a null key, while hasKey below calls getId on its argument and so
        // needs a non-null one.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserRow entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
