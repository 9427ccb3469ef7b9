/*
 * Maps OACaseCategory entities to rows of the OACASE_CATEGORY SQLite table for greenDAO. The
 * static createTable and dropTable methods build and run the table DDL, and the overridden hooks
 * are called by AbstractDao to move data. The bindValues overloads copy entity fields into
 * statement slots 1 to 6, and the two readEntity methods copy cursor columns back into entities.
 * After an insert, updateKeyAfterInsert writes the generated row id into the entity. Slot, column
 * and Properties ordinal all follow the same order (id, CaseID, CaseName, Count, Size,
 * createTime), so changing one place means changing every place.
 */
package fenlatro.oep.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import fenlatro.oep.entity.table.OACaseCategory;

public class OACaseCategoryDao extends AbstractDao<OACaseCategory, Long> {
	
    /**
     * Table name shared by createTable and dropTable; both wrap it in double quotes as a SQL
     * identifier.
     */
    public static final String TABLENAME = "OACASE_CATEGORY";
    
    /**
     * Session passed to the two-argument constructor and copied into every entity in attachEntity;
     * stays null when the one-argument constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Column metadata for queries: the first number is the column position, the boolean marks the
     * primary key, and the last string is the SQL column name used in createTable.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CaseID = new Property(1, Integer.class, "CaseID", false, "CASE_ID");
        public final static Property CaseName = new Property(2, String.class, "CaseName", false, "CASE_NAME");
        public final static Property Count = new Property(3, Integer.class, "Count", false, "COUNT");
        public final static Property Size = new Property(4, Long.class, "Size", false, "SIZE");
        public final static Property CreateTime = new Property(5, Date.class, "createTime", false, "CREATE_TIME");
    }

    /**
     * Leaves daoSession null, so attachEntity then hands null to each entity.
     */
    public OACaseCategoryDao(DaoConfig config) {
        super(config);
    }
    
    public OACaseCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** 创建表 */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the builder yields "CREATE TABLE  \"OACASE_CATEGORY\" (...", and
        // the doubled space is harmless to SQLite.
        String constraint = ifNotExists ? "IF NOT EXISTS" : "";
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("CREATE TABLE ").append(constraint).append(" ");
        sBuilder.append("\"").append(TABLENAME).append("\""); // OACASE_CATEGORY
        sBuilder.append(" (");
        // AUTOINCREMENT lets an insert with an unbound _id get a fresh row id that is never
        // reused, and updateKeyAfterInsert then copies that id into the entity.
        sBuilder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"); // id
        sBuilder.append("\"CASE_ID\" INTEGER,"); // CaseID
        sBuilder.append("\"CASE_NAME\" TEXT,"); // CaseName
        sBuilder.append("\"COUNT\" INTEGER,"); // Count
        sBuilder.append("\"SIZE\" INTEGER,"); // Size
        // Dates have no SQLite type here, so CREATE_TIME holds the epoch milliseconds written by
        // bindValues.
        sBuilder.append("\"CREATE_TIME\" INTEGER);"); // createTime
        db.execSQL(sBuilder.toString());
    }

    /** 删除表 */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; with false, dropping a table that
        // does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, using slot numbers that are the
     * Properties ordinals plus one (id is slot 1, createTime is slot 6).
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OACaseCategory entity) {
        // Clearing first matters because the statement is reused: a null field is skipped below
        // and must read as SQL NULL, not as the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, which makes SQLite assign the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer CaseID = entity.getCaseID();
        if (CaseID != null) {
            stmt.bindLong(2, CaseID);
        }
 
        String CaseName = entity.getCaseName();
        if (CaseName != null) {
            stmt.bindString(3, CaseName);
        }
 
        Integer Count = entity.getCount();
        if (Count != null) {
            stmt.bindLong(4, Count);
        }
 
        Long Size = entity.getSize();
        if (Size != null) {
            stmt.bindLong(5, Size);
        }
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // Stored as milliseconds since the epoch, e.g. a Date of 1000 ms is written as 1000
            // and read back as new Date(1000).
            stmt.bindLong(6, createTime.getTime());
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for the raw Android statement; the two
     * must stay identical or rows would differ by which statement path was used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OACaseCategory entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer CaseID = entity.getCaseID();
        if (CaseID != null) {
            stmt.bindLong(2, CaseID);
        }
 
        String CaseName = entity.getCaseName();
        if (CaseName != null) {
            stmt.bindString(3, CaseName);
        }
 
        Integer Count = entity.getCount();
        if (Count != null) {
            stmt.bindLong(4, Count);
        }
 
        Long Size = entity.getSize();
        if (Size != null) {
            stmt.bindLong(5, Size);
        }
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(6, createTime.getTime());
        }
    }

    /**
     * Runs the base-class attach first, then stores this DAO's session on the entity so the entity
     * holds the same session as its DAO.
     */
    @Override
    protected final void attachEntity(OACaseCategory entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset, so a row whose _id is NULL yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OACaseCategory readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the ordinal; with offset 3 (entity columns after three
        // other columns) id comes from column 3 and createTime from column 8. Each NULL column
        // becomes a null field instead of a 0.
        OACaseCategory entity = new OACaseCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // CaseID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CaseName
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // Count
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // Size
            cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OACaseCategory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCaseID(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCaseName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSize(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
     }
    
    /**
     * Copies the row id returned by the insert into the entity, so an entity inserted with a null
     * id then reports its key through getKey and hasKey.
     */
    @Override
    protected final Long updateKeyAfterInsert(OACaseCategory entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OACaseCategory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OACaseCategory entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
