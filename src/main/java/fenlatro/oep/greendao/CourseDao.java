/*
 * Maps Course objects to rows of the COURSE table for greenDAO. The Properties ordinals fix each
 * column's position, createTable builds the table in that order, bindValues writes an entity into
 * a statement, and readEntity rebuilds one from a cursor. All four must keep the same order of
 * seven columns, from _id to DOCUMENT_ID. After an insert, updateKeyAfterInsert copies the new row
 * id into the entity, and hasKey tells a stored entity from a new one.
 */
package fenlatro.oep.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import fenlatro.oep.entity.table.Course;

/**
 * greenDAO mapper between Course and the COURSE table, keyed by the local Long row id (not the
 * server's CourseID).
 */
public class CourseDao extends AbstractDao<Course, Long> {

    /**
     * createTable and dropTable spell the table name out again, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "COURSE";

    /**
     * Properties of entity Course. Each ordinal is the column position in createTable, the
     * bind index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        /**
         * Only Id is flagged as the primary key. Its column name _id follows the Android
         * convention that cursor-based adapters expect.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CourseID = new Property(1, Long.class, "CourseID", false, "COURSE_ID");
        public final static Property CourseCode = new Property(2, String.class, "CourseCode", false, "COURSE_CODE");
        public final static Property CourseName = new Property(3, String.class, "CourseName", false, "COURSE_NAME");
        /**
         * Count and DocumentID are Integer, while the other numeric columns are Long. Values
         * written to these two must fit in an int, because readEntity reads them with getInt.
         */
        public final static Property Count = new Property(4, Integer.class, "Count", false, "COUNT");
        public final static Property Size = new Property(5, Long.class, "Size", false, "SIZE");
        public final static Property DocumentID = new Property(6, Integer.class, "DocumentID", false, "DOCUMENT_ID");
    }

    public CourseDao(DaoConfig config) {
        super(config);
    }

    public CourseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing; with false,
        // SQLite fails if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out ever larger row ids and never reuse one freed by a
        // delete.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COURSE_ID\" INTEGER," + // 1: CourseID
                "\"COURSE_CODE\" TEXT," + // 2: CourseCode
                "\"COURSE_NAME\" TEXT," + // 3: CourseName
                "\"COUNT\" INTEGER," + // 4: Count
                "\"SIZE\" INTEGER," + // 5: Size
                "\"DOCUMENT_ID\" INTEGER);"); // 6: DocumentID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Course entity) {
        // A null field is skipped, so after clearBindings it is written as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so NULL goes into the INTEGER PRIMARY KEY and
        // SQLite picks a new row id; a set id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long CourseID = entity.getCourseID();
        if (CourseID != null) {
            stmt.bindLong(2, CourseID);
        }
 
        String CourseCode = entity.getCourseCode();
        if (CourseCode != null) {
            stmt.bindString(3, CourseCode);
        }
 
        String CourseName = entity.getCourseName();
        if (CourseName != null) {
            stmt.bindString(4, CourseName);
        }
 
        Integer Count = entity.getCount();
        if (Count != null) {
            stmt.bindLong(5, Count);
        }
 
        Long Size = entity.getSize();
        if (Size != null) {
            stmt.bindLong(6, Size);
        }
 
        Integer DocumentID = entity.getDocumentID();
        if (DocumentID != null) {
            stmt.bindLong(7, DocumentID);
        }
    }

    /** Same bindings as the DatabaseStatement overload; the two must change together. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Course entity) {
        // Clearing first matters when the statement was used before: a field skipped as null would
        // otherwise keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long CourseID = entity.getCourseID();
        if (CourseID != null) {
            stmt.bindLong(2, CourseID);
        }
 
        String CourseCode = entity.getCourseCode();
        if (CourseCode != null) {
            stmt.bindString(3, CourseCode);
        }
 
        String CourseName = entity.getCourseName();
        if (CourseName != null) {
            stmt.bindString(4, CourseName);
        }
 
        Integer Count = entity.getCount();
        if (Count != null) {
            stmt.bindLong(5, Count);
        }
 
        Long Size = entity.getSize();
        if (Size != null) {
            stmt.bindLong(6, Size);
        }
 
        Integer DocumentID = entity.getDocumentID();
        if (DocumentID != null) {
            stmt.bindLong(7, DocumentID);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so _id sits at offset + 0;
        // with offset 0, that is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Course readEntity(Cursor cursor, int offset) {
        // Arguments follow the Properties ordinals. Cursor getters cannot return null, so each
        // isNull check keeps SQL NULL apart from 0. For example, a row whose COUNT is NULL yields
        // Count null, not 0.
        Course entity = new Course( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // CourseID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CourseCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CourseName
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // Count
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // Size
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // DocumentID
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Course entity, int offset) {
        // Overwrites every field of an existing entity, id included, in the same column order as
        // the constructor above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourseID(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCourseCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCourseName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSize(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDocumentID(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(Course entity, long rowId) {
        // The row id SQLite reports is the _id value, because an INTEGER PRIMARY KEY is an alias
        // of the rowid. Writing it back lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Course entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Course entity) {
        // A null id means the entity has not been inserted. Unlike getKey, this dereferences
        // entity without a null check.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
