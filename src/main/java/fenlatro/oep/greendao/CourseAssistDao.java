/*
 * Maps CourseAssist objects to the COURSE_ASSIST SQLite table for greenDAO, whose generic insert,
 * update, load and query code calls these overrides. Each column has one fixed position shared by
 * four places: its Properties ordinal, its place in createTable, its 1-based bind index in
 * bindValues (ordinal + 1), and its cursor column in readEntity (offset + ordinal). Writes go from
 * entity to statement through bindValues, and reads go from cursor to entity through readEntity.
 * After an insert, updateKeyAfterInsert copies the new row id back into the entity. Adding or
 * reordering a column means editing all of these places together.
 */
package fenlatro.oep.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import fenlatro.oep.entity.table.CourseAssist;

public class CourseAssistDao extends AbstractDao<CourseAssist, Long> {

    /**
     * createTable and dropTable write the quoted table name literally instead of reading this
     * constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "COURSE_ASSIST";

    /**
     * Properties of entity CourseAssist.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives an ordinal, a Java type, the entity property name, a primary-key
         * flag and a column name. Only Id is marked as the key, and it maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AssistID = new Property(1, Integer.class, "AssistID", false, "ASSIST_ID");
        public final static Property CourseID = new Property(2, Integer.class, "CourseID", false, "COURSE_ID");
        public final static Property LocalPath = new Property(3, String.class, "LocalPath", false, "LOCAL_PATH");
        public final static Property ServerPath = new Property(4, String.class, "ServerPath", false, "SERVER_PATH");
        /**
         * FileSize and DownloadTaskId use primitive types, matching their NOT NULL columns. Every
         * other property is an object type and may be null.
         */
        public final static Property FileSize = new Property(5, Long.TYPE, "FileSize", false, "FILE_SIZE");
        public final static Property Status = new Property(6, Integer.class, "Status", false, "STATUS");
        public final static Property DocumentID = new Property(7, Integer.class, "DocumentID", false, "DOCUMENT_ID");
        public final static Property ContentTypeKeyItem = new Property(8, String.class, "ContentTypeKeyItem", false, "CONTENT_TYPE_KEY_ITEM");
        public final static Property AssistCategoryName = new Property(9, String.class, "AssistCategoryName", false, "ASSIST_CATEGORY_NAME");
        public final static Property ContentTypeName = new Property(10, String.class, "ContentTypeName", false, "CONTENT_TYPE_NAME");
        public final static Property Subject = new Property(11, String.class, "Subject", false, "SUBJECT");
        public final static Property DownloadTaskId = new Property(12, int.class, "DownloadTaskId", false, "DOWNLOAD_TASK_ID");
    }


    public CourseAssistDao(DaoConfig config) {
        super(config);
    }

    public CourseAssistDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, an insert with no id bound lets SQLite
        // assign the key. FILE_SIZE and DOWNLOAD_TASK_ID are the only NOT NULL columns.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_ASSIST\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ASSIST_ID\" INTEGER," + // 1: AssistID
                "\"COURSE_ID\" INTEGER," + // 2: CourseID
                "\"LOCAL_PATH\" TEXT," + // 3: LocalPath
                "\"SERVER_PATH\" TEXT," + // 4: ServerPath
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 5: FileSize
                "\"STATUS\" INTEGER," + // 6: Status
                "\"DOCUMENT_ID\" INTEGER," + // 7: DocumentID
                "\"CONTENT_TYPE_KEY_ITEM\" TEXT," + // 8: ContentTypeKeyItem
                "\"ASSIST_CATEGORY_NAME\" TEXT," + // 9: AssistCategoryName
                "\"CONTENT_TYPE_NAME\" TEXT," + // 10: ContentTypeName
                "\"SUBJECT\" TEXT," + // 11: Subject
                "\"DOWNLOAD_TASK_ID\" INTEGER NOT NULL );"); // 12: DownloadTaskId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist makes execSQL raise an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_ASSIST\"";
        db.execSQL(sql);
    }

    /**
     * Binds values through greenDAO's DatabaseStatement wrapper. The SQLiteStatement overload
     * below must bind the same values at the same indexes, or rows would be written differently
     * depending on which statement type is used.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseAssist entity) {
        // Statements are reused across entities, so the old bindings are cleared first. A null
        // field can then stay unbound and is written as NULL, rather than carrying over the
        // previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves index 1 unbound, so on insert AUTOINCREMENT chooses the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer AssistID = entity.getAssistID();
        if (AssistID != null) {
            stmt.bindLong(2, AssistID);
        }

        Integer CourseID = entity.getCourseID();
        if (CourseID != null) {
            stmt.bindLong(3, CourseID);
        }

        String LocalPath = entity.getLocalPath();
        if (LocalPath != null) {
            stmt.bindString(4, LocalPath);
        }

        String ServerPath = entity.getServerPath();
        if (ServerPath != null) {
            stmt.bindString(5, ServerPath);
        }
        // FileSize is bound without a null check because its column is NOT NULL. Bind index 6
        // pairs with ordinal 5 and with cursor column offset + 5.
        stmt.bindLong(6, entity.getFileSize());

        Integer Status = entity.getStatus();
        if (Status != null) {
            stmt.bindLong(7, Status);
        }

        Integer DocumentID = entity.getDocumentID();
        if (DocumentID != null) {
            stmt.bindLong(8, DocumentID);
        }

        String ContentTypeKeyItem = entity.getContentTypeKeyItem();
        if (ContentTypeKeyItem != null) {
            stmt.bindString(9, ContentTypeKeyItem);
        }

        String AssistCategoryName = entity.getAssistCategoryName();
        if (AssistCategoryName != null) {
            stmt.bindString(10, AssistCategoryName);
        }

        String ContentTypeName = entity.getContentTypeName();
        if (ContentTypeName != null) {
            stmt.bindString(11, ContentTypeName);
        }

        String Subject = entity.getSubject();
        if (Subject != null) {
            stmt.bindString(12, Subject);
        }
        // DownloadTaskId is also bound unconditionally, at index 13 for ordinal 12.
        stmt.bindLong(13, entity.getDownloadTaskId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseAssist entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer AssistID = entity.getAssistID();
        if (AssistID != null) {
            stmt.bindLong(2, AssistID);
        }

        Integer CourseID = entity.getCourseID();
        if (CourseID != null) {
            stmt.bindLong(3, CourseID);
        }

        String LocalPath = entity.getLocalPath();
        if (LocalPath != null) {
            stmt.bindString(4, LocalPath);
        }

        String ServerPath = entity.getServerPath();
        if (ServerPath != null) {
            stmt.bindString(5, ServerPath);
        }
        stmt.bindLong(6, entity.getFileSize());

        Integer Status = entity.getStatus();
        if (Status != null) {
            stmt.bindLong(7, Status);
        }

        Integer DocumentID = entity.getDocumentID();
        if (DocumentID != null) {
            stmt.bindLong(8, DocumentID);
        }

        String ContentTypeKeyItem = entity.getContentTypeKeyItem();
        if (ContentTypeKeyItem != null) {
            stmt.bindString(9, ContentTypeKeyItem);
        }

        String AssistCategoryName = entity.getAssistCategoryName();
        if (AssistCategoryName != null) {
            stmt.bindString(10, AssistCategoryName);
        }

        String ContentTypeName = entity.getContentTypeName();
        if (ContentTypeName != null) {
            stmt.bindString(11, ContentTypeName);
        }

        String Subject = entity.getSubject();
        if (Subject != null) {
            stmt.bindString(12, Subject);
        }
        stmt.bindLong(13, entity.getDownloadTaskId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from column offset + 0. A NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * offset is the cursor column where this entity's columns begin, so with offset 3 the id comes
     * from column 3 and DownloadTaskId from column 15. Nullable columns are tested with isNull
     * first, because getInt and getLong return primitives and cannot give null. FileSize and
     * DownloadTaskId skip that test since their columns are NOT NULL.
     */
    @Override
    public CourseAssist readEntity(Cursor cursor, int offset) {
        CourseAssist entity = new CourseAssist(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // AssistID
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // CourseID
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // LocalPath
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ServerPath
                cursor.getLong(offset + 5), // FileSize
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // Status
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // DocumentID
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ContentTypeKeyItem
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // AssistCategoryName
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ContentTypeName
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Subject
                cursor.getInt(offset + 12) // DownloadTaskId
        );
        return entity;
    }

    /**
     * Refills an existing entity in place from the same column layout. Every field is overwritten,
     * and fields whose column is NULL are set to null.
     */
    @Override
    public void readEntity(Cursor cursor, CourseAssist entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAssistID(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCourseID(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLocalPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setServerPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileSize(cursor.getLong(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDocumentID(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setContentTypeKeyItem(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAssistCategoryName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setContentTypeName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSubject(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDownloadTaskId(cursor.getInt(offset + 12));
    }

    /**
     * Receives the SQLite row id after an insert. Since _id is an INTEGER PRIMARY KEY, the row id
     * is the key, so it is stored on the entity and returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(CourseAssist entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity instead of failing.
     */
    @Override
    public Long getKey(CourseAssist entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity directly, so it needs a non-null argument. It
     * returns false while the id is still null, for example before the first insert.
     */
    @Override
    public boolean hasKey(CourseAssist entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets greenDAO update existing rows through this DAO.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }


}
