/*
 * Maps CoursePlayBack objects to and from rows of the SQLite table COURSE_PLAY_BACK for greenDAO's
 * AbstractDao, with a Long key stored in the "_id" column. Properties fixes each field's ordinal,
 * Java type and column name. createTable declares the columns in that same order. Both bindValues
 * overloads write the fields into statement parameters numbered ordinal plus one, and readKey and
 * the readEntity methods read them back at cursor column offset plus ordinal. These orderings must
 * stay in step, so adding, removing or reordering a column means changing every one of them
 * together. After an insert, updateKeyAfterInsert stores the new row id on the entity, so getKey
 * and hasKey then see it.
 */
package fenlatro.oep.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import fenlatro.oep.entity.table.CoursePlayBack;

/** 
 * DAO for table "COURSE_PLAY_BACK".
*/
public class CoursePlayBackDao extends AbstractDao<CoursePlayBack, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable; renaming the table means
     * changing all three strings together.
     */
    public static final String TABLENAME = "COURSE_PLAY_BACK";

    /**
     * Properties of entity CoursePlayBack.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only property marked as primary key (the true flag). Each Property's
         * ordinal is also its cursor column offset in readEntity, and one less than its bind index
         * in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared with primitive int.class, so its column is NOT NULL: bindValues always binds it
         * and readEntity reads it with getInt and no isNull check.
         */
        public final static Property PlayBackID = new Property(1, int.class, "PlayBackID", false, "PLAY_BACK_ID");
        /**
         * Primitive int like PlayBackID, so it too is bound unconditionally and created as INTEGER
         * NOT NULL.
         */
        public final static Property CourseID = new Property(2, int.class, "CourseID", false, "COURSE_ID");
        /**
         * String properties map to TEXT columns and may be null; a null is left unbound, so the
         * column stores NULL.
         */
        public final static Property LocalPath = new Property(3, String.class, "LocalPath", false, "LOCAL_PATH");
        public final static Property ServerPath = new Property(4, String.class, "ServerPath", false, "SERVER_PATH");
        /**
         * Boxed Integer types mark nullable INTEGER columns; contrast these with the four
         * primitive-typed properties, which are the only NOT NULL columns besides the key.
         */
        public final static Property Status = new Property(5, Integer.class, "Status", false, "STATUS");
        public final static Property SchoolYear = new Property(6, Integer.class, "SchoolYear", false, "SCHOOL_YEAR");
        public final static Property SchoolMonth = new Property(7, Integer.class, "SchoolMonth", false, "SCHOOL_MONTH");
        public final static Property SchoolMonthName = new Property(8, String.class, "SchoolMonthName", false, "SCHOOL_MONTH_NAME");
        public final static Property SchoolDate = new Property(9, String.class, "SchoolDate", false, "SCHOOL_DATE");
        public final static Property ClassStart = new Property(10, String.class, "ClassStart", false, "CLASS_START");
        public final static Property ClassEnd = new Property(11, String.class, "ClassEnd", false, "CLASS_END");
        public final static Property TeacherID = new Property(12, Integer.class, "TeacherID", false, "TEACHER_ID");
        public final static Property TeacherName = new Property(13, String.class, "TeacherName", false, "TEACHER_NAME");
        public final static Property TeacherImageFile = new Property(14, String.class, "TeacherImageFile", false, "TEACHER_IMAGE_FILE");
        public final static Property StudentLearnToSignInCount = new Property(15, Integer.class, "StudentLearnToSignInCount", false, "STUDENT_LEARN_TO_SIGN_IN_COUNT");
        public final static Property StudentCount = new Property(16, Integer.class, "StudentCount", false, "STUDENT_COUNT");
        public final static Property StudentLearnToSignInTime = new Property(17, String.class, "StudentLearnToSignInTime", false, "STUDENT_LEARN_TO_SIGN_IN_TIME");
        public final static Property OneOfStudentCurriculumScheduleID = new Property(18, Integer.class, "oneOfStudentCurriculumScheduleID", false, "ONE_OF_STUDENT_CURRICULUM_SCHEDULE_ID");
        public final static Property ResourceID = new Property(19, Integer.class, "ResourceID", false, "RESOURCE_ID");
        public final static Property ResourceName = new Property(20, String.class, "ResourceName", false, "RESOURCE_NAME");
        public final static Property ResourceTime = new Property(21, String.class, "ResourceTime", false, "RESOURCE_TIME");
        /**
         * Primitive long, so RESOURCE_SIZE is NOT NULL and read with getLong; values beyond the
         * int range are kept in full.
         */
        public final static Property ResourceSize = new Property(22, long.class, "ResourceSize", false, "RESOURCE_SIZE");
        public final static Property ResourceImage = new Property(23, String.class, "ResourceImage", false, "RESOURCE_IMAGE");
        public final static Property FileMD5 = new Property(24, String.class, "FileMD5", false, "FILE_MD5");
        /**
         * Primitive int, so DOWNLOAD_TASK_ID is NOT NULL and is always written, even when it is 0.
         */
        public final static Property DownloadTaskId = new Property(25, int.class, "DownloadTaskId", false, "DOWNLOAD_TASK_ID");
        public final static Property OMTeacherID = new Property(26, Integer.class, "OMTeacherID", false, "OMTEACHER_ID");
        public final static Property OMTeacherName = new Property(27, String.class, "OMTeacherName", false, "OMTEACHER_NAME");
        public final static Property OMOrganizationID = new Property(28, Integer.class, "OMOrganizationID", false, "OMORGANIZATION_ID");
        public final static Property IsTrainee = new Property(29, Integer.class, "IsTrainee", false, "IS_TRAINEE");
        public final static Property Manager = new Property(30, Integer.class, "Manager", false, "MANAGER");
        public final static Property Trainer = new Property(31, Integer.class, "Trainer", false, "TRAINER");
        public final static Property TrainingAssistant1 = new Property(32, Integer.class, "TrainingAssistant1", false, "TRAINING_ASSISTANT1");
        public final static Property TrainingAssistant2 = new Property(33, Integer.class, "TrainingAssistant2", false, "TRAINING_ASSISTANT2");
        /**
         * Highest ordinal, 34, so statements have 35 parameters and a row spans cursor columns
         * offset through offset + 34.
         */
        public final static Property CurriculumScheduleTypeKeyItem = new Property(34, String.class, "CurriculumScheduleTypeKeyItem", false, "CURRICULUM_SCHEDULE_TYPE_KEY_ITEM");
    };


    /**
     * Builds the DAO without a DaoSession; the constructor below also passes a session to the base
     * class.
     */
    public CoursePlayBackDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above, but the base class also receives the owning DaoSession.
     */
    public CoursePlayBackDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "COURSE_PLAY_BACK" (...), so calling it on a database that already has the table does
        // nothing instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order 0 to 34. Only PLAY_BACK_ID, COURSE_ID, RESOURCE_SIZE and
        // DOWNLOAD_TASK_ID are NOT NULL, matching the four primitive-typed properties. In SQLite,
        // AUTOINCREMENT on the INTEGER PRIMARY KEY stops ids of deleted rows from being handed out
        // again.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_PLAY_BACK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PLAY_BACK_ID\" INTEGER NOT NULL ," + // 1: PlayBackID
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 2: CourseID
                "\"LOCAL_PATH\" TEXT," + // 3: LocalPath
                "\"SERVER_PATH\" TEXT," + // 4: ServerPath
                "\"STATUS\" INTEGER," + // 5: Status
                "\"SCHOOL_YEAR\" INTEGER," + // 6: SchoolYear
                "\"SCHOOL_MONTH\" INTEGER," + // 7: SchoolMonth
                "\"SCHOOL_MONTH_NAME\" TEXT," + // 8: SchoolMonthName
                "\"SCHOOL_DATE\" TEXT," + // 9: SchoolDate
                "\"CLASS_START\" TEXT," + // 10: ClassStart
                "\"CLASS_END\" TEXT," + // 11: ClassEnd
                "\"TEACHER_ID\" INTEGER," + // 12: TeacherID
                "\"TEACHER_NAME\" TEXT," + // 13: TeacherName
                "\"TEACHER_IMAGE_FILE\" TEXT," + // 14: TeacherImageFile
                "\"STUDENT_LEARN_TO_SIGN_IN_COUNT\" INTEGER," + // 15: StudentLearnToSignInCount
                "\"STUDENT_COUNT\" INTEGER," + // 16: StudentCount
                "\"STUDENT_LEARN_TO_SIGN_IN_TIME\" TEXT," + // 17: StudentLearnToSignInTime
                "\"ONE_OF_STUDENT_CURRICULUM_SCHEDULE_ID\" INTEGER," + // 18: oneOfStudentCurriculumScheduleID
                "\"RESOURCE_ID\" INTEGER," + // 19: ResourceID
                "\"RESOURCE_NAME\" TEXT," + // 20: ResourceName
                "\"RESOURCE_TIME\" TEXT," + // 21: ResourceTime
                "\"RESOURCE_SIZE\" INTEGER NOT NULL ," + // 22: ResourceSize
                "\"RESOURCE_IMAGE\" TEXT," + // 23: ResourceImage
                "\"FILE_MD5\" TEXT," + // 24: FileMD5
                "\"DOWNLOAD_TASK_ID\" INTEGER NOT NULL ," + // 25: DownloadTaskId
                "\"OMTEACHER_ID\" INTEGER," + // 26: OMTeacherID
                "\"OMTEACHER_NAME\" TEXT," + // 27: OMTeacherName
                "\"OMORGANIZATION_ID\" INTEGER," + // 28: OMOrganizationID
                "\"IS_TRAINEE\" INTEGER," + // 29: IsTrainee
                "\"MANAGER\" INTEGER," + // 30: Manager
                "\"TRAINER\" INTEGER," + // 31: Trainer
                "\"TRAINING_ASSISTANT1\" INTEGER," + // 32: TrainingAssistant1
                "\"TRAINING_ASSISTANT2\" INTEGER," + // 33: TrainingAssistant2
                "\"CURRICULUM_SCHEDULE_TYPE_KEY_ITEM\" TEXT);"); // 34: CurriculumScheduleTypeKeyItem
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "COURSE_PLAY_BACK", which
        // succeeds even when the table is absent. With false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_PLAY_BACK\"";
        db.execSQL(sql);
    }

    /**
     * Copies one entity into a prepared insert or update statement. Each field goes to parameter
     * ordinal + 1, because SQL parameters count from 1: Id (ordinal 0) goes to 1 and
     * CurriculumScheduleTypeKeyItem (ordinal 34) goes to 35.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CoursePlayBack entity) {
        // The statement object is reused from entity to entity. Clearing first resets every
        // parameter to NULL; otherwise a field that is null now would keep the value bound for the
        // previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL. For an INTEGER PRIMARY KEY column, SQLite then
        // assigns a fresh row id, which later reaches updateKeyAfterInsert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive getters cannot return null, so these columns are bound with no check, which
        // keeps their NOT NULL constraint satisfied.
        stmt.bindLong(2, entity.getPlayBackID());
        stmt.bindLong(3, entity.getCourseID());
 
        // Each nullable field is bound only when present; when it is skipped, the cleared
        // parameter stays NULL.
        String LocalPath = entity.getLocalPath();
        if (LocalPath != null) {
            stmt.bindString(4, LocalPath);
        }
 
        String ServerPath = entity.getServerPath();
        if (ServerPath != null) {
            stmt.bindString(5, ServerPath);
        }
 
        Integer Status = entity.getStatus();
        if (Status != null) {
            // The Integer is unboxed and widened to long, because bindLong is the single binder
            // for every SQLite INTEGER column.
            stmt.bindLong(6, Status);
        }
 
        Integer SchoolYear = entity.getSchoolYear();
        if (SchoolYear != null) {
            stmt.bindLong(7, SchoolYear);
        }
 
        Integer SchoolMonth = entity.getSchoolMonth();
        if (SchoolMonth != null) {
            stmt.bindLong(8, SchoolMonth);
        }
 
        String SchoolMonthName = entity.getSchoolMonthName();
        if (SchoolMonthName != null) {
            stmt.bindString(9, SchoolMonthName);
        }
 
        String SchoolDate = entity.getSchoolDate();
        if (SchoolDate != null) {
            stmt.bindString(10, SchoolDate);
        }
 
        String ClassStart = entity.getClassStart();
        if (ClassStart != null) {
            stmt.bindString(11, ClassStart);
        }
 
        String ClassEnd = entity.getClassEnd();
        if (ClassEnd != null) {
            stmt.bindString(12, ClassEnd);
        }
 
        Integer TeacherID = entity.getTeacherID();
        if (TeacherID != null) {
            stmt.bindLong(13, TeacherID);
        }
 
        String TeacherName = entity.getTeacherName();
        if (TeacherName != null) {
            stmt.bindString(14, TeacherName);
        }
 
        String TeacherImageFile = entity.getTeacherImageFile();
        if (TeacherImageFile != null) {
            stmt.bindString(15, TeacherImageFile);
        }
 
        Integer StudentLearnToSignInCount = entity.getStudentLearnToSignInCount();
        if (StudentLearnToSignInCount != null) {
            stmt.bindLong(16, StudentLearnToSignInCount);
        }
 
        Integer StudentCount = entity.getStudentCount();
        if (StudentCount != null) {
            stmt.bindLong(17, StudentCount);
        }
 
        String StudentLearnToSignInTime = entity.getStudentLearnToSignInTime();
        if (StudentLearnToSignInTime != null) {
            stmt.bindString(18, StudentLearnToSignInTime);
        }
 
        Integer oneOfStudentCurriculumScheduleID = entity.getOneOfStudentCurriculumScheduleID();
        if (oneOfStudentCurriculumScheduleID != null) {
            stmt.bindLong(19, oneOfStudentCurriculumScheduleID);
        }
 
        Integer ResourceID = entity.getResourceID();
        if (ResourceID != null) {
            stmt.bindLong(20, ResourceID);
        }
 
        String ResourceName = entity.getResourceName();
        if (ResourceName != null) {
            stmt.bindString(21, ResourceName);
        }
 
        String ResourceTime = entity.getResourceTime();
        if (ResourceTime != null) {
            stmt.bindString(22, ResourceTime);
        }
        // ResourceSize is a primitive long, so it is always bound. It sits at index 23 between two
        // nullable text fields, and that position must match ordinal 22.
        stmt.bindLong(23, entity.getResourceSize());
 
        String ResourceImage = entity.getResourceImage();
        if (ResourceImage != null) {
            stmt.bindString(24, ResourceImage);
        }
 
        String FileMD5 = entity.getFileMD5();
        if (FileMD5 != null) {
            stmt.bindString(25, FileMD5);
        }
        // DownloadTaskId is a primitive int bound unconditionally at index 26, one past its
        // ordinal 25.
        stmt.bindLong(26, entity.getDownloadTaskId());
 
        Integer OMTeacherID = entity.getOMTeacherID();
        if (OMTeacherID != null) {
            stmt.bindLong(27, OMTeacherID);
        }
 
        String OMTeacherName = entity.getOMTeacherName();
        if (OMTeacherName != null) {
            stmt.bindString(28, OMTeacherName);
        }
 
        Integer OMOrganizationID = entity.getOMOrganizationID();
        if (OMOrganizationID != null) {
            stmt.bindLong(29, OMOrganizationID);
        }
 
        Integer IsTrainee = entity.getIsTrainee();
        if (IsTrainee != null) {
            stmt.bindLong(30, IsTrainee);
        }
 
        Integer Manager = entity.getManager();
        if (Manager != null) {
            stmt.bindLong(31, Manager);
        }
 
        Integer Trainer = entity.getTrainer();
        if (Trainer != null) {
            stmt.bindLong(32, Trainer);
        }
 
        Integer TrainingAssistant1 = entity.getTrainingAssistant1();
        if (TrainingAssistant1 != null) {
            stmt.bindLong(33, TrainingAssistant1);
        }
 
        Integer TrainingAssistant2 = entity.getTrainingAssistant2();
        if (TrainingAssistant2 != null) {
            stmt.bindLong(34, TrainingAssistant2);
        }
 
        String CurriculumScheduleTypeKeyItem = entity.getCurriculumScheduleTypeKeyItem();
        if (CurriculumScheduleTypeKeyItem != null) {
            // Index 35 is the last parameter. Adding a property means appending a new bind at 36
            // here and in the overload below.
            stmt.bindString(35, CurriculumScheduleTypeKeyItem);
        }
    }

    /**
     * Binds the same values to the Android SQLiteStatement type, with exactly the same index
     * layout as the DatabaseStatement overload above. An edit to one must be repeated in the
     * other, or inserts through the two paths will fill different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CoursePlayBack entity) {
        // Clears the bindings first for the same reason as above: the statement is reused, and a
        // skipped null field must not inherit the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so SQLite generates the row id on insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPlayBackID());
        stmt.bindLong(3, entity.getCourseID());
 
        String LocalPath = entity.getLocalPath();
        if (LocalPath != null) {
            stmt.bindString(4, LocalPath);
        }
 
        String ServerPath = entity.getServerPath();
        if (ServerPath != null) {
            stmt.bindString(5, ServerPath);
        }
 
        Integer Status = entity.getStatus();
        if (Status != null) {
            stmt.bindLong(6, Status);
        }
 
        Integer SchoolYear = entity.getSchoolYear();
        if (SchoolYear != null) {
            stmt.bindLong(7, SchoolYear);
        }
 
        Integer SchoolMonth = entity.getSchoolMonth();
        if (SchoolMonth != null) {
            stmt.bindLong(8, SchoolMonth);
        }
 
        String SchoolMonthName = entity.getSchoolMonthName();
        if (SchoolMonthName != null) {
            stmt.bindString(9, SchoolMonthName);
        }
 
        String SchoolDate = entity.getSchoolDate();
        if (SchoolDate != null) {
            stmt.bindString(10, SchoolDate);
        }
 
        String ClassStart = entity.getClassStart();
        if (ClassStart != null) {
            stmt.bindString(11, ClassStart);
        }
 
        String ClassEnd = entity.getClassEnd();
        if (ClassEnd != null) {
            stmt.bindString(12, ClassEnd);
        }
 
        Integer TeacherID = entity.getTeacherID();
        if (TeacherID != null) {
            stmt.bindLong(13, TeacherID);
        }
 
        String TeacherName = entity.getTeacherName();
        if (TeacherName != null) {
            stmt.bindString(14, TeacherName);
        }
 
        String TeacherImageFile = entity.getTeacherImageFile();
        if (TeacherImageFile != null) {
            stmt.bindString(15, TeacherImageFile);
        }
 
        Integer StudentLearnToSignInCount = entity.getStudentLearnToSignInCount();
        if (StudentLearnToSignInCount != null) {
            stmt.bindLong(16, StudentLearnToSignInCount);
        }
 
        Integer StudentCount = entity.getStudentCount();
        if (StudentCount != null) {
            stmt.bindLong(17, StudentCount);
        }
 
        String StudentLearnToSignInTime = entity.getStudentLearnToSignInTime();
        if (StudentLearnToSignInTime != null) {
            stmt.bindString(18, StudentLearnToSignInTime);
        }
 
        Integer oneOfStudentCurriculumScheduleID = entity.getOneOfStudentCurriculumScheduleID();
        if (oneOfStudentCurriculumScheduleID != null) {
            stmt.bindLong(19, oneOfStudentCurriculumScheduleID);
        }
 
        Integer ResourceID = entity.getResourceID();
        if (ResourceID != null) {
            stmt.bindLong(20, ResourceID);
        }
 
        String ResourceName = entity.getResourceName();
        if (ResourceName != null) {
            stmt.bindString(21, ResourceName);
        }
 
        String ResourceTime = entity.getResourceTime();
        if (ResourceTime != null) {
            stmt.bindString(22, ResourceTime);
        }
        // Always bound, because the RESOURCE_SIZE column is NOT NULL and the getter returns a
        // primitive long.
        stmt.bindLong(23, entity.getResourceSize());
 
        String ResourceImage = entity.getResourceImage();
        if (ResourceImage != null) {
            stmt.bindString(24, ResourceImage);
        }
 
        String FileMD5 = entity.getFileMD5();
        if (FileMD5 != null) {
            stmt.bindString(25, FileMD5);
        }
        stmt.bindLong(26, entity.getDownloadTaskId());
 
        Integer OMTeacherID = entity.getOMTeacherID();
        if (OMTeacherID != null) {
            stmt.bindLong(27, OMTeacherID);
        }
 
        String OMTeacherName = entity.getOMTeacherName();
        if (OMTeacherName != null) {
            stmt.bindString(28, OMTeacherName);
        }
 
        Integer OMOrganizationID = entity.getOMOrganizationID();
        if (OMOrganizationID != null) {
            stmt.bindLong(29, OMOrganizationID);
        }
 
        Integer IsTrainee = entity.getIsTrainee();
        if (IsTrainee != null) {
            stmt.bindLong(30, IsTrainee);
        }
 
        Integer Manager = entity.getManager();
        if (Manager != null) {
            stmt.bindLong(31, Manager);
        }
 
        Integer Trainer = entity.getTrainer();
        if (Trainer != null) {
            stmt.bindLong(32, Trainer);
        }
 
        Integer TrainingAssistant1 = entity.getTrainingAssistant1();
        if (TrainingAssistant1 != null) {
            stmt.bindLong(33, TrainingAssistant1);
        }
 
        Integer TrainingAssistant2 = entity.getTrainingAssistant2();
        if (TrainingAssistant2 != null) {
            stmt.bindLong(34, TrainingAssistant2);
        }
 
        String CurriculumScheduleTypeKeyItem = entity.getCurriculumScheduleTypeKeyItem();
        if (CurriculumScheduleTypeKeyItem != null) {
            stmt.bindString(35, CurriculumScheduleTypeKeyItem);
        }
    }

    /**
     * Reads only the primary key. The offset is the cursor index where this entity's columns
     * begin: 0 for a plain query on this table, larger when the row's columns follow others in the
     * result.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null instead of the 0 that getLong might otherwise produce.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CoursePlayBack readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the 35 columns starting at offset, passing them in ordinal
        // order to the entity's all-fields constructor. Nullable columns are checked with isNull
        // first, so a NULL becomes a Java null rather than a default number or string. The four
        // primitive columns are read directly. For example, with offset 0 ServerPath comes from
        // column 4, and with offset 10 it comes from column 14.
        CoursePlayBack entity = new CoursePlayBack(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // PlayBackID
            cursor.getInt(offset + 2), // CourseID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // LocalPath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ServerPath
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // Status
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // SchoolYear
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // SchoolMonth
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // SchoolMonthName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // SchoolDate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ClassStart
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ClassEnd
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // TeacherID
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // TeacherName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // TeacherImageFile
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // StudentLearnToSignInCount
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // StudentCount
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // StudentLearnToSignInTime
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // oneOfStudentCurriculumScheduleID
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // ResourceID
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ResourceName
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // ResourceTime
            cursor.getLong(offset + 22), // ResourceSize
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ResourceImage
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // FileMD5
            cursor.getInt(offset + 25), // DownloadTaskId
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // OMTeacherID
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // OMTeacherName
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // OMOrganizationID
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // IsTrainee
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // Manager
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // Trainer
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // TrainingAssistant1
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // TrainingAssistant2
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34) // CurriculumScheduleTypeKeyItem
        );
        // The caller receives a fully populated instance, key included, so hasKey returns true for
        // it whenever _id was not NULL.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CoursePlayBack entity, int offset) {
        // Overwrites every field of an existing instance, the id included, using the same offsets
        // and null handling as the constructing readEntity above. Afterwards the instance reflects
        // the cursor row completely.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlayBackID(cursor.getInt(offset + 1));
        entity.setCourseID(cursor.getInt(offset + 2));
        entity.setLocalPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setServerPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSchoolYear(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSchoolMonth(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSchoolMonthName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSchoolDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setClassStart(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setClassEnd(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTeacherID(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setTeacherName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTeacherImageFile(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStudentLearnToSignInCount(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setStudentCount(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setStudentLearnToSignInTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setOneOfStudentCurriculumScheduleID(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setResourceID(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setResourceName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setResourceTime(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // Read without an isNull check, like the other NOT NULL columns, because the setter takes
        // a primitive long.
        entity.setResourceSize(cursor.getLong(offset + 22));
        entity.setResourceImage(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setFileMD5(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // DownloadTaskId is read with getInt at offset + 25, matching its bind index 26 in
        // bindValues.
        entity.setDownloadTaskId(cursor.getInt(offset + 25));
        entity.setOMTeacherID(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setOMTeacherName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setOMOrganizationID(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setIsTrainee(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setManager(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setTrainer(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setTrainingAssistant1(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setTrainingAssistant2(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        // Last column, offset + 34. It must stay the final read to match ordinal 34 and bind index
        // 35.
        entity.setCurriculumScheduleTypeKeyItem(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CoursePlayBack entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row. Writing it back lets an entity
        // inserted with a null id now report that key through getKey and hasKey, and the same
        // value is returned to the base class as the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CoursePlayBack entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CoursePlayBack entity) {
        // Has no null guard, unlike getKey, so the entity passed in must not be null. An entity
        // that was never inserted, and never given an id, reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Always true for this entity type, and reported to the base class in every case.
        return true;
    }
    
}
