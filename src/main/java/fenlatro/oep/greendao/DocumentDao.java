/*
 * Maps Document objects to rows of the DOCUMENT table and back for greenDAO. Writing goes through
 * bindValues, which binds the four fields to statement parameters 1 to 4. Reading goes through
 * readKey and the two readEntity methods, which read the same four columns starting at a cursor
 * offset. After an insert, updateKeyAfterInsert stores the row id SQLite assigned in the entity,
 * and getKey and hasKey read it back.
 */
package fenlatro.oep.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import fenlatro.oep.entity.table.Document;

/**
 * greenDAO mapper between Document and the DOCUMENT table, keyed by DocumentID.
 */
public class DocumentDao extends AbstractDao<Document, Long> {

    public static final String TABLENAME = "DOCUMENT";

    /**
     * Properties of entity Document. Each ordinal is the column position in createTable, the
     * bind index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        /**
         * DocumentID is the only primary-key property (fourth argument true), and it is the value
         * readKey, getKey and updateKeyAfterInsert work with.
         */
        public final static Property DocumentID = new Property(0, Long.class, "DocumentID", true, "DOCUMENT_ID");
        public final static Property DocumentName = new Property(1, String.class, "DocumentName", false, "DOCUMENT_NAME");
        public final static Property CourseCode = new Property(2, String.class, "CourseCode", false, "COURSE_CODE");
        public final static Property ImageFile = new Property(3, String.class, "ImageFile", false, "IMAGE_FILE");
    }

    public DocumentDao(DaoConfig config) {
        super(config);
    }

    public DocumentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DOCUMENT_ID is INTEGER PRIMARY KEY without AUTOINCREMENT, so it is SQLite's row id:
        // inserting a Document whose DocumentID is null lets SQLite pick the next id, and a
        // deleted id may be given out again.
        db.execSQL("CREATE TABLE " + constraint + "\"DOCUMENT\" (" + //
                "\"DOCUMENT_ID\" INTEGER PRIMARY KEY ," + // 0: DocumentID
                "\"DOCUMENT_NAME\" TEXT," + // 1: DocumentName
                "\"COURSE_CODE\" TEXT," + // 2: CourseCode
                "\"IMAGE_FILE\" TEXT);"); // 3: ImageFile
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOCUMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Document entity) {
        // A null field is skipped, so after clearBindings it is written as SQL NULL.
        stmt.clearBindings();
 
        // Bind indexes are one-based, so each is the property ordinal plus one: DocumentID with
        // ordinal 0 goes to parameter 1 and ImageFile with ordinal 3 to parameter 4.
        Long DocumentID = entity.getDocumentID();
        if (DocumentID != null) {
            stmt.bindLong(1, DocumentID);
        }
 
        String DocumentName = entity.getDocumentName();
        if (DocumentName != null) {
            stmt.bindString(2, DocumentName);
        }
 
        String CourseCode = entity.getCourseCode();
        if (CourseCode != null) {
            stmt.bindString(3, CourseCode);
        }
 
        String ImageFile = entity.getImageFile();
        if (ImageFile != null) {
            stmt.bindString(4, ImageFile);
        }
    }

    /** Same bindings as the DatabaseStatement overload; the two must change together. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Document entity) {
        // Clearing first matters because a statement keeps its earlier bindings; without it a null
        // field of this Document would keep the value bound for the previous one.
        stmt.clearBindings();
 
        Long DocumentID = entity.getDocumentID();
        if (DocumentID != null) {
            stmt.bindLong(1, DocumentID);
        }
 
        String DocumentName = entity.getDocumentName();
        if (DocumentName != null) {
            stmt.bindString(2, DocumentName);
        }
 
        String CourseCode = entity.getCourseCode();
        if (CourseCode != null) {
            stmt.bindString(3, CourseCode);
        }
 
        String ImageFile = entity.getImageFile();
        if (ImageFile != null) {
            stmt.bindString(4, ImageFile);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so offset + 0 is
        // DOCUMENT_ID; the isNull test keeps a NULL id null, since getLong would give 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Document readEntity(Cursor cursor, int offset) {
        // Builds a new Document from the four columns in constructor order; each NULL column
        // becomes a null field.
        Document entity = new Document( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // DocumentID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // DocumentName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CourseCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // ImageFile
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Document entity, int offset) {
        // Fills an existing Document in place with the same column-to-field mapping as the
        // constructor form; the two must stay in step.
        entity.setDocumentID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDocumentName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCourseCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImageFile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Document entity, long rowId) {
        // Example: inserting a Document with DocumentID null that SQLite stores as row 12 leaves
        // the entity with DocumentID 12, so later updates and deletes find the row.
        entity.setDocumentID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Document entity) {
        // A null entity gives a null key here, while hasKey below calls getDocumentID on its
        // argument and so needs a non-null one.
        if (entity != null) {
            return entity.getDocumentID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Document entity) {
        return entity.getDocumentID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
