/*
 * Maps EduPersonalCertsPO entities to and from the EDU_PERSONAL_CERTS_PO SQLite table for
 * greenDAO. createTable and dropTable issue the DDL. The two bindValues overloads write an
 * entity's fields into a prepared statement, and readKey and the readEntity methods turn a cursor
 * row back into an entity. Every path relies on one fixed column order, the ordinal in Properties:
 * cursor columns are read at offset + ordinal and statement parameters are bound at ordinal + 1.
 * The key is the nullable Long id in column _id at ordinal 11; after an insert AbstractDao passes
 * the new row id to updateKeyAfterInsert, which stores it on the entity.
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

import fenlatro.oep.entity.table.EduPersonalCertsPO;

/**
 * DAO for table "EDU_PERSONAL_CERTS_PO".
*/
public class EduPersonalCertsPODao extends AbstractDao<EduPersonalCertsPO, Long> {

    /**
     * Must match the name spelled out in createTable and dropTable; DaoConfig reads this constant
     * by reflection, which is how MigrationDaoHelper gets the table name.
     */
    public static final String TABLENAME = "EDU_PERSONAL_CERTS_PO";

    /**
     * Properties of entity EduPersonalCertsPO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal. It is both the cursor column read at offset + ordinal
         * and the statement parameter bound at ordinal + 1, so reordering these needs matching
         * changes in createTable, both bindValues and both readEntity methods.
         */
        public final static Property SysID = new Property(0, Integer.class, "sysID", false, "SYS_ID");
        public final static Property CertTypeName = new Property(1, String.class, "CertTypeName", false, "CERT_TYPE_NAME");
        public final static Property CertType = new Property(2, Integer.class, "CertType", false, "CERT_TYPE");
        public final static Property CertTypePickListKeyItem = new Property(3, String.class, "CertTypePickListKeyItem", false, "CERT_TYPE_PICK_LIST_KEY_ITEM");
        public final static Property RefType = new Property(4, String.class, "RefType", false, "REF_TYPE");
        public final static Property RefSysID = new Property(5, Integer.class, "RefSysID", false, "REF_SYS_ID");
        public final static Property UserID = new Property(6, Integer.class, "UserID", false, "USER_ID");
        public final static Property CertName = new Property(7, String.class, "CertName", false, "CERT_NAME");
        public final static Property CertCode = new Property(8, String.class, "CertCode", false, "CERT_CODE");
        /**
         * Date properties are stored as INTEGER milliseconds since the epoch: bindValues writes
         * getTime() and readEntity rebuilds them with new Date(long).
         */
        public final static Property CertAwardedDate = new Property(9, Date.class, "CertAwardedDate", false, "CERT_AWARDED_DATE");
        public final static Property CertPath = new Property(10, String.class, "CertPath", false, "CERT_PATH");
        /**
         * Only this property has the primary key flag set. Its column is _id and its ordinal is
         * 11, in the middle of the row, which is why readKey reads offset + 11.
         */
        public final static Property Id = new Property(11, Long.class, "id", true, "_id");
        public final static Property CreateTime = new Property(12, Date.class, "CreateTime", false, "CREATE_TIME");
        public final static Property CreatedBy = new Property(13, Integer.class, "CreatedBy", false, "CREATED_BY");
        public final static Property LocalPath = new Property(14, String.class, "LocalPath", false, "LOCAL_PATH");
        public final static Property Status = new Property(15, Integer.class, "Status", false, "STATUS");
        /**
         * The only primitive property: declared as int.class, created NOT NULL, always bound and
         * read without a null check.
         */
        public final static Property DownloadTaskId = new Property(16, int.class, "DownloadTaskId", false, "DOWNLOAD_TASK_ID");
        public final static Property FileSize = new Property(17, Long.class, "FileSize", false, "FILE_SIZE");
    }


    /**
     * Builds the DAO without a session, from the table metadata held in config.
     */
    public EduPersonalCertsPODao(DaoConfig config) {
        super(config);
    }

    /**
     * Also passes the owning DaoSession to AbstractDao.
     */
    public EduPersonalCertsPODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false, an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EDU_PERSONAL_CERTS_PO\" (" + //
                "\"SYS_ID\" INTEGER," + // 0: sysID
                "\"CERT_TYPE_NAME\" TEXT," + // 1: CertTypeName
                "\"CERT_TYPE\" INTEGER," + // 2: CertType
                "\"CERT_TYPE_PICK_LIST_KEY_ITEM\" TEXT," + // 3: CertTypePickListKeyItem
                "\"REF_TYPE\" TEXT," + // 4: RefType
                "\"REF_SYS_ID\" INTEGER," + // 5: RefSysID
                "\"USER_ID\" INTEGER," + // 6: UserID
                "\"CERT_NAME\" TEXT," + // 7: CertName
                "\"CERT_CODE\" TEXT," + // 8: CertCode
                "\"CERT_AWARDED_DATE\" INTEGER," + // 9: CertAwardedDate
                "\"CERT_PATH\" TEXT," + // 10: CertPath
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 11: id
                "\"CREATE_TIME\" INTEGER," + // 12: CreateTime
                "\"CREATED_BY\" INTEGER," + // 13: CreatedBy
                "\"LOCAL_PATH\" TEXT," + // 14: LocalPath
                "\"STATUS\" INTEGER," + // 15: Status
                "\"DOWNLOAD_TASK_ID\" INTEGER NOT NULL ," + // 16: DownloadTaskId
                "\"FILE_SIZE\" INTEGER);"); // 17: FileSize
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "EDU_PERSONAL_CERTS_PO", which
        // succeeds even when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EDU_PERSONAL_CERTS_PO\"";
        db.execSQL(sql);
    }

    /**
     * Fills parameters 1 to 18 in Properties order for greenDAO's DatabaseStatement wrapper. A
     * null field is left unbound, so SQLite stores NULL, and a null id lets the AUTOINCREMENT key
     * pick the row id.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EduPersonalCertsPO entity) {
        // Statements are reused between entities and SQLite keeps bindings across executions.
        // Without clearing, a field that is null now would keep the previous entity's value.
        stmt.clearBindings();
 
        Integer sysID = entity.getSysID();
        if (sysID != null) {
            stmt.bindLong(1, sysID);
        }
 
        String CertTypeName = entity.getCertTypeName();
        if (CertTypeName != null) {
            stmt.bindString(2, CertTypeName);
        }
 
        Integer CertType = entity.getCertType();
        if (CertType != null) {
            stmt.bindLong(3, CertType);
        }
 
        String CertTypePickListKeyItem = entity.getCertTypePickListKeyItem();
        if (CertTypePickListKeyItem != null) {
            stmt.bindString(4, CertTypePickListKeyItem);
        }
 
        String RefType = entity.getRefType();
        if (RefType != null) {
            stmt.bindString(5, RefType);
        }
 
        Integer RefSysID = entity.getRefSysID();
        if (RefSysID != null) {
            stmt.bindLong(6, RefSysID);
        }
 
        Integer UserID = entity.getUserID();
        if (UserID != null) {
            stmt.bindLong(7, UserID);
        }
 
        String CertName = entity.getCertName();
        if (CertName != null) {
            stmt.bindString(8, CertName);
        }
 
        String CertCode = entity.getCertCode();
        if (CertCode != null) {
            stmt.bindString(9, CertCode);
        }
 
        Date CertAwardedDate = entity.getCertAwardedDate();
        if (CertAwardedDate != null) {
            // Dates are written as epoch milliseconds; for example, new Date(0) is stored as 0.
            stmt.bindLong(10, CertAwardedDate.getTime());
        }
 
        String CertPath = entity.getCertPath();
        if (CertPath != null) {
            stmt.bindString(11, CertPath);
        }
 
        Long id = entity.getId();
        if (id != null) {
            // A non-null id is written into _id, so the row keeps that key instead of getting a
            // generated one.
            stmt.bindLong(12, id);
        }
 
        Date CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(13, CreateTime.getTime());
        }
 
        Integer CreatedBy = entity.getCreatedBy();
        if (CreatedBy != null) {
            stmt.bindLong(14, CreatedBy);
        }
 
        String LocalPath = entity.getLocalPath();
        if (LocalPath != null) {
            stmt.bindString(15, LocalPath);
        }
 
        Integer Status = entity.getStatus();
        if (Status != null) {
            stmt.bindLong(16, Status);
        }
        // Bound unconditionally because the value is a primitive int and the column is NOT NULL.
        stmt.bindLong(17, entity.getDownloadTaskId());
 
        Long FileSize = entity.getFileSize();
        if (FileSize != null) {
            stmt.bindLong(18, FileSize);
        }
    }

    /**
     * Does the same binding for the native Android SQLiteStatement. Both overloads must keep the
     * same parameter order, or the two statement paths would store values in different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EduPersonalCertsPO entity) {
        stmt.clearBindings();
 
        Integer sysID = entity.getSysID();
        if (sysID != null) {
            stmt.bindLong(1, sysID);
        }
 
        String CertTypeName = entity.getCertTypeName();
        if (CertTypeName != null) {
            stmt.bindString(2, CertTypeName);
        }
 
        Integer CertType = entity.getCertType();
        if (CertType != null) {
            stmt.bindLong(3, CertType);
        }
 
        String CertTypePickListKeyItem = entity.getCertTypePickListKeyItem();
        if (CertTypePickListKeyItem != null) {
            stmt.bindString(4, CertTypePickListKeyItem);
        }
 
        String RefType = entity.getRefType();
        if (RefType != null) {
            stmt.bindString(5, RefType);
        }
 
        Integer RefSysID = entity.getRefSysID();
        if (RefSysID != null) {
            stmt.bindLong(6, RefSysID);
        }
 
        Integer UserID = entity.getUserID();
        if (UserID != null) {
            stmt.bindLong(7, UserID);
        }
 
        String CertName = entity.getCertName();
        if (CertName != null) {
            stmt.bindString(8, CertName);
        }
 
        String CertCode = entity.getCertCode();
        if (CertCode != null) {
            stmt.bindString(9, CertCode);
        }
 
        Date CertAwardedDate = entity.getCertAwardedDate();
        if (CertAwardedDate != null) {
            stmt.bindLong(10, CertAwardedDate.getTime());
        }
 
        String CertPath = entity.getCertPath();
        if (CertPath != null) {
            stmt.bindString(11, CertPath);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(12, id);
        }
 
        Date CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(13, CreateTime.getTime());
        }
 
        Integer CreatedBy = entity.getCreatedBy();
        if (CreatedBy != null) {
            stmt.bindLong(14, CreatedBy);
        }
 
        String LocalPath = entity.getLocalPath();
        if (LocalPath != null) {
            stmt.bindString(15, LocalPath);
        }
 
        Integer Status = entity.getStatus();
        if (Status != null) {
            stmt.bindLong(16, Status);
        }
        stmt.bindLong(17, entity.getDownloadTaskId());
 
        Long FileSize = entity.getFileSize();
        if (FileSize != null) {
            stmt.bindLong(18, FileSize);
        }
    }

    /**
     * Reads the key from column offset + 11, matching the id ordinal; a NULL _id gives null. For
     * example, with offset 3 in a joined query it reads column 14.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11);
    }    

    /** @inheritdoc */
    @Override
    public EduPersonalCertsPO readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-arguments constructor, whose parameter order must
        // follow the Properties ordinals. Each nullable column is checked with isNull first, so
        // SQL NULL becomes a Java null.
        EduPersonalCertsPO entity = new EduPersonalCertsPO( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // sysID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CertTypeName
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // CertType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CertTypePickListKeyItem
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // RefType
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // RefSysID
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // UserID
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CertName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CertCode
            cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)), // CertAwardedDate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CertPath
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // id
            cursor.isNull(offset + 12) ? null : new Date(cursor.getLong(offset + 12)), // CreateTime
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // CreatedBy
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // LocalPath
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // Status
            cursor.getInt(offset + 16), // DownloadTaskId
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17) // FileSize
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EduPersonalCertsPO entity, int offset) {
        // Overwrites every mapped field of an existing entity in place, id included, using the
        // same offsets as the constructor path; a NULL column sets its field to null.
        entity.setSysID(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setCertTypeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCertType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCertTypePickListKeyItem(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRefType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRefSysID(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setUserID(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCertName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCertCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCertAwardedDate(cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)));
        entity.setCertPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : new Date(cursor.getLong(offset + 12)));
        entity.setCreatedBy(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setLocalPath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStatus(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        // Read without an isNull check because the column is created NOT NULL.
        entity.setDownloadTaskId(cursor.getInt(offset + 16));
        entity.setFileSize(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(EduPersonalCertsPO entity, long rowId) {
        // rowId is the SQLite row id of the inserted row, which _id aliases as an INTEGER PRIMARY
        // KEY. Storing it lets later update and delete calls find the row; for example, the first
        // insert into a new empty table returns 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EduPersonalCertsPO entity) {
        // Returns null both for a null entity and for an entity whose id is null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EduPersonalCertsPO entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null; an entity whose id
        // is null counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements for this entity type.
        return true;
    }
    
}
