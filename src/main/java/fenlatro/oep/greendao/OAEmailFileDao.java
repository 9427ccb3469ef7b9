/*
 * Maps OAEmailFile objects to the thirteen columns of OA_EMAIL_FILE for greenDAO, in the order set
 * by Properties. bindValues puts each field into statement parameter ordinal plus one and turns
 * dates into epoch milliseconds. The two readEntity methods reverse that from a cursor offset,
 * turning milliseconds back into Date objects. The _id key is left to SQLite on insert and written
 * back into the entity by updateKeyAfterInsert, after which getKey and hasKey see it.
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

import fenlatro.oep.entity.table.OAEmailFile;

/**
 * greenDAO mapper between OAEmailFile (a downloaded email attachment) and the OA_EMAIL_FILE
 * table, keyed by the Long row id. Columns follow the order of the entity constructor.
 */
public class OAEmailFileDao extends AbstractDao<OAEmailFile, Long> {

    public static final String TABLENAME = "OA_EMAIL_FILE";

    /**
     * Properties of entity OAEmailFile. Each ordinal is the column position in createTable, the
     * bind index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        /**
         * Id is the only primary-key property; its column is named _id, and readKey, getKey and
         * updateKeyAfterInsert all use it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The two Date properties, CreateTime and AttachmentCreatedTime, are stored in INTEGER
         * columns as milliseconds since the epoch.
         */
        public final static Property CreateTime = new Property(1, Date.class, "CreateTime", false, "CREATE_TIME");
        public final static Property Status = new Property(2, Integer.class, "Status", false, "STATUS");
        /**
         * DownloadTaskId is the only primitive property (int.class), so it can never be null and
         * its column is declared NOT NULL.
         */
        public final static Property DownloadTaskId = new Property(3, int.class, "DownloadTaskId", false, "DOWNLOAD_TASK_ID");
        public final static Property LocalPath = new Property(4, String.class, "LocalPath", false, "LOCAL_PATH");
        /**
         * AttachmentID, BoxID, BoxType and AttachmentCreatedBy are Integer objects, so unlike
         * DownloadTaskId they may be null and are stored as NULL.
         */
        public final static Property AttachmentID = new Property(5, Integer.class, "AttachmentID", false, "ATTACHMENT_ID");
        public final static Property BoxID = new Property(6, Integer.class, "BoxID", false, "BOX_ID");
        public final static Property BoxType = new Property(7, Integer.class, "BoxType", false, "BOX_TYPE");
        public final static Property FilePath = new Property(8, String.class, "FilePath", false, "FILE_PATH");
        public final static Property FileName = new Property(9, String.class, "FileName", false, "FILE_NAME");
        public final static Property FileSize = new Property(10, Long.class, "FileSize", false, "FILE_SIZE");
        public final static Property AttachmentCreatedBy = new Property(11, Integer.class, "AttachmentCreatedBy", false, "ATTACHMENT_CREATED_BY");
        public final static Property AttachmentCreatedTime = new Property(12, Date.class, "AttachmentCreatedTime", false, "ATTACHMENT_CREATED_TIME");
    }

    public OAEmailFileDao(DaoConfig config) {
        super(config);
    }

    public OAEmailFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id uses AUTOINCREMENT, so SQLite never hands out the id of a deleted row again; an
        // entity inserted with id null gets a new, larger id.
        db.execSQL("CREATE TABLE " + constraint + "\"OA_EMAIL_FILE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATE_TIME\" INTEGER," + // 1: CreateTime
                "\"STATUS\" INTEGER," + // 2: Status
                "\"DOWNLOAD_TASK_ID\" INTEGER NOT NULL ," + // 3: DownloadTaskId
                "\"LOCAL_PATH\" TEXT," + // 4: LocalPath
                "\"ATTACHMENT_ID\" INTEGER," + // 5: AttachmentID
                "\"BOX_ID\" INTEGER," + // 6: BoxID
                "\"BOX_TYPE\" INTEGER," + // 7: BoxType
                "\"FILE_PATH\" TEXT," + // 8: FilePath
                "\"FILE_NAME\" TEXT," + // 9: FileName
                "\"FILE_SIZE\" INTEGER," + // 10: FileSize
                "\"ATTACHMENT_CREATED_BY\" INTEGER," + // 11: AttachmentCreatedBy
                "\"ATTACHMENT_CREATED_TIME\" INTEGER);"); // 12: AttachmentCreatedTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OA_EMAIL_FILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OAEmailFile entity) {
        // A null field is skipped, so after clearBindings it is written as SQL NULL.
        stmt.clearBindings();
 
        // Parameters are one-based, so each property is bound at its ordinal plus one: id (ordinal
        // 0) at 1, up to AttachmentCreatedTime (ordinal 12) at 13.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Date CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            // Dates go in as getTime(): a CreateTime one second after the epoch is stored as 1000,
            // and readEntity turns 1000 back into the same instant.
            stmt.bindLong(2, CreateTime.getTime());
        }
 
        Integer Status = entity.getStatus();
        if (Status != null) {
            // Integer fields are widened to long for bindLong; SQLite keeps them as INTEGER either
            // way.
            stmt.bindLong(3, Status);
        }
 
        // No null check is needed because the primitive always has a value, so parameter 4 is
        // bound on every call and the NOT NULL column is always given a value.
        stmt.bindLong(4, entity.getDownloadTaskId());
 
        String LocalPath = entity.getLocalPath();
        if (LocalPath != null) {
            stmt.bindString(5, LocalPath);
        }
 
        Integer AttachmentID = entity.getAttachmentID();
        if (AttachmentID != null) {
            stmt.bindLong(6, AttachmentID);
        }
 
        Integer BoxID = entity.getBoxID();
        if (BoxID != null) {
            stmt.bindLong(7, BoxID);
        }
 
        Integer BoxType = entity.getBoxType();
        if (BoxType != null) {
            stmt.bindLong(8, BoxType);
        }
 
        String FilePath = entity.getFilePath();
        if (FilePath != null) {
            stmt.bindString(9, FilePath);
        }
 
        String FileName = entity.getFileName();
        if (FileName != null) {
            stmt.bindString(10, FileName);
        }
 
        Long FileSize = entity.getFileSize();
        if (FileSize != null) {
            stmt.bindLong(11, FileSize);
        }
 
        Integer AttachmentCreatedBy = entity.getAttachmentCreatedBy();
        if (AttachmentCreatedBy != null) {
            stmt.bindLong(12, AttachmentCreatedBy);
        }
 
        Date AttachmentCreatedTime = entity.getAttachmentCreatedTime();
        if (AttachmentCreatedTime != null) {
            stmt.bindLong(13, AttachmentCreatedTime.getTime());
        }
    }

    /** Same bindings as the DatabaseStatement overload; the two must change together. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OAEmailFile entity) {
        // Clearing matters because a statement keeps earlier bindings; without it a null field of
        // this entity would inherit the previous entity's value, except parameter 4, which is
        // always rebound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Date CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(2, CreateTime.getTime());
        }
 
        Integer Status = entity.getStatus();
        if (Status != null) {
            stmt.bindLong(3, Status);
        }
 
        stmt.bindLong(4, entity.getDownloadTaskId());
 
        String LocalPath = entity.getLocalPath();
        if (LocalPath != null) {
            stmt.bindString(5, LocalPath);
        }
 
        Integer AttachmentID = entity.getAttachmentID();
        if (AttachmentID != null) {
            stmt.bindLong(6, AttachmentID);
        }
 
        Integer BoxID = entity.getBoxID();
        if (BoxID != null) {
            stmt.bindLong(7, BoxID);
        }
 
        Integer BoxType = entity.getBoxType();
        if (BoxType != null) {
            stmt.bindLong(8, BoxType);
        }
 
        String FilePath = entity.getFilePath();
        if (FilePath != null) {
            stmt.bindString(9, FilePath);
        }
 
        String FileName = entity.getFileName();
        if (FileName != null) {
            stmt.bindString(10, FileName);
        }
 
        Long FileSize = entity.getFileSize();
        if (FileSize != null) {
            stmt.bindLong(11, FileSize);
        }
 
        Integer AttachmentCreatedBy = entity.getAttachmentCreatedBy();
        if (AttachmentCreatedBy != null) {
            stmt.bindLong(12, AttachmentCreatedBy);
        }
 
        Date AttachmentCreatedTime = entity.getAttachmentCreatedTime();
        if (AttachmentCreatedTime != null) {
            stmt.bindLong(13, AttachmentCreatedTime.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor; offset + 0 is _id, and the
        // isNull test keeps a NULL id null instead of getLong's 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OAEmailFile readEntity(Cursor cursor, int offset) {
        // Arguments follow the OAEmailFile constructor order, which must match the column order of
        // Properties; a NULL column becomes a null argument.
        OAEmailFile entity = new OAEmailFile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)), // CreateTime
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // Status
            cursor.getInt(offset + 3), // DownloadTaskId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // LocalPath
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // AttachmentID
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // BoxID
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // BoxType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // FilePath
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // FileName
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // FileSize
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // AttachmentCreatedBy
            cursor.isNull(offset + 12) ? null : new Date(cursor.getLong(offset + 12)) // AttachmentCreatedTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OAEmailFile entity, int offset) {
        // Refills an existing entity with the same mapping as the constructor form; a change to
        // one column must be made in both readEntity methods and both bindValues methods.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The isNull test must come before new Date(...), otherwise a NULL time would read as 0
        // and become the epoch instead of null.
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setStatus(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        // DOWNLOAD_TASK_ID has no isNull test because the column is NOT NULL; getInt reads it
        // straight into the int setter.
        entity.setDownloadTaskId(cursor.getInt(offset + 3));
        entity.setLocalPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAttachmentID(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setBoxID(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setBoxType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setFilePath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFileName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFileSize(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setAttachmentCreatedBy(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setAttachmentCreatedTime(cursor.isNull(offset + 12) ? null : new Date(cursor.getLong(offset + 12)));
    }

    @Override
    protected final Long updateKeyAfterInsert(OAEmailFile entity, long rowId) {
        // Example: an entity inserted with id null and stored as row 5 has id 5 afterwards, so a
        // later update or delete by key finds that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OAEmailFile entity) {
        // A null entity gives a null key rather than an exception, unlike hasKey below, which
        // calls getId on its argument.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OAEmailFile entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO write into existing OAEmailFile objects, as the setter-based
        // readEntity and updateKeyAfterInsert do.
        return true;
    }

}
