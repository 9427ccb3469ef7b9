/*
 * Maps OACaseFile entities to rows of the OACASE_FILE SQLite table for greenDAO and runs the
 * lookup of files by their OA_CASE_CATEGORY_ID value. The static DDL methods create and drop the
 * table. AbstractDao drives the hooks: the bindValues overloads copy 14 fields into statement
 * slots, the readEntity methods copy 14 cursor columns back, and updateKeyAfterInsert stores the
 * generated id. Slot, column and Properties ordinal share one order, from id through
 * DownloadTaskId. _queryOACaseCategory_CaseFileList builds one parameterised query on first use,
 * keeps it in a field shared across calls and threads, and runs a per-thread copy for each call.
 */
package fenlatro.oep.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import fenlatro.oep.entity.table.OACaseFile;

public class OACaseFileDao extends AbstractDao<OACaseFile, Long> {

    /**
     * Table name used by both DDL methods, quoted as an identifier in the SQL.
     */
    public static final String TABLENAME = "OACASE_FILE";

    /**
     * Column metadata: the first number is the column position in the table and cursor, the
     * boolean marks the primary key, and the string is the SQL column name. DownloadTaskId alone
     * uses the primitive int.class, so it can never hold null.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Holds the id of a category row; _queryOACaseCategory_CaseFileList filters on this
         * column.
         */
        public final static Property OaCaseCategoryID = new Property(1, Long.class, "OaCaseCategoryID", false, "OA_CASE_CATEGORY_ID");
        public final static Property SysID = new Property(2, Integer.class, "sysID", false, "SYS_ID");
        public final static Property CaseID = new Property(3, Integer.class, "CaseID", false, "CASE_ID");
        public final static Property CaseName = new Property(4, String.class, "CaseName", false, "CASE_NAME");
        public final static Property FilePath = new Property(5, String.class, "FilePath", false, "FILE_PATH");
        public final static Property FileName = new Property(6, String.class, "FileName", false, "FILE_NAME");
        public final static Property FileSize = new Property(7, Long.class, "FileSize", false, "FILE_SIZE");
        public final static Property LocalPath = new Property(8, String.class, "LocalPath", false, "LOCAL_PATH");
        public final static Property CreatedBy = new Property(9, Integer.class, "CreatedBy", false, "CREATED_BY");
        public final static Property CreatedTime = new Property(10, Date.class, "CreatedTime", false, "CREATED_TIME");
        public final static Property CaseFileCreatedTime = new Property(11, Date.class, "CaseFileCreatedTime", false, "CASE_FILE_CREATED_TIME");
        public final static Property Status = new Property(12, Integer.class, "Status", false, "STATUS");
        public final static Property DownloadTaskId = new Property(13, int.class, "DownloadTaskId", false, "DOWNLOAD_TASK_ID");
    }

    /**
     * Compiled query built lazily by _queryOACaseCategory_CaseFileList; null until its first call,
     * then shared by all later calls.
     */
    private Query<OACaseFile> oACaseCategory_CaseFileListQuery;

    public OACaseFileDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Unlike OACaseCategoryDao this does not keep the session and does not override attachEntity,
     * so OACaseFile entities are not given a session here.
     */
    public OACaseFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** 创建表 */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the SQL reads "CREATE TABLE  \"OACASE_FILE\"" with a doubled
        // space, which SQLite accepts.
        String constraint = ifNotExists ? "IF NOT EXISTS" : "";
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("CREATE TABLE ").append(constraint).append(" ");
        sBuilder.append("\"").append(TABLENAME).append("\""); // OACASE_FILE
        sBuilder.append(" (");
        // AUTOINCREMENT assigns a never-reused id when _id is left unbound on insert;
        // updateKeyAfterInsert copies it into the entity.
        sBuilder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"); // id
        // The category link is a plain INTEGER with no foreign-key clause, so SQLite does not
        // check that the category row exists.
        sBuilder.append("\"OA_CASE_CATEGORY_ID\" INTEGER,"); // OaCaseCategoryID
        sBuilder.append("\"SYS_ID\" INTEGER,"); // sysID
        sBuilder.append("\"CASE_ID\" INTEGER,"); // CaseID
        sBuilder.append("\"CASE_NAME\" TEXT,"); // CaseName
        sBuilder.append("\"FILE_PATH\" TEXT,"); // FilePath
        sBuilder.append("\"FILE_NAME\" TEXT,"); // FileName
        sBuilder.append("\"FILE_SIZE\" INTEGER,"); // FileSize
        sBuilder.append("\"LOCAL_PATH\" TEXT,"); // LocalPath
        sBuilder.append("\"CREATED_BY\" INTEGER,"); // CreatedBy
        // Both time columns hold epoch milliseconds, written with Date.getTime() and rebuilt with
        // new Date(long).
        sBuilder.append("\"CREATED_TIME\" INTEGER,"); // CreatedTime
        sBuilder.append("\"CASE_FILE_CREATED_TIME\" INTEGER,"); // CaseFileCreatedTime
        sBuilder.append("\"STATUS\" INTEGER,"); // Status
        // The only NOT NULL column; it matches the primitive int field, so every insert must
        // supply a value and bindValues always binds one.
        sBuilder.append("\"DOWNLOAD_TASK_ID\" INTEGER NOT NULL );"); // DownloadTaskId
        db.execSQL(sBuilder.toString());
    }

    /** 删除表 */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail; with true it is a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    /**
     * Slot numbers are the Properties ordinal plus one: id is slot 1, Status slot 13,
     * DownloadTaskId slot 14.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OACaseFile entity) {
        // Statements are reused, so the old bindings must be cleared; otherwise a skipped null
        // field would keep the previous entity's value instead of becoming SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, which makes SQLite generate the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long OaCaseCategoryID = entity.getOaCaseCategoryID();
        if (OaCaseCategoryID != null) {
            stmt.bindLong(2, OaCaseCategoryID);
        }
 
        Integer sysID = entity.getSysID();
        if (sysID != null) {
            stmt.bindLong(3, sysID);
        }
 
        Integer CaseID = entity.getCaseID();
        if (CaseID != null) {
            stmt.bindLong(4, CaseID);
        }
 
        String CaseName = entity.getCaseName();
        if (CaseName != null) {
            stmt.bindString(5, CaseName);
        }
 
        String FilePath = entity.getFilePath();
        if (FilePath != null) {
            stmt.bindString(6, FilePath);
        }
 
        String FileName = entity.getFileName();
        if (FileName != null) {
            stmt.bindString(7, FileName);
        }
 
        Long FileSize = entity.getFileSize();
        if (FileSize != null) {
            stmt.bindLong(8, FileSize);
        }
 
        String LocalPath = entity.getLocalPath();
        if (LocalPath != null) {
            stmt.bindString(9, LocalPath);
        }
 
        Integer CreatedBy = entity.getCreatedBy();
        if (CreatedBy != null) {
            stmt.bindLong(10, CreatedBy);
        }
 
        Date CreatedTime = entity.getCreatedTime();
        if (CreatedTime != null) {
            // A CreatedTime of 1500 ms after the epoch is stored as the integer 1500.
            stmt.bindLong(11, CreatedTime.getTime());
        }
 
        Date CaseFileCreatedTime = entity.getCaseFileCreatedTime();
        if (CaseFileCreatedTime != null) {
            stmt.bindLong(12, CaseFileCreatedTime.getTime());
        }
 
        Integer Status = entity.getStatus();
        if (Status != null) {
            stmt.bindLong(13, Status);
        }
        // Bound with no null check because the getter is read as a primitive int here, which also
        // satisfies the NOT NULL column; 0 is stored as 0.
        stmt.bindLong(14, entity.getDownloadTaskId());
    }

    /**
     * Mirror of the DatabaseStatement overload for the raw Android statement; any change to one
     * must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OACaseFile entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long OaCaseCategoryID = entity.getOaCaseCategoryID();
        if (OaCaseCategoryID != null) {
            stmt.bindLong(2, OaCaseCategoryID);
        }
 
        Integer sysID = entity.getSysID();
        if (sysID != null) {
            stmt.bindLong(3, sysID);
        }
 
        Integer CaseID = entity.getCaseID();
        if (CaseID != null) {
            stmt.bindLong(4, CaseID);
        }
 
        String CaseName = entity.getCaseName();
        if (CaseName != null) {
            stmt.bindString(5, CaseName);
        }
 
        String FilePath = entity.getFilePath();
        if (FilePath != null) {
            stmt.bindString(6, FilePath);
        }
 
        String FileName = entity.getFileName();
        if (FileName != null) {
            stmt.bindString(7, FileName);
        }
 
        Long FileSize = entity.getFileSize();
        if (FileSize != null) {
            stmt.bindLong(8, FileSize);
        }
 
        String LocalPath = entity.getLocalPath();
        if (LocalPath != null) {
            stmt.bindString(9, LocalPath);
        }
 
        Integer CreatedBy = entity.getCreatedBy();
        if (CreatedBy != null) {
            stmt.bindLong(10, CreatedBy);
        }
 
        Date CreatedTime = entity.getCreatedTime();
        if (CreatedTime != null) {
            stmt.bindLong(11, CreatedTime.getTime());
        }
 
        Date CaseFileCreatedTime = entity.getCaseFileCreatedTime();
        if (CaseFileCreatedTime != null) {
            stmt.bindLong(12, CaseFileCreatedTime.getTime());
        }
 
        Integer Status = entity.getStatus();
        if (Status != null) {
            stmt.bindLong(13, Status);
        }
        stmt.bindLong(14, entity.getDownloadTaskId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the primary key from the first entity column, giving null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OACaseFile readEntity(Cursor cursor, int offset) {
        // Columns sit at offset plus the ordinal; with offset 5, id comes from column 5 and
        // DownloadTaskId from column 18. Every nullable column becomes a null field when NULL.
        OACaseFile entity = new OACaseFile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // OaCaseCategoryID
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // sysID
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // CaseID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CaseName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // FilePath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // FileName
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // FileSize
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // LocalPath
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // CreatedBy
            cursor.isNull(offset + 10) ? null : new Date(cursor.getLong(offset + 10)), // CreatedTime
            cursor.isNull(offset + 11) ? null : new Date(cursor.getLong(offset + 11)), // CaseFileCreatedTime
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // Status
            cursor.getInt(offset + 13) // DownloadTaskId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OACaseFile entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOaCaseCategoryID(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSysID(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCaseID(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCaseName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFilePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFileSize(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setLocalPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreatedBy(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCreatedTime(cursor.isNull(offset + 10) ? null : new Date(cursor.getLong(offset + 10)));
        entity.setCaseFileCreatedTime(cursor.isNull(offset + 11) ? null : new Date(cursor.getLong(offset + 11)));
        entity.setStatus(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setDownloadTaskId(cursor.getInt(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OACaseFile entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OACaseFile entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OACaseFile entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query returning the case files that belong to the given OACaseCategory. */
    public List<OACaseFile> _queryOACaseCategory_CaseFileList(Long oaCaseCategoryID) {
        // The lock makes sure only one thread builds and stores the shared query when several make
        // their first call at once.
        synchronized (this) {
            if (oACaseCategory_CaseFileListQuery == null) {
                QueryBuilder<OACaseFile> queryBuilder = queryBuilder();
                // The null here is only a placeholder for parameter 0; the real category id is set
                // on each call below.
                queryBuilder.where(Properties.OaCaseCategoryID.eq(null));
                oACaseCategory_CaseFileListQuery = queryBuilder.build();
            }
        }
        // A shared Query must not be used from several threads, so each call takes the copy for
        // the current thread before changing its parameter.
        Query<OACaseFile> query = oACaseCategory_CaseFileListQuery.forCurrentThread();
        // Parameter 0 is the placeholder from the single where clause, so a category id of 7 makes
        // this query return the rows whose OA_CASE_CATEGORY_ID is 7.
        query.setParameter(0, oaCaseCategoryID);
        return query.list();
    }

}
